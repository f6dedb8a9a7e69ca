/*
 * Carries a numeric result from a Retrofit callback into a deferred run and hands it to the static
 * handler of the matching callback class.
 */
package com.miratix.mira777;

import retrofit2.Callback;

public final class CallbackResultRunnable implements Runnable {

    public final Callback callback;
    /**
     * Amount passed unchanged to whichever handler the selector picks.
     */
    public final double value;
    public final int selector;

    public CallbackResultRunnable(Callback callback, double value, int selector) {
        this.selector = selector;
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final void run() {
        int i = selector;
        double v = value;
        Callback c = callback;
        // 0 targets AddFundActivity$4$1, 1 targets WalletActivity$4$1 and any other value targets
        // WithdrawalActivity$3; the callback must be of that class.
        if (i == 0) {
            AddFundActivity$4$1.runSuccessAction((AddFundActivity$4$1) c, v);
        } else if (i == 1) {
            WalletActivity$4$1.handlePaymentAmount((WalletActivity$4$1) c, v);
        } else {
            WithdrawalActivity$3.runSuccessUpdate((WithdrawalActivity$3) c, v);
        }
    }
}
