/*
 * Forwards clicks on the bank details screen to static BankDetailsActivity handlers, passing both
 * the activity and the clicked view.
 */
package com.miratix.mira777;

import android.view.View;

public final class BankDetailsClickListener implements View.OnClickListener {

    public final BankDetailsActivity activity;
    public final int selector;

    public BankDetailsClickListener(BankDetailsActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 handles back, and every other value opens the add-new-bank flow.
        if (selector == 0) {
            BankDetailsActivity.onBackClick(activity, view);
        } else {
            BankDetailsActivity.onAddNewBankClick(activity, view);
        }
    }
}
