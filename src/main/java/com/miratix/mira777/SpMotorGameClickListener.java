/*
 * Forwards a click to SpMotorGameActivity together with the dialog given at construction: action 0
 * calls the open-game-type handler and every other value calls the close handler, so the activity
 * acts on the same dialog from either button.
 */
package com.miratix.mira777;

import android.app.Dialog;
import android.view.View;

// Click listeners for game type dialog buttons

public final class SpMotorGameClickListener implements View.OnClickListener {
    public final int action;
    public final SpMotorGameActivity activity;
    public final Dialog dialog;

    public SpMotorGameClickListener(SpMotorGameActivity activity, Dialog dialog, int action) {
        this.action = action;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.onOpenGameTypeClicked(dialog, v);
                return;
            default:
                activity.onCloseGameTypeClicked(dialog, v);
                return;
        }
    }
}
