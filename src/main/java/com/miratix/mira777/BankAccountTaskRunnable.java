/*
 * Runs one of three static callbacks on the given AddBankAccountActivity$3 when executed, choosing
 * the callback by the action code set at construction.
 */
package com.miratix.mira777;

public final class BankAccountTaskRunnable implements Runnable {
    public final int action;

    public final AddBankAccountActivity$3 host;

    public BankAccountTaskRunnable(AddBankAccountActivity$3 host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void run() {
        // Code 1 calls invokeInvalidIfsc, code 0 breaks to invokeVerifyFailed after the switch,
        // and any other value calls invokeOfflineStatus.
        switch (this.action) {
            default:
                AddBankAccountActivity$3.invokeOfflineStatus(this.host);
                return;
            case 1:
                AddBankAccountActivity$3.invokeInvalidIfsc(this.host);
                return;
            case 0:
                break;
        }
        AddBankAccountActivity$3.invokeVerifyFailed(this.host);
    }
}
