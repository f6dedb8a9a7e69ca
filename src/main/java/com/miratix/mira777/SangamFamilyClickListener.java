package com.miratix.mira777;

import android.view.View;

/**
 * Serves three buttons: 0 goes back, 1 adds a bet, and any other value submits.
 */
public final class SangamFamilyClickListener implements View.OnClickListener {

    public final SangamFamilyGameActivity activity;
    public final int selector;

    public SangamFamilyClickListener(SangamFamilyGameActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int i = selector;
        SangamFamilyGameActivity a = activity;
        if (i == 0) {
            a.onBackClick(view);
        } else if (i == 1) {
            a.onAddBetClick(view);
        } else {
            // Unknown selectors submit rather than fail.
            a.onSubmitClick(view);
        }
    }
}
