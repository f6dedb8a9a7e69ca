/*
 * Click listener that picks its exit action from a type code fixed at construction.
 */
package com.miratix.mira777.utils;

import android.app.Activity;
import android.view.View;

public final class ClickDispatcher implements View.OnClickListener {
    public final int type;
    public final Activity activity;

    public ClickDispatcher(Activity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // Type 0 finishes every activity directly. Type 1, which NoInternetHelper uses, dismisses
        // that dialog first. Any other value, including the 2 that UserBlockedHelper uses, clears
        // the session keys before exiting.
        switch (type) {
            case 0:
                activity.finishAffinity();
                return;
            case 1:
                NoInternetHelper.onCloseAppClick(activity, v);
                return;
            default:
                UserBlockedHelper.onExitClick(activity, v);
                return;
        }
    }
}
