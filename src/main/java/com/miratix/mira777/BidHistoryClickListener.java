/*
 * Routes the back, filter, previous and next buttons of BidHistoryActivity to its static handlers
 * and passes the activity explicitly. Kind chooses the button: 0 to 2 are back, filter and
 * previous, and every other value is treated as next.
 */
package com.miratix.mira777;

import android.view.View;

/** @see BidHistoryActivity */
public final class BidHistoryClickListener implements View.OnClickListener {
    public final int kind;
    public final BidHistoryActivity activity;

    public BidHistoryClickListener(BidHistoryActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                BidHistoryActivity.handleBackClick(activity, v);
                break;
            case 1:
                BidHistoryActivity.handleFilterClick(activity, v);
                break;
            case 2:
                BidHistoryActivity.handlePrevClick(activity, v);
                break;
            default:
                BidHistoryActivity.handleNextClick(activity, v);
                break;
        }
    }
}
