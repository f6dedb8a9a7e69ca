package com.miratix.mira777;

import android.app.AlertDialog;
import android.view.View;

/**
 * One listener serves dialogs across many activities, with action codes numbered separately from
 * GameDialogClickListener. The same number leads to different handlers: 23 here is
 * JodiBulkGameActivity.onDismissDialogClick, but there it dismisses WithdrawalActivity's bank
 * confirm dialog.
 */
public final class GameNavigationClickListener implements View.OnClickListener {
    public final int action;

    public final AlertDialog dialog;

    public GameNavigationClickListener(AlertDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        int action = this.action;
        AlertDialog alertDialog = this.dialog;
        // Codes 1 to 28 each map to one handler. Any value above 28, or any negative value,
        // reaches OddEvenGameActivity.onConfirmCloseClick. Renumbering means updating every place
        // that creates this listener.
        switch (action) {
            default:
                OddEvenGameActivity.onConfirmCloseClick(alertDialog, view);
                return;
            case 28:
                OddEvenGameActivity.onCancelBetClick(alertDialog, view);
                return;
            case 27:
                MainActivity.onStayInAppClick(alertDialog, view);
                return;
            case 26:
                alertDialog.dismiss();
                return;
            case 25:
                alertDialog.dismiss();
                return;
            case 24:
                JodiBulkGameActivity.onDismissDialogClick(alertDialog, view);
                return;
            case 23:
                JodiBulkGameActivity.onDismissDialogClick(alertDialog, view);
                return;
            case 22:
                JodiBulk2GameActivity.onConfirmCancelClick(alertDialog, view);
                return;
            case 21:
                JodiBulk2GameActivity.onConfirmCloseClick(alertDialog, view);
                return;
            case 20:
                HalfSangamBGameActivity.cancelConfirmDialog(alertDialog, view);
                return;
            case 19:
                HalfSangamBGameActivity.dismissConfirmDialog(alertDialog, view);
                return;
            case 18:
                HalfSangamAGameActivity.cancelConfirmDialog(alertDialog, view);
                return;
            case 17:
                HalfSangamAGameActivity.dismissConfirmDialog(alertDialog, view);
                return;
            case 16:
                alertDialog.dismiss();
                return;
            case 15:
                alertDialog.dismiss();
                return;
            case 14:
                GameActivity.onConfirmCancelClick(alertDialog, view);
                return;
            case 13:
                FullSangamGameActivity.cancelConfirmDialog(alertDialog, view);
                return;
            case 12:
                FullSangamGameActivity.dismissConfirmDialog(alertDialog, view);
                return;
            case 11:
                alertDialog.dismiss();
                return;
            case 10:
                alertDialog.dismiss();
                return;
            case 9:
                DoublePanaGameActivity.cancelConfirmDialog(alertDialog, view);
                return;
            case 8:
                DoublePanaGameActivity.dismissConfirmDialog(alertDialog, view);
                return;
            case 7:
                alertDialog.dismiss();
                return;
            case 6:
                alertDialog.dismiss();
                return;
            case 5:
                alertDialog.dismiss();
                return;
            case 4:
                alertDialog.dismiss();
                return;
            case 3:
                alertDialog.dismiss();
                return;
            case 2:
                alertDialog.dismiss();
                return;
            case 1:
                AddBankAccountActivity.dismissDialogClick(alertDialog, view);
                return;
            case 0:
                // Code 0 falls through to PhoneNumberActivity.dismissDialog.
                break;
        }
        PhoneNumberActivity.dismissDialog(alertDialog, view);
    }
}
