/*
 * Runs the bet-entry screen for one market and game passed in the launching intent. The user picks
 * an OPEN or CLOSE session and types a 1 to 3 digit number and a points amount. Each entry that
 * passes validation is appended to an in-memory list, shown in a RecyclerView with a running bid
 * count and points total. Submitting checks the total against the wallet balance cached in shared
 * preferences, shows a confirmation dialog, then sends every bet in one Retrofit call as
 * comma-joined strings. On success the new balance is cached, the list is cleared and a success
 * dialog finishes the activity.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.app.Dialog;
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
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
 * Game screen — shows bet entry UI for the selected market and game.
 *
 *  Session logic:
 *  • CLOSE session → 1-digit (Single) or 3-digit (Pana) bets allowed
 *  • OPEN session → 1-digit, 2-digit (Jodi) or 3-digit (Pana) bets allowed
 *  • 2-digit input (Jodi) → bet is recorded in the CLOSE session
 */
public class GameActivity extends BaseActivity {

    // ── Header ────────────────────────────────────────────────
    private ImageView  ivBack;
    private TextView   tvMarketName;
    /**
     * Filled from the cached wallet_balance preference in initApi and replaced with the server's
     * balance after a successful submit.
     */
    private TextView   tvWalletBalance;
    private LinearLayout llSessionPicker;
    /**
     * Mirrors selectedSession; setupSessionPicker and both session-select methods always set the
     * label and the field together.
     */
    private TextView   tvSelectedSession;

    // ── Bet entry ─────────────────────────────────────────────
    private EditText   etBetNumber;
    private EditText   etBetAmount;
    private Button     btnAddMore;

    // ── Table ─────────────────────────────────────────────────
    private LinearLayout     llTableHeader;
    /**
     * Every use is null-checked, so the divider may be absent from the layout without crashing.
     */
    private View             vHeaderDivider;
    private RecyclerView     rvBets;

    // ── Bottom bar ────────────────────────────────────────────
    private LinearLayout llBottomBar;
    private TextView     tvBidsCount;
    private TextView     tvPointsTotal;
    private Button       btnSubmit;

    /**
     * Assigned in initApi and later read in showConfirmSheet and written in the submit callback,
     * so initApi must run before either.
     */
    private SharedPreferences sharedPreferences;
    private ApiService        apiService;
    /**
     * Empty string when no token is stored; it is passed to placeBet both as its own argument and
     * inside the BetRequest.
     */
    private String            authToken;

    /**
     * Created in setupRecyclerView; addBet, removeBetAt and the success callback notify it right
     * after they change betList.
     */
    private BetListAdapter betListAdapter;
    /**
     * Single list behind both the entry table and the read-only confirmation table; the count,
     * total and submit payload are all rebuilt from it.
     */
    private final List<BetItem> betList = new ArrayList<>();

    /**
     * May be null if the intent lacks the extra; every reader falls back to a default name.
     */
    private Market selectedMarket;
    private Game   selectedGame;

    /** "OPEN" or "CLOSE" — the session the user has currently selected. */
    private String selectedSession = "OPEN";

    /**
     * "open"       → market is currently in open phase
     * "close_only" → market open phase has ended; only CLOSE bets allowed
     */
    private String marketPhase;

    // Validation limits (loaded from SharedPreferences)
    private int minBetAmount = 1;
    /**
     * Starts at 10000, but initApi replaces it with the stored value, or that lookup's default of
     * 100000, whenever the string parses.
     */
    private int maxBetAmount = 10000;

    // ── Lifecycle ─────────────────────────────────────────────

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        setContentView(R.layout.activity_game);

        // Order matters: intent data feeds the title built in initViews, and views must be bound
        // before initApi and setupSessionPicker set their text and hints.
        getIntentData();
        initViews();
        initApi();
        setupSessionPicker();
        setupRecyclerView();
    }

    @Override
    public void onBackPressed() {
        // Only delegates to the default behaviour; the header back arrow reaches here through
        // handleBackClick.
        super.onBackPressed();
    }

    // ── Init ──────────────────────────────────────────────────

    private void getIntentData() {
        // A missing extra yields null, which the casts pass through unchanged.
        selectedMarket = (Market) getIntent().getSerializableExtra("market");
        selectedGame   = (Game)   getIntent().getSerializableExtra("game");
        marketPhase    = getIntent().getStringExtra("market_phase");
        // Any value other than the exact string close_only is treated as the open phase by the
        // session logic, and a missing extra becomes open.
        if (marketPhase == null) marketPhase = "open";
    }

    private void initViews() {
        ivBack             = findViewById(R.id.iv_back);
        tvMarketName       = findViewById(R.id.tv_market_name);
        tvWalletBalance    = findViewById(R.id.tv_wallet_balance);
        llSessionPicker    = findViewById(R.id.ll_session_picker);
        tvSelectedSession  = findViewById(R.id.tv_selected_session);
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

        // Title line: "Market Game"
        String marketName = (selectedMarket != null) ? selectedMarket.getName() : "";
        String gameName   = (selectedGame   != null) ? selectedGame.getName()   : "";
        // trim drops the joining space when one name is empty, e.g. a null market with game Jodi
        // gives the title Jodi. If both are empty the fallback title is used.
        String fullTitle = (marketName + " " + gameName).trim();
        tvMarketName.setText(fullTitle.isEmpty() ? "All In One" : fullTitle);
        tvMarketName.setSelected(true); // enable marquee scrolling

        // Lambdas forward through the static dispatchers at the end of the class.
        ivBack.setOnClickListener(v -> onBackClick(this, v));
        btnAddMore.setOnClickListener(v -> onAddBetClick(this, v));
        btnSubmit.setOnClickListener(v -> onSubmitBetsClick(this, v));
    }

    private void initApi() {
        apiService       = ApiClient.getClient().create(ApiService.class);
        sharedPreferences = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
        authToken        = sharedPreferences.getString("auth_token", "");

        // Priority: min_single_bet_amount → min_bet → default 1
        String minStr = sharedPreferences.getString("min_single_bet_amount",
                sharedPreferences.getString("min_bet", "1"));
        String maxStr = sharedPreferences.getString("max_single_bet_amount", "100000");
        // An unparseable value leaves the field's initial value in place, e.g. a stored max of abc
        // keeps 10000.
        try { minBetAmount = Integer.parseInt(minStr); } catch (Exception ignore) {}
        try { maxBetAmount = Integer.parseInt(maxStr); } catch (Exception ignore) {}

        // Load saved wallet balance for the header display
        String balanceStr = sharedPreferences.getString("wallet_balance", "0");
        // Shown exactly as stored, with no numeric formatting.
        tvWalletBalance.setText(balanceStr.trim());
    }

    // ── Session picker ────────────────────────────────────────

    private void setupSessionPicker() {
        // "close_only" phase → only Close session is available; open phase → default to Open
        selectedSession = "close_only".equals(marketPhase) ? "CLOSE" : "OPEN";
        tvSelectedSession.setText(selectedSession);
        updateNumberHint();
        llSessionPicker.setOnClickListener(v -> onSessionPickerClick(this, v));
    }

    private void showSessionPickerDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View dv = LayoutInflater.from(this).inflate(R.layout.dialog_session_picker, null);
        dialog.setContentView(dv);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The dialog spans 88 percent of the screen width, e.g. 1080 px gives 950.4, truncated
            // to 950 px.
            int width = (int)(getResources().getDisplayMetrics().widthPixels * 0.88);
            dialog.getWindow().setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // Determine market name for header
        String marketName = (selectedMarket != null) ? selectedMarket.getName() : "Market";

        // Open bids are available unless only the close phase remains
        boolean openBidsAvailable = !"close_only".equals(marketPhase);

        // ── OPEN option ───────────────────────────────────────
        LinearLayout optionOpen = dv.findViewById(R.id.ll_option_open);
        TextView tvOpenTitle    = dv.findViewById(R.id.tv_open_title);
        TextView tvOpenSubtitle = dv.findViewById(R.id.tv_open_subtitle);
        TextView tvOpenCheck    = dv.findViewById(R.id.tv_open_check);

        tvOpenTitle.setText(marketName + " Open");

        if (openBidsAvailable) {
            // Green subtitle, enabled — "Bid running for Open"
            tvOpenSubtitle.setText("Bid running for Open");
            tvOpenSubtitle.setTextColor(0xFF2E7D32);
            // Green filled checkbox, enabled click
            tvOpenCheck.setBackgroundResource(R.drawable.checkbox_green_bg);
            tvOpenCheck.setTextColor(Color.WHITE);
            // Green border on option
            optionOpen.setBackgroundResource(R.drawable.session_option_bg_green);
            // OPEN can be picked only in this branch, so selectOpenSession is never reachable
            // during close_only.
            optionOpen.setOnClickListener(v -> onOpenSessionClick(this, dialog, v));
        } else {
            // Red "Bid closed for Open" — disabled, X checkbox
            tvOpenSubtitle.setText("Bid closed for Open");
            tvOpenSubtitle.setTextColor(0xFFCC0000);
            // Red filled checkbox with ✕, disabled
            tvOpenCheck.setBackgroundResource(R.drawable.checkbox_green_bg);
            tvOpenCheck.setText("\u2715");
            tvOpenCheck.setTextColor(Color.WHITE);
            tvOpenCheck.setBackgroundTintList(ColorStateList.valueOf(0xFFCC0000));
            // Light red tint on option, no click
            optionOpen.setBackgroundResource(R.drawable.session_option_bg_green);
            optionOpen.setBackgroundTintList(ColorStateList.valueOf(0xFFFFEBEE));
            // Clearing the listener and turning off clickability together leave the row inert.
            optionOpen.setOnClickListener(null);
            optionOpen.setClickable(false);
        }

        // ── CLOSE option — always enabled ─────────────────────
        LinearLayout optionClose = dv.findViewById(R.id.ll_option_close);
        TextView tvCloseTitle    = dv.findViewById(R.id.tv_close_title);
        TextView tvCloseSubtitle = dv.findViewById(R.id.tv_close_subtitle);

        tvCloseTitle.setText(marketName + " Close");
        tvCloseSubtitle.setText("Bid running for Close");
        // CLOSE gets a listener in every phase.
        optionClose.setOnClickListener(v -> onCloseSessionClick(this, dialog, v));

        // ── Close button ──────────────────────────────────────
        TextView btnClose = dv.findViewById(R.id.btn_dialog_close);
        btnClose.setOnClickListener(v -> onSessionDialogCloseClick(dialog, v));

        dialog.show();
    }

    /**
     * The view argument is unused; it only matches the click-listener shape.
     */
    private static void dismissDialog(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /**
     * Updates the field, the label and the hint together and then closes the picker.
     */
    private void selectOpenSession(Dialog dialog, View view) {
        selectedSession = "OPEN";
        tvSelectedSession.setText("OPEN");
        updateNumberHint();
        dialog.dismiss();
    }

    private void selectCloseSession(Dialog dialog, View view) {
        selectedSession = "CLOSE";
        tvSelectedSession.setText("CLOSE");
        updateNumberHint();
        dialog.dismiss();
    }

    /**
     * Only the hint changes here; addBet reads selectedSession directly to enforce the session
     * rules.
     */
    private void updateNumberHint() {
        if ("CLOSE".equals(selectedSession)) {
            etBetNumber.setHint("Enter Digit/Pana");   // Close allows Single Digit + Pana only
        } else {
            etBetNumber.setHint("Enter Digit/Pana/Jodi"); // Open allows Single, Pana, Jodi
        }
    }

    // ── RecyclerView & Adapter ────────────────────────────────

    private void setupRecyclerView() {
        // With showDelete true, each row's delete action reports its adapter position, which
        // removeBet forwards to removeBetAt.
        betListAdapter = new BetListAdapter(betList, /* showDelete= */ true);
        betListAdapter.setOnDeleteListener(position -> removeBet(this, position));

        rvBets.setLayoutManager(new LinearLayoutManager(this));
        rvBets.setAdapter(betListAdapter);
    }

    // ── Bet logic ─────────────────────────────────────────────

    private void addBet() {
        // Hide the keyboard before validating
        KeyboardUtils.hide(this);

        String number    = UiHelpers.ViewHelper.textOf(etBetNumber);
        String amountStr = UiHelpers.ViewHelper.textOf(etBetAmount);

        // ── Validate number (digit / pana / jodi) ─────────────
        if (TextUtils.isEmpty(number)) {
            etBetNumber.setError("Enter bid digits");
            etBetNumber.requestFocus();
            return;
        }
        // Rejects non-digits and anything longer than three characters, e.g. 12a or 1234. A
        // two-digit entry passes here and is checked against the session next.
        if (!number.matches("\\d+") || number.length() > 3) {
            if ("CLOSE".equals(selectedSession)) {
                etBetNumber.setError("1 digit (Single) or 3 digits (Pana) only in Close session");
            } else {
                etBetNumber.setError("1 digit (Single), 2 digits (Jodi), or 3 digits (Pana)");
            }
            etBetNumber.requestFocus();
            return;
        }
        // Validate Jodi is NOT allowed in CLOSE session
        if (number.length() == 2 && "CLOSE".equals(selectedSession)) {
            etBetNumber.setError("Jodi bets are only allowed in Open session");
            etBetNumber.requestFocus();
            return;
        }
        // Validate Pana format for 3-digit entries
        if (number.length() == 3) {
            // Pana cannot start with 0 (e.g. 001 is invalid)
            if (number.charAt(0) == '0') {
                etBetNumber.setError("Invalid Single Pana number");
                etBetNumber.requestFocus();
                return;
            }
            // An entry is kept if any of the three shapes matches, e.g. 123 passes as single, 112
            // as double and 555 as triple, while 321 fails all three and is rejected.
            if (!isValidSinglePana(number) && !isValidDoublePana(number) && !isValidTriplePana(number)) {
                etBetNumber.setError("Invalid Pana number");
                etBetNumber.requestFocus();
                return;
            }
        }

        // ── Validate amount ──────────────────────────────────
        if (TextUtils.isEmpty(amountStr)) {
            etBetAmount.setError("Enter points");
            etBetAmount.requestFocus();
            return;
        }
        int amount;
        try {
            // Digit strings too large for an int, e.g. 99999999999, throw here and get the
            // valid-number error.
            amount = Integer.parseInt(amountStr);
        } catch (NumberFormatException e) {
            etBetAmount.setError("Enter a valid number");
            etBetAmount.requestFocus();
            return;
        }
        // Both bounds are inclusive: with limits 1 and 10000, amounts of exactly 1 or 10000 are
        // accepted.
        if (amount < minBetAmount) {
            etBetAmount.setError("Minimum points: " + minBetAmount);
            etBetAmount.requestFocus();
            return;
        }
        if (amount > maxBetAmount) {
            etBetAmount.setError("Maximum points: " + maxBetAmount);
            etBetAmount.requestFocus();
            return;
        }

        // ── Determine session and bid type ───────────────────
        // Jodi bets are always recorded in the CLOSE session.
        // All other bids follow the session chosen by the user.
        String sessionForBet = (number.length() == 2) ? "CLOSE" : selectedSession;

        betList.add(new BetItem(number, amount, sessionForBet));
        // The new item is always at the end, so only that one row is inserted.
        betListAdapter.notifyItemInserted(betList.size() - 1);

        // Clear inputs
        etBetNumber.setText("");
        etBetAmount.setText("");
        etBetNumber.requestFocus();

        // Show table header on first bet
        llTableHeader.setVisibility(View.VISIBLE);
        // Refreshes the count, total, submit button and header visibility from the updated list.
        updateBottomBar();
    }

    /**
     * The first branch accepts strictly ascending triples. The second covers two ascending digits
     * followed by zero, e.g. 120 fails the first because 2 < 0 is false but passes the second.
     * Descending forms such as 321 or 310 fail both.
     */
    private boolean isValidSinglePana(String n) {
        if (n == null || n.length() != 3) return false;
        int d1 = n.charAt(0) - '0';
        int d2 = n.charAt(1) - '0';
        int d3 = n.charAt(2) - '0';
        // 1) Strictly ascending (all digits different): 123, 178, 345 etc.
        if (d1 < d2 && d2 < d3) return true;
        // 2) Ends in 0 (last digit is 0): 120, 180, 230 etc.
        if (d3 == 0 && d1 >= 1 && d1 < d2 && d2 <= 9) return true;
        return false;
    }

    /**
     * True when exactly two digits match. The first clause rules out all three equal and the
     * second requires some equal pair, e.g. 112, 121 and 211 pass while 555 and 123 fail.
     */
    private boolean isValidDoublePana(String n) {
        if (n == null || n.length() != 3) return false;
        int d1 = n.charAt(0) - '0';
        int d2 = n.charAt(1) - '0';
        int d3 = n.charAt(2) - '0';
        return (d1 != d2 || d2 != d3) && (d1 == d2 || d2 == d3 || d1 == d3);
    }

    private boolean isValidTriplePana(String n) {
        // All three characters must be equal; addBet has already rejected a leading zero, so 000
        // never gets this far.
        return n != null && n.length() == 3
                && n.charAt(0) == n.charAt(1)
                && n.charAt(1) == n.charAt(2);
    }

    /**
     * Static entry point used by the adapter's delete callback.
     */
    public static void removeBet(GameActivity activity, int position) {
        activity.removeBetAt(position);
    }

    private void removeBetAt(int position) {
        // The position comes from the adapter; an out-of-range index throws from ArrayList.remove.
        betList.remove(position);
        betListAdapter.notifyItemRemoved(position);
        // Rows from the removed position onward have shifted indices, so they are rebound.
        betListAdapter.notifyItemRangeChanged(position, betList.size());
        updateBottomBar();
        // Ensure table header is visible while bets remain
        llTableHeader.setVisibility(View.VISIBLE);
        if (vHeaderDivider != null) vHeaderDivider.setVisibility(View.VISIBLE);
        // Auto-hide entire header once all bets are removed
        if (betList.isEmpty()) {
            // The delayed task rechecks emptiness, so a bet added within that second keeps the
            // header visible.
            llTableHeader.postDelayed(() -> hideHeaderIfEmpty(this), 1000L);
        }
    }

    private void updateBottomBar() {
        // Count and total are recomputed from betList on every call, e.g. bets of 100 and 50 give
        // 2 bids and 150 points.
        int count  = betList.size();
        int points = 0;
        for (BetItem b : betList) points += b.getPoints();

        tvBidsCount.setText(String.valueOf(count));
        tvPointsTotal.setText(String.valueOf(points));

        // Submit button is enabled only when bets exist
        btnSubmit.setEnabled(count > 0);

        // Keep header + divider in sync with bet list state
        int headerVis = (count > 0) ? View.VISIBLE : View.GONE;
        llTableHeader.setVisibility(headerVis);
        if (vHeaderDivider != null) vHeaderDivider.setVisibility(headerVis);
    }

    // ── Submit ────────────────────────────────────────────────

    private void showConfirmSheet() {
        if (betList.isEmpty()) {
            Toast.makeText(this, "Add at least one bet first", Toast.LENGTH_SHORT).show();
            return;
        }

        // Calculate total points
        int totalPoints = 0;
        for (BetItem bet : betList) totalPoints += bet.getPoints();

        // Get current wallet balance
        String walletStr = sharedPreferences.getString("wallet_balance", "0");
        int currentBalance = 0;
        try {
            // Commas and a .00 substring are stripped before parsing, e.g. 1,250.00 becomes 1250.
            // A form like 1250.5 fails to parse and leaves the balance at 0, which refuses any bet
            // list with a positive total.
            currentBalance = Integer.parseInt(walletStr.replace(",", "").replace(".00", ""));
        } catch (Exception ignore) {}

        // The check uses only the cached preference value, not a fresh server balance.
        if (totalPoints > currentBalance) {
            Toast.makeText(this,
                "Insufficient wallet balance", Toast.LENGTH_SHORT).show();
            return;
        }

        // e.g. a cached 1250 with 300 points pending gives 950.
        int afterBalance = currentBalance - totalPoints;
        String marketName = selectedMarket != null ? selectedMarket.getName() : "MARKET";
        String gameName   = selectedGame   != null ? selectedGame.getName()   : "";

        // Current date string
        SimpleDateFormat sdf = new SimpleDateFormat("dd MMM yyyy, EEEE", Locale.getDefault());
        String dateStr = sdf.format(new Date());

        // Inflate the sheet without a parent
        View sheetView = LayoutInflater.from(this)
                .inflate(R.layout.bottom_sheet_confirm_bet, null, false);

        // Not cancellable, so back presses and outside taps do not close it; only its two buttons
        // do.
        AlertDialog confirmDialog = new AlertDialog.Builder(this)
                .setView(sheetView)
                .setCancelable(false)
                .create();

        if (confirmDialog.getWindow() != null) {
            UiHelpers.ViewHelper.setWindowBackgroundColor(Color.TRANSPARENT, confirmDialog.getWindow());
        }

        // Header: market name
        TextView tvMarket = sheetView.findViewById(R.id.tv_confirm_market);
        // Only this view is null-checked; the summary views and buttons below are expected to
        // exist in the layout.
        if (tvMarket != null) TextHelpers.applyText(marketName, tvMarket);

        // Summary values
        TextView tvBids     = sheetView.findViewById(R.id.tv_total_bids);
        TextView tvAmount   = sheetView.findViewById(R.id.tv_total_amount);
        TextView tvBefore   = sheetView.findViewById(R.id.tv_wallet_before);
        TextView tvAfter    = sheetView.findViewById(R.id.tv_wallet_after);

        tvBids.setText(String.valueOf(betList.size()));
        tvAmount.setText(String.valueOf(totalPoints));
        // Before shows the stored string as-is, while after shows the computed integer, e.g.
        // 1,250.00 and 950.
        tvBefore.setText("\u20b9" + walletStr);
        tvAfter.setText("\u20b9" + afterBalance);

        // Bet details RecyclerView (read-only)
        RecyclerView rvConfirm = sheetView.findViewById(R.id.rv_confirm_bets);
        // Built on the same betList object with deletion turned off.
        BetListAdapter confirmAdapter = new BetListAdapter(betList, /* showDelete= */ false);
        rvConfirm.setLayoutManager(new LinearLayoutManager(this));
        rvConfirm.setAdapter(confirmAdapter);

        // Cancel + Submit buttons
        TextView btnCancel        = sheetView.findViewById(R.id.btn_cancel);
        TextView btnConfirmSubmit = sheetView.findViewById(R.id.btn_confirm_submit);

        btnCancel.setOnClickListener(v -> onConfirmCancelClick(confirmDialog, v));
        btnConfirmSubmit.setOnClickListener(v -> com.miratix.mira777.GameActivity.onConfirmSubmitClick(this, confirmDialog, v));

        // Expand to screen height minus 56dp
        if (confirmDialog.getWindow() != null) {
            int navBarDp = 56;
            // e.g. a density of 3.0 makes 56 dp equal 168 px, so a 2400 px tall screen gives a
            // 2232 px tall dialog.
            int navBarPx = (int)(navBarDp * getResources().getDisplayMetrics().density);
            int height   = getResources().getDisplayMetrics().heightPixels - navBarPx;
            confirmDialog.getWindow().setLayout(
                ViewGroup.LayoutParams.MATCH_PARENT, height);
        }

        confirmDialog.show();
    }

    private static void dismissAlertDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    private void confirmAndSubmit(AlertDialog dialog, View view) {
        // The dialog is closed before the request starts, so the loading indicator is the only
        // feedback while the call runs.
        dialog.dismiss();
        submitAllBets();
    }

    private void submitAllBets() {
        LoadingUtils.showLoading(this);

        // The market name is sent as the game category, or an empty string when no market was
        // passed.
        String gameCategory = selectedMarket != null ? selectedMarket.getName() : "";

        // Build comma-separated strings for the API
        StringBuilder numbers   = new StringBuilder();
        StringBuilder amounts   = new StringBuilder();
        StringBuilder gameTypes = new StringBuilder();
        // Builds parallel lists in betList order, e.g. bets 5 for 100 and 47 for 50 give numbers
        // 5,47 and amounts 100,50. Index i in each string belongs to the same bet.
        for (int i = 0; i < betList.size(); i++) {
            if (i > 0) { numbers.append(","); amounts.append(","); gameTypes.append(","); }
            BetItem bi = betList.get(i);
            numbers.append(bi.getDigit());
            amounts.append(bi.getPoints());
            // Each item's game type is lower-cased with the default locale before joining.
            gameTypes.append(bi.getGameType().toLowerCase(Locale.getDefault()));
        }

        BetRequest request = new BetRequest(
                numbers.toString(), amounts.toString(), gameCategory, gameTypes.toString(), authToken);

        // Retrofit delivers these callbacks on Android's main thread, so they can touch views
        // directly.
        apiService.placeBet(authToken, request).enqueue(new Callback<BetResponse>() {
            @Override
            public void onResponse(Call<BetResponse> call, Response<BetResponse> response) {
                // Bails out before touching views if the activity is finishing or destroyed,
                // leaving the loading state as it is.
                if (isFinishing() || isDestroyed()) return;
                LoadingUtils.hideLoading(GameActivity.this);

                if (response.isSuccessful() && response.body() != null) {
                    BetResponse res = response.body();
                    if (res.isSuccess()) {
                        // Formats the returned wallet value with no decimal places, using the
                        // default locale.
                        String newBalance = String.format("%.0f", res.getWallet());
                        // Cached so later confirmation checks and other screens reading this
                        // preference see the server's balance.
                        sharedPreferences.edit().putString("wallet_balance", newBalance).apply();
                        tvWalletBalance.setText(newBalance);

                        // Success popup with the new balance
                        showSuccessSheet(newBalance);

                        betList.clear();
                        betListAdapter.notifyDataSetChanged();
                        updateBottomBar();
                    } else {
                        // The bets stay in the list on a rejected request, so the user can edit or
                        // resubmit.
                        Toast.makeText(GameActivity.this,
                                res.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Covers a non-2xx status or an empty body; the bets are kept here too.
                    Toast.makeText(GameActivity.this, "Failed to place bets. Try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BetResponse> call, Throwable t) {
                if (isFinishing() || isDestroyed()) return;
                LoadingUtils.hideLoading(GameActivity.this);
                // A network or conversion failure likewise leaves betList untouched.
                Toast.makeText(GameActivity.this, "Failed to place bets. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Static target for the delayed task posted in removeBetAt.
     */
    public static void hideHeaderIfEmpty(GameActivity activity) {
        activity.hideHeaderIfBetsEmpty();
    }

    private void showSuccessSheet(String newBalance) {
        // Guards the dialog against a window that is already going away.
        if (isFinishing() || isDestroyed()) return;

        View sheetView = LayoutInflater.from(this)
                .inflate(R.layout.bottom_sheet_bet_success, null, false);

        AlertDialog successDialog = new AlertDialog.Builder(this)
                .setView(sheetView)
                .setCancelable(false)
                .create();

        if (successDialog.getWindow() != null) {
            UiHelpers.ViewHelper.setWindowBackgroundColor(Color.TRANSPARENT, successDialog.getWindow());
        }

        TextView tvBalance = sheetView.findViewById(R.id.tv_new_balance);
        // Shows the new balance with a rupee sign prefix.
        TextHelpers.applyPrefixedText("\u20b9", newBalance, tvBalance);

        TextView btnOk = sheetView.findViewById(R.id.btn_success_ok);
        btnOk.setOnClickListener(v -> com.miratix.mira777.GameActivity.onSuccessOkClick(this, successDialog, v));

        successDialog.show();
    }

    /**
     * Dismisses before finishing, so the dialog does not outlive the activity window.
     */
    private void closeAfterSuccess(AlertDialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    private void hideHeaderIfBetsEmpty() {
        // Hides the header only if the list is still empty when the delayed task runs.
        if (betList.isEmpty()) {
            llTableHeader.setVisibility(View.GONE);
            if (vHeaderDivider != null) vHeaderDivider.setVisibility(View.GONE);
        }
    }

    // ── Jodi market-closed bottom sheet ──────────────────────

    private void showJodiClosedSheet() {
        // Shows a bottom sheet whose only button dismisses it and finishes the activity.
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        // Inflate without a parent
        View sheetView = LayoutInflater.from(this)
                .inflate(R.layout.bottom_sheet_jodi_closed, null, false);
        sheet.setContentView(sheetView);

        Button btnOk = sheetView.findViewById(R.id.btn_jodi_closed_ok);
        btnOk.setOnClickListener(v -> com.miratix.mira777.GameActivity.onJodiClosedOkClick(this, sheet, v));

        sheet.show();
    }

    private void closeAfterJodi(BottomSheetDialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    // ══════════════════════════════════════════════════════════
    //  Static callback dispatchers
    // ══════════════════════════════════════════════════════════

    public static void onBackClick(GameActivity activity, View view) {
        // Each static dispatcher takes the activity and any dialog as explicit arguments and
        // forwards to one private instance method; the lambdas in this class call these
        // dispatchers.
        activity.handleBackClick(view);
    }

    public static void onAddBetClick(GameActivity activity, View view) {
        activity.handleAddBetClick(view);
    }

    public static void onSubmitBetsClick(GameActivity activity, View view) {
        activity.handleSubmitClick(view);
    }

    public static void onSessionPickerClick(GameActivity activity, View view) {
        activity.handleSessionPickerClick(view);
    }

    public static void onOpenSessionClick(GameActivity activity, Dialog dialog, View view) {
        activity.selectOpenSession(dialog, view);
    }

    public static void onCloseSessionClick(GameActivity activity, Dialog dialog, View view) {
        activity.selectCloseSession(dialog, view);
    }

    public static void onSessionDialogCloseClick(Dialog dialog, View view) {
        dismissDialog(dialog, view);
    }

    public static void onConfirmCancelClick(AlertDialog dialog, View view) {
        // Back to bet list — don't clear bets, just close the sheet
        dismissAlertDialog(dialog, view);
    }

    public static void onConfirmSubmitClick(GameActivity activity, AlertDialog dialog, View view) {
        // Dismisses the confirmation dialog and then starts the network submit.
        activity.confirmAndSubmit(dialog, view);
    }

    public static void onSuccessOkClick(GameActivity activity, AlertDialog dialog, View view) {
        activity.closeAfterSuccess(dialog, view);
    }

    public static void onJodiClosedOkClick(GameActivity activity, BottomSheetDialog dialog, View view) {
        activity.closeAfterJodi(dialog, view);
    }

    private void handleBackClick(View view) {
        // The view argument is ignored; this simply runs the normal back handling.
        onBackPressed();
    }

    private void handleAddBetClick(View view) {
        addBet();
    }

    private void handleSubmitClick(View view) {
        // The confirmation sheet redoes the empty and balance checks before anything is sent.
        showConfirmSheet();
    }

    private void handleSessionPickerClick(View view) {
        // Opens the picker; what it can select depends on marketPhase.
        showSessionPickerDialog();
    }
}
