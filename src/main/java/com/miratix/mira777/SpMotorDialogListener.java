/*
 * Binds a dialog and an action code to a click, so the SpMotorGameActivity handler receives the
 * dialog the click came from.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.view.View;

public final class SpMotorDialogListener implements View.OnClickListener {
    public final int action;
    public final SpMotorGameActivity activity;
    public final AlertDialog dialog;

    public SpMotorDialogListener(SpMotorGameActivity spMotorGameActivity, AlertDialog alertDialog, int action) {
        this.action = action;
        this.activity = spMotorGameActivity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 is singled out, so 1 and every other code share the secondary handler; both
        // handlers receive the stored dialog along with the clicked view.
        switch (this.action) {
            case 0:
                this.activity.onDialogPrimaryClick(this.dialog, view);
                return;
            default:
                this.activity.onDialogSecondaryClick(this.dialog, view);
                return;
        }
    }
}
