package com.miratix.mira777;

import android.view.View;

/**
 * Routes one click to StarlineActivity: action 0 goes back, and every other code goes to the
 * action handler.
 */
public final class StarlineButtonClickListener implements View.OnClickListener {
    public final /* synthetic */ int action;
    public final StarlineActivity activity;

    public /* synthetic */ StarlineButtonClickListener(StarlineActivity activity, int i) {
        this.action = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View view) {
        int i = this.action;
        StarlineActivity starlineActivity = this.activity;
        switch (i) {
            case 0:
                starlineActivity.onBackClicked(view);
                break;
            default:
                starlineActivity.onBidHistoryClicked(view);
                break;
        }
    }
}
