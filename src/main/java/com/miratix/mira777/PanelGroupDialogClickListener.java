/*
 * Forwards a click inside a Dialog to PanelGroupGameActivity along with that dialog, so the host
 * can handle the open or close choice.
 */
package com.miratix.mira777;

import android.app.Dialog;
import android.view.View;

public final class PanelGroupDialogClickListener implements View.OnClickListener {
    public final int action;

    public final Dialog dialog;

    public final PanelGroupGameActivity host;

    public PanelGroupDialogClickListener(PanelGroupGameActivity host,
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
