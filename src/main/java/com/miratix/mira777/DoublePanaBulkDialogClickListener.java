package com.miratix.mira777;

import android.app.Dialog;
import android.view.View;

public final class DoublePanaBulkDialogClickListener implements View.OnClickListener {

    public final int index;
    public final DoublePanaBulkGameActivity activity;
    public final Dialog dialog;

    public DoublePanaBulkDialogClickListener(DoublePanaBulkGameActivity doublePanaBulkGameActivity, Dialog dialog, int i) {
        this.index = i;
        this.activity = doublePanaBulkGameActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        Dialog dialog = this.dialog;
        DoublePanaBulkGameActivity doublePanaBulkGameActivity = this.activity;
        // Index 0 picks the open option and every other value the close option. The dialog is
        // passed on so the handler can act on it once a choice is made.
        if (i == 0) {
            doublePanaBulkGameActivity.selectOpenOption(dialog, view);
        } else {
            doublePanaBulkGameActivity.selectCloseOption(dialog, view);
        }
    }
}
