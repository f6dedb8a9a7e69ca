/*
 * Click listener that closes the AlertDialog it was built with; the index is stored and branched
 * on, but 0, 1 and every other value all end in the same dismiss call.
 */
package com.miratix.mira777;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

public final class DialogButtonClickListener implements View.OnClickListener {

    public final int index;
    public final AlertDialog dialog;

    public DialogButtonClickListener(AlertDialog alertDialog, int index) {
        this.index = index;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        if (index == 0) {
            dialog.dismiss();
        } else if (index != 1) {
            dialog.dismiss();
        } else {
            dialog.dismiss();
        }
    }
}
