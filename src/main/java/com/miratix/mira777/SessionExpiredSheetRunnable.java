/*
 * Lets a Handler post or any other runner show MainActivity's session-expired sheet later. The
 * target and the kind are fixed when the object is built and exposed as public final fields. run
 * reads nothing else, so the same instance can be run more than once.
 */
package com.miratix.mira777;

/**
 * Runnable that shows MainActivity's session-expired sheet;
 * {@code kind} selects the variant.
 */
public final class SessionExpiredSheetRunnable implements Runnable {

    public final int kind;
    public final MainActivity target;

    public SessionExpiredSheetRunnable(MainActivity target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Kind 0 always calls showSessionExpiredSheet; any other value calls the if-hidden
        // variant.
        switch (kind) {
            case 0:
                target.showSessionExpiredSheet();
                return;
            default:
                target.showSessionExpiredSheetIfHidden();
                return;
        }
    }
}
