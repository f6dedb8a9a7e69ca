/*
 * Routes a click to OTPActivity: a type of 0 calls verifyOtp, and any other type value calls
 * resendOtp, so this one listener class serves both buttons.
 */
package com.miratix.mira777;

import android.view.View;

public final class OtpClickListener implements View.OnClickListener {
    public final int type;
    public final OTPActivity activity;

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                this.activity.verifyOtp();
                break;
            default:
                this.activity.resendOtp();
                break;
        }
    }

    public OtpClickListener(OTPActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }
}
