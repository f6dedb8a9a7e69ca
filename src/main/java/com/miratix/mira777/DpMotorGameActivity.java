/*
 * Runs a screen where the user builds a list of three-digit bets from a set of entered digits and
 * submits them in one request. Entered digits are matched against a fixed table, and every table
 * number made only of those digits becomes a bet with the same points and the current OPEN or
 * CLOSE session. The list feeds an editable adapter, a summary row and a read-only confirmation
 * sheet. Confirming sends comma-joined numbers, amounts and sessions to the bet endpoint, stores
 * the returned wallet and shows a success sheet whose OK closes the screen. At start the dashboard
 * call refreshes the wallet and may replace the minimum and maximum point limits.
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
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DpMotorGameActivity extends BaseActivity {

    private ImageView  ivBack;
    private TextView   tvMarketName, tvWalletBalance;
    private LinearLayout llGameTypeSelector;
    private TextView   tvSelectedGameType;
    private EditText   etDigits, etPoints;
    private Button     btnAddMore;
    private LinearLayout llTableHeader;
    private View       vHeaderDivider;
    private RecyclerView rvBets;
    private TextView   tvBidsCount, tvTotalPoints;
    private Button     btnSubmit;

    /**
     * Session stamped on each bet at the moment it is added, so changing it later does not alter
     * bets already in the list; set by setupGameTypeSelector and by the two dialog handlers.
     */
    private String selectedGameType = "OPEN";
    /**
     * Only the value "close_only" changes behaviour: it starts the session at CLOSE and makes the
     * OPEN option unclickable, while any other or missing value acts as open.
     */
    private String marketPhase      = "open";

    /**
     * Single list shared by the editing adapter, the summary, the confirmation adapter and the
     * request builder; nothing here clears it, so after a successful submit it still holds the
     * placed bets until the screen finishes.
     */
    private final List<BetItem> betList = new ArrayList<>();

    private String authToken      = "";
    private String marketName     = "";
    private String marketTime     = "";
    private String marketActualName = "";
    /**
     * Integer copy used for the after-bet arithmetic, while walletStr is what gets displayed; both
     * are rewritten together after each server update, but at start walletStr is the raw stored
     * text (for example "250.75") and walletBalance its truncation 250.
     */
    private int    walletBalance  = 0;
    private String walletStr      = "0";
    /**
     * Defaults used until the dashboard response arrives, so bets added before then are checked
     * against 10 and 10000.
     */
    private int minBet = 10;
    private int maxBet = 10000;

    /**
     * Built once when the class loads and unmodifiable, so every instance iterates the same table
     * in addBets.
     */
    private static final List<String> ALL_DP_NUMBERS = buildAllDpNumbers();
    private SharedPreferences sharedPreferences;
    private ApiService        apiService;
    /**
     * Created with true for the editing list, whose delete callback is wired in initViews; the
     * confirmation sheet builds its own adapter with false.
     */
    BetListAdapter    betListAdapter;

    // DP numbers grouped by the last digit of their digit sum (0 to 9)
    private static List<String> buildAllDpNumbers() {
        List<String> dp = new ArrayList<>();
        dp.addAll(Arrays.asList("550","668","244","299","226","488","677","118","334"));
        dp.addAll(Arrays.asList("100","119","155","227","335","344","399","588","669"));
        dp.addAll(Arrays.asList("200","110","228","255","336","499","660","688","778"));
        dp.addAll(Arrays.asList("300","166","229","337","355","445","599","779","788"));
        dp.addAll(Arrays.asList("400","112","220","266","338","446","455","699","770"));
        dp.addAll(Arrays.asList("500","113","122","177","339","366","447","799","889"));
        dp.addAll(Arrays.asList("600","114","277","330","448","466","556","880","899"));
        dp.addAll(Arrays.asList("700","115","133","188","223","377","449","557","566"));
        dp.addAll(Arrays.asList("800","116","224","233","288","440","477","558","990"));
        dp.addAll(Arrays.asList("900","117","144","199","225","388","559","577","667"));
        return Collections.unmodifiableList(dp);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        setContentView(AppResources.layout.activity_dp_motor_game);

        marketName       = getIntent().getStringExtra("market_name");
        marketTime       = getIntent().getStringExtra("market_time");
        marketActualName = getIntent().getStringExtra("market_actual_name");
        // Missing extras become empty strings so the isEmpty checks and string concatenations
        // below never see null.
        if (marketName       == null) marketName       = "";
        if (marketTime       == null) marketTime       = "";
        if (marketActualName == null) marketActualName = "";
        // With a market time, the shown and submitted name becomes the actual name, or the time
        // itself when no actual name was passed; e.g. time "11:00" with no actual name gives
        // "11:00" and the title "11:00 DP Motor".
        if (!marketTime.isEmpty()) marketName = marketActualName.isEmpty() ? marketTime : marketActualName;

        String gameTitle = getIntent().getStringExtra("game_name");
        if (gameTitle == null) gameTitle = "DP Motor";
        String title = marketName + " " + gameTitle;

        marketPhase = getIntent().getStringExtra("market_phase");
        if (marketPhase == null) marketPhase = "open";

        sharedPreferences = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
        authToken         = sharedPreferences.getString("auth_token", "");
        // The token is read once here; an empty one later blocks submission in onSubmitClicked.
        apiService        = ApiClient.getClient().create(ApiService.class);

        // initViews must run first because the selector setup and listeners use the views it looks
        // up, and it reads sharedPreferences assigned just above.
        initViews(title);
        setupGameTypeSelector();
        setupListeners();
        // Started last, so the stored balance is already on screen while the network result is
        // pending.
        loadWalletBalance();
    }

    private void initViews(String title) {

        ivBack              = findViewById(AppResources.id.iv_back);
        tvMarketName        = findViewById(AppResources.id.tv_market_name);
        tvWalletBalance     = findViewById(AppResources.id.tv_wallet_balance);
        llGameTypeSelector  = findViewById(AppResources.id.ll_game_type_selector);
        tvSelectedGameType  = findViewById(AppResources.id.tv_selected_game_type);
        etDigits            = findViewById(AppResources.id.et_digits);
        etPoints            = findViewById(AppResources.id.et_points);
        btnAddMore          = findViewById(AppResources.id.btn_add_more);
        llTableHeader       = findViewById(AppResources.id.ll_table_header);
        vHeaderDivider      = findViewById(AppResources.id.v_header_divider);
        rvBets              = findViewById(AppResources.id.rv_bets);
        tvBidsCount         = findViewById(AppResources.id.tv_bids_count);
        tvTotalPoints       = findViewById(AppResources.id.tv_total_points);
        btnSubmit           = findViewById(AppResources.id.btn_submit);

        tvMarketName.setText(title.trim());
        tvMarketName.setSelected(true);
        // Submit stays disabled until updateSummary sees at least one bet.
        btnSubmit.setEnabled(false);

        // wallet from SharedPreferences
        walletStr = sharedPreferences.getString("wallet_balance", "0");
        // A non-numeric stored value falls back to 0 for arithmetic, but the raw text is still
        // displayed.
        try {
            double bal = Double.parseDouble(walletStr);
            walletBalance = (int) bal;
        } catch (NumberFormatException e) { walletBalance = 0; }
        tvWalletBalance.setText(walletStr.trim());

        betListAdapter = new BetListAdapter(betList, true);
        // After removing, the range-changed notify rebinds the rows that moved up, so each row's
        // delete index matches its new position in betList.
        betListAdapter.setOnDeleteListener(index -> {
            betList.remove(index);
            betListAdapter.notifyItemRemoved(index);
            betListAdapter.notifyItemRangeChanged(index, betList.size());
            // updateSummary hides the header when the list becomes empty; the next lines show it
            // again so it only disappears after the delayed call below.
            updateSummary();
            // Keep header visible for a moment after a delete
            llTableHeader.setVisibility(View.VISIBLE);
            if (vHeaderDivider != null) vHeaderDivider.setVisibility(View.VISIBLE);
            // Empty thay to header hide karo
            if (betList.isEmpty()) {
                // The delayed call re-checks emptiness, so a bet added within that second keeps
                // the header shown.
                llTableHeader.postDelayed(() -> updateTableHeaderVisibility(), 1000L);
            }
        });

        rvBets.setLayoutManager(new LinearLayoutManager(this));
        rvBets.setAdapter(betListAdapter);
    }

    /**
     * Only ever hides; showing the header is left to updateSummary and the delete handler.
     */
    void updateTableHeaderVisibility() {
        if (betList.isEmpty()) {
            llTableHeader.setVisibility(View.GONE);
            if (vHeaderDivider != null) vHeaderDivider.setVisibility(View.GONE);
        }
    }

    private void setupGameTypeSelector() {
        // Both branches leave the selector enabled and fully opaque; only the starting session
        // differs, CLOSE for "close_only" and OPEN otherwise.
        boolean openClosed = "close_only".equals(marketPhase);

        if (openClosed) {
            selectedGameType = "CLOSE";
            tvSelectedGameType.setText("CLOSE");
            llGameTypeSelector.setEnabled(true);
            llGameTypeSelector.setAlpha(1.0f);
        } else {
            selectedGameType = "OPEN";
            tvSelectedGameType.setText("OPEN");
            llGameTypeSelector.setEnabled(true);
            llGameTypeSelector.setAlpha(1.0f);
        }
    }

    private void setupListeners() {
        ivBack.setOnClickListener(v -> onBackPressed());
        llGameTypeSelector.setOnClickListener(v -> showGameTypeDialog());
        btnAddMore.setOnClickListener(v -> addBets());
        btnSubmit.setOnClickListener(v -> onSubmitClicked());

        // With a market time the selector and its label are hidden, so the session chosen in
        // setupGameTypeSelector is the one every bet gets.
        if (!marketTime.isEmpty()) {
            findViewById(AppResources.id.tv_game_type_label).setVisibility(View.GONE);
            llGameTypeSelector.setVisibility(View.GONE);
        }
    }

    /**
     * Checks, in order, the digits text, the points text, the integer parse, positivity, then the
     * minimum and maximum, stopping at the first failure with an error on that field; only then
     * are the digits expanded into table numbers.
     */
    void addBets() {
        KeyboardUtils.hide(this);

        String digitsStr = UiHelpers.ViewHelper.textOf(etDigits);
        if (TextUtils.isEmpty(digitsStr)) {
            etDigits.setError("Enter motor digits");
            etDigits.requestFocus();
            return;
        }

        String pointsStr = UiHelpers.ViewHelper.textOf(etPoints);
        if (TextUtils.isEmpty(pointsStr)) {
            etPoints.setError("Enter points");
            etPoints.requestFocus();
            return;
        }

        int points;
        try {
            points = Integer.parseInt(pointsStr);
        } catch (NumberFormatException e) {
            etPoints.setError("Invalid points");
            etPoints.requestFocus();
            return;
        }

        // This check comes before the limits, so 0 or a negative value shows this message even
        // when minBet is larger too.
        if (points <= 0) {
            etPoints.setError("Points must be greater than 0");
            etPoints.requestFocus();
            return;
        }
        if (points < minBet) {
            TextFormatter.appendAndSetError(new StringBuilder("Minimum points: "), minBet, etPoints);
            etPoints.requestFocus();
            return;
        }
        if (points > maxBet) {
            TextFormatter.appendAndSetError(new StringBuilder("Maximum points: "), maxBet, etPoints);
            etPoints.requestFocus();
            return;
        }

        // Parse entered digits as a set
        java.util.Set<Character> enteredDigits = new HashSet<>();
        // Non-digit characters are skipped and repeats collapse, so "1a5", "155" and "51" all give
        // the set {1,5}.
        for (char c : digitsStr.toCharArray()) {
            if (Character.isDigit(c)) enteredDigits.add(c);
        }

        // Reached when the text holds no digit at all, e.g. "abc".
        if (enteredDigits.isEmpty()) {
            etDigits.setError("Enter valid digits (0-9)");
            etDigits.requestFocus();
            return;
        }

        // Keep DP numbers whose digits all appear among the entered digits
        java.util.ArrayList<String> matchingDp = new java.util.ArrayList<>();
        // Example: digits "15" match only 155 and 115, added in table order as two bets; a number
        // containing any other digit, such as 550 or 118, is dropped.
        for (String dp : ALL_DP_NUMBERS) {
            boolean allMatch = true;
            for (char c : dp.toCharArray()) {
                if (!enteredDigits.contains(c)) { allMatch = false; break; }
            }
            if (allMatch) matchingDp.add(dp);
        }

        if (matchingDp.isEmpty()) {
            Toast.makeText(this, "No DP numbers found for entered digits", Toast.LENGTH_SHORT).show();
            return;
        }

        // Every bet in this batch takes the same points and the session current at this moment.
        String gameType = selectedGameType;
        // Existing bets are kept, and a repeated Add appends the same numbers again because
        // nothing removes duplicates.
        int startPos = betList.size();
        for (String dp : matchingDp) {
            betList.add(new BetItem(dp, points, gameType));
        }
        // One range insert from the old end covers the whole batch, e.g. 3 existing bets plus 2
        // new ones inserts positions 3 and 4.
        betListAdapter.notifyItemRangeInserted(startPos, matchingDp.size());

        etDigits.setText("");
        etPoints.setText("");
        updateSummary();

        Toast.makeText(this, matchingDp.size() + " bets added", Toast.LENGTH_SHORT).show();
    }

    /**
     * Recomputes count and total from betList on every call rather than tracking changes, so it
     * stays correct after any add or delete.
     */
    private void updateSummary() {
        int bidsCount   = betList.size();
        int totalPoints = getTotalPoints();

        tvBidsCount.setText(String.valueOf(bidsCount));
        tvTotalPoints.setText(String.valueOf(totalPoints));
        btnSubmit.setEnabled(bidsCount > 0);

        int vis = bidsCount > 0 ? View.VISIBLE : View.GONE;
        llTableHeader.setVisibility(vis);
        vHeaderDivider.setVisibility(vis);
    }

    /**
     * Plain sum of every bet's points, e.g. two bets of 20 give 40.
     */
    private int getTotalPoints() {
        int total = 0;
        for (BetItem b : betList) total += b.getPoints();
        return total;
    }

    /**
     * Builds a fresh dialog on each tap; choosing an option sets the session through the click
     * handlers, which also dismiss it.
     */
    void showGameTypeDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dv = LayoutInflater.from(this).inflate(AppResources.layout.dialog_session_picker, null);
        dialog.setContentView(dv);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Width is 88% of the screen, e.g. a 1080 px wide screen gives 950 px (950.4
            // truncated).
            dialog.getWindow().setLayout((int)(getResources().getDisplayMetrics().widthPixels * 0.88), ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        boolean openClosed = "close_only".equals(marketPhase);

        // OPEN option
        LinearLayout llOpen    = dv.findViewById(AppResources.id.ll_option_open);
        TextView tvOpenTitle   = dv.findViewById(AppResources.id.tv_open_title);
        TextView tvOpenSub     = dv.findViewById(AppResources.id.tv_open_subtitle);
        TextView tvOpenCheck   = dv.findViewById(AppResources.id.tv_open_check);
        tvOpenTitle.setText(marketName + " Open");

        // The OPEN row gets a click handler only when the phase is not "close_only"; otherwise it
        // is marked closed and made non-clickable.
        if (!openClosed) {
            tvOpenSub.setText("Bid running for Open");
            tvOpenSub.setTextColor(0xFF2E7D32);
            tvOpenCheck.setBackgroundResource(AppResources.drawable.checkbox_green_bg);
            tvOpenCheck.setTextColor(0xFFFFFFFF);
            llOpen.setBackgroundResource(AppResources.drawable.session_option_bg_green);
            llOpen.setOnClickListener(ov -> onGameTypeOpenClicked(dialog, ov));
        } else {
            tvOpenSub.setText("Bid closed for Open");
            tvOpenSub.setTextColor(0xFFCC0000);
            tvOpenCheck.setText("✕");
            tvOpenCheck.setTextColor(0xFFFFFFFF);
            tvOpenCheck.setBackgroundTintList(android.content.res.ColorStateList.valueOf(0xFFCC0000));
            llOpen.setBackgroundTintList(android.content.res.ColorStateList.valueOf(0xFFFFEBEE));
            llOpen.setClickable(false);
        }

        // CLOSE option
        LinearLayout llClose  = dv.findViewById(AppResources.id.ll_option_close);
        TextView tvCloseTitle = dv.findViewById(AppResources.id.tv_close_title);
        TextView tvCloseSub   = dv.findViewById(AppResources.id.tv_close_subtitle);
        tvCloseTitle.setText(marketName + " Close");
        tvCloseSub.setText("Bid running for Close");
        // CLOSE is selectable in every phase.
        llClose.setOnClickListener(cv -> onGameTypeCloseClicked(dialog, cv));

        dv.findViewById(AppResources.id.btn_dialog_close).setOnClickListener(cv -> dialog.dismiss());
        dialog.show();
    }

    /**
     * Only the session field and its label change; bets already in the list keep the session they
     * were added with.
     */
    void onGameTypeOpenClicked(Dialog dialog, View ov) {
        selectedGameType = "OPEN";
        tvSelectedGameType.setText("OPEN");
        dialog.dismiss();
    }

    void onGameTypeCloseClicked(Dialog dialog, View cv) {
        selectedGameType = "CLOSE";
        tvSelectedGameType.setText("CLOSE");
        dialog.dismiss();
    }

    /**
     * An empty list or an empty stored token stops here with a toast; submit is normally disabled
     * for an empty list, so the first check covers any other caller.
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

    /**
     * Lays out a non-cancelable dialog summarising the list; only its submit button leads on to
     * submitBets, through dismissAndSubmit.
     */
    private void showConfirmSheet() {
        int totalPoints = getTotalPoints();
        View sheetView = LayoutInflater.from(this)
                .inflate(AppResources.layout.bottom_sheet_confirm_bet, null);

        AlertDialog confirmDialog = new AlertDialog.Builder(this)
                .setView(sheetView)
                .setCancelable(false)
                .create();
        if (confirmDialog.getWindow() != null) {
            UiHelpers.ViewHelper.setWindowBackground(
                    android.graphics.Color.TRANSPARENT, confirmDialog.getWindow());
        }

        // Expand the sheet to full height once shown
        confirmDialog.setOnShowListener(dialog -> onConfirmSheetShow(confirmDialog, dialog));
        TextView tvMarket = sheetView.findViewById(AppResources.id.tv_confirm_market);
        TextView tvGame   = sheetView.findViewById(AppResources.id.tv_confirm_game);
        TextView tvDate   = sheetView.findViewById(AppResources.id.tv_confirm_date);

        if (tvMarket != null) TextFormatter.setText(marketName, tvMarket);
        if (tvGame   != null) tvGame.setText("DP Motor");
        // The date is the device's current date, formatted in its default locale.
        if (tvDate   != null) {
            String todayDate = new SimpleDateFormat(
                    "dd MMM yyyy, EEEE", Locale.getDefault()).format(new Date());
            tvDate.setText(todayDate);
        }

        TextView tvGameType = sheetView.findViewById(AppResources.id.tv_confirm_game_type);
        if (tvGameType != null) {
            tvGameType.setText(selectedGameType);
            tvGameType.setVisibility(View.VISIBLE);
            if ("OPEN".equals(selectedGameType)) {
                tvGameType.setTextColor(0xFF2E7D32);
                tvGameType.setBackgroundResource(AppResources.drawable.badge_open_bg);
            } else {
                tvGameType.setTextColor(0xFFE65100);
                tvGameType.setBackgroundResource(AppResources.drawable.badge_close_bg);
            }
        }

        View btnClose = sheetView.findViewById(AppResources.id.btn_confirm_close);
        if (btnClose != null) btnClose.setOnClickListener(v -> confirmDialog.dismiss());

        RecyclerView rvConfirm = sheetView.findViewById(AppResources.id.rv_confirm_bets);
        // A second, read-only adapter on the same betList, so the sheet lists the bets that
        // submitBets will send.
        BetListAdapter confirmAdapter = new BetListAdapter(betList, false);
        rvConfirm.setLayoutManager(new LinearLayoutManager(this));
        rvConfirm.setAdapter(confirmAdapter);

        TextView tvTotalBids    = sheetView.findViewById(AppResources.id.tv_total_bids);
        TextView tvTotalAmount  = sheetView.findViewById(AppResources.id.tv_total_amount);
        TextView tvWalletBefore = sheetView.findViewById(AppResources.id.tv_wallet_before);
        TextView tvWalletAfter  = sheetView.findViewById(AppResources.id.tv_wallet_after);

        tvTotalBids.setText(String.valueOf(betList.size()));
        tvTotalAmount.setText(String.valueOf(totalPoints));
        tvWalletBefore.setText("₹" + walletStr);
        // Projected balance floored at 0: wallet 30 with total 40 shows ₹0, while wallet 500 with
        // total 40 shows ₹460.
        tvWalletAfter.setText("₹" + Math.max(0, walletBalance - totalPoints));

        View btnCancel = sheetView.findViewById(AppResources.id.btn_cancel);
        View btnSubmit = sheetView.findViewById(AppResources.id.btn_confirm_submit);
        btnCancel.setOnClickListener(v -> confirmDialog.dismiss());
        btnSubmit.setOnClickListener(v -> dismissAndSubmit(confirmDialog, v));

        if (confirmDialog.getWindow() != null) {
            // Height is the screen height less 56 dp, e.g. density 3 gives 168 px, so a 2400 px
            // tall screen yields a 2232 px dialog.
            int navH = (int)(56 * getResources().getDisplayMetrics().density);
            int sheetHeight = getResources().getDisplayMetrics().heightPixels - navH;
            confirmDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, sheetHeight);
        }
        confirmDialog.show();

    }

    /**
     * The sheet closes before the request starts, so it cannot start another submit while the
     * first is pending.
     */
    void dismissAndSubmit(AlertDialog confirmDialog, View v) {
        confirmDialog.dismiss();
        submitBets();
    }

    /**
     * Looks up the Material bottom-sheet container inside the dialog and does nothing when the
     * layout has none; when present, collapsing is skipped and the peek height is the full screen
     * height, so the sheet opens fully expanded.
     */
    void onConfirmSheetShow(AlertDialog confirmDialog, DialogInterface dialog) {
        FrameLayout bottomSheet = confirmDialog.findViewById(
                com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackground(
                    new ColorDrawable(android.graphics.Color.TRANSPARENT));
            BottomSheetBehavior<FrameLayout> behavior =
                    BottomSheetBehavior.from(bottomSheet);
            behavior.setSkipCollapsed(true);
            int peekPx = getResources().getDisplayMetrics().heightPixels;
            behavior.setPeekHeight(peekPx);
            ViewGroup.LayoutParams lp = bottomSheet.getLayoutParams();
            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            bottomSheet.setLayoutParams(lp);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Builds three parallel comma-separated strings in list order, so the i-th entries describe
     * the same bet; e.g. bets 155 and 115 at 20 points in OPEN give "155,115", "20,20" and
     * "open,open".
     */
    private void submitBets() {
        StringBuilder nums = new StringBuilder();
        StringBuilder amts = new StringBuilder();
        StringBuilder gtns = new StringBuilder();
        for (int i = 0; i < betList.size(); i++) {
            if (i > 0) { nums.append(","); amts.append(","); gtns.append(","); }
            BetItem b = betList.get(i);
            nums.append(b.getDigit());
            amts.append(b.getPoints());
            // The session is lowercased using the device's default locale.
            gtns.append(b.getGameType().toLowerCase(Locale.getDefault()));
        }

        // The form with the market time is used only when a time was passed to the screen.
        BetRequest request = marketTime.isEmpty()
                ? new BetRequest(nums.toString(), amts.toString(), marketName, gtns.toString(), authToken)
                : new BetRequest(nums.toString(), amts.toString(), marketName, gtns.toString(), authToken, marketTime);

        // Disabled during the request; both callbacks re-enable it when the list is non-empty.
        btnSubmit.setEnabled(false);
        LoadingUtils.showLoading(this);
        apiService.placeBet(authToken, request).enqueue(new Callback<BetResponse>() {
            @Override
            public void onResponse(@NonNull Call<BetResponse> call,
                                   @NonNull Response<BetResponse> response) {
                // If the screen is already closing, the response is dropped without hiding the
                // loading indicator or touching views.
                if (isFinishing() || isDestroyed()) return;
                LoadingUtils.hideLoading(DpMotorGameActivity.this);
                btnSubmit.setEnabled(!betList.isEmpty());
                // Success needs an HTTP success, a body and the body's own success flag; anything
                // else shows the server message or a generic one, and the list stays for another
                // try.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    double newWallet = response.body().getWallet();
                    // A negative wallet from the server leaves the previous figure, which the
                    // success sheet then shows.
                    if (newWallet >= 0) {
                        walletBalance = (int) newWallet;
                        walletStr = String.valueOf(walletBalance);
                        tvWalletBalance.setText(walletStr);
                        sharedPreferences.edit().putString("wallet_balance", walletStr).apply();
                    }
                    // The success sheet reads walletStr, so it must come after the update above.
                    showSuccessSheet();
                } else {
                    String msg = (response.body() != null && response.body().getMessage() != null)
                            ? response.body().getMessage() : "Failed to place bets. Please try again.";
                    Toast.makeText(DpMotorGameActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(@NonNull Call<BetResponse> call, @NonNull Throwable t) {
                LoadingUtils.hideLoading(DpMotorGameActivity.this);
                btnSubmit.setEnabled(!betList.isEmpty());
                Toast.makeText(DpMotorGameActivity.this,
                        "Network error. Bets were not placed. Please try again.",
                        Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showSuccessSheet() {
        // Keeps a dialog from being shown on a screen that is closing.
        if (isFinishing() || isDestroyed()) return;
        View sv = LayoutInflater.from(this)
                .inflate(AppResources.layout.bottom_sheet_bet_success, null);

        AlertDialog d = new AlertDialog.Builder(this)
                .setView(sv)
                .setCancelable(false)
                .create();
        if (d.getWindow() != null) {
            UiHelpers.ViewHelper.setWindowBackground(
                    android.graphics.Color.TRANSPARENT, d.getWindow());
        }

        TextView tvNew = sv.findViewById(AppResources.id.tv_new_balance);
        // Shows walletStr, which is the server's figure when a non-negative one came back and the
        // earlier balance otherwise.
        if (tvNew != null) TextFormatter.appendAndSetText(new StringBuilder("₹"), walletStr, tvNew);

        TextView btnOk = sv.findViewById(AppResources.id.btn_success_ok);
        if (btnOk != null) {
            btnOk.setOnClickListener(v -> onSuccessOkClicked(d, v));
        }
        d.show();

    }

    /**
     * OK is the only way out of the non-cancelable sheet, and it also closes this screen, so the
     * placed bets in betList are discarded with it.
     */
    void onSuccessOkClicked(AlertDialog d, View v) { d.dismiss(); finish(); }

    /**
     * Refreshes the wallet and the point limits from the dashboard; a failed call or a body
     * without these parts keeps the stored balance and the current limits.
     */
    private void loadWalletBalance() {
        apiService.getDashboard(authToken).enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(@NonNull Call<DashboardResponse> call,
                                   @NonNull Response<DashboardResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    DashboardResponse dashboard = response.body();
                    if (dashboard.getData() != null && dashboard.getData().getStats() != null) {
                        double balance = dashboard.getData().getStats().getWallet_balance();
                        // Truncated to whole units, e.g. 250.75 becomes 250, and written back to
                        // preferences for later reads.
                        walletBalance = (int) balance;
                        walletStr = String.valueOf(walletBalance);
                        tvWalletBalance.setText(walletStr);
                        sharedPreferences.edit().putString("wallet_balance", walletStr).apply();
                    }
                    if (dashboard.getSettings() != null) {
                        for (Setting s : dashboard.getSettings()) {
                            if (s == null || s.getDataKey() == null) continue;
                            switch (s.getDataKey()) {
                                case "min_bet":
                                    // min_bet applies only while minBet still holds 10, so a
                                    // min_single_bet_amount other than 10 takes precedence
                                    // whichever comes first in the list.
                                    if (minBet == 10) { try { minBet = Integer.parseInt(s.getData()); } catch (Exception ignored) {} }
                                    break;
                                case "min_single_bet_amount":
                                    // Values that do not parse as integers are ignored and the
                                    // previous limit is kept.
                                    try { minBet = Integer.parseInt(s.getData()); } catch (Exception ignored) {}
                                    break;
                                case "max_single_bet_amount":
                                    try { maxBet = Integer.parseInt(s.getData()); } catch (Exception ignored) {}
                                    break;
                            }
                        }
                    }
                }
            }
            @Override
            public void onFailure(@NonNull Call<DashboardResponse> call, @NonNull Throwable t) {}
        });
    }
}
