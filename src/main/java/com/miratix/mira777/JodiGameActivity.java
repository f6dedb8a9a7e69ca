/*
 * Drives the Jodi betting screen. onCreate reads the market and game from the intent, binds the
 * views, and loads the bet limits, auth token and stored wallet balance from the SattaMatkaPrefs
 * preferences. addBet and removeBetItem edit the shared betList, and updateBottomBar recomputes
 * the bid count, the points total and the submit state after each change. showConfirmSheet checks
 * the total against the stored balance before showing a dialog, and confirming calls
 * submitAllBets, which sends every row in one Retrofit call. On success the stored balance is
 * replaced, the rows are cleared, and a success dialog closes the screen when dismissed.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Jodi betting screen. Users add two-digit bet rows, review them in a confirm sheet and
 * submit them all at once, then see the new wallet balance in a success sheet.
 */
public class JodiGameActivity extends BaseActivity {

    private ImageView ivBack;
    private TextView tvMarketName, tvWalletBalance;
    private EditText etBetNumber, etBetAmount;
    private Button btnAddMore;
    private LinearLayout llTableHeader;
    private View vHeaderDivider;
    private RecyclerView rvBets;

    private LinearLayout llBottomBar;
    private TextView tvBidsCount, tvPointsTotal;
    private Button btnSubmit;

    /**
     * Holds the rows for both the screen adapter and the confirm sheet adapter, so every change
     * must be followed by a notify call and updateBottomBar.
     */
    private final List<BetItem> betList = new ArrayList<>();
    private BetListAdapter betListAdapter;

    private ApiService apiService;
    private String authToken;
    private SharedPreferences sharedPreferences;

    private Market selectedMarket;
    private Game selectedGame;

    /**
     * Defaults kept when the preference is absent or not an integer; initApi overwrites them
     * otherwise.
     */
    private int minBetAmount = 1;
    private int maxBetAmount = 100000;

    /** Every bet row on this screen is placed as a CLOSE bet. */
    private String GAME_TYPE = "CLOSE";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) getSupportActionBar().hide();

        setContentView(R.layout.activity_jodi_game);
        // Order matters: initViews reads selectedMarket for the title, initApi writes into
        // tvWalletBalance, and setupRecyclerView needs rvBets, so each step depends on the one
        // before it.
        getIntentData();
        initViews();
        initApi();
        setupRecyclerView();
    }

    private void getIntentData() {
        // Either extra may be missing and leave its field null; later code falls back to "Jodi",
        // "MARKET" or an empty market name.
        selectedMarket = (Market) getIntent().getSerializableExtra("market");
        selectedGame = (Game) getIntent().getSerializableExtra("game");
        GAME_TYPE = "CLOSE";
    }

    private void initViews() {
        ivBack = findViewById(R.id.iv_back);
        tvMarketName = findViewById(R.id.tv_market_name);
        tvWalletBalance = findViewById(R.id.tv_wallet_balance);
        etBetNumber = findViewById(R.id.et_bet_number);
        etBetAmount = findViewById(R.id.et_bet_amount);
        btnAddMore = findViewById(R.id.btn_add_more);
        llTableHeader = findViewById(R.id.ll_table_header);
        vHeaderDivider = findViewById(R.id.v_header_divider);
        rvBets = findViewById(R.id.rv_bets);
        llBottomBar = findViewById(R.id.ll_bottom_bar);
        tvBidsCount = findViewById(R.id.tv_bids_count);
        tvPointsTotal = findViewById(R.id.tv_points_total);
        btnSubmit = findViewById(R.id.btn_submit);

        if (selectedMarket != null) {
            String gameName = selectedGame != null ? selectedGame.getName() : "Jodi";
            // When the game name is empty, trim drops the trailing space left by the join.
            tvMarketName.setText((selectedMarket.getName() + " " + gameName).trim());
            // Selecting the view lets a marquee ellipsize, if the layout sets one, scroll a long
            // title.
            tvMarketName.setSelected(true);
        }

        ivBack.setOnClickListener(v -> onBackPressed());
        btnAddMore.setOnClickListener(v -> addBet());
        btnSubmit.setOnClickListener(v -> showConfirmSheet());
        // Stays disabled until updateBottomBar sees at least one row.
        btnSubmit.setEnabled(false);
    }

    private void initApi() {
        apiService = ApiClient.getClient().create(ApiService.class);
        sharedPreferences = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
        authToken = sharedPreferences.getString("auth_token", "");

        // The minimum falls back first to the min_bet key and then to "1"; the maximum has only
        // its own key and "100000".
        String minStr = sharedPreferences.getString("min_single_bet_amount",
                sharedPreferences.getString("min_bet", "1"));
        String maxStr = sharedPreferences.getString("max_single_bet_amount", "100000");
        // A stored value such as "50.5" fails to parse and leaves the default, so both limits are
        // always whole numbers.
        try { minBetAmount = Integer.parseInt(minStr); } catch (Exception ignored) {}
        try { maxBetAmount = Integer.parseInt(maxStr); } catch (Exception ignored) {}

        String wallet = sharedPreferences.getString("wallet_balance", "0");
        // The balance is only trimmed and displayed here, never parsed.
        tvWalletBalance.setText(wallet.trim());
    }

    private void setupRecyclerView() {
        // This adapter gets true and the delete listener; the confirm sheet builds its own adapter
        // over the same list with false and no listener.
        betListAdapter = new BetListAdapter(betList, true);
        betListAdapter.setOnDeleteListener(this::removeBetItem);
        rvBets.setLayoutManager(new LinearLayoutManager(this));
        rvBets.setAdapter(betListAdapter);
        rvBets.setNestedScrollingEnabled(false);
    }

    // ─── Add bet ───────────────────────────────────────────────────────────────

    /**
     * Validates and stores a single Jodi bet row: a two-digit number (00–99) entered in
     * the FIRST box, with points in the SECOND.
     */
    void addBet() {
        KeyboardUtils.hide(this);
        String number = etBetNumber.getText().toString().trim();
        String amountStr = etBetAmount.getText().toString().trim();

        // Jodi is a two-digit number between 00 and 99, entered in the FIRST box.
        if (TextUtils.isEmpty(number)) {
            etBetNumber.setError("Enter 2-digit Jodi number (00–99)");
            etBetNumber.requestFocus();
            return;
        }
        // The pattern must match the whole string, so "7" and "123" are rejected while "07" passes
        // and is stored as typed, leading zero included.
        if (!number.matches("\\d{2}")) {
            etBetNumber.setError("Jodi must be exactly 2 digits (00–99)");
            etBetNumber.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(amountStr)) {
            etBetAmount.setError("Enter points");
            etBetAmount.requestFocus();
            return;
        }

        int points;
        try {
            // Values beyond int range, such as "99999999999", throw and show "Enter a valid
            // number"; a sign parses, so "-5" goes on to the minimum check.
            points = Integer.parseInt(amountStr);
        } catch (NumberFormatException e) {
            etBetAmount.setError("Enter a valid number");
            etBetAmount.requestFocus();
            return;
        }

        // Both bounds are inclusive: with a minimum of 10 and a maximum of 5000, 10 and 5000 pass,
        // while 9 and 5001 are rejected.
        if (points < minBetAmount) {
            etBetAmount.setError("Minimum is ₹" + minBetAmount);
            etBetAmount.requestFocus();
            return;
        }
        if (points > maxBetAmount) {
            etBetAmount.setError("Maximum is ₹" + maxBetAmount);
            etBetAmount.requestFocus();
            return;
        }

        // Duplicate numbers are allowed; each add appends a separate row.
        betList.add(new BetItem(number, points, GAME_TYPE));
        betListAdapter.notifyItemInserted(betList.size() - 1);
        etBetNumber.setText("");
        etBetAmount.setText("");
        // Focus returns to the number box so the next row can be typed at once.
        etBetNumber.requestFocus();
        updateBottomBar();
    }

    void removeBetItem(int position) {
        // position must be a current index. Removing it shifts later rows up, and the range change
        // refreshes them so their positions stay correct.
        betList.remove(position);
        betListAdapter.notifyItemRemoved(position);
        betListAdapter.notifyItemRangeChanged(position, betList.size());
        updateBottomBar();

        // Show the table header right after a removal
        llTableHeader.setVisibility(android.view.View.VISIBLE);
        if (vHeaderDivider != null) vHeaderDivider.setVisibility(android.view.View.VISIBLE);

        // Hide the header a moment after the last item is removed
        if (betList.isEmpty()) {
            // hideEmptyTableHeader checks emptiness again after one second, so a row added during
            // that second keeps the header visible.
            llTableHeader.postDelayed(() -> hideEmptyTableHeader(), 1000);
        }
    }

    void hideEmptyTableHeader() {
        if (betList.isEmpty()) {
            llTableHeader.setVisibility(android.view.View.GONE);
            if (vHeaderDivider != null) vHeaderDivider.setVisibility(android.view.View.GONE);
        }
    }

    private void updateBottomBar() {
        int bids = betList.size();
        int total = 0;
        // Sums points across the rows; for example, rows of 50 and 20 give 2 bids and 70 points.
        for (BetItem b : betList) total += b.getPoints();

        tvBidsCount.setText(String.valueOf(bids));
        tvPointsTotal.setText(String.valueOf(total));
        btnSubmit.setEnabled(bids > 0);

        int vis = bids > 0 ? android.view.View.VISIBLE : android.view.View.GONE;
        llTableHeader.setVisibility(vis);
        if (vHeaderDivider != null) vHeaderDivider.setVisibility(vis);
    }

    // ─── Confirm sheet ───────────────────────────────────────────────────────

    void showConfirmSheet() {
        if (betList.isEmpty()) {
            Toast.makeText(this, "Add at least one bet first", Toast.LENGTH_SHORT).show();
            return;
        }

        // Recomputed from the rows rather than read back from tvPointsTotal.
        int total = 0;
        for (BetItem b : betList) total += b.getPoints();

        String walletStr = sharedPreferences.getString("wallet_balance", "0");
        int walletInt = 0;
        // Commas and a ".00" suffix are stripped before parsing, so "1,250.00" becomes 1250; any
        // other decimal part, such as "1250.50", fails to parse and leaves walletInt at 0.
        try { walletInt = Integer.parseInt(walletStr.replace(",", "").replace(".00", "")); } catch (Exception ignored) {}

        // A total equal to the balance still passes; for example, a balance of 500 with a total of
        // 500 shows ₹0 afterwards.
        if (total > walletInt) {
            Toast.makeText(this, "Insufficient wallet balance", Toast.LENGTH_SHORT).show();
            return;
        }

        View dialogView = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_confirm_bet, null);
        // Being non-cancelable, the sheet closes only through its close, cancel or submit buttons.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(false)
                .create();

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        // For confirm sheet specifically: skip COLLAPSED so it never shows a half-screen peek,
        // go straight to EXPANDED which fills the full height
        dialog.setOnShowListener(d -> setupConfirmSheetSize(dialog, d));

        String marketName = selectedMarket != null ? selectedMarket.getName() : "MARKET";
        String gameName = selectedGame != null ? selectedGame.getName() : "Jodi";
        // Uses the device locale: day, short month name and year, followed by the full weekday
        // name.
        String dateStr = new SimpleDateFormat("dd MMM yyyy, EEEE", Locale.getDefault()).format(new Date());

        TextView tvMarketSheet = dialogView.findViewById(R.id.tv_confirm_market);
        TextView tvGameSheet = dialogView.findViewById(R.id.tv_confirm_game);
        TextView tvDate = dialogView.findViewById(R.id.tv_confirm_date);

        if (tvMarketSheet != null) ViewHelper.applyText(marketName, tvMarketSheet);
        if (tvGameSheet != null) tvGameSheet.setText(gameName);
        if (tvDate != null) tvDate.setText(dateStr);

        // Game type badge beside the date
        TextView tvGameType = dialogView.findViewById(R.id.tv_confirm_game_type);
        if (tvGameType != null) {
            tvGameType.setVisibility(android.view.View.VISIBLE);
            tvGameType.setText(GAME_TYPE);
            tvGameType.setBackgroundResource("OPEN".equals(GAME_TYPE)
                    ? R.drawable.badge_open_bg
                    : R.drawable.badge_close_bg);
        }

        // Close button beside date
        TextView btnClose=dialogView.findViewById(R.id.btn_confirm_close);
        if(btnClose!=null)btnClose.setOnClickListener(v->dialog.dismiss());

        TextView tvTotalBids = dialogView.findViewById(R.id.tv_total_bids);
        TextView tvTotalAmount = dialogView.findViewById(R.id.tv_total_amount);
        TextView tvWalletBefore = dialogView.findViewById(R.id.tv_wallet_before);
        TextView tvWalletAfter = dialogView.findViewById(R.id.tv_wallet_after);

        // These four views are used without null checks, so the confirm layout must contain them,
        // unlike the optional views above.
        tvTotalBids.setText(String.valueOf(betList.size()));
        tvTotalAmount.setText(String.valueOf(total));
        tvWalletBefore.setText("₹" + walletStr);
        // For example, a wallet of 500 and a total of 120 show ₹380; the before value shows the
        // raw stored string, commas included.
        tvWalletAfter.setText("₹" + (walletInt - total));

        RecyclerView rvConfirm = dialogView.findViewById(R.id.rv_confirm_bets);
        // Built on the same betList instance, so it lists exactly the rows that will be submitted.
        BetListAdapter confirmAdapter = new BetListAdapter(betList, false);
        rvConfirm.setLayoutManager(new LinearLayoutManager(this));
        rvConfirm.setAdapter(confirmAdapter);

        View btnCancel = dialogView.findViewById(R.id.btn_cancel);
        View btnConfirmSubmit = dialogView.findViewById(R.id.btn_confirm_submit);

        btnCancel.setOnClickListener(v -> dialog.dismiss());
        btnConfirmSubmit.setOnClickListener(v -> onDialogPrimaryClick(dialog, v));

        // Full width, leaving a 56dp gap at the top of the screen
        if (dialog.getWindow() != null) {
            // Converts 56dp to pixels; at density 3.0 on a 2400 px tall screen, the gap is 168 px
            // and the sheet is 2232 px.
            int topGap = (int) (getResources().getDisplayMetrics().density * 56.0f);
            int sheetHeight = getResources().getDisplayMetrics().heightPixels - topGap;
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, sheetHeight);
        }

        // The show listener set earlier runs setupConfirmSheetSize once the dialog appears.
        dialog.show();
    }

    void onDialogPrimaryClick(AlertDialog dialog, View v) {
        // The sheet is dismissed first; betList stays untouched until the server reports success.
        dialog.dismiss();
        submitAllBets();
    }

    void setupConfirmSheetSize(AlertDialog dialog, DialogInterface d) {
        // Acts only when the dialog contains a frame with the Material bottom sheet id; otherwise
        // nothing changes.
        android.widget.FrameLayout sheet = dialog.findViewById(
                com.google.android.material.R.id.design_bottom_sheet);
        if (sheet != null) {
            sheet.setBackground(new android.graphics.drawable.ColorDrawable(
                    android.graphics.Color.TRANSPARENT));
            com.google.android.material.bottomsheet.BottomSheetBehavior<android.widget.FrameLayout> behavior =
                    com.google.android.material.bottomsheet.BottomSheetBehavior.from(sheet);
            behavior.setSkipCollapsed(true); // skip peek/collapsed state entirely
            // Peek height equals the full screen height in pixels, so even a collapsed state would
            // show the whole sheet.
            behavior.setPeekHeight(getResources().getDisplayMetrics().heightPixels);
            // Expand sheet frame to full screen height
            android.view.ViewGroup.LayoutParams lp = sheet.getLayoutParams();
            lp.height = android.view.ViewGroup.LayoutParams.MATCH_PARENT;
            sheet.setLayoutParams(lp);
            // Set last, after the frame already has MATCH_PARENT height, so the expanded state
            // fills the screen.
            behavior.setState(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    // ─── Submit ───────────────────────────────────────────────────────────────

    private void submitAllBets() {
        LoadingUtils.showLoading(this);

        String marketName = selectedMarket != null ? selectedMarket.getName() : "";
        StringBuilder numbers = new StringBuilder();
        StringBuilder points = new StringBuilder();
        StringBuilder gameTypes = new StringBuilder();

        // Joins the rows in list order; for example, rows (12, 50) and (07, 20) give "12,07",
        // "50,20" and "close,close", so index i of each field describes the same bet.
        for (int i = 0; i < betList.size(); i++) {
            if (i > 0) { numbers.append(","); points.append(","); gameTypes.append(","); }
            BetItem b = betList.get(i);
            numbers.append(b.getDigit());
            points.append(b.getPoints());
            // Game types are sent in lower case
            gameTypes.append(b.getGameType().toLowerCase(Locale.getDefault()));
        }

        // The auth token goes both into the request body and as the first argument to placeBet.
        BetRequest request = new BetRequest(
                numbers.toString(),
                points.toString(),
                marketName,
                gameTypes.toString(),
                authToken
        );

        apiService.placeBet(authToken, request).enqueue(new Callback<BetResponse>() {
            @Override
            public void onResponse(Call<BetResponse> call, Response<BetResponse> response) {
                // Callbacks can arrive after the screen has closed; returning early keeps them
                // from touching its views.
                if (isFinishing() || isDestroyed()) return;
                LoadingUtils.hideLoading(JodiGameActivity.this);
                if (response.isSuccessful() && response.body() != null) {
                    BetResponse result = response.body();
                    if (result.isSuccess()) {
                        // Formats the balance with no decimal places in the default locale, so
                        // 1249.6 becomes "1250". This string becomes the stored balance that the
                        // next confirm sheet parses.
                        String newWallet = String.format("%.0f", result.getWallet());
                        sharedPreferences.edit().putString("wallet_balance", newWallet).apply();
                        tvWalletBalance.setText(newWallet);
                        showSuccessSheet(newWallet);
                        // Rows are cleared only on success, after the success sheet is shown; on
                        // every failure path they remain so the user can submit again.
                        betList.clear();
                        betListAdapter.notifyDataSetChanged();
                        updateBottomBar();
                    } else {
                        // Shows the server's own error text when the call succeeded but the bet
                        // was refused.
                        Toast.makeText(JodiGameActivity.this,
                                result.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(JodiGameActivity.this,
                            "Failed to place bets. Try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BetResponse> call, Throwable t) {
                if (isFinishing() || isDestroyed()) return;
                LoadingUtils.hideLoading(JodiGameActivity.this);
                Toast.makeText(JodiGameActivity.this,
                        "Failed to place bets. Try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // ─── Success sheet ──────────────────────────────────────────────────────────

    private void showSuccessSheet(String newBalance) {
        // Guards against a response that arrives while the activity is closing.
        if (isFinishing() || isDestroyed()) return;

        View dialogView = LayoutInflater.from(this)
                .inflate(R.layout.bottom_sheet_bet_success, null);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(false)
                .create();

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        TextView tvBalance = dialogView.findViewById(R.id.tv_new_balance);
        // Shows the new balance prefixed with the rupee sign.
        ViewHelper.setJoinedText("₹", newBalance, tvBalance);

        TextView btnOk = dialogView.findViewById(R.id.btn_success_ok);
        btnOk.setOnClickListener(v -> onDialogSecondaryClick(dialog, v));

        dialog.show();
    }

    void onDialogSecondaryClick(AlertDialog dialog, View v) {
        dialog.dismiss();
        // Closes the betting screen; the dialog cannot be cancelled, so this button is its only
        // way out.
        JodiGameActivity.this.finish();
    }
}
