/*
 * Forwards a click inside an AlertDialog to DoublePanaGameActivity and passes along the dialog it
 * was built with, so the handler can act on that dialog; the action code chooses which handler
 * runs.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.view.View;

public final class DoublePanaAlertClickListener implements View.OnClickListener {
    public final int action;

    public final AlertDialog dialog;

    public final DoublePanaGameActivity host;

    public DoublePanaAlertClickListener(DoublePanaGameActivity host,
                                        AlertDialog dialog, int action) {
        this.action = action;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only code 0 reaches onAlertPrimaryClicked after the switch; every other value, negatives
        // included, calls onAlertSecondaryClicked.
        switch (action) {
            default:
                host.onAlertSecondaryClicked(dialog, view);
                return;
            case 0:
                break;
        }
        host.onAlertPrimaryClicked(dialog, view);
    }
}
