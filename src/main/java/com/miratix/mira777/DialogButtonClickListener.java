package com.miratix.mira777;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogButtonClickListener implements View.OnClickListener {

    public final int index;
    public final AlertDialog dialog;

    public DialogButtonClickListener(AlertDialog alertDialog, int i) {
        this.index = i;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        AlertDialog alertDialog = this.dialog;
        // Index 0 cancels and 1 dismisses the digit based jodi confirm sheet. Any other index goes
        // to the markets adapter's dismiss handler instead.
        if (i == 0) {
            alertDialog.dismiss();
        } else if (i != 1) {
            alertDialog.dismiss();
        } else {
            alertDialog.dismiss();
        }
    }
}
