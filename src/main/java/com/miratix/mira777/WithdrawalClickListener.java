/*
 * Routes a click in a withdrawal dialog back to WithdrawalActivity, passing along the dialog and
 * the clicked view: a type of 0 calls onWithdrawSuccessDone, and any other type calls
 * openBankDetailsFromDialog.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.view.View;

public final class WithdrawalClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int type;
    public final WithdrawalActivity activity;

    @Override
    public final void onClick(View view) {
        // Every value other than 0, including negative numbers, takes the default branch.
        switch (this.type) {
            case 0:
                this.activity.onWithdrawSuccessDone(this.dialog, view);
                break;
            default:
                this.activity.openBankDetailsFromDialog(this.dialog, view);
                break;
        }
    }

    public WithdrawalClickListener(WithdrawalActivity withdrawalActivity, AlertDialog alertDialog, int type) {
        this.type = type;
        this.activity = withdrawalActivity;
        this.dialog = alertDialog;
    }
}
