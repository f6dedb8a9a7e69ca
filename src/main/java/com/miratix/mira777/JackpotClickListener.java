package com.miratix.mira777;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miratix.mira777.adapters.JackpotMarketsAdapter;
import com.miratix.mira777.models.Market;

/** @see JackpotActivity */
public final class JackpotClickListener implements SwipeRefreshLayout.OnRefreshListener, JackpotMarketsAdapter.OnMarketClickListener {
    /**
     * One object serves both pull-to-refresh and market taps. A refresh reloads through
     * loadJackpotData, and a tap passes the market as given.
     */
    public final JackpotActivity activity;

    public JackpotClickListener(JackpotActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onMarketClick(Market market) {
        JackpotActivity.dispatchMarketClick(activity, market);
    }

    @Override
    public final void onRefresh() {
        JackpotActivity.dispatchRefresh(activity);
    }
}
