/*
 * Routes clicks on the registration screen to RegisterActivity by selector.
 */
package com.miratix.mira777;

import android.view.View;

public final class RegisterClickListener implements View.OnClickListener {

    public final RegisterActivity activity;
    public final int selector;

    public RegisterClickListener(RegisterActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 tries to register and ignores the view, and any other value passes the view to the
        // phone-number handler.
        if (selector == 0) {
            activity.attemptRegister();
        } else {
            activity.openPhoneNumberClick(view);
        }
    }
}
