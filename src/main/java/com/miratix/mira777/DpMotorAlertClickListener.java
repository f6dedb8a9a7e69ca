/*
 * Forwards a click inside an AlertDialog to DpMotorGameActivity along with that dialog, choosing
 * the host method by the action code fixed at construction.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.view.View;

public final class DpMotorAlertClickListener implements View.OnClickListener {
    public final int action;

    public final AlertDialog dialog;

    public final DpMotorGameActivity host;

    public DpMotorAlertClickListener(DpMotorGameActivity host,
                                     AlertDialog dialog, int action) {
        this.action = action;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only code 0 reaches onSuccessOkClicked after the switch; every other value, negatives
        // included, calls dismissAndSubmit.
        switch (action) {
            default:
                host.dismissAndSubmit(dialog, view);
                return;
            case 0:
                break;
        }
        host.onSuccessOkClicked(dialog, view);
    }
}
