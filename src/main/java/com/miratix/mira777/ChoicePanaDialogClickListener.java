/*
 * Forwards a click to the activity along with the dialog it belongs to. Kind 0 goes to
 * onOpenSessionClick and every other value goes to onCloseSessionClick, so one class serves both
 * buttons of the dialog.
 */
package com.miratix.mira777;

import android.app.Dialog;
import android.view.View;

public final class ChoicePanaDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final Dialog dialog;
    public final ChoicePanaGameActivity activity;

    public ChoicePanaDialogClickListener(ChoicePanaGameActivity activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.onOpenSessionClick(this.dialog, view);
                break;
            default:
                this.activity.onCloseSessionClick(this.dialog, view);
                break;
        }
    }
}
