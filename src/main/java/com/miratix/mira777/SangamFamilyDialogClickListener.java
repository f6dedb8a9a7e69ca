/*
 * Handles the buttons inside the Sangam Family AlertDialogs and passes the dialog and the clicked
 * view to the activity.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.view.View;

public final class SangamFamilyDialogClickListener implements View.OnClickListener {

    public final SangamFamilyGameActivity activity;
    public final AlertDialog dialog;
    public final int selector;

    public SangamFamilyDialogClickListener(SangamFamilyGameActivity activity, AlertDialog dialog, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // 0 confirms submitting the bets, and any other value is the OK button on the success
        // dialog.
        if (selector == 0) {
            activity.onConfirmSubmitClick(dialog, view);
        } else {
            activity.onSuccessOkClick(dialog, view);
        }
    }
}
