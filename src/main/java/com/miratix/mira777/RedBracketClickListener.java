/*
 * Routes button clicks on the Red Bracket screen to RedBracketGameActivity actions chosen by the
 * selector.
 */
package com.miratix.mira777;

import android.view.View;

public final class RedBracketClickListener implements View.OnClickListener {

    public final RedBracketGameActivity activity;
    public final int selector;

    public RedBracketClickListener(RedBracketGameActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 goes back and 1 adds bets; any other value submits, and the view is ignored.
        if (selector == 0) {
            activity.onBackPressed();
        } else if (selector == 1) {
            activity.addBets();
        } else {
            activity.onSubmitClicked();
        }
    }
}
