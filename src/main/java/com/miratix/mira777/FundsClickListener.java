package com.miratix.mira777;

import android.content.Intent;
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
            case 0: a.onBackPressed(); break;
            case 1: a.openChatSupport(); break;
            case 2: a.startActivity(new Intent(a, AddFundActivity.class)); break;
            case 3: a.openWithdrawal(view); break;
            case 4: a.startActivity(new Intent(a, BankDetailsActivity.class)); break;
            case 5: a.openDepositHistory(view); break;
            case 6: a.openWithdrawHistory(view); break;
            case 7: a.openHome(view); break;
            case 8: a.openBets(view); break;
            // Selector 9 opens the passbook, as does any value outside 0 to 8, negatives included.
            default: a.openPassbook(view); break;
        }
    }
}
