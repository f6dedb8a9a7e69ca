/*
 * Lets the user enter a two-digit number and a stake, expands the number into its group of eight
 * jodis, collects them as OPEN bets, and submits them to the server after a confirmation sheet.
 * onCreate reads the intent extras and the stored token and balance, initViews binds the views,
 * and loadWalletBalance refreshes the balance and bet limits in the background. addBets validates
 * input and appends bets, and removeBetAt deletes them. Submitting runs onSubmitClicked,
 * showConfirmSheet, onConfirmSubmitClicked, submitBets, showSuccessSheet and onSuccessOkClicked in
 * that order. betList, the wallet values and the min/max limits are shared state read by
 * validation and both sheets.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.miratix.mira777.adapters.BetListAdapter;
import com.miratix.mira777.models.BetItem;
import com.miratix.mira777.models.BetRequest;
import com.miratix.mira777.models.BetResponse;
import com.miratix.mira777.models.DashboardResponse;
import com.miratix.mira777.models.Setting;
import com.miratix.mira777.utils.KeyboardUtils;
import com.miratix.mira777.utils.LoadingUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GroupJodiGameActivity extends BaseActivity {

    // ── Views ─────────────────────────────────────────────────────────────────
    private TextView    tvMarketName, tvWalletBalance;
    private EditText    etDigit, etPoints;
    private Button      btnAddMore;
    private RecyclerView rvBets;
    private LinearLayout llTableHeader;
    private View        vHeaderDivider;
    private TextView    tvBidsCount, tvTotalPoints;
    private Button      btnSubmit;

    // ── State ─────────────────────────────────────────────────────────────────
    private final List<BetItem> betList = new ArrayList<>();
    private BetListAdapter betAdapter;

    private ApiService      apiService;
    private SharedPreferences sharedPreferences;
    private String          authToken     = "";
    private String          marketName    = "";
    private String          gameName      = "Group Jodi";
    /**
     * walletBalance is the whole-point figure used in the checks and walletStr is the displayed
     * text; both are set together from the cache, the dashboard response and the bet response.
     */
    private int             walletBalance = 0;
    private String          walletStr     = "0";
    /**
     * These defaults apply until the dashboard settings arrive, so bets added before that response
     * are checked against 10 and 10000.
     */
    private int             minBet        = 10;
    private int             maxBet        = 10000;

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        setContentView(R.layout.activity_group_jodi_game);

        // A missing market extra becomes an empty string, and a missing or empty game extra keeps
        // "Group Jodi".
        marketName = getIntent().getStringExtra("market_name");
        if (marketName == null) marketName = "";
        String gn = getIntent().getStringExtra("game_name");
        if (gn != null && !gn.isEmpty()) gameName = gn;

        // Preferences must be loaded before initViews, which reads the cached wallet balance from
        // them.
        sharedPreferences = getSharedPreferences("SattaMatkaPrefs", Context.MODE_PRIVATE);
        authToken    = sharedPreferences.getString("auth_token", "");
        apiService   = ApiClient.getClient().create(ApiService.class);

        initViews();
        setupListeners();
        // Runs after initViews because its callback writes to tvWalletBalance.
        loadWalletBalance();
    }

    // ── Init ──────────────────────────────────────────────────────────────────

    private void initViews() {
        tvMarketName      = findViewById(R.id.tv_market_name);
        tvWalletBalance   = findViewById(R.id.tv_wallet_balance);
        etDigit           = findViewById(R.id.et_digit);
        etPoints          = findViewById(R.id.et_points);
        btnAddMore        = findViewById(R.id.btn_add_more);
        rvBets            = findViewById(R.id.rv_bets);
        llTableHeader     = findViewById(R.id.ll_table_header);
        vHeaderDivider    = findViewById(R.id.v_header_divider);
        tvBidsCount       = findViewById(R.id.tv_bids_count);
        tvTotalPoints     = findViewById(R.id.tv_total_points);
        btnSubmit         = findViewById(R.id.btn_submit);

        // Header title
        tvMarketName.setText((marketName + " " + gameName).trim());
        tvMarketName.setSelected(true);

        // Cached wallet balance, truncated to whole points
        walletStr = sharedPreferences.getString("wallet_balance", "0");
        // For example, "250.75" becomes 250 for the checks, while the label shows the unparsed
        // string.
        try { walletBalance = (int) Double.parseDouble(walletStr); }
        catch (NumberFormatException e) { walletBalance = 0; }
        tvWalletBalance.setText(walletStr.trim());

        betAdapter = new BetListAdapter(betList, true);
        // The adapter reports a row position, and removeBetAt deletes the row at that position.
        betAdapter.setOnDeleteListener(this::removeBetAt);
        rvBets.setLayoutManager(new LinearLayoutManager(this));
        rvBets.setAdapter(betAdapter);

        // Back button
        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());
    }

    private void setupListeners() {
        btnAddMore.setOnClickListener(v -> addBets());
        btnSubmit.setOnClickListener(v -> onSubmitClicked());
    }

    // ── Add bets ──────────────────────────────────────────────────────────────

    void addBets() {
        KeyboardUtils.hide(this);
        // Java's \d matches only ASCII 0–9, so the regex guarantees that generateGroupJodi can
        // subtract '0' from both characters.
        String digitStr  = UiHelpers.ViewHelper.getText(etDigit);

        // Validate 2-digit number
        if (TextUtils.isEmpty(digitStr) || digitStr.length() != 2
                || !digitStr.matches("\\d{2}")) {
            etDigit.setError("Enter exactly 2 digits (00–99)");
            etDigit.requestFocus();
            return;
        }

        String pointsStr = UiHelpers.ViewHelper.getText(etPoints);
        if (TextUtils.isEmpty(pointsStr)) {
            etPoints.setError("Enter points");
            etPoints.requestFocus();
            return;
        }
        int points;
        // parseInt rejects decimals and values beyond int range, so "12.5" or "99999999999" lands
        // in the Invalid points branch.
        try { points = Integer.parseInt(pointsStr); }
        catch (NumberFormatException e) {
            etPoints.setError("Invalid points");
            etPoints.requestFocus();
            return;
        }
        // This keeps zero and negative stakes out even if the server sets minBet to 0 or below.
        if (points <= 0) {
            etPoints.setError("Points must be > 0");
            etPoints.requestFocus();
            return;
        }
        if (points < minBet) {
            etPoints.setError("Minimum points: " + minBet);
            etPoints.requestFocus();
            return;
        }
        if (points > maxBet) {
            etPoints.setError("Maximum points: " + maxBet);
            etPoints.requestFocus();
            return;
        }

        // Generate jodis — returns empty if both digits belong to the same pair
        List<String> jodis = generateGroupJodi(digitStr);
        // Digits with equal value mod 5 give an empty list, for example "05", "50" or "11".
        if (jodis.isEmpty()) {
            etDigit.setError("Both digits are in the same pair — try e.g. 04, 12, 37");
            etDigit.requestFocus();
            return;
        }

        // Check wallet
        int totalCost = jodis.size() * points;
        // The check counts bets already in the list. With a wallet of 1000, 400 already listed and
        // 8 × 100 new, 1200 > 1000 is rejected.
        if (getTotalPoints() + totalCost > walletBalance) {
            Toast.makeText(this, "Insufficient wallet balance", Toast.LENGTH_SHORT).show();
            return;
        }

        for (String jodi : jodis) {
            betList.add(new BetItem(jodi, points, "OPEN"));
        }
        // Up to eight rows are appended at once, so the whole list is refreshed rather than single
        // inserts.
        betAdapter.notifyDataSetChanged();
        updateHeaderVisibility();
        etDigit.setText("");
        etPoints.setText("");
        updateSummary();
        Toast.makeText(this, jodis.size() + " bets added", Toast.LENGTH_SHORT).show();
    }

    // ── Group Jodi generation ─────────────────────────────────────────────────
    /**
     * Group Jodi: given a 2-digit number, generate the jodis formed from the
     * pairs of both digits, in both orders.
     *
     * Pair is defined as digits that differ by exactly 5:
     *   0 ↔ 5, 1 ↔ 6, 2 ↔ 7, 3 ↔ 8, 4 ↔ 9
     *
     * If both digits share the same pair it is NOT a Group Jodi → return empty.
     *
     * Example: "37"
     *   3 → pair {3, 8},  7 → pair {2, 7}
     *   Jodis: 32, 37, 82, 87, 23, 28, 73, 78
     */
    private static List<String> generateGroupJodi(String digits) {
        // Relies on addBets having checked that both characters are ASCII digits.
        int d1 = digits.charAt(0) - '0';
        int d2 = digits.charAt(1) - '0';
        int[] pair1 = getDiffPair(d1);
        int[] pair2 = getDiffPair(d2);
        // Same pair → not a group jodi
        if (pair1[0] == pair2[0]) return new ArrayList<>();
        // The two pairs are disjoint, so the loops give 8 distinct strings: the first four start
        // with a pair1 digit and the last four with a pair2 digit. "04" gives 04, 09, 54, 59, 40,
        // 45, 90, 95.
        List<String> result = new ArrayList<>();
        for (int a : pair1)
            for (int b : pair2)
                result.add(String.format("%d%d", a, b));
        for (int b : pair2)
            for (int a : pair1)
                result.add(String.format("%d%d", b, a));
        return result;
    }

    /**
     * Returns the group pair for a digit using the differ-by-5 rule.
     * Pair representative = digit % 5.
     * Pair members = {rep, rep + 5}
     */
    private static int[] getDiffPair(int d) {
        // For example, 7 gives rep 2 and {2, 7}, and 2 gives the same pair, so a digit and its
        // partner map to equal arrays.
        int rep = d % 5;
        return new int[]{rep, rep + 5};
    }

    // ── Helpers ───────────────────────────────────────────────────────────────

    private int getTotalPoints() {
        // Sums stakes over all listed bets; addBets, updateSummary and the confirm sheet use it.
        int total = 0;
        for (BetItem b : betList) total += b.getPoints();
        return total;
    }

    void removeBetAt(int pos) {
        // Positions outside the list are ignored, so a stale click cannot remove the wrong row or
        // throw.
        if (pos < 0 || pos >= betList.size()) return;
        betList.remove(pos);
        betAdapter.notifyItemRemoved(pos);
        // notifyItemRemoved drops the row, and the range change rebinds the rows that moved up one
        // place.
        betAdapter.notifyItemRangeChanged(pos, betList.size());
        updateSummary();
        // The header is shown at once. For an empty list hideEmptyHeader hides it a second later,
        // and otherwise updateHeaderVisibility sets it and the submit button now.
        llTableHeader.setVisibility(View.VISIBLE);
        if (vHeaderDivider != null) vHeaderDivider.setVisibility(View.VISIBLE);
        if (betList.isEmpty()) {
            // Hide the header after a delay, unless bets were added meanwhile
            llTableHeader.postDelayed(() -> hideEmptyHeader(), 1000L);
        } else {
            updateHeaderVisibility();
        }
    }

    void hideEmptyHeader() {
        // Rechecks the list because addBets may have added bets during the one-second delay.
        if (betList.isEmpty()) {
            llTableHeader.setVisibility(View.GONE);
            if (vHeaderDivider != null) vHeaderDivider.setVisibility(View.GONE);
        }
    }

    private void updateHeaderVisibility() {
        int vis = betList.isEmpty() ? View.GONE : View.VISIBLE;
        llTableHeader.setVisibility(vis);
        vHeaderDivider.setVisibility(vis);
        // In removeBetAt's empty branch this is not called, and onSubmitClicked's empty check then
        // rejects the submit.
        btnSubmit.setEnabled(!betList.isEmpty());
    }

    private void updateSummary() {
        tvBidsCount.setText(String.valueOf(betList.size()));
        tvTotalPoints.setText(String.valueOf(getTotalPoints()));
    }

    private void loadWalletBalance() {
        // On a failed call or a non-successful response nothing changes, and the cached balance
        // and default limits stay.
        apiService.getDashboard(authToken).enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(@NonNull Call<DashboardResponse> call,
                                   @NonNull Response<DashboardResponse> response) {
                if (!response.isSuccessful() || response.body() == null) return;
                DashboardResponse dashboard = response.body();
                if (dashboard.getData() != null && dashboard.getData().getStats() != null) {
                    double rawBalance = dashboard.getData().getStats().getWallet_balance();
                    // The cast truncates while %.0f rounds, so a raw 99.6 gives walletBalance 99
                    // but shows "100".
                    walletBalance = (int) rawBalance;
                    walletStr = String.format("%.0f", rawBalance);
                    tvWalletBalance.setText(walletStr);
                    // Caching lets initViews start from this value the next time the screen opens.
                    sharedPreferences.edit().putString("wallet_balance", walletStr).apply();
                }
                if (dashboard.getSettings() != null) {
                    for (Setting s : dashboard.getSettings()) {
                        // A null key is skipped because a switch on a null String throws
                        // NullPointerException.
                        if (s == null || s.getDataKey() == null) continue;
                        switch (s.getDataKey()) {
                            case "min_single_bet_amount":
                                // An unparsable value is swallowed, and the previous limit stays.
                                try { minBet = Integer.parseInt(s.getData()); }
                                catch (Exception ignored) {}
                                break;
                            case "max_single_bet_amount":
                                try { maxBet = Integer.parseInt(s.getData()); }
                                catch (Exception ignored) {}
                                break;
                            case "min_bet":
                                // min_bet applies only while minBet still equals 10. If
                                // min_single_bet_amount has already set 20, a later min_bet is
                                // ignored, but a min_single_bet_amount after min_bet overrides it.
                                if (minBet == 10) {
                                    try { minBet = Integer.parseInt(s.getData()); }
                                    catch (Exception ignored) {}
                                }
                                break;
                        }
                    }
                }
            }
            @Override
            public void onFailure(@NonNull Call<DashboardResponse> call, @NonNull Throwable t) {}
        });
    }

    // ── Submit ────────────────────────────────────────────────────────────────

    void onSubmitClicked() {
        if (betList.isEmpty()) {
            Toast.makeText(this, "Add at least one bet", Toast.LENGTH_SHORT).show();
            return;
        }
        // The token is read once in onCreate, and an empty one means none was stored.
        if (authToken.isEmpty()) {
            Toast.makeText(this, "Session expired. Please login again.", Toast.LENGTH_SHORT).show();
            return;
        }
        showConfirmSheet();
    }

    // ── Confirm bottom sheet ──────────────────────────────────────────────────

    private void showConfirmSheet() {
        // Computed once, so the sheet shows a snapshot of the list at the moment it opens.
        int totalPoints = getTotalPoints();

        View sheetView = LayoutInflater.from(this)
                .inflate(R.layout.bottom_sheet_confirm_bet, null);

        // Not cancelable, so only the close, cancel and submit buttons dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(sheetView)
                .setCancelable(false)
                .create();

        if (dialog.getWindow() != null)
            UiHelpers.ViewHelper.applyWindowStyle(Color.TRANSPARENT, dialog.getWindow());

        dialog.setOnShowListener(d -> onConfirmSheetShow(dialog, d));

        TextView tvMarket   = sheetView.findViewById(R.id.tv_confirm_market);
        TextView tvGame     = sheetView.findViewById(R.id.tv_confirm_game);
        TextView tvDate     = sheetView.findViewById(R.id.tv_confirm_date);
        TextView tvGameType = sheetView.findViewById(R.id.tv_confirm_game_type);
        TextView btnClose   = sheetView.findViewById(R.id.btn_confirm_close);

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());
        // Upper-casing makes the MMM month text all capitals.
        String dateStr = TextFormatter.formatDate(sdf).toUpperCase(Locale.getDefault());

        if (tvMarket != null) tvMarket.setText(marketName);
        if (tvGame   != null) tvGame.setText(gameName);
        if (tvDate   != null) tvDate.setText(dateStr);
        if (tvGameType != null) {
            tvGameType.setText("OPEN");
            tvGameType.setBackgroundResource(R.drawable.badge_open_bg);
        }
        if (btnClose != null) btnClose.setOnClickListener(v -> dialog.dismiss());

        RecyclerView rvConfirmBets = sheetView.findViewById(R.id.rv_confirm_bets);
        // This adapter shares betList and gets no delete listener, so rows cannot be removed from
        // the sheet.
        BetListAdapter confirmAdapter = new BetListAdapter(betList, false);
        rvConfirmBets.setLayoutManager(new LinearLayoutManager(this));
        rvConfirmBets.setAdapter(confirmAdapter);

        TextView tvTotalBids   = sheetView.findViewById(R.id.tv_total_bids);
        TextView tvTotalAmount = sheetView.findViewById(R.id.tv_total_amount);
        TextView tvWalletBefore = sheetView.findViewById(R.id.tv_wallet_before);
        TextView tvWalletAfter  = sheetView.findViewById(R.id.tv_wallet_after);

        if (tvTotalBids   != null) tvTotalBids.setText(String.valueOf(betList.size()));
        if (tvTotalAmount != null) tvTotalAmount.setText(String.valueOf(totalPoints));
        if (tvWalletBefore != null) tvWalletBefore.setText("₹" + walletStr);
        // With a wallet of 1000 and 400 total the sheet shows ₹600; with 300 and 400 it shows ₹0.
        if (tvWalletAfter  != null)
            tvWalletAfter.setText("₹" + Math.max(0, walletBalance - totalPoints));

        View btnCancel = sheetView.findViewById(R.id.btn_cancel);
        // This local shadows the field btnSubmit; the field is the main-screen button that
        // submitBets disables.
        View btnSubmit = sheetView.findViewById(R.id.btn_confirm_submit);

        if (btnCancel != null) btnCancel.setOnClickListener(v -> dialog.dismiss());
        if (btnSubmit != null) btnSubmit.setOnClickListener(v -> onConfirmSubmitClicked(dialog, v));

        if (dialog.getWindow() != null) {
            // At density 2.75, 56 × 2.75 gives 154 px, so a 2400 px screen gets a 2246 px sheet.
            int bottomNavHeight = (int) (56 * getResources().getDisplayMetrics().density);
            int sheetHeight = getResources().getDisplayMetrics().heightPixels - bottomNavHeight;
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, sheetHeight);
        }
        dialog.show();
    }

    void onConfirmSubmitClicked(AlertDialog dialog, View v) {
        // The sheet is dismissed before the request so it does not stay open under the loading
        // indicator.
        dialog.dismiss();
        submitBets();
    }

    void onConfirmSheetShow(AlertDialog dialog, DialogInterface d) {
        // Acts only if the dialog's view holds the Material bottom-sheet id; otherwise the window
        // size from showConfirmSheet stands.
        FrameLayout bottomSheet = dialog.findViewById(
                com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackground(new ColorDrawable(Color.TRANSPARENT));
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setSkipCollapsed(true);
            // A full-screen peek height plus skipCollapsed makes the sheet open fully expanded
            // with no half state.
            behavior.setPeekHeight(getResources().getDisplayMetrics().heightPixels);
            ViewGroup.LayoutParams lp = bottomSheet.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            bottomSheet.setLayoutParams(lp);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    // ── Place bets ────────────────────────────────────────────────────────────

    private void submitBets() {
        StringBuilder numbers   = new StringBuilder();
        StringBuilder amounts   = new StringBuilder();
        StringBuilder gameTypes = new StringBuilder();

        // Build comma-separated lists of digits, points and game types
        for (int i = 0; i < betList.size(); i++) {
            // Commas go between entries so the three strings stay parallel by position. Bets 32
            // and 37 at 50 give "32,37", "50,50" and "OPEN,OPEN".
            if (i > 0) { numbers.append(","); amounts.append(","); gameTypes.append(","); }
            BetItem b = betList.get(i);
            numbers.append(b.getDigit());
            amounts.append(b.getPoints());
            gameTypes.append(b.getGameType());
        }

        BetRequest request = new BetRequest(
                numbers.toString(), amounts.toString(), marketName, gameTypes.toString(), authToken);

        LoadingUtils.showLoading(this);
        // Disabling the field's button blocks a second submit while the call is pending; both
        // callbacks re-enable it.
        btnSubmit.setEnabled(false);

        apiService.placeBet(authToken, request).enqueue(new Callback<BetResponse>() {
            @Override
            public void onResponse(@NonNull Call<BetResponse> call,
                                   @NonNull Response<BetResponse> response) {
                // Skips all UI work once the activity is finishing or destroyed.
                if (isFinishing() || isDestroyed()) return;
                LoadingUtils.hideLoading(GroupJodiGameActivity.this);
                btnSubmit.setEnabled(true);

                if (response.isSuccessful()
                        && response.body() != null && response.body().isSuccess()) {
                    double newWallet = response.body().getWallet();
                    // A wallet of zero or more from the response replaces the stored balance;
                    // otherwise the previous one stays and is shown in the success sheet.
                    if (newWallet >= 0) {
                        walletBalance = (int) newWallet;
                        walletStr     = String.valueOf(walletBalance);
                        tvWalletBalance.setText(walletStr);
                        sharedPreferences.edit().putString("wallet_balance", walletStr).apply();
                    }
                    // betList is not cleared here, because the success sheet's OK button finishes
                    // the activity.
                    showSuccessSheet();
                } else {
                    // Server rejections show the server's message when one is present, and a
                    // generic one otherwise.
                    String msg = (response.body() != null && response.body().getMessage() != null)
                            ? response.body().getMessage()
                            : "Failed to place bets. Please try again.";
                    Toast.makeText(GroupJodiGameActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<BetResponse> call, @NonNull Throwable t) {
                LoadingUtils.hideLoading(GroupJodiGameActivity.this);
                btnSubmit.setEnabled(true);
                // A transport failure may come after the server has taken the bets, hence the long
                // warning.
                Toast.makeText(GroupJodiGameActivity.this,
                        "Network error. Bets may not have been placed; please check your bet history before retrying.",
                        Toast.LENGTH_LONG).show();
            }
        });
    }

    // ── Success sheet ─────────────────────────────────────────────────────────

    private void showSuccessSheet() {
        if (isFinishing() || isDestroyed()) return;

        View sv = LayoutInflater.from(this)
                .inflate(R.layout.bottom_sheet_bet_success, null);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(sv).setCancelable(false).create();
        if (dialog.getWindow() != null)
            UiHelpers.ViewHelper.applyWindowStyle(Color.TRANSPARENT, dialog.getWindow());

        // Show updated wallet balance in success sheet
        TextView tvNewWallet = sv.findViewById(R.id.tv_new_balance);
        // walletStr holds the balance from the bet response when it was zero or more, and the
        // previous balance otherwise.
        if (tvNewWallet != null) tvNewWallet.setText("₹" + walletStr);

        TextView btnOk = sv.findViewById(R.id.btn_success_ok);
        if (btnOk != null) btnOk.setOnClickListener(v -> onSuccessOkClicked(dialog, v));
        dialog.show();
    }

    /**
     * Finishing here ends the screen after a placed bet, so the submitted list is not reused.
     */
    void onSuccessOkClicked(AlertDialog dialog, View v) { dialog.dismiss(); finish(); }
}
