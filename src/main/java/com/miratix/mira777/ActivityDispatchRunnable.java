/*
 * Runs one of 29 deferred UI actions, picked by an integer selector fixed at construction, so a
 * single Runnable class serves many screens. The constructor stores the target and the selector.
 * run() casts the target to the type that selector expects and then calls it, so each selector
 * must be paired with a matching object or the cast throws ClassCastException. Selectors 0 to 27
 * have their own cases, and every other value, negatives included, falls to the last branch.
 */
package com.miratix.mira777;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.miratix.mira777.utils.SessionExpiredHelper;

public final class ActivityDispatchRunnable implements Runnable {

    /**
     * Object the action runs on; it is untyped because the selected case decides its class.
     */
    public final Object target;
    /**
     * Chooses the case in run() and stays fixed for the life of the instance.
     */
    public final int selector;

    public ActivityDispatchRunnable(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (selector) {
            // Selector 0 accepts any Activity, while the other cases require one concrete screen
            // class.
            case 0: SessionExpiredHelper.show((Activity) target); break;
            // Selectors 1, 2 and 4 all make the same fetchMessages(true) call on a ChatActivity,
            // so any of them gives the same result.
            case 1: ((ChatActivity) target).fetchMessages(true); break;
            case 2: ((ChatActivity) target).fetchMessages(true); break;
            case 3: ((ChatActivity) target).sendAutoMessageFromApi(); break;
            case 4: ((ChatActivity) target).fetchMessages(true); break;
            case 5: ((MainActivity) target).refreshMarketsAdapter(); break;
            // Here the target is a TextView, not an Activity, and its text is replaced with a
            // fixed withdrawal notice.
            case 6: ((TextView) target).setText("Please follow all withdrawal rules."); break;
            // Reads the shimmerContainer field directly, so that field must already be set on the
            // ChatActivity when this runs.
            case 7: ((ChatActivity) target).shimmerContainer.setVisibility(View.GONE); break;
            case 8: ((ChoicePanaGameActivity) target).hideHeaderIfEmpty(); break;
            case 9: ((DigitBasedJodiGameActivity) target).hideTableIfEmpty(); break;
            case 10: ((DoublePanaBulkGameActivity) target).hideTableIfEmpty(); break;
            case 11: ((DoublePanaGameActivity) target).hideHeaderIfEmpty(); break;
            case 12: ((DpMotorGameActivity) target).updateTableHeaderVisibility(); break;
            case 13: ((FullSangamGameActivity) target).hideHeaderIfEmpty(); break;
            case 14: GameActivity.hideHeaderIfEmpty((GameActivity) target); break;
            case 15: ((GroupJodiGameActivity) target).hideEmptyHeader(); break;
            case 16: ((HalfSangamAGameActivity) target).hideHeaderIfEmpty(); break;
            case 17: ((HalfSangamBGameActivity) target).hideHeaderIfEmpty(); break;
            case 18: ((JodiBulk2GameActivity) target).hideHeaderIfEmpty(); break;
            case 19: JodiBulkGameActivity.hideTableHeaderIfEmpty((JodiBulkGameActivity) target); break;
            case 20: ((JodiGameActivity) target).hideEmptyTableHeader(); break;
            case 21: OddEvenGameActivity.onBetsEmptied((OddEvenGameActivity) target); break;
            case 22: ((PanelGroupGameActivity) target).hideEmptyTableHeader(); break;
            case 23: ((RedBracketGameActivity) target).hideEmptyTableHeader(); break;
            case 24: ((SangamFamilyGameActivity) target).hideHeaderIfEmpty(); break;
            case 25: ((SinglePanaBulkGameActivity) target).hideHeaderIfEmpty(); break;
            case 26: ((SinglePanaGameActivity) target).updateEmptyHeader(); break;
            case 27: ((SpDpTpGameActivity) target).clearTableHeaderIfEmpty(); break;
            // Any selector not listed above, for example 28 or -1, lands here and needs an
            // SpMotorGameActivity target.
            default: ((SpMotorGameActivity) target).hideTableWhenEmpty(); break;
        }
    }
}
