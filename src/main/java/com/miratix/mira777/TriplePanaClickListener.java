package com.miratix.mira777;

import android.app.AlertDialog;
import android.view.View;

/**
 * Routes a dialog button click by kind. Kind 0 goes to onConfirmSubmitClick, and any other kind
 * goes to onSuccessOkClick.
 */
public final class TriplePanaClickListener implements View.OnClickListener {
    public final int kind;
    public final AlertDialog dialog;

    public TriplePanaClickListener(TriplePanaGameActivity activity, AlertDialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    public final TriplePanaGameActivity activity;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                TriplePanaGameActivity.onConfirmSubmitClick(this.activity, this.dialog, view);
                break;
            default:
                TriplePanaGameActivity.onSuccessOkClick(this.activity, this.dialog, view);
                break;
        }
    }
}
