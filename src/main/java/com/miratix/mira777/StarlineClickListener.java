/*
 * One instance can be registered both as the markets adapter's click listener and as the
 * swipe-refresh listener; it keeps only the activity reference and does no work itself, so all
 * handling lives in StarlineActivity.
 */
package com.miratix.mira777;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miratix.mira777.adapters.StarlineMarketsAdapter;
import com.miratix.mira777.models.Market;

/**
 * Forwards swipe-refresh and market taps to the StarlineActivity handlers of the stored activity.
 */
public final class StarlineClickListener implements StarlineMarketsAdapter.OnMarketClickListener,
        SwipeRefreshLayout.OnRefreshListener {
    public final StarlineActivity activity;

    public StarlineClickListener(StarlineActivity starlineActivity) {
        this.activity = starlineActivity;
    }

    @Override
    public final void onRefresh() {
        this.activity.onSwipeRefresh();
    }

    @Override
    public final void onMarketClick(Market market) {
        this.activity.onMarketClicked(market);
    }
}
