/*
 * Runnable that calls AppUpdateHelper.showCorruptDownloadToast and does nothing else.
 */
package com.miratix.mira777.utils;

public final class AppUpdateRunner implements Runnable {
    @Override
    public final void run() {
        AppUpdateHelper.showCorruptDownloadToast();
    }
}
