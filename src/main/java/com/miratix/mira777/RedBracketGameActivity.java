/*
 * Builds a list of two-digit bracket bets for one market and submits them in a single request.
 * onCreate reads the market and game names from the intent and the token from shared preferences.
 * initViews wires the dropdown and the bet list, and loadWalletBalance refreshes the balance and
 * bet limits from the dashboard call. addBets checks input against the two bracket tables, the
 * limits and the wallet, then appends to betList, which both the on-screen adapter and the confirm
 * dialog's adapter read. Confirming runs submitBets, whose success dialog closes the screen.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.miratix.mira777.models.Setting;
import com.miratix.mira777.utils.KeyboardUtils;
import com.miratix.mira777.utils.LoadingUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RedBracketGameActivity extends BaseActivity {

    // Valid brackets
    private static final String[] FULL_BRACKET = {"00","11","22","33","44","55","66","77","88","99"};
    /**
     * Each half bracket pairs digits that differ by five modulo ten. addBets accepts only an exact
     * two-character match from one of these arrays, so input like "5" or "05 (Half)" is rejected.
     */
    private static final String[] HALF_BRACKET = {"05","16","27","38","49","50","61","72","83","94"};

    private ImageView          ivBack;
    private TextView           tvMarketName, tvWalletBalance;
    private AutoCompleteTextView etRedBracket;
    private EditText           etPoints;
    private Button             btnAddMore, btnSubmit;
    private RecyclerView       rvBets;
    private LinearLayout       llTableHeader;
    private View               vHeaderDivider;
    private TextView           tvBidsCount, tvTotalPoints;

    private String      marketName, gameName, authToken;
    private String walletStr = "0";
    /**
     * These defaults hold until loadWalletBalance reads the server settings, so bets added before
     * that response are checked against 10 and 10000.
     */
    private int minBet = 10;
    private int maxBet = 10000;
    /**
     * The parsed balance used for checks and the confirm math, while walletStr is the text shown
     * to the user.
     */
    private int         walletBalance = 0;

    /**
     * Shared by the screen's adapter and the confirm dialog's adapter. Every change needs a notify
     * call on betListAdapter and a call to updateSummary to keep rows, totals and the submit
     * button in step.
     */
    private final List<BetItem> betList = new ArrayList<>();
    private BetListAdapter      betListAdapter;
    private SharedPreferences   sharedPreferences;
    private ApiService          apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        setContentView(R.layout.activity_red_bracket_game);

        marketName = getIntent().getStringExtra("market_name");
        gameName   = getIntent().getStringExtra("game_name");
        // The fallback gives the title and the confirm dialog a game label when the intent has
        // none.
        if (gameName == null) gameName = "Red Bracket";

        // With a null market and no game extra this gives " Red Bracket"; initViews trims the
        // leading space.
        String fullMarket = (marketName != null ? marketName : "") + " " + gameName;

        sharedPreferences = getSharedPreferences("SattaMatkaPrefs", Context.MODE_PRIVATE);
        // Empty when no token is stored; onSubmitClicked refuses to submit in that case.
        authToken = sharedPreferences.getString("auth_token", "");
        apiService = ApiClient.getClient().create(ApiService.class);

        // initViews must assign the views before setupListeners attaches to them and before the
        // balance callback writes to tvWalletBalance.
        initViews(fullMarket);
        setupListeners();
        loadWalletBalance();
    }

    private void initViews(String marketTitle) {
        ivBack          = findViewById(R.id.iv_back);
        tvMarketName    = findViewById(R.id.tv_market_name);
        tvWalletBalance = findViewById(R.id.tv_wallet_balance);
        etRedBracket    = findViewById(R.id.et_red_bracket);
        etPoints        = findViewById(R.id.et_points);
        btnAddMore      = findViewById(R.id.btn_add_more);
        rvBets          = findViewById(R.id.rv_bets);
        tvBidsCount     = findViewById(R.id.tv_bids_count);
        tvTotalPoints   = findViewById(R.id.tv_total_points);
        btnSubmit       = findViewById(R.id.btn_submit);
        llTableHeader   = findViewById(R.id.ll_table_header);
        vHeaderDivider  = findViewById(R.id.v_header_divider);

        tvMarketName.setText(marketTitle.trim());
        tvMarketName.setSelected(true);

        // Build suggestions: "00 (Full)", ..., "05 (Half)", ...
        String[] suggestions = new String[FULL_BRACKET.length + HALF_BRACKET.length];
        // Full entries fill indices 0 to 9 and half entries 10 to 19; for example, suggestions[10]
        // is "05 (Half)".
        for (int i = 0; i < FULL_BRACKET.length; i++)
            suggestions[i] = FULL_BRACKET[i] + " (Full)";
        for (int i = 0; i < HALF_BRACKET.length; i++)
            suggestions[FULL_BRACKET.length + i] = HALF_BRACKET[i] + " (Half)";

        ArrayAdapter<String> bracketAdapter = new ArrayAdapter<>(this,
                android.R.layout.simple_dropdown_item_1line, suggestions);
        etRedBracket.setAdapter(bracketAdapter);

        // On item click: insert only the 2-digit value into the input (strip " (Full)"/" (Half)")
        etRedBracket.setOnItemClickListener((parent, view, position, id) -> {
            String selected = (String) parent.getItemAtPosition(position);
            // Every suggestion begins with its pair, so this yields exactly the two-character
            // value that addBets matches against the tables.
            String digits   = selected.substring(0, 2); // first 2 chars are the digit pair
            etRedBracket.setText(digits);
            // Puts the cursor after the inserted pair.
            etRedBracket.setSelection(digits.length());
        });

        // Stays off until updateSummary sees at least one bet.
        btnSubmit.setEnabled(false);

        walletStr = sharedPreferences.getString("wallet_balance", "0");
        // A cached balance from earlier shows at once; text that does not parse counts as 0 for
        // checks but is still displayed as stored.
        try { walletBalance = Integer.parseInt(walletStr); } catch (NumberFormatException e) { walletBalance = 0; }
        tvWalletBalance.setText(walletStr.trim());

        // This adapter gets a delete listener; the confirm dialog builds a second adapter on the
        // same list with false and no listener.
        betListAdapter = new BetListAdapter(betList, true);
        betListAdapter.setOnDeleteListener(position -> removeBetAt(position));
        rvBets.setLayoutManager(new LinearLayoutManager(this));
        rvBets.setAdapter(betListAdapter);
    }

    private void setupListeners() {
        ivBack.setOnClickListener(v -> onBackPressed());
        btnAddMore.setOnClickListener(v -> addBets());
        btnSubmit.setOnClickListener(v -> onSubmitClicked());
    }

    /**
     * Checks run in this order: empty bracket, bracket membership, points present, positive,
     * minimum, maximum, wallet. The first failure sets an error on its field and returns with the
     * list unchanged. With minBet 10 and a balance of 50, "05" with 5 points fails the minimum,
     * and with 60 points it fails on balance.
     */
    void addBets() {
        KeyboardUtils.hide(this);
        String bracket = etRedBracket.getText().toString().trim();

        if (TextUtils.isEmpty(bracket)) {
            etRedBracket.setError("Select a bracket from the list");
            etRedBracket.requestFocus();
            return;
        }

        // Must exactly match one of the valid brackets
        boolean isFullBracket = false;
        for (String b : FULL_BRACKET) {
            if (b.equals(bracket)) { isFullBracket = true; break; }
        }

        boolean isHalfBracket = false;
        // The half search runs only without a full match; the tables share no entries, so at most
        // one flag ends up true.
        if (!isFullBracket) {
            for (String b : HALF_BRACKET) {
                if (b.equals(bracket)) { isHalfBracket = true; break; }
            }
        }

        if (!isFullBracket && !isHalfBracket) {
            etRedBracket.setError("Invalid bracket — select from the dropdown list");
            etRedBracket.requestFocus();
            return;
        }

        String pts = etPoints.getText().toString().trim();
        if (TextUtils.isEmpty(pts)) {
            etPoints.setError("Enter points");
            etPoints.requestFocus();
            return;
        }

        int points;
        try {
            points = Integer.parseInt(pts);
            // Zero and negative values are caught here, before the limit checks.
            if (points <= 0) {
                etPoints.setError("Points must be greater than 0");
                etPoints.requestFocus();
                return;
            }
            if (points < minBet) {
                etPoints.setError("Minimum points per bet: " + minBet);
                etPoints.requestFocus();
                return;
            }
            if (points > maxBet) {
                etPoints.setError("Maximum points per bet: " + maxBet);
                etPoints.requestFocus();
                return;
            }
            if (points > walletBalance) {
                etPoints.setError("Insufficient balance");
                etPoints.requestFocus();
                return;
            }
        } catch (NumberFormatException e) {
            etPoints.setError("Invalid points");
            etPoints.requestFocus();
            return;
        }

        // Every bet from this screen is tagged CLOSE; submitBets sends the tag lowercased as the
        // bet option.
        betList.add(new BetItem(bracket, points, "CLOSE"));
        betListAdapter.notifyItemInserted(betList.size() - 1);
        etPoints.setText("");
        etRedBracket.setText("");
        updateSummary();
    }

    /**
     * Called by the adapter's delete listener with the row's current position.
     */
    void removeBetAt(int position) {
        betList.remove(position);
        betListAdapter.notifyItemRemoved(position);
        // Rebinds the rows that shifted up, so their stored positions match the list again.
        betListAdapter.notifyItemRangeChanged(position, betList.size());
        updateSummary();

        // Forces the header back on even when updateSummary just hid it for an empty list, so it
        // lingers for a second after the last row goes.
        llTableHeader.setVisibility(View.VISIBLE);
        if (vHeaderDivider != null) vHeaderDivider.setVisibility(View.VISIBLE);

        if (betList.isEmpty()) {
            // The delayed task checks emptiness again, so a bet added within that second keeps the
            // header shown.
            llTableHeader.postDelayed(() -> hideEmptyTableHeader(), 1000);
        }
    }

    void hideEmptyTableHeader() {
        if (betList.isEmpty()) {
            llTableHeader.setVisibility(View.GONE);
            if (vHeaderDivider != null) vHeaderDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Derives the count, total, submit state and header visibility from betList alone, so it can
     * be called after any change.
     */
    private void updateSummary() {
        int totalBets   = betList.size();
        tvBidsCount.setText(String.valueOf(totalBets));
        tvTotalPoints.setText(String.valueOf(getTotalPoints()));
        btnSubmit.setEnabled(totalBets > 0);
        int headerVisibility = totalBets > 0 ? View.VISIBLE : View.GONE;
        llTableHeader.setVisibility(headerVisibility);
        vHeaderDivider.setVisibility(headerVisibility);
    }

    /**
     * Adds up every bet's points; for example, bets of 10 and 25 give 35.
     */
    private int getTotalPoints() {
        int total = 0;
        for (BetItem b : betList) total += b.getPoints();
        return total;
    }

    /**
     * Runs once from onCreate. On a usable response it replaces the balance, the cache and the
     * display, then reads the bet limits from the settings; any missing part leaves the current
     * values.
     */
    private void loadWalletBalance() {
        apiService.getDashboard(authToken).enqueue(new Callback<DashboardResponse>() {
            @Override public void onResponse(@NonNull Call<DashboardResponse> call,
                                             @NonNull Response<DashboardResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    DashboardResponse data = response.body();
                    if (data.getData() != null && data.getData().getStats() != null) {
                        // The cast drops any fraction, so a balance of 99.75 becomes 99.
                        walletBalance = (int) data.getData().getStats().getWallet_balance();
                        walletStr     = String.valueOf(walletBalance);
                        tvWalletBalance.setText(walletStr);
                        // The cache is what initViews shows on the next launch before this call
                        // returns.
                        sharedPreferences.edit().putString("wallet_balance", walletStr).apply();
                    }
                    if (data.getSettings() != null) for (Setting s : data.getSettings()) {
                        // Null entries and entries without a key are skipped instead of failing
                        // the switch.
                        if (s == null || s.getDataKey() == null) continue;
                        switch (s.getDataKey()) {
                            case "min_single_bet_amount":
                                // A value that does not parse leaves the current limit.
                                try { minBet = Integer.parseInt(s.getData()); } catch (Exception ignored) {} break;
                            case "max_single_bet_amount":
                                try { maxBet = Integer.parseInt(s.getData()); } catch (Exception ignored) {} break;
                            // Applies only while minBet is still 10. A parseable
                            // min_single_bet_amount therefore wins wherever it appears: if it
                            // comes first this case is skipped, and if it comes later it
                            // overwrites.
                            case "min_bet":
                                if (minBet == 10)
                                    try { minBet = Integer.parseInt(s.getData()); } catch (Exception ignored) {}
                                break;
                        }
                    }
                }
            }
            // On a network failure the cached balance and default limits stay in use.
            @Override public void onFailure(@NonNull Call<DashboardResponse> call, @NonNull Throwable t) {}
        });
    }

    /**
     * Guards run before the dialog opens, so the dialog never appears with an empty list or no
     * token.
     */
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

    private void showConfirmSheet() {
        int totalPoints = getTotalPoints();
        // Day, abbreviated month, year and weekday name, formatted in the device locale.
        String today    = new SimpleDateFormat("dd MMM yyyy, EEEE", Locale.getDefault()).format(new Date());

        View sheetView = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_confirm_bet, null);

        // Not cancelable, so only its own buttons close it.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(sheetView)
                .setCancelable(false)
                .create();

        // A transparent window lets the layout's own background shape show instead of the default
        // dialog frame.
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvConfirmMarket = sheetView.findViewById(R.id.tv_confirm_market);
        if (tvConfirmMarket != null)
            tvConfirmMarket.setText(marketName != null ? marketName.toUpperCase(Locale.getDefault()) : "MARKET");

        TextView tvConfirmGame = sheetView.findViewById(R.id.tv_confirm_game);
        if (tvConfirmGame != null) tvConfirmGame.setText(gameName);

        TextView tvConfirmDate = sheetView.findViewById(R.id.tv_confirm_date);
        if (tvConfirmDate != null) tvConfirmDate.setText(today);

        TextView gameTypeBadge = sheetView.findViewById(R.id.tv_confirm_game_type);
        if (gameTypeBadge != null) {
            gameTypeBadge.setVisibility(View.VISIBLE);
            gameTypeBadge.setText("CLOSE");
            gameTypeBadge.setBackgroundResource(R.drawable.badge_close_bg);
        }

        TextView btnConfirmClose = sheetView.findViewById(R.id.btn_confirm_close);
        if (btnConfirmClose != null) {
            btnConfirmClose.setOnClickListener(v -> dialog.dismiss());
        }

        RecyclerView rvConfirm = sheetView.findViewById(R.id.rv_confirm_bets);
        // A second adapter over the same betList, so the dialog shows exactly the bets that
        // submitBets will send.
        BetListAdapter confirmAdapter = new BetListAdapter(betList, false);
        rvConfirm.setLayoutManager(new LinearLayoutManager(this));
        rvConfirm.setAdapter(confirmAdapter);

        TextView tvTotalBids   = sheetView.findViewById(R.id.tv_total_bids);
        TextView tvTotalAmount = sheetView.findViewById(R.id.tv_total_amount);
        TextView tvWalletBefore= sheetView.findViewById(R.id.tv_wallet_before);
        TextView tvWalletAfter = sheetView.findViewById(R.id.tv_wallet_after);

        tvTotalBids.setText(String.valueOf(betList.size()));
        tvTotalAmount.setText(String.valueOf(totalPoints));
        tvWalletBefore.setText("₹" + walletStr);
        // Floored at zero; for example, a balance of 100 with a total of 150 shows 0.
        tvWalletAfter.setText("₹" + Math.max(0, walletBalance - totalPoints));

        View btnCancel        = sheetView.findViewById(R.id.btn_cancel);
        View btnConfirmSubmit = sheetView.findViewById(R.id.btn_confirm_submit);

        btnCancel.setOnClickListener(v -> dialog.dismiss());

        btnConfirmSubmit.setOnClickListener(v -> onConfirmSubmitClick(dialog, v));

        if (dialog.getWindow() != null) {
            int heightDp    = 56;
            // Converts 56 dp to pixels; at density 3.0 that is 168 px, so a 2400 px screen gives a
            // 2232 px dialog.
            int heightPx    = (int) (getResources().getDisplayMetrics().density * heightDp);
            int windowHeight = getResources().getDisplayMetrics().heightPixels - heightPx;
            dialog.getWindow().setLayout(
                    android.view.WindowManager.LayoutParams.MATCH_PARENT,
                    windowHeight
            );
        }

        dialog.show();
    }

    /**
     * The dialog closes first and betList is left as it is for submitBets to read.
     */
    void onConfirmSubmitClick(AlertDialog dialog, View v) {
        dialog.dismiss();
        submitBets();
    }

    private void showSuccessSheet() {
        // The bet response can arrive after the screen has closed, and showing a dialog on a
        // finished activity throws.
        if (isFinishing() || isDestroyed()) return;

        View sheetView = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_bet_success, null);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(sheetView)
                .setCancelable(false)
                .create();

        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvNewBalance = sheetView.findViewById(R.id.tv_new_balance);
        // Shows the balance the bet callback just stored, or the previous one when the server sent
        // a negative wallet.
        if (tvNewBalance != null)
            tvNewBalance.setText("₹" + walletStr);

        TextView btnSuccessOk = sheetView.findViewById(R.id.btn_success_ok);
        if (btnSuccessOk != null) {
            btnSuccessOk.setOnClickListener(v -> onSuccessOkClick(dialog, v));
        }

        dialog.show();
    }

    void onSuccessOkClick(AlertDialog dialog, View v) {
        dialog.dismiss();
        // Closing the screen ends the flow, so betList is never cleared after a success.
        finish();
    }

    /**
     * Joins the list into three parallel comma-separated strings in list order. For example, bets
     * 05 for 20 and 77 for 50 give "05,77", "20,50" and "close,close".
     */
    private void submitBets() {
        StringBuilder digits     = new StringBuilder();
        StringBuilder points     = new StringBuilder();
        StringBuilder betOptions = new StringBuilder();

        for (int i = 0; i < betList.size(); i++) {
            if (i > 0) {
                digits.append(",");
                points.append(",");
                betOptions.append(",");
            }
            BetItem b = betList.get(i);
            digits.append(b.getDigit());
            points.append(b.getPoints());
            betOptions.append(b.getGameType().toLowerCase());
        }

        BetRequest betRequest = new BetRequest(
                digits.toString(),
                points.toString(),
                marketName,
                betOptions.toString(),
                authToken
        );

        // Disabled for the duration of the request to stop a second submit; both callbacks enable
        // it again based on whether the list has bets.
        btnSubmit.setEnabled(false);
        LoadingUtils.showLoading(this);

        apiService.placeBet(authToken, betRequest).enqueue(new Callback<BetResponse>() {
            @Override
            public void onResponse(@NonNull Call<BetResponse> call,
                                   @NonNull Response<BetResponse> response) {
                // Responses that arrive after the screen is finishing or destroyed are ignored.
                if (isFinishing() || isDestroyed()) return;
                LoadingUtils.hideLoading(RedBracketGameActivity.this);
                btnSubmit.setEnabled(!betList.isEmpty());

                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    double walletBalanceDouble = response.body().getWallet();
                    // A negative wallet value leaves the previous balance in place.
                    if (walletBalanceDouble >= 0) {
                        walletBalance = (int) walletBalanceDouble;
                        walletStr     = String.valueOf(walletBalance);
                        tvWalletBalance.setText(walletStr);
                        sharedPreferences.edit().putString("wallet_balance", walletStr).apply();
                    }
                    showSuccessSheet();
                } else {
                    // The server's message is preferred; an error response usually has a null body
                    // in Retrofit, so it gets the generic text.
                    String msg = (response.body() != null && response.body().getMessage() != null)
                            ? response.body().getMessage()
                            : "Failed to place bets. Please try again.";
                    Toast.makeText(RedBracketGameActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override public void onFailure(@NonNull Call<BetResponse> call, @NonNull Throwable t) {
                // Network failures show a message. The bets stay in the list, so the user can
                // submit again.
                LoadingUtils.hideLoading(RedBracketGameActivity.this);
                btnSubmit.setEnabled(!betList.isEmpty());
                Toast.makeText(RedBracketGameActivity.this, "Failed to place bets. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }
}
