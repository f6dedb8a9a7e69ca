/*
 * Shows the jackpot markets and a jodi rate fetched from the API with the stored session token.
 * onCreateView wires the views, preferences, Retrofit service, RecyclerView and pull-to-refresh in
 * that order, then starts the first load. loadJackpotData is the single fetch path, run at
 * creation, on swipe and whenever the fragment is shown again. Its callback clears whichever
 * loader it started and, on success, refills the list the adapter shares, tagging each game as
 * "jackpot". Tapping a market only shows a toast.
 */
package com.miratix.mira777;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miratix.mira777.adapters.MarketsAdapter;
import com.miratix.mira777.models.JackpotResponse;
import com.miratix.mira777.models.Market;
import com.miratix.mira777.utils.LoadingUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JackpotFragment extends Fragment {
    private RecyclerView rvJackpotMarkets;
    private SwipeRefreshLayout swipeRefreshLayout;
    private MarketsAdapter marketsAdapter;
    /**
     * The adapter is given this same list instance, so updates must change it in place with clear
     * and addAll rather than assign a new list, or the adapter would keep showing the old one.
     */
    private List<Market> marketsList = new ArrayList<>();
    private ApiService apiService;
    private SharedPreferences sharedPreferences;
    private TextView tvJodiRate;
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_jackpot, container, false);
        
        // The order matters: loadJackpotData reads sharedPreferences and apiService, and the
        // RecyclerView and refresh setup need the views that initViews has found.
        initViews(view);
        setupSharedPreferences();
        setupApiService();
        setupRecyclerView();
        setupSwipeRefresh();
        loadJackpotData();
        
        return view;
    }

    private void initViews(View view) {
        rvJackpotMarkets = view.findViewById(R.id.rv_jackpot_markets);
        swipeRefreshLayout = view.findViewById(R.id.swipe_refresh_layout);
        tvJodiRate = view.findViewById(R.id.tv_jodi_rate);
    }

    private void setupSharedPreferences() {
        Context context = requireActivity();
        requireContext();
        sharedPreferences = context.getSharedPreferences("SattaMatkaPrefs", Context.MODE_PRIVATE);
    }

    private void setupApiService() {
        apiService = ApiClient.getClient().create(ApiService.class);
    }

    private void setupRecyclerView() {
        rvJackpotMarkets.setLayoutManager(new LinearLayoutManager(requireContext()));
        marketsAdapter = new MarketsAdapter(requireContext(), marketsList, this::openMarket);
        rvJackpotMarkets.setAdapter(marketsAdapter);
    }

    private void setupSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener(this::loadJackpotData);
    }

    void loadJackpotData() {
        // Example: on a swipe the layout is already refreshing, so this is false and only the
        // swipe spinner shows; on the first load it is not refreshing, so the full-screen loader
        // is used. The value is final so the callback hides exactly the loader that was shown.
        final boolean useFullScreenLoader = (swipeRefreshLayout == null || !swipeRefreshLayout.isRefreshing());
        if (useFullScreenLoader) {
            LoadingUtils.showLoading(getActivity());
        }

        // A missing token falls back to an empty string, and the request is still sent with it.
        String authToken = sharedPreferences.getString("session_token", "");

        apiService.getJackpotData(authToken).enqueue(new Callback<JackpotResponse>() {
            @Override
            public void onResponse(Call<JackpotResponse> call, Response<JackpotResponse> response) {
                Context ctx = getContext();
                // The callback can arrive after the fragment has detached; getContext() is then
                // null and the response is dropped without touching any views.
                if (ctx == null) {
                    return; // Fragment not attached, cannot proceed
                }
                if (useFullScreenLoader) {
                    LoadingUtils.hideLoading(getActivity());
                }

                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                // There are two failure levels, each with its own toast: an HTTP error or empty
                // body, or a body whose success flag is false.
                if (response.isSuccessful() && response.body() != null) {
                    JackpotResponse jackpotResponse = response.body();
                    if (jackpotResponse.isSuccess()) {
                        updateJackpotData(jackpotResponse);
                    } else {
                        Toast.makeText(ctx, "No jackpot data available", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    Toast.makeText(ctx, "Failed to load jackpot data", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JackpotResponse> call, Throwable t) {
                // A network or parsing failure only stops the loaders; no message is shown and the
                // list keeps its previous contents.
                Context ctx = getContext();
                if (ctx == null) {
                    return; // Fragment not attached, cannot proceed
                }
                if (useFullScreenLoader) {
                    LoadingUtils.hideLoading(getActivity());
                }

                if (swipeRefreshLayout != null && swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void updateJackpotData(JackpotResponse response) {
        // Update jodi rate display
        if (response.getRates() != null && response.getRates().getJodi() != null) {
            String jodiRate = response.getRates().getJodi();
            if (!jodiRate.isEmpty()) {
                tvJodiRate.setText("Jodi: " + jodiRate);
            }
        }

        // Update games list
        marketsList.clear();
        // The list is cleared before this null check, so a response with no games leaves the list
        // empty.
        if (response.getGames() != null) {
            for (Market game : response.getGames()) {
                game.setMarket_type("jackpot");
            }
            marketsList.addAll(response.getGames());
        }
        // The whole list was replaced, so the adapter rebinds every row.
        marketsAdapter.notifyDataSetChanged();
    }

    void openMarket(Market market) {
        Toast.makeText(requireContext(), "Opening " + market.getName(), Toast.LENGTH_SHORT).show();
    }

    /**
     * When the input has exactly one hyphen, this drops the last character of each half, for
     * example "123-456" becomes "12-45"; any other number of parts returns the input unchanged.
     */
    private String removeLastDigit(String input) {
        String[] parts = input.split("-");
        if (parts.length == 2) {
            String firstPart = parts[0].substring(0, parts[0].length() - 1);
            String secondPart = parts[1].substring(0, parts[1].length() - 1);
            return firstPart + "-" + secondPart;
        }
        return input; // Return original string if format doesn't match
    }
    
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Setting refreshing first makes loadJackpotData use the swipe spinner instead of the
        // full-screen loader each time the fragment reappears.
        if (!hidden) {
            // Fragment became visible, refresh data
            if (swipeRefreshLayout != null) {
                swipeRefreshLayout.setRefreshing(true);
            }
            loadJackpotData();
        }
    }
}
