package com.miratix.mira777;

import android.app.Activity;
import android.widget.TextView;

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
            case 0: App$3.showSessionExpired((Activity) t); break;
            case 1: ChatActivity$11.refreshMessagesAction((ChatActivity$11) t); break;
            case 2: ChatActivity$12.refreshMessagesAction((ChatActivity$12) t); break;
            case 3: ChatActivity$6.sendAutoMessageAction((ChatActivity$6) t); break;
            case 4: ChatActivity$8.refreshMessagesAction((ChatActivity$8) t); break;
            case 5: MainActivity$12.refreshMarketsAdapter((MainActivity$12) t); break;
            // Case 6 takes the TextView itself, not an activity.
            case 6: WithdrawalActivity$5.showDefaultRulesText((TextView) t); break;
            case 7: ChatActivity.hideShimmerContainer((ChatActivity) t); break;
            case 8: ChoicePanaGameActivity.hideHeaderIfEmpty((ChoicePanaGameActivity) t); break;
            case 9: DigitBasedJodiGameActivity.hideTableIfEmpty((DigitBasedJodiGameActivity) t); break;
            case 10: DoublePanaBulkGameActivity.hideTableIfEmpty((DoublePanaBulkGameActivity) t); break;
            case 11: DoublePanaGameActivity.hideHeaderIfEmpty((DoublePanaGameActivity) t); break;
            case 12: DpMotorGameActivity.updateTableHeaderVisibility((DpMotorGameActivity) t); break;
            case 13: FullSangamGameActivity.hideHeaderIfEmpty((FullSangamGameActivity) t); break;
            case 14: GameActivity.hideHeaderIfEmpty((GameActivity) t); break;
            case 15: GroupJodiGameActivity.hideEmptyHeader((GroupJodiGameActivity) t); break;
            case 16: HalfSangamAGameActivity.hideHeaderIfEmpty((HalfSangamAGameActivity) t); break;
            case 17: HalfSangamBGameActivity.hideHeaderIfEmpty((HalfSangamBGameActivity) t); break;
            case 18: JodiBulk2GameActivity.hideHeaderIfEmpty((JodiBulk2GameActivity) t); break;
            case 19: JodiBulkGameActivity.hideTableHeaderIfEmpty((JodiBulkGameActivity) t); break;
            case 20: JodiGameActivity.hideEmptyTableHeader((JodiGameActivity) t); break;
            case 21: OddEvenGameActivity.onBetsEmptied((OddEvenGameActivity) t); break;
            case 22: PanelGroupGameActivity.hideEmptyTableHeader((PanelGroupGameActivity) t); break;
            case 23: RedBracketGameActivity.hideEmptyTableHeader((RedBracketGameActivity) t); break;
            case 24: SangamFamilyGameActivity.hideHeaderIfEmpty((SangamFamilyGameActivity) t); break;
            case 25: SinglePanaBulkGameActivity.hideHeaderIfEmpty((SinglePanaBulkGameActivity) t); break;
            case 26: SinglePanaGameActivity.hideEmptyHeader((SinglePanaGameActivity) t); break;
            case 27: SpDpTpGameActivity.hideEmptyTableHeader((SpDpTpGameActivity) t); break;
            // Selector 28 and every unlisted value, negatives included, go to the SpMotor handler,
            // so a wrong index fails on this cast.
            default: SpMotorGameActivity.hideTableWhenEmpty((SpMotorGameActivity) t); break;
        }
    }
}
