/*
 * Makes one of a bank account row's own buttons fire when another view is clicked, so several
 * views share that button's behaviour. The id given at construction picks which button is clicked.
 */
package com.miratix.mira777.adapters;

import android.view.View;

// Click listener shared by bank account row views; id selects the handler.
public final class BankAccountClickListener implements View.OnClickListener {
    public final int id;
    public final BankAccountsAdapter.BankAccountViewHolder holder;

    public BankAccountClickListener(BankAccountsAdapter.BankAccountViewHolder holder, int id) {
        this.id = id;
        this.holder = holder;
    }

    @Override
    public final void onClick(View view) {
        // Ids 0 and 1 map to fixed buttons. Any other id, including a negative one, falls through
        // to the radio button.
        switch (id) {
            case 0:
                holder.btnActiveNow.callOnClick();
                break;
            case 1:
                holder.btnDelete.callOnClick();
                break;
            default:
                holder.rbActive.callOnClick();
                break;
        }
    }
}
