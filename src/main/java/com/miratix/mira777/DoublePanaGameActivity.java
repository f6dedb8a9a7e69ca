/*
 * Lets the user build a list of double pana bids for one market and submit them together. Each bid
 * is checked against the generated number list, the stored amount limits and the wallet balance,
 * then reviewed in a confirm sheet and sent as a single request of comma-joined fields. Intent
 * extras read in onCreate fix the header text, whether the OPEN/CLOSE selector is locked or
 * hidden, and which request form is sent. betList is the shared state behind the entry row, the
 * recycler, the bottom bar, the confirm sheet and the submit; only a successful response clears
 * it. Clicks arrive through small listener objects built with this activity and a kind number,
 * which reach the package-private on* methods.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.app.Dialog;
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
import android.widget.AutoCompleteTextView;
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

public class DoublePanaGameActivity extends BaseActivity {

    /**
     * The 90 double pana numbers, both the autocomplete source and the only values addBet accepts.
     */
    private static final List<String> DP_LIST = buildDoublePanaList();

    private ImageView ivBack;
    private TextView tvMarketName, tvWalletBalance;
    private LinearLayout llGameTypeSelector, llTableHeader, llBottomBar;
    private TextView tvSelectedGameType;
    private AutoCompleteTextView etBetNumber;
    private EditText etBetAmount;
    private Button btnAddMore, btnSubmit;
    private RecyclerView rvBets;
    private View vHeaderDivider;
    private TextView tvBidsCount, tvPointsTotal;

    /**
     * Copied into each bid when it is added, so changing the selector later leaves earlier bids
     * unchanged.
     */
    private String selectedGameType = "OPEN";
    /**
     * Final and shared: the entry recycler, the confirm sheet adapter, the totals and the request
     * are all built from this one list.
     */
    private final List<BetItem> betList = new ArrayList<>();
    private BetListAdapter betListAdapter;

    /**
     * Defaults that stay in force when the stored limits are missing or fail to parse.
     */
    private int minBetAmount = 1;
    private int maxBetAmount = 100000;
    /**
     * Parsed once in initApi and used only by addBet's running check; showConfirmSheet reads the
     * balance again from preferences.
     */
    private int walletBalance = 0;
    private String walletStr = "0";

    private ApiService apiService;
    private String authToken;
    /**
     * Only the value "close_only" changes behaviour; any other value, the "open" default included,
     * leaves both sessions selectable.
     */
    private String marketPhase;

    /**
     * Non-empty means the starline form: the selector is hidden and the request carries this time.
     */
    private String marketTime;

    private SharedPreferences sharedPreferences;
    private Market selectedMarket;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        setContentView(R.layout.activity_double_pana_game);

        // Order matters: getIntentData fills selectedMarket and marketTime, which initViews reads,
        // and initViews finds tvWalletBalance, which initApi writes.
        getIntentData();
        initViews();
        initApi();
        setupGameTypeSelector();
        setupAutocomplete();
        setupRecyclerView();
    }

    /**
     * Double pana: exactly two of the three digits are equal. Each number is written with its
     * digits in ascending order and 0 counted as the highest digit, as DoublePanaBulkGameActivity
     * lists them (100, 118, 550), which gives 10 x 9 = 90 numbers.
     */
    private static List<String> buildDoublePanaList() {
        // 0 is placed last so that "ascending" here means 1 < 2 < ... < 9 < 0, which makes 0 the
        // highest digit.
        int[] order = {1, 2, 3, 4, 5, 6, 7, 8, 9, 0};
        List<String> list = new ArrayList<>();
        for (int i = 0; i < order.length; i++) {
            // Starting j at i and k at j keeps the order indices non-decreasing, so each
            // combination is produced once, already sorted. Example: i=0, j=0, k=1 gives "112";
            // i=8, j=9, k=9 gives "900".
            for (int j = i; j < order.length; j++) {
                for (int k = j; k < order.length; k++) {
                    // In ascending order the first and last digit are equal only when all three
                    // are, so exactly one of the two neighbour pairs must match.
                    if ((i == j) != (j == k)) {
                        // The leading "" makes this string concatenation; without it the three
                        // ints would be added as numbers.
                        list.add("" + order[i] + order[j] + order[k]);
                    }
                }
            }
        }
        return list;
    }

    private void getIntentData() {
        selectedMarket = (Market) getIntent().getSerializableExtra("market");
        marketPhase = getIntent().getStringExtra("market_phase");
        // A missing extra is treated as open.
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
        vHeaderDivider     = findViewById(R.id.v_header_divider);
        rvBets             = findViewById(R.id.rv_bets);
        llBottomBar        = findViewById(R.id.ll_bottom_bar);
        tvBidsCount        = findViewById(R.id.tv_bids_count);
        tvPointsTotal      = findViewById(R.id.tv_points_total);
        btnSubmit          = findViewById(R.id.btn_submit);
        // The game extra is read again in showConfirmSheet for the same fallback name.
        Game game = (Game) getIntent().getSerializableExtra("game");
        String marketName = (selectedMarket != null) ? selectedMarket.getName() : "Market";
        String gameTypeName = (game != null) ? game.getName() : "Double Pana";
        // trim removes the space left at either end when a name part is empty.
        tvMarketName.setText((marketName + " " + gameTypeName).trim());
        // Selecting the view lets a marquee title scroll, if the layout sets marquee ellipsizing.
        tvMarketName.setSelected(true);

        ivBack.setOnClickListener(new DoublePanaClickListener(this, 1));
        btnAddMore.setOnClickListener(new DoublePanaClickListener(this, 2));
        btnSubmit.setOnClickListener(new DoublePanaClickListener(this, 3));

        // With a market time (starline) the selector is hidden, so the game type stays OPEN.
        if (marketTime != null && !marketTime.isEmpty()) {
            findViewById(R.id.tv_game_type_label).setVisibility(View.GONE);
            llGameTypeSelector.setVisibility(View.GONE);
        }
    }

    private void initApi() {
        apiService      = ApiClient.getClient().create(ApiService.class);
        sharedPreferences = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
        authToken       = sharedPreferences.getString("auth_token", "");

        String minStr = sharedPreferences.getString("min_single_bet_amount", "1");
        String maxStr = sharedPreferences.getString("max_single_bet_amount", "100000");
        // A non-numeric stored value is swallowed and the default above is kept.
        try { minBetAmount = Integer.parseInt(minStr); } catch (Exception ignored) {}
        try { maxBetAmount = Integer.parseInt(maxStr); } catch (Exception ignored) {}

        walletStr = sharedPreferences.getString("wallet_balance", "0");
        try {
            // Commas and ".00" are stripped before parsing; e.g. "1,250.00" gives 1250, and
            // "1,250.50" gives 1250.5, which the int cast truncates to 1250. If parsing fails
            // walletBalance stays 0, so every positive amount fails the wallet check in addBet.
            double wVal = Double.parseDouble(walletStr.replace(",", "").replace(".00", ""));
            walletBalance = (int) wVal;
        } catch (Exception ignored) {}
        // Displays the raw stored string, not the parsed int.
        tvWalletBalance.setText(walletStr.trim());
    }

    void onBackClicked(View v) { onBackPressed(); }

    private void setupGameTypeSelector() {
        // The "close_only" phase forces CLOSE and locks the selector.
        if ("close_only".equals(marketPhase)) {
            selectedGameType = "CLOSE";
            tvSelectedGameType.setText("CLOSE");
            llGameTypeSelector.setEnabled(false);
            llGameTypeSelector.setAlpha(0.6f);
        } else {
            selectedGameType = "OPEN";
            tvSelectedGameType.setText("OPEN");
            llGameTypeSelector.setOnClickListener(new DoublePanaClickListener(this, 0));
        }
    }

    void onGameTypeSelectorClicked(View v) { showGameTypeDialog(); }

    private void setupAutocomplete() {
        // The autocomplete reuses the triple pana adapter class, fed with the 90 double pana
        // numbers; with threshold 1, suggestions appear after one typed character.
        TriplePanaGameActivity.TpAdapter adapter = new TriplePanaGameActivity.TpAdapter(this, DP_LIST);
        etBetNumber.setAdapter(adapter);
        etBetNumber.setThreshold(1);
    }

    private void setupRecyclerView() {
        // betList is passed in, and every later change to betList is followed by a notify call on
        // this adapter.
        betListAdapter = new BetListAdapter(betList, true);
        betListAdapter.setOnDeleteListener(new CallbackRouter(this, 7));
        rvBets.setLayoutManager(new LinearLayoutManager(this));
        rvBets.setAdapter(betListAdapter);
        rvBets.setNestedScrollingEnabled(false);
    }

    void onAddMoreClicked(View v) { addBet(); }

    /**
     * Checks run in a fixed order: number present, number in DP_LIST, amount present, parsable, at
     * least the minimum, at most the maximum, within the wallet. The first failure sets an error,
     * focuses the field and returns without adding anything. The same number may be added more
     * than once, as separate bids.
     */
    private void addBet() {
        KeyboardUtils.hide(this);

        String selectedNum = etBetNumber.getText().toString().trim();
        String amountStr   = etBetAmount.getText().toString().trim();

        if (TextUtils.isEmpty(selectedNum)) {
            etBetNumber.setError("Select a Double Pana number");
            etBetNumber.requestFocus();
            return;
        }
        // Only an exact entry from DP_LIST is accepted: "112" passes, "121" and "111" do not.
        if (!DP_LIST.contains(selectedNum)) {
            etBetNumber.setError("Invalid Double Pana number");
            etBetNumber.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(amountStr)) {
            etBetAmount.setError("Enter points");
            etBetAmount.requestFocus();
            return;
        }

        int amount;
        // Decimals such as "2.5" and values beyond the int range fail here rather than at the
        // limit checks.
        try { amount = Integer.parseInt(amountStr); } catch (NumberFormatException e) {
            etBetAmount.setError("Enter a valid number");
            etBetAmount.requestFocus();
            return;
        }

        // With a stored minimum of 10, "5" stops here.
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

        // The check covers all pending bids plus the new one. With walletBalance 500 and bids of
        // 200 and 100 already listed, a new 250 gives 550 and is refused, while 200 gives 500 and
        // passes.
        int usedPoints = 0;
        for (BetItem b : betList) usedPoints += b.getPoints();
        if ((usedPoints + amount) > walletBalance) {
            etBetAmount.setError("Insufficient wallet balance");
            etBetAmount.requestFocus();
            return;
        }

        betList.add(new BetItem(selectedNum, amount, selectedGameType));
        // The new bid is at the last index, so only that row is inserted.
        betListAdapter.notifyItemInserted(betList.size() - 1);
        // Clearing both fields and refocusing the number field readies the row for the next bid.
        etBetNumber.setText("");
        etBetAmount.setText("");
        etBetNumber.requestFocus();

        llTableHeader.setVisibility(View.VISIBLE);
        updateBottomBar();
    }

    /**
     * position must be a valid index; the int argument picks List.remove(int), which removes by
     * index and not by value.
     */
    void removeBetAt(int position) {
        betList.remove(position);
        betListAdapter.notifyItemRemoved(position);
        // Rows after the removed one shift down, so they are rebound to pick up their new
        // positions.
        betListAdapter.notifyItemRangeChanged(position, betList.size());
        updateBottomBar();
        // This undoes the hiding that updateBottomBar just applied to an empty list, so the header
        // stays visible until the delayed check.
        llTableHeader.setVisibility(View.VISIBLE);
        vHeaderDivider.setVisibility(View.VISIBLE);
        // Keep the header shown briefly before hiding it once the list is empty
        if (betList.isEmpty()) llTableHeader.postDelayed(new ActivityDispatchRunnable(this, 11), 1000);
    }

    /**
     * Check again because a bet may have been added during the one-second delay.
     */
    void hideHeaderIfEmpty() {
        if (betList.isEmpty()) {
            llTableHeader.setVisibility(View.GONE);
            vHeaderDivider.setVisibility(View.GONE);
        }
    }

    /**
     * The only place that derives the counters and visibility from betList; e.g. bids of 100 and
     * 50 show "2" and "150". Every visibility change and the submit button's enabled state depend
     * only on whether the list is empty.
     */
    private void updateBottomBar() {
        int bids = betList.size(), total = 0;
        for (BetItem b : betList) total += b.getPoints();
        tvBidsCount.setText(String.valueOf(bids));
        tvPointsTotal.setText(String.valueOf(total));
        llBottomBar.setVisibility((bids > 0) ? View.VISIBLE : View.GONE);
        llTableHeader.setVisibility((bids > 0) ? View.VISIBLE : View.GONE);
        vHeaderDivider.setVisibility((bids > 0) ? View.VISIBLE : View.GONE);
        btnSubmit.setEnabled(bids > 0);
    }

    void onSubmitClicked(View v) { showConfirmSheet(); }

    private void showConfirmSheet() {
        if (betList.isEmpty()) { Toast.makeText(this, "Add at least one bet first", Toast.LENGTH_SHORT).show(); return; }

        int totalAmt = 0;
        for (BetItem b : betList) totalAmt += b.getPoints();
        // The balance is read again here, so a value another screen stored after onCreate is used
        // for this check.
        String walletStrLocal = sharedPreferences.getString("wallet_balance", "0");
        int walletNow = 0;
        // Parsed as an int after stripping commas and ".00": "1,250.00" gives 1250. Any string
        // that still fails to parse leaves walletNow at 0, so the sheet is refused.
        try { walletNow = Integer.parseInt(walletStrLocal.replace(",", "").replace(".00","")); } catch (Exception ignored) {}
        if (totalAmt > walletNow) { Toast.makeText(this, "Insufficient wallet balance", Toast.LENGTH_SHORT).show(); return; }

        View confirmView = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_confirm_bet, null);
        // Not cancelable, so the back key and outside touches leave it open; only its buttons
        // close it.
        AlertDialog sheet = new AlertDialog.Builder(this).setView(confirmView).setCancelable(false).create();
        if (sheet.getWindow() != null) sheet.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        sheet.setOnShowListener(new DialogShowDispatcher(this, sheet, 2));

        String marketName = (selectedMarket != null) ? selectedMarket.getName() : "MARKET";
        Game game = (Game) getIntent().getSerializableExtra("game");
        String gameName = (game != null) ? game.getName() : "Double Pana";
        // Formatted in the device locale as day, short month, year and weekday name.
        String currentDate = new SimpleDateFormat("dd MMM yyyy, EEEE", Locale.getDefault()).format(new Date());

        ((TextView) confirmView.findViewById(R.id.tv_confirm_market)).setText(marketName);
        ((TextView) confirmView.findViewById(R.id.tv_confirm_game)).setText(gameName);
        ((TextView) confirmView.findViewById(R.id.tv_confirm_date)).setText(currentDate);

        TextView tvConfirmGameType = confirmView.findViewById(R.id.tv_confirm_game_type);
        if (tvConfirmGameType != null) {
            tvConfirmGameType.setVisibility(View.VISIBLE);
            tvConfirmGameType.setText(selectedGameType);
            boolean isOpen = "OPEN".equals(selectedGameType);
            // Any type other than OPEN gets the close badge.
            tvConfirmGameType.setBackgroundResource(isOpen ? R.drawable.badge_open_bg : R.drawable.badge_close_bg);
        }

        TextView tvConfirmClose = confirmView.findViewById(R.id.btn_confirm_close);
        if (tvConfirmClose != null) tvConfirmClose.setOnClickListener(new GameNavigationClickListener(sheet, 8));

        RecyclerView rvConfirmBets = confirmView.findViewById(R.id.rv_confirm_bets);
        // Built over the same betList, so the sheet lists exactly the bids that will be sent.
        BetListAdapter confirmAdapter = new BetListAdapter(betList, false);
        rvConfirmBets.setLayoutManager(new LinearLayoutManager(this));
        rvConfirmBets.setAdapter(confirmAdapter);

        ((TextView) confirmView.findViewById(R.id.tv_total_bids)).setText(String.valueOf(betList.size()));
        ((TextView) confirmView.findViewById(R.id.tv_total_amount)).setText(String.valueOf(totalAmt));

        ((TextView) confirmView.findViewById(R.id.tv_wallet_before)).setText("₹" + walletStrLocal);
        ((TextView) confirmView.findViewById(R.id.tv_wallet_after)).setText(String.valueOf(walletNow - totalAmt));

        confirmView.findViewById(R.id.btn_cancel).setOnClickListener(new GameNavigationClickListener(sheet, 9));
        confirmView.findViewById(R.id.btn_confirm_submit).setOnClickListener(new DoublePanaAlertClickListener(this, sheet, 0));

        if (sheet.getWindow() != null) {
            // 56 dp converted to pixels: at density 3 that is 168 px, so on a 2340 px tall screen
            // the sheet is 2172 px high.
            int bottomNavHeightPx = (int)(56 * getResources().getDisplayMetrics().density);
            int availableHeight = getResources().getDisplayMetrics().heightPixels - bottomNavHeightPx;
            sheet.getWindow().setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT, availableHeight);
        }
        sheet.show();
    }

    void onConfirmSheetShow(AlertDialog sheet, DialogInterface dialogInterface) {
        // Does nothing unless the dialog's view contains the Material design_bottom_sheet
        // container. When it does, the sheet is forced to full height and expanded, with the
        // collapsed state skipped.
        FrameLayout bottomSheet = sheet.findViewById(com.google.android.material.R.id.design_bottom_sheet);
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

    static void dismissConfirmDialog(AlertDialog sheet, View v) { sheet.dismiss(); }

    static void cancelConfirmDialog(AlertDialog sheet, View v) { sheet.dismiss(); }

    /**
     * Dismiss the confirm sheet before the loader is shown.
     */
    void onAlertPrimaryClicked(AlertDialog sheet, View v) { sheet.dismiss(); submitAllBets(); }

    /**
     * Builds three parallel comma-separated fields in which position i of each belongs to bid i.
     * Example: bids (112, 100, OPEN) and (550, 50, CLOSE) give "112,550", "100,50" and
     * "open,close".
     */
    private void submitAllBets() {
        LoadingUtils.showLoading(this);
        String marketName = (selectedMarket != null) ? selectedMarket.getName() : "";
        StringBuilder digitsCSV = new StringBuilder(), pointsCSV = new StringBuilder(), gameTypesCSV = new StringBuilder();

        for (int i = 0; i < betList.size(); i++) {
            if (i > 0) { digitsCSV.append(","); pointsCSV.append(","); gameTypesCSV.append(","); }
            BetItem bet = betList.get(i);
            digitsCSV.append(bet.getDigit());
            pointsCSV.append(bet.getPoints());
            gameTypesCSV.append(bet.getGameType().toLowerCase(Locale.getDefault()));
        }

        // The starline form also sends marketTime; regular markets use the five-argument request.
        BetRequest request = (marketTime != null && !marketTime.isEmpty())
                ? new BetRequest(digitsCSV.toString(), pointsCSV.toString(), marketName, gameTypesCSV.toString(), authToken, marketTime)
                : new BetRequest(digitsCSV.toString(), pointsCSV.toString(), marketName, gameTypesCSV.toString(), authToken);

        apiService.placeBet(authToken, request).enqueue(new Callback<BetResponse>() {
            @Override
            public void onResponse(@NonNull Call<BetResponse> call, @NonNull Response<BetResponse> response) {
                // When the activity is finishing or destroyed, nothing on screen is touched, the
                // loader included.
                if (isFinishing() || isDestroyed()) return;
                LoadingUtils.hideLoading(DoublePanaGameActivity.this);
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    BetResponse br = response.body();
                    // The server balance is rounded to whole units with Locale.US, e.g. 1234.56
                    // becomes "1235". Storing it lets the next confirm check and other screens see
                    // the new balance.
                    String newWallet = String.format(Locale.US, "%.0f", br.getWallet());
                    sharedPreferences.edit().putString("wallet_balance", newWallet).apply();
                    tvWalletBalance.setText(newWallet);
                    showSuccessSheet(newWallet);
                    // The list is cleared only after success, so after a failure the bids remain
                    // and can be submitted again.
                    betList.clear();
                    betListAdapter.notifyDataSetChanged();
                    updateBottomBar();
                } else {
                    // A body with its success flag false supplies the server's message; a missing
                    // body falls back to the fixed text.
                    String errMsg = (response.body() != null) ? response.body().getErrorMessage() : "Failed to place bets";
                    Toast.makeText(DoublePanaGameActivity.this, errMsg, Toast.LENGTH_LONG).show();
                }
            }
            @Override
            public void onFailure(@NonNull Call<BetResponse> call, @NonNull Throwable t) {
                LoadingUtils.hideLoading(DoublePanaGameActivity.this);
                Toast.makeText(DoublePanaGameActivity.this, "Failed to place bets. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Also guarded, because the response may arrive after the activity has started finishing.
     */
    private void showSuccessSheet(String newWallet) {
        if (isFinishing() || isDestroyed()) return;
        View successView = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_bet_success, null);
        AlertDialog sheet = new AlertDialog.Builder(this).setView(successView).setCancelable(false).create();
        if (sheet.getWindow() != null) sheet.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        ((TextView) successView.findViewById(R.id.tv_new_balance)).setText("₹" + newWallet);
        successView.findViewById(R.id.btn_success_ok).setOnClickListener(new DoublePanaAlertClickListener(this, sheet, 1));
        sheet.show();
    }

    /**
     * The OK button on the success sheet closes the activity after a successful submit.
     */
    void onAlertSecondaryClicked(AlertDialog sheet, View v) { sheet.dismiss(); finish(); }

    /**
     * The dialog is 88% of the screen width; e.g. 1080 px gives 950 px.
     */
    private void showGameTypeDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View sheetView = LayoutInflater.from(this).inflate(R.layout.dialog_session_picker, null);
        dialog.setContentView(sheetView);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            int screenWidth = getResources().getDisplayMetrics().widthPixels;
            dialog.getWindow().setLayout((int) (screenWidth * 0.88), android.view.WindowManager.LayoutParams.WRAP_CONTENT);
        }

        // Only the close_only phase disables the open option; the close option is always
        // selectable.
        boolean isOpen  = !"close_only".equals(marketPhase);
        String marketName = selectedMarket != null ? selectedMarket.getName() : "Market";

        LinearLayout llOptOpen = sheetView.findViewById(R.id.ll_option_open);
        TextView tvOpenTitle   = sheetView.findViewById(R.id.tv_open_title);
        TextView tvOpenSub     = sheetView.findViewById(R.id.tv_open_subtitle);
        TextView tvOpenCheck   = sheetView.findViewById(R.id.tv_open_check);
        tvOpenTitle.setText(marketName + " Open");
        if (isOpen) {
            tvOpenSub.setText("Bid running for Open");
            tvOpenSub.setTextColor(0xFF2E7D32);
            tvOpenCheck.setBackgroundResource(R.drawable.checkbox_green_bg);
            tvOpenCheck.setTextColor(Color.WHITE);
            llOptOpen.setBackgroundResource(R.drawable.session_option_bg_green);
            llOptOpen.setOnClickListener(new DoublePanaDialogClickListener(this, dialog, 0));
        } else {
            tvOpenSub.setText("Bid closed for Open");
            tvOpenSub.setTextColor(0xFFB71C1C);
            llOptOpen.setAlpha(0.5f);
            // No listener is attached in this branch, and making the option unclickable keeps it
            // inert.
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
        llOptClose.setOnClickListener(new DoublePanaDialogClickListener(this, dialog, 1));

        sheetView.findViewById(R.id.btn_dialog_close).setOnClickListener(new DialogActionClickListener(dialog, 5));
        dialog.show();
    }

    void onOpenOptionSelected(Dialog dialog, View v) {
        // Affects only bids added from now on; existing entries keep the type they were added
        // with.
        selectedGameType = "OPEN";
        tvSelectedGameType.setText("OPEN");
        dialog.dismiss();
    }

    void onCloseOptionSelected(Dialog dialog, View v) {
        // As with OPEN, bids already listed keep their type.
        selectedGameType = "CLOSE";
        tvSelectedGameType.setText("CLOSE");
        dialog.dismiss();
    }

    static void dismissDialog(Dialog dialog, View v) { dialog.dismiss(); }
}
