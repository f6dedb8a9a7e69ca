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
        // Only action 0 dismisses the dialog and submits; every other value, not just 1, dismisses
        // it and finishes.
        switch (this.action) {
            case 0:
                this.dialog.dismiss();
                this.activity.submitBets();
                return;
            default:
                this.dialog.dismiss();
                this.activity.finish();
                return;
        }
    }
}
