/*
 * Fragment form of the starline screen: it shows four labeled rates and a market list fetched
 * through ApiService.getStarlineData. onCreateView inflates the layout and finds the views, then
 * opens preferences and ApiService, sets up the RecyclerView and swipe refresh, clears the cached
 * keys and requests data. Each success is saved by saveToCache and drawn by updateUI, which
 * refills the marketsList the adapter holds. The data is fetched again whenever the fragment goes
 * from hidden to shown. loadFromCache can redraw the screen from the same five keys that
 * saveToCache writes.
 */
package com.miratix.mira777;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.miratix.mira777.models.Market;
import com.miratix.mira777.models.StarlineResponse;
import com.miratix.mira777.utils.AppLogger;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class StarlineFragment extends Fragment {

    /**
     * Redraws the rates and list from the keys that saveToCache writes. It returns false only when
     * both the single rate and the games JSON are absent, and true means at least one was found,
     * even if the JSON then fails to parse. For example, if only KEY_SP is stored, single and json
     * are both null, so it returns false and the stored single-pana rate is not shown.
     */
    private boolean loadFromCache() {
        String single = sharedPreferences.getString(KEY_SINGLE, null);
        String sp     = sharedPreferences.getString(KEY_SP,     null);
        String dp     = sharedPreferences.getString(KEY_DP,     null);
        String tp     = sharedPreferences.getString(KEY_TP,     null);
        String json   = sharedPreferences.getString(KEY_JSON,   null);

        // If nothing in cache at all, signal that we need a server call
        if (single == null && json == null) return false;

        // Show cached rates
        if (tvSingleRate      != null && single != null) tvSingleRate.setText("Single Digit: " + single);
        if (tvSinglePanaRate  != null && sp     != null) tvSinglePanaRate.setText("Single Pana: " + sp);
        if (tvDoublePanaRate  != null && dp     != null) tvDoublePanaRate.setText("Double Pana: " + dp);
        if (tvTriplePanaRate  != null && tp     != null) tvTriplePanaRate.setText("Triple Pana: " + tp);

        if (json != null) {
            try {
                // The anonymous TypeToken subclass keeps the generic element type, so Gson builds
                // Market objects rather than generic maps.
                Type listType =
                        new TypeToken<List<Market>>(){}.getType();
                List<Market> cached = new Gson().fromJson(json, listType);
                // A null parse result leaves the current list untouched.
                if (cached != null) {
                    marketsList.clear();
                    // Tags cached markets as "starline", the same as updateUI does for fresh ones.
                    for (Market m : cached) m.setMarket_type("starline");
                    marketsList.addAll(cached);
                    marketsAdapter.notifyDataSetChanged();
                }
            } catch (Exception e) {
                // Malformed JSON is only logged, the list keeps its previous contents, and the
                // method still returns true.
                AppLogger.w("StarlineFragment", "Cache parse error: " + e.getMessage());
            }
        }
        return true;
    }

    private ApiService apiService;

    private SwipeRefreshLayout swipeRefreshLayout;
    private RecyclerView rvStarlineMarkets;
    private ProgressBar progressBar;

    private TextView tvSingleRate, tvSinglePanaRate, tvDoublePanaRate, tvTriplePanaRate;
    private CardView btnSingleDigit, btnSinglePana, btnDoublePana, btnTriplePana;

    /**
     * This screen uses the general MarketsAdapter, not the StarlineMarketsAdapter that
     * StarlineActivity uses.
     */
    private com.miratix.mira777.adapters.MarketsAdapter marketsAdapter;
    /**
     * This is the same instance given to the adapter, and it is cleared and refilled in place by
     * loadFromCache and updateUI.
     */
    private List<Market> marketsList = new ArrayList<>();
    private SharedPreferences sharedPreferences;

    /** Cache keys */
    private static final String KEY_SINGLE = "starline_rate_single";
    private static final String KEY_SP     = "starline_rate_sp";
    private static final String KEY_DP     = "starline_rate_dp";
    private static final String KEY_TP     = "starline_rate_tp";
    private static final String KEY_JSON   = "starline_games_json";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // Passes attachToRoot false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.fragment_starline, container, false);

        // initViews must come first, since setupRecyclerView and setupSwipeRefresh dereference the
        // views without null checks. sharedPreferences must be set before clearCache and
        // refreshFromApi.
        initViews(view);
        // Uses the same preferences file and keys as StarlineActivity, so either one's writes and
        // clears affect the other.
        sharedPreferences = requireActivity().getSharedPreferences("SattaMatkaPrefs", Context.MODE_PRIVATE);
        apiService = ApiClient.getClient().create(ApiService.class);

        setupRecyclerView();
        setupSwipeRefresh();

        // 1. Clear cache first so last session data never shows
        clearCache();

        // 2. Show the progress bar while loading
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);

        // 3. Load fresh data from the server
        refreshFromApi(true);

        return view;
    }

    /** Clears all cached starline data so stale data never shows on startup */
    private void clearCache() {
        // Because this runs on every onCreateView, the cache only ever holds data from fetches
        // made since the view was last created.
        sharedPreferences.edit()
                .remove(KEY_SINGLE)
                .remove(KEY_SP)
                .remove(KEY_DP)
                .remove(KEY_TP)
                .remove(KEY_JSON)
                .apply();
    }

    private void initViews(View view) {
        rvStarlineMarkets  = view.findViewById(R.id.rv_starline_markets);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        progressBar        = view.findViewById(R.id.progress_bar);

        btnSingleDigit   = view.findViewById(R.id.btn_single_digit);
        btnSinglePana    = view.findViewById(R.id.btn_single_pana);
        btnDoublePana    = view.findViewById(R.id.btn_double_pana);
        btnTriplePana    = view.findViewById(R.id.btn_triple_pana);

        tvSingleRate     = view.findViewById(R.id.tv_single_rate);
        tvSinglePanaRate = view.findViewById(R.id.tv_single_pana_rate);
        tvDoublePanaRate = view.findViewById(R.id.tv_double_pana_rate);
        tvTriplePanaRate = view.findViewById(R.id.tv_triple_pana_rate);
    }

    private void setupRecyclerView() {
        rvStarlineMarkets.setLayoutManager(new LinearLayoutManager(requireContext()));
        marketsAdapter = new com.miratix.mira777.adapters.MarketsAdapter(requireContext(), marketsList,
                this::onMarketItemClicked);
        rvStarlineMarkets.setAdapter(marketsAdapter);
    }

    private void setupSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener(this::onRefreshRequested);
    }

    void onRefreshRequested() {
        // Passes false, so only the swipe spinner shows and failures produce no toast.
        refreshFromApi(false);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            if (swipeRefreshLayout != null) {
                // The null check covers a hidden-state change arriving before onCreateView has set
                // the view.
                swipeRefreshLayout.setRefreshing(true);
            }
            // Fetch fresh data every time the fragment becomes visible
            refreshFromApi(false);
        }
    }

    void onMarketItemClicked(Market market) {
        // Only shows a toast with the market name and opens no screen.
        Toast.makeText(requireContext(), "Opening " + market.getName(), Toast.LENGTH_SHORT).show();
    }

    /**
     * Always hits the server for fresh data and saves it to cache.
     * @param showProgressBar true only on first load from onCreateView.
     */
    private void refreshFromApi(boolean showProgressBar) {
        // An empty token is sent when none has been stored.
        String token = sharedPreferences.getString("auth_token", "");
        if (showProgressBar && progressBar != null) progressBar.setVisibility(View.VISIBLE);

        apiService.getStarlineData(token).enqueue(new Callback<StarlineResponse>() {
            @Override
            public void onResponse(Call<StarlineResponse> call, Response<StarlineResponse> response) {
                // getContext() is null once the fragment is detached, so a late callback returns
                // before touching any views.
                if (getContext() == null) return;
                if (progressBar != null)               progressBar.setVisibility(View.GONE);
                // Stops the swipe spinner on any response, before the body is checked.
                if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);

                // On a non-success code or an empty body, the rates and list stay as they were,
                // and the toast appears only for the first load.
                if (response.isSuccessful() && response.body() != null) {
                    StarlineResponse data = response.body();
                    saveToCache(data);   // always write fresh data to cache
                    updateUI(data);
                } else if (showProgressBar) {
                    Toast.makeText(getContext(), "Failed to load starline data", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<StarlineResponse> call, Throwable t) {
                // A failed request only clears the indicators, with no message, and the list keeps
                // its previous contents.
                if (getContext() == null) return;
                if (progressBar != null)               progressBar.setVisibility(View.GONE);
                if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /** Saves fresh API response to SharedPreferences cache */
    private void saveToCache(StarlineResponse data) {
        // Null fields are skipped rather than removed, so an omitted rate keeps its earlier cached
        // value.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (data.getRates() != null) {
            StarlineResponse.StarlineRates r = data.getRates();
            if (r.getSingle()     != null) editor.putString(KEY_SINGLE, r.getSingle());
            if (r.getSinglePana() != null) editor.putString(KEY_SP,     r.getSinglePana());
            if (r.getDoublePana() != null) editor.putString(KEY_DP,     r.getDoublePana());
            if (r.getTriplePana() != null) editor.putString(KEY_TP,     r.getTriplePana());
        }
        if (data.getGames() != null) {
            // Stores the JSON array that loadFromCache parses back into a List<Market>.
            editor.putString(KEY_JSON, new Gson().toJson(data.getGames()));
        }
        editor.apply();
    }

    private void updateUI(StarlineResponse data) {
        // Each rate gets a label prefix. For example, a single rate of "9.5" shows as "Single
        // Digit: 9.5", and a null rate leaves the previous text in place.
        if (data.getRates() != null) {
            StarlineResponse.StarlineRates r = data.getRates();
            if (tvSingleRate != null && r.getSingle() != null)
                tvSingleRate.setText("Single Digit: " + r.getSingle());
            if (tvSinglePanaRate != null && r.getSinglePana() != null)
                tvSinglePanaRate.setText("Single Pana: " + r.getSinglePana());
            if (tvDoublePanaRate != null && r.getDoublePana() != null)
                tvDoublePanaRate.setText("Double Pana: " + r.getDoublePana());
            if (tvTriplePanaRate != null && r.getTriplePana() != null)
                tvTriplePanaRate.setText("Triple Pana: " + r.getTriplePana());
        }

        // The list is cleared even when games is null, so a response with no games empties the
        // list.
        marketsList.clear();
        if (data.getGames() != null) {
            // Tags each market as "starline" before it is added to the list the adapter shows.
            for (Market m : data.getGames()) m.setMarket_type("starline");
            marketsList.addAll(data.getGames());
        }
        // Rebinds every row, since the whole list was replaced.
        marketsAdapter.notifyDataSetChanged();
    }
}
