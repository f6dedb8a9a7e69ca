/*
 * Forwards a click to SpMotorGameActivity using an action code set at construction: 0 goes back, 1
 * opens the game-type dialog and 2 adds bets.
 */
package com.miratix.mira777;

import android.view.View;

/**
 * Package: com.miratix.mira777
 * <p>
 * Class: SpMotorClickListener
 */
public final class SpMotorClickListener implements View.OnClickListener {

    public final int action;
    public final SpMotorGameActivity activity;

    public SpMotorClickListener(SpMotorGameActivity spmotorGameActivity, int action) {
        this.action = action;
        this.activity = spmotorGameActivity;
    }

    @Override
    public final void onClick(View view) {
        // Any value other than 0, 1 or 2 falls through to submit, so a wrong code triggers
        // submission rather than doing nothing.
        switch (action) {
            case 0 :
                activity.onBackPressed();
                break;
            case 1 :
                activity.showGameTypeDialog();
                break;
            case 2 :
                activity.addBets();
                break;
            default:
                activity.onSubmitClicked();
        }
		return;
    }
}
