package com.miratix.mira777;

import android.view.View;

/**
 * Four buttons: 0 back, 1 add bet, 2 submit, and any other value opens the session picker.
 */
public final class GameClickListener implements View.OnClickListener {

    public final GameActivity activity;
    public final int selector;

    public GameClickListener(GameActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = selector;
        GameActivity a = activity;
        if (i == 0) {
            GameActivity.onBackClick(a, view);
        } else if (i == 1) {
            GameActivity.onAddBetClick(a, view);
        } else if (i == 2) {
            GameActivity.onSubmitBetsClick(a, view);
        } else {
            GameActivity.onSessionPickerClick(a, view);
        }
    }
}
