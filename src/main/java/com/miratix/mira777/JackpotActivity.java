/*
 * Shows the jackpot markets in a two-column grid, with the jodi rate, wallet balance, a
 * bid-history link and a notifications switch around it. onCreate builds the views, adapter and
 * swipe listener, then loadJackpotData fetches the jackpot data; on success updateJackpotData
 * rewrites the shared marketsList in place and notifies the adapter. Tapping a market opens game
 * selection when it is open and shows a closed-market info dialog otherwise. The private handlers
 * are reached from listener objects through the static dispatch methods, and the notification
 * choice is kept in shared preferences.
 */
package com.miratix.mira777;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miratix.mira777.adapters.JackpotMarketsAdapter;
import com.miratix.mira777.models.JackpotResponse;
import com.miratix.mira777.models.Market;
import com.miratix.mira777.utils.LoadingUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JackpotActivity extends BaseActivity {

    private ImageView ivBack;
    private TextView tvTitle;
    private TextView tvWalletBalance;
    private RecyclerView rvJackpotMarkets;
    private SwipeRefreshLayout swipeRefreshLayout;
    private TextView tvJodiRate;
    private JackpotMarketsAdapter marketsAdapter;
    /**
     * The adapter receives this same list instance in setupRecyclerView, so updates must mutate it
     * in place; reassigning the field would leave the adapter showing the old list.
     */
    private List<Market> marketsList = new ArrayList<>();

    private android.content.SharedPreferences sharedPreferences;
    private LinearLayout llBidHistory;
    private androidx.appcompat.widget.SwitchCompat switchNotifications;
    private ApiService apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The action bar is hidden because the layout supplies its own header with back button and
        // title.
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(AppResources.layout.activity_jackpot);

        sharedPreferences = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
        apiService = ApiClient.getClient().create(ApiService.class);

        // Order matters: initViews assigns the RecyclerView and swipe layout the next two calls
        // use, and the adapter must exist before loadJackpotData can notify it.
        initViews();
        setupRecyclerView();
        setupSwipeRefresh();
        loadJackpotData();
    }

    private void initViews() {
        ivBack = findViewById(AppResources.id.iv_back);
        tvTitle = findViewById(AppResources.id.tv_market_name);
        rvJackpotMarkets = findViewById(AppResources.id.rv_jackpot_markets);
        swipeRefreshLayout = findViewById(AppResources.id.swipe_refresh_layout);
        tvJodiRate = findViewById(AppResources.id.tv_jodi_rate);
        tvWalletBalance = findViewById(AppResources.id.tv_wallet_balance);

        if (tvTitle != null)
            tvTitle.setText("MAIN JACKPOT");

        if (ivBack != null)
            ivBack.setOnClickListener(new JackpotButtonClickListener(this, 0));

        // Load wallet balance from preferences
        String walletBalance = sharedPreferences.getString("wallet_balance", "0");
        if (tvWalletBalance != null) {
            // Surrounding whitespace is trimmed from the stored balance before display; "0" is
            // used when none is stored.
            tvWalletBalance.setText(walletBalance.trim());
        }

        // Bid History button
        llBidHistory = findViewById(AppResources.id.ll_bid_history);
        if (llBidHistory != null) {
            llBidHistory.setOnClickListener(new JackpotButtonClickListener(this, 1));
        }

        // Notifications toggle
        switchNotifications = findViewById(AppResources.id.switch_notifications);
        if (switchNotifications != null) {
            // The switch defaults to on when the user has never toggled it.
            boolean isNotificationsEnabled = sharedPreferences.getBoolean("jackpot_notifications", true);
            switchNotifications.setChecked(isNotificationsEnabled);
            switchNotifications.setOnCheckedChangeListener(this::onNotificationsToggled);
        }
    }

    private void setupRecyclerView() {
        rvJackpotMarkets.setLayoutManager(new GridLayoutManager(this, 2));
        // A JackpotClickListener is built here for market taps, and another instance becomes the
        // refresh listener below.
        marketsAdapter = new JackpotMarketsAdapter(this, marketsList, new JackpotClickListener(this));
        rvJackpotMarkets.setAdapter(marketsAdapter);
    }

    private void setupSwipeRefresh() {
        swipeRefreshLayout.setOnRefreshListener(new JackpotClickListener(this));
    }

    private void loadJackpotData() {
        // Captured once per request: true for the initial load, false when a swipe started it, so
        // the full-screen loader is shown only when the swipe spinner is not already visible, and
        // the callbacks hide exactly what was shown.
        boolean showLoading = !swipeRefreshLayout.isRefreshing();

        if (showLoading) {
            LoadingUtils.showLoading(this);
        }

        String token = sharedPreferences.getString("session_token", "");
        Call<JackpotResponse> call = apiService.getJackpotData(token);

        call.enqueue(new Callback<JackpotResponse>() {
            @Override
            public void onResponse(Call<JackpotResponse> call, Response<JackpotResponse> response) {
                // Stops before touching views or showing Toasts if the screen is closing or gone
                // by the time the answer arrives.
                if (isFinishing() || isDestroyed()) return;

                if (showLoading) {
                    LoadingUtils.hideLoading(JackpotActivity.this);
                }
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }

                if (response.isSuccessful() && response.body() != null) {
                    JackpotResponse data = response.body();
                    // A well-formed reply whose success flag is false only shows a Toast; the grid
                    // keeps its previous markets.
                    if (data.isSuccess()) {
                        updateJackpotData(data);
                    } else {
                        Toast.makeText(JackpotActivity.this, "No jackpot data available", Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // Reached for a non-2xx status or an empty body; onFailure below shows no
                    // message for network errors.
                    Toast.makeText(JackpotActivity.this, "Failed to load jackpot data", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<JackpotResponse> call, Throwable t) {
                if (isFinishing() || isDestroyed()) return;

                if (showLoading) {
                    LoadingUtils.hideLoading(JackpotActivity.this);
                }
                if (swipeRefreshLayout.isRefreshing()) {
                    swipeRefreshLayout.setRefreshing(false);
                }
            }
        });
    }

    private void updateJackpotData(JackpotResponse data) {
        // Update jodi rate
        if (data.getRates() != null) {
            String jodiRate = data.getRates().getJodi();
            if (jodiRate != null && !jodiRate.isEmpty()) {
                tvJodiRate.setText(jodiRate);
            }
        }

        // Update markets list, tagging each market as jackpot
        marketsList.clear();
        // With a null games list the cleared list stays empty, so the grid shows no markets.
        if (data.getGames() != null) {
            // Each Market object from the response is tagged before it enters the adapter's list.
            for (Market market : data.getGames()) {
                market.setMarket_type("jackpot");
            }
            marketsList.addAll(data.getGames());
        }

        // A full refresh is used because the list contents are replaced wholesale rather than item
        // by item.
        marketsAdapter.notifyDataSetChanged();
    }

    private void onBackClicked(View v) {
        onBackPressed();
    }

    private void openBidHistory(View v) {
        // The game_type extra tells the result history screen to use jackpot data.
        Intent intent = new Intent(JackpotActivity.this, GameResultHistoryActivity.class);
        intent.putExtra("game_type", "jackpot");
        startActivity(intent);
    }

    private void onNotificationsToggled(CompoundButton buttonView, boolean isChecked) {
        // Saved with apply, so the write happens asynchronously and the value persists across
        // launches.
        sharedPreferences.edit().putBoolean("jackpot_notifications", isChecked).apply();
    }

    /**
     * A null phase counts as not open because the constant is the receiver of equals, so such
     * markets get the info dialog.
     */
    private void handleMarketClick(Market market) {
        // Open markets go to game selection; others show the info sheet
        if ("open".equals(market.getCurrentPhase())) {
            // Open markets pass id, name, phase and the jackpot type along to game selection.
            Intent intent = new Intent(this, GameSelectionActivity.class);
            intent.putExtra("market_id", market.getId());
            intent.putExtra("market_name", market.getName());
            intent.putExtra("market_phase", "open");
            intent.putExtra("market_type", "jackpot");
            startActivity(intent);
        } else {
            showJackpotInfoSheet(market);
        }
    }

    /**
     * OK and close are separate static methods so each button can be routed by its own listener
     * tag, though both only dismiss the dialog.
     */
    private static void onInfoSheetOkClicked(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private static void onInfoSheetCloseClicked(Dialog dialog, View view) {
        dialog.dismiss();
    }

    private void showJackpotInfoSheet(Market market) {
        // A plain Dialog is used rather than a bottom sheet, reusing the closed-market layout.
        Dialog dialog = new Dialog(this);

        // Inflated with no parent, so the window size is set explicitly below instead of coming
        // from the root's layout parameters.
        View sheetView = LayoutInflater.from(this).inflate(AppResources.layout.dialog_starline_closed, null);
        dialog.setContentView(sheetView);

        if (dialog.getWindow() != null) {
            // A transparent window background leaves only the inflated layout's own background
            // visible.
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Leaves a 10dp margin on each side: at density 2.0 on a 1080px-wide screen, margin is
            // 20px and the dialog is 1080 - 40 = 1040px wide.
            int margin = (int) (10 * getResources().getDisplayMetrics().density);
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            dialog.getWindow().setLayout(screenWidth - (margin * 2), WindowManager.LayoutParams.WRAP_CONTENT);
        }

        TextView tvMarketNameSheet = sheetView.findViewById(AppResources.id.tv_market_name);
        TextView tvBidTime = sheetView.findViewById(AppResources.id.tv_bid_time);
        TextView tvResultTime = sheetView.findViewById(AppResources.id.tv_result_time);
        TextView btnOk = sheetView.findViewById(AppResources.id.btn_ok);
        ImageView ivCloseIcon = sheetView.findViewById(AppResources.id.iv_close_icon);

        // A null time becomes empty so the title and bid-time lines need no further null checks.
        String time = market.getTime() != null ? market.getTime() : "";

        if (tvMarketNameSheet != null) {
            // With an empty time the title still reads "JACKPOT " with its trailing space.
            tvMarketNameSheet.setText("JACKPOT " + time);
        }
        if (tvBidTime != null) {
            tvBidTime.setText(time.isEmpty() ? "--" : time);
        }
        if (tvResultTime != null) {
            // The result-time field shows the market's close_result, or "--" when none is set.
            tvResultTime.setText(market.getClose_result() != null ? market.getClose_result() : "--");
        }

        // Each view lookup is guarded, so a layout lacking a view simply leaves that part unset.
        if (btnOk != null) {
            btnOk.setOnClickListener(new DialogActionClickListener(dialog, 9));
        }

        if (ivCloseIcon != null) {
            ivCloseIcon.setOnClickListener(new DialogActionClickListener(dialog, 10));
        }

        dialog.show();
    }

    // Static entry points used by the shared listener classes
    public static void dispatchBidHistoryClick(JackpotActivity activity, View view) {
        activity.openBidHistory(view);
    }

    public static void dispatchInfoSheetCloseClick(Dialog dialog, View view) {
        onInfoSheetCloseClicked(dialog, view);
    }

    public static void dispatchMarketClick(JackpotActivity activity, Market market) {
        activity.handleMarketClick(market);
    }

    /**
     * A swipe refresh arrives here while the spinner is already running, so loadJackpotData skips
     * the full-screen loader.
     */
    public static void dispatchRefresh(JackpotActivity activity) {
        activity.loadJackpotData();
    }

    public static void dispatchInfoSheetOkClick(Dialog dialog, View view) {
        onInfoSheetOkClicked(dialog, view);
    }

    public static void dispatchBackClick(JackpotActivity activity, View view) {
        activity.onBackClicked(view);
    }

    public static void dispatchNotificationsToggled(JackpotActivity activity, CompoundButton button, boolean isChecked) {
        activity.onNotificationsToggled(button, isChecked);
    }

}
