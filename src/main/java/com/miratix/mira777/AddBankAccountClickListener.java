package com.miratix.mira777;

import android.view.View;

/**
 * Handles clicks in AddBankAccountActivity. Action 0 goes back; any other value submits.
 */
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
        int action = this.action;
        AddBankAccountActivity addBankAccountActivity = this.host;
        switch (action) {
            default:
                AddBankAccountActivity.onAddAccountClick(addBankAccountActivity, view);
                return;
            case 0:
                break;
        }
        AddBankAccountActivity.onBackClick(addBankAccountActivity, view);
    }
}
