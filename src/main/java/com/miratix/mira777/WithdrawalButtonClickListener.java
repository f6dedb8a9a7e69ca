/*
 * Binds one WithdrawalActivity to a fixed index that decides, on each click, whether the back or
 * the submit handler runs.
 */
package com.miratix.mira777;

import android.view.View;

public final class WithdrawalButtonClickListener implements View.OnClickListener {

    public final int index;
    public final WithdrawalActivity activity;

    /**
     * The activity comes first and the index second, the reverse of the order the fields are
     * declared in.
     */
    public WithdrawalButtonClickListener(WithdrawalActivity withdrawalActivity, int index) {
        this.index = index;
        this.activity = withdrawalActivity;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 goes back. Every other value submits, so an unexpected index triggers a submit.
        if (this.index == 0) {
            this.activity.handleBackClick(view);
        } else {
            this.activity.handleSubmitClick(view);
        }
    }
}
