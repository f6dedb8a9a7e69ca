/*
 * Runs one of eight deferred calls that each take a single argument, with the selector deciding
 * both the target's class and the argument's type. Unlike the other dispatchers here, this
 * constructor takes the selector first. Target and argument are cast inside run(), so a mismatched
 * pair throws ClassCastException when the runnable executes, not when it is built.
 */
package com.miratix.mira777;

import android.app.Dialog;
import android.view.View;

import java.io.File;

public final class ObjectDispatchRunnable implements Runnable {

    public final Object target;
    public final Object argument;
    public final int selector;

    public ObjectDispatchRunnable(int selector, Object target, Object argument) {
        this.selector = selector;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // 0, 1 and 3 pass a String to balance or wallet text updaters, 2 passes a Dialog, 4 and 5
        // adjust a View's inset or margin, 6 handles a downloaded File, and any other value
        // reports an Exception to SplashActivity.
        if (selector == 0) {
            ((WalletRefreshCallback) target).updateBalanceLabels((String) argument);
        } else if (selector == 1) {
            ((FundsActivityWalletCallback) target).updateWalletText((String) argument);
        } else if (selector == 2) {
            ((MainActivity) target).showDialogOnCategoryFailure((Dialog) argument);
        } else if (selector == 3) {
            ((WalletActivity) target).updateBalanceDisplay((String) argument);
        } else if (selector == 4) {
            ((BaseActivity) target).applyBottomInset((View) argument);
        } else if (selector == 5) {
            ((ForgotMPINActivity) target).applyTopMargin((View) argument);
        } else if (selector == 6) {
            ((SplashActivity) target).handleDownloadedFile((File) argument);
        } else {
            ((SplashActivity) target).handleDownloadError((Exception) argument);
        }
    }
}
