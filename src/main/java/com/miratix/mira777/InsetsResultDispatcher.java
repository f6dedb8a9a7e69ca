/*
 * Routes two kinds of callback. Window insets go to ChatActivity.applyImePadding for kind 0,
 * ForgotMPINActivity.applyBottomPadding for 1, OTPActivity.applyBottomInsets for 2, and
 * PhoneNumberActivity.applyBottomInsets for any other value. An activity result is cast to Boolean
 * and passed to SplashActivity.handlePermissionResult whatever the kind.
 */
package com.miratix.mira777;

import android.view.View;

import androidx.activity.result.ActivityResultCallback;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

public final class InsetsResultDispatcher implements OnApplyWindowInsetsListener, ActivityResultCallback {
    public final int kind;

    public InsetsResultDispatcher(int kind) {
        this.kind = kind;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        if (kind == 0) {
            return ChatActivity.applyImePadding(view, windowInsetsCompat);
        }
        if (kind != 1) {
            return kind != 2 ? PhoneNumberActivity.applyBottomInsets(view, windowInsetsCompat) : OTPActivity.applyBottomInsets(view, windowInsetsCompat);
        }
        return ForgotMPINActivity.applyBottomPadding(view, windowInsetsCompat);
    }

    @Override
    public final void onActivityResult(Object result) {
        SplashActivity.handlePermissionResult((Boolean) result);
    }
}
