/*
 * Click listener shared by two dialogs, routed by a type code. WelcomePopupHelper uses 0 for its
 * close icon and 1 for its OK button. SessionExpiredHelper uses 2.
 */
package com.miratix.mira777.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.View;

public final class DialogClickListener implements View.OnClickListener {
    public final int type;
    public final Dialog dialog;
    public final Context context;

    public DialogClickListener(Dialog dialog, Context context, int type) {
        this.type = type;
        this.dialog = dialog;
        this.context = context;
    }

    @Override
    public final void onClick(View v) {
        switch (type) {
            case 0:
                WelcomePopupHelper.onCloseClick(dialog, context, v);
                return;
            case 1:
                WelcomePopupHelper.onOkClick(dialog, context, v);
                return;
            // The default branch casts context to Activity, so a listener built with a plain
            // Context and a type other than 0 or 1 throws ClassCastException on click.
            default:
                SessionExpiredHelper.onCloseClick(dialog, (Activity) context, v);
                return;
        }
    }
}
