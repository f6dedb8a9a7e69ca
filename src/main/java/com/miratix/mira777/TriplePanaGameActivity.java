/*
 * Lets the user build a list of Triple Pana bets for one market, then submit them together. Each
 * number must be one of the ten fixed three-digit entries, and each amount must fall within limits
 * read from shared preferences and fit the cached wallet balance. The pending bets live in
 * betList, which is shared by the on-screen list and the confirmation dialog. Confirming sends one
 * request with comma-joined digits, points and sessions; on success the returned wallet is saved
 * and a success dialog ends the activity. onCreate reads the intent before initViews, because
 * initViews uses the market, game and market time.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.app.Dialog;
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
import android.view.Window;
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
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class TriplePanaGameActivity extends BaseActivity {

    /**
     * Every number addBet accepts, and the full source of autocomplete suggestions; an exact match
     * against this list is required, so "55" or "5555" is rejected.
     */
    private static final List<String> TP_LIST = Arrays.asList(
            "000","111","222","333","444","555","666","777","888","999"
    );

    private ImageView ivBack;
    private TextView tvMarketName, tvWalletBalance;
    private LinearLayout llGameTypeSelector, llTableHeader, llBottomBar;
    private TextView tvSelectedGameType;
    private AutoCompleteTextView etBetNumber;
    private EditText etBetAmount;
    private Button btnAddMore, btnSubmit;
    private RecyclerView rvBets;
    private TextView tvBidsCount, tvPointsTotal;

    /**
     * Either "OPEN" or "CLOSE". addBet copies it into each BetItem, so switching the session later
     * does not change bets already in the list; submitAllBets lowercases the stored copies.
     */
    private String selectedGameType = "OPEN";
    /**
     * One list instance is shared by betListAdapter and the confirmation adapter. It changes in
     * addBet and deleteBetAt, and it is cleared after a successful submit.
     */
    private final List<BetItem> betList = new ArrayList<>();
    private BetListAdapter betListAdapter;

    /**
     * The min and max defaults stay in force when the preference is missing or fails to parse as
     * an integer.
     */
    private int minBetAmount = 1;
    private int maxBetAmount = 100000;
    /**
     * Whole-number snapshot of the wallet, taken once in initApi and used only by the
     * running-total check in addBet.
     */
    private int walletBalance = 0;
    private String walletStr = "0";

    private ApiService apiService;
    private String authToken;
    /**
     * Defaults to "open" when the intent omits it; only the value "close_only" changes behaviour,
     * in the selector setup and in the session dialog.
     */
    private String marketPhase;

    /**
     * When non-empty, the session picker is hidden and the value is sent as an extra field of the
     * BetRequest.
     */
    private String marketTime;

    private SharedPreferences sharedPreferences;
    private Market selectedMarket;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The setup calls are ordered. initViews needs the intent fields, initApi writes to
        // tvWalletBalance, and the selector setup needs marketPhase and the views.
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        setContentView(R.layout.activity_triple_pana_game);

        getIntentData();
        initViews();
        initApi();
        setupGameTypeSelector();
        setupAutocomplete();
        setupRecyclerView();
    }

    private void getIntentData() {
        // Either extra may be absent. A null market is handled wherever its name is used, by
        // falling back to a default label.
        selectedMarket = (Market) getIntent().getSerializableExtra("market");
        marketPhase = getIntent().getStringExtra("market_phase");
        if (marketPhase == null) marketPhase = "open";
        marketTime = getIntent().getStringExtra("market_time");
    }

    private void initViews() {
        ivBack             = findViewById(R.id.iv_back);
        tvMarketName       = findViewById(R.id.tv_market_name);
        tvWalletBalance    = findViewById(R.id.tv_wallet_balance);
        llGameTypeSelector = findViewById(R.id.ll_game_type_selector);
        tvSelectedGameType = findViewById(R.id.tv_selected_game_type);
        etBetNumber        = findViewById(R.id.et_bet_number);
        etBetAmount        = findViewById(R.id.et_bet_amount);
        btnAddMore         = findViewById(R.id.btn_add_more);
        llTableHeader      = findViewById(R.id.ll_table_header);
        rvBets             = findViewById(R.id.rv_bets);
        llBottomBar        = findViewById(R.id.ll_bottom_bar);
        tvBidsCount        = findViewById(R.id.tv_bids_count);
        tvPointsTotal      = findViewById(R.id.tv_points_total);
        btnSubmit          = findViewById(R.id.btn_submit);
        Game game = (Game) getIntent().getSerializableExtra("game");
        String marketName = (selectedMarket != null) ? selectedMarket.getName() : "Market";
        String gameTypeName = (game != null) ? game.getName() : "Triple Pana";
        // trim drops the separator space if the game name is empty, so "Market " becomes "Market".
        tvMarketName.setText((marketName + " " + gameTypeName).trim());
        tvMarketName.setSelected(true);

        ivBack.setOnClickListener(this::onBackClicked);
        btnAddMore.setOnClickListener(this::onAddBetClicked);
        btnSubmit.setOnClickListener(this::onSubmitClicked);

        // The session label and selector are hidden for timed markets. selectedGameType is still
        // set by setupGameTypeSelector and is sent with every bet.
        if (marketTime != null && !marketTime.isEmpty()) {
            View tvGameTypeLabel = findViewById(R.id.tv_game_type_label);
            tvGameTypeLabel.setVisibility(View.GONE);
            llGameTypeSelector.setVisibility(View.GONE);
        }
    }

    private void initApi() {
        apiService      = ApiClient.getClient().create(ApiService.class);
        sharedPreferences = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
        authToken       = sharedPreferences.getString("auth_token", "");

        String minStr = sharedPreferences.getString("min_single_bet_amount", "1");
        String maxStr = sharedPreferences.getString("max_single_bet_amount", "100000");
        // A non-numeric preference leaves the matching field at its default instead of failing
        // setup.
        try { minBetAmount = Integer.parseInt(minStr); } catch (Exception ignored) {}
        try { maxBetAmount = Integer.parseInt(maxStr); } catch (Exception ignored) {}

        walletStr = sharedPreferences.getString("wallet_balance", "0");
        try {
            // Commas and ".00" are stripped, then the value is parsed as a double and truncated:
            // "1,250.00" becomes 1250 and "1,250.75" becomes 1250. If parsing fails, walletBalance
            // stays 0 and every bet fails the wallet check.
            double wVal = Double.parseDouble(walletStr.replace(",", "").replace(".00", ""));
            walletBalance = (int) wVal;
        } catch (Exception ignored) {}
        // The raw stored text is displayed, not the parsed number.
        tvWalletBalance.setText(walletStr.trim());
    }

    void onBackClicked(View v) { onBackPressed(); }

    private void setupGameTypeSelector() {
        // In close-only markets the session is fixed to CLOSE. No click listener is attached in
        // that branch, so the session dialog cannot be opened from the selector.
        if ("close_only".equals(marketPhase)) {
            selectedGameType = "CLOSE";
            tvSelectedGameType.setText("CLOSE");
            llGameTypeSelector.setEnabled(false);
            llGameTypeSelector.setAlpha(0.6f);
        } else {
            selectedGameType = "OPEN";
            tvSelectedGameType.setText("OPEN");
            llGameTypeSelector.setOnClickListener(this::onGameTypeSelectorClicked);
        }
    }

    void onGameTypeSelectorClicked(View v) { showGameTypeDialog(); }

    private void setupAutocomplete() {
        TpAdapter adapter = new TpAdapter(this, TP_LIST);
        etBetNumber.setAdapter(adapter);
        // Suggestions appear after one typed character: typing "5" offers "555".
        etBetNumber.setThreshold(1);
    }

    private void setupRecyclerView() {
        betListAdapter = new BetListAdapter(betList, true);
        // Row deletions from the list adapter are routed to deleteBetAt with the row position.
        betListAdapter.setOnDeleteListener(this::deleteBetAt);
        rvBets.setLayoutManager(new LinearLayoutManager(this));
        rvBets.setAdapter(betListAdapter);
        rvBets.setNestedScrollingEnabled(false);
    }

    void onAddBetClicked(View v) { addBet(); }

    /**
     * Checks run in order, and the first failure sets an error on its field and returns with the
     * list unchanged. The order is: number present, number in TP_LIST, amount present, integer
     * amount, min, max, wallet.
     */
    private void addBet() {
        KeyboardUtils.hide(this);

        String selectedNum = etBetNumber.getText().toString().trim();
        String amountStr   = UiHelpers.ViewHelper.getTrimmedText(etBetAmount);

        if (TextUtils.isEmpty(selectedNum)) {
            etBetNumber.setError("Select a Triple Pana number");
            etBetNumber.requestFocus();
            return;
        }
        if (!TP_LIST.contains(selectedNum)) {
            etBetNumber.setError("Invalid Triple Pana number");
            etBetNumber.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(amountStr)) {
            etBetAmount.setError("Enter points");
            etBetAmount.requestFocus();
            return;
        }

        int amount;
        // Decimals such as "10.5" and values beyond int range such as "3000000000" fail here.
        try { amount = Integer.parseInt(amountStr); } catch (NumberFormatException e) {
            etBetAmount.setError("Enter a valid number");
            etBetAmount.requestFocus();
            return;
        }

        // Both bounds are inclusive. With min 10 and max 5000, both 10 and 5000 are accepted.
        if (amount < minBetAmount) {
            TextHelpers.setErrorWithValue(new StringBuilder("Minimum is ₹"), minBetAmount, etBetAmount);
            etBetAmount.requestFocus();
            return;
        }
        if (amount > maxBetAmount) {
            TextHelpers.setErrorWithValue(new StringBuilder("Maximum is ₹"), maxBetAmount, etBetAmount);
            etBetAmount.requestFocus();
            return;
        }

        // Points already queued count against the wallet. With wallet 500 and 300 queued, adding
        // 250 (total 550) is rejected, while adding 200 (total 500) is allowed.
        int usedPoints = 0;
        for (BetItem b : betList) usedPoints += b.getPoints();
        if ((usedPoints + amount) > walletBalance) {
            etBetAmount.setError("Insufficient wallet balance");
            etBetAmount.requestFocus();
            return;
        }

        String gameType = selectedGameType;
        betList.add(new BetItem(selectedNum, amount, gameType));
        // add appends, so the new row is always at the last index.
        betListAdapter.notifyItemInserted(betList.size() - 1);
        etBetNumber.setText("");
        etBetAmount.setText("");
        etBetNumber.requestFocus();

        llTableHeader.setVisibility(View.VISIBLE);
        updateBottomBar();
    }

    /**
     * The position comes from the adapter's delete callback. notifyItemRangeChanged rebinds the
     * rows that shifted up. updateBottomBar hides the header when the list empties, and the next
     * line shows it again for the delayed hide.
     */
    void deleteBetAt(int position) {
        betList.remove(position);
        betListAdapter.notifyItemRemoved(position);
        betListAdapter.notifyItemRangeChanged(position, betList.size());
        updateBottomBar();
        llTableHeader.setVisibility(View.VISIBLE);
        // Keep the header shown briefly before hiding it once the list is empty
        if (betList.isEmpty()) llTableHeader.postDelayed(this::hideHeaderIfEmpty, 1000);
    }

    /**
     * The list is checked again because a bet may have been added during the one-second delay, and
     * the header must then stay visible.
     */
    void hideHeaderIfEmpty() {
        if (betList.isEmpty()) llTableHeader.setVisibility(View.GONE);
    }

    /**
     * Totals are recomputed from the list each time rather than tracked incrementally. Bets of 100
     * and 50 show "2" bids and "150" points. An empty list hides the bar and header and disables
     * submit.
     */
    private void updateBottomBar() {
        int bids = betList.size(), total = 0;
        for (BetItem b : betList) total += b.getPoints();
        tvBidsCount.setText(String.valueOf(bids));
        tvPointsTotal.setText(String.valueOf(total));
        llBottomBar.setVisibility((bids > 0) ? View.VISIBLE : View.GONE);
        llTableHeader.setVisibility((bids > 0) ? View.VISIBLE : View.GONE);
        btnSubmit.setEnabled(bids > 0);
    }

    void onSubmitClicked(View v) { showConfirmSheet(); }

    /**
     * The wallet is read again from preferences, and Integer.parseInt is used after stripping
     * commas and ".00", so "2,000.00" gives 2000. If the text does not parse, walletNow stays 0
     * and any positive total is refused with a toast.
     */
    private void showConfirmSheet() {
        if (betList.isEmpty()) { Toast.makeText(this, "Add at least one bet first", Toast.LENGTH_SHORT).show(); return; }

        int totalAmt = 0;
        for (BetItem b : betList) totalAmt += b.getPoints();
        String walletStrLocal = sharedPreferences.getString("wallet_balance", "0");
        int walletNow = 0;
        try { walletNow = Integer.parseInt(walletStrLocal.replace(",", "").replace(".00","")); } catch (Exception ignored) {}
        if (totalAmt > walletNow) { Toast.makeText(this, "Insufficient wallet balance", Toast.LENGTH_SHORT).show(); return; }

        View confirmView = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_confirm_bet, null);
        // setCancelable(false) means the dialog closes only through the close, cancel or confirm
        // buttons.
        AlertDialog sheet = new AlertDialog.Builder(this).setView(confirmView).setCancelable(false).create();
        if (sheet.getWindow() != null) UiHelpers.ViewHelper.setTransparentBackground(0, sheet.getWindow());

        // The listener runs after show, when the dialog's views exist.
        sheet.setOnShowListener(this::onConfirmSheetShow);

        String marketName = (selectedMarket != null) ? selectedMarket.getName() : "MARKET";
        Game game = (Game) getIntent().getSerializableExtra("game");
        String gameName = (game != null) ? game.getName() : "Triple Pana";
        // The pattern gives a two-digit day, a short month name, the year and the full weekday, in
        // the device locale.
        String currentDate = TextHelpers.formatCurrentDate(new SimpleDateFormat("dd MMM yyyy, EEEE", Locale.getDefault()));

        TextHelpers.applyText(marketName, (TextView) confirmView.findViewById(R.id.tv_confirm_market));
        ((TextView) confirmView.findViewById(R.id.tv_confirm_game)).setText(gameName);
        ((TextView) confirmView.findViewById(R.id.tv_confirm_date)).setText(currentDate);

        TextView tvConfirmGameType = confirmView.findViewById(R.id.tv_confirm_game_type);
        if (tvConfirmGameType != null) {
            tvConfirmGameType.setVisibility(View.VISIBLE);
            tvConfirmGameType.setText(selectedGameType);
            // Any value other than "OPEN" gets the close badge.
            boolean isOpen = "OPEN".equals(selectedGameType);
            tvConfirmGameType.setBackgroundResource(isOpen ? R.drawable.badge_open_bg : R.drawable.badge_close_bg);
        }

        TextView tvConfirmClose = confirmView.findViewById(R.id.btn_confirm_close);
        if (tvConfirmClose != null) tvConfirmClose.setOnClickListener(v -> sheet.dismiss());

        RecyclerView rvConfirmBets = confirmView.findViewById(R.id.rv_confirm_bets);
        // The adapter is built over the same betList, so it shows exactly the bets that will be
        // submitted.
        BetListAdapter confirmAdapter = new BetListAdapter(betList, false);
        rvConfirmBets.setLayoutManager(new LinearLayoutManager(this));
        rvConfirmBets.setAdapter(confirmAdapter);

        ((TextView) confirmView.findViewById(R.id.tv_total_bids)).setText(String.valueOf(betList.size()));
        ((TextView) confirmView.findViewById(R.id.tv_total_amount)).setText(String.valueOf(totalAmt));

        TextHelpers.setPrefixedText("₹", walletStrLocal, (TextView) confirmView.findViewById(R.id.tv_wallet_before));
        ((TextView) confirmView.findViewById(R.id.tv_wallet_after)).setText(String.valueOf(walletNow - totalAmt));

        confirmView.findViewById(R.id.btn_cancel).setOnClickListener(v -> sheet.dismiss());
        confirmView.findViewById(R.id.btn_confirm_submit).setOnClickListener(v -> confirmAndSubmit(sheet));

        if (sheet.getWindow() != null) {
            // 56 dp is converted to pixels. At density 3.0 that is 168 px, so a 2400 px tall
            // screen gives the dialog a height of 2232 px.
            int bottomNavHeightPx = (int)(56 * getResources().getDisplayMetrics().density);
            int availableHeight = getResources().getDisplayMetrics().heightPixels - bottomNavHeightPx;
            sheet.getWindow().setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT, availableHeight);
        }
        sheet.show();
    }

    /**
     * Looks up the Material bottom-sheet container. If found, it makes it transparent, skips the
     * collapsed state, sets the peek height to the full screen height, fills the parent and
     * expands. If the container is absent, nothing changes.
     */
    void onConfirmSheetShow(DialogInterface dialog) {
        AlertDialog alertDialog = (AlertDialog) dialog;
        FrameLayout bottomSheet = alertDialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackground(new ColorDrawable(Color.TRANSPARENT));
            BottomSheetBehavior<FrameLayout> behaviour = BottomSheetBehavior.from(bottomSheet);
            behaviour.setSkipCollapsed(true);
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            behaviour.setPeekHeight(screenHeight);
            ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            bottomSheet.setLayoutParams(params);
            behaviour.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * The dialog is dismissed first, so the loading indicator shown by submitAllBets sits over the
     * activity.
     */
    void confirmAndSubmit(AlertDialog sheet) { sheet.dismiss(); submitAllBets(); }

    /**
     * Builds three parallel comma-joined strings, with one entry per bet at the same index. Bets
     * 111/100/OPEN and 555/50/CLOSE give "111,555", "100,50" and "open,close".
     */
    private void submitAllBets() {
        LoadingUtils.showLoading(this);
        String marketName = (selectedMarket != null) ? selectedMarket.getName() : "";
        StringBuilder digitsCSV = new StringBuilder(), pointsCSV = new StringBuilder(), gameTypesCSV = new StringBuilder();

        for (int i = 0; i < betList.size(); i++) {
            // A comma is added only before entries after the first, so no string has a leading or
            // trailing comma.
            if (i > 0) { digitsCSV.append(","); pointsCSV.append(","); gameTypesCSV.append(","); }
            BetItem bet = betList.get(i);
            digitsCSV.append(bet.getDigit());
            pointsCSV.append(bet.getPoints());
            gameTypesCSV.append(bet.getGameType().toLowerCase(Locale.getDefault()));
        }

        // The constructor with the extra argument is used only when a market time was passed in.
        BetRequest request = (marketTime != null && !marketTime.isEmpty())
                ? new BetRequest(digitsCSV.toString(), pointsCSV.toString(), marketName, gameTypesCSV.toString(), authToken, marketTime)
                : new BetRequest(digitsCSV.toString(), pointsCSV.toString(), marketName, gameTypesCSV.toString(), authToken);

        // The call is asynchronous. Retrofit on Android delivers both callbacks on the main
        // thread, so views can be touched directly.
        apiService.placeBet(authToken, request).enqueue(new Callback<BetResponse>() {
            @Override
            public void onResponse(@NonNull Call<BetResponse> call, @NonNull Response<BetResponse> response) {
                // Returns before touching views if the activity is finishing or destroyed.
                if (isFinishing() || isDestroyed()) return;
                LoadingUtils.hideLoading(TriplePanaGameActivity.this);
                // Success needs an HTTP success code, a body and the body's own success flag.
                // Otherwise the toast shows the body's error message, or the fixed text when there
                // is no body.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    BetResponse br = response.body();
                    // Formats the wallet as a whole number with US digits. 1650.0 gives "1650",
                    // and 1650.5 rounds half-up to "1651".
                    String newWallet = String.format(Locale.US, "%.0f", br.getWallet());
                    // Saving to preferences lets the next showConfirmSheet and other readers of
                    // "wallet_balance" see the new balance.
                    sharedPreferences.edit().putString("wallet_balance", newWallet).apply();
                    tvWalletBalance.setText(newWallet);
                    showSuccessSheet(newWallet);
                    // The list is cleared after the success dialog is built. updateBottomBar then
                    // hides the bar and header.
                    betList.clear();
                    betListAdapter.notifyDataSetChanged();
                    updateBottomBar();
                } else {
                    String errMsg = (response.body() != null) ? response.body().getErrorMessage() : "Failed to place bets";
                    Toast.makeText(TriplePanaGameActivity.this, errMsg, Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onFailure(@NonNull Call<BetResponse> call, @NonNull Throwable t) {
                LoadingUtils.hideLoading(TriplePanaGameActivity.this);
                Toast.makeText(TriplePanaGameActivity.this, "Failed to place bets. Please check your connection and try again.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * Not cancelable. Its only button dismisses the dialog and finishes the activity.
     */
    private void showSuccessSheet(String newWallet) {
        if (isFinishing() || isDestroyed()) return;
        View successView = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_bet_success, null);
        AlertDialog sheet = new AlertDialog.Builder(this).setView(successView).setCancelable(false).create();
        if (sheet.getWindow() != null) UiHelpers.ViewHelper.setTransparentBackground(0, sheet.getWindow());
        TextHelpers.setPrefixedText("₹", newWallet, (TextView) successView.findViewById(R.id.tv_new_balance));
        ((TextView) successView.findViewById(R.id.btn_success_ok)).setOnClickListener(v -> dismissSuccessAndFinish(sheet));
        sheet.show();
    }

    void dismissSuccessAndFinish(AlertDialog sheet) { sheet.dismiss(); finish(); }

    /**
     * The dialog width is 88% of the screen: 1080 px gives 950 px. The Open option is active
     * unless the market is close_only, and the Close option is always active.
     */
    private void showGameTypeDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View sheetView = LayoutInflater.from(this).inflate(R.layout.dialog_session_picker, null);
        dialog.setContentView(sheetView);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(Color.TRANSPARENT));
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            dialog.getWindow().setLayout((int) (screenWidth * 0.88), android.view.WindowManager.LayoutParams.WRAP_CONTENT);
        }

        boolean isOpen  = !"close_only".equals(marketPhase);
        String marketName = selectedMarket != null ? selectedMarket.getName() : "Market";

        LinearLayout llOptOpen = sheetView.findViewById(R.id.ll_option_open);
        TextView tvOpenTitle   = sheetView.findViewById(R.id.tv_open_title);
        TextView tvOpenSub     = sheetView.findViewById(R.id.tv_open_subtitle);
        TextView tvOpenCheck   = sheetView.findViewById(R.id.tv_open_check);
        tvOpenTitle.setText(marketName + " Open");
        // When inactive, the Open row is dimmed and made unclickable, and no listener is set on
        // it.
        if (isOpen) {
            tvOpenSub.setText("Bid running for Open");
            tvOpenSub.setTextColor(0xFF2E7D32);
            tvOpenCheck.setBackgroundResource(R.drawable.checkbox_green_bg);
            tvOpenCheck.setTextColor(Color.WHITE);
            llOptOpen.setBackgroundResource(R.drawable.session_option_bg_green);
            llOptOpen.setOnClickListener(v -> selectOpen(dialog));
        } else {
            tvOpenSub.setText("Bid closed for Open");
            tvOpenSub.setTextColor(0xFFB71C1C);
            llOptOpen.setAlpha(0.5f);
            llOptOpen.setClickable(false);
        }

        LinearLayout llOptClose = sheetView.findViewById(R.id.ll_option_close);
        TextView tvCloseTitle   = sheetView.findViewById(R.id.tv_close_title);
        TextView tvCloseSub     = sheetView.findViewById(R.id.tv_close_subtitle);
        TextView tvCloseCheck   = sheetView.findViewById(R.id.tv_close_check);
        tvCloseTitle.setText(marketName + " Close");
        tvCloseSub.setText("Bid running for Close");
        tvCloseSub.setTextColor(0xFF2E7D32);
        tvCloseCheck.setBackgroundResource(R.drawable.checkbox_green_bg);
        tvCloseCheck.setTextColor(Color.WHITE);
        llOptClose.setBackgroundResource(R.drawable.session_option_bg_green);
        llOptClose.setOnClickListener(v -> selectClose(dialog));

        ((TextView) sheetView.findViewById(R.id.btn_dialog_close)).setOnClickListener(v -> dismissGameTypeDialog(dialog));
        dialog.show();
    }

    /**
     * Changes the session only for bets added afterwards; queued bets keep the type they were
     * added with.
     */
    void selectOpen(Dialog dialog) {
        selectedGameType = "OPEN";
        tvSelectedGameType.setText("OPEN");
        dialog.dismiss();
    }

    void selectClose(Dialog dialog) {
        selectedGameType = "CLOSE";
        tvSelectedGameType.setText("CLOSE");
        dialog.dismiss();
    }

    private void dismissGameTypeDialog(Dialog dialog) { dialog.dismiss(); }

    /**
     * Suggestion adapter over a fixed list. The superclass is given an empty list, and getCount
     * and getItem read filteredList instead, so nothing is shown until the filter publishes
     * results.
     */
    public static class TpAdapter extends ArrayAdapter<String> implements Filterable {
        private final List<String> allList;
        private List<String> filteredList;
        private final TpFilter filter;

        public TpAdapter(Context context, List<String> list) {
            super(context, android.R.layout.simple_dropdown_item_1line, new ArrayList<>());
            this.allList      = list;
            this.filteredList = new ArrayList<>();
            this.filter       = new TpFilter();
        }

        @Override
        public int getCount() { return filteredList.size(); }

        @Nullable
        @Override
        public String getItem(int pos) { return filteredList.get(pos); }

        @NonNull
        @Override
        public Filter getFilter() { return filter; }

        @NonNull
        @Override
        public View getView(int pos, @Nullable View convertView, @NonNull ViewGroup parent) {
            // Reuses convertView when one is supplied and inflates a row only when none is.
            if (convertView == null)
                convertView = LayoutInflater.from(getContext()).inflate(android.R.layout.simple_dropdown_item_1line, parent, false);
            ((TextView) convertView.findViewById(android.R.id.text1)).setText(getItem(pos));
            return convertView;
        }

        /**
         * Inner, not static, so publishResults can replace the enclosing adapter's filteredList.
         * The private constructor means only the adapter creates it.
         */
        public class TpFilter extends Filter {
            private TpFilter() {}

            /**
             * Selecting a suggestion writes the number itself into the text field.
             */
            @Override public CharSequence convertResultToString(Object result) { return (String) result; }

            @Override
            public FilterResults performFiltering(CharSequence constraint) {
                FilterResults results = new FilterResults();
                if (constraint == null || constraint.length() == 0) {
                    results.values = new ArrayList<>(); results.count = 0; return results;
                }
                String prefix  = constraint.toString().trim();
                List<String> matched = new ArrayList<>();
                for (String num : allList) if (num.startsWith(prefix)) matched.add(num);
                results.values = matched; results.count = matched.size(); return results;
            }

            @Override
            public void publishResults(CharSequence constraint, FilterResults results) {
                // Runs on the UI thread. A null result becomes an empty list. An empty result
                // invalidates the data set instead of reporting a change.
                filteredList = (List<String>) results.values;
                if (filteredList == null) filteredList = new ArrayList<>();
                if (results.count > 0) notifyDataSetChanged(); else notifyDataSetInvalidated();
            }
        }
    }
}
