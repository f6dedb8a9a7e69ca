/*
 * Runs the Odd Even betting screen: the user ticks the odd digits, the even digits or both, enters
 * a point amount, and addBids appends one bid per digit of each ticked group to betItems, stamped
 * with the current Open/Close session. updateSummary refreshes the count, the total and the submit
 * button after every change, and onBetRemoved handles deleted rows. Submitting goes through
 * onSubmitClicked and a confirmation dialog; onConfirmSubmitClick dismisses that dialog and calls
 * submitBets, which sends all bids in one request and then shows a success dialog. The wallet
 * balance and bet limits start from stored preferences and defaults, and a dashboard call made
 * from onCreate refreshes them.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miratix.mira777.adapters.BetListAdapter;
import com.miratix.mira777.models.BetItem;
import com.miratix.mira777.models.BetResponse;
import com.miratix.mira777.models.DashboardResponse;
import com.miratix.mira777.models.Setting;
import com.miratix.mira777.utils.KeyboardUtils;
import com.miratix.mira777.utils.LoadingUtils;
import com.miratix.mira777.utils.NumberUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Odd Even game screen:
 * • Market name + wallet header
 * • Check-box Odd (1,3,5,7,9) / Even (0,2,4,6,8) + points → 5 bids added per checked group
 * • RecyclerView bid table with per-row delete
 * • Submit → confirmation sheet → success sheet
 */
public class OddEvenGameActivity extends BaseActivity {

    // Fixed digit groups
    private static final int[] ODD_DIGITS  = {1, 3, 5, 7, 9};
    /**
     * Digits 0–9 are split into two fixed groups of five. addBids walks them in this order, so
     * ticking both adds the five odd-digit bids before the five even-digit ones.
     */
    private static final int[] EVEN_DIGITS = {0, 2, 4, 6, 8};

    // ── State ────────────────────────────────────────────────────────────
    private final List<BetItem> betItems = new ArrayList<>();

    // Game type selection
    private String selectedGameType = "Open";  // Open or Close
    /**
     * Session phase from the intent, defaulting to "open". Only the exact value "close_only" is
     * treated specially: it forces the Close session and marks Open as closed in the picker.
     */
    private String marketPhase;
    private String marketTime;
    private String marketActualName;
    private String marketName;
    private String walletStr;
    private String authToken;
    /**
     * Numeric balance used for the wallet-after figure. walletStr is its whole-number text (1234.6
     * becomes "1235"), and that text is what gets shown and written back to preferences.
     */
    private double walletBalance;
    /**
     * Fallback limits that addBids uses until loadWalletBalance replaces them from server
     * settings. A missing or unparsable setting leaves these values in place.
     */
    private int    minBet  = 10;
    private int    maxBet  = 10000;

    // ── Adapters & API ───────────────────────────────────────────────────
    private BetListAdapter betAdapter;
    /**
     * Retrofit service built once in onCreate and used for both the dashboard call and the bet
     * call.
     */
    private ApiService     apiService;

    // ── Views ────────────────────────────────────────────────────────────
    private android.widget.TextView tvMarketName, tvWalletBalance;
    private android.widget.TextView tvBidsCount, tvTotalPoints;
    private android.widget.TextView tvSelectedGameType;
    private android.widget.LinearLayout llGameTypeSelector, llTableHeader;
    private android.widget.CheckBox  cbOdd, cbEven;
    private android.widget.EditText  etPoints;
    private android.widget.Button    btnAddMore, btnSubmit;
    private androidx.recyclerview.widget.RecyclerView rvBets;
    private android.view.View vHeaderDivider;

    // ════════════════════════════════════════════════════════════════════
    // Lifecycle
    // ════════════════════════════════════════════════════════════════════

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        setContentView(AppResources.layout.activity_odd_even_game);

        // Extract intent extras
        marketName = getIntent().getStringExtra("market_name");
        // Every extra falls back to a non-null default, so the later isEmpty checks and string
        // concatenation never see null.
        if (marketName == null) marketName = "Market";
        marketTime = getIntent().getStringExtra("market_time");
        if (marketTime == null) marketTime = "";
        marketActualName = getIntent().getStringExtra("market_actual_name");
        if (marketActualName == null) marketActualName = "";
        // Timed markets are shown under their actual name, or the time if none is given
        if (!marketTime.isEmpty()) {
            // With a time and an actual name, the name is shown. With a time and an empty actual
            // name, the time itself becomes the market name. Without a time, the market_name extra
            // (or "Market") is kept.
            marketName = !marketActualName.isEmpty() ? marketActualName : marketTime;
        }
        String gameName = getIntent().getStringExtra("game_name");
        if (gameName == null) gameName = "Odd Even";
        marketPhase = getIntent().getStringExtra("market_phase");
        if (marketPhase == null) marketPhase = "open";

        // Combine marketName and gameName
        String fullMarketName = (marketName + " " + gameName).trim();

        // Load stored data
        SharedPreferences prefs = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
        // A missing token is stored as an empty string, and onSubmitClicked treats that as an
        // expired session.
        authToken     = prefs.getString("auth_token", "");
        walletBalance = NumberUtils.safeParseDouble(prefs.getString("wallet_balance", "0"), 0);
        // %.0f rounds to a whole number, and Locale.US keeps Western digits whatever the device
        // locale.
        walletStr     = String.format(Locale.US, "%.0f", walletBalance);

        apiService = ApiClient.getClient().create(ApiService.class);

        // bindViews must run first, because setupGameTypeSelector and updateSummary write to the
        // views it looks up. bindViews also reads walletStr, so the stored balance has to be
        // loaded before it.
        bindViews(fullMarketName);
        setupGameTypeSelector();
        setupListeners();
        updateSummary();

        // Fetch real-time wallet balance
        loadWalletBalance();
    }

    /**
     * Fetches the dashboard asynchronously. A successful body replaces the shown and stored
     * balance and supplies bet limits from its settings list. Failures and empty bodies leave the
     * preference values and default limits untouched.
     */
    private void loadWalletBalance() {
        apiService.getDashboard(authToken)
                .enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(@NonNull Call<DashboardResponse> call, @NonNull Response<DashboardResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    DashboardResponse res = response.body();
                    if (res.getData() != null && res.getData().getStats() != null) {
                        // The server balance overwrites the cached one both in the header and in
                        // preferences.
                        walletBalance = res.getData().getStats().getWallet_balance();
                        walletStr = String.format("%.0f", walletBalance);
                        tvWalletBalance.setText(walletStr);
                        // Update SharedPreferences
                        getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE)
                                .edit().putString("wallet_balance", walletStr).apply();
                    }
                    // Settings are read in list order, so a later entry with the same key
                    // overwrites an earlier one.
                    if (res.getSettings() != null) {
                        for (Setting s : res.getSettings()) {
                            // Null entries or keys are skipped, so one malformed setting does not
                            // stop the rest from being read.
                            if (s == null || s.getDataKey() == null) continue;
                            switch (s.getDataKey()) {
                                case "min_single_bet_amount":
                                    // A non-numeric value is ignored and the previous limit stays.
                                    try { minBet = Integer.parseInt(s.getData()); } catch (Exception ignored) {}
                                    break;
                                case "max_single_bet_amount":
                                    try { maxBet = Integer.parseInt(s.getData()); } catch (Exception ignored) {}
                                    break;
                                case "min_bet":
                                    // min_bet applies only while minBet still equals the default
                                    // 10. If min_single_bet_amount was processed earlier with
                                    // another value, min_bet is ignored; if min_bet comes first, a
                                    // later min_single_bet_amount overwrites it anyway.
                                    if (minBet == 10) {
                                        try { minBet = Integer.parseInt(s.getData()); } catch (Exception ignored) {}
                                    }
                                    break;
                            }
                        }
                    }
                }
            }
            @Override public void onFailure(@NonNull Call<DashboardResponse> call, @NonNull Throwable t) { /* keep stored balance */ }
        });
    }

    // ════════════════════════════════════════════════════════════════════
    // View binding
    // ════════════════════════════════════════════════════════════════════

    private void bindViews(String title) {
        // ── Header ──
        tvMarketName   = findViewById(AppResources.id.tv_market_name);
        tvWalletBalance = findViewById(AppResources.id.tv_wallet_balance);

        // ── Summary card ──
        tvBidsCount  = findViewById(AppResources.id.tv_bids_count);
        tvTotalPoints = findViewById(AppResources.id.tv_total_points);

        // ── Game type selector ──
        llGameTypeSelector = findViewById(AppResources.id.ll_game_type_selector);
        tvSelectedGameType = findViewById(AppResources.id.tv_selected_game_type);

        // ── Game type card ──
        cbOdd = findViewById(AppResources.id.cb_odd);
        cbEven = findViewById(AppResources.id.cb_even);
        
        // Give each checkbox its own mutated copy of the orange selector drawable
        android.graphics.drawable.Drawable cbOrangeOdd = androidx.core.content.ContextCompat.getDrawable(this, AppResources.drawable.cb_orange_selector).mutate();
        // Without mutate(), drawables loaded from the same resource share constant state, so a
        // state change on one checkbox could show on the other.
        android.graphics.drawable.Drawable cbOrangeEven = androidx.core.content.ContextCompat.getDrawable(this, AppResources.drawable.cb_orange_selector).mutate();
        cbOdd.setButtonDrawable(cbOrangeOdd);
        cbEven.setButtonDrawable(cbOrangeEven);
        
        // Ensure no tint is applied over the drawable
        cbOdd.setButtonTintList(null);
        cbEven.setButtonTintList(null);
        etPoints     = findViewById(AppResources.id.et_points);
        btnAddMore   = findViewById(AppResources.id.btn_add_more);

        // ── Submit ──
        btnSubmit    = findViewById(AppResources.id.btn_submit);

        // ── RecyclerView ──
        rvBets       = findViewById(AppResources.id.rv_bets);
        llTableHeader= findViewById(AppResources.id.ll_table_header);
        vHeaderDivider = findViewById(AppResources.id.v_header_divider);

        tvMarketName.setText(title);
        tvMarketName.setSelected(true);   // enables marquee
        tvWalletBalance.setText(walletStr);

        // addBids and onBetRemoved change betItems and then notify this adapter with exact
        // positions, so list edits must go through those paths to keep the table in step.
        betAdapter = new BetListAdapter(betItems, true);
        betAdapter.setOnDeleteListener(new CallbackRouter(this, 19));
        
        rvBets.setLayoutManager(new LinearLayoutManager(this));
        rvBets.setAdapter(betAdapter);

        // Back
        findViewById(AppResources.id.iv_back).setOnClickListener(new OddEvenClickListener(this, 0));
    }

    // ════════════════════════════════════════════════════════════════════
    // Game type selector
    // ════════════════════════════════════════════════════════════════════

    private void setupGameTypeSelector() {
        // marketPhase: "close_only" → Close, anything else → Open


        // Auto-select from market phase
        if ("close_only".equals(marketPhase)) {

            // With "close_only" the Open session is not offered, so Close is preselected. Any
            // other phase, including the "open" default, starts on Open.
            selectedGameType = "Close";

            tvSelectedGameType.setText("Close");
        } else {

            selectedGameType = "Open";

            tvSelectedGameType.setText("Open");
        }

        // Tapping the selector opens the session picker dialog
        llGameTypeSelector.setOnClickListener(new OddEvenClickListener(this, 3));

        // Markets with a scheduled time hide the game type label and selector
        if (!marketTime.isEmpty()) {
            // With the selector hidden the user cannot change the session, so selectedGameType
            // keeps the value chosen from the phase above.
            View tvLabel = findViewById(AppResources.id.tv_game_type_label);
            tvLabel.setVisibility(View.GONE);
            llGameTypeSelector.setVisibility(View.GONE);
        }
    }

    // ════════════════════════════════════════════════════════════════════
    // UI Listeners
    // ════════════════════════════════════════════════════════════════════

    private void setupListeners() {
        btnAddMore.setOnClickListener(new OddEvenClickListener(this, 1));
        btnSubmit.setOnClickListener(new OddEvenClickListener(this, 2));
    }

    // ════════════════════════════════════════════════════════════════════
    // Bid logic  –  "Add More" click
    // ════════════════════════════════════════════════════════════════════

    private void addBids() {
        // The keyboard is hidden before validation, even when validation then fails.
        KeyboardUtils.hide(this);
        
        boolean isOddChecked = cbOdd.isChecked();
        boolean isEvenChecked = cbEven.isChecked();
        
        // Nothing is added unless at least one group is ticked, and the points field is not
        // checked in that case.
        if (!isOddChecked && !isEvenChecked) {
            Toast.makeText(this, "Select Odd or Even (or both)", Toast.LENGTH_SHORT).show();
            return;
        }

        // Validate points
        String pointsStr = UiHelpers.ViewHelper.textOf(etPoints);
        int points;
        // Checks run in this order: empty, not an integer (which also catches values beyond int
        // range), zero or negative, below minBet, above maxBet. The first failure sets an error on
        // the field, focuses it and returns without adding anything.
        if (TextUtils.isEmpty(pointsStr)) { etPoints.setError("Enter points"); etPoints.requestFocus(); return; }
        try { points = Integer.parseInt(pointsStr); }
        catch (NumberFormatException e) { etPoints.setError("Invalid points"); etPoints.requestFocus(); return; }
        if (points <= 0)      { etPoints.setError("Points must be > 0");           etPoints.requestFocus(); return; }
        // With minBet 10 and maxBet 10000, "5" fails here and "20000" fails on the next line,
        // while "50" passes both.
        if (points < minBet)  { TextHelpers.appendAndSetError(new StringBuilder("Minimum points: "), minBet, etPoints);    etPoints.requestFocus(); return; }
        if (points > maxBet)  { TextHelpers.appendAndSetError(new StringBuilder("Maximum points: "), maxBet, etPoints);    etPoints.requestFocus(); return; }

        // Add one bid per digit of each checked group
        int addedCount = 0;
        // Records where the new rows begin, so the adapter is told only about the inserted range.
        // With 3 existing bids and both groups ticked, rows 3–12 are inserted.
        int startPos = betItems.size();

        if (isOddChecked) {
            for (int digit : ODD_DIGITS) {
                // Each bid takes the session selected at this moment, so changing the session
                // later does not alter bids already in the list.
                betItems.add(new BetItem(String.valueOf(digit), points, selectedGameType));
                addedCount++;
            }
        }
        
        if (isEvenChecked) {
            for (int digit : EVEN_DIGITS) {
                betItems.add(new BetItem(String.valueOf(digit), points, selectedGameType));
                addedCount++;
            }
        }

        betAdapter.notifyItemRangeInserted(startPos, addedCount);
        updateSummary();

        // Reset input
        etPoints.setText("");
        // Points and both ticks are cleared only after a successful add, so a failed validation
        // keeps the user's input.
        cbOdd.setChecked(false);
        cbEven.setChecked(false);

        // Both groups ticked gives "Odd + Even: 10 bids added"; a single group reports 5.
        String feedback = (isOddChecked && isEvenChecked) ? "Odd + Even" : (isOddChecked ? "Odd" : "Even");
        Toast.makeText(this, feedback + ": " + addedCount + " bids added", Toast.LENGTH_SHORT).show();
    }

    /**
     * Gate before confirmation: it needs at least one bid and a non-empty stored token. Limits
     * were already applied when each bid was added.
     */
    private void onSubmitClicked() {
        if (betItems.isEmpty()) {
            Toast.makeText(this, "Add at least one bet", Toast.LENGTH_SHORT).show();
            return;
        }
        if (authToken.isEmpty()) {
            Toast.makeText(this, "Session expired. Please login again.", Toast.LENGTH_SHORT).show();
            return;
        }
        showConfirmSheet();
    }

    // ════════════════════════════════════════════════════════════════════
    // BottomSheet 1 – Confirm Bids
    // ════════════════════════════════════════════════════════════════════

    private void showConfirmSheet() {
        // The total is computed once and used for both the amount and the wallet-after figures.
        int totalAmount = getTotalPoints();

        View sheetView = LayoutInflater.from(this)
                .inflate(AppResources.layout.bottom_sheet_confirm_bet, null);

        // The dialog is not cancelable, so only the sheet's own buttons close it.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(sheetView)
                .setCancelable(false)
                .create();

        if (dialog.getWindow() != null) {
            UiHelpers.ViewHelper.setBackgroundColor(Color.TRANSPARENT, dialog.getWindow());
        }

        if (dialog.getWindow() != null) {
            UiHelpers.ViewHelper.setBackgroundColor(Color.TRANSPARENT, dialog.getWindow());
        }

        // Bottom sheet container of the dialog, if present
        android.widget.FrameLayout parentView = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        // Runs only when the dialog holds a Material Components bottom-sheet container. Otherwise
        // the sheet is sized only by the window layout near the end of this method.
        if (parentView != null) {
            parentView.setBackground(new ColorDrawable(Color.TRANSPARENT));

            // Setup behavior to ensure it's expanded
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            com.google.android.material.bottomsheet.BottomSheetBehavior<android.widget.FrameLayout> behavior = 
                    com.google.android.material.bottomsheet.BottomSheetBehavior.from(parentView);
            
            // Peek height to cover the whole screen
            behavior.setPeekHeight(screenHeight);
            
            // Ensure the sheet expands to match parent (-1) so content is never cut off
            android.view.ViewGroup.LayoutParams lp = parentView.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            parentView.setLayoutParams(lp);

            behavior.setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED);
        }

        // Current date, upper-cased
        String currentDate = TextHelpers.formatNow(
                new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault())).toUpperCase(Locale.getDefault());

        // Each header view is null-checked, so layouts without it still work. The summary views
        // and buttons below are looked up without checks and must exist in the layout.
        TextView tvMarket  = sheetView.findViewById(AppResources.id.tv_confirm_market);
        if (tvMarket  != null)
            TextHelpers.setText(marketName, tvMarket);
        TextView tvGame    = sheetView.findViewById(AppResources.id.tv_confirm_game);
        if (tvGame    != null) tvGame.setText("Odd Even");
        TextView tvDate    = sheetView.findViewById(AppResources.id.tv_confirm_date);
        if (tvDate    != null) tvDate.setText(currentDate);

        // ── Game Type badge ────────────────────────────────────────────
        TextView tvGameType = sheetView.findViewById(AppResources.id.tv_confirm_game_type);
        if (tvGameType != null) {
            tvGameType.setVisibility(View.VISIBLE);
            TextHelpers.setText(selectedGameType, tvGameType);
            // Apply colour-coded background
            int bgRes = "Open".equals(selectedGameType)
                    ? AppResources.drawable.badge_open_bg
                    : AppResources.drawable.badge_close_bg;
            // Only the exact string "Open" gets the open badge; any other value gets the close
            // badge.
            tvGameType.setBackgroundResource(bgRes);
        }
        // Cancel button in top bar
        TextView btnCloseX = sheetView.findViewById(AppResources.id.btn_confirm_close);
        if (btnCloseX != null) btnCloseX.setOnClickListener(new GameNavigationClickListener(dialog, 28));

        // RecyclerView
        RecyclerView rvConfirm = sheetView.findViewById(AppResources.id.rv_confirm_bets);
        // A second adapter over betItems lists the bids in the sheet. It is built with false,
        // where the main table's adapter uses true.
        BetListAdapter confirmAdapter = new BetListAdapter(betItems, false);
        rvConfirm.setLayoutManager(new LinearLayoutManager(this));
        rvConfirm.setAdapter(confirmAdapter);

        // Summary
        TextView tvTotalBids   = sheetView.findViewById(AppResources.id.tv_total_bids);
        TextView tvTotalAmount = sheetView.findViewById(AppResources.id.tv_total_amount);
        TextView tvWalletBefore= sheetView.findViewById(AppResources.id.tv_wallet_before);
        TextView tvWalletAfter = sheetView.findViewById(AppResources.id.tv_wallet_after);

        tvTotalBids.setText(String.valueOf(betItems.size()));
        tvTotalAmount.setText(String.valueOf(totalAmount));
        tvWalletBefore.setText("₹" + walletStr);
        // Wallet-after is the balance minus the total, truncated to a whole number and floored at
        // 0. For example, 500 − 600 shows ₹0 and 450.7 − 100 shows ₹350.
        tvWalletAfter.setText("₹" + Math.max(0, (long) (walletBalance - totalAmount)));

        // Buttons
        View btnCancel        = sheetView.findViewById(AppResources.id.btn_cancel);
        View btnConfirmSubmit = sheetView.findViewById(AppResources.id.btn_confirm_submit);

        btnCancel.setOnClickListener(new GameNavigationClickListener(dialog, 29));

        btnConfirmSubmit.setOnClickListener(new OddEvenAlertClickListener(this, dialog, 0));

        if (dialog.getWindow() != null) {
            // Leaves a 56 dp gap at the top. At density 3.0 that is 168 px, so on a 2400 px tall
            // screen the window is 2232 px high.
            int topMargin = (int) (56 * getResources().getDisplayMetrics().density);
            int height = getResources().getDisplayMetrics().heightPixels - topMargin;
            dialog.getWindow().setLayout(
                    android.view.WindowManager.LayoutParams.MATCH_PARENT, height);
        }
        dialog.show();
    }

    // ════════════════════════════════════════════════════════════════════
    // Game Type Selection Dialog
    // ════════════════════════════════════════════════════════════════════

    private void showGameTypeDialog() {

        // Session picker: a title-less plain Dialog with a transparent window, 88% of the screen
        // width (950 px on a 1080 px screen) and wrap-content height.
        Dialog dialog = new Dialog(this);

        dialog.requestWindowFeature(
                android.view.Window.FEATURE_NO_TITLE
        );

        View dialogView =
                LayoutInflater.from(this)
                        .inflate(
                                AppResources.layout.dialog_session_picker,
                                null
                        );

        dialog.setContentView(dialogView);

        if (dialog.getWindow() != null) {

            // Transparent background
            dialog.getWindow().setBackgroundDrawable(
                    new ColorDrawable(Color.TRANSPARENT)
            );

            // 88% of the screen width
            dialog.getWindow().setLayout(
                    (int) (getResources()
                            .getDisplayMetrics()
                            .widthPixels * 0.88),

                    ViewGroup.LayoutParams.WRAP_CONTENT
            );
        }

        /*
         OPEN SESSION
        */

        boolean isOpenActive =
                !"close_only".equals(marketPhase);

        LinearLayout optionOpen =
                dialogView.findViewById(
                        AppResources.id.ll_option_open
                );

        TextView tvOpenTitle =
                dialogView.findViewById(
                        AppResources.id.tv_open_title
                );

        TextView tvOpenSubtitle =
                dialogView.findViewById(
                        AppResources.id.tv_open_subtitle
                );

        TextView tvOpenCheck =
                dialogView.findViewById(
                        AppResources.id.tv_open_check
                );

        tvOpenTitle.setText(
                marketName + " Open"
        );

        // Open is selectable for every phase except "close_only". In that case it gets a ✕ mark,
        // red tints and no click listener, and setClickable(false) makes taps on it do nothing.
        if (isOpenActive) {

            tvOpenSubtitle.setText(
                    "Bid running for Open"
            );

            tvOpenSubtitle.setTextColor(
                    0xFF2E7D32
            );

            tvOpenCheck.setBackgroundResource(
                    AppResources.drawable.checkbox_green_bg
            );

            tvOpenCheck.setTextColor(
                    Color.WHITE
            );

            optionOpen.setBackgroundResource(
                    AppResources.drawable.session_option_bg_green
            );

            optionOpen.setOnClickListener(
                    new OddEvenDialogClickListener(this, dialog, 0)
            );

        } else {

            tvOpenSubtitle.setText(
                    "Bid closed for Open"
            );

            tvOpenSubtitle.setTextColor(
                    0xFFCC0000
            );

            tvOpenCheck.setText("✕");

            tvOpenCheck.setTextColor(
                    Color.WHITE
            );

            tvOpenCheck.setBackgroundTintList(
                    android.content.res.ColorStateList
                            .valueOf(
                                    0xFFCC0000
                            )
            );

            optionOpen.setBackgroundTintList(
                    android.content.res.ColorStateList
                            .valueOf(
                                    0xFFFFEBEE
                            )
            );

            optionOpen.setClickable(false);
        }

        /*
          CLOSE SESSION
        */

        LinearLayout optionClose =
                dialogView.findViewById(
                        AppResources.id.ll_option_close
                );

        TextView tvCloseTitle =
                dialogView.findViewById(
                        AppResources.id.tv_close_title
                );

        TextView tvCloseSubtitle =
                dialogView.findViewById(
                        AppResources.id.tv_close_subtitle
                );

        tvCloseTitle.setText(
                marketName + " Close"
        );

        tvCloseSubtitle.setText(
                "Bid running for Close"
        );

        // Close is always offered and always clickable, whatever the phase.
        optionClose.setOnClickListener(
                new OddEvenDialogClickListener(this, dialog, 1)
        );

        /*
          CLOSE BUTTON
        */

        TextView btnClose =
                dialogView.findViewById(
                        AppResources.id.btn_dialog_close
                );

        // The close button is optional in the layout. Without it, the dialog still closes through
        // the Dialog's default cancel behavior.
        if (btnClose != null) {

            btnClose.setOnClickListener(
                    new DialogActionClickListener(dialog, 12)
            );
        }

        dialog.show();
    }
    // ════════════════════════════════════════════════════════════════════
    // BottomSheet 2 – Success
    // ════════════════════════════════════════════════════════════════════

    private void showSuccessSheet() {
        // This is reached from a network callback, so it returns without showing anything once the
        // activity is finishing or destroyed, because a dialog cannot be attached to a dead
        // window.
        if (isFinishing() || isDestroyed()) return;
        View sheetView = LayoutInflater.from(this)
                .inflate(AppResources.layout.bottom_sheet_bet_success, null);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(sheetView)
                .setCancelable(false)
                .create();

        if (dialog.getWindow() != null) {
            UiHelpers.ViewHelper.setBackgroundColor(Color.TRANSPARENT, dialog.getWindow());
        }

        TextView tvBalance = sheetView.findViewById(AppResources.id.tv_new_balance);
        // Shows walletStr as updated by submitBets. If the server sent a negative balance that was
        // not applied, this is still the old balance.
        if (tvBalance != null) TextHelpers.appendAndSetText(new StringBuilder("₹"), walletStr, tvBalance);

        TextView btnOk = sheetView.findViewById(AppResources.id.btn_success_ok);
        if (btnOk != null) btnOk.setOnClickListener(new OddEvenAlertClickListener(this, dialog, 1));

        dialog.show();
    }

    // ════════════════════════════════════════════════════════════════════
    // API – Place Bet
    // ════════════════════════════════════════════════════════════════════

    private void submitBets() {
        // The loading overlay and the disabled submit button block a second submission while the
        // request is in flight. Both callbacks undo them.
        LoadingUtils.showLoading(this);
        btnSubmit.setEnabled(false);

        // Bids are sent as three parallel comma-separated lists, where the i-th entry of each
        // belongs to the same bid. Two Open bids on 1 and 3 at 50 points give "1,3", "50,50" and
        // "Open,Open".
        StringBuilder digits    = new StringBuilder();
        StringBuilder points    = new StringBuilder();
        StringBuilder gameTypes = new StringBuilder();

        for (int i = 0; i < betItems.size(); i++) {
            // The separator goes before every item except the first, so there is no leading or
            // trailing comma. An empty list would give empty strings, but onSubmitClicked prevents
            // that case.
            if (i > 0) { digits.append(","); points.append(","); gameTypes.append(","); }
            BetItem item = betItems.get(i);
            digits.append(item.getDigit());
            points.append(item.getPoints());
            gameTypes.append(item.getGameType());
        }

        // market_time is only sent when the market has one
        com.miratix.mira777.models.BetRequest request = !marketTime.isEmpty()
                ? new com.miratix.mira777.models.BetRequest(
                        digits.toString(), points.toString(), marketName,
                        gameTypes.toString(), authToken, marketTime)
                : new com.miratix.mira777.models.BetRequest(
                        digits.toString(), points.toString(), marketName,
                        gameTypes.toString(), authToken);

        // The token is passed both as the call argument and inside the request body.
        apiService.placeBet(authToken, request)
                .enqueue(new Callback<BetResponse>() {
                    @Override
                    public void onResponse(@NonNull Call<BetResponse> call, @NonNull Response<BetResponse> response) {
                        // Returns before touching any views if the activity went away while the
                        // request ran.
                        if (isFinishing() || isDestroyed()) return;
                        LoadingUtils.hideLoading(OddEvenGameActivity.this);
                        // Re-enabled only when bids remain; the list is not cleared after a
                        // successful submit.
                        btnSubmit.setEnabled(!betItems.isEmpty());

                        // Success needs an HTTP success, a body and the body's own success flag.
                        // Any other case shows the server's message when there is one, otherwise a
                        // generic message.
                        if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                            double newBalance = response.body().getWallet();
                            // A negative balance from the server is not applied, so the previous
                            // balance stays shown and stored.
                            if (newBalance >= 0) {
                                walletBalance = newBalance;
                                walletStr     = String.format("%.0f", walletBalance);
                                tvWalletBalance.setText(walletStr);
                                getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE)
                                        .edit()
                                        .putString("wallet_balance", walletStr)
                                        .apply();
                            }
                            // The success sheet is shown whether or not the new balance was
                            // applied.
                            showSuccessSheet();
                        } else {
                            String msg = (response.body() != null && response.body().getMessage() != null)
                                    ? response.body().getMessage()
                                    : "Failed to place bets. Please try again.";
                            Toast.makeText(OddEvenGameActivity.this, msg, Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Call<BetResponse> call, @NonNull Throwable t) {
                        // Network or conversion failure gets the same cleanup as onResponse, with
                        // a fixed message.
                        LoadingUtils.hideLoading(OddEvenGameActivity.this);
                        btnSubmit.setEnabled(!betItems.isEmpty());
                        Toast.makeText(OddEvenGameActivity.this, "Failed to place bets. Please try again.", Toast.LENGTH_SHORT).show();
                    }
                });
    }

    // ════════════════════════════════════════════════════════════════════
    // UI Helpers
    // ════════════════════════════════════════════════════════════════════

    private int getTotalPoints() {
        // Plain int sum of every bid's points; 10 bids of 50 give 500.
        int total = 0;
        for (BetItem item : betItems) total += item.getPoints();
        return total;
    }

    /**
     * Refreshes every view that depends on the list, so it must follow each change to betItems.
     * The submit button's enabled state depends only on whether the list is empty.
     */
    private void updateSummary() {
        tvBidsCount.setText(String.valueOf(betItems.size()));
        tvTotalPoints.setText(String.valueOf(getTotalPoints()));
        btnSubmit.setEnabled(!betItems.isEmpty());

        // Show/hide the table header row and its divider
        boolean hasBids = !betItems.isEmpty();
        llTableHeader.setVisibility(hasBids ? View.VISIBLE : View.GONE);
        vHeaderDivider.setVisibility(hasBids ? View.VISIBLE : View.GONE);
    }



    /**
     * Public static handlers take the activity explicitly and, as members of the class, can change
     * its private state. This one sets the session for bids added from now on; existing bids keep
     * their own.
     */
    public static void onCloseOptionClick(OddEvenGameActivity activity, Dialog dialog, View v) {

        activity.selectedGameType = "Close";

        activity.tvSelectedGameType.setText("Close");

        dialog.dismiss();
    }

    /**
     * Closes the confirmation dialog without changing the bid list.
     */
    public static void onConfirmCloseClick(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    public static void onConfirmSubmitClick(OddEvenGameActivity activity, AlertDialog dialog, View v) {
        dialog.dismiss();
        // Dismisses first, then starts submitBets, which shows its own loading state.
        activity.submitBets();
    }

    public static void onSuccessOkClick(OddEvenGameActivity activity, AlertDialog dialog, View v) {
        dialog.dismiss();
        // Ends the screen after a completed submission, and the bid list goes with the activity.
        activity.finish();
    }

    /**
     * Mirror of onCloseOptionClick for the Open session.
     */
    public static void onOpenOptionClick(OddEvenGameActivity activity, Dialog dialog, View v) {
        activity.selectedGameType = "Open";
        activity.tvSelectedGameType.setText("Open");
        dialog.dismiss();
    }

    /**
     * Only dismisses; the current session selection is unchanged.
     */
    public static void onPickerCancelClick(Dialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Only dismisses; the bids stay in the list for further editing.
     */
    public static void onCancelBetClick(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Goes through onBackPressed, so the activity's normal back handling applies.
     */
    public static void onBackClick(OddEvenGameActivity activity, View v) {
        activity.onBackPressed();
    }

    /**
     * Thin entry points that forward a click to the matching private method of the given activity.
     */
    public static void onSubmitClick(OddEvenGameActivity activity, View v) {
        activity.onSubmitClicked();
    }

    public static void onAddMoreClick(OddEvenGameActivity activity, View v) {
        activity.addBids();
    }

    public static void onGameTypeClick(OddEvenGameActivity activity, View v) {
        activity.showGameTypeDialog();
    }

    public static void onBetRemoved(OddEvenGameActivity activity, int pos) {
        // pos must be a valid index into betItems, or ArrayList.remove throws.
        activity.betItems.remove(pos);
        activity.betAdapter.notifyItemRemoved(pos);
        // Rows after pos shift up by one, and rebinding from pos onward gives them their new
        // positions for later deletes.
        activity.betAdapter.notifyItemRangeChanged(pos, activity.betItems.size());
        activity.updateSummary();
        // updateSummary has just hidden the header if the list emptied. It is shown again here so
        // it stays visible until the delayed hide.
        activity.llTableHeader.setVisibility(View.VISIBLE);
        if (activity.vHeaderDivider != null) activity.vHeaderDivider.setVisibility(View.VISIBLE);
        if (activity.betItems.isEmpty()) {
            // Hide the header again after a short delay once the last bid is gone
            activity.llTableHeader.postDelayed(new ActivityDispatchRunnable(activity, 21), 1000);
        }
    }

    public static void onBetsEmptied(OddEvenGameActivity activity) {
        // Rechecks emptiness, so a bid added during the delay keeps the header visible.
        if (!activity.betItems.isEmpty()) return;
        activity.llTableHeader.setVisibility(View.GONE);
        if (activity.vHeaderDivider != null) activity.vHeaderDivider.setVisibility(View.GONE);
    }
}
