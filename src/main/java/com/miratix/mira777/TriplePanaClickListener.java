package com.miratix.mira777;

import android.app.AlertDialog;
import android.view.View;

/**
 * Routes a dialog button click by kind. Kind 0 goes to confirmAndSubmit, and any other kind
 * goes to dismissSuccessAndFinish.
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

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.confirmAndSubmit(this.dialog);
                break;
            default:
                this.activity.dismissSuccessAndFinish(this.dialog);
                break;
        }
    }
}
