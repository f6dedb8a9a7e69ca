/*
 * Lets the user queue Double Pana bets in bulk. The user types a points value and taps one of ten
 * digit buttons, which adds one row per three-digit number listed for that digit in a fixed table,
 * each at that points value and the current OPEN/CLOSE session. Two lists share the work: betList
 * holds the visible rows and feeds both the on-screen adapter and the confirm sheet, while
 * submitEntries keeps one summary item per base digit and session, so repeat taps add points and
 * deletes can restore a button. Market, session and wallet limits come from the launching intent
 * and stored preferences in onCreate. Submit opens a confirm sheet, then sends every row in one
 * API call, and on success stores the returned wallet and shows a closing sheet.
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
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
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
import com.miratix.mira777.utils.KeyboardUtils;
import com.miratix.mira777.utils.LoadingUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Double Pana Bulk Game — choose a base digit (0-9), enter points,
 * all Double Pana numbers for that digit get queued with same points.
 * Add from all 10 digits, then submit everything at once.
 */
public class DoublePanaBulkGameActivity extends BaseActivity {

    // ── UI refs ───────────────────────────────────────────────────────
    private TextView tvMarketName, tvWalletBalance, tvSelectedGameType, tvTotalBids, tvTotalPoints;
    private LinearLayout llGameTypeSelector, llTableHeader;
    private EditText etBetAmount;
    private RecyclerView rvBets;
    private Button btnSubmit;
    private View vHeaderDivider;

    /**
     * Holds the same betList instance as the activity, so every change to betList below is
     * followed by a notify call to keep the rows in step.
     */
    private BulkBetAdapter adapter;

    // 10 digit buttons + their points / check labels
    private static final int[] DIGIT_BTN_IDS = {
            R.id.btn_digit_0, R.id.btn_digit_1, R.id.btn_digit_2,
            R.id.btn_digit_3, R.id.btn_digit_4, R.id.btn_digit_5,
            R.id.btn_digit_6, R.id.btn_digit_7, R.id.btn_digit_8,
            R.id.btn_digit_9
    };
    /**
     * Parallel to DIGIT_BTN_IDS: entry i is the label showing the points queued for digit i, so
     * the order must stay 0 to 9.
     */
    private static final int[] DIGIT_PTS_IDS = {
            R.id.tv_digit_0_pts, R.id.tv_digit_1_pts, R.id.tv_digit_2_pts,
            R.id.tv_digit_3_pts, R.id.tv_digit_4_pts, R.id.tv_digit_5_pts,
            R.id.tv_digit_6_pts, R.id.tv_digit_7_pts, R.id.tv_digit_8_pts,
            R.id.tv_digit_9_pts
    };
    /**
     * Check labels per digit, in the same 0 to 9 order; onDeleteBetAt hides them when a digit's
     * rows are all gone.
     */
    private static final int[] DIGIT_CHECK_IDS = {
            R.id.tv_digit_0_check, R.id.tv_digit_1_check, R.id.tv_digit_2_check,
            R.id.tv_digit_3_check, R.id.tv_digit_4_check, R.id.tv_digit_5_check,
            R.id.tv_digit_6_check, R.id.tv_digit_7_check, R.id.tv_digit_8_check,
            R.id.tv_digit_9_check
    };
    /**
     * Filled by setupDigitButtons and indexed directly by base digit in onDigitClicked and
     * onDeleteBetAt, so each array must hold exactly ten views.
     */
    private final android.widget.FrameLayout[] digitBtns = new android.widget.FrameLayout[10];
    private final TextView[] digitPts = new TextView[10];
    private final TextView[] digitChecks = new TextView[10];

    private ApiService apiService;
    /**
     * Session stamped on each new row, either "OPEN" or "CLOSE", set by setupGameTypeSelector and
     * the session dialog; rows already queued keep the session they were added with.
     */
    private String selectedGameType = "OPEN";
    /**
     * Defaults used when intent extras are missing; onCreate replaces null extras with these or
     * with empty strings, so later isEmpty and equals calls never see null.
     */
    private String marketName = "", gameName = "Double Pana Bulk", marketTime = "", marketActualName = "", marketPhase = "open";
    private String authToken = "";
    /**
     * minBet and maxBet bound the points of one tap, while walletBalance caps the sum of all
     * queued rows.
     */
    private int minBet = 10, maxBet = 10000, walletBalance = 0;
    /**
     * Raw stored balance text, shown as is in the top bar and confirm sheet; walletBalance is its
     * truncated integer form.
     */
    private String walletStr = "0";

    // All generated bet items (displayed as individual rows)
    private final List<BetItem> betList = new ArrayList<>();
    // Track which base digits are selected so we can remove them if entry is deleted
    private final List<BetItem> submitEntries = new ArrayList<>(); // one entry per base digit that was added

    // ── Double Pana combos per base digit ─────────────────────────────
    private static final Map<Integer, List<String>> DIGIT_DP_MAP = buildDigitDpMap();

    /**
     * Reads extras and preferences first, because the setup calls after them use marketName,
     * marketPhase and the limits; bindViews must run before any setup call touches a view.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        setContentView(R.layout.activity_double_pana_bulk_game);

        // Each string extra falls back to an empty string when absent.
        marketName       = getIntent().getStringExtra("market_name");
        if (marketName == null) marketName = "";
        marketTime       = getIntent().getStringExtra("market_time");
        if (marketTime == null) marketTime = "";
        marketActualName = getIntent().getStringExtra("market_actual_name");
        if (marketActualName == null) marketActualName = "";

        // With a market time, the shown and sent market name becomes the actual name, or the time
        // itself if no actual name came; for example, time "11:00" with an empty actual name gives
        // marketName "11:00".
        if (!marketTime.isEmpty()) {
            marketName = !marketActualName.isEmpty() ? marketActualName : marketTime;
        }

        gameName = getIntent().getStringExtra("game_name");
        if (gameName == null) gameName = "Double Pana Bulk";
        // Trimmed so an empty market name leaves just the game name, for example "" + " " +
        // "Double Pana Bulk" becomes "Double Pana Bulk".
        String marketTitle = (marketName + " " + gameName).trim();

        marketPhase = getIntent().getStringExtra("market_phase");
        if (marketPhase == null) marketPhase = "open";

        apiService = ApiClient.getClient().create(ApiService.class);
        SharedPreferences prefs = getSharedPreferences("SattaMatkaPrefs", Context.MODE_PRIVATE);
        authToken  = prefs.getString("auth_token", "");
        walletStr  = prefs.getString("wallet_balance", "0");
        // Parsed as a double and then cast, so a stored "1250.75" becomes 1250; unparsable text
        // leaves a zero balance, which makes every digit tap fail the wallet check.
        try { walletBalance = (int) Double.parseDouble(walletStr); } catch (NumberFormatException e) { walletBalance = 0; }

        String minStr = prefs.getString("min_single_bet_amount", "10");
        String maxStr = prefs.getString("max_single_bet_amount", "10000");
        // Integer.parseInt rejects decimals, so a stored "10.0" falls back to the default 10.
        try { minBet = Integer.parseInt(minStr); } catch (NumberFormatException e) { minBet = 10; }
        try { maxBet = Integer.parseInt(maxStr); } catch (NumberFormatException e) { maxBet = 10000; }

        bindViews();
        setupTopBar(marketTitle);
        setupGameTypeSelector();
        setupDigitButtons();
        setupRecyclerView();
        updateBottomBar();
    }

    private void bindViews() {
        tvMarketName         = findViewById(R.id.tv_market_name);
        tvWalletBalance      = findViewById(R.id.tv_wallet_balance);
        llGameTypeSelector   = findViewById(R.id.ll_game_type_selector);
        tvSelectedGameType   = findViewById(R.id.tv_selected_game_type);
        etBetAmount          = findViewById(R.id.et_bet_amount);
        llTableHeader        = findViewById(R.id.ll_table_header);
        rvBets               = findViewById(R.id.rv_bets);
        tvTotalBids          = findViewById(R.id.tv_total_bids);
        tvTotalPoints        = findViewById(R.id.tv_total_points);
        btnSubmit            = findViewById(R.id.btn_submit);
        vHeaderDivider       = findViewById(R.id.v_header_divider);
    }

    private void setupTopBar(String marketTitle) {
        tvMarketName.setText(marketTitle);
        tvMarketName.setSelected(true);
        // Shows the stored text unchanged, so "1250.75" keeps its decimals here while the checks
        // use 1250.
        tvWalletBalance.setText(walletStr.trim());
        ((ImageView) findViewById(R.id.iv_back)).setOnClickListener(v -> finish());
        btnSubmit.setOnClickListener(v -> onSubmitClicked());
    }

    private void setupGameTypeSelector() {
        // In close_only the session is fixed to CLOSE and no click listener is set, so the dimmed
        // selector cannot open the dialog.
        if ("close_only".equals(marketPhase)) {
            selectedGameType = "CLOSE";
            tvSelectedGameType.setText("CLOSE");
            llGameTypeSelector.setEnabled(false);
            llGameTypeSelector.setAlpha(0.6f);
        } else {
            selectedGameType = "OPEN";
            tvSelectedGameType.setText("OPEN");
            llGameTypeSelector.setOnClickListener(v -> showGameTypeDialog());
        }
        // Screens opened with a market time hide the selector entirely, so the session stays at
        // whatever the branch above chose.
        if (!marketTime.isEmpty()) {
            findViewById(R.id.tv_game_type_label).setVisibility(View.GONE);
            llGameTypeSelector.setVisibility(android.view.View.GONE);
        }
    }

    private void setupDigitButtons() {
        for (int i = 0; i < 10; i++) {
            digitBtns[i]   = findViewById(DIGIT_BTN_IDS[i]);
            digitPts[i]    = findViewById(DIGIT_PTS_IDS[i]);
            digitChecks[i] = findViewById(DIGIT_CHECK_IDS[i]);
            // Copied into a final local so each lambda captures its own digit rather than the loop
            // variable.
            final int digit = i;
            digitBtns[i].setOnClickListener(v -> onDigitClicked(digit));
        }
    }

    private void setupRecyclerView() {
        adapter = new BulkBetAdapter(betList);
        // Row deletes come back through onDeleteBetAt with the row's adapter position at the time
        // of the click.
        adapter.setOnDeleteListener(this::onDeleteBetAt);
        rvBets.setLayoutManager(new LinearLayoutManager(this));
        rvBets.setAdapter(adapter);
        rvBets.setNestedScrollingEnabled(false);
    }

    // ── Game type dialog ──────────────────────────────────────────────

    void showGameTypeDialog() {
        // Builds the session picker afresh each time it opens; the Open option is live only
        // outside close_only, while Close is always selectable.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = LayoutInflater.from(this).inflate(R.layout.dialog_session_picker, null);
        dialog.setContentView(dialogView);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Width is 88% of the screen after the int cast, for example 1080 px wide gives 950
            // px.
            dialog.getWindow().setLayout((int) (getResources().getDisplayMetrics().widthPixels * 0.88),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // The selector only opens this dialog outside close_only, so this is true from there; the
        // other branch styles Open as closed and unclickable.
        boolean openAllowed = !"close_only".equals(marketPhase);
        LinearLayout llOpen = dialogView.findViewById(R.id.ll_option_open);
        TextView tvOpenTitle = dialogView.findViewById(R.id.tv_open_title);
        TextView tvOpenSubtitle = dialogView.findViewById(R.id.tv_open_subtitle);
        TextView tvOpenCheck = dialogView.findViewById(R.id.tv_open_check);
        tvOpenTitle.setText(marketName + " Open");
        if (openAllowed) {
            tvOpenSubtitle.setText("Bid running for Open");
            tvOpenSubtitle.setTextColor(0xFF2E7D32);
            tvOpenCheck.setBackgroundResource(R.drawable.checkbox_green_bg);
            tvOpenCheck.setTextColor(Color.WHITE);
            llOpen.setBackgroundResource(R.drawable.session_option_bg_green);
            // Choosing an option changes the session only for rows added afterwards; queued rows
            // keep theirs.
            llOpen.setOnClickListener(v -> selectOpenOption(dialog, v));
        } else {
            tvOpenSubtitle.setText("Bid closed for Open");
            tvOpenSubtitle.setTextColor(0xFFB71C1C);
            llOpen.setAlpha(0.5f);
            llOpen.setClickable(false);
        }

        LinearLayout llClose = dialogView.findViewById(R.id.ll_option_close);
        TextView tvCloseTitle = dialogView.findViewById(R.id.tv_close_title);
        TextView tvCloseSubtitle = dialogView.findViewById(R.id.tv_close_subtitle);
        TextView tvCloseCheck = dialogView.findViewById(R.id.tv_close_check);
        tvCloseTitle.setText(marketName + " Close");
        tvCloseSubtitle.setText("Bid running for Close");
        tvCloseSubtitle.setTextColor(0xFF2E7D32);
        tvCloseCheck.setBackgroundResource(R.drawable.checkbox_green_bg);
        tvCloseCheck.setTextColor(Color.WHITE);
        llClose.setBackgroundResource(R.drawable.session_option_bg_green);
        llClose.setOnClickListener(v -> selectCloseOption(dialog, v));

        ((TextView) dialogView.findViewById(R.id.btn_dialog_close)).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    /**
     * The view argument is unused; only the session field and its label change before the dialog
     * closes.
     */
    void selectOpenOption(Dialog dialog, View v) {
        selectedGameType = "OPEN";
        tvSelectedGameType.setText("OPEN");
        dialog.dismiss();
    }

    void selectCloseOption(Dialog dialog, View v) {
        selectedGameType = "CLOSE";
        tvSelectedGameType.setText("CLOSE");
        dialog.dismiss();
    }

    // ── Digit button handler ──────────────────────────────────────────

    void onDigitClicked(int baseDigit) {
        // Validates the typed points, checks the wallet against all queued rows plus this digit's
        // rows, then either tops up an existing entry for this digit and session or appends new
        // rows. The keyboard is hidden first so that the toasts and the list can be seen.
        KeyboardUtils.hide(this);

        String ptsStr = etBetAmount.getText().toString().trim();
        if (ptsStr.isEmpty()) {
            Toast.makeText(this, "Please enter points first", Toast.LENGTH_SHORT).show();
            return;
        }
        int pts;
        try { pts = Integer.parseInt(ptsStr); } catch (NumberFormatException e) {
            Toast.makeText(this, "Invalid points", Toast.LENGTH_SHORT).show();
            return;
        }
        // The bounds apply to the per-row points typed, not to the digit's total; with minBet 10,
        // typing 5 is refused even though nine rows would total 45.
        if (pts < minBet) {
            Toast.makeText(this, "Minimum bet is ₹" + minBet, Toast.LENGTH_SHORT).show(); return;
        }
        if (pts > maxBet) {
            Toast.makeText(this, "Maximum bet is ₹" + maxBet, Toast.LENGTH_SHORT).show(); return;
        }

        // Every key from 0 to 9 has a list, so this guard only fires for a digit outside the
        // table.
        List<String> dpDigits = DIGIT_DP_MAP.get(baseDigit);
        if (dpDigits == null || dpDigits.isEmpty()) {
            Toast.makeText(this, "No Double Pana numbers for digit " + baseDigit, Toast.LENGTH_SHORT).show();
            return;
        }

        // Wallet check — total so far + this digit's total
        String gameType = selectedGameType;
        // For example, 20 points on digit 3 cost 20 × 9 = 180; with 300 already queued and a
        // wallet of 450, the sum of 480 is refused.
        int entryTotal = pts * dpDigits.size();
        int currentTotal = getTotalPoints();
        if (currentTotal + entryTotal > walletBalance) {
            Toast.makeText(this, "Insufficient wallet balance", Toast.LENGTH_SHORT).show();
            return;
        }

        // Check if this baseDigit+gameType already exists in submitEntries — update or add
        boolean found = false;
        // An existing entry for the same digit and session is topped up: the points are added to
        // its value and every matching row is rewritten with the new sum, so the row count stays
        // the same. For example, 20 and then 30 on digit 3 give nine rows of 50, totalling 450,
        // which equals the 180 + 270 checked above.
        for (int i = 0; i < submitEntries.size(); i++) {
            BetItem entry = submitEntries.get(i);
            if (entry.getDigit().equals(String.valueOf(baseDigit)) && entry.getGameType().equals(gameType)) {
                // Update points
                int newPts = entry.getPoints() + pts;
                submitEntries.set(i, new BetItem(String.valueOf(baseDigit), newPts, gameType));
                // Update corresponding bet rows
                for (int j = 0; j < betList.size(); j++) {
                    BetItem b = betList.get(j);
                    // Matching by session plus list membership finds exactly this digit's rows,
                    // because no three-digit number appears under two digits in the table.
                    if (b.getGameType().equals(gameType) && dpDigits.contains(b.getDigit())) {
                        betList.set(j, new BetItem(b.getDigit(), newPts, gameType));
                    }
                }
                // A full refresh, since the rewritten rows can sit anywhere in the list.
                adapter.notifyDataSetChanged();
                // The label was made visible on the first add, so only its text changes here.
                digitPts[baseDigit].setText(String.valueOf(newPts));
                found = true;
                break;
            }
        }

        // New rows go to the end of betList, so only that range is announced to the adapter.
        if (!found) {
            // Add 9 (or however many) bet rows
            int insertStart = betList.size();
            for (String dp : dpDigits) {
                betList.add(new BetItem(dp, pts, gameType));
            }
            adapter.notifyItemRangeInserted(insertStart, dpDigits.size());
            // The summary entry keeps the base digit as a string, which onDeleteBetAt parses back
            // to index the table and the button arrays.
            submitEntries.add(new BetItem(String.valueOf(baseDigit), pts, gameType));
            // Update digit button UI
            digitBtns[baseDigit].setBackgroundResource(R.drawable.digit_btn_red);
            digitPts[baseDigit].setText(String.valueOf(pts));
            digitPts[baseDigit].setVisibility(View.VISIBLE);
        }

        // The header shows once any row exists, and updateBottomBar refreshes the count, the total
        // and the submit button.
        llTableHeader.setVisibility(View.VISIBLE);
        updateBottomBar();
    }

    // ── Delete handler ────────────────────────────────────────────────

    void onDeleteBetAt(int position) {
        // Ignores stale positions, such as a tap that arrives after the list has shrunk.
        if (position < 0 || position >= betList.size()) return;
        BetItem removed = betList.get(position);

        // Remember which number and game type this row held
        String removedDigit = removed.getDigit();
        String removedGameType = removed.getGameType();

        // Remove this bet row
        betList.remove(position);
        adapter.notifyItemRemoved(position);
        // Rows after the removed one move up a place, and rebinding them keeps their shown
        // positions in step.
        adapter.notifyItemRangeChanged(position, betList.size());

        // Find which submitEntry covers this removed digit and remove it if all its Dp digits are gone
        for (int i = 0; i < submitEntries.size(); i++) {
            BetItem entry = submitEntries.get(i);
            // Only an entry with the removed row's session can own it, since the same digit may be
            // queued under both OPEN and CLOSE.
            if (!entry.getGameType().equals(removedGameType)) continue;
            // Find which base digit this entry covers
            int base = Integer.parseInt(entry.getDigit());
            List<String> dpList = DIGIT_DP_MAP.get(base);
            // Each row belongs to at most one base digit, so the loop stops at the first entry
            // whose list holds it.
            if (dpList != null && dpList.contains(removedDigit)) {
                // Check if any OTHER bets from this base+gameType still remain
                boolean anyRemaining = false;
                for (BetItem b : betList) {
                    if (b.getGameType().equals(removedGameType) && dpList.contains(b.getDigit())) {
                        anyRemaining = true; break;
                    }
                }
                // The entry and its button highlight stay until the last of its rows is deleted;
                // deleting one row leaves the entry with its old points.
                if (!anyRemaining) {
                    // Removing while iterating works here only because the loop breaks right
                    // after.
                    submitEntries.remove(i);
                    // Restore digit button
                    digitBtns[base].setBackgroundResource(R.drawable.digit_btn_faded);
                    digitPts[base].setVisibility(View.GONE);
                    digitChecks[base].setVisibility(View.GONE);
                }
                break;
            }
        }

        // The header stays visible for a moment even when the list has just emptied; the delayed
        // check hides it.
        updateBottomBar();
        llTableHeader.setVisibility(View.VISIBLE);
        if (vHeaderDivider != null) vHeaderDivider.setVisibility(View.VISIBLE);
        if (betList.isEmpty()) {
            // After 1000 ms the header is hidden only if the list is still empty, so a digit added
            // within that second keeps it.
            llTableHeader.postDelayed(() -> hideTableIfEmpty(), 1000);
        }
    }

    void hideTableIfEmpty() {
        // Hide the table header if the list is still empty
        if (betList.isEmpty()) {
            llTableHeader.setVisibility(View.GONE);
            if (vHeaderDivider != null) vHeaderDivider.setVisibility(View.GONE);
        }
    }

    // ── Submit / confirm ──────────────────────────────────────────────

    void onSubmitClicked() {
        // Submitting needs at least one entry and a stored token; either failure stays on this
        // screen with a toast.
        if (submitEntries.isEmpty()) {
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
     * Sums points over every visible row, not over submitEntries; a digit with nine rows of 20
     * counts 180.
     */
    private int getTotalPoints() {
        int total = 0;
        for (BetItem b : betList) total += b.getPoints();
        return total;
    }

    private void showConfirmSheet() {
        // The total is taken once, when the sheet is built, from the same betList that the request
        // will send.
        int totalPts = getTotalPoints();
        View sheetView = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_confirm_bet, null);
        // Not cancelable, so only its close, cancel or confirm buttons dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(sheetView).setCancelable(false).create();
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.setOnShowListener(dialogInterface -> configureConfirmSheet(dialog, dialogInterface));

        // Today's date with the day, month name, year and weekday, formatted in the device locale.
        String todayDate = new SimpleDateFormat("dd MMM yyyy, EEEE", Locale.getDefault()).format(new Date());
        TextView tvMarket = sheetView.findViewById(R.id.tv_confirm_market);
        if (tvMarket != null) tvMarket.setText(marketName);
        TextView tvGame = sheetView.findViewById(R.id.tv_confirm_game);
        if (tvGame != null) tvGame.setText(gameName);
        TextView tvDate = sheetView.findViewById(R.id.tv_confirm_date);
        if (tvDate != null) tvDate.setText(todayDate);
        TextView tvType = sheetView.findViewById(R.id.tv_confirm_game_type);
        if (tvType != null) {
            tvType.setVisibility(View.VISIBLE);
            tvType.setText(selectedGameType);
            // Any session other than OPEN gets the close badge.
            tvType.setBackgroundResource("OPEN".equals(selectedGameType)
                    ? R.drawable.badge_open_bg : R.drawable.badge_close_bg);
        }
        TextView btnClose = sheetView.findViewById(R.id.btn_confirm_close);
        if (btnClose != null)
            btnClose.setOnClickListener(v -> dialog.dismiss());

        // The sheet's list, counts and balances all come from betList; the after-balance is
        // clamped at zero for display only.
        RecyclerView rvBets = sheetView.findViewById(R.id.rv_confirm_bets);
        BetListAdapter betAdapter = new BetListAdapter(betList, false);
        rvBets.setLayoutManager(new LinearLayoutManager(this));
        rvBets.setAdapter(betAdapter);

        ((TextView) sheetView.findViewById(R.id.tv_total_bids)).setText(String.valueOf(betList.size()));
        ((TextView) sheetView.findViewById(R.id.tv_total_amount)).setText(String.valueOf(totalPts));
        ((TextView) sheetView.findViewById(R.id.tv_wallet_before)).setText("₹" + walletStr);
        ((TextView) sheetView.findViewById(R.id.tv_wallet_after)).setText("₹" + Math.max(0, walletBalance - totalPts));

        // Cancel only closes the sheet, and the queued rows stay.
        sheetView.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        sheetView.findViewById(R.id.btn_confirm_submit).setOnClickListener(v -> onConfirmSubmitClicked(dialog, v));

        if (dialog.getWindow() != null) {
            // The height is the screen minus 56 dp; for example, density 2.0 and a 2000 px screen
            // give 2000 - 112 = 1888 px.
            int navBarHeightPx = (int) (56 * getResources().getDisplayMetrics().density);
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, screenHeight - navBarHeightPx);
        }
        dialog.show();
    }

    /**
     * Closes the sheet before the request starts, and the loader from submitAllBets then takes
     * over.
     */
    void onConfirmSubmitClicked(AlertDialog dialog, View v) {
        dialog.dismiss();
        submitAllBets();
    }

    /**
     * Acts only when the dialog contains a view with the material bottom-sheet id: it then makes
     * that view transparent, full height and expanded, with no collapsed state. Otherwise nothing
     * changes.
     */
    void configureConfirmSheet(AlertDialog dialog, DialogInterface dialogInterface) {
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

    /**
     * Turns betList into three parallel comma lists and sends them in one request; the submit
     * button stays disabled until a failed response or a network error enables it again.
     */
    private void submitAllBets() {
        // The API takes comma-separated digits, points and game types in a single call
        if (betList.isEmpty()) return;

        // Build comma-separated strings from betList
        StringBuilder digitsB = new StringBuilder();
        StringBuilder pointsB = new StringBuilder();
        StringBuilder gtB     = new StringBuilder();
        // Position i in each list describes the same row; two rows of 100/20/OPEN and 119/20/OPEN
        // give "100,119", "20,20" and "open,open".
        for (int i = 0; i < betList.size(); i++) {
            if (i > 0) { digitsB.append(","); pointsB.append(","); gtB.append(","); }
            BetItem b = betList.get(i);
            digitsB.append(b.getDigit());
            pointsB.append(b.getPoints());
            // Session names are lowercased with the device locale before sending.
            gtB.append(b.getGameType().toLowerCase(Locale.getDefault()));
        }

        BetRequest request;
        // The constructor that takes a market time is used only when the screen was opened with
        // one.
        if (!marketTime.isEmpty()) {
            request = new BetRequest(digitsB.toString(), pointsB.toString(), marketName, gtB.toString(), authToken, marketTime);
        } else {
            request = new BetRequest(digitsB.toString(), pointsB.toString(), marketName, gtB.toString(), authToken);
        }

        // Disabled before the call so that a second tap cannot send the same rows again while the
        // call runs.
        btnSubmit.setEnabled(false);
        LoadingUtils.showLoading(this);

        apiService.placeBet(authToken, request).enqueue(new Callback<BetResponse>() {
            @Override
            public void onResponse(@NonNull Call<BetResponse> call,
                                   @NonNull Response<BetResponse> response) {
                // Views are left untouched if the activity is closing when the reply arrives.
                if (isFinishing() || isDestroyed()) return;
                LoadingUtils.hideLoading(DoublePanaBulkGameActivity.this);
                // Success needs an HTTP success, a body and the body's own success flag; any other
                // case is handled as a failure.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    // The new balance comes from the server and is truncated to an int.
                    walletBalance = (int) response.body().getWallet();
                    showSuccessSheet();
                } else {
                    // Enabled again only if rows remain, the same rule updateBottomBar uses.
                    btnSubmit.setEnabled(!betList.isEmpty());
                    // Shows the server's message when there is one, and a generic text otherwise.
                    String msg = response.body() != null && response.body().getMessage() != null
                            ? response.body().getMessage() : "Failed to place bets. Please try again.";
                    Toast.makeText(DoublePanaBulkGameActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(@NonNull Call<BetResponse> call, @NonNull Throwable t) {
                // A network failure hides the loader, re-enables submit and says so. The queued
                // rows stay, so the user can retry.
                if (isFinishing() || isDestroyed()) return;
                LoadingUtils.hideLoading(DoublePanaBulkGameActivity.this);
                btnSubmit.setEnabled(!betList.isEmpty());
                Toast.makeText(DoublePanaBulkGameActivity.this, "Failed to place bets. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showSuccessSheet() {
        if (isFinishing() || isDestroyed()) return;
        // The new balance goes to the top bar and is stored back under the same preference key
        // that onCreate reads.
        walletStr = String.valueOf(walletBalance);
        tvWalletBalance.setText(walletStr);
        getSharedPreferences("SattaMatkaPrefs", Context.MODE_PRIVATE)
                .edit().putString("wallet_balance", walletStr).apply();

        View sheetView = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_bet_success, null);
        // Not cancelable; only OK leaves it, and OK finishes the activity, so the queued rows are
        // never cleared in place.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(sheetView).setCancelable(false).create();
        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvBal = sheetView.findViewById(R.id.tv_new_balance);
        if (tvBal != null) tvBal.setText("₹" + walletStr);

        TextView btnSOk = sheetView.findViewById(R.id.btn_success_ok);
        if (btnSOk != null) btnSOk.setOnClickListener(v -> onSuccessOkClicked(dialog, v));
        dialog.show();
    }

    void onSuccessOkClicked(AlertDialog dialog, View v) {
        dialog.dismiss();
        finish();
    }

    /**
     * Called after each change to betList; the submit button is enabled exactly when rows exist,
     * and the divider follows the same rule.
     */
    private void updateBottomBar() {
        tvTotalBids.setText(String.valueOf(betList.size()));
        tvTotalPoints.setText(String.valueOf(getTotalPoints()));
        btnSubmit.setEnabled(!betList.isEmpty());
        if (vHeaderDivider != null)
            vHeaderDivider.setVisibility(betList.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * Callback from the adapter to the activity, carrying the adapter position of the tapped row.
     */
    public interface OnDeleteListener { void onDelete(int position); }

    // ── Adapter ───────────────────────────────────────────────────────

    public static class BulkBetAdapter extends RecyclerView.Adapter<BulkBetAdapter.VH> {

        /**
         * The same list object that the activity changes; the adapter only reads it.
         */
        private final List<BetItem> items;
        private OnDeleteListener deleteListener;

        public BulkBetAdapter(List<BetItem> items) { this.items = items; }

        public void setOnDeleteListener(OnDeleteListener l) { deleteListener = l; }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bet_entry, parent, false);
            return new VH(v);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int position) {
            BetItem item = items.get(position);
            holder.tvDigit.setText(item.getDigit());
            holder.tvPoints.setText(String.valueOf(item.getPoints()));
            holder.tvGameType.setText(item.getGameType());
            if (holder.btnDelete != null) {
                holder.btnDelete.setVisibility(View.VISIBLE);
                // A fresh listener is set on each bind; it reads the position at click time rather
                // than the bound position, because deletions shift rows without rebinding every
                // one.
                holder.btnDelete.setOnClickListener(v -> onDeleteButtonClicked(holder, v));
            }
        }

        void onDeleteButtonClicked(VH holder, View v) {
            // NO_POSITION means the row is being updated; the tap is then ignored, as it is when
            // no listener is set.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION && deleteListener != null) {
                deleteListener.onDelete(adapterPosition);
            }
        }

        @Override
        public int getItemCount() { return items.size(); }

        /**
         * Caches the row's views; btnDelete may be absent from the layout, which onBindViewHolder
         * checks for.
         */
        public static class VH extends RecyclerView.ViewHolder {
            TextView tvDigit, tvPoints, tvGameType;
            ImageButton btnDelete;

            public VH(@NonNull View itemView) {
                super(itemView);
                tvDigit    = itemView.findViewById(R.id.tv_digit);
                tvPoints   = itemView.findViewById(R.id.tv_points);
                tvGameType = itemView.findViewById(R.id.tv_game_type);
                btnDelete  = itemView.findViewById(R.id.btn_delete);
            }
        }
    }

    // ── Static data ───────────────────────────────────────────────────

    private static Map<Integer, List<String>> buildDigitDpMap() {
        // Nine three-digit strings per base digit. In each string the digit sum ends in the key,
        // for example 5+5+0 = 10 under 0 and 3+3+5 = 11 under 1, so no string sits under two keys.
        // onDigitClicked and onDeleteBetAt rely on that to tie a row to one base digit.
        Map<Integer, List<String>> m = new HashMap<>();
        m.put(0, Arrays.asList("550","668","244","299","226","488","677","118","334"));
        m.put(1, Arrays.asList("100","119","155","227","335","344","399","588","669"));
        m.put(2, Arrays.asList("200","110","228","255","336","499","660","688","778"));
        m.put(3, Arrays.asList("300","166","229","337","355","445","599","779","788"));
        m.put(4, Arrays.asList("400","112","220","266","338","446","455","699","770"));
        m.put(5, Arrays.asList("500","113","122","177","339","366","447","799","889"));
        m.put(6, Arrays.asList("600","114","277","330","448","466","556","880","899"));
        m.put(7, Arrays.asList("700","115","133","188","223","377","449","557","566"));
        m.put(8, Arrays.asList("800","116","224","233","288","440","477","558","990"));
        m.put(9, Arrays.asList("900","117","144","199","225","388","559","577","667"));
        // The map is wrapped as unmodifiable and the Arrays.asList lists are fixed-size, so
        // callers can read the table but cannot resize it.
        return Collections.unmodifiableMap(m);
    }
}
