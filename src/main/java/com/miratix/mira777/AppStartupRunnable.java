/*
 * Defers one of two connectivity actions on an App$1 owner, chosen by the selector.
 */
package com.miratix.mira777;

public final class AppStartupRunnable implements Runnable {

    public final App$1 owner;
    public final int selector;

    public AppStartupRunnable(App$1 owner, int selector) {
        this.selector = selector;
        this.owner = owner;
    }

    @Override
    public final void run() {
        // 0 calls showNoInternetIfNeeded, and any other value calls dismissNoInternetIfConnected.
        if (selector == 0) {
            App$1.showNoInternetIfNeeded(owner);
        } else {
            App$1.dismissNoInternetIfConnected(owner);
        }
    }
}
