/*
 * Forwards a click to the stored MarketsAdapter.MarketViewHolder, handing the clicked view to one
 * of its two handlers.
 */
package com.miratix.mira777.adapters;

import android.view.View;

// Custom Click Listener Class for MarketViewHolder
public final class MarketViewHolderClickListener implements View.OnClickListener {
    public final int action;
    public final MarketsAdapter.MarketViewHolder viewHolder;

    public MarketViewHolderClickListener(MarketsAdapter.MarketViewHolder viewHolder, int action) {
        this.action = action;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Action 0 goes to onCircularClick; every other value, negative ones included, falls
        // through to onInfoClick.
        switch (action){
            case 0 -> viewHolder.onCircularClick(view);
            default -> viewHolder.onInfoClick(view);
        }
    }
}
