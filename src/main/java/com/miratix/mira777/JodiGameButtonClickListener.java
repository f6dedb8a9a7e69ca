/*
 * Turns a click into a direct call on JodiGameActivity chosen by the action code. These calls go
 * straight to instance methods instead of going through static dispatchers.
 */
package com.miratix.mira777;

import android.view.View;

/**
 * Routes one click to JodiGameActivity by action code: 0 goes back, 1 adds a bet, and any other
 * code submits.
 */
public final class JodiGameButtonClickListener implements View.OnClickListener {
    public final int action;

    public JodiGameButtonClickListener(JodiGameActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }
    public final JodiGameActivity activity;


    @Override
    public final void onClick(final View view) {
        switch (action) {
            case 0:
                // onBackPressed goes through the activity's own back handling, including any
                // override it has.
                activity.onBackPressed();
                break;
            case 1:
                activity.addBet();
                break;
            default:
                // Any action other than 0 or 1, such as 2 or 7, opens the confirm sheet.
                activity.showConfirmSheet();
                break;
        }
    }
}
