package com.miratix.mira777;

import android.view.View;

public final class OddEvenClickListener implements View.OnClickListener {

    public final int index;
    public final OddEvenGameActivity activity;

    public OddEvenClickListener(OddEvenGameActivity oddEvenGameActivity, int i) {
        this.index = i;
        this.activity = oddEvenGameActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        OddEvenGameActivity oddEvenGameActivity = this.activity;
        // Index 0 is back, 1 is add more and 2 is submit. Any other index, including negatives,
        // goes to the game type handler.
        if (i == 0) {
            OddEvenGameActivity.onBackClick(oddEvenGameActivity, view);
        } else if (i != 1) {
            if (i != 2) {
                OddEvenGameActivity.onGameTypeClick(oddEvenGameActivity, view);
            } else {
                OddEvenGameActivity.onSubmitClick(oddEvenGameActivity, view);
            }
        } else {
            OddEvenGameActivity.onAddMoreClick(oddEvenGameActivity, view);
        }
    }
}
