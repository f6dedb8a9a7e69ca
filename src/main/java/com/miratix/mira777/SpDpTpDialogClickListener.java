/*
 * Reports the open or close choice from a dialog in SpDpTpGameActivity. Kind 0 calls chooseOpen
 * and every other kind calls chooseClose, both with the captured dialog and the clicked view.
 */
package com.miratix.mira777;

import android.app.Dialog;
import android.view.View;

/** @see SpDpTpGameActivity */
public final class SpDpTpDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final SpDpTpGameActivity activity;
    public final Dialog dialog;

    public SpDpTpDialogClickListener(SpDpTpGameActivity activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                activity.chooseOpen(dialog, v);
                break;
            default:
                activity.chooseClose(dialog, v);
                break;
        }
    }
}
