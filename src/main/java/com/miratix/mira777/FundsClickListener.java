package com.miratix.mira777;

import android.view.View;

/**
 * A single listener type for ten Funds screen controls, indexed 0 to 9 by the selector.
 */
public final class FundsClickListener implements View.OnClickListener {

    public final FundsActivity activity;
    public final int selector;

    public FundsClickListener(FundsActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.selector;
        FundsActivity a = this.activity;
        switch (i) {
            case 0: FundsActivity.goBack(a, view); break;
            case 1: FundsActivity.launchChatSupport(a, view); break;
            case 2: FundsActivity.openAddFund(a, view); break;
            case 3: FundsActivity.openWithdrawal(a, view); break;
            case 4: FundsActivity.openBankDetails(a, view); break;
            case 5: FundsActivity.openDepositHistory(a, view); break;
            case 6: FundsActivity.openWithdrawHistory(a, view); break;
            case 7: FundsActivity.openHome(a, view); break;
            case 8: FundsActivity.openBets(a, view); break;
            // Selector 9 opens the passbook, as does any value outside 0 to 8, negatives included.
            default: FundsActivity.openPassbook(a, view); break;
        }
    }
}
