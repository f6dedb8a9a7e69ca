/*
 * Shows a list of MarketChart entries in a vertical RecyclerView through ChartsAdapter.
 * newInstance stores the list in the argument bundle. onCreate reads it back into the markets
 * field, or uses an empty list when none is found. onCreateView hands that same list object to the
 * adapter. updateMarkets later rewrites this shared list in place and notifies the adapter, so it
 * only has an effect once the view has been created.
 */
package com.miratix.mira777.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miratix.mira777.AppResources;
import com.miratix.mira777.adapters.ChartsAdapter;
import com.miratix.mira777.models.MarketChart;

import java.util.ArrayList;
import java.util.List;

public class ChartTabFragment extends Fragment {

    private static final String ARG_MARKETS = "markets";

    private List<MarketChart> markets;
    private RecyclerView rvCharts;
    private ChartsAdapter adapter;

    /**
     * Use this factory rather than the constructor so the list travels in the arguments bundle and
     * is read again in onCreate.
     */
    public static ChartTabFragment newInstance(ArrayList<MarketChart> markets) {
        ChartTabFragment fragment = new ChartTabFragment();
        Bundle args = new Bundle();
        args.putSerializable(ARG_MARKETS, markets);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            markets = (ArrayList<MarketChart>) getArguments().getSerializable(ARG_MARKETS);
        }
        // Missing arguments, or a null list passed to newInstance, leave markets null, so an empty
        // list is used and the adapter never receives null.
        if (markets == null) {
            markets = new ArrayList<>();
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                           @Nullable ViewGroup container,
                           @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(AppResources.layout.fragment_chart_tab, container, false);

        rvCharts = view.findViewById(AppResources.id.rv_charts);

        // The adapter gets the same list reference that updateMarkets clears and refills, which is
        // why updates must mutate this list instead of replacing it.
        adapter = new ChartsAdapter(requireContext(), markets);
        rvCharts.setLayoutManager(new LinearLayoutManager(requireContext()));
        rvCharts.setAdapter(adapter);

        return view;
    }

    /**
     * If called before onCreateView has built the adapter, nothing happens and newMarkets is not
     * kept. A null newMarkets throws from addAll after the list has already been cleared.
     */
    public void updateMarkets(List<MarketChart> newMarkets) {
        if (markets != null && adapter != null) {
            markets.clear();
            markets.addAll(newMarkets);
            adapter.notifyDataSetChanged();
        }
    }
}
