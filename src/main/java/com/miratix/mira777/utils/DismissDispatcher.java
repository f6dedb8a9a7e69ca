package com.miratix.mira777.utils;

import android.content.DialogInterface;

/**
 * Routes one dismiss listener class by type to ChatSupportHelper resets.
 */
public final class DismissDispatcher implements DialogInterface.OnDismissListener {
    public final int type;

    public DismissDispatcher(int type) {
        this.type = type;
    }

    @Override
    public final void onDismiss(DialogInterface di) {
        // 0 resets on dismiss, 1 after a response, 2 after a failure. Any other value resets the
        // flag as well.
        switch (this.type) {
            case 0:
                ChatSupportHelper.sIsOpening = false;
                return;
            case 1:
                ChatSupportHelper.sIsOpening = false;
                return;
            case 2:
                ChatSupportHelper.sIsOpening = false;
                return;
            default:
                ChatSupportHelper.sIsOpening = false;
                return;
        }
    }
}
