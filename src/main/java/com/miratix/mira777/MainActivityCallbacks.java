package com.miratix.mira777;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.miratix.mira777.adapters.MarketsAdapter;
import com.miratix.mira777.models.Market;

/**
 * Forwards refresh, market click and task completion callbacks to {@code MainActivity}.
 */
public final class MainActivityCallbacks
        implements SwipeRefreshLayout.OnRefreshListener,
        MarketsAdapter.OnMarketClickListener,
        OnCompleteListener {

    /**
     * One instance acts as the swipe-refresh, market-click and task-completion listener; each
     * callback only calls the matching method of the stored activity.
     */
    public final MainActivity activity;

    public MainActivityCallbacks(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh() {
        activity.onSwipeRefresh();
    }

    @Override
    public void onMarketClick(Market market) {
        activity.dispatchMarketClick(market);
    }

    @Override
    public void onComplete(Task task) {
        activity.onFcmTokenComplete(task);
    }
}
