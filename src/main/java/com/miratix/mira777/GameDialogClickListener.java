package com.miratix.mira777;

import android.app.AlertDialog;
import android.view.View;

/**
 * One listener serves dialogs across many activities. The action number alone picks a static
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
        // above 23, or any negative value, reaches WithdrawalActivity.dismissValidationDialog.
        switch (action) {
            default:
                WithdrawalActivity.dismissValidationDialog(alertDialog, view);
                return;
            case 23:
                WithdrawalActivity.dismissBankConfirmDialog(alertDialog, view);
                return;
            case 22:
                WithdrawalActivity.dismissRulesDialog(alertDialog, view);
                return;
            case 21:
                WalletActivity.dismissPaymentSuccessSheet(alertDialog, view);
                return;
            case 20:
                TwoDigitPanelGameActivity.onCancelClick(alertDialog, view);
                return;
            case 19:
                TwoDigitPanelGameActivity.onSheetCancelClick(alertDialog, view);
                return;
            case 18:
                TriplePanaGameActivity.invokeDismissConfirm(alertDialog, view);
                return;
            case 17:
                TriplePanaGameActivity.invokeDismissConfirmCancel(alertDialog, view);
                return;
            case 16:
                SpMotorGameActivity.onCancelConfirmClicked(alertDialog, view);
                return;
            case 15:
                SpMotorGameActivity.onConfirmCloseClicked(alertDialog, view);
                return;
            case 14:
                SpDpTpGameActivity.dismissConfirmDialog(alertDialog, view);
                return;
            case 13:
                SpDpTpGameActivity.dismissAlertDialog(alertDialog, view);
                return;
            case 12:
                SinglePanaGameActivity.cancelSheet(alertDialog, view);
                return;
            case 11:
                SinglePanaGameActivity.dismissSheet(alertDialog, view);
                return;
            case 10:
                SinglePanaBulkGameActivity.dismissConfirmSheet(alertDialog, view);
                return;
            case 9:
                SinglePanaBulkGameActivity.dismissSheetDialog(alertDialog, view);
                return;
            case 8:
                SingleDigitGameActivity.dismissConfirmDialog(alertDialog, view);
                return;
            case 7:
                SingleDigitBulkGameActivity.dismissConfirmDialog(alertDialog, view);
                return;
            case 6:
                SangamFamilyGameActivity.cancelConfirmDialog(alertDialog, view);
                return;
            case 5:
                SangamFamilyGameActivity.dismissConfirmDialog(alertDialog, view);
                return;
            case 4:
                RedBracketGameActivity.onCancelClick(alertDialog, view);
                return;
            case 3:
                RedBracketGameActivity.onCloseClick(alertDialog, view);
                return;
            case 2:
                PhoneNumberActivity.dismissDialog(alertDialog, view);
                return;
            case 1:
                PanelGroupGameActivity.onCancelConfirmClicked(alertDialog, view);
                return;
            case 0:
                // Code 0 falls through to PanelGroupGameActivity.onConfirmCloseClicked.
                break;
        }
        PanelGroupGameActivity.onConfirmCloseClicked(alertDialog, view);
    }
}
