/*
 * A Runnable that calls one of two SplashActivity steps: selector 0 runs the startup step, and any
 * other value runs the deferred step.
 */
package com.miratix.mira777;

public final class SplashRunnable implements Runnable {
    public final int selector;
    public final SplashActivity activity;

    public SplashRunnable(SplashActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.selector) {
            case 0:
                this.activity.runStartupStep();
                return;
            default:
                this.activity.runDeferredStep();
                return;
        }
    }
}
