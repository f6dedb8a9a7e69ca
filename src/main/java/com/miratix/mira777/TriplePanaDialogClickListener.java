/*
 * Forwards a click to the activity's selectOpen or selectClose, passing along the dialog stored at
 * construction.
 */
package com.miratix.mira777;

import android.app.Dialog;
import android.view.View;

/**
 * Kind 0 goes to selectOpen, and any other kind goes to selectClose.
 */
public final class TriplePanaDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;

    public TriplePanaDialogClickListener(TriplePanaGameActivity activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Declared after the constructor but still assigned in it, like the other final fields.
     */
    public final TriplePanaGameActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.selectOpen(this.dialog);
                break;
            default:
                this.activity.selectClose(this.dialog);
                break;
        }
    }
}
