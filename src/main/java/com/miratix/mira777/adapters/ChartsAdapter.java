/*
 * Builds one row per MarketChart from ItemChartMarketBinding and gives its two buttons listeners
 * that carry the row's chart. Those listeners call back into the adapter, which starts
 * ChartWebViewActivity with the market name and a chart type constant as extras.
 */
package com.miratix.mira777.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.miratix.mira777.ChartWebViewActivity;
import com.miratix.mira777.databinding.ItemChartMarketBinding;
import com.miratix.mira777.models.MarketChart;

import java.util.List;

/**
 * One row per market with its jodi and panel chart buttons; each opens the chart page in
 * ChartWebViewActivity.
 */
public class ChartsAdapter extends RecyclerView.Adapter<ChartsAdapter.ViewHolder> {

    private final Context context;
    /**
     * Held by reference and never copied, so whoever owns the list must call a notify method after
     * changing it.
     */
    private final List<MarketChart> markets;

    public ChartsAdapter(Context context, List<MarketChart> markets) {
        this.context = context;
        this.markets = markets;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemChartMarketBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MarketChart chart = markets.get(position);
        holder.binding.tvMarketName.setText(chart.getMarket());
        // New listeners are made on every bind, so a recycled row always points at the chart it
        // now shows and not at an older one.
        holder.binding.btnJodiChart.setOnClickListener(new ChartClickListener(this, chart, 0));
        holder.binding.btnPanelChart.setOnClickListener(new ChartClickListener(this, chart, 1));
    }

    @Override
    public int getItemCount() {
        return markets.size();
    }

    /** Jodi chart button. */
    void onChartLongClick(MarketChart chart) {
        openChart(chart, ChartWebViewActivity.CHART_JODI);
    }

    /** Panel chart button. */
    void onChartClick(MarketChart chart) {
        openChart(chart, ChartWebViewActivity.CHART_PANEL);
    }

    /**
     * Both chart kinds go through here and differ only in the type extra; the market name comes
     * from the same getMarket value the row shows.
     */
    private void openChart(MarketChart chart, String chartType) {
        Intent intent = new Intent(context, ChartWebViewActivity.class);
        intent.putExtra(ChartWebViewActivity.EXTRA_MARKET_NAME, chart.getMarket());
        intent.putExtra(ChartWebViewActivity.EXTRA_CHART_TYPE, chartType);
        context.startActivity(intent);
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemChartMarketBinding binding;

        public ViewHolder(@NonNull ItemChartMarketBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
