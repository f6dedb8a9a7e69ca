/*
 * Routes alert-dialog buttons on SpDpTpGameActivity: kind 0 dismisses the success dialog and
 * finishes, and any other kind confirms and submits. Each call receives the dialog captured at
 * construction and the clicked view.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.view.View;

/** @see SpDpTpGameActivity */
public final class SpDpTpAlertClickListener implements View.OnClickListener {
    public final int kind;
    public final SpDpTpGameActivity activity;
    public final AlertDialog alertDialog;

    public SpDpTpAlertClickListener(SpDpTpGameActivity activity, AlertDialog alertDialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                activity.dismissSuccessAndFinish(alertDialog, v);
                break;
            default:
                activity.confirmAndSubmit(alertDialog, v);
                break;
        }
    }
}
