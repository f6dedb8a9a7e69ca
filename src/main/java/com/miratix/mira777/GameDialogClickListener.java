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
        // Codes 1 to 23 each map to one handler. Most activities use two adjacent codes. Any value
        // above 23, or any negative value, reaches the default dismiss.
        switch (action) {
            default:
                dialog.dismiss();
                return;
            case 23:
                dialog.dismiss();
                return;
            case 22:
                dialog.dismiss();
                return;
            case 21:
                dialog.dismiss();
                return;
            case 20:
                dialog.dismiss();
                return;
            case 19:
                dialog.dismiss();
                return;
            case 18:
                dialog.dismiss();
                return;
            case 17:
                dialog.dismiss();
                return;
            case 16:
                dialog.dismiss();
                return;
            case 15:
                dialog.dismiss();
                return;
            case 14:
                dialog.dismiss();
                return;
            case 13:
                dialog.dismiss();
                return;
            case 12:
                SinglePanaGameActivity.cancelSheet(dialog, view);
                return;
            case 11:
                SinglePanaGameActivity.dismissSheet(dialog, view);
                return;
            case 10:
                dialog.dismiss();
                return;
            case 9:
                dialog.dismiss();
                return;
            case 8:
                dialog.dismiss();
                return;
            case 7:
                dialog.dismiss();
                return;
            case 6:
                SangamFamilyGameActivity.cancelConfirmDialog(dialog, view);
                return;
            case 5:
                SangamFamilyGameActivity.dismissConfirmDialog(dialog, view);
                return;
            case 4:
                dialog.dismiss();
                return;
            case 3:
                dialog.dismiss();
                return;
            case 2:
                PhoneNumberActivity.dismissDialog(dialog, view);
                return;
            case 1:
                dialog.dismiss();
                return;
            case 0:
                // Code 0 falls through to the dismiss after the switch.
                break;
        }
        dialog.dismiss();
    }
}
