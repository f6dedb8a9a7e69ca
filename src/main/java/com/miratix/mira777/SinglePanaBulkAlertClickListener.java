/*
 * Connects alert-dialog buttons to SinglePanaBulkGameActivity: kind 0 confirms and submits, and
 * any other kind closes the success sheet. Both handlers get the dialog captured at construction
 * plus the clicked view, so one instance is built per button.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.view.View;

/** @see SinglePanaBulkGameActivity */
public final class SinglePanaBulkAlertClickListener implements View.OnClickListener {
    public final int kind;
    public final SinglePanaBulkGameActivity activity;
    public final AlertDialog alertDialog;

    public SinglePanaBulkAlertClickListener(SinglePanaBulkGameActivity activity, AlertDialog alertDialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                activity.confirmAndSubmit(alertDialog, v);
                break;
            default:
                activity.closeSuccessSheet(alertDialog, v);
                break;
        }
    }
}
