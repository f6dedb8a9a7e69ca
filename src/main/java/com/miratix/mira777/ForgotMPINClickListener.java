/*
 * Sends clicks on the forgot-MPIN screen to ForgotMPINActivity and passes the clicked view along.
 */
package com.miratix.mira777;

import android.view.View;

public final class ForgotMPINClickListener implements View.OnClickListener {

    public final ForgotMPINActivity activity;
    public final int selector;

    public ForgotMPINClickListener(ForgotMPINActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Selector 0 verifies and every other value resends, so one listener class serves both
        // buttons.
        if (selector == 0) {
            activity.onVerifyClicked(view);
        } else {
            activity.onResendClicked(view);
        }
    }
}
