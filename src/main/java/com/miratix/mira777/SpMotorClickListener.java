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
        // 0 is back, 1 opens the game type selector and 2 adds bets. Any other value, including
        // negatives, submits.
        switch (action) {
            case 0 :
                SpMotorGameActivity.onBackClicked(activity, view);
                break;
            case 1 :
                SpMotorGameActivity.onGameTypeSelectorClicked(activity, view);
                break;
            case 2 :
                SpMotorGameActivity.onAddBetsClicked(activity, view);
                break;
            default:
                SpMotorGameActivity.onSubmitButtonClicked(activity, view);
        }
		return;
    }
}
