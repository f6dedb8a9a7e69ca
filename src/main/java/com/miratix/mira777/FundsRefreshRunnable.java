/*
 * Deferred retry of the category fetch on a FundsActivity$3 callback.
 */
package com.miratix.mira777;

public final class FundsRefreshRunnable implements Runnable {

    public final FundsActivity$3 activity;
    public final int selector;

    public FundsRefreshRunnable(FundsActivity$3 activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // 0 is the retry taken after a failure, and any other value runs the plain retry.
        if (selector == 0) {
            FundsActivity$3.retryFetchCategoriesOnFailure(activity);
        } else {
            FundsActivity$3.retryFetchCategories(activity);
        }
    }
}
