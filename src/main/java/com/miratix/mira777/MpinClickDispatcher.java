package com.miratix.mira777;

import android.view.View;

/**
 * Shared click listener for MPINLoginActivity's simple click sites, routed by an integer.
 *
 *   0      checkOldAppBeforeBiometric (biometric icon)
 *   1      checkOldAppBeforeBiometric (biometric)
 *   2      loginWithMpin
 *   other  forgotMpin
 */
public final class MpinClickDispatcher implements View.OnClickListener {

    public final int type;
    public final MPINLoginActivity activity;

    public MpinClickDispatcher(MPINLoginActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Any type other than 0, 1 or 2 opens the forgot-MPIN flow, so an unknown tag lands there
        // without error.
        switch (type) {
            case 0: activity.checkOldAppBeforeBiometric(); break;
            case 1: activity.checkOldAppBeforeBiometric(); break;
            case 2: activity.loginWithMpin(); break;
            default: activity.forgotMpin(); break;
        }
    }
}
