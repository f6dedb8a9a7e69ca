/*
 * Runs the screen where a user builds a list of Single Pana bets for one market, reviews them in a
 * confirmation sheet and sends them to the server in one request. onCreate first builds the 120
 * valid three-digit numbers, then reads the intent extras, binds views, loads limits and the
 * wallet from SharedPreferences, and wires the session picker, the autocomplete and the bet list.
 * Add and delete both edit betList and then call updateBottomBar, which keeps the count, the
 * total, the header and the submit button in step. Submit runs showConfirmSheet, which checks the
 * stored wallet, then submitAllBets; a successful reply stores the new balance, shows the success
 * sheet and clears the list.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.miratix.mira777.adapters.BetListAdapter;
import com.miratix.mira777.models.BetItem;
import com.miratix.mira777.models.BetRequest;
import com.miratix.mira777.models.BetResponse;
import com.miratix.mira777.models.Game;
import com.miratix.mira777.models.Market;
import com.miratix.mira777.utils.KeyboardUtils;
import com.miratix.mira777.utils.LoadingUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SinglePanaGameActivity extends BaseActivity {

    private ImageView ivBack;
    private TextView tvMarketName;
    private TextView tvWalletBalance;

    private LinearLayout llGameTypeSelector;
    private TextView tvSelectedGameType;
    private AutoCompleteTextView etBetNumber;
    private EditText etBetAmount;
    private Button btnAddMore;

    private LinearLayout llTableHeader;
    private View vHeaderDivider;
    private RecyclerView rvBets;

    private LinearLayout llBottomBar;
    private TextView tvBidsCount;
    private TextView tvPointsTotal;
    private Button btnSubmit;

    /**
     * Holds "OPEN" or "CLOSE"; addBet copies it into each BetItem, so changing the session later
     * leaves bets already in the list unchanged.
     */
    private String selectedGameType = "OPEN";
    private Market selectedMarket;
    private Game selectedGame;
    private String marketPhase;
    /**
     * When non-empty, this hides the OPEN/CLOSE picker and is passed as the extra argument of the
     * six-argument BetRequest.
     */
    private String marketTime;

    /**
     * The main adapter and the confirm sheet's adapter both read this same list, so list indices
     * match adapter positions; it is only changed by addBet, removeBet and a successful submit.
     */
    private final List<BetItem> betList = new ArrayList<>();
    private BetListAdapter betListAdapter;

    private SharedPreferences sharedPreferences;
    private ApiService apiService;
    private String authToken;

    /**
     * The list keeps generation order for prefix search, the set gives constant-time checks in
     * addBet, and the map groups numbers by their leading digit for one-digit queries.
     */
    private List<String> singlePanaList;
    private Set<String> singlePanaSet;
    private Map<Integer, List<String>> firstDigitMap;

    /**
     * These starting values stay in force when the stored min or max strings fail to parse as
     * integers.
     */
    private int minBetAmount = 1;
    private int maxBetAmount = 100000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        setContentView(R.layout.activity_single_pana_game);

        // Order matters: the number tables must exist before setupAutocomplete, the intent data
        // before initViews reads the market and time, views before initApi writes the wallet text,
        // and views plus marketPhase before setupGameTypeSelector.
        buildSinglePanaList();
        getIntentData();
        initViews();
        initApi();
        setupGameTypeSelector();
        setupAutocomplete();
        setupRecyclerView();
    }

    /**
     * Produces the 120 valid numbers: 84 with three distinct non-zero digits in ascending order,
     * then 36 made of two ascending non-zero digits followed by 0.
     */
    private void buildSinglePanaList() {
        singlePanaList = new ArrayList<>();
        singlePanaSet = new HashSet<>();
        firstDigitMap = new HashMap<>();
        // Keys 0 to 9 are all created so get never returns null, but key 0 stays empty because no
        // generated number starts with 0.
        for (int i = 0; i <= 9; i++) firstDigitMap.put(i, new ArrayList<>());

        // i < j < k over 1..9 gives C(9,3) = 84 numbers such as "123" and "789", each stored under
        // its first digit i.
        for (int i = 1; i <= 7; i++) {
            for (int j = i + 1; j <= 8; j++) {
                for (int k = j + 1; k <= 9; k++) {
                    addToList(String.format(Locale.US, "%d%d%d", i, j, k), i);
                }
            }
        }
        // Here 0 counts as the highest digit and goes last, so "120" and "890" are valid while
        // "012" and "102" are never produced; this gives C(9,2) = 36 numbers.
        for (int i = 1; i <= 8; i++) {
            for (int j = i + 1; j <= 9; j++) {
                addToList(String.format(Locale.US, "%d%d%d", i, j, 0), i);
            }
        }
    }

    /**
     * The caller must pass the number's real first digit, one of the preloaded map keys.
     */
    private void addToList(String num, int firstDigit) {
        singlePanaList.add(num);
        singlePanaSet.add(num);
        firstDigitMap.get(firstDigit).add(num);
    }

    private void getIntentData() {
        selectedMarket = (Market) getIntent().getSerializableExtra("market");
        selectedGame   = (Game) getIntent().getSerializableExtra("game");
        marketPhase = getIntent().getStringExtra("market_phase");
        // A missing phase is treated as "open"; only the exact value "close_only" locks the
        // session to CLOSE.
        if (marketPhase == null) marketPhase = "open";
        marketTime = getIntent().getStringExtra("market_time");
    }

    private void initViews() {
        ivBack = findViewById(R.id.iv_back);
        tvMarketName    = findViewById(R.id.tv_market_name);  
        tvWalletBalance = findViewById(R.id.tv_wallet_balance);
        llGameTypeSelector = findViewById(R.id.ll_game_type_selector);
        tvSelectedGameType = findViewById(R.id.tv_selected_game_type);
        etBetNumber     = findViewById(R.id.et_bet_number);
        etBetAmount     = findViewById(R.id.et_bet_amount);
        btnAddMore      = findViewById(R.id.btn_add_more);
        llTableHeader   = findViewById(R.id.ll_table_header);
        vHeaderDivider  = findViewById(R.id.v_header_divider);
        rvBets          = findViewById(R.id.rv_bets);
        llBottomBar     = findViewById(R.id.ll_bottom_bar);
        tvBidsCount     = findViewById(R.id.tv_bids_count);
        tvPointsTotal   = findViewById(R.id.tv_points_total);
        btnSubmit       = findViewById(R.id.btn_submit);

        // ── Header ────────────────────────────────────────────────────────────
        if (selectedMarket != null) {
            // With no game extra the title falls back to "Single Pana"; trim drops the trailing
            // space when the market name is empty.
            String gameName = selectedGame != null ? selectedGame.getName() : "Single Pana";
            tvMarketName.setText((selectedMarket.getName() + " " + gameName).trim());
            // Enable marquee scroll for long text
            tvMarketName.setSelected(true);
        }

        // ── Listeners ─────────────────────────────────────────────────────────
        ivBack.setOnClickListener(v -> goBack(v));
        llGameTypeSelector.setOnClickListener(v -> handleGameTypeClick(v));
        // Hide OPEN/CLOSE picker when a market time is given
        if (marketTime != null && !marketTime.isEmpty()) {
            findViewById(R.id.tv_game_type_label).setVisibility(View.GONE);
            llGameTypeSelector.setVisibility(View.GONE);
        }
        btnAddMore.setOnClickListener(v -> handleAddBet(v));
        btnSubmit.setOnClickListener(v -> handleSubmit(v));

        // Starts disabled; updateBottomBar turns it on only while at least one bet is in the list.
        btnSubmit.setEnabled(false);
    }

    private void initApi() {
        apiService = ApiClient.getClient().create(ApiService.class);
        sharedPreferences = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
        authToken = sharedPreferences.getString("auth_token", "");

        // Load per-game min/max bet from prefs
        String minStr = sharedPreferences.getString("min_single_bet_amount",
                sharedPreferences.getString("min_bet", "1"));
        String maxStr = sharedPreferences.getString("max_single_bet_amount", "100000");
        // A missing or non-numeric preference leaves the earlier default, 1 or 100000; the min key
        // falls back to "min_bet" and then "1".
        try { minBetAmount = Integer.parseInt(minStr); } catch (Exception ignored) {}
        try { maxBetAmount = Integer.parseInt(maxStr); } catch (Exception ignored) {}

        // Show wallet balance
        String balance = sharedPreferences.getString("wallet_balance", "0");
        // Shown as stored; showConfirmSheet reads the same key again later, so this text and the
        // check there can differ only if prefs change in between.
        tvWalletBalance.setText(balance.trim());
    }

    private void setupAutocomplete() {
        // The adapter keeps references to the activity's list and map rather than copies, so both
        // must be built before this call.
        PanaAdapter adapter = new PanaAdapter(this, singlePanaList, firstDigitMap);
        etBetNumber.setAdapter(adapter);
        // Suggestions start after one character, which triggers the first-digit branch of
        // PanaFilter.
        etBetNumber.setThreshold(1);
    }

    private void setupRecyclerView() {
        betListAdapter = new BetListAdapter(betList, true);
        // The listener passes the adapter position, which equals the index in betList because both
        // share one list.
        betListAdapter.setOnDeleteListener(index -> removeBet(index));
        rvBets.setLayoutManager(new LinearLayoutManager(this));
        rvBets.setAdapter(betListAdapter);
        rvBets.setNestedScrollingEnabled(false);
    }

    private void setupGameTypeSelector() {
        // In close_only mode the selector is dimmed and disabled here, and showGameTypeDialog also
        // makes the Open option unclickable.
        if ("close_only".equals(marketPhase)) {
            selectedGameType = "CLOSE";
            tvSelectedGameType.setText("CLOSE");
            llGameTypeSelector.setEnabled(false);
            llGameTypeSelector.setAlpha(0.6f);
        } else {
            selectedGameType = "OPEN";
            tvSelectedGameType.setText("OPEN");
        }
    }

    // ────────────────────────────────────────────────────────────────────────
    // Add Bet
    // ────────────────────────────────────────────────────────────────────────
    private void addBet() {
        KeyboardUtils.hide(this);
        // Both inputs are trimmed, so a number typed with spaces, such as " 123 ", still matches
        // the set.
        String number = etBetNumber.getText().toString().trim();
        String amtStr = etBetAmount.getText().toString().trim();

        if (TextUtils.isEmpty(number)) {
            etBetNumber.setError("Select a Single Pana number");
            etBetNumber.requestFocus();
            return;
        }
        // Only exact generated strings pass: "123" and "120" are accepted, while "321", "102" or
        // "1234" are rejected with this error.
        if (!singlePanaSet.contains(number)) {
            etBetNumber.setError("Invalid Single Pana number");
            etBetNumber.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(amtStr)) {
            etBetAmount.setError("Enter points");
            etBetAmount.requestFocus();
            return;
        }
        int amount;
        try {
            // Non-numeric text and values beyond int range both throw NumberFormatException and
            // end up here.
            amount = Integer.parseInt(amtStr);
        } catch (NumberFormatException e) {
            etBetAmount.setError("Enter a valid number");
            etBetAmount.requestFocus();
            return;
        }
        // Limits are inclusive: with min 10 and max 5000, amounts 10 and 5000 pass and 9 is
        // refused.
        if (amount < minBetAmount) {
            etBetAmount.setError("Minimum is ₹" + minBetAmount);
            etBetAmount.requestFocus();
            return;
        }
        if (amount > maxBetAmount) {
            etBetAmount.setError("Maximum is ₹" + maxBetAmount);
            etBetAmount.requestFocus();
            return;
        }

        // The same number can be added more than once; each addition becomes its own row and is
        // sent separately.
        betList.add(new BetItem(number, amount, selectedGameType));
        // Only the new last row is announced, since addBet always appends.
        betListAdapter.notifyItemInserted(betList.size() - 1);

        etBetNumber.setText("");
        etBetAmount.setText("");
        etBetNumber.requestFocus();

        // Recomputes the bid count and total and enables submit now that the list is non-empty.
        updateBottomBar();
    }

    // ────────────────────────────────────────────────────────────────────────
    // Remove Bet
    // ────────────────────────────────────────────────────────────────────────
    void removeBet(int position) {
        // position comes from the adapter row; the matching notify calls keep the RecyclerView's
        // positions in step with betList.
        betList.remove(position);
        betListAdapter.notifyItemRemoved(position);
        betListAdapter.notifyItemRangeChanged(position, betList.size());
        updateBottomBar();
        // updateBottomBar hides the header once the list is empty, and these lines show it again
        // at once, so the last row's removal does not make the header jump away.
        llTableHeader.setVisibility(View.VISIBLE);
        if (vHeaderDivider != null) vHeaderDivider.setVisibility(View.VISIBLE);
        if (betList.isEmpty()) {
            // After one second the header is hidden only if the list is still empty; a bet added
            // in that time keeps it visible.
            llTableHeader.postDelayed(() -> updateEmptyHeader(), 1000L);
        }
    }

    void updateEmptyHeader() {
        // Rechecks emptiness because this runs delayed and the list may have changed since
        // removeBet posted it.
        if (betList.isEmpty()) {
            llTableHeader.setVisibility(View.GONE);
            if (vHeaderDivider != null) vHeaderDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Derives everything from betList on each call instead of keeping running totals, so add,
     * delete and clear cannot drift apart.
     */
    private void updateBottomBar() {
        int count = betList.size();
        int totalPoints = 0;
        for (BetItem b : betList) totalPoints += b.getPoints();

        tvBidsCount.setText(String.valueOf(count));
        tvPointsTotal.setText(String.valueOf(totalPoints));
        // This is the only place submit is switched on or off after initViews.
        btnSubmit.setEnabled(count > 0);

        // The table header and divider are shown only while there are rows to label.
        int vis = count > 0 ? View.VISIBLE : View.GONE;
        llTableHeader.setVisibility(vis);
        if (vHeaderDivider != null) vHeaderDivider.setVisibility(vis);
    }

    // ────────────────────────────────────────────────────────────────────────
    // Submit Flow: Confirm Sheet → Success Sheet
    // ────────────────────────────────────────────────────────────────────────
    private void showConfirmSheet() {
        // Guards the case where the list is empty but the button was still clicked.
        if (betList.isEmpty()) {
            Toast.makeText(this, "Add at least one bet first", Toast.LENGTH_SHORT).show();
            return;
        }

        int totalPoints = 0;
        for (BetItem b : betList) totalPoints += b.getPoints();

        // Wallet balance validation — block submission if balance is insufficient
        String walletStr = sharedPreferences.getString("wallet_balance", "0");
        int walletBeforeInt = 0;
        // Commas and a trailing ".00" are stripped before parsing, so "1,500.00" becomes 1500; any
        // other format, such as "1500.50", fails and leaves 0, which blocks every positive total.
        try { walletBeforeInt = Integer.parseInt(walletStr.replace(",", "").replace(".00", "")); } catch (Exception ignored) {}
        // With a wallet of 1500, bets totalling 1600 stop here and no sheet is shown; a total of
        // exactly 1500 passes.
        if (totalPoints > walletBeforeInt) {
            Toast.makeText(this, "Insufficient wallet balance", Toast.LENGTH_SHORT).show();
            return;
        }

        View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.bottom_sheet_confirm_bet, null);

        // Not cancelable, so the sheet closes only through its close, cancel or submit controls.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(false)
                .create();

        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

        // The expand step runs in the show listener because the dialog's views exist only once the
        // dialog is shown.
        dialog.setOnShowListener(dialogInterface -> expandBottomSheet(dialog, dialogInterface));

        String marketName = selectedMarket != null ? selectedMarket.getName() : "MARKET";
        String gameName   = selectedGame   != null ? selectedGame.getName()   : "Single Pana";
        // Uses the device locale and today's date, which gives for example "05 Mar 2024, Tuesday"
        // under an English locale.
        String dateStr    = new SimpleDateFormat("dd MMM yyyy, EEEE", Locale.getDefault()).format(new Date());

        TextView tvConfirmMarket = dialogView.findViewById(R.id.tv_confirm_market);
        TextView tvConfirmGame   = dialogView.findViewById(R.id.tv_confirm_game);
        TextView tvConfirmDate   = dialogView.findViewById(R.id.tv_confirm_date);
        if (tvConfirmMarket != null) tvConfirmMarket.setText(marketName.toUpperCase());
        if (tvConfirmGame   != null) tvConfirmGame.setText(gameName);
        if (tvConfirmDate   != null) tvConfirmDate.setText(dateStr);

        TextView tvConfirmGameType = dialogView.findViewById(R.id.tv_confirm_game_type);
        if (tvConfirmGameType != null) {
            tvConfirmGameType.setText(selectedGameType);
            tvConfirmGameType.setVisibility(View.VISIBLE);
            // Green text and the open badge mark OPEN; any other value, in practice "CLOSE", gets
            // orange text and the close badge.
            if ("OPEN".equals(selectedGameType)) {
                tvConfirmGameType.setTextColor(0xFF2E7D32);
                tvConfirmGameType.setBackgroundResource(R.drawable.badge_open_bg);
            } else {
                tvConfirmGameType.setTextColor(0xFFE65100);
                tvConfirmGameType.setBackgroundResource(R.drawable.badge_close_bg);
            }
        }
        TextView tvBottomClose = dialogView.findViewById(R.id.btn_confirm_close);
        if (tvBottomClose != null) tvBottomClose.setOnClickListener(v -> dismissSheet(dialog, v));

        // ── Bet summary ───────────────────────────────────────────────────────
        TextView tvTotalBids  = dialogView.findViewById(R.id.tv_total_bids);
        TextView tvTotalAmt   = dialogView.findViewById(R.id.tv_total_amount);
        TextView tvWalletBefore = dialogView.findViewById(R.id.tv_wallet_before);
        TextView tvWalletAfter  = dialogView.findViewById(R.id.tv_wallet_after);

        // walletBeforeInt already computed during the early wallet check above
        tvTotalBids.setText(String.valueOf(betList.size()));
        tvTotalAmt.setText(String.valueOf(totalPoints));
        tvWalletBefore.setText("₹" + walletStr);
        // The after-balance is computed locally from the parsed balance; with 1500 before and 400
        // in bets it shows ₹1100, and the server's value replaces it only after a successful
        // submit.
        tvWalletAfter.setText("₹" + (walletBeforeInt - totalPoints));

        // ── Bet list ──────────────────────────────────────────────────────────
        RecyclerView rvConfirmBets = dialogView.findViewById(R.id.rv_confirm_bets);
        // Builds a second adapter over the same betList, with false where the main list passes
        // true, for the read-only summary.
        BetListAdapter confirmAdapter = new BetListAdapter(betList, false);
        rvConfirmBets.setLayoutManager(new LinearLayoutManager(this));
        rvConfirmBets.setAdapter(confirmAdapter);

        View btnCancel  = dialogView.findViewById(R.id.btn_cancel);
        View btnSubmitS = dialogView.findViewById(R.id.btn_confirm_submit);

        btnCancel.setOnClickListener(v -> cancelSheet(dialog, v));
        btnSubmitS.setOnClickListener(v -> dismissAndSubmit(dialog, v));

        if (dialog.getWindow() != null) {
            // Leave 56dp of the screen height uncovered
            int cutoff = (int)(56  * getResources().getDisplayMetrics().density);
            // The sheet is the screen height minus 56dp; at density 3.0 that is 168px, so a 2400px
            // screen gives a 2232px sheet.
            int sheetHeight = getResources().getDisplayMetrics().heightPixels - cutoff;
            dialog.getWindow().setLayout(
                    WindowManager.LayoutParams.MATCH_PARENT,
                    sheetHeight);
        }

        dialog.show();
    }

    void expandBottomSheet(AlertDialog dialog, DialogInterface dialogInterface) {
        // Acts only if the dialog's layout contains a view with the Material bottom sheet id;
        // otherwise nothing is changed.
        FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackground(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            // Skipping the collapsed state and setting the peek height to the full screen make the
            // sheet open fully expanded instead of stopping at a partial height.
            behavior.setSkipCollapsed(true);
            behavior.setPeekHeight(getResources().getDisplayMetrics().heightPixels);
            ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            bottomSheet.setLayoutParams(params);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    static void dismissSheet(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    static void cancelSheet(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * The sheet is closed before the request starts, so the loading indicator shown by
     * submitAllBets is not covered by it.
     */
    void dismissAndSubmit(AlertDialog dialog, View v) {
        dialog.dismiss();
        submitAllBets();
    }

    /**
     * Sends every bet in one request as three parallel comma-separated strings whose positions
     * match betList order.
     */
    private void submitAllBets() {
        LoadingUtils.showLoading(this);

        String marketName = selectedMarket != null ? selectedMarket.getName() : "";

        StringBuilder digits    = new StringBuilder();
        StringBuilder points    = new StringBuilder();
        StringBuilder gameTypes = new StringBuilder();

        // For bets 123/10/OPEN and 450/20/CLOSE this builds digits "123,450", points "10,20" and
        // gameTypes "open,close".
        for (int i = 0; i < betList.size(); i++) {
            if (i > 0) { digits.append(","); points.append(","); gameTypes.append(","); }
            BetItem b = betList.get(i);
            digits.append(b.getDigit());
            points.append(b.getPoints());
            gameTypes.append(b.getGameType().toLowerCase(Locale.getDefault()));
        }

        BetRequest request;
        // The six-argument request, carrying marketTime, is used only when a market time came in
        // the intent; otherwise the five-argument form is used.
        if (marketTime != null && !marketTime.isEmpty()) {
            request = new BetRequest(digits.toString(), points.toString(), marketName,
                    gameTypes.toString(), authToken, marketTime);
        } else {
            request = new BetRequest(digits.toString(), points.toString(), marketName,
                    gameTypes.toString(), authToken);
        }

        // The token goes both in the call argument and inside the request body; the callback runs
        // later, after the user may have left the screen.
        apiService.placeBet(authToken, request).enqueue(new Callback<BetResponse>() {
            @Override
            public void onResponse(@NonNull Call<BetResponse> call, @NonNull Response<BetResponse> response) {
                // Skips all UI work if the activity is already finishing or destroyed when the
                // reply arrives.
                if (isFinishing() || isDestroyed()) return;
                LoadingUtils.hideLoading(SinglePanaGameActivity.this);
                if (response.isSuccessful() && response.body() != null) {
                    BetResponse res = response.body();
                    if (res.isSuccess()) {
                        // The new wallet is formatted with no decimals, so 1100.0 becomes "1100",
                        // a format the wallet check in showConfirmSheet can parse next time.
                        String walletAfter = String.format(Locale.US, "%.0f", res.getWallet());
                        sharedPreferences.edit().putString("wallet_balance", walletAfter).apply();
                        tvWalletBalance.setText(walletAfter);
                        showSuccessSheet(walletAfter);
                        // The list is cleared only after a reported success; on any failure the
                        // bets stay so the user can retry.
                        betList.clear();
                        betListAdapter.notifyDataSetChanged();
                        updateBottomBar();
                    } else {
                        Toast.makeText(SinglePanaGameActivity.this, res.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(SinglePanaGameActivity.this, "Failed to place bets. Try again.", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(@NonNull Call<BetResponse> call, @NonNull Throwable t) {
                // A network failure leaves the list and the stored balance unchanged, since it is
                // not known whether the server recorded the bets.
                LoadingUtils.hideLoading(SinglePanaGameActivity.this);
                Toast.makeText(SinglePanaGameActivity.this, "Network error. Could not confirm whether bets were placed.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Rechecked here as well, because this is only reached from the asynchronous response.
     */
    private void showSuccessSheet(String newBalance) {
        if (isFinishing() || isDestroyed()) return;
        View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.bottom_sheet_bet_success, null);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(false)
                .create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
        TextView tvNewBalance = dialogView.findViewById(R.id.tv_new_balance);
        tvNewBalance.setText("₹" + newBalance);
        View btnOk = dialogView.findViewById(R.id.btn_success_ok);
        // OK both closes the sheet and finishes the activity, so the screen ends after a
        // successful submit.
        btnOk.setOnClickListener(v -> dismissAndFinish(dialog, v));
        dialog.show();
    }

    void dismissAndFinish(AlertDialog dialog, View v) {
        dialog.dismiss();
        finish();
    }

    // ────────────────────────────────────────────────────────────────────────
    // Game Type Selector (OPEN / CLOSE dialog)
    // ────────────────────────────────────────────────────────────────────────
    private void showGameTypeDialog() {
        // Builds the OPEN/CLOSE picker as a plain titleless dialog; its choices write
        // selectedGameType and the label, then dismiss.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_session_picker, null);
        dialog.setContentView(dialogView);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // The width is 88% of the screen, for example 1080px × 0.88 = 950px, and the height
            // wraps its content.
            dialog.getWindow().setLayout((int)(getResources().getDisplayMetrics().widthPixels * 0.88), WindowManager.LayoutParams.WRAP_CONTENT);
        }
        String mktName = selectedMarket != null ? selectedMarket.getName() : "Market";
        // Uses the same "close_only" test as setupGameTypeSelector, so the dialog and the default
        // session agree.
        boolean closeOnly = "close_only".equals(marketPhase);
        LinearLayout optOpen = dialogView.findViewById(R.id.ll_option_open);
        TextView openTitle = dialogView.findViewById(R.id.tv_open_title);
        TextView openSub   = dialogView.findViewById(R.id.tv_open_subtitle);
        TextView openCheck = dialogView.findViewById(R.id.tv_open_check);
        openTitle.setText(mktName + " Open");
        // When Open is still allowed, the option is shown in green and selecting it sets OPEN.
        if (!closeOnly) {
            openSub.setText("Bid running for Open");
            openSub.setTextColor(0xFF2E7D32);
            openCheck.setBackgroundResource(R.drawable.checkbox_green_bg);
            openCheck.setTextColor(0xFFFFFFFF);
            optOpen.setBackgroundResource(R.drawable.session_option_bg_green);
            optOpen.setOnClickListener(v -> selectOpenSession(dialog, v));
        } else {
            // In close_only mode the Open option gets a red cross and setClickable(false), and no
            // listener is attached.
            openSub.setText("Bid closed for Open");
            openSub.setTextColor(0xFFCC0000);
            openCheck.setText("✕");
            openCheck.setTextColor(0xFFFFFFFF);
            openCheck.setBackgroundTintList(ColorStateList.valueOf(0xFFCC0000));
            optOpen.setBackgroundTintList(ColorStateList.valueOf(0xFFFFEBEE));
            optOpen.setClickable(false);
        }
        LinearLayout optClose = dialogView.findViewById(R.id.ll_option_close);
        TextView closeTitle = dialogView.findViewById(R.id.tv_close_title);
        TextView closeSub   = dialogView.findViewById(R.id.tv_close_subtitle);
        closeTitle.setText(mktName + " Close");
        closeSub.setText("Bid running for Close");
        // Close is always shown as running and is always selectable.
        optClose.setOnClickListener(v -> selectCloseSession(dialog, v));
        dialogView.findViewById(R.id.btn_dialog_close).setOnClickListener(v -> closeDialog(dialog, v));
        dialog.show();
    }

    /**
     * Only changes the session for bets added afterwards; existing BetItems keep their own game
     * type.
     */
    void selectOpenSession(Dialog dialog, View v) {
        selectedGameType = "OPEN";
        tvSelectedGameType.setText("OPEN");
        dialog.dismiss();
    }

    void selectCloseSession(Dialog dialog, View v) {
        selectedGameType = "CLOSE";
        tvSelectedGameType.setText("CLOSE");
        dialog.dismiss();
    }

    static void closeDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    // ────────────────────────────────────────────────────────────────────────
    // Navigation
    // ────────────────────────────────────────────────────────────────────────
    void goBack(View v) {
        onBackPressed();
    }

    void handleGameTypeClick(View v) {
        showGameTypeDialog();
    }

    void handleAddBet(View v) {
        addBet();
    }

    void handleSubmit(View v) {
        showConfirmSheet();
    }

    // ────────────────────────────────────────────────────────────────────────
    // PanaAdapter
    // ────────────────────────────────────────────────────────────────────────
    public static class PanaAdapter extends ArrayAdapter<String> implements Filterable {

        /**
         * allList and firstDigitMap are the activity's tables, read here but never changed;
         * filteredList is what the dropdown shows.
         */
        private final List<String> allList;
        private final Map<Integer, List<String>> firstDigitMap;
        private List<String> filteredList;
        private final PanaFilter filter;

        public PanaAdapter(Context context, List<String> allList,
                           Map<Integer, List<String>> firstDigitMap) {
            // An empty list goes to the superclass because getCount, getItem and getView are
            // overridden to read filteredList instead.
            super(context, android.R.layout.simple_dropdown_item_1line, new ArrayList<>());
            this.allList = allList;
            this.firstDigitMap = firstDigitMap;
            this.filteredList = new ArrayList<>();
            this.filter = new PanaFilter();
        }

        /**
         * Before any filtering this is 0, so the dropdown stays empty until a query publishes
         * results.
         */
        @Override public int getCount() { return filteredList.size(); }
        @Nullable @Override
        public String getItem(int position) { return filteredList.get(position); }
        @NonNull @Override
        public Filter getFilter() { return filter; }

        @NonNull @Override
        public View getView(int position, @Nullable View convertView, @NonNull ViewGroup parent) {
            if (convertView == null) {
                convertView = LayoutInflater.from(getContext())
                        .inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
            }
            // Reuses a recycled row when given one and fills the built-in text1 view with the
            // filtered number.
            TextView tv = convertView.findViewById(android.R.id.text1);
            tv.setText(getItem(position));
            return convertView;
        }

        public class PanaFilter extends Filter {
            private PanaFilter() {}

            /**
             * Returns the chosen number unchanged, so picking a suggestion writes exactly that
             * text, which addBet then finds in the set.
             */
            @Override
            public CharSequence convertResultToString(Object resultValue) { return (String) resultValue; }
            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                // Empty input yields no suggestions instead of the whole list.
                if (constraint == null || constraint.length() == 0) {
                    results.values = new ArrayList<>();
                    results.count  = 0;
                    return results;
                }
                String query = constraint.toString().trim();
                List<String> suggestions = new ArrayList<>();
                // A single digit uses the prebuilt group: "1" gives its 28 ascending triples and
                // then its 8 zero-ending numbers, 36 in all, while "0" gives none.
                if (query.length() == 1 && Character.isDigit(query.charAt(0))) {
                    int digit = query.charAt(0) - '0';
                    List<String> group = firstDigitMap.get(digit);
                    if (group != null) suggestions.addAll(group);
                } else {
                    // Longer input, or a single non-digit, scans the full list by prefix: "12"
                    // gives "123" to "129" and then "120", 8 matches.
                    for (String item : allList)
                        if (item.startsWith(query)) suggestions.add(item);
                }
                results.values = suggestions;
                results.count  = suggestions.size();
                return results;
            }
            @SuppressWarnings("unchecked")
            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Filter results are published on the main thread, so the list is swapped there; a
                // null value is replaced with an empty list.
                filteredList = (List<String>) results.values;
                if (filteredList == null) filteredList = new ArrayList<>();
                // A non-empty result redraws the dropdown; an empty one invalidates it so stale
                // suggestions are dropped.
                if (results.count > 0) notifyDataSetChanged();
                else notifyDataSetInvalidated();
            }
        }
    }
}
