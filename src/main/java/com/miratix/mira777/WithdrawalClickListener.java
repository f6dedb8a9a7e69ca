package com.miratix.mira777;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

/**
 * One listener for two dialog buttons. Type 0 runs the withdraw-success handler, and any other
 * value opens bank details. Both receive the dialog given here.
 */
public final class WithdrawalClickListener implements View.OnClickListener {
    public final AlertDialog dialog;
    public final int type;
    public final WithdrawalActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.dialog.dismiss();
                this.activity.startActivity(new Intent(this.activity, WithdrawalHistoryActivity.class));
                this.activity.finish();
                break;
            default:
                this.dialog.dismiss();
                this.activity.startActivity(new Intent(this.activity, BankDetailsActivity.class));
                break;
        }
    }

    public WithdrawalClickListener(WithdrawalActivity withdrawalActivity, AlertDialog alertDialog, int i) {
        this.type = i;
        this.activity = withdrawalActivity;
        this.dialog = alertDialog;
    }
}
