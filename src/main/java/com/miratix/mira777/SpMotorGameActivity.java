/*
 * Builds SP Motor bets from a set of digits, shows them in an editable list, and submits them for
 * one market session. The user types digits and points, and addBets expands every digit set into
 * all matching numbers from a fixed table of 120 SP numbers. Each match is appended to betList
 * with the current OPEN or CLOSE session. The shared betList feeds the on-screen adapter, the
 * running summary and the confirm sheet. submitBets flattens the list into comma-joined strings
 * for one API call. A dashboard request at start-up refreshes the wallet and the min/max bet
 * limits that addBets later checks.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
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
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SpMotorGameActivity extends BaseActivity {

    private EditText etDigits, etPoints;
    private Button btnAddMore, btnSubmit;
    private ImageView ivBack;
    private TextView tvMarketName, tvWalletBalance, tvSelectedGameType, tvBidsCount, tvTotalPoints;
    private RecyclerView rvBets;
    private LinearLayout llGameTypeSelector, llTableHeader;
    private android.view.View vHeaderDivider;

    private SharedPreferences sharedPreferences;
    private ApiService apiService;
    BetListAdapter betListAdapter;
    /**
     * Held in upper case as "OPEN" or "CLOSE" and lowercased only when the request is built; every
     * BetItem copies the value current at the moment it is added.
     */
    private String selectedGameType = "OPEN";
    /**
     * Only the value "close_only" changes behaviour, locking the session to CLOSE; any other
     * value, including the default, behaves as "open".
     */
    private String marketPhase = "open";
    /**
     * Single source of bets for the row adapter, the summary counters, the confirm sheet and the
     * request; it is only appended to by addBets and shrunk by the delete listener.
     */
    private final List<BetItem> betList = new ArrayList<>();
    private String authToken = "";
    private String marketName = "";
    private String marketTime = "";
    private String marketActualName = "";
    /**
     * walletBalance is the truncated integer used for arithmetic, while walletStr is the text
     * shown; they can differ when the cached string has decimals, e.g. "150.75" shows as is but
     * counts as 150.
     */
    private int walletBalance = 0;
    private String walletStr = "0";
    /**
     * Defaults used until the dashboard settings arrive; bets added before that response are
     * checked against 10 and 10000.
     */
    private int minBet = 10;
    private int maxBet = 10000;

    // All 120 single panna digit numbers (SP Motor)
    private static final List<String> ALL_SP_NUMBERS = buildAllSpNumbers();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(AppResources.layout.activity_sp_motor_game);

        // Missing extras become empty strings so the later isEmpty checks and string concatenation
        // never meet null.
        marketName       = getIntent().getStringExtra("market_name");
        if (marketName == null) marketName = "";
        marketTime       = getIntent().getStringExtra("market_time");
        if (marketTime == null) marketTime = "";
        marketActualName = getIntent().getStringExtra("market_actual_name");
        if (marketActualName == null) marketActualName = "";
        // With a market time present, the header shows the actual market name, or the time itself
        // if no actual name was passed; e.g. time "10:30" and no actual name gives marketName
        // "10:30".
        if (!marketTime.isEmpty()) {
            marketName = !marketActualName.isEmpty() ? marketActualName : marketTime;
        }
        String gameName = getIntent().getStringExtra("game_name");
        if (gameName == null) gameName = "SP Motor";
        // With an empty marketName the title starts with a space, such as " SP Motor", which
        // initViews trims away.
        String title = marketName + " " + gameName;

        marketPhase = getIntent().getStringExtra("market_phase");
        if (marketPhase == null) marketPhase = "open";

        // The same preference file holds the token read here and the wallet string that initViews
        // and both network callbacks read and write.
        sharedPreferences = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
        authToken = sharedPreferences.getString("auth_token", "");
        apiService = ApiClient.getClient().create(ApiService.class);

        // initViews must run first, because the selector setup and the listeners use the views it
        // looks up and the shared preferences set just above.
        initViews(title);
        setupGameTypeSelector();
        setupListeners();
        loadWalletBalance();
    }

    private void initViews(String title) {
        ivBack               = findViewById(AppResources.id.iv_back);
        tvMarketName         = findViewById(AppResources.id.tv_market_name);
        tvWalletBalance      = findViewById(AppResources.id.tv_wallet_balance);
        llGameTypeSelector   = findViewById(AppResources.id.ll_game_type_selector);
        tvSelectedGameType   = findViewById(AppResources.id.tv_selected_game_type);
        etDigits             = findViewById(AppResources.id.et_digits);
        etPoints             = findViewById(AppResources.id.et_points);
        btnAddMore           = findViewById(AppResources.id.btn_add_more);
        llTableHeader        = findViewById(AppResources.id.ll_table_header);
        vHeaderDivider       = findViewById(AppResources.id.v_header_divider);
        rvBets               = findViewById(AppResources.id.rv_bets);
        tvBidsCount          = findViewById(AppResources.id.tv_bids_count);
        tvTotalPoints        = findViewById(AppResources.id.tv_total_points);
        btnSubmit            = findViewById(AppResources.id.btn_submit);

        // Setting the view selected lets a marquee ellipsize from the layout scroll the long
        // title.
        tvMarketName.setText(title.trim());
        tvMarketName.setSelected(true);
        // Submit stays disabled until updateSummary sees at least one bet.
        btnSubmit.setEnabled(false);

        // A stored value that is not a number falls back to 0 for arithmetic, while the raw string
        // is still what the wallet view shows.
        walletStr = sharedPreferences.getString("wallet_balance", "0");
        try {
            walletBalance = (int) Double.parseDouble(walletStr);
        } catch (NumberFormatException e) {
            walletBalance = 0;
        }
        tvWalletBalance.setText(walletStr.trim());

        // The true flag is passed here for the editable list, and false for the read-only list in
        // the confirm sheet; both are given the same betList.
        betListAdapter = new BetListAdapter(betList, true);
        // After removing the row, the range change renumbers the rows that follow, so later delete
        // positions still match betList indexes.
        betListAdapter.setOnDeleteListener(position -> {
            betList.remove(position);
            betListAdapter.notifyItemRemoved(position);
            betListAdapter.notifyItemRangeChanged(position, betList.size());
            // updateSummary already hides the header when the list is empty; the lines below show
            // it again anyway, so the last deletion leaves it visible for one second before
            // hideTableWhenEmpty runs.
            updateSummary();
            
            // Show header again
            llTableHeader.setVisibility(android.view.View.VISIBLE);
            if (vHeaderDivider != null) vHeaderDivider.setVisibility(android.view.View.VISIBLE);

            // If a bet is added within that second, the delayed check finds a non-empty list and
            // leaves the header in place.
            if (betList.isEmpty()) {
                // Hide header after a delay if the list is still empty
                llTableHeader.postDelayed(() -> hideTableWhenEmpty(), 1000);
            }
        });
        rvBets.setLayoutManager(new LinearLayoutManager(this));
        rvBets.setAdapter(betListAdapter);
    }

    /**
     * Runs from a delayed post, so it checks the list again instead of trusting the state at the
     * time it was scheduled.
     */
    void hideTableWhenEmpty() {
        if (betList.isEmpty()) {
            llTableHeader.setVisibility(android.view.View.GONE);
            if (vHeaderDivider != null) vHeaderDivider.setVisibility(android.view.View.GONE);
        }
    }

    private void setupGameTypeSelector() {
        // A close-only market starts on CLOSE; every other phase starts on OPEN, and the user may
        // switch in the dialog unless the selector is hidden.
        if ("close_only".equals(marketPhase)) {
            selectedGameType = "CLOSE";
            tvSelectedGameType.setText("CLOSE");
        } else {
            selectedGameType = "OPEN";
            tvSelectedGameType.setText("OPEN");
        }
        llGameTypeSelector.setEnabled(true);
        llGameTypeSelector.setAlpha(1f);
    }

    private void setupListeners() {
        ivBack.setOnClickListener(v -> onBackPressed());
        llGameTypeSelector.setOnClickListener(v -> showGameTypeDialog());
        btnAddMore.setOnClickListener(v -> addBets());
        btnSubmit.setOnClickListener(v -> onSubmitClicked());
        // Markets that arrive with a time have no session picker, so their bets keep the session
        // chosen in setupGameTypeSelector.
        if (!marketTime.isEmpty()) {
            findViewById(AppResources.id.tv_game_type_label).setVisibility(android.view.View.GONE);
            llGameTypeSelector.setVisibility(android.view.View.GONE);
        }
    }

    void showGameTypeDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        android.view.View view = LayoutInflater.from(this).inflate(AppResources.layout.dialog_session_picker, null);
        dialog.setContentView(view);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog takes 88% of the screen width, e.g. 1080 px wide gives (int) 950.4 = 950
            // px.
            int dialogWidth = (int) (getResources().getDisplayMetrics().widthPixels * 0.88);
            dialog.getWindow().setLayout(dialogWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        }

        // Only the Open option depends on the phase; the Close option is always offered and
        // selectable.
        boolean isClosePhase = "close_only".equals(marketPhase);

        LinearLayout llOpen     = view.findViewById(AppResources.id.ll_option_open);
        TextView tvOpenTitle    = view.findViewById(AppResources.id.tv_open_title);
        TextView tvOpenSubtitle = view.findViewById(AppResources.id.tv_open_subtitle);
        TextView tvOpenCheck    = view.findViewById(AppResources.id.tv_open_check);

        tvOpenTitle.setText(marketName + " Open");
        if (!isClosePhase) {
            tvOpenSubtitle.setText("Bid running for Open");
            tvOpenSubtitle.setTextColor(0xFF2E7D32);
            tvOpenCheck.setBackgroundResource(AppResources.drawable.checkbox_green_bg);
            tvOpenCheck.setTextColor(Color.WHITE);
            llOpen.setBackgroundResource(AppResources.drawable.session_option_bg_green);
            llOpen.setOnClickListener(v -> onOpenGameTypeClicked(dialog, v));
        } else {
            tvOpenSubtitle.setText("Bid closed for Open");
            tvOpenSubtitle.setTextColor(0xFFCC0000);
            tvOpenCheck.setText("✕");
            tvOpenCheck.setTextColor(Color.WHITE);
            tvOpenCheck.setBackgroundTintList(ColorStateList.valueOf(0xFFCC0000));
            llOpen.setBackgroundTintList(ColorStateList.valueOf(0xFFFFEBEE));
            // No click listener is attached in this branch, so the closed Open option cannot
            // change selectedGameType.
            llOpen.setClickable(false);
        }

        LinearLayout llClose     = view.findViewById(AppResources.id.ll_option_close);
        TextView tvCloseTitle    = view.findViewById(AppResources.id.tv_close_title);
        TextView tvCloseSubtitle = view.findViewById(AppResources.id.tv_close_subtitle);
        tvCloseTitle.setText(marketName + " Close");
        tvCloseSubtitle.setText("Bid running for Close");
        llClose.setOnClickListener(v -> onCloseGameTypeClicked(dialog, v));

        view.findViewById(AppResources.id.btn_dialog_close).setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Changing the session here only affects bets added afterwards; bets already in the list keep
     * their own game type.
     */
    void onOpenGameTypeClicked(Dialog dialog, View v) {
        selectedGameType = "OPEN";
        tvSelectedGameType.setText("OPEN");
        dialog.dismiss();
    }

    void onCloseGameTypeClicked(Dialog dialog, View v) {
        selectedGameType = "CLOSE";
        tvSelectedGameType.setText("CLOSE");
        dialog.dismiss();
    }

    private void loadWalletBalance() {
        // The token is sent as read in onCreate; an empty token still makes the call, and the
        // failure path just keeps the cached values.
        apiService.getDashboard(authToken).enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(@NonNull Call<DashboardResponse> call, @NonNull Response<DashboardResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    DashboardResponse dashboard = response.body();
                    if (dashboard.getData() != null && dashboard.getData().getStats() != null) {
                        double balance = dashboard.getData().getStats().getWallet_balance();
                        // The balance is truncated to whole units before being shown and cached,
                        // e.g. 249.9 becomes "249".
                        walletBalance = (int) balance;
                        walletStr = String.valueOf(walletBalance);
                        tvWalletBalance.setText(walletStr);
                        sharedPreferences.edit().putString("wallet_balance", walletStr).apply();
                    }
                    // Limits update only for later addBets calls; a value that does not parse as
                    // an integer leaves the previous limit in place.
                    if (dashboard.getSettings() != null) {
                        for (Setting s : dashboard.getSettings()) {
                            if (s != null && s.getDataKey() != null) {
                                switch (s.getDataKey()) {
                                    case "min_single_bet_amount":
                                        try { minBet = Integer.parseInt(s.getData()); } catch (Exception ignored) {}
                                        break;
                                    case "max_single_bet_amount":
                                        try { maxBet = Integer.parseInt(s.getData()); } catch (Exception ignored) {}
                                        break;
                                    // min_bet applies only while minBet still equals 10, so the
                                    // result depends on order: min_single_bet_amount "50" followed
                                    // by min_bet "20" keeps 50, but min_bet "20" first then
                                    // min_single_bet_amount "50" also ends at 50, and
                                    // min_single_bet_amount "10" lets a later min_bet override it.
                                    case "min_bet":
                                        if (minBet == 10) {
                                            try { minBet = Integer.parseInt(s.getData()); } catch (Exception ignored) {}
                                        }
                                        break;
                                }
                            }
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<DashboardResponse> call, @NonNull Throwable t) {
                // Keep the cached balance when the request fails
            }
        });
    }

    // ==================== ADD BETS ====================

    void addBets() {
        // The keyboard is hidden first, so validation errors and toasts show on an uncovered
        // screen.
        KeyboardUtils.hide(this);
        String digitsInput = UiHelpers.ViewHelper.getText(etDigits);
        if (TextUtils.isEmpty(digitsInput)) {
            etDigits.setError("Enter motor digits");
            etDigits.requestFocus();
            return;
        }

        String pointsInput = UiHelpers.ViewHelper.getText(etPoints);
        if (TextUtils.isEmpty(pointsInput)) {
            etPoints.setError("Enter points");
            etPoints.requestFocus();
            return;
        }

        int pointsValue;
        try {
            // Only whole numbers pass; input such as "5.5" or a value beyond int range goes to the
            // "Invalid points" error.
            pointsValue = Integer.parseInt(pointsInput);
        } catch (NumberFormatException e) {
            etPoints.setError("Invalid points");
            etPoints.requestFocus();
            return;
        }
        // This check comes before the range checks, so 0 or a negative value reports "greater than
        // 0" even when minBet is higher.
        if (pointsValue <= 0) {
            etPoints.setError("Points must be greater than 0");
            etPoints.requestFocus();
            return;
        }
        if (pointsValue < minBet) {
            TextFormatter.setErrorWithValue(new StringBuilder("Minimum points: "), minBet, etPoints);
            etPoints.requestFocus();
            return;
        }
        if (pointsValue > maxBet) {
            TextFormatter.setErrorWithValue(new StringBuilder("Maximum points: "), maxBet, etPoints);
            etPoints.requestFocus();
            return;
        }

        // Collect unique digits entered by user (0-9)
        Set<Character> enteredDigits = new HashSet<>();
        // Non-digit characters are ignored and repeated digits count once, so "1,2,2 3" gives the
        // set {1, 2, 3}.
        for (char c : digitsInput.toCharArray()) {
            if (Character.isDigit(c)) {
                enteredDigits.add(c);
            }
        }

        if (enteredDigits.isEmpty()) {
            etDigits.setError("Enter valid digits (0-9)");
            etDigits.requestFocus();
            return;
        }

        // Find all SP numbers whose every digit is among the entered digits
        List<String> matchingNumbers = new ArrayList<>();
        // A number matches when each of its digits is in the entered set; e.g. digits "1230" give
        // 123, 120, 130 and 230, while "123" alone gives just 123, since every entry ending in 0
        // needs 0 typed.
        for (String number : ALL_SP_NUMBERS) {
            boolean allDigitsMatch = true;
            for (char c : number.toCharArray()) {
                if (!enteredDigits.contains(c)) {
                    allDigitsMatch = false;
                    break;
                }
            }
            if (allDigitsMatch) {
                matchingNumbers.add(number);
            }
        }

        if (matchingNumbers.isEmpty()) {
            Toast.makeText(this, "No SP numbers found for entered digits", Toast.LENGTH_SHORT).show();
            return;
        }

        // The session is read once, so every bet from this add shares one game type.
        String gameType = selectedGameType;
        // New bets are appended at the end, and the adapter is told about exactly that inserted
        // range; nothing is checked against earlier adds, so repeating an add duplicates its bets.
        int insertStartPos = betList.size();
        for (String number : matchingNumbers) {
            betList.add(new BetItem(number, pointsValue, gameType));
        }
        betListAdapter.notifyItemRangeInserted(insertStartPos, matchingNumbers.size());

        // The inputs are cleared only after a successful add; each validation failure above
        // returns with the user's text still in place.
        etDigits.setText("");
        etPoints.setText("");
        updateSummary();

        Toast.makeText(this, matchingNumbers.size() + " bets added", Toast.LENGTH_SHORT).show();
    }

    /**
     * Recomputes the count, the total points, the Submit button state and the header visibility
     * from betList; callers run it after each change to the list.
     */
    private void updateSummary() {
        int count = betList.size();
        tvBidsCount.setText(String.valueOf(count));
        tvTotalPoints.setText(String.valueOf(getTotalPoints()));
        btnSubmit.setEnabled(count > 0);
        
        int visibility = count > 0 ? View.VISIBLE : View.GONE;
        llTableHeader.setVisibility(visibility);
        vHeaderDivider.setVisibility(visibility);
    }

    /**
     * Each bet carries the same points within one add, so adding digits "1230" at 100 points
     * contributes 4 × 100 = 400.
     */
    private int getTotalPoints() {
        int total = 0;
        for (BetItem item : betList) {
            total += item.getPoints();
        }
        return total;
    }

    /**
     * The token is the one read in onCreate; an empty token blocks the confirm sheet instead of
     * sending a request.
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
        // The total is computed once when the sheet opens; the list cannot change while the
        // non-cancelable sheet is up.
        int totalAmount = getTotalPoints();

        android.view.View sheetView = LayoutInflater.from(this)
                .inflate(AppResources.layout.bottom_sheet_confirm_bet, null);

        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(this)
                .setView(sheetView)
                .setCancelable(false)
                .create();

        if (dialog.getWindow() != null) {
            UiHelpers.ViewHelper.configureWindow(0, dialog.getWindow());
        }

        // Expand the bottom sheet to full height with a transparent background
        dialog.setOnShowListener(dialogInterface -> onConfirmSheetShown(dialog, dialogInterface));

        TextView tvConfirmMarket = sheetView.findViewById(AppResources.id.tv_confirm_market);
        TextView tvConfirmGame   = sheetView.findViewById(AppResources.id.tv_confirm_game);
        TextView tvConfirmDate   = sheetView.findViewById(AppResources.id.tv_confirm_date);
        if (tvConfirmMarket != null) TextFormatter.setText(marketName, tvConfirmMarket);
        if (tvConfirmGame != null) tvConfirmGame.setText("SP Motor");
        if (tvConfirmDate != null) {
            // The date follows the device locale, so month and weekday names are localized.
            String today = new SimpleDateFormat("dd MMM yyyy, EEEE", Locale.getDefault()).format(new Date());
            tvConfirmDate.setText(today);
        }

        TextView tvConfirmGameType = sheetView.findViewById(AppResources.id.tv_confirm_game_type);
        if (tvConfirmGameType != null) {
            tvConfirmGameType.setText(selectedGameType);
            tvConfirmGameType.setVisibility(android.view.View.VISIBLE);
            // Any value other than "OPEN" gets the close styling.
            if ("OPEN".equals(selectedGameType)) {
                tvConfirmGameType.setTextColor(0xFF2E7D32);
                tvConfirmGameType.setBackgroundResource(AppResources.drawable.badge_open_bg);
            } else {
                tvConfirmGameType.setTextColor(0xFFE65100);
                tvConfirmGameType.setBackgroundResource(AppResources.drawable.badge_close_bg);
            }
        }

        TextView btnConfirmClose = sheetView.findViewById(AppResources.id.btn_confirm_close);
        if (btnConfirmClose != null) {
            btnConfirmClose.setOnClickListener(v -> dialog.dismiss());
        }

        RecyclerView rvConfirmBets = sheetView.findViewById(AppResources.id.rv_confirm_bets);
        // The false flag is passed for this read-only list, which is built over the same betList
        // as the main list.
        BetListAdapter confirmAdapter = new BetListAdapter(betList, false);
        rvConfirmBets.setLayoutManager(new LinearLayoutManager(this));
        rvConfirmBets.setAdapter(confirmAdapter);

        TextView tvTotalBids   = sheetView.findViewById(AppResources.id.tv_total_bids);
        TextView tvTotalAmount = sheetView.findViewById(AppResources.id.tv_total_amount);
        TextView tvWalletBefore = sheetView.findViewById(AppResources.id.tv_wallet_before);
        TextView tvWalletAfter  = sheetView.findViewById(AppResources.id.tv_wallet_after);

        tvTotalBids.setText(String.valueOf(betList.size()));
        tvTotalAmount.setText(String.valueOf(totalAmount));
        tvWalletBefore.setText("₹" + walletStr);
        // The shown balance after the bet is floored at 0; e.g. wallet 500 with bets of 600 shows
        // ₹0, and nothing here stops the submit in that case.
        int newBalance = Math.max(0, walletBalance - totalAmount);
        tvWalletAfter.setText("₹" + newBalance);

        android.view.View btnCancel = sheetView.findViewById(AppResources.id.btn_cancel);
        android.view.View btnConfirm = sheetView.findViewById(AppResources.id.btn_confirm_submit);

        btnCancel.setOnClickListener(v -> dialog.dismiss());
        btnConfirm.setOnClickListener(v -> onDialogPrimaryClick(dialog, v));

        if (dialog.getWindow() != null) {
            android.content.res.Resources res = getResources();
            // The window height leaves out 56 dp at the bottom, e.g. at density 3.0 that is 168
            // px, so a 2400 px screen gives a 2232 px sheet.
            int bottomNavHeight = (int) (56 * res.getDisplayMetrics().density); 
            int dynamicHeight = res.getDisplayMetrics().heightPixels - bottomNavHeight;
            dialog.getWindow().setLayout(android.view.ViewGroup.LayoutParams.MATCH_PARENT, dynamicHeight);
        }

        dialog.show();
    }

    /**
     * The sheet is dismissed before the request starts, so the loading indicator from submitBets
     * is not covered by it.
     */
    void onDialogPrimaryClick(android.app.AlertDialog dialog, View v) {
        dialog.dismiss();
        submitBets();
    }

    /**
     * Runs from the sheet's show listener, after the dialog's views exist, so the lookup can find
     * them.
     */
    void onConfirmSheetShown(AlertDialog dialog, DialogInterface dialogInterface) {
        // This setup runs only if the inflated dialog contains that id. Otherwise the window
        // size set in showConfirmSheet still applies.
        FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackground(new ColorDrawable(Color.TRANSPARENT));
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setSkipCollapsed(true);
            behavior.setPeekHeight(getResources().getDisplayMetrics().heightPixels);
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            bottomSheet.setLayoutParams(layoutParams);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    private void submitBets() {
        // The three strings are parallel: index n of each comma-separated list describes the same
        // bet, e.g. "123,120", "100,100" and "open,open".
        StringBuilder digitsBuilder    = new StringBuilder();
        StringBuilder pointsBuilder    = new StringBuilder();
        StringBuilder gameTypeBuilder  = new StringBuilder();

        for (int i = 0; i < betList.size(); i++) {
            if (i > 0) {
                digitsBuilder.append(",");
                pointsBuilder.append(",");
                gameTypeBuilder.append(",");
            }
            BetItem bet = betList.get(i);
            digitsBuilder.append(bet.getDigit());
            pointsBuilder.append(bet.getPoints());
            // Game types are sent lowercased using the device locale.
            gameTypeBuilder.append(bet.getGameType().toLowerCase(Locale.getDefault()));
        }

        // The request carries the market time only when one was passed in; otherwise the shorter
        // constructor is used.
        BetRequest request = !marketTime.isEmpty()
                ? new BetRequest(digitsBuilder.toString(), pointsBuilder.toString(),
                        marketName, gameTypeBuilder.toString(), authToken, marketTime)
                : new BetRequest(digitsBuilder.toString(), pointsBuilder.toString(),
                        marketName, gameTypeBuilder.toString(), authToken);

        // Submit is disabled while the request runs so a second tap cannot start a duplicate
        // request.
        btnSubmit.setEnabled(false);
        LoadingUtils.showLoading(this);

        apiService.placeBet(authToken, request).enqueue(new Callback<BetResponse>() {
            @Override
            public void onResponse(@NonNull Call<BetResponse> call, @NonNull Response<BetResponse> response) {
                // If the screen is already closing, the callback stops here without touching any
                // views.
                if (isFinishing() || isDestroyed()) return;
                LoadingUtils.hideLoading(SpMotorGameActivity.this);
                // betList is not cleared on success, so Submit comes back enabled whenever bets
                // remain in the list.
                btnSubmit.setEnabled(!betList.isEmpty());
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    // The server's balance replaces both the displayed and the cached wallet,
                    // truncated to whole units.
                    double newWallet = response.body().getWallet();
                    // A negative reported balance is not applied, so the cached balance stays
                    // shown and stored.
                    if (newWallet >= 0) {
                        walletBalance = (int) newWallet;
                        walletStr = String.valueOf(walletBalance);
                        tvWalletBalance.setText(walletStr);
                        sharedPreferences.edit().putString("wallet_balance", walletStr).apply();
                    }
                    showSuccessSheet();
                } else {
                    // A server message is shown when present; otherwise, and on an empty body, a
                    // generic retry text is used, and the bets stay in the list.
                    String msg = response.body() != null && response.body().getMessage() != null
                            ? response.body().getMessage()
                            : "Failed to place bets. Please try again.";
                    Toast.makeText(SpMotorGameActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<BetResponse> call, @NonNull Throwable t) {
                // A network failure restores the button the same way as the response path and
                // keeps every bet for a retry.
                LoadingUtils.hideLoading(SpMotorGameActivity.this);
                btnSubmit.setEnabled(!betList.isEmpty());
                Toast.makeText(SpMotorGameActivity.this, "Failed to place bets. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showSuccessSheet() {
        // Called from the network callback, so it checks again that the activity can still show a
        // dialog.
        if (isFinishing() || isDestroyed()) return;
        android.view.View view = LayoutInflater.from(this)
                .inflate(AppResources.layout.bottom_sheet_bet_success, null);
        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(false)
                .create();
        if (dialog.getWindow() != null) {
            UiHelpers.ViewHelper.configureWindow(0, dialog.getWindow());
        }
        TextView tvNewBalance = view.findViewById(AppResources.id.tv_new_balance);
        // walletStr at this point already holds the balance returned with the successful bet, if
        // it was not negative.
        if (tvNewBalance != null) TextFormatter.setPrefixedText(new StringBuilder("₹"), walletStr, tvNewBalance);
        TextView btnOk = view.findViewById(AppResources.id.btn_success_ok);
        if (btnOk != null) {
            // The sheet cannot be cancelled, so this button is the way out, and it closes the
            // whole screen.
            btnOk.setOnClickListener(v -> onDialogSecondaryClick(dialog, v));
        }
        dialog.show();
    }

    /**
     * Finishing here ends the screen with the submitted bets still in betList; they are not
     * reused.
     */
    void onDialogSecondaryClick(android.app.AlertDialog dialog, View v) {
        dialog.dismiss();
        finish();
    }

    // ==================== ALL 120 SP NUMBERS ====================

    private static List<String> buildAllSpNumbers() {
        // Digits are always in ascending order, with 0 placed last, so the 84 three-digit entries
        // plus 36 entries ending in 0 give the 120 numbers.
        List<String> list = new ArrayList<>();
        // Three distinct non-zero digits in ascending order
        for (int i = 1; i <= 9; i++)
            for (int j = i + 1; j <= 9; j++)
                for (int k = j + 1; k <= 9; k++)
                    list.add(String.format("%d%d%d", i, j, k));
        // Two distinct non-zero digits followed by 0
        for (int i = 1; i <= 9; i++)
            for (int j = i + 1; j <= 9; j++)
                list.add(String.format("%d%d0", i, j));
        // The list is built once for the class and wrapped read-only, so addBets can iterate it
        // without copying.
        return Collections.unmodifiableList(list);
    }
}
