/*
 * Lets a session dialog in SinglePanaGameActivity report which choice was tapped. Kind 0 selects
 * the open session and any other kind selects the close session. The dialog is captured so the
 * handler receives it together with the clicked view.
 */
package com.miratix.mira777;

import android.app.Dialog;
import android.view.View;

/** @see SinglePanaGameActivity */
public final class SessionClickListener implements View.OnClickListener {
    public final int kind;
    public final SinglePanaGameActivity activity;
    public final Dialog dialog;

    public SessionClickListener(SinglePanaGameActivity activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                activity.selectOpenSession(dialog, v);
                break;
            default:
                activity.selectCloseSession(dialog, v);
                break;
        }
    }
}
