package com.miratix.mira777;

import android.view.View;

/**
 * Shared click listener for MPINLoginActivity's simple click sites, routed by an integer.
 *
 *   0      bridgeBiometricIconClick
 *   1      bridgeBiometricClick
 *   2      bridgeLoginClick
 *   other  bridgeForgotMpinClick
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
            case 0: MPINLoginActivity.bridgeBiometricIconClick(activity, view); break;
            case 1: MPINLoginActivity.bridgeBiometricClick(activity, view); break;
            case 2: MPINLoginActivity.bridgeLoginClick(activity, view); break;
            default: MPINLoginActivity.bridgeForgotMpinClick(activity, view); break;
        }
    }
}
