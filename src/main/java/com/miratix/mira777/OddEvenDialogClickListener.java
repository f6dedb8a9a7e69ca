package com.miratix.mira777;

import android.app.Dialog;
import android.view.View;

public final class OddEvenDialogClickListener implements View.OnClickListener {

    public final int index;
    public final OddEvenGameActivity activity;
    public final Dialog dialog;

    public OddEvenDialogClickListener(OddEvenGameActivity oddEvenGameActivity, Dialog dialog, int i) {
        this.index = i;
        this.activity = oddEvenGameActivity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        Dialog dialog = this.dialog;
        OddEvenGameActivity oddEvenGameActivity = this.activity;
        // Index 0 routes to the open option. Every other value, not only 1, routes to the close
        // option. The dialog is passed along so the handler can act on it.
        if (i == 0) {
            OddEvenGameActivity.onOpenOptionClick(oddEvenGameActivity, dialog, view);
        } else {
            OddEvenGameActivity.onCloseOptionClick(oddEvenGameActivity, dialog, view);
        }
    }
}
