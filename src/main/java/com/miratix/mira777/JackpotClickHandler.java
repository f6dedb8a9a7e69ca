/*
 * Forwards market taps and swipe-to-refresh gestures to the wrapped JackpotFragment, so a single
 * object can be registered as both the adapter's click listener and the refresh listener.
 */
package com.miratix.mira777;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miratix.mira777.models.Market;

public final class JackpotClickHandler implements com.miratix.mira777.adapters.MarketsAdapter.OnMarketClickListener,
        SwipeRefreshLayout.OnRefreshListener {
    public final JackpotFragment fragment;

    public JackpotClickHandler(JackpotFragment jackpotFragment) {
        this.fragment = jackpotFragment;
    }

    @Override
    public final void onMarketClick(Market market) {
        this.fragment.openMarket(market);
    }

    @Override
    public final void onRefresh() {
        this.fragment.loadJackpotData();
    }
}
