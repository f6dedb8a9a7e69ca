/*
 * Maps one index to each odd even screen control through the activity's static wrappers: 0 is
 * back, 1 is the add-more handler, 2 submits, and any other value, for example 3, goes to the game
 * type handler.
 */
package com.miratix.mira777;

import android.view.View;

public final class OddEvenClickListener implements View.OnClickListener {

    public final int index;
    public final OddEvenGameActivity activity;

    public OddEvenClickListener(OddEvenGameActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        if (index == 0) {
            OddEvenGameActivity.onBackClick(activity, view);
        } else if (index != 1) {
            if (index != 2) {
                OddEvenGameActivity.onGameTypeClick(activity, view);
            } else {
                OddEvenGameActivity.onSubmitClick(activity, view);
            }
        } else {
            OddEvenGameActivity.onAddMoreClick(activity, view);
        }
    }
}
