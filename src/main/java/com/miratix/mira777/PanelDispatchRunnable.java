/*
 * Calls hideHeaderIfEmpty on the activity it holds, casting by kind. Kind 0 expects a
 * TwoDigitPanelGameActivity and any other value a TriplePanaGameActivity, so a mismatched pair
 * throws ClassCastException when run.
 */
package com.miratix.mira777;

public final class PanelDispatchRunnable implements Runnable {
    public final int kind;
    public final BaseActivity activity;

    public PanelDispatchRunnable(BaseActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ((TwoDigitPanelGameActivity) this.activity).hideHeaderIfEmpty();
                break;
            default:
                ((TriplePanaGameActivity) this.activity).hideHeaderIfEmpty();
                break;
        }
    }
}
