/*
 * Runs one of two resume-time actions on an App.ForegroundTracker.
 */
package com.miratix.mira777;

public final class ForegroundTrackerRunnable implements Runnable {

    public final App.ForegroundTracker tracker;
    public final int selector;

    public ForegroundTrackerRunnable(App.ForegroundTracker tracker, int selector) {
        this.selector = selector;
        this.tracker = tracker;
    }

    @Override
    public final void run() {
        // 0 checks for an app update, and any other selector dismisses the no-internet notice.
        if (selector == 0) {
            tracker.checkAppUpdateForResume();
        } else {
            tracker.dismissNoInternetForResume();
        }
    }
}
