package com.miratix.mira777;

import android.view.View;

/**
 * Routes one click to JodiGameActivity by action code: 0 goes back, 1 adds a bet, and any other
 * code submits.
 */
public final class JodiGameButtonClickListener implements View.OnClickListener {
    public final /* synthetic */ int action;

    public /* synthetic */ JodiGameButtonClickListener(JodiGameActivity jodiGameActivity, int i) {
        this.action = i;
        this.activity = jodiGameActivity;
    }
    public final JodiGameActivity activity;


    @Override
    public final void onClick(final View view) {
        final int collectionSizeOrDefault = this.action;
        final JodiGameActivity cardView = this.activity;
        switch (collectionSizeOrDefault) {
            case 0:
                cardView.onBackPressed();
                break;
            case 1:
                cardView.addBet();
                break;
            default:
                cardView.showConfirmSheet();
                break;
        }
    }
}
