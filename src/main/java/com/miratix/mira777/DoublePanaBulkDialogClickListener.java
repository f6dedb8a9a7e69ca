/*
 * Listener for the two choices in the double pana bulk game type dialog: index 0 selects the open
 * option and any other index selects close, each handing the screen both the dialog and the
 * clicked view.
 */
package com.miratix.mira777;

import android.app.Dialog;
import android.view.View;

public final class DoublePanaBulkDialogClickListener implements View.OnClickListener {

    public final int index;
    public final DoublePanaBulkGameActivity activity;
    public final Dialog dialog;

    public DoublePanaBulkDialogClickListener(DoublePanaBulkGameActivity doublePanaBulkGameActivity, Dialog dialog, int index) {
        this.index = index;
        this.activity = doublePanaBulkGameActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (index == 0) {
            activity.selectOpenOption(dialog, view);
        } else {
            activity.selectCloseOption(dialog, view);
        }
    }
}
