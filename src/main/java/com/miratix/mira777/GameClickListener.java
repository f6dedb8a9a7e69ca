/*
 * Dispatches GameActivity button clicks to its static handlers, each of which receives the
 * activity and the clicked view.
 */
package com.miratix.mira777;

import android.view.View;

public final class GameClickListener implements View.OnClickListener {

    public final GameActivity activity;
    public final int selector;

    public GameClickListener(GameActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 is back, 1 adds a bet and 2 submits the bets, so any value from 3 up opens the session
        // picker.
        if (selector == 0) {
            GameActivity.onBackClick(activity, view);
        } else if (selector == 1) {
            GameActivity.onAddBetClick(activity, view);
        } else if (selector == 2) {
            GameActivity.onSubmitBetsClick(activity, view);
        } else {
            GameActivity.onSessionPickerClick(activity, view);
        }
    }
}
