/*
 * Forwards a click inside an AlertDialog to DoublePanaBulkGameActivity, together with the dialog
 * it was built with; the action code fixed at construction chooses the handler.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.view.View;

public final class DoublePanaBulkAlertClickListener implements View.OnClickListener {
    public final int action;

    public final AlertDialog dialog;

    public final DoublePanaBulkGameActivity host;

    public DoublePanaBulkAlertClickListener(
            DoublePanaBulkGameActivity host,
            AlertDialog dialog, int action) {
        this.action = action;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only code 0 reaches onConfirmSubmitClicked after the switch; every other value,
        // negatives included, calls onSuccessOkClicked.
        switch (action) {
            default:
                host.onSuccessOkClicked(dialog, view);
                return;
            case 0:
                break;
        }
        host.onConfirmSubmitClicked(dialog, view);
    }
}
