package com.miratix.mira777;

import android.app.AlertDialog;
import android.view.View;

/**
 * One listener class serves two dialog buttons. Mode 0 dismisses the dialog and submits, and any
 * other value dismisses it and finishes.
 */
public final class JodiGameClickListener implements View.OnClickListener {
    public final int mode;
    public final JodiGameActivity activity;
    public final AlertDialog dialog;

    public JodiGameClickListener(JodiGameActivity activity, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.dialog.dismiss();
                this.activity.submitAllBets();
                return;
            default:
                this.dialog.dismiss();
                this.activity.finish();
                return;
        }
    }
}
