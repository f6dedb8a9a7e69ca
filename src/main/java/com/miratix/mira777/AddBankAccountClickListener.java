/*
 * Routes clicks from AddBankAccountActivity views to one of its two static click handlers, picking
 * the handler by the action code fixed at construction.
 */
package com.miratix.mira777;

import android.view.View;

public final class AddBankAccountClickListener implements View.OnClickListener {
    public final int action;

    public final AddBankAccountActivity host;

    public AddBankAccountClickListener(AddBankAccountActivity host,
                                       int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 breaks out to onBackClick; every other value, negatives included, goes to
        // onAddAccountClick.
        switch (action) {
            default:
                AddBankAccountActivity.onAddAccountClick(host, view);
                return;
            case 0:
                break;
        }
        AddBankAccountActivity.onBackClick(host, view);
    }
}
