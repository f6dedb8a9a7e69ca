/*
 * Routes a dialog button click to one of two ChoicePanaGameActivity handlers, passing on the
 * dialog it was built with and the clicked view; the mode fixed at construction picks the handler.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.view.View;

/**
 * Dialog click listener for {@link ChoicePanaGameActivity}; {@code mode} selects the handler.
 */
public final class ChoicePanaClickListener implements View.OnClickListener {

    public final int mode;
    public final ChoicePanaGameActivity activity;
    public final AlertDialog dialog;

    public ChoicePanaClickListener(ChoicePanaGameActivity activity, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only mode 0 selects the success-OK handler; every other value, not just 1, goes to
        // confirm-submit.
        switch (mode) {
            case 0:
                activity.onSuccessOkClick(dialog, v);
                return;
            default:
                activity.onConfirmSubmitClick(dialog, v);
        }
    }
}
