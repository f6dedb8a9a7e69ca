/*
 * Routes alert-dialog buttons on SinglePanaGameActivity: kind 0 goes to dismissAndFinish and every
 * other kind to dismissAndSubmit, each with the alert dialog captured at construction. The kinds
 * run the opposite way from GroupJodiAlertClickListener, where kind 0 submits.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.view.View;

/** @see SinglePanaGameActivity */
public final class SinglePanaAlertClickListener implements View.OnClickListener {
    public final int kind;
    public final SinglePanaGameActivity activity;
    public final AlertDialog alertDialog;

    public SinglePanaAlertClickListener(SinglePanaGameActivity activity, AlertDialog alertDialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                activity.dismissAndFinish(alertDialog, v);
                break;
            default:
                activity.dismissAndSubmit(alertDialog, v);
                break;
        }
    }
}
