/*
 * Routes clicks on the add-fund screen to one of two AddFundActivity actions, chosen by the stored
 * selector.
 */
package com.miratix.mira777;

import android.view.View;

public final class AddFundClickListener implements View.OnClickListener {

    public final AddFundActivity activity;
    public final int selector;

    public AddFundClickListener(AddFundActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 goes back, and any other value starts payment; the clicked view is not used.
        if (selector == 0) {
            activity.onBackPressed();
        } else {
            activity.proceedToPay();
        }
    }
}
