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
            case 3: a.startActivity(new Intent(a, WithdrawalActivity.class).putExtra("tab", "withdraw")); break;
            case 4: a.startActivity(new Intent(a, BankDetailsActivity.class)); break;
            case 5: a.startActivity(new Intent(a, DepositHistoryActivity.class).putExtra("tab", "deposit_history")); break;
            case 6: a.startActivity(new Intent(a, WithdrawalHistoryActivity.class).putExtra("tab", "withdraw_history")); break;
            case 7: a.startActivity(new Intent(a, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)); break;
            case 8: a.startActivity(new Intent(a, BetsActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)); break;
            // Selector 9 opens the passbook, as does any value outside 0 to 8, negatives included.
            default: a.startActivity(new Intent(a, PassbookActivity.class).addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)); break;
        }
    }
}
