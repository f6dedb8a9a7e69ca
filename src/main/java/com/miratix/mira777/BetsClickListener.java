package com.miratix.mira777;

import android.view.View;

/** @see BetsActivity */
public final class BetsClickListener implements View.OnClickListener {
    /**
     * 0 to 9 map to back, support, the game, starline and jackpot bid histories, the three
     * matching result histories, home and passbook.
     */
    public final int kind;
    public final BetsActivity activity;

    public BetsClickListener(BetsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        BetsActivity activity = this.activity;
        // Any value above 9, or any negative value, falls to the default and opens funds, so a new
        // entry needs its own case before the default.
        switch (kind) {
            case 0:
                BetsActivity.onBackClick(activity, v);
                break;
            case 1:
                BetsActivity.onSupportClick(activity, v);
                break;
            case 2:
                BetsActivity.onGameBidHistoryClick(activity, v);
                break;
            case 3:
                BetsActivity.onStarlineBidHistoryClick(activity, v);
                break;
            case 4:
                BetsActivity.onJackpotBidHistoryClick(activity, v);
                break;
            case 5:
                BetsActivity.onGameResultHistoryClick(activity, v);
                break;
            case 6:
                BetsActivity.onStarlineResultHistoryClick(activity, v);
                break;
            case 7:
                BetsActivity.onJackpotResultHistoryClick(activity, v);
                break;
            case 8:
                BetsActivity.onHomeClick(activity, v);
                break;
            case 9:
                BetsActivity.onPassbookClick(activity, v);
                break;
            default:
                BetsActivity.onFundsClick(activity, v);
                break;
        }
    }
}
