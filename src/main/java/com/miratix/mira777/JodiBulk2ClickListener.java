/*
 * Forwards a click to a JodiBulk2GameActivity handler chosen by the action code given at
 * construction: 0 goes back and 1 adds a bid.
 */
package com.miratix.mira777;

import android.view.View;

/**
 * Package: com.miratix.mira777
 * <p>
 * Class: JodiBulk2ClickListener
 */
public final class JodiBulk2ClickListener implements View.OnClickListener {

    public final int action;
    public final JodiBulk2GameActivity activity;

    public JodiBulk2ClickListener(JodiBulk2GameActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Every code other than 0 and 1, including negative ones, runs the confirm handler.
        switch (action) {
            case 0 :
                activity.onBackClick(view);
                break;
            case 1 :
                activity.onAddBidClick(view);
                break;
            default:
                activity.onConfirmClick(view);
        }
		return;
    }
}
