/*
 * Ties one Market to its StarlineMarketsAdapter so that a click on a view reports that market back
 * to the adapter.
 */
package com.miratix.mira777.adapters;

import android.view.View;

import com.miratix.mira777.models.Market;

// Custom Click Listener Class for StarlineMarketsAdapter
public final class StarlineMarketClickListener implements View.OnClickListener {
    public final int action;
    public final StarlineMarketsAdapter adapter;
    public final Market market;

    public StarlineMarketClickListener(StarlineMarketsAdapter adapter, Market market, int action) {
        this.action = action;
        this.adapter = adapter;
        this.market = market;
    }

    @Override
    public final void onClick(View view) {
        // Both branches call handleClick with the stored market, so any action value leads to the
        // same call.
        switch (action){
            case 0 -> adapter.handleClick(market);
            default -> adapter.handleClick(market);
        }
    }
}
