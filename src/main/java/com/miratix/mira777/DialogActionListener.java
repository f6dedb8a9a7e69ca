/*
 * Forwards a click to JodiBulk2GameActivity together with the stored AlertDialog. Action 0 calls
 * onConfirmSubmitClick, and any other action value calls onSuccessOkClick.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.view.View;

public final class DialogActionListener implements View.OnClickListener {
    public final int action;
    public final JodiBulk2GameActivity activity;
    public final AlertDialog dialog;

    public DialogActionListener(JodiBulk2GameActivity jodiBulk2GameActivity, AlertDialog alertDialog, int action) {
        this.action = action;
        this.activity = jodiBulk2GameActivity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                activity.onConfirmSubmitClick(dialog, view);
                return;
            default:
                activity.onSuccessOkClick(dialog, view);
                return;
        }
    }
}
