/*
 * Shows a list of starline markets, four rate figures and the wallet balance, with the markets and
 * rates fetched through ApiService.getStarlineData using the stored auth token. onCreate wires the
 * views, the RecyclerView and swipe refresh, wipes the five cached starline keys, then starts a
 * fetch. Each successful response is written to SharedPreferences by saveToCache and then drawn by
 * updateUI, which refills the marketsList that the adapter holds. Tapping a market whose phase is
 * "open" starts GameSelectionActivity with the market's details as extras, and any other phase
 * opens a dialog with its time and result. The preferences file and cache keys are the same ones
 * StarlineFragment uses, so both read and write one store.
 */
package com.miratix.mira777;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.gson.Gson;
import com.miratix.mira777.adapters.StarlineMarketsAdapter;
import com.miratix.mira777.models.Market;
import com.miratix.mira777.models.StarlineResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import uihelpers.ViewHelper;

public class StarlineActivity extends BaseActivity {

    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvWalletBalance;
    private LinearLayout llBidHistory;
    private RecyclerView rvStarlineMarkets;
    private SwipeRefreshLayout swipeRefreshLayout;
    private View progressBar;

    // Header Rates Strip TextViews
    private TextView tvSingleRate;
    private TextView tvSinglePanaRate;
    private TextView tvDoublePanaRate;
    private TextView tvTriplePanaRate;

    private SwitchCompat switchNotifications;

    /**
     * This is the same list instance that setupRecyclerView hands to the adapter, and updateUI
     * clears and refills it in place rather than replacing it, so the adapter keeps seeing the
     * current data.
     */
    private List<Market> marketsList = new ArrayList<>();
    private StarlineMarketsAdapter marketsAdapter;
    private SharedPreferences sharedPreferences;
    private ApiService apiService;

    /**
     * Cache keys, all cleared when the screen opens.
     */
    private static final String KEY_SINGLE = "starline_rate_single";
    private static final String KEY_SP     = "starline_rate_sp";
    private static final String KEY_DP     = "starline_rate_dp";
    private static final String KEY_TP     = "starline_rate_tp";
    /**
     * Holds the games list serialized to a JSON array by Gson, while the other four keys hold rate
     * strings exactly as the server sent them.
     */
    private static final String KEY_JSON   = "starline_games_json";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_starline);

        // This file also holds auth_token, wallet_balance and the starline_notifications flag. It
        // must be opened before initViews, which reads the balance and the flag from it.
        sharedPreferences = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
        apiService        = ApiClient.getClient().create(ApiService.class);

        // initViews must run before setupRecyclerView and setupSwipeRefresh, because those
        // dereference rvStarlineMarkets and swipeRefreshLayout without null checks.
        initViews();
        setupRecyclerView();
        setupSwipeRefresh();

        // 1. Clear ALL cache first so last session data is gone
        clearCache();

        // 2. Show the progress bar while loading
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);

        // 3. Load fresh data from the server
        refreshFromApi(true);
    }

    /**
     * apply() writes to disk asynchronously, but the in-memory preferences drop the keys at once,
     * so a read right after this sees them gone.
     */
    private void clearCache() {
        sharedPreferences.edit()
                .remove(KEY_SINGLE)
                .remove(KEY_SP)
                .remove(KEY_DP)
                .remove(KEY_TP)
                .remove(KEY_JSON)
                .apply();
    }

    private void initViews() {
        ivBack               = findViewById(R.id.iv_back);
        tvTitle              = findViewById(R.id.tv_market_name);
        rvStarlineMarkets    = findViewById(R.id.rv_starline_markets);
        swipeRefreshLayout   = findViewById(R.id.swipe_refresh_layout);
        progressBar          = findViewById(R.id.progress_bar);

        if (tvTitle != null) tvTitle.setText("MAIN STARLINE");
        if (ivBack != null) ivBack.setOnClickListener(v -> onBackClicked(v));

        tvSingleRate         = findViewById(R.id.tv_single_rate);
        tvSinglePanaRate     = findViewById(R.id.tv_single_pana_rate);
        tvDoublePanaRate     = findViewById(R.id.tv_double_pana_rate);
        tvTriplePanaRate     = findViewById(R.id.tv_triple_pana_rate);
        tvWalletBalance      = findViewById(R.id.tv_wallet_balance);

        // Shows the last stored balance string, or "0" when none was saved. The starline fetch
        // never updates this view.
        String currentBal = sharedPreferences.getString("wallet_balance", "0");
        if (tvWalletBalance != null) tvWalletBalance.setText(currentBal.trim());

        llBidHistory = findViewById(R.id.ll_bid_history);
        if (llBidHistory != null) llBidHistory.setOnClickListener(v -> onBidHistoryClicked(v));

        // Notifications Toggle
        switchNotifications = findViewById(R.id.switch_notifications);
        if (switchNotifications != null) {
            // The flag defaults to enabled when it was never written. The listener is attached
            // only after setChecked, so restoring the saved state does not trigger a write back.
            boolean isNotificationEnabled = sharedPreferences.getBoolean("starline_notifications", true);
            switchNotifications.setChecked(isNotificationEnabled);
            switchNotifications.setOnCheckedChangeListener((buttonView, isChecked) -> onNotificationsToggled(buttonView, isChecked));
        }
    }

    void onBackClicked(View v) {
        onBackPressed();
    }

    void onBidHistoryClicked(View v) {
        Intent intent = new Intent(StarlineActivity.this, GameResultHistoryActivity.class);
        intent.putExtra("game_type", "starline");
        startActivity(intent);
    }

    private void onNotificationsToggled(CompoundButton buttonView, boolean isChecked) {
        sharedPreferences.edit().putBoolean("starline_notifications", isChecked).apply();
    }

    void onMarketClicked(Market market) {
        // Only a phase exactly equal to "open" (case-sensitive) leads to betting. A null phase or
        // any other value falls to the info dialog.
        if ("open".equals(market.getCurrentPhase())) {
            String marketName = market.getName();
            // Falls back to the market name when marketKey is null or empty, and the chosen value
            // is sent as both market_actual_name and market_time. For example, key "" with name
            // "Morning" sends "Morning" for both.
            String marketTime = (market.getMarketKey() != null && !market.getMarketKey().isEmpty())
                    ? market.getMarketKey()
                    : marketName;
            String dynamicTitle = ViewHelper.concat("STARLINE ", marketName);
            Intent intent = new Intent(StarlineActivity.this, GameSelectionActivity.class);
            intent.putExtra("market_id",          market.getId());
            intent.putExtra("market_name",         dynamicTitle);
            intent.putExtra("market_actual_name",  marketTime);
            intent.putExtra("market_time",         marketTime);
            // market_phase can be a fixed "open" because only that branch reaches here.
            intent.putExtra("market_phase",        "open");
            intent.putExtra("market_type",         "starline");
            startActivity(intent);
        } else {
            showStarlineInfoSheet(market);
        }
    }

    private void setupRecyclerView() {
        rvStarlineMarkets.setLayoutManager(new LinearLayoutManager(this));
        // The adapter receives the shared marketsList and is given onMarketClicked as its
        // callback.
        marketsAdapter = new StarlineMarketsAdapter(this, marketsList,
                this::onMarketClicked);
        rvStarlineMarkets.setAdapter(marketsAdapter);
    }

    private void setupSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener(this::onSwipeRefresh);
    }

    void onSwipeRefresh() {
        // Passes false so progressBar stays hidden and failure toasts are suppressed. The
        // SwipeRefreshLayout's own spinner is the only indicator, and the callbacks turn it off.
        refreshFromApi(false);
    }

    /**
     * Hits the server, updates UI immediately, saves fresh data to cache.
     * progressBar = false for swipe-to-refresh.
     */
    private void refreshFromApi(boolean showProgressBar) {
        // An empty token is sent when none has been stored.
        String token = sharedPreferences.getString("auth_token", "");
        // Only the initial load passes true and shows the full-screen progress bar.
        if (showProgressBar && progressBar != null) progressBar.setVisibility(View.VISIBLE);

        apiService.getStarlineData(token).enqueue(new Callback<StarlineResponse>() {
            @Override
            public void onResponse(Call<StarlineResponse> call, Response<StarlineResponse> response) {
                // Retrofit delivers this callback on the main thread, possibly after the screen
                // has closed. Returning early keeps it from touching the views of a finishing or
                // destroyed activity.
                if (isFinishing() || isDestroyed()) return;
                if (progressBar != null)                        progressBar.setVisibility(View.GONE);
                // Stops the swipe spinner whether the response succeeded or not, before the body
                // is checked.
                if (swipeRefreshLayout.isRefreshing())          swipeRefreshLayout.setRefreshing(false);
                // On a non-2xx code or an empty body, the indicators are already hidden and the
                // list and rates keep their previous contents. A toast appears only for the
                // initial load.
                if (!response.isSuccessful() || response.body() == null) {
                    if (showProgressBar) Toast.makeText(StarlineActivity.this, "Failed to load starline data", Toast.LENGTH_SHORT).show();
                    return;
                }
                StarlineResponse data = response.body();
                // Nothing in this class reads the cache back, and onCreate clears it each time, so
                // the write only matters to other readers of the same keys.
                saveToCache(data);   // always write fresh data to cache
                updateUI(data);
            }

            @Override
            public void onFailure(Call<StarlineResponse> call, Throwable t) {
                // Network or conversion errors only hide the indicators. No message is shown, and
                // the list keeps its previous contents.
                if (isFinishing() || isDestroyed()) return;
                if (progressBar != null)               progressBar.setVisibility(View.GONE);
                if (swipeRefreshLayout.isRefreshing()) swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    /** Saves the API response to SharedPreferences */
    private void saveToCache(StarlineResponse data) {
        // Null fields are skipped rather than removed, so a key keeps whatever value it had before
        // when the server omits that rate.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        if (data.getRates() != null) {
            StarlineResponse.StarlineRates r = data.getRates();
            if (r.getSingle()      != null) editor.putString(KEY_SINGLE, r.getSingle());
            if (r.getSinglePana()  != null) editor.putString(KEY_SP,     r.getSinglePana());
            if (r.getDoublePana()  != null) editor.putString(KEY_DP,     r.getDoublePana());
            if (r.getTriplePana()  != null) editor.putString(KEY_TP,     r.getTriplePana());
        }
        if (data.getGames() != null) {
            // The games are stored as a JSON array, the same form StarlineFragment.loadFromCache
            // parses back with a List<Market> TypeToken.
            editor.putString(KEY_JSON, new Gson().toJson(data.getGames()));
        }
        // One apply() commits all the puts together.
        editor.apply();
    }


    private void updateUI(StarlineResponse data) {
        // Rates are shown as the raw server strings, without the labels the fragment adds. A null
        // rates object or a null field leaves that TextView's previous text in place.
        if (data.getRates() != null) {
            StarlineResponse.StarlineRates r = data.getRates();
            if (tvSingleRate != null && r.getSingle() != null)
                tvSingleRate.setText(r.getSingle());
            if (tvSinglePanaRate != null && r.getSinglePana() != null)
                tvSinglePanaRate.setText(r.getSinglePana());
            if (tvDoublePanaRate != null && r.getDoublePana() != null)
                tvDoublePanaRate.setText(r.getDoublePana());
            if (tvTriplePanaRate != null && r.getTriplePana() != null)
                tvTriplePanaRate.setText(r.getTriplePana());
        }

        // The list is cleared even when games is null, so a response with no games empties the
        // screen.
        marketsList.clear();
        if (data.getGames() != null) {
            // Tags each market as "starline" before the adapter sees it. The same objects are then
            // added to marketsList, so the adapter shows the tagged items.
            for (Market m : data.getGames()) m.setMarket_type("starline");
            marketsList.addAll(data.getGames());
        }
        // Rebinds every row, since the whole list was replaced.
        marketsAdapter.notifyDataSetChanged();
    }

    private void showStarlineInfoSheet(Market market) {
        Dialog dialog = new Dialog(this);
        // The view is inflated with a null parent, so the root's layout params are ignored, and
        // the window size is set explicitly below instead.
        View sheetView = LayoutInflater.from(this).inflate(R.layout.dialog_starline_closed, null);
        dialog.setContentView(sheetView);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // Converts 10dp to pixels for a margin on each side. For example, at density 3.0 that
            // is 30px, so on a 1080px-wide screen the dialog is 1080 − 60 = 1020px wide.
            int marginPx = (int) (10 * getResources().getDisplayMetrics().density);
            int width = getResources().getDisplayMetrics().widthPixels - (marginPx * 2);
            dialog.getWindow().setLayout(width, android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        TextView tvTitle = sheetView.findViewById(R.id.tv_market_name);
        TextView tvBidTime = sheetView.findViewById(R.id.tv_bid_time);
        TextView tvResultTime = sheetView.findViewById(R.id.tv_result_time);
        TextView btnOk = sheetView.findViewById(R.id.btn_ok);
        ImageView ivCloseIcon = sheetView.findViewById(R.id.iv_close_icon);

        // A null time becomes an empty string, so the title and bid-time lines below always work
        // with a non-null value, and the bid time shows "--" when it is empty.
        String timeStr = (market.getTime() != null) ? market.getTime() : "";

        // Title -> STARLINE [TIME]
        if (tvTitle != null) TextHelpers.setJoinedText("STARLINE ", timeStr, tvTitle);
        
        // Bid Time -> Time from API
        if (tvBidTime != null) tvBidTime.setText(timeStr.isEmpty() ? "--" : timeStr);
        
        // Result Time -> Result from API (using close_result field)
        if (tvResultTime != null) {
            // Falls back to "--" only when the close result is null. An empty string is shown as
            // blank.
            String result = (market.getClose_result() != null) ? market.getClose_result() : "--";
            tvResultTime.setText(result);
        }

        // OK Button and close icon dismiss the dialog
        if (btnOk != null) btnOk.setOnClickListener(v -> onSheetOkClicked(dialog, v));
        // The dialog is captured in each lambda, so the activity keeps no dialog field and each
        // sheet dismisses only itself.
        if (ivCloseIcon != null) ivCloseIcon.setOnClickListener(v -> onSheetCloseClicked(dialog, v));

        dialog.show();
    }

    /**
     * Static because it needs nothing from the activity beyond the dialog passed in.
     */
    static void onSheetOkClicked(Dialog dialog, View v) { 
        dialog.dismiss(); 
    }

    static void onSheetCloseClicked(Dialog dialog, View v) { 
        dialog.dismiss(); 
    }
}
