/*
 * Forwards a click inside a Dialog to DpMotorGameActivity along with that dialog, so the host can
 * handle the open or close game-type choice.
 */
package com.miratix.mira777;

import android.app.Dialog;
import android.view.View;

public final class DpMotorDialogClickListener implements View.OnClickListener {
    public final int action;

    public final Dialog dialog;

    public final DpMotorGameActivity host;

    public DpMotorDialogClickListener(DpMotorGameActivity host,
                                      Dialog dialog, int action) {
        this.action = action;
        this.host = host;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only code 0 reaches onGameTypeOpenClicked after the switch; every other value calls
        // onGameTypeCloseClicked.
        switch (action) {
            default:
                host.onGameTypeCloseClicked(dialog, view);
                return;
            case 0:
                break;
        }
        host.onGameTypeOpenClicked(dialog, view);
    }
}
