/*
 * Lets the user build a list of two-digit bets from a left digit, a right digit and a points
 * amount, then send the whole list to the server in one request. addBets checks the three fields
 * against minBet and maxBet, expands the digits into nineteen two-digit strings through
 * generateDigitBasedJodi and appends them to betList. Both the on-screen adapter and the
 * confirmation sheet's adapter read that same list. Submitting goes from onSubmitClicked to the
 * confirmation sheet, then submitBets, then the success sheet, whose button closes the activity.
 * loadWalletBalance runs once at start and may replace the stored balance and the bet limits while
 * the user is already typing.
 */
package com.miratix.mira777;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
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
import java.util.Date;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DigitBasedJodiGameActivity extends BaseActivity {

    private ImageView ivBack;
    private TextView tvMarketName;
    private TextView tvWalletBalance;

    private EditText etLeftDigit, etRightDigit, etPoints;
    private Button btnAddMore;

    private LinearLayout llTableHeader;
    private View vHeaderDivider;
    private RecyclerView rvBets;
    private TextView tvBidsCount;
    private TextView tvTotalPoints;
    private Button btnSubmit;

    private String marketName = "";
    /**
     * Whole-number balance used for the after-bet estimate, while walletStr holds the text shown
     * and stored; the two differ when the stored text has decimals, e.g. stored "250.5" gives 250
     * here.
     */
    private int walletBalance = 0;
    private String walletStr  = "0";   // wallet balance as displayed

    /**
     * Single list of pending bets that both adapters wrap, so every change to it must be followed
     * by an adapter notify and updateSummary to keep rows, counts and the submit button in step.
     */
    private final List<BetItem> betList = new ArrayList<>();
    private BetListAdapter betListAdapter;

    private SharedPreferences sharedPreferences;
    /**
     * Read once in onCreate; an empty value stops onSubmitClicked before the confirmation sheet
     * opens.
     */
    private String authToken = "";
    private ApiService apiService;

    /**
     * Defaults used until loadWalletBalance replaces them; minBet's starting value of 10 is also
     * the condition that lets the min_bet setting apply.
     */
    private int minBet = 10;
    private int maxBet = 10000;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        setContentView(R.layout.activity_digit_based_jodi_game);

        // Missing extras fall back to an empty market name and a default game name, so the title
        // never contains the text null.
        marketName = getIntent().getStringExtra("market_name");
        if (marketName == null) marketName = "";

        String gameName = getIntent().getStringExtra("game_name");
        if (gameName == null) gameName = "Digit Based Jodi";

        String appBarTitle = marketName + " " + gameName;

        sharedPreferences = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
        authToken = sharedPreferences.getString("auth_token", "");

        apiService = ApiClient.getClient().create(ApiService.class);

        initViews(appBarTitle);
        setupAutoFocus();
        setupListeners();
        // Runs last because its callback writes into tvWalletBalance and the limits, which
        // initViews must have set up first.
        loadWalletBalance();
    }

    // ─────────────────────────────────────────────────────────────────────────
    private void initViews(String title) {
        ivBack           = findViewById(R.id.iv_back);
        tvMarketName     = findViewById(R.id.tv_market_name);
        tvWalletBalance  = findViewById(R.id.tv_wallet_balance);
        etLeftDigit      = findViewById(R.id.et_left_digit);
        etRightDigit     = findViewById(R.id.et_right_digit);
        etPoints        = findViewById(R.id.et_points);

        btnAddMore      = findViewById(R.id.btn_add_more);
        llTableHeader   = findViewById(R.id.ll_table_header);
        vHeaderDivider  = findViewById(R.id.v_header_divider);
        rvBets          = findViewById(R.id.rv_bets);
        tvBidsCount     = findViewById(R.id.tv_bids_count);
        tvTotalPoints   = findViewById(R.id.tv_total_points);
        btnSubmit       = findViewById(R.id.btn_submit);

        tvMarketName.setText(title.trim());
        tvMarketName.setSelected(true);

        // Stays disabled until updateSummary sees at least one bet.
        btnSubmit.setEnabled(false);

        // Show the stored wallet balance until the API responds
        walletStr = sharedPreferences.getString("wallet_balance", "0");
        try {
            // The cast truncates, e.g. "250.75" becomes 250; a non-numeric stored value gives 0
            // while the raw text is still shown.
            walletBalance = (int) Double.parseDouble(walletStr);
        } catch (NumberFormatException e) {
            walletBalance = 0;
        }
        tvWalletBalance.setText(walletStr.trim());

        // This adapter gets true and the confirmation sheet's adapter gets false; deletions come
        // back to removeBet with the row index.
        betListAdapter = new BetListAdapter(betList, true);
        betListAdapter.setOnDeleteListener(position -> removeBet(position));
        rvBets.setLayoutManager(new LinearLayoutManager(this));
        rvBets.setAdapter(betListAdapter);
    }

    // ─────────────────────────────────────────────────────────────────────────
    // AUTO-FORWARD FOCUS
    // ─────────────────────────────────────────────────────────────────────────

    private void setupAutoFocus() {
        etLeftDigit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                // Moves on only when exactly one character is present, so clearing the field in
                // addBets does not move focus.
                if (s.length() == 1) etRightDigit.requestFocus();
            }
        });

        etRightDigit.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) { }
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) { }
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) etPoints.requestFocus();
            }
        });
    }

    private void setupListeners() {
        ivBack.setOnClickListener(v -> onBackPressed());
        btnAddMore.setOnClickListener(v -> addBets());
        btnSubmit.setOnClickListener(v -> onSubmitClicked());
    }

    // ─────────────────────────────────────────────────────────────────────────
    // ADD BETS (19 Jodi combinations)
    // e.g., Left=6, Right=9 → 60,61,62,63,64,65,66,67,68,69,09,19,29,39,49,59,79,89,99
    // ─────────────────────────────────────────────────────────────────────────

    void addBets() {
        // Fields are checked in screen order and the first failure marks that field and returns,
        // so nothing is added unless all three pass. Example: left 6, right 9, points 50 with the
        // default limits adds 19 rows of 50 points each, raising the total by 950.
        KeyboardUtils.hide(this);

        String leftStr = ViewHelper.getTrimmedText(etLeftDigit);
        if (TextUtils.isEmpty(leftStr)) { etLeftDigit.setError("Enter Left Digit (0–9)"); etLeftDigit.requestFocus(); return; }
        int leftDigit;
        try { leftDigit = Integer.parseInt(leftStr); } catch (NumberFormatException e) { etLeftDigit.setError("Invalid digit"); etLeftDigit.requestFocus(); return; }
        if (leftDigit < 0 || leftDigit > 9) { etLeftDigit.setError("Must be 0–9"); etLeftDigit.requestFocus(); return; }

        String rightStr = ViewHelper.getTrimmedText(etRightDigit);
        if (TextUtils.isEmpty(rightStr)) { etRightDigit.setError("Enter Right Digit (0–9)"); etRightDigit.requestFocus(); return; }
        int rightDigit;
        try { rightDigit = Integer.parseInt(rightStr); } catch (NumberFormatException e) { etRightDigit.setError("Invalid digit"); etRightDigit.requestFocus(); return; }
        if (rightDigit < 0 || rightDigit > 9) { etRightDigit.setError("Must be 0–9"); etRightDigit.requestFocus(); return; }

        String pointsStr = ViewHelper.getTrimmedText(etPoints);
        if (TextUtils.isEmpty(pointsStr)) { etPoints.setError("Enter points"); etPoints.requestFocus(); return; }
        int points;
        try { points = Integer.parseInt(pointsStr); } catch (NumberFormatException e) { etPoints.setError("Invalid points"); etPoints.requestFocus(); return; }
        // Zero and negatives are caught here before the limit checks; 5 points with minBet 10 then
        // fails the next check.
        if (points <= 0) { etPoints.setError("Points must be greater than 0"); etPoints.requestFocus(); return; }
        if (points < minBet) { TextHelpers.setErrorWithValue(new StringBuilder("Minimum points: "), minBet, etPoints); etPoints.requestFocus(); return; }
        if (points > maxBet) { TextHelpers.setErrorWithValue(new StringBuilder("Maximum points: "), maxBet, etPoints); etPoints.requestFocus(); return; }

        // Generate Jodi combinations
        List<String> newDigits = generateDigitBasedJodi(leftDigit, rightDigit);

        // New rows go after the existing ones, so the insert notice starts at the old size; with
        // 19 rows already present the new ones occupy indexes 19 to 37.
        int previousSize = betList.size();
        for (String digit : newDigits) {
            // Every row gets the OPEN type, which submitBets later sends lower-cased.
            betList.add(new BetItem(digit, points, "OPEN"));
        }
        betListAdapter.notifyItemRangeInserted(previousSize, newDigits.size());

        // Clearing fires the focus watchers with empty text, which do nothing, so focus is put
        // back on the left digit explicitly.
        etLeftDigit.setText("");
        etRightDigit.setText("");
        etPoints.setText("");
        etLeftDigit.requestFocus();

        updateSummary();
        Toast.makeText(this, newDigits.size() + " bets added", Toast.LENGTH_SHORT).show();
    }

    // ─────────────────────────────────────────────────────────────────────────
    // DIGIT BASED JODI LOGIC
    // Example: Left=6, Right=9 → 60,61,62,63,64,65,66,67,68,69,09,19,29,39,49,59,79,89,99
    // ─────────────────────────────────────────────────────────────────────────

    private static List<String> generateDigitBasedJodi(int leftDigit, int rightDigit) {
        // Insertion order is kept and the one string both loops produce, left followed by right,
        // is dropped, so the result always has 19 entries; left 3, right 3 gives 30 to 39 then 03,
        // 13, 23 and 43 to 93.
        Set<String> digits = new LinkedHashSet<>();

        // Part 1: leftDigit + {0-9}
        for (int i = 0; i <= 9; i++) {
            digits.add(String.format("%d%d", leftDigit, i));
        }

        // Part 2: {0-9} + rightDigit
        for (int i = 0; i <= 9; i++) {
            digits.add(String.format("%d%d", i, rightDigit));
        }

        return new ArrayList<>(digits);
    }

    // ─────────────────────────────────────────────────────────────────────────
    private int getTotalPoints() {
        int total = 0;
        // Sums every row, including repeats added by pressing add twice with the same digits; an
        // empty list gives 0.
        for (BetItem item : betList) total += item.getPoints();
        return total;
    }

    // ─────────────────────────────────────────────────────────────────────────
    void removeBet(int position) {
        // position is the index reported by the adapter's delete listener; the summary is
        // refreshed before the header visibility is forced back on.
        betList.remove(position);
        betListAdapter.notifyItemRemoved(position);
        betListAdapter.notifyItemRangeChanged(position, betList.size());
        updateSummary();

        // If the list just emptied, updateSummary has hidden the header; it is shown again here so
        // it stays visible for one more second.
        llTableHeader.setVisibility(View.VISIBLE);
        if (vHeaderDivider != null) vHeaderDivider.setVisibility(View.VISIBLE);

        if (betList.isEmpty()) {
            // The delayed call re-tests emptiness, so bets added within that second keep the
            // header visible.
            llTableHeader.postDelayed(() -> { hideTableIfEmpty(); }, 1000);
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    void hideTableIfEmpty() {
        if (betList.isEmpty()) {
            llTableHeader.setVisibility(View.GONE);
            if (vHeaderDivider != null) vHeaderDivider.setVisibility(View.GONE);
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // SUBMIT CLICKED
    // ─────────────────────────────────────────────────────────────────────────

    void onSubmitClicked() {
        if (betList.isEmpty()) {
            Toast.makeText(this, "Add at least one bet", Toast.LENGTH_SHORT).show();
            return;
        }
        if (authToken.isEmpty()) {
            Toast.makeText(this, "Session expired. Please login again.", Toast.LENGTH_SHORT).show();
            return;
        }
        showConfirmSheet();
    }

    // ─────────────────────────────────────────────────────────────────────────
    // CONFIRM BET SHEET
    // ─────────────────────────────────────────────────────────────────────────

    private void showConfirmSheet() {
        // Taken once when the sheet opens; the sheet is rebuilt on each submit press, so it always
        // reflects the current list.
        int total = getTotalPoints();

        View sheetView = LayoutInflater.from(this)
                .inflate(R.layout.bottom_sheet_confirm_bet, null);

        // Not cancelable, so back presses and outside taps do not close it; only the close, cancel
        // and confirm buttons dismiss it.
        AlertDialog confirmDialog = new AlertDialog.Builder(this)
                .setView(sheetView)
                .setCancelable(false)
                .create();

        if (confirmDialog.getWindow() != null) {
            ViewHelper.applyWindowStyle(0, confirmDialog.getWindow());
        }

        confirmDialog.setOnShowListener(d -> expandConfirmSheet(confirmDialog, d));

        TextView sheetMarket    = sheetView.findViewById(R.id.tv_confirm_market);
        TextView sheetGameName  = sheetView.findViewById(R.id.tv_confirm_game);
        TextView sheetDate      = sheetView.findViewById(R.id.tv_confirm_date);
        if (sheetMarket != null) {
            TextHelpers.setMarketName(marketName, sheetMarket);
        }
        if (sheetGameName != null) sheetGameName.setText("Digit Based Jodi");
        if (sheetDate != null) {
            sheetDate.setText(new SimpleDateFormat("dd MMM yyyy, EEEE", Locale.getDefault()).format(new Date()));
        }

        TextView sheetSession = sheetView.findViewById(R.id.tv_confirm_game_type);
        if (sheetSession != null) {
            // The badge is always OPEN, matching the type given to every row in addBets.
            sheetSession.setText("OPEN");
            sheetSession.setVisibility(View.VISIBLE);
            sheetSession.setTextColor(0xFF2E7D32);
            sheetSession.setBackgroundResource(R.drawable.badge_open_bg);
        }

        TextView btnClose = sheetView.findViewById(R.id.btn_confirm_close);
        if (btnClose != null) btnClose.setOnClickListener(v -> confirmDialog.dismiss());

        RecyclerView rvConfirmBets = sheetView.findViewById(R.id.rv_confirm_bets);
        // Reads the same betList, so it shows exactly the rows that submitBets will send.
        BetListAdapter confirmAdapter = new BetListAdapter(betList, false);
        rvConfirmBets.setLayoutManager(new LinearLayoutManager(this));
        rvConfirmBets.setAdapter(confirmAdapter);

        TextView sheetBids   = sheetView.findViewById(R.id.tv_total_bids);
        TextView sheetAmount = sheetView.findViewById(R.id.tv_total_amount);
        TextView sheetWalletBefore = sheetView.findViewById(R.id.tv_wallet_before);
        TextView sheetWalletAfter  = sheetView.findViewById(R.id.tv_wallet_after);

        if (sheetBids   != null) sheetBids.setText(String.valueOf(betList.size()));
        if (sheetAmount != null) sheetAmount.setText(String.valueOf(total));
        if (sheetWalletBefore != null) TextHelpers.appendAndSetText(new StringBuilder("₹"), walletStr, sheetWalletBefore);
        // The estimate is floored at zero, e.g. balance 500 and total 950 shows ₹0 rather than a
        // negative amount.
        if (sheetWalletAfter  != null) sheetWalletAfter.setText("₹" + Math.max(0, walletBalance - total));

        View btnCancel = sheetView.findViewById(R.id.btn_cancel);
        View btnConfirm = sheetView.findViewById(R.id.btn_confirm_submit);
        if (btnCancel != null) btnCancel.setOnClickListener(v -> confirmDialog.dismiss());
        if (btnConfirm != null) btnConfirm.setOnClickListener(v -> confirmAndSubmit(confirmDialog, v));

        if (confirmDialog.getWindow() != null) {
            // 56 dp is converted to pixels and subtracted from the screen height, e.g. density 2.0
            // gives 112 px, so a 1920 px screen gets a 1808 px sheet.
            int navBarHeight = (int) (56 * getResources().getDisplayMetrics().density);
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            int sheetHeight = screenHeight - navBarHeight;
            confirmDialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    sheetHeight
            );
        }

        confirmDialog.show();
    }

    void confirmAndSubmit(AlertDialog confirmDialog, View v) {
        // Dismissed before the request starts; the list is left intact, so after a failed request
        // the user can submit again from the main screen.
        confirmDialog.dismiss();
        submitBets();
    }

    void expandConfirmSheet(AlertDialog confirmDialog, DialogInterface d) {
        // Runs on show; if the dialog contains the material bottom-sheet container, its background
        // is cleared and it is forced fully expanded, with a peek height equal to the screen
        // height so it never rests collapsed.
        FrameLayout bottomSheetLayout = confirmDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheetLayout != null) {
            bottomSheetLayout.setBackground(new ColorDrawable(Color.TRANSPARENT));
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheetLayout);
            behavior.setSkipCollapsed(true);
            behavior.setPeekHeight(getResources().getDisplayMetrics().heightPixels);
            ViewGroup.LayoutParams params = bottomSheetLayout.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            bottomSheetLayout.setLayoutParams(params);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    // ─────────────────────────────────────────────────────────────────────────
    // SUCCESS SHEET
    // ─────────────────────────────────────────────────────────────────────────

    private void showSuccessSheet() {
        // Needed because this runs from a network callback that can arrive after the activity has
        // started closing.
        if (isFinishing() || isDestroyed()) return;

        View sheetView = LayoutInflater.from(this)
                .inflate(R.layout.bottom_sheet_bet_success, null);

        Dialog dialog = new android.app.AlertDialog.Builder(this)
                .setView(sheetView)
                .setCancelable(false)
                .create();

        if (dialog.getWindow() != null) {
            ViewHelper.applyWindowStyle(0, dialog.getWindow());
        }

        TextView tvWallet = sheetView.findViewById(R.id.tv_new_balance);
        // By now walletStr holds the balance from the bet reply, unless that reply's balance was
        // negative.
        if (tvWallet != null) TextHelpers.appendAndSetText(new StringBuilder("₹"), walletStr, tvWallet);

        TextView btnOk = sheetView.findViewById(R.id.btn_success_ok);
        if (btnOk != null) btnOk.setOnClickListener(v -> closeSuccessSheet(dialog, v));

        dialog.show();
    }

    void closeSuccessSheet(Dialog dialog, View v) {
        dialog.dismiss();
        // Finishing the activity drops betList, so the placed bets are not shown again.
        finish();
    }

    // ─────────────────────────────────────────────────────────────────────────
    // SUBMIT BETS TO API
    // ─────────────────────────────────────────────────────────────────────────

    private void submitBets() {
        // Builds three comma-joined lists in the same order, so the n-th entries belong together;
        // bets 60 and 61 at 10 points each give "60,61", "10,10" and "open,open".
        StringBuilder digits   = new StringBuilder();
        StringBuilder pointts = new StringBuilder();
        StringBuilder typesBuilder  = new StringBuilder();

        for (int i = 0; i < betList.size(); i++) {
            if (i > 0) {
                digits.append(",");
                pointts.append(",");
                typesBuilder.append(",");
            }
            BetItem bet = betList.get(i);
            digits.append(bet.getDigit());
            pointts.append(bet.getPoints());
            typesBuilder.append(bet.getGameType().toLowerCase(Locale.getDefault()));
        }

        BetRequest request = new BetRequest(
                digits.toString(),
                pointts.toString(),
                marketName,
                typesBuilder.toString(),
                authToken
        );

        // Disabled while the request is in flight so a second tap cannot send the same list again;
        // both callbacks re-enable it if bets remain.
        btnSubmit.setEnabled(false);
        LoadingUtils.showLoading(this);

        apiService.placeBet(authToken, request).enqueue(new Callback<BetResponse>() {
            @Override
            public void onResponse(@NonNull Call<BetResponse> call, @NonNull Response<BetResponse> response) {
                // Skips all UI work if the activity is closing by the time the reply arrives.
                if (isFinishing() || isDestroyed()) return;
                LoadingUtils.hideLoading(DigitBasedJodiGameActivity.this);
                btnSubmit.setEnabled(!betList.isEmpty());

                // Only a successful HTTP status with a body whose success flag is set counts as
                // placed; anything else shows the server's message when present, or a fixed one.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    double newBalance = response.body().getWallet();
                    // A negative balance in the reply leaves the previous balance on screen and
                    // in storage.
                    if (newBalance >= 0) {
                        // Truncated to whole units, the same way as the dashboard balance.
                        walletBalance = (int) newBalance;
                        walletStr     = String.valueOf(walletBalance);
                        tvWalletBalance.setText(walletStr);

                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        editor.putString("wallet_balance", walletStr);
                        editor.apply();
                    }
                    showSuccessSheet();
                } else {
                    String errorMsg = "Failed to place bets. Please try again.";
                    if (response.body() != null && response.body().getMessage() != null) {
                        errorMsg = response.body().getMessage();
                    }
                    Toast.makeText(DigitBasedJodiGameActivity.this, errorMsg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<BetResponse> call, @NonNull Throwable t) {
                LoadingUtils.hideLoading(DigitBasedJodiGameActivity.this);
                // A message is shown and the button is made usable again.
                btnSubmit.setEnabled(!betList.isEmpty());
                Toast.makeText(DigitBasedJodiGameActivity.this, "Network error. Could not confirm your bets. Please check your connection.", Toast.LENGTH_LONG).show();
            }
        });
    }

    // ─────────────────────────────────────────────────────────────────────────
    // LOAD WALLET BALANCE AND BET LIMITS FROM DASHBOARD
    // ─────────────────────────────────────────────────────────────────────────

    private void loadWalletBalance() {
        apiService.getDashboard(authToken).enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(@NonNull Call<DashboardResponse> call, @NonNull Response<DashboardResponse> response) {
                // Failed or empty replies leave the stored balance and the default limits in
                // place.
                if (!response.isSuccessful() || response.body() == null) return;
                DashboardResponse dashboard = response.body();

                // Update wallet balance
                if (dashboard.getData() != null && dashboard.getData().getStats() != null) {
                    double balance = dashboard.getData().getStats().getWallet_balance();
                    // The fractional part is dropped, e.g. 1234.75 is shown and stored as 1234.
                    walletBalance = (int) balance;
                    walletStr = String.valueOf(walletBalance);
                    tvWalletBalance.setText(walletStr);

                    SharedPreferences.Editor editor = sharedPreferences.edit();
                    editor.putString("wallet_balance", walletStr);
                    editor.apply();
                }

                if (dashboard.getSettings() != null) {
                    for (Setting s : dashboard.getSettings()) {
                        if (s == null || s.getDataKey() == null) continue;
                        // Order matters: min_single_bet_amount always overwrites minBet, while
                        // min_bet applies only while minBet still equals 10. If
                        // min_single_bet_amount 20 comes first, a later min_bet is ignored; if
                        // min_bet 50 comes first, min_single_bet_amount then replaces it.
                        // Unparseable values keep the previous limit.
                        switch (s.getDataKey()) {
                            case "min_bet":
                                if (minBet == 10) { try { minBet = Integer.parseInt(s.getData()); } catch (Exception ignored) {} }
                                break;
                            case "min_single_bet_amount":
                                try { minBet = Integer.parseInt(s.getData()); } catch (Exception ignored) {}
                                break;
                            case "max_single_bet_amount":
                                try { maxBet = Integer.parseInt(s.getData()); } catch (Exception ignored) {}
                                break;
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<DashboardResponse> call, @NonNull Throwable t) {
                // Keep existing/stored balance on failure
            }
        });
    }

    // ─────────────────────────────────────────────────────────────────────────
    private void updateSummary() {
        // Called after every add and remove; enables submit and shows the table header only when
        // at least one bet exists.
        int bidsCount = betList.size();
        int totalPts  = getTotalPoints();

        tvBidsCount.setText(String.valueOf(bidsCount));
        tvTotalPoints.setText(String.valueOf(totalPts));
        btnSubmit.setEnabled(bidsCount > 0);

        boolean hasData = bidsCount > 0;
        llTableHeader.setVisibility(hasData ? View.VISIBLE : View.GONE);
        vHeaderDivider.setVisibility(hasData ? View.VISIBLE : View.GONE);
    }
}
