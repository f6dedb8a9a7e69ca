package com.miratix.mira777;

import android.app.AlertDialog;
import android.view.View;

/**
 * One listener serves dialogs across many activities. The action number alone picks the
 * handler, and the dialog is passed through. Codes are shared by every caller, so renumbering
 * means updating each place that creates this listener.
 */
public final class GameDialogClickListener implements View.OnClickListener {
    public final int action;

    public final AlertDialog dialog;

    public GameDialogClickListener(AlertDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        AlertDialog alertDialog = this.dialog;
        // Codes 1 to 23 each map to one handler. Most activities use two adjacent codes. Any value
        // above 23, or any negative value, reaches the default dismiss.
        switch (action) {
            default:
                alertDialog.dismiss();
                return;
            case 23:
                alertDialog.dismiss();
                return;
            case 22:
                alertDialog.dismiss();
                return;
            case 21:
                alertDialog.dismiss();
                return;
            case 20:
                alertDialog.dismiss();
                return;
            case 19:
                alertDialog.dismiss();
                return;
            case 18:
                alertDialog.dismiss();
                return;
            case 17:
                alertDialog.dismiss();
                return;
            case 16:
                alertDialog.dismiss();
                return;
            case 15:
                alertDialog.dismiss();
                return;
            case 14:
                alertDialog.dismiss();
                return;
            case 13:
                alertDialog.dismiss();
                return;
            case 12:
                SinglePanaGameActivity.cancelSheet(alertDialog, view);
                return;
            case 11:
                SinglePanaGameActivity.dismissSheet(alertDialog, view);
                return;
            case 10:
                alertDialog.dismiss();
                return;
            case 9:
                alertDialog.dismiss();
                return;
            case 8:
                alertDialog.dismiss();
                return;
            case 7:
                alertDialog.dismiss();
                return;
            case 6:
                SangamFamilyGameActivity.cancelConfirmDialog(alertDialog, view);
                return;
            case 5:
                SangamFamilyGameActivity.dismissConfirmDialog(alertDialog, view);
                return;
            case 4:
                alertDialog.dismiss();
                return;
            case 3:
                alertDialog.dismiss();
                return;
            case 2:
                PhoneNumberActivity.dismissDialog(alertDialog, view);
                return;
            case 1:
                alertDialog.dismiss();
                return;
            case 0:
                // Code 0 falls through to the dismiss after the switch.
                break;
        }
        alertDialog.dismiss();
    }
}
