/*
 * Each listener holds one action code fixed when it is built, so a single class can serve several
 * buttons of StarlineActivity; a click reads only that code to pick the activity method.
 */
package com.miratix.mira777;

import android.view.View;

/**
 * Routes one click to StarlineActivity: action 0 goes back, and every other code goes to the
 * action handler.
 */
public final class StarlineButtonClickListener implements View.OnClickListener {
    public final int action;
    public final StarlineActivity activity;

    public StarlineButtonClickListener(StarlineActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        switch (this.action) {
            case 0:
                this.activity.onBackClicked(view);
                break;
            // Any code other than 0, negative ones included, reaches onBidHistoryClicked.
            default:
                this.activity.onBidHistoryClicked(view);
                break;
        }
    }
}
