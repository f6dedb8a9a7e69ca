/*
 * Routes a click to one of the ChangeMPINActivity handlers, chosen by an integer fixed at
 * construction, so one listener class can serve several views. Indices 0 to 5 each map to their
 * own handler, and any other value goes to finishFromNav.
 */
package com.miratix.mira777;

import android.view.View;

// Dispatches clicks to the ChangeMPINActivity handler selected by the action index

public final class ChangeMPINClickListener implements View.OnClickListener {
    public final int action;
    public final ChangeMPINActivity activity;

    public ChangeMPINClickListener(ChangeMPINActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                activity.onChangeMpinClicked(v);
                return;
            case 1:
                activity.openFundsFromNav(v);
                return;
            case 2:
                activity.openBidsFromNav(v);
                return;
            case 3:
                activity.openPassbookFromNav(v);
                return;
            case 4:
                activity.openChatSupportFromNav(v);
                return;
            case 5:
                activity.finishFromBack(v);
                return;
            // Negative values and values above 5 also land here, so an index outside 0 to 5 closes
            // through finishFromNav instead of failing.
            default:
                activity.finishFromNav(v);
                return;
        }
    }
}
