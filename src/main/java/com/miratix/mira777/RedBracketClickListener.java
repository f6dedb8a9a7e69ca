package com.miratix.mira777;

import android.view.View;

/**
 * Serves three buttons: 0 goes back, 1 adds bets, and any other value submits.
 */
public final class RedBracketClickListener implements View.OnClickListener {

    public final RedBracketGameActivity activity;
    public final int selector;

    public RedBracketClickListener(RedBracketGameActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = selector;
        RedBracketGameActivity a = activity;
        if (i == 0) {
            a.onBackPressed();
        } else if (i == 1) {
            a.addBets();
        } else {
            // Out-of-range selectors, negatives included, end up submitting.
            a.onSubmitClicked();
        }
    }
}
