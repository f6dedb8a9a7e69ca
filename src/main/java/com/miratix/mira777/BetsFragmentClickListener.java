/*
 * Dispatches six buttons of BetsFragment to its bid-history and result handlers, with one instance
 * per button and kind fixed at construction. Cases 0 to 2 go to bid handlers, and cases 3, 4 and
 * the default go to result handlers. Any kind outside 0 to 4 therefore reaches the jackpot result
 * handler.
 */
package com.miratix.mira777;

import android.view.View;

/** @see BetsFragment */
public final class BetsFragmentClickListener implements View.OnClickListener {
    public final int kind;
    public final BetsFragment fragment;

    public BetsFragmentClickListener(BetsFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                fragment.handleGameBidClick(v);
                break;
            case 1:
                fragment.handleStarlineBidClick(v);
                break;
            case 2:
                fragment.handleJackpotBidClick(v);
                break;
            case 3:
                fragment.handleGameResultClick(v);
                break;
            case 4:
                fragment.handleStarlineResultClick(v);
                break;
            default:
                fragment.handleJackpotResultClick(v);
                break;
        }
    }
}
