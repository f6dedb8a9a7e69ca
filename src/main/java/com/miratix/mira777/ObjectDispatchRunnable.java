package com.miratix.mira777;

import android.app.Dialog;
import android.view.View;

import java.io.File;

/**
 * Runs one deferred call chosen by the selector. Target and argument are plain objects, cast per
 * branch.
 */
public final class ObjectDispatchRunnable implements Runnable {

    public final Object target;
    public final Object argument;
    public final int selector;

    /**
     * The selector comes first here, unlike ActivityDispatchRunnable, where it comes last.
     */
    public ObjectDispatchRunnable(int selector, Object target, Object argument) {
        this.selector = selector;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        int i = selector;
        Object a = argument;
        Object t = target;
        // Both casts must match the branch or run() throws ClassCastException. For example, 6
        // needs a File.
        if (i == 0) {
            ((WalletRefreshCallback) t).updateBalanceLabels((String) a);
        } else if (i == 1) {
            ((FundsActivityWalletCallback) t).updateWalletText((String) a);
        } else if (i == 2) {
            ((MainActivity) t).showDialogOnCategoryFailure((Dialog) a);
        } else if (i == 3) {
            ((WalletActivity) t).updateBalanceDisplay((String) a);
        } else if (i == 4) {
            ((BaseActivity) t).applyBottomInset((View) a);
        } else if (i == 5) {
            ((ForgotMPINActivity) t).applyTopMargin((View) a);
        } else if (i == 6) {
            ((SplashActivity) t).handleDownloadedFile((File) a);
        } else {
            // Every selector from 7 up, and any negative one, expects an Exception argument.
            ((SplashActivity) t).handleDownloadError((Exception) a);
        }
    }
}
