package com.miratix.mira777;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miratix.mira777.models.Market;

/**
 * One object serves as both the market click listener and the refresh listener, forwarding each to
 * the matching method of the StarlineFragment.
 */
public final class StarlineFragmentListener implements com.miratix.mira777.adapters.MarketsAdapter.OnMarketClickListener, SwipeRefreshLayout.OnRefreshListener {

    public final StarlineFragment fragment;

    public StarlineFragmentListener(StarlineFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onMarketClick(Market market) {
        fragment.onMarketItemClicked(market);
    }

    @Override
    public void onRefresh() {
        fragment.onRefreshRequested();
    }
}
