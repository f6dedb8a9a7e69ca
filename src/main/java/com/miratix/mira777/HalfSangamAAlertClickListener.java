/*
 * Routes a click on an alert dialog to HalfSangamAGameActivity: kind 0 goes to the action handler
 * and every other kind to the close handler. Each handler gets the dialog captured at construction
 * and the clicked view, so every button needs its own instance.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.view.View;

/** @see HalfSangamAGameActivity */
public final class HalfSangamAAlertClickListener implements View.OnClickListener {
    public final int kind;
    public final HalfSangamAGameActivity activity;
    public final AlertDialog alertDialog;

    public HalfSangamAAlertClickListener(HalfSangamAGameActivity activity, AlertDialog alertDialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                activity.onAlertActionClicked(alertDialog, v);
                break;
            default:
                activity.onAlertCloseClicked(alertDialog, v);
                break;
        }
    }
}
