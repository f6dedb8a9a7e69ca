/*
 * Routes a click on a Jodi Bulk dialog button to one of the activity's two static handlers. The
 * activity and the dialog are passed through so the handler can act on that dialog.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.view.View;

public final class JodiBulkAlertClickListener implements View.OnClickListener {

    /**
     * 0 selects the success OK action; any other value selects confirm submit.
     */
    public final int mode;

    /**
     * These references are fixed at construction, so each listener instance serves exactly one
     * dialog of one activity.
     */
    public final JodiBulkGameActivity activity;
    public final AlertDialog dialog;

    public JodiBulkAlertClickListener(JodiBulkGameActivity activity, AlertDialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                // One listener class serves both dialogs; mode alone decides which static handler
                // of the activity gets the click.
                JodiBulkGameActivity.onSuccessOkClick(this.activity, this.dialog, v);
                break;
            default:
                JodiBulkGameActivity.onConfirmSubmitClick(this.activity, this.dialog, v);
                break;
        }
    }
}
