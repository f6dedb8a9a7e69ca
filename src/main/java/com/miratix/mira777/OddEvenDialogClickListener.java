/*
 * Listener for the odd even game type dialog: index 0 calls the open option handler and every
 * other index the close option handler, passing the dialog and the clicked view so the handler can
 * act on both.
 */
package com.miratix.mira777;

import android.app.Dialog;
import android.view.View;

public final class OddEvenDialogClickListener implements View.OnClickListener {

    public final int index;
    public final OddEvenGameActivity activity;
    public final Dialog dialog;

    public OddEvenDialogClickListener(OddEvenGameActivity activity, Dialog dialog, int index) {
        this.index = index;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        if (index == 0) {
            OddEvenGameActivity.onOpenOptionClick(activity, dialog, view);
        } else {
            OddEvenGameActivity.onCloseOptionClick(activity, dialog, view);
        }
    }
}
