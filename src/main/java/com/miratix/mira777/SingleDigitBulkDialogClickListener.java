/*
 * Handles the session picker dialog's options for the Single Digit Bulk screen and passes the
 * dialog along so the chosen handler can work with it.
 */
package com.miratix.mira777;

import android.app.Dialog;
import android.view.View;

public final class SingleDigitBulkDialogClickListener implements View.OnClickListener {

    public final SingleDigitBulkGameActivity activity;
    public final Dialog dialog;
    public final int selector;

    public SingleDigitBulkDialogClickListener(SingleDigitBulkGameActivity activity, Dialog dialog, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // 0 selects the open session, and any other selector selects the close session.
        if (selector == 0) {
            activity.selectOpenSession(dialog, view);
        } else {
            activity.selectCloseSession(dialog, view);
        }
    }
}
