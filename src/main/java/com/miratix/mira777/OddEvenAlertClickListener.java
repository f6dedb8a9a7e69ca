package com.miratix.mira777;

import android.app.AlertDialog;
import android.view.View;

public final class OddEvenAlertClickListener implements View.OnClickListener {

    public final int index;
    public final OddEvenGameActivity activity;
    public final AlertDialog dialog;

    public OddEvenAlertClickListener(OddEvenGameActivity oddEvenGameActivity, AlertDialog alertDialog, int i) {
        this.index = i;
        this.activity = oddEvenGameActivity;
        this.dialog = alertDialog;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        AlertDialog alertDialog = this.dialog;
        OddEvenGameActivity oddEvenGameActivity = this.activity;
        // Index 0 confirms the submission. Any other value handles OK on the success dialog. Both
        // use the framework AlertDialog, not the appcompat one.
        if (i == 0) {
            OddEvenGameActivity.onConfirmSubmitClick(oddEvenGameActivity, alertDialog, view);
        } else {
            OddEvenGameActivity.onSuccessOkClick(oddEvenGameActivity, alertDialog, view);
        }
    }
}
