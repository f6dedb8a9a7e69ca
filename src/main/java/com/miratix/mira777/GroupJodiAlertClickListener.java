/*
 * Binds an alert dialog to one of two GroupJodiGameActivity handlers: confirm-submit for kind 0
 * and success-OK for any other kind. The dialog is captured at construction and passed along with
 * the clicked view, so each dialog needs its own listener instance.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.view.View;

/** @see GroupJodiGameActivity */
public final class GroupJodiAlertClickListener implements View.OnClickListener {
    public final int kind;
    public final GroupJodiGameActivity activity;
    public final AlertDialog alertDialog;

    public GroupJodiAlertClickListener(GroupJodiGameActivity activity, AlertDialog alertDialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.alertDialog = alertDialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                activity.onConfirmSubmitClicked(alertDialog, v);
                break;
            default:
                activity.onSuccessOkClicked(alertDialog, v);
                break;
        }
    }
}
