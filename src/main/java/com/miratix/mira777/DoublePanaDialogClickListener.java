/*
 * Forwards a click inside a Dialog to DoublePanaGameActivity along with that dialog, so the host
 * can handle the open or close choice; the action code picks which one.
 */
package com.miratix.mira777;

import android.app.Dialog;
import android.view.View;

public final class DoublePanaDialogClickListener implements View.OnClickListener {
    public final int action;

    public final Dialog dialog;

    public final DoublePanaGameActivity host;

    public DoublePanaDialogClickListener(DoublePanaGameActivity host,
                                         Dialog dialog, int action) {
        this.action = action;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only code 0 reaches onOpenOptionSelected after the switch; every other value calls
        // onCloseOptionSelected.
        switch (action) {
            default:
                host.onCloseOptionSelected(dialog, view);
                return;
            case 0:
                break;
        }
        host.onOpenOptionSelected(dialog, view);
    }
}
