/*
 * Routes clicks from PanelGroupGameActivity's controls to one of four host methods, chosen by the
 * action code stored when the listener is created.
 */
package com.miratix.mira777;

import android.view.View;

public final class PanelGroupClickListener implements View.OnClickListener {
    public final int action;

    public final PanelGroupGameActivity host;

    public PanelGroupClickListener(PanelGroupGameActivity host,
                                   int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 shows the game-type dialog, 1 goes back, and 2 breaks to addBetGroup; any other
        // value, negatives included, shows the confirm sheet.
        switch (action) {
            default:
                host.showConfirmSheet();
                return;
            case 0:
                host.showGameTypeDialog();
                return;
            case 1:
                host.onBackPressed();
                return;
            case 2:
                break;
        }
        host.addBetGroup();
    }
}
