package com.miratix.mira777;

import android.app.Dialog;
import android.view.View;

/** @see BankDetailsActivity */
/** @see BidHistoryActivity */
/** @see ChatHelper */
/** @see ChoicePanaGameActivity */
/** @see DoublePanaBulkGameActivity */
/** @see DoublePanaGameActivity */
/** @see DpMotorGameActivity */
/** @see FundsActivity */
/** @see GameActivity */
/** @see JackpotActivity */
/** @see MainActivity */
/** @see OddEvenGameActivity */
/** @see PanelGroupGameActivity */
/** @see SingleDigitBulkGameActivity */
/** @see SingleDigitGameActivity */
/** @see SinglePanaBulkGameActivity */
/** @see SinglePanaGameActivity */
/** @see SpDpTpGameActivity */
/** @see SpMotorGameActivity */
/** @see StarlineActivity */
/** @see TriplePanaGameActivity */
/** @see TwoDigitPanelGameActivity */
public final class DialogActionClickListener implements View.OnClickListener {
    /**
     * One listener serves the dialog buttons of many screens. kind selects which screen's handler
     * gets the dialog and the clicked view; where that handler only dismissed the dialog, the case
     * dismisses it directly.
     */
    public final int kind;
    public final Dialog dialog;

    public DialogActionClickListener(Dialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        // Values 0 to 22 map to the cases in order, and 23 or any other value falls to the
        // default. Keep existing numbers as they are when adding a case, because each creator
        // refers to its branch only by number. The dialog is passed on as given and is never
        // checked for null here.
        switch (kind) {
            case 0:
                BankDetailsActivity.onDialogNoClick(dialog, v);
                break;
            case 1:
                BidHistoryActivity.handleFilterCancel(dialog, v);
                break;
            case 2:
                ChatHelper.dismissDialog(dialog, v);
                break;
            case 3:
                dialog.dismiss();
                break;
            case 4:
                dialog.dismiss();
                break;
            case 5:
                DoublePanaGameActivity.dismissDialog(dialog, v);
                break;
            case 6:
                dialog.dismiss();
                break;
            case 7:
                dialog.dismiss();
                break;
            case 8:
                GameActivity.onSessionDialogCloseClick(dialog, v);
                break;
            // JackpotActivity has two entries on the same sheet, 9 for OK and 10 for close.
            case 9:
                JackpotActivity.dispatchInfoSheetOkClick(dialog, v);
                break;
            case 10:
                JackpotActivity.dispatchInfoSheetCloseClick(dialog, v);
                break;
            case 11:
                MainActivity.onDialogCancelClick(dialog, v);
                break;
            case 12:
                OddEvenGameActivity.onPickerCancelClick(dialog, v);
                break;
            case 13:
                dialog.dismiss();
                break;
            case 14:
                dialog.dismiss();
                break;
            case 15:
                dialog.dismiss();
                break;
            case 16:
                dialog.dismiss();
                break;
            case 17:
                SinglePanaGameActivity.closeDialog(dialog, v);
                break;
            case 18:
                dialog.dismiss();
                break;
            case 19:
                dialog.dismiss();
                break;
            // StarlineActivity likewise has 20 for close and 21 for OK.
            case 20:
                StarlineActivity.onSheetCloseClicked(dialog, v);
                break;
            case 21:
                StarlineActivity.onSheetOkClicked(dialog, v);
                break;
            case 22:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
