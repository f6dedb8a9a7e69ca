package com.miratix.mira777;

import android.view.View;

/** @see BetsFragment */
public final class BetsFragmentClickListener implements View.OnClickListener {
    /**
     * 0 to 2 open the game, starline and jackpot bid views. 3 to 5 open the matching result views.
     */
    public final int kind;
    public final BetsFragment fragment;

    public BetsFragmentClickListener(BetsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        BetsFragment fragment = this.fragment;
        // Values of 5 and above, and negative values, all reach the jackpot result handler.
        switch (kind) {
            case 0:
                BetsFragment.onGameBidClick(fragment, v);
                break;
            case 1:
                BetsFragment.onStarlineBidClick(fragment, v);
                break;
            case 2:
                BetsFragment.onJackpotBidClick(fragment, v);
                break;
            case 3:
                BetsFragment.onGameResultClick(fragment, v);
                break;
            case 4:
                BetsFragment.onStarlineResultClick(fragment, v);
                break;
            default:
                BetsFragment.onJackpotResultClick(fragment, v);
                break;
        }
    }
}
