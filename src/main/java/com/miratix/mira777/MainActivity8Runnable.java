package com.miratix.mira777;

/**
 * Runnable that calls a static helper of {@code MainActivity$8};
 * {@code kind} selects the helper.
 */
public final class MainActivity8Runnable implements Runnable {

    public final int kind;
    public final MainActivity$8 target;

    public MainActivity8Runnable(MainActivity$8 target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public void run() {
        // Kind 0 always calls showSessionExpiredSheet; any other value calls the if-hidden
        // variant.
        switch (kind) {
            case 0:
                MainActivity$8.showSessionExpiredSheet(target);
                return;
            default:
                MainActivity$8.showSessionExpiredSheetIfHidden(target);
                return;
        }
    }
}
