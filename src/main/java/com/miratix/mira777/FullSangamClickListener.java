/*
 * Routes the Full Sangam screen's button clicks to FullSangamGameActivity handlers, each of which
 * receives the clicked view.
 */
package com.miratix.mira777;

import android.view.View;

public final class FullSangamClickListener implements View.OnClickListener {

    public final FullSangamGameActivity activity;
    public final int selector;

    public FullSangamClickListener(FullSangamGameActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 is back and 1 adds a bet; any other value submits.
        if (selector == 0) {
            activity.onBackClick(view);
        } else if (selector == 1) {
            activity.onAddBetClick(view);
        } else {
            activity.onSubmitClick(view);
        }
    }
}
