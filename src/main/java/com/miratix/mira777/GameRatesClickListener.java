package com.miratix.mira777;

import android.view.View;

/**
 * Six controls indexed 0 to 5. Values 5 and above, and negatives, all open chat support.
 */
public final class GameRatesClickListener implements View.OnClickListener {

    public final GameRatesActivity activity;
    public final int selector;

    public GameRatesClickListener(GameRatesActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.selector;
        GameRatesActivity a = this.activity;
        switch (i) {
            case 0: GameRatesActivity.goBack(a, view); break;
            case 1: GameRatesActivity.openBidHistory(a, view); break;
            case 2: GameRatesActivity.openPassbook(a, view); break;
            // Case 3 and case 0 call different handlers, so keep these indexes in step with the
            // views they are bound to.
            case 3: GameRatesActivity.closeActivity(a, view); break;
            case 4: GameRatesActivity.openFunds(a, view); break;
            default: GameRatesActivity.openChatSupport(a, view); break;
        }
    }
}
