/*
 * Routes clicks on the Sangam Family screen to SangamFamilyGameActivity handlers that take the
 * clicked view.
 */
package com.miratix.mira777;

import android.view.View;

public final class SangamFamilyClickListener implements View.OnClickListener {

    public final SangamFamilyGameActivity activity;
    public final int selector;

    public SangamFamilyClickListener(SangamFamilyGameActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 is back and 1 adds a bet; any other selector submits.
        if (selector == 0) {
            activity.onBackClick(view);
        } else if (selector == 1) {
            activity.onAddBetClick(view);
        } else {
            activity.onSubmitClick(view);
        }
    }
}
