package com.miratix.mira777;

import android.view.View;

public final class WithdrawalButtonClickListener implements View.OnClickListener {

    public final int index;
    public final WithdrawalActivity activity;

    public WithdrawalButtonClickListener(WithdrawalActivity withdrawalActivity, int i) {
        this.index = i;
        this.activity = withdrawalActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        WithdrawalActivity withdrawalActivity = this.activity;
        // Index 0 goes back. Every other value submits, so an unexpected index triggers a submit.
        if (i == 0) {
            withdrawalActivity.handleBackClick(view);
        } else {
            withdrawalActivity.handleSubmitClick(view);
        }
    }
}
