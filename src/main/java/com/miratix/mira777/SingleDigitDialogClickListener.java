/*
 * Handles the session picker dialog options on the Single Digit screen and gives the activity both
 * the dialog and the clicked view.
 */
package com.miratix.mira777;

import android.app.Dialog;
import android.view.View;

public final class SingleDigitDialogClickListener implements View.OnClickListener {

    public final SingleDigitGameActivity activity;
    public final Dialog dialog;
    public final int selector;

    public SingleDigitDialogClickListener(SingleDigitGameActivity activity, Dialog dialog, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // 0 picks the open session, and any other value picks the close session.
        if (selector == 0) {
            activity.selectOpenSession(dialog, view);
        } else {
            activity.selectCloseSession(dialog, view);
        }
    }
}
