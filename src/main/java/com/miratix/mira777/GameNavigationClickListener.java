/*
 * Dispatches a click inside an AlertDialog either to a static handler on one of several activities
 * or to a plain dismiss, using only the action code stored at construction. Every static handler
 * receives just the dialog and the clicked view, and the listener keeps no per-activity state, so
 * adding a code means adding a case here and passing that number wherever the listener is created.
 */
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
    /**
     * Selects the branch in onClick. It is final, so a listener always performs the same action
     * for its whole lifetime.
     */
    public final int action;

    /**
     * The dialog that was clicked. The plain-dismiss codes close it directly, and every static
     * handler is given it as an argument.
     */
    public final AlertDialog dialog;

    public GameNavigationClickListener(AlertDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Codes above 28, and all negative codes, land in the default case and go to
        // OddEvenGameActivity.onConfirmCloseClick rather than to a plain dismiss; for example,
        // action 29 closes through that handler.
        switch (action) {
            default:
                OddEvenGameActivity.onConfirmCloseClick(dialog, view);
                return;
            case 28:
                OddEvenGameActivity.onCancelBetClick(dialog, view);
                return;
            case 27:
                MainActivity.onStayInAppClick(dialog, view);
                return;
            // Codes 2 to 7, 10, 11, 15, 16, 25 and 26 only dismiss the dialog and never call into
            // an activity.
            case 26:
                dialog.dismiss();
                return;
            case 25:
                dialog.dismiss();
                return;
            // Codes 23 and 24 both reach JodiBulkGameActivity.onDismissDialogClick, so either
            // number gives the same behaviour.
            case 24:
                JodiBulkGameActivity.onDismissDialogClick(dialog, view);
                return;
            case 23:
                JodiBulkGameActivity.onDismissDialogClick(dialog, view);
                return;
            case 22:
                JodiBulk2GameActivity.onConfirmCancelClick(dialog, view);
                return;
            case 21:
                JodiBulk2GameActivity.onConfirmCloseClick(dialog, view);
                return;
            case 20:
                HalfSangamBGameActivity.cancelConfirmDialog(dialog, view);
                return;
            case 19:
                HalfSangamBGameActivity.dismissConfirmDialog(dialog, view);
                return;
            case 18:
                HalfSangamAGameActivity.cancelConfirmDialog(dialog, view);
                return;
            case 17:
                HalfSangamAGameActivity.dismissConfirmDialog(dialog, view);
                return;
            case 16:
                dialog.dismiss();
                return;
            case 15:
                dialog.dismiss();
                return;
            case 14:
                GameActivity.onConfirmCancelClick(dialog, view);
                return;
            case 13:
                FullSangamGameActivity.cancelConfirmDialog(dialog, view);
                return;
            case 12:
                FullSangamGameActivity.dismissConfirmDialog(dialog, view);
                return;
            case 11:
                dialog.dismiss();
                return;
            case 10:
                dialog.dismiss();
                return;
            case 9:
                DoublePanaGameActivity.cancelConfirmDialog(dialog, view);
                return;
            case 8:
                DoublePanaGameActivity.dismissConfirmDialog(dialog, view);
                return;
            case 7:
                dialog.dismiss();
                return;
            case 6:
                dialog.dismiss();
                return;
            case 5:
                dialog.dismiss();
                return;
            case 4:
                dialog.dismiss();
                return;
            case 3:
                dialog.dismiss();
                return;
            case 2:
                dialog.dismiss();
                return;
            case 1:
                AddBankAccountActivity.dismissDialogClick(dialog, view);
                return;
            case 0:
                // Code 0 falls through to PhoneNumberActivity.dismissDialog.
                break;
        }
        PhoneNumberActivity.dismissDialog(dialog, view);
    }
}
