/*
 * Routes a click on a JodiGameActivity dialog view back to the activity: mode 0 calls
 * onDialogPrimaryClick and any other value calls onDialogSecondaryClick, each with the stored
 * dialog and the clicked view.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.view.View;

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
                this.activity.onDialogPrimaryClick(this.dialog, view);
                return;
            default:
                this.activity.onDialogSecondaryClick(this.dialog, view);
                return;
        }
    }
}
