/*
 * Dispatches clicks from WithdrawalHistoryActivity's back arrow and page buttons to its static
 * handlers. The activity creates it with 0 for back, 1 for previous and 2 for next.
 */
package com.miratix.mira777;

import android.view.View;

public final class WithdrawalHistoryClickListener implements View.OnClickListener {
    public final int action;

    public final WithdrawalHistoryActivity host;

    public WithdrawalHistoryClickListener(
            WithdrawalHistoryActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 breaks to closeFromClick; 2, or any other unlisted value, goes to goToNextPage.
        switch (action) {
            default:
                WithdrawalHistoryActivity.goToNextPage(host, view);
                return;
            case 1:
                WithdrawalHistoryActivity.goToPreviousPage(host, view);
                return;
            case 0:
                break;
        }
        WithdrawalHistoryActivity.closeFromClick(host, view);
    }
}
