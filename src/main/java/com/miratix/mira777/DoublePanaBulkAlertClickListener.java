package com.miratix.mira777;

import android.app.AlertDialog;
import android.view.View;

/**
 * Handles clicks in a DoublePanaBulkGameActivity alert. Action 0 calls onConfirmSubmitClicked and
 * any other value calls onSuccessOkClicked, the reverse of PanelGroupAlertClickListener.
 */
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
        int action = this.action;
        AlertDialog alertDialog = this.dialog;
        DoublePanaBulkGameActivity doublePanaBulkGameActivity = this.host;
        switch (action) {
            default:
                doublePanaBulkGameActivity.onSuccessOkClicked(alertDialog, view);
                return;
            case 0:
                break;
        }
        doublePanaBulkGameActivity.onConfirmSubmitClicked(alertDialog, view);
    }
}
