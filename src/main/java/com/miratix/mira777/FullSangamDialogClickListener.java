/*
 * Handles the buttons inside an AlertDialog on the Full Sangam screen and passes that dialog along
 * so the handler can act on it.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.view.View;

public final class FullSangamDialogClickListener implements View.OnClickListener {

    public final FullSangamGameActivity activity;
    public final AlertDialog dialog;
    public final int selector;

    public FullSangamDialogClickListener(FullSangamGameActivity activity, AlertDialog dialog, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // 0 confirms the submission, and any other selector is the OK button on the success
        // dialog.
        if (selector == 0) {
            activity.onConfirmSubmitClick(dialog, view);
        } else {
            activity.onSuccessOkClick(dialog, view);
        }
    }
}
