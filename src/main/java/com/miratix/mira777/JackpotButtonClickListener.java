/*
 * Forwards a click to one of JackpotActivity's two static dispatchers, chosen by the stored action
 * value.
 */
package com.miratix.mira777;

import android.view.View;

// Dispatches clicks to the JackpotActivity handler selected by the action index

public final class JackpotButtonClickListener implements View.OnClickListener {
    /**
     * Any action value other than 0 routes to the action-button handler, not only 1.
     */
    public final int action;
    /**
     * The activity whose static dispatchers receive the click; it is passed along as their first
     * argument.
     */
    public final JackpotActivity activity;

    public JackpotButtonClickListener(JackpotActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (action) {
            case 0:
                // Index 0 is the back control.
                JackpotActivity.dispatchBackClick(activity, v);
                return;
            default:
                // Every non-zero action ends here; for example, both 1 and 5 open bid history.
                JackpotActivity.dispatchBidHistoryClick(activity, v);
                return;
        }
    }
}
