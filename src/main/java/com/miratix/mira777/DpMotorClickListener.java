/*
 * Maps clicks on the DP Motor game screen to one of four DpMotorGameActivity actions, chosen by
 * the selector.
 */
package com.miratix.mira777;

import android.view.View;

public final class DpMotorClickListener implements View.OnClickListener {

    public final DpMotorGameActivity activity;
    public final int selector;

    public DpMotorClickListener(DpMotorGameActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 goes back, 1 opens the game type dialog, 2 adds bets and anything else submits; the
        // clicked view is not used.
        if (selector == 0) {
            activity.onBackPressed();
        } else if (selector == 1) {
            activity.showGameTypeDialog();
        } else if (selector == 2) {
            activity.addBets();
        } else {
            activity.onSubmitClicked();
        }
    }
}
