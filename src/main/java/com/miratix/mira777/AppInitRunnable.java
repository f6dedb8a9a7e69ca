/*
 * Calls App$1.dismissNoInternet() each time it runs and holds no state.
 */
package com.miratix.mira777;

public final class AppInitRunnable implements Runnable {
    @Override
    public final void run() {
        App$1.dismissNoInternet();
    }
}
