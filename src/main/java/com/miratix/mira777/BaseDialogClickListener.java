/*
 * Dialog button listener that casts its BaseActivity and its target to the types the selector
 * names, then forwards the dialog and the button index.
 */
package com.miratix.mira777;

import android.content.DialogInterface;
import android.widget.EditText;

public final class BaseDialogClickListener implements DialogInterface.OnClickListener {

    public final BaseActivity activity;
    /**
     * Holds a BankAccount or an EditText depending on the selector; the type must match or the
     * cast fails.
     */
    public final Object target;
    public final int selector;

    public BaseDialogClickListener(BaseActivity activity, Object target, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // 0 confirms deleting a bank account, and any other value confirms a withdrawal using the
        // amount field.
        if (selector == 0) {
            BankDetailsActivity.onDeleteConfirmClick(
                (BankDetailsActivity) activity, (BankDetailsActivity.BankAccount) target, dialogInterface, which);
        } else {
            ((WalletActivity) activity).confirmWithdraw(
                (EditText) target, dialogInterface, which);
        }
    }
}
