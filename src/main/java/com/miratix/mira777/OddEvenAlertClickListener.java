/*
 * Button listener for the odd even screen's alert dialogs: index 0 goes to the confirm-submit
 * handler and any other index to the success OK handler, both reached through the activity's
 * public static wrappers with the dialog and the view.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.view.View;

public final class OddEvenAlertClickListener implements View.OnClickListener {

    public final int index;
    public final OddEvenGameActivity activity;
    public final AlertDialog dialog;

    public OddEvenAlertClickListener(OddEvenGameActivity activity, AlertDialog dialog, int index) {
        this.index = index;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (index == 0) {
            OddEvenGameActivity.onConfirmSubmitClick(activity, dialog, view);
        } else {
            OddEvenGameActivity.onSuccessOkClick(activity, dialog, view);
        }
    }
}
