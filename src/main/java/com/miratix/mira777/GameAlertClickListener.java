/*
 * Handles AlertDialog buttons for GameActivity through its static handlers, passing the activity,
 * the dialog and the clicked view.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.view.View;

public final class GameAlertClickListener implements View.OnClickListener {

    public final GameActivity activity;
    public final AlertDialog dialog;
    public final int selector;

    public GameAlertClickListener(GameActivity activity, AlertDialog dialog, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // 0 confirms the bet submission, and any other selector acknowledges the success dialog.
        if (selector == 0) {
            GameActivity.onConfirmSubmitClick(activity, dialog, view);
        } else {
            GameActivity.onSuccessOkClick(activity, dialog, view);
        }
    }
}
