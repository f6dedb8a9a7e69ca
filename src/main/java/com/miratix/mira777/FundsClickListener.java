/*
 * One listener class covers every button on the Funds screen, and the selector chosen at
 * construction decides which of ten actions a click runs.
 */
package com.miratix.mira777;

import android.content.Intent;
import android.view.View;

public final class FundsClickListener implements View.OnClickListener {

    public final FundsActivity activity;
    public final int selector;

    public FundsClickListener(FundsActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0: activity.onBackPressed(); break;
            case 1: activity.openChatSupport(); break;
            // Cases 2 and 4 start AddFundActivity and BankDetailsActivity directly with an
            // explicit Intent instead of through a FundsActivity method.
            case 2: activity.startActivity(new Intent(activity, AddFundActivity.class)); break;
            case 3: activity.openWithdrawal(view); break;
            case 4: activity.startActivity(new Intent(activity, BankDetailsActivity.class)); break;
            case 5: activity.openDepositHistory(view); break;
            case 6: activity.openWithdrawHistory(view); break;
            case 7: activity.openHome(view); break;
            case 8: activity.openBets(view); break;
            // Selector 9, and any value beyond the listed cases, opens the passbook.
            default: activity.openPassbook(view); break;
        }
    }
}
