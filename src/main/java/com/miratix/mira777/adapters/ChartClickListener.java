/*
 * Forwards a click to the chart adapter together with the chart captured at construction. Id 0
 * calls the adapter's long-click handler from this plain click listener, and any other id calls
 * its click handler.
 */
package com.miratix.mira777.adapters;

import android.view.View;

import com.miratix.mira777.models.MarketChart;

// Click listener for chart items; id selects the handler.
public final class ChartClickListener implements View.OnClickListener {
    public final int id;
    public final ChartsAdapter adapter;
    public final MarketChart chart;

    public ChartClickListener(ChartsAdapter adapter, MarketChart chart, int id) {
        this.id = id;
        this.adapter = adapter;
        this.chart = chart;
    }

    @Override
    public final void onClick(View view) {
        switch (id) {
            case 0:
                adapter.onChartLongClick(chart);
                break;
            default:
                adapter.onChartClick(chart);
                break;
        }
    }
}
