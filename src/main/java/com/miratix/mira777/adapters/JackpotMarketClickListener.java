/*
 * Forwards a click on a jackpot market item to its adapter, passing the market captured at
 * construction and the clicked view. Id 0 goes to the play-button handler and every other id to
 * the layout handler.
 */
package com.miratix.mira777.adapters;

import android.view.View;

import com.miratix.mira777.models.Market;

// Click listener for jackpot market items; id selects the handler.
public final class JackpotMarketClickListener implements View.OnClickListener {
    public final int id;
    public final JackpotMarketsAdapter adapter;
    public final Market market;

    public JackpotMarketClickListener(JackpotMarketsAdapter adapter, Market market, int id) {
        this.id = id;
        this.adapter = adapter;
        this.market = market;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                adapter.handlePlayButtonClick(market, view);
                break;
            default:
                adapter.handleLayoutClick(market, view);
                break;
        }
    }
}
