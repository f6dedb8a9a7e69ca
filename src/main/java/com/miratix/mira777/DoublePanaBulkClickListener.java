/*
 * Routes clicks on the double pana bulk screen by index: 0 opens the game type dialog, 1 closes
 * the screen with finish, and any other value, such as 2, calls the submit handler.
 */
package com.miratix.mira777;

import android.view.View;

public final class DoublePanaBulkClickListener implements View.OnClickListener {

    public final int index;
    public final DoublePanaBulkGameActivity activity;

    public DoublePanaBulkClickListener(DoublePanaBulkGameActivity doublePanaBulkGameActivity, int index) {
        this.index = index;
        this.activity = doublePanaBulkGameActivity;
    }

    @Override
    public final void onClick(View view) {
        if (index == 0) {
            activity.showGameTypeDialog();
        } else if (index != 1) {
            activity.onSubmitClicked();
        } else {
            activity.finish();
        }
    }
}
