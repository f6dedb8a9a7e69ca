/*
 * Runs a bulk single-digit betting screen where the user types a point amount once and taps digits
 * 0-9 to add that amount to each tapped digit, then submits all digits in one request. onCreate
 * reads the intent extras and cached limits, binds views and wires listeners, then loadBetLimits
 * refreshes the min and max limits in the background. Each digit tap is checked against the limits
 * and added to the digitPoints and digitBids arrays, which updateBottomBar sums into the totals.
 * Submitting builds one BetItem per digit with points, checks the cached wallet, shows a confirm
 * dialog, and then posts comma-joined lists. On success the new balance is cached and a success
 * sheet is shown whose OK button clears all state and finishes the activity.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miratix.mira777.adapters.BetListAdapter;
import com.miratix.mira777.models.BetItem;
import com.miratix.mira777.models.BetRequest;
import com.miratix.mira777.models.BetResponse;
import com.miratix.mira777.models.DashboardResponse;
import com.miratix.mira777.models.Game;
import com.miratix.mira777.models.Market;
import com.miratix.mira777.models.Setting;
import com.miratix.mira777.utils.KeyboardUtils;
import com.miratix.mira777.utils.LoadingUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Single Digit Bulk Game Activity
 * ------------------------------------
 * Bulk single-digit betting screen: tapping a digit (0-9) adds the entered
 * points to that digit, then all selected digits are submitted together.
 */
public class SingleDigitBulkGameActivity extends BaseActivity {

    // ── Intent extras ─────────────────────────────────────────────────────
    private Market  market;
    /**
     * May be null; setupToolbar then keeps the title without a game name, and the "Single Digit
     * Bulk" fallback applies only when market is present.
     */
    private Game    game;
    /**
     * Only the value "close_only" changes behaviour: it forces the CLOSE session and greys out the
     * OPEN option in the picker.
     */
    private String  marketPhase;
    /**
     * When non-empty, bindViews hides the game type column and submitBets uses the BetRequest
     * constructor that also takes this time.
     */
    private String  marketTime;
    /**
     * Read once from preferences and sent both as the request argument and inside the BetRequest
     * body.
     */
    private String  authToken;
    private SharedPreferences sharedPreferences;
    private ApiService apiService;
    /**
     * These defaults stay only if parsing fails. onCreate overwrites them from preferences, and
     * loadBetLimits may overwrite them again once the server answers.
     */
    private int minBetAmount = 1;
    private int maxBetAmount = 10000;

    // ── Views ─────────────────────────────────────────────────────────────
    private TextView     tvMarketName, tvWalletBalance;
    private TextView     tvBidsCount, tvPointsTotal;
    private LinearLayout llSessionPicker;

    private EditText  etPoints;
    private Button    btnSubmit;
    private TextView  tvSelectedSession;
    // ── Single digit panel (0-9) ─────────────────────────────────────────
    private final Button[] digitButtons = new Button[10];
    /**
     * Index i of badges, digitButtons, digitPoints and digitBids always refers to digit i. A badge
     * stays hidden until its digit is first tapped.
     */
    private final TextView[] badges = new TextView[10];

    // ── State ─────────────────────────────────────────────────────────────
    private String selectedSession  = "OPEN"; // default
    // ── Points and bid counts per digit (0-9) ────────────────────────────
    private final int[] digitPoints = new int[10];
    /**
     * Counts taps, not digits. Entering 50 and tapping 3 twice gives digitPoints[3] = 100 and
     * digitBids[3] = 2, so the bottom bar shows 2 bids while the confirm sheet shows a single item
     * for digit 3.
     */
    private final int[] digitBids = new int[10];

    // ─────────────────────────────────────────────────────────────────────
    // Lifecycle
    // ─────────────────────────────────────────────────────────────────────

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout supplies its own back button and title views, which setupToolbar binds.
        if (getSupportActionBar() != null) getSupportActionBar().hide();

        setContentView(AppResources.layout.activity_single_digit_bulk_game);

        // Either extra may be missing, so market and game can be null; every use below checks for
        // null first.
        market = (Market) getIntent().getSerializableExtra("market");
        game   = (Game)   getIntent().getSerializableExtra("game");

        String phase = getIntent().getStringExtra("market_phase");
        marketPhase  = phase != null ? phase : "open";
        marketTime   = getIntent().getStringExtra("market_time");

        // The same preference file holds the token, the cached bet limits and the cached wallet
        // balance, which are read here and in showConfirmSheet.
        sharedPreferences = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
        authToken = sharedPreferences.getString("auth_token", "");
        // Minimum lookup order: min_single_bet_amount, then min_bet, then "1". If only min_bet =
        // "20" is stored, minBetAmount becomes 20.
        String minBetStr = sharedPreferences.getString("min_single_bet_amount", null);
        if (minBetStr == null || minBetStr.isEmpty()) {
            minBetStr = sharedPreferences.getString("min_bet", "1");
        }
        String maxBetStr = sharedPreferences.getString("max_single_bet_amount", "100000");
        // A value that is not an integer is ignored and the field keeps its declared default.
        try { minBetAmount = Integer.parseInt(minBetStr); } catch (Exception ignored) {}
        try { maxBetAmount = Integer.parseInt(maxBetStr); } catch (Exception ignored) {}
        apiService        = ApiClient.getClient().create(ApiService.class);

        // Views must be bound before the setup methods use them. updateBottomBar then shows zero
        // totals and disables submit, because every array starts at zero.
        bindViews();
        setupToolbar();
        setupSessionPicker();
        setupDigitButtons();
        updateBottomBar();

        // Runs asynchronously, so taps made before the reply are checked against the cached limits
        // read above.
        loadBetLimits();
    }

    // ─────────────────────────────────────────────────────────────────────
    // Bind Views
    // ─────────────────────────────────────────────────────────────────────

    private void bindViews() {
        // Toolbar
        tvMarketName     = findViewById(AppResources.id.tv_market_name);
        tvWalletBalance  = findViewById(AppResources.id.tv_wallet_balance);

        // Top stats
        tvBidsCount      = findViewById(AppResources.id.tv_bids_count);
        tvPointsTotal    = findViewById(AppResources.id.tv_points_total);

        // Session picker
        llSessionPicker  = findViewById(AppResources.id.ll_session_picker);
        tvSelectedSession= findViewById(AppResources.id.tv_selected_session);

        // Input + submit
        etPoints  = findViewById(AppResources.id.et_points);
        btnSubmit = findViewById(AppResources.id.btn_submit);

        // Parallel to bIds: position i holds the button for digit i and the badge for the same
        // digit.
        int[] dIds = {
                AppResources.id.btn_digit_0, AppResources.id.btn_digit_1,
                AppResources.id.btn_digit_2, AppResources.id.btn_digit_3,
                AppResources.id.btn_digit_4, AppResources.id.btn_digit_5,
                AppResources.id.btn_digit_6, AppResources.id.btn_digit_7,
                AppResources.id.btn_digit_8, AppResources.id.btn_digit_9
        };
        int[] bIds = {
                AppResources.id.badge_0, AppResources.id.badge_1,
                AppResources.id.badge_2, AppResources.id.badge_3,
                AppResources.id.badge_4, AppResources.id.badge_5,
                AppResources.id.badge_6, AppResources.id.badge_7,
                AppResources.id.badge_8, AppResources.id.badge_9
        };
        for (int i = 0; i < 10; i++) {
            digitButtons[i] = findViewById(dIds[i]);
            badges[i] = findViewById(bIds[i]);

            // Clear the background tint so the custom drawable background shows as is.
            digitButtons[i].setBackgroundTintList(null);
        }

        // Submit
        btnSubmit.setOnClickListener(view -> onSubmitClicked());

        // If the market has a specific time, hide the game type column
        if (marketTime != null && !marketTime.isEmpty()) {
            // A market with a specific time hides the game type column, so the session picker is
            // not shown for those markets.
            findViewById(AppResources.id.ll_game_type_col).setVisibility(android.view.View.GONE);
        }
    }

    // ─────────────────────────────────────────────────────────────────────
    // Load Bet Limits from API
    // ─────────────────────────────────────────────────────────────────────

    private void loadBetLimits() {
        // Retrofit delivers Android callbacks on the main thread, so the limit fields and views
        // can be updated directly inside onResponse.
        apiService.getDashboard(authToken).enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(@NonNull Call<DashboardResponse> call, @NonNull Response<DashboardResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    DashboardResponse r = response.body();
                    if (r.getData() != null && r.getData().getData() != null) {
                        List<Setting> settings = r.getData().getData();
                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        boolean hasSpecificMin = false;
                        // -1 marks "min_bet not received". It is applied below only if it ended up
                        // positive.
                        int fallbackMin = -1;
                        for (Setting s : settings) {
                            String key = s.getDataKey();
                            String val = s.getData();
                            // Empty or null values are skipped, so a blank setting never replaces
                            // a cached limit.
                            if (val == null || val.isEmpty()) continue;
                            // A null key becomes "" because a switch on a null String throws
                            // NullPointerException; "" matches no case.
                            switch (key != null ? key : "") {
                                case "min_single_bet_amount":
                                    try {
                                        minBetAmount = Integer.parseInt(val);
                                        editor.putString("min_single_bet_amount", val);
                                        // Records that the specific minimum was received, so it
                                        // takes priority over min_bet whatever order the settings
                                        // arrive in.
                                        hasSpecificMin = true;
                                    } catch (NumberFormatException ignored) {}
                                    break;
                                case "max_single_bet_amount":
                                    try { maxBetAmount = Integer.parseInt(val); editor.putString("max_single_bet_amount", val); }
                                    catch (NumberFormatException ignored) {}
                                    break;
                                case "min_bet":
                                    try { fallbackMin = Integer.parseInt(val); editor.putString("min_bet", val); }
                                    catch (NumberFormatException ignored) {}
                                    break;
                            }
                        }
                        // Fallback to min_bet if specific key was absent
                        if (!hasSpecificMin && fallbackMin > 0) minBetAmount = fallbackMin;
                        // One apply writes every limit parsed in this response, so the next
                        // onCreate reads them as cached values.
                        editor.apply();
                    }
                }
            }
            // Failures are silent; the limits already read from preferences stay in effect.
            @Override public void onFailure(@NonNull Call<DashboardResponse> call, @NonNull Throwable t) {}
        });
    }

    // ─────────────────────────────────────────────────────────────────────
    // Reset All Digits
    // ─────────────────────────────────────────────────────────────────────

    private void resetAll() {
        // Clears the per-digit totals and restores the unselected look. updateBottomBar then shows
        // zeros and disables submit.
        for (int i = 0; i < 10; i++) {
            digitPoints[i] = 0;
            digitBids[i]   = 0;
            badges[i].setVisibility(View.GONE);
            badges[i].setText("");
            digitButtons[i].setBackgroundResource(AppResources.drawable.digit_btn_unselected);
            digitButtons[i].setBackgroundTintList(null);
        }
        etPoints.setText("");
        updateBottomBar();
    }

    // ─────────────────────────────────────────────────────────────────────
    // Toolbar
    // ─────────────────────────────────────────────────────────────────────

    private void setupToolbar() {
        // Back
        findViewById(AppResources.id.iv_back).setOnClickListener(view -> finish());

        // Wallet
        String balance = sharedPreferences.getString("wallet_balance", "0");
        // Shows the cached balance, which changes only when a bet succeeds in submitBets.
        tvWalletBalance.setText(balance.trim());

        // Title: "Market Name  Game Name" on one line
        if (market != null) {
            String gameName = (game != null) ? game.getName() : "Single Digit Bulk";
            // trim removes the trailing space when the game name is empty.
            tvMarketName.setText((market.getName() + " " + gameName).trim());
            tvMarketName.setSelected(true);
        }
    }

    // ─────────────────────────────────────────────────────────────────────
    // Session Picker setup
    // ─────────────────────────────────────────────────────────────────────

    private void setupSessionPicker() {
        // For close-only markets the default OPEN is replaced before any digit is tapped, so every
        // BetItem built later uses CLOSE unless the user changes it.
        if ("close_only".equals(marketPhase)) {
            selectedSession = "CLOSE";
            tvSelectedSession.setText("CLOSE");
        }
        llSessionPicker.setOnClickListener(view -> showSessionPickerDialog());
    }

    void showSessionPickerDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = LayoutInflater.from(this).inflate(AppResources.layout.dialog_session_picker, null);
        dialog.setContentView(v);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog is 88% of the screen width; for example, a 1080 px screen gives 950 px.
            int w = (int) (getResources().getDisplayMetrics().widthPixels * 0.88);
            dialog.getWindow().setLayout(w, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        String marketName = (market != null) ? market.getName() : "Market";
        boolean openAvailable = !"close_only".equals(marketPhase);

        // ── OPEN option ───────────────────────────────────────────────────
        LinearLayout llOptionOpen = v.findViewById(AppResources.id.ll_option_open);
        TextView tvOpenTitle    = v.findViewById(AppResources.id.tv_open_title);
        TextView tvOpenSubtitle = v.findViewById(AppResources.id.tv_open_subtitle);
        TextView tvOpenCheck    = v.findViewById(AppResources.id.tv_open_check);

        tvOpenTitle.setText(marketName + " Open");
        // The OPEN option gets a click listener only in this branch. In the closed branch it has
        // none and is also made non-clickable, so tapping it does nothing.
        if (openAvailable) {
            // Bid is running — green theme
            tvOpenSubtitle.setText("Bid running for Open");
            tvOpenSubtitle.setTextColor(0xFF2E7D32);
            tvOpenCheck.setBackgroundResource(AppResources.drawable.checkbox_green_bg);
            tvOpenCheck.setTextColor(0xFFFFFFFF);
            llOptionOpen.setBackgroundResource(AppResources.drawable.session_option_bg_green);
            llOptionOpen.setOnClickListener(view -> selectOpenSession(dialog, view));
        } else {
            // Bid closed — red/pink theme with ✕
            tvOpenSubtitle.setText("Bid closed for Open");
            tvOpenSubtitle.setTextColor(0xFFCC0000);
            tvOpenCheck.setText("✕");
            tvOpenCheck.setTextColor(0xFFFFFFFF);
            tvOpenCheck.setBackgroundTintList(android.content.res.ColorStateList.valueOf(0xFFCC0000));
            llOptionOpen.setBackgroundTintList(android.content.res.ColorStateList.valueOf(0xFFFFEBEE));
            llOptionOpen.setClickable(false);
        }

        // ── CLOSE option ──────────────────────────────────────────────────
        LinearLayout llOptionClose = v.findViewById(AppResources.id.ll_option_close);
        TextView tvCloseTitle    = v.findViewById(AppResources.id.tv_close_title);
        TextView tvCloseSubtitle = v.findViewById(AppResources.id.tv_close_subtitle);

        tvCloseTitle.setText(marketName + " Close");
        tvCloseSubtitle.setText("Bid running for Close");

        // CLOSE is always selectable, whatever the market phase.
        llOptionClose.setOnClickListener(view -> selectCloseSession(dialog, view));

        TextView btnDialogClose = v.findViewById(AppResources.id.btn_dialog_close);
        btnDialogClose.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Only the stored session changes. Points already tapped are not tagged here; onSubmitClicked
     * applies the session current at submit time to every digit.
     */
    void selectOpenSession(Dialog dialog, View view) {
        selectedSession = "OPEN";
        tvSelectedSession.setText("OPEN");
        dialog.dismiss();
    }

    void selectCloseSession(Dialog dialog, View view) {
        selectedSession = "CLOSE";
        tvSelectedSession.setText("CLOSE");
        dialog.dismiss();
    }

    // ─────────────────────────────────────────────────────────────────────
    // Digit Buttons
    // ─────────────────────────────────────────────────────────────────────

    private void setupDigitButtons() {
        for (int i = 0; i < 10; i++) {
            final int digit = i;
            digitButtons[i].setOnClickListener(view -> onDigitClicked(digit));
        }
    }

    void onDigitClicked(int digit) {
        // The keyboard is hidden first, so the tapped badge is visible even if validation stops
        // the tap.
        KeyboardUtils.hide(this);

        // The entered amount stays in the field after a tap, so tapping several digits adds the
        // same amount to each.
        String pointsStr = UiHelpers.ViewHelper.getTextString(etPoints);
        if (pointsStr.isEmpty()) {
            etPoints.setError("Enter points first");
            etPoints.requestFocus();
            return;
        }

        int points;
        try {
            // Also rejects values too large for an int, since parseInt throws
            // NumberFormatException for those.
            points = Integer.parseInt(pointsStr);
        } catch (NumberFormatException e) {
            etPoints.setError("Invalid points");
            etPoints.requestFocus();
            return;
        }

        if (points <= 0) {
            etPoints.setError("Points must be greater than 0");
            etPoints.requestFocus();
            return;
        }

        // The limits apply to each tapped amount, not to a digit's running total. With min 10 and
        // max 10000, entering 6000 and tapping 4 twice gives digit 4 a total of 12000.
        if (points < minBetAmount) {
            TextFormatter.setErrorMessage(new StringBuilder("Minimum: "), minBetAmount, etPoints);
            etPoints.requestFocus();
            return;
        }
        if (points > maxBetAmount) {
            TextFormatter.setErrorMessage(new StringBuilder("Maximum: "), maxBetAmount, etPoints);
            etPoints.requestFocus();
            return;
        }

        // Adds to any earlier taps on the same digit. Entering 500 and tapping 7 twice shows a
        // badge of 1000.
        digitPoints[digit] += points;
        digitBids[digit]++;

        badges[digit].setText(String.valueOf(digitPoints[digit]));
        badges[digit].setVisibility(View.VISIBLE);

        // Highlight selected digit button
        digitButtons[digit].setBackgroundResource(AppResources.drawable.digit_btn_selected);
        digitButtons[digit].setBackgroundTintList(null);

        updateBottomBar();
    }

    // ─────────────────────────────────────────────────────────────────────
    // Bottom Bar Update
    // ─────────────────────────────────────────────────────────────────────

    private void updateBottomBar() {
        // Totals are recomputed from all ten digits on each call, so this method stays correct
        // after any single change or a reset.
        int totalBids = 0, totalPts = 0;
        for (int i = 0; i < 10; i++) {
            totalBids += digitBids[i];
            totalPts  += digitPoints[i];
        }
        tvBidsCount.setText(String.valueOf(totalBids));
        tvPointsTotal.setText(String.valueOf(totalPts));
        // Submit is enabled only after at least one valid tap.
        btnSubmit.setEnabled(totalBids > 0);
    }

    // ─────────────────────────────────────────────────────────────────────
    // Submit
    // ─────────────────────────────────────────────────────────────────────

    void onSubmitClicked() {
        // Builds one item per digit with a positive total, in digit order 0 to 9, each tagged with
        // the session selected now.
        ArrayList<BetItem> items = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            if (digitPoints[i] > 0) {
                items.add(new BetItem(String.valueOf(i), digitPoints[i], selectedSession));
            }
        }
        // In practice this is reached only if submit is somehow clicked while disabled, because
        // any tap makes a digit total positive.
        if (items.isEmpty()) {
            Toast.makeText(this, "Please select at least one digit", Toast.LENGTH_SHORT).show();
            return;
        }
        showConfirmSheet(items);
    }

    private void showConfirmSheet(List<BetItem> bets) {
        int total = 0;
        // Total of all items, which is the same as the points total shown in the bottom bar.
        for (BetItem b : bets) total += b.getPoints();

        String walletRaw = sharedPreferences.getString("wallet_balance", "0");
        int walletInt    = 0;
        // Removes commas and a ".00" suffix, so "1,250.00" becomes 1250. A value it still cannot
        // parse leaves walletInt at 0, so any positive total is then reported as insufficient.
        try { walletInt = Integer.parseInt(walletRaw.replace(",", "").replace(".00", "")); }
        catch (Exception ignored) {}

        if (total > walletInt) {
            Toast.makeText(this, "Insufficient wallet balance", Toast.LENGTH_SHORT).show();
            return;
        }

        View sheet = LayoutInflater.from(this).inflate(AppResources.layout.bottom_sheet_confirm_bet, null);

        // Not cancelable, so only the cancel or confirm buttons close it.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(sheet)
                .setCancelable(false)
                .create();
        if (dialog.getWindow() != null) {
            UiHelpers.ViewHelper.applyWindowStyle(Color.TRANSPARENT, dialog.getWindow());
        }

        String marketName = (market != null) ? market.getName() : "MARKET";
        TextView tvMarketNameSheet = sheet.findViewById(AppResources.id.tv_confirm_market);
        if (tvMarketNameSheet!=null)
            TextFormatter.setMarketName(marketName, tvMarketNameSheet);

        TextView  tvTotalBids   = sheet.findViewById(AppResources.id.tv_total_bids);
        TextView  tvTotalAmount = sheet.findViewById(AppResources.id.tv_total_amount);
        TextView  tvWalletBefore= sheet.findViewById(AppResources.id.tv_wallet_before);
        TextView  tvWalletAfter = sheet.findViewById(AppResources.id.tv_wallet_after);

        tvTotalBids.setText(String.valueOf(bets.size()));
        tvTotalAmount.setText(String.valueOf(total));
        tvWalletBefore.setText("₹" + walletRaw);
        // The balance after the bet is a local estimate. The real balance comes from the server
        // response in submitBets.
        tvWalletAfter.setText("₹" + (walletInt - total));

        RecyclerView rvConfirm = sheet.findViewById(AppResources.id.rv_confirm_bets);
        BetListAdapter adapter = new BetListAdapter(bets, false);
        rvConfirm.setLayoutManager(new LinearLayoutManager(this));
        rvConfirm.setAdapter(adapter);

        sheet.findViewById(AppResources.id.btn_cancel).setOnClickListener(view -> dialog.dismiss());
        sheet.findViewById(AppResources.id.btn_confirm_submit).setOnClickListener(view -> onConfirmSubmitClick(dialog, bets, view));
        if (dialog.getWindow() != null) {
            // The height is the screen height minus 56 dp; at density 2.0 that removes 112 px.
            int tabHeightPx = (int) (56 * getResources().getDisplayMetrics().density);
            int height = getResources().getDisplayMetrics().heightPixels - tabHeightPx;
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, height);
        }
        dialog.show();
    }

    void onConfirmSubmitClick(AlertDialog dialog, List<BetItem> bets, View view) {
        // The dialog is dismissed before the network call, so a second confirm tap cannot send the
        // same bets again.
        dialog.dismiss();
        submitBets(bets);
    }

    private void submitBets(List<BetItem> bets) {
        // The loading indicator is hidden in both onResponse and onFailure.
        LoadingUtils.showLoading(this);
        String marketName = (market != null) ? market.getName() : "";
        StringBuilder digitsStr = new StringBuilder();
        StringBuilder pointsStr = new StringBuilder();
        StringBuilder typeStr   = new StringBuilder();
        // Builds three parallel comma-separated lists. Digit 2 at 100 and digit 5 at 50, both
        // OPEN, give "2,5", "100,50" and "open,open".
        for (int i = 0; i < bets.size(); i++) {
            if (i > 0) { digitsStr.append(","); pointsStr.append(","); typeStr.append(","); }
            BetItem b = bets.get(i);
            digitsStr.append(b.getDigit());
            pointsStr.append(b.getPoints());
            // The session is sent in lowercase, so "OPEN" becomes "open".
            typeStr.append(b.getGameType().toLowerCase(Locale.getDefault()));
        }

        BetRequest betRequest;
        // Chooses the constructor that also carries the market time when this market has one.
        if (marketTime != null && !marketTime.isEmpty()) {
            betRequest = new BetRequest(digitsStr.toString(), pointsStr.toString(),
                    marketName, typeStr.toString(), authToken, marketTime);
        } else {
            betRequest = new BetRequest(digitsStr.toString(), pointsStr.toString(),
                    marketName, typeStr.toString(), authToken);
        }

        apiService.placeBet(authToken, betRequest).enqueue(new Callback<BetResponse>() {
            @Override
            public void onResponse(@NonNull Call<BetResponse> call, @NonNull Response<BetResponse> response) {
                LoadingUtils.hideLoading(SingleDigitBulkGameActivity.this);
                // Counts as success only when the HTTP call succeeds, a body is present and the
                // body reports success.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    // The wallet is formatted with no decimal places, for example 1249.6 becomes
                    // "1250". The cached value and the toolbar are both updated.
                    String newBalance = String.format("%.0f", response.body().getWallet());
                    sharedPreferences.edit().putString("wallet_balance", newBalance).apply();
                    tvWalletBalance.setText(newBalance);
                    showSuccessSheet(newBalance);
                } else {
                    // For non-2xx replies Retrofit gives a null body, so the generic message is
                    // shown.
                    String msg = response.body() != null ? response.body().getErrorMessage() : "Failed to place bets";
                    Toast.makeText(SingleDigitBulkGameActivity.this, msg, Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onFailure(@NonNull Call<BetResponse> call, @NonNull Throwable t) {
                LoadingUtils.hideLoading(SingleDigitBulkGameActivity.this);
                Toast.makeText(SingleDigitBulkGameActivity.this, "Network error. Try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showSuccessSheet(String newBalance) {
        // The reply can arrive after the user has left the screen, and showing a dialog on a
        // finishing or destroyed activity would throw.
        if (isFinishing() || isDestroyed()) return;
        View sheet = getLayoutInflater().inflate(AppResources.layout.bottom_sheet_bet_success, null);
        Dialog dialog = new AlertDialog.Builder(this).setView(sheet).setCancelable(false).create();
        if (dialog.getWindow() != null) {
            UiHelpers.ViewHelper.applyWindowStyle(Color.TRANSPARENT, dialog.getWindow());
        }
        // Show the updated balance
        TextView  tvNewBalance = sheet.findViewById(AppResources.id.tv_new_balance);
        // Shows the server's new balance with the rupee prefix.
        TextFormatter.setCurrencyAmount("₹", newBalance, tvNewBalance);
        sheet.findViewById(AppResources.id.btn_success_ok).setOnClickListener(view -> onSuccessOkClick(dialog, view));

        dialog.show();
    }

    void onSuccessOkClick(Dialog dialog, View view) {
        dialog.dismiss();
        // Resets all state before finishing, so nothing is left from the submitted bets.
        resetAll();
        finish();
    }

    /**
     * Only delegates, so pressing back finishes the screen and any tapped digits are not
     * submitted.
     */
    @Override
    public void onBackPressed() { super.onBackPressed(); }
}
