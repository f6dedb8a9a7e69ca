/*
 * Handles AlertDialog buttons for the Red Bracket screen and hands the dialog to the activity.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.view.View;

public final class RedBracketDialogClickListener implements View.OnClickListener {

    public final RedBracketGameActivity activity;
    public final AlertDialog dialog;
    public final int selector;

    public RedBracketDialogClickListener(RedBracketGameActivity activity, AlertDialog dialog, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // The order is the reverse of the other game dialog listeners: here 0 is the success OK,
        // and any other value confirms the submission.
        if (selector == 0) {
            activity.onSuccessOkClick(dialog, view);
        } else {
            activity.onConfirmSubmitClick(dialog, view);
        }
    }
}
