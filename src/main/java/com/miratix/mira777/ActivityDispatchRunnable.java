package com.miratix.mira777;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.miratix.mira777.utils.SessionExpiredHelper;

/**
 * Deferred no-argument call on an object whose type depends on the selector, covering cases 0 to
 * 28.
 */
public final class ActivityDispatchRunnable implements Runnable {

    public final Object target;
    public final int selector;

    /**
     * The target comes first and the selector second, the reverse of ObjectDispatchRunnable's
     * constructor.
     */
    public ActivityDispatchRunnable(Object target, int selector) {
        this.selector = selector;
        this.target = target;
    }

    @Override
    public final void run() {
        int i = selector;
        Object t = target;
        // The target must be the class named in its case. A mismatch throws ClassCastException
        // only when run, not when queued.
        switch (i) {
            // Case 0 accepts any Activity, not one specific screen.
            case 0: SessionExpiredHelper.show((Activity) t); break;
            case 1: ((ChatActivity) t).fetchMessages(true); break;
            case 2: ((ChatActivity) t).fetchMessages(true); break;
            case 3: ((ChatActivity) t).sendAutoMessageFromApi(); break;
            case 4: ((ChatActivity) t).fetchMessages(true); break;
            case 5: ((MainActivity) t).refreshMarketsAdapter(); break;
            // Case 6 takes the TextView itself, not an activity.
            case 6: ((TextView) t).setText("Please follow all withdrawal rules."); break;
            case 7: ((ChatActivity) t).shimmerContainer.setVisibility(View.GONE); break;
            case 8: ((ChoicePanaGameActivity) t).hideHeaderIfEmpty(); break;
            case 9: ((DigitBasedJodiGameActivity) t).hideTableIfEmpty(); break;
            case 10: ((DoublePanaBulkGameActivity) t).hideTableIfEmpty(); break;
            case 11: ((DoublePanaGameActivity) t).hideHeaderIfEmpty(); break;
            case 12: ((DpMotorGameActivity) t).updateTableHeaderVisibility(); break;
            case 13: ((FullSangamGameActivity) t).hideHeaderIfEmpty(); break;
            case 14: GameActivity.hideHeaderIfEmpty((GameActivity) t); break;
            case 15: ((GroupJodiGameActivity) t).hideEmptyHeader(); break;
            case 16: ((HalfSangamAGameActivity) t).hideHeaderIfEmpty(); break;
            case 17: ((HalfSangamBGameActivity) t).hideHeaderIfEmpty(); break;
            case 18: ((JodiBulk2GameActivity) t).hideHeaderIfEmpty(); break;
            case 19: JodiBulkGameActivity.hideTableHeaderIfEmpty((JodiBulkGameActivity) t); break;
            case 20: ((JodiGameActivity) t).hideEmptyTableHeader(); break;
            case 21: OddEvenGameActivity.onBetsEmptied((OddEvenGameActivity) t); break;
            case 22: ((PanelGroupGameActivity) t).hideEmptyTableHeader(); break;
            case 23: ((RedBracketGameActivity) t).hideEmptyTableHeader(); break;
            case 24: ((SangamFamilyGameActivity) t).hideHeaderIfEmpty(); break;
            case 25: ((SinglePanaBulkGameActivity) t).hideHeaderIfEmpty(); break;
            case 26: ((SinglePanaGameActivity) t).updateEmptyHeader(); break;
            case 27: ((SpDpTpGameActivity) t).clearTableHeaderIfEmpty(); break;
            // Selector 28 and every unlisted value, negatives included, go to the SpMotor handler,
            // so a wrong index fails on this cast.
            default: ((SpMotorGameActivity) t).hideTableWhenEmpty(); break;
        }
    }
}
