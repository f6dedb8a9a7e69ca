/*
 * Forwards a click inside an AlertDialog to PanelGroupGameActivity along with that dialog,
 * choosing the host method by the action code fixed at construction.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.view.View;

public final class PanelGroupAlertClickListener implements View.OnClickListener {
    public final int action;

    public final AlertDialog dialog;

    public final PanelGroupGameActivity host;

    public PanelGroupAlertClickListener(PanelGroupGameActivity host,
                                        AlertDialog dialog, int action) {
        this.action = action;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only code 0 reaches handleSuccessOk after the switch; every other value, negatives
        // included, calls onConfirmSubmitClicked.
        switch (action) {
            default:
                host.onConfirmSubmitClicked(dialog, view);
                return;
            case 0:
                break;
        }
        host.handleSuccessOk(dialog, view);
    }
}
