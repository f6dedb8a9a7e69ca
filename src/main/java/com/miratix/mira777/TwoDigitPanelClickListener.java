/*
 * Routes a dialog click to the open-option or close-option handler of TwoDigitPanelGameActivity,
 * passing on the dialog it was built with and the clicked view; the mode fixed at construction
 * picks the handler.
 */
package com.miratix.mira777;

import android.app.Dialog;
import android.view.View;

/**
 * Dialog click listener for {@link TwoDigitPanelGameActivity}; {@code mode} selects the handler.
 */
public final class TwoDigitPanelClickListener implements View.OnClickListener {

    public final int mode;
    public final TwoDigitPanelGameActivity activity;
    public final Dialog dialog;

    public TwoDigitPanelClickListener(TwoDigitPanelGameActivity activity, Dialog dialog, int mode) {
        this.mode = mode;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        // Only mode 0 selects the open option; every other value, not just 1, selects close.
        switch (mode) {
            case 0:
                activity.onOpenOptionClick(dialog, v);
                return;
            default:
                activity.onCloseOptionClick(dialog, v);
        }
    }
}
