/*
 * Runs a bulk Single Pana betting screen. Market details come from the launching intent, and bet
 * limits and the wallet balance come from shared preferences. The user enters points and taps
 * digits 0–9. Each tap expands into the numbers of one DIGIT_SP_MAP bucket, which are appended as
 * rows to betList, while submitEntries keeps one entry per tapped digit and game type. Rows can be
 * deleted one at a time through BulkBetAdapter, which calls back into onDeleteBetAt. Submitting
 * shows a confirmation sheet and then sends every row in one comma-joined Retrofit request; on
 * success the returned wallet is saved and a success sheet closes the screen.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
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
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Single Pana bulk betting: tapping a digit adds every Single Pana number
 * whose digit sum ends in that digit, all with the entered points.
 *
 * <p>{@code betList} holds the expanded rows shown in the RecyclerView and sent
 * to the API; {@code submitEntries} holds one entry per tapped digit and game type.</p>
 */
public class SinglePanaBulkGameActivity extends BaseActivity {

    // ── Hardcoded Single Pana dictionary, keyed by modulo-10 sum ──
    private static final Map<Integer, List<String>> DIGIT_SP_MAP = buildDigitSpMap();
    /**
     * Holds "OPEN" or "CLOSE". It is read only when a digit is tapped, so changing it later
     * affects only later taps. The confirm sheet badge shows its current value, even if earlier
     * rows were added under the other type.
     */
    private String selectedGameType = "OPEN";

    /**
     * Builds every set of three distinct digits from 0–9 as a string, with nonzero digits
     * ascending and any zero placed last, e.g. "123" or "190". That gives 84 + 36 = 120 strings.
     * Shifting every digit of a set by one (mod 10) changes its sum by 3 mod 10, and 3 is coprime
     * to 10. So each shift orbit has ten sets covering every last digit once, and each of the ten
     * buckets ends up with exactly 12 strings.
     */
    private static Map<Integer, List<String>> buildDigitSpMap() {
        // Strictly increasing a < b < c over 1–9 yields each zero-free set once (84 strings).
        List<String> all = new ArrayList<>();
        for (int a = 1; a <= 9; a++)
            for (int b = a + 1; b <= 9; b++)
                for (int c = b + 1; c <= 9; c++)
                    all.add(String.format(Locale.US, "%d%d%d", a, b, c));
        // Sets containing zero are written as "ab0" with a < b, so "190" appears but never "019"
        // or "109" (36 strings).
        for (int a = 1; a <= 9; a++)
            for (int b = a + 1; b <= 9; b++)
                all.add(String.format(Locale.US, "%d%d0", a, b));
        Map<Integer, List<String>> buckets = new HashMap<>();
        for (int d = 0; d <= 9; d++) buckets.put(d, new ArrayList<>());
        for (String p : all) {
            // Example: "479" sums to 20 and goes to bucket 0. "190" sums to 10 and also goes to
            // bucket 0.
            int sum = (p.charAt(0) - '0') + (p.charAt(1) - '0') + (p.charAt(2) - '0');
            buckets.get(sum % 10).add(p);
        }
        // Sorting uses string order, so "120" comes before "123". Rows are added to the list in
        // this order.
        for (List<String> bucket : buckets.values()) Collections.sort(bucket);
        // Shared by every instance of the activity and read-only, so callers cannot alter the
        // buckets.
        return Collections.unmodifiableMap(buckets);
    }

    // ── Bet entry as shown in the bet-list RecyclerView (one per row) ──
    private final List<BetItem> betList = new ArrayList<>();
    /** One entry per tapped (digit, gameType), carrying the points placed on that digit. */
    private final List<BetItem> submitEntries = new ArrayList<>();

    /**
     * The next four fields are filled from intent extras in onCreate. Null extras become "" or
     * "open" so later isEmpty and equals calls cannot fail.
     */
    private String marketName       = "";
    private String gameName         = "Single Pana Bulk";
    private String marketTime       = "";
    private String marketActualName = "";
    private String marketPhase      = "open";

    /**
     * Created in onCreate and used only by submitAllBets.
     */
    private ApiService apiService;
    private String     authToken = "";
    /**
     * These defaults are replaced in onCreate from preferences. They also serve as fallbacks when
     * the stored text does not parse.
     */
    private int        minBet = 10, maxBet = 10000, walletBalance = 0;
    /**
     * Keeps the wallet exactly as stored, decimals included, for display. walletBalance is its
     * truncated integer, used for balance checks.
     */
    private String     walletStr = "0";

    // ── Views ──
    private TextView                tvMarketName, tvWalletBalance, tvSelectedGameType;
    private TextView                tvTotalBids, tvTotalPoints;
    private LinearLayout            llGameTypeSelector, llTableHeader;
    private android.view.View       vHeaderDivider;
    private EditText                etBetAmount;
    private RecyclerView            rvBets;
    private BulkBetAdapter          adapter;
    private Button                  btnSubmit;

    // ── Grid widgets resolved at runtime by view ID ──
    private final int[] DIGIT_BTN_IDS = {
        R.id.btn_digit_0, R.id.btn_digit_1, R.id.btn_digit_2, R.id.btn_digit_3, R.id.btn_digit_4,
        R.id.btn_digit_5, R.id.btn_digit_6, R.id.btn_digit_7, R.id.btn_digit_8, R.id.btn_digit_9
    };
    /**
     * All three ID arrays are indexed by digit, so index 4 finds the button, points label and
     * check mark for digit 4.
     */
    private final int[] DIGIT_PTS_IDS = {
        R.id.tv_digit_0_pts, R.id.tv_digit_1_pts, R.id.tv_digit_2_pts, R.id.tv_digit_3_pts, R.id.tv_digit_4_pts,
        R.id.tv_digit_5_pts, R.id.tv_digit_6_pts, R.id.tv_digit_7_pts, R.id.tv_digit_8_pts, R.id.tv_digit_9_pts
    };
    private final int[] DIGIT_CHECK_IDS = {
        R.id.tv_digit_0_check, R.id.tv_digit_1_check, R.id.tv_digit_2_check, R.id.tv_digit_3_check, R.id.tv_digit_4_check,
        R.id.tv_digit_5_check, R.id.tv_digit_6_check, R.id.tv_digit_7_check, R.id.tv_digit_8_check, R.id.tv_digit_9_check
    };
    /**
     * Filled in setupDigitButtons. The tapped digit is used directly as the index into these
     * arrays.
     */
    private final FrameLayout[] digitBtns   = new FrameLayout[10];
    private final TextView[]    digitPts    = new TextView[10];
    private final TextView[]    digitChecks = new TextView[10];

    // ════════════════════════════════════════════════════════════
    //  Lifecycle
    // ════════════════════════════════════════════════════════════

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The action bar is hidden before the layout is set, because the screen draws its own top
        // bar.
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        setContentView(R.layout.activity_single_pana_bulk_game);

        // Each extra is null-checked so string methods used later never see null.
        marketName = getIntent().getStringExtra("market_name");
        if (marketName == null) marketName = "";

        marketTime = getIntent().getStringExtra("market_time");
        if (marketTime == null) marketTime = "";

        marketActualName = getIntent().getStringExtra("market_actual_name");
        if (marketActualName == null) marketActualName = "";

        // With a market time, show the actual market name, falling back to the time.
        if (!marketTime.isEmpty()) {
            // Only when a market time is given is the display name replaced: the actual name if
            // present, otherwise the time text itself.
            marketName = marketActualName.isEmpty() ? marketTime : marketActualName;
        }

        marketPhase = getIntent().getStringExtra("market_phase");
        if (marketPhase == null) marketPhase = "open";

        apiService = ApiClient.getClient().create(ApiService.class);
        SharedPreferences prefs = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
        authToken  = prefs.getString("auth_token", "");
        walletStr  = prefs.getString("wallet_balance", "0");
        // The stored balance may contain decimals. "250.75" becomes 250, and text that does not
        // parse becomes 0.
        try { walletBalance = (int) Double.parseDouble(walletStr); } catch (NumberFormatException e) { walletBalance = 0; }

        String minStr = prefs.getString("min_single_bet_amount", "10");
        String maxStr = prefs.getString("max_single_bet_amount", "10000");
        // A non-numeric stored limit falls back to the same default the field started with.
        try { minBet = Integer.parseInt(minStr); } catch (NumberFormatException e) { minBet = 10; }
        try { maxBet = Integer.parseInt(maxStr); } catch (NumberFormatException e) { maxBet = 10000; }

        // The view fields must be bound before the setup calls, because each of them writes to
        // those views.
        bindViews();
        setupTopBar();
        setupGameTypeSelector();
        setupDigitButtons();
        setupRecyclerView();
        updateBottomBar();
    }

    private void bindViews() {
        tvMarketName        = findViewById(R.id.tv_market_name);
        tvWalletBalance     = findViewById(R.id.tv_wallet_balance);
        llGameTypeSelector  = findViewById(R.id.ll_game_type_selector);
        tvSelectedGameType  = findViewById(R.id.tv_selected_game_type);
        etBetAmount         = findViewById(R.id.et_bet_amount);
        llTableHeader       = findViewById(R.id.ll_table_header);
        vHeaderDivider      = findViewById(R.id.v_header_divider);
        rvBets              = findViewById(R.id.rv_bets);
        tvTotalBids         = findViewById(R.id.tv_total_bids);
        tvTotalPoints       = findViewById(R.id.tv_total_points);
        btnSubmit           = findViewById(R.id.btn_submit);
    }

    private void setupTopBar() {
        gameName = getIntent().getStringExtra("game_name");
        if (gameName == null) gameName = "Single Pana Bulk";

        // trim removes the leading space when marketName is empty.
        tvMarketName.setText((marketName + " " + gameName).trim());
        tvMarketName.setSelected(true);
        tvWalletBalance.setText(walletStr.trim());

        ImageView ivBack = findViewById(R.id.iv_back);
        ivBack.setOnClickListener(v -> finish());
        btnSubmit.setOnClickListener(v -> onSubmitClicked());
        // Stays disabled until updateBottomBar sees at least one row.
        btnSubmit.setEnabled(false);
    }

    /** Market phase determines which game types are selectable. */
    private void setupGameTypeSelector() {
        // In a close-only phase the type is fixed to CLOSE. The selector is dimmed and gets no
        // click listener, so the dialog cannot open.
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
        // Markets with a time have no game-type selector
        if (!marketTime.isEmpty()) {
            // With a market time, both the label and the selector are hidden. The type then stays
            // OPEN unless the phase is close_only.
            android.view.View lblGameType = findViewById(R.id.tv_game_type_label);
            lblGameType.setVisibility(android.view.View.GONE);
            llGameTypeSelector.setVisibility(android.view.View.GONE);
        }
    }

    private void setupDigitButtons() {
        // Resolves the ten widgets for each digit and wires each tap. Copying i into a final local
        // gives each lambda its own digit.
        for (int i = 0; i < 10; i++) {
            digitBtns[i]   = findViewById(DIGIT_BTN_IDS[i]);
            digitPts[i]    = findViewById(DIGIT_PTS_IDS[i]);
            digitChecks[i] = findViewById(DIGIT_CHECK_IDS[i]);
            final int digit = i;
            digitBtns[i].setOnClickListener(v -> onDigitClicked(digit));
        }
    }

    private void setupRecyclerView() {
        // The adapter keeps a reference to betList itself, so rows this activity adds or removes
        // appear once the matching notify call runs.
        adapter = new BulkBetAdapter(betList);
        adapter.setOnDeleteListener(this::onDeleteBetAt);
        rvBets.setLayoutManager(new LinearLayoutManager(this));
        rvBets.setAdapter(adapter);
        // Turning off nested scrolling lets the list scroll together with its parent instead of on
        // its own.
        rvBets.setNestedScrollingEnabled(false);
    }

    // ════════════════════════════════════════════════════════════
    //  Pick bet points → bulk-add to bet list
    // ════════════════════════════════════════════════════════════

    void onDigitClicked(int digit) {
        // Validates the points, checks the wallet, then either raises an existing (digit, game
        // type) entry or adds a new bucket. Example with min 10 and max 10000: "5" is rejected,
        // "abc" shows "Invalid points", and "20" passes.
        KeyboardUtils.hide(this);
        String pointsStr = etBetAmount.getText().toString().trim();
        if (pointsStr.isEmpty()) {
            Toast.makeText(this, "Please enter points first", Toast.LENGTH_SHORT).show();
            return;
        }
        int points;
        try { points = Integer.parseInt(pointsStr); } catch (NumberFormatException e) {
            Toast.makeText(this, "Invalid points", Toast.LENGTH_SHORT).show(); return;
        }
        if (points < minBet) { Toast.makeText(this, "Minimum bet is ₹" + minBet, Toast.LENGTH_SHORT).show(); return; }
        if (points > maxBet) { Toast.makeText(this, "Maximum bet is ₹" + maxBet, Toast.LENGTH_SHORT).show(); return; }

        // Every bucket holds 12 numbers, so one tap adds 12 rows and costs 12 × points.
        List<String> bucket = DIGIT_SP_MAP.get(digit);
        if (bucket == null || bucket.isEmpty()) {
            Toast.makeText(this, "No Single Pana numbers for digit " + digit, Toast.LENGTH_SHORT).show();
            return;
        }

        String gameType = selectedGameType;

        // ── EXISTING-BET CHECK: look in submitEntries for (digit, gameType) ──
        BetItem existingEntry = null;
        // The key is the tapped digit plus game type, so tapping 3 under OPEN and then under CLOSE
        // creates two separate entries and two sets of rows.
        for (BetItem e : submitEntries) {
            if (e.getDigit().equals(String.valueOf(digit)) && e.getGameType().equals(gameType)) {
                existingEntry = e;
                break;
            }
        }

        if (existingEntry != null) {
            // Example: the entry holds 10 and the user taps again with 20, so newPoints is 30 and
            // the added cost is 12 × 20 = 240. The wallet must cover the current total plus 240.
            int   oldPoints = existingEntry.getPoints();
            int   newPoints = oldPoints + points;
            int   addedCost = bucket.size() * points;
            int   total     = getTotalPoints();
            if (total + addedCost > walletBalance) {
                Toast.makeText(this, "Insufficient wallet balance", Toast.LENGTH_SHORT).show();
                return;
            }
            // Update the submit entry
            existingEntry.setPoints(newPoints);
            // Update expanded betList rows for this bucket
            int firstPos = -1;
            // rowsRaised counts the rows raised. Rows of this bucket are next to each other when
            // added, so a single range notify covers them.
            int rowsRaised = 0;
            for (int pos = 0; pos < betList.size(); pos++) {
                BetItem e = betList.get(pos);
                // Rows are matched by game type, old points and membership in this bucket. Buckets
                // never share numbers, so rows of other digits are not touched. Rows the user
                // deleted are not re-created.
                if (e.getGameType().equals(gameType)
                        && e.getPoints() == oldPoints
                        && bucket.contains(e.getDigit())) {
                    e.setPoints(newPoints);
                    if (firstPos < 0) firstPos = pos;
                    rowsRaised++;
                }
            }
            if (firstPos >= 0) adapter.notifyItemRangeChanged(firstPos, rowsRaised);
            // The label shows the running total per number on this digit, e.g. 30 after taps of 10
            // and 20.
            digitPts[digit].setText(String.valueOf(newPoints));
        } else {
            // Fresh bucket — expand into betList rows and add ONE entry to submitEntries
            int addedCost = bucket.size() * points;
            int total     = getTotalPoints();
            // Example: wallet 500, current total 240, points 10 gives cost 120, so 360 ≤ 500 and
            // the tap is accepted. With points 30 the cost is 360, the total would be 600, and the
            // tap is refused.
            if (total + addedCost > walletBalance) {
                Toast.makeText(this, "Insufficient wallet balance", Toast.LENGTH_SHORT).show();
                return;
            }
            // New rows always go at the end, so the inserted range starts at the old size.
            int insertStart = betList.size();
            for (String p : bucket) betList.add(new BetItem(p, points, gameType));
            adapter.notifyItemRangeInserted(insertStart, bucket.size());
            // The entry stores the tapped digit as text. onDeleteBetAt parses it back to find the
            // bucket and the button.
            submitEntries.add(new BetItem(String.valueOf(digit), points, gameType));
            digitBtns[digit].setBackgroundResource(R.drawable.digit_btn_red);
            digitPts[digit].setText(String.valueOf(points));
            digitPts[digit].setVisibility(android.view.View.VISIBLE);
        }

        updateBottomBar();
    }

    /**
     * Sums the points of every expanded row, not the per-digit entries. A single tap of 10
     * therefore counts as 120.
     */
    private int getTotalPoints() {
        int total = 0;
        for (BetItem b : betList) total += b.getPoints();
        return total;
    }

    void onSubmitClicked() {
        // submitEntries is checked here rather than betList. An empty auth token stops the request
        // before the sheet is shown.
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

    // ════════════════════════════════════════════════════════════
    //  Game-type selection dialog
    // ════════════════════════════════════════════════════════════

    void showGameTypeDialog() {
        // The dialog is 88% of the screen width, e.g. 950 px on a 1080 px screen (the cast
        // truncates 950.4).
        final Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_session_picker, null);
        dialog.setContentView(v);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.getWindow().setLayout((int)(getResources().getDisplayMetrics().widthPixels * 0.88), WindowManager.LayoutParams.WRAP_CONTENT);
        }

        // OPEN is offered unless the phase is close_only. The CLOSE option is always selectable.
        boolean openAvailable = !"close_only".equals(marketPhase);

        LinearLayout llOpen = v.findViewById(R.id.ll_option_open);
        TextView tvOpenTitle = v.findViewById(R.id.tv_open_title);
        TextView tvOpenSub = v.findViewById(R.id.tv_open_subtitle);
        TextView tvOpenCheck = v.findViewById(R.id.tv_open_check);

        tvOpenTitle.setText(marketName + " Open");

        if (openAvailable) {
            tvOpenSub.setText("Bid running for Open");
            tvOpenSub.setTextColor(0xFF2E7D32);
            tvOpenCheck.setBackgroundResource(R.drawable.checkbox_green_bg);
            tvOpenCheck.setTextColor(android.graphics.Color.WHITE);
            llOpen.setBackgroundResource(R.drawable.session_option_bg_green);
            llOpen.setOnClickListener(view -> selectOpenGameType(dialog, view));
        } else {
            tvOpenSub.setText("Bid closed for Open");
            tvOpenSub.setTextColor(0xFFCC0000);
            // ✕ for unavailable
            tvOpenCheck.setText("✕");
            tvOpenCheck.setTextColor(android.graphics.Color.WHITE);
            tvOpenCheck.setBackgroundTintList(ColorStateList.valueOf(0xFFCC0000));
            llOpen.setBackgroundTintList(ColorStateList.valueOf(0xFFFFEBEE));
            llOpen.setClickable(false);
        }

        LinearLayout llClose = v.findViewById(R.id.ll_option_close);
        TextView tvCloseTitle = v.findViewById(R.id.tv_close_title);
        TextView tvCloseSub = v.findViewById(R.id.tv_close_subtitle);

        tvCloseTitle.setText(marketName + " Close");
        tvCloseSub.setText("Bid running for Close");
        llClose.setOnClickListener(view -> selectCloseGameType(dialog, view));

        TextView btnClose = v.findViewById(R.id.btn_dialog_close);
        btnClose.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Changes only the type used by later taps; rows already added keep their own type.
     */
    void selectOpenGameType(Dialog dialog, View view) {
        selectedGameType = "OPEN";
        tvSelectedGameType.setText("OPEN");
        dialog.dismiss();
    }

    void selectCloseGameType(Dialog dialog, View view) {
        selectedGameType = "CLOSE";
        tvSelectedGameType.setText("CLOSE");
        dialog.dismiss();
    }

    // ════════════════════════════════════════════════════════════
    //  Confirm Sheet
    // ════════════════════════════════════════════════════════════

    private void showConfirmSheet() {
        // Computed once when the sheet opens. The sheet is not updated afterwards because it
        // cannot be dismissed by touching outside it.
        final int totalPoints = getTotalPoints();

        View contentView = LayoutInflater.from(this)
                .inflate(R.layout.bottom_sheet_confirm_bet, null);

        final AlertDialog sheet = new AlertDialog.Builder(this)
                .setView(contentView)
                .setCancelable(false)
                .create();
        if (sheet.getWindow() != null) {
            sheet.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }
        // Expand the sheet to full height once shown
        sheet.setOnShowListener(dialogInterface -> onConfirmSheetShow(sheet, dialogInterface));

        String dateStr = TextHelpers.formatDate(
                new SimpleDateFormat("dd MMM yyyy, EEEE", Locale.getDefault()));

        TextView tvMarketHdr = contentView.findViewById(R.id.tv_confirm_market);
        if (tvMarketHdr != null) {
            TextHelpers.setText(marketName, tvMarketHdr);
        }
        TextView tvGameHdr = contentView.findViewById(R.id.tv_confirm_game);
        if (tvGameHdr != null) tvGameHdr.setText(gameName);
        TextView tvDateHdr = contentView.findViewById(R.id.tv_confirm_date);
        if (tvDateHdr != null) tvDateHdr.setText(dateStr);
        TextView tvTypeHdr = contentView.findViewById(R.id.tv_confirm_game_type);
        if (tvTypeHdr != null) {
            tvTypeHdr.setVisibility(android.view.View.VISIBLE);
            tvTypeHdr.setText(selectedGameType);
            tvTypeHdr.setBackgroundResource(
                    "OPEN".equals(selectedGameType) ? R.drawable.badge_open_bg : R.drawable.badge_close_bg);
        }

        View btnCloseXml = contentView.findViewById(R.id.btn_confirm_close);
        if (btnCloseXml != null) {
            btnCloseXml.setOnClickListener(v -> sheet.dismiss());
        }

        RecyclerView rvConfirm = contentView.findViewById(R.id.rv_confirm_bets);
        // This adapter reads the same betList, so the sheet lists exactly the rows that will be
        // sent.
        BetListAdapter confirmAdapter = new BetListAdapter(betList, false);
        rvConfirm.setLayoutManager(new LinearLayoutManager(this));
        rvConfirm.setAdapter(confirmAdapter);

        TextView tvBids    = contentView.findViewById(R.id.tv_total_bids);
        TextView tvAmount  = contentView.findViewById(R.id.tv_total_amount);
        TextView tvBalance = contentView.findViewById(R.id.tv_wallet_before);
        TextView tvAfter   = contentView.findViewById(R.id.tv_wallet_after);

        tvBids.setText(String.valueOf(betList.size()));
        tvAmount.setText(String.valueOf(totalPoints));
        tvBalance.setText("₹" + walletStr);
        // Example: wallet 500 and total 360 show ₹140. A total above the wallet is shown as ₹0
        // rather than a negative amount.
        tvAfter.setText("₹" + Math.max(0, walletBalance - totalPoints));

        View cancelView = contentView.findViewById(R.id.btn_cancel);
        View submitView = contentView.findViewById(R.id.btn_confirm_submit);
        cancelView.setOnClickListener(v -> sheet.dismiss());
        submitView.setOnClickListener(v -> confirmAndSubmit(sheet, v));

        if (sheet.getWindow() != null) {
            // Reserves 56 dp for the navigation bar. At density 3.0 on a 2400 px tall screen this
            // is 168 px, leaving 2232 px for the sheet.
            int navBarPx = (int)(56 * getResources().getDisplayMetrics().density);
            int availHeight = getResources().getDisplayMetrics().heightPixels - navBarPx;
            sheet.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    availHeight);
        }
        sheet.show();
    }

    void confirmAndSubmit(AlertDialog sheet, View v) {
        // The sheet is dismissed before the request starts, so it is never on screen alongside the
        // loading indicator.
        sheet.dismiss();
        submitAllBets();
    }

    void onConfirmSheetShow(AlertDialog sheet, DialogInterface dialogInterface) {
        // If the dialog contains no Material bottom-sheet container, this does nothing. Otherwise
        // it sets a full-screen peek height and skips the collapsed state, so the sheet opens
        // fully expanded.
        FrameLayout bottomSheet = sheet.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackground(new ColorDrawable(0));
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setSkipCollapsed(true);
            behavior.setPeekHeight(getResources().getDisplayMetrics().heightPixels);
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            bottomSheet.setLayoutParams(layoutParams);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    // ════════════════════════════════════════════════════════════
    //  Submit
    // ════════════════════════════════════════════════════════════

    private void submitAllBets() {
        // The request is built from betList rows, not submitEntries, so each expanded number is
        // sent with its own points.
        if (betList.isEmpty()) return;

        // Build payload from betList: comma-separated digits, points and game types
        StringBuilder digits    = new StringBuilder();
        StringBuilder points    = new StringBuilder();
        StringBuilder gameTypes = new StringBuilder();
        // Example: rows 123/10/OPEN and 150/10/OPEN give digits "123,150", points "10,10" and game
        // types "open,open". The three lists stay aligned by position.
        for (int i = 0; i < betList.size(); i++) {
            if (i > 0) {
                digits.append(",");
                points.append(",");
                gameTypes.append(",");
            }
            BetItem e = betList.get(i);
            digits.append(e.getDigit());
            points.append(e.getPoints());
            gameTypes.append(e.getGameType().toLowerCase(Locale.getDefault()));
        }

        // The market time is sent only when one was given.
        BetRequest request = !marketTime.isEmpty()
            ? new BetRequest(digits.toString(), points.toString(),
                             marketName, gameTypes.toString(), authToken, marketTime)
            : new BetRequest(digits.toString(), points.toString(),
                             marketName, gameTypes.toString(), authToken);

        // The button stays disabled while the request is in flight, so a second tap cannot send
        // the same rows twice.
        btnSubmit.setEnabled(false);
        LoadingUtils.showLoading(this);

        apiService.placeBet(authToken, request).enqueue(new Callback<BetResponse>() {
            @Override
            public void onResponse(@NonNull Call<BetResponse> call,
                                   @NonNull Response<BetResponse> response) {
                // If the screen is closing or closed, the callback returns without touching its
                // views or dialogs.
                if (isFinishing() || isDestroyed()) return;
                LoadingUtils.hideLoading(SinglePanaBulkGameActivity.this);
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    // The server's wallet replaces the local value, truncated to an integer.
                    // betList and submitEntries are left as they are, because the success sheet
                    // ends the activity.
                    walletBalance = (int) response.body().getWallet();
                    showSuccessSheet();
                } else {
                    // On failure the rows are kept, and the button is re-enabled only if some rows
                    // remain, so the user can retry.
                    btnSubmit.setEnabled(!betList.isEmpty());
                    String msg = "Failed to place bets. Please try again.";
                    // A server message in the body, if present, replaces the generic text.
                    if (response.body() != null && response.body().getMessage() != null)
                        msg = response.body().getMessage();
                    Toast.makeText(SinglePanaBulkGameActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(@NonNull Call<BetResponse> call, @NonNull Throwable t) {
                // A network failure follows the same path as a rejected response, with the generic
                // message.
                if (isFinishing() || isDestroyed()) return;
                LoadingUtils.hideLoading(SinglePanaBulkGameActivity.this);
                btnSubmit.setEnabled(!betList.isEmpty());
                Toast.makeText(SinglePanaBulkGameActivity.this,
                        "Failed to place bets. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showSuccessSheet() {
        if (isFinishing() || isDestroyed()) return;
        // Saves the new balance under the same key that onCreate reads, so the next screen that
        // reads it sees the updated wallet.
        walletStr = String.valueOf(walletBalance);
        tvWalletBalance.setText(walletStr);
        getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE)
                .edit().putString("wallet_balance", walletStr).apply();

        View contentView = LayoutInflater.from(this)
                .inflate(R.layout.bottom_sheet_bet_success, null);

        final AlertDialog sheet = new AlertDialog.Builder(this)
                .setView(contentView)
                .setCancelable(false)
                .create();
        if (sheet.getWindow() != null) {
            sheet.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        }

        TextView tvBal = contentView.findViewById(R.id.tv_new_balance);
        if (tvBal != null) TextHelpers.appendText(new StringBuilder("₹"), walletStr, tvBal);

        View btnOkXml = contentView.findViewById(R.id.btn_success_ok);
        if (btnOkXml != null) {
            btnOkXml.setOnClickListener(v -> closeSuccessSheet(sheet, v));
        }

        sheet.show();
    }

    /**
     * Dismisses the sheet and closes the screen, which discards both bet lists.
     */
    void closeSuccessSheet(AlertDialog sheet, View v) {
        sheet.dismiss();
        finish();
    }

    // ─────────────────────────────────────────────────────────────────
    //  UI helpers
    // ─────────────────────────────────────────────────────────────────

    void onDeleteBetAt(int pos) {
        // A position outside the list is ignored.
        if (pos < 0 || pos >= betList.size()) return;
        BetItem entry  = betList.get(pos);
        String digit     = entry.getDigit();
        String gameType  = entry.getGameType();
        int points       = entry.getPoints();

        // Remove from UI immediately.
        betList.remove(pos);
        // Rebinding from pos onward refreshes the rows that moved up after the removal.
        adapter.notifyItemRemoved(pos);
        adapter.notifyItemRangeChanged(pos, betList.size());

        // Find the submit entry whose bucket contains this digit with the same
        // (gameType, points); drop it once none of its rows remain.
        for (int i = 0; i < submitEntries.size(); i++) {
            // Looks for the entry whose bucket contains the removed number with the same points
            // and game type. Buckets do not overlap and entries are unique per digit and type, so
            // at most one entry can match; the break stops after it.
            BetItem candidate = submitEntries.get(i);
            if (candidate.getPoints() != points) continue;
            if (!candidate.getGameType().equals(gameType)) continue;
            int modSum = Integer.parseInt(candidate.getDigit());
            List<String> bucket = DIGIT_SP_MAP.get(modSum);
            // parseInt works here because entry digits are always "0"–"9", as written by
            // onDigitClicked.
            if (bucket == null || !bucket.contains(digit)) continue;
            // The entry is dropped only when none of its bucket's rows with the same points and
            // type remain. Deleting 5 of 12 rows leaves the digit marked and its points label
            // unchanged.
            boolean stillContains = false;
            for (BetItem b : betList) {
                if (b.getPoints() == points
                        && b.getGameType().equals(gameType)
                        && bucket.contains(b.getDigit())) {
                    stillContains = true;
                    break;
                }
            }
            if (!stillContains) {
                submitEntries.remove(i);
                int d = Integer.parseInt(candidate.getDigit());
                if (d >= 0 && d <= 9) {
                    // Returns the button to its unselected look and hides its points, so the next
                    // tap on this digit starts a fresh entry.
                    digitBtns[d].setBackgroundResource(R.drawable.digit_btn_faded);
                    digitPts[d].setVisibility(android.view.View.GONE);
                }
            }
            break;
        }
        updateBottomBar();
        // updateBottomBar has just hidden the header if the list is empty. Showing it again here,
        // with the delayed check below, keeps it visible for one second after the last row is
        // removed.
        llTableHeader.setVisibility(android.view.View.VISIBLE);
        if (vHeaderDivider != null) vHeaderDivider.setVisibility(android.view.View.VISIBLE);
        if (betList.isEmpty()) {
            // Hide the header a moment later if the list is still empty
            llTableHeader.postDelayed(() -> hideHeaderIfEmpty(), 1000L);
        }
    }

    /**
     * Runs from the delayed post, so it checks the list again. If a row was added during that
     * second, the header stays visible.
     */
    void hideHeaderIfEmpty() {
        if (betList.isEmpty()) {
            llTableHeader.setVisibility(android.view.View.GONE);
            if (vHeaderDivider != null) vHeaderDivider.setVisibility(android.view.View.GONE);
        }
    }

    /**
     * Refreshes the row count, the point total and the submit button from betList. It is called
     * after every add and delete.
     */
    private void updateBottomBar() {
        tvTotalBids.setText(String.valueOf(betList.size()));
        tvTotalPoints.setText(String.valueOf(getTotalPoints()));
        btnSubmit.setEnabled(!betList.isEmpty());
        // Header is shown only while there are bets.
        int vis = betList.isEmpty() ? android.view.View.GONE : android.view.View.VISIBLE;
        llTableHeader.setVisibility(vis);
        if (vHeaderDivider != null) vHeaderDivider.setVisibility(vis);
    }

    /** Adapter for the bulk bet list, with a delete button per row. */
    public static class BulkBetAdapter extends RecyclerView.Adapter<BulkBetAdapter.VH> {
        /**
         * Holds the activity's own betList instance, not a copy.
         */
        private final List<BetItem> items;
        private OnDeleteListener deleteListener;

        public BulkBetAdapter(List<BetItem> items) { this.items = items; }

        public void setOnDeleteListener(OnDeleteListener l) { this.deleteListener = l; }

        @NonNull
        @Override
        public VH onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // The row view is inflated without attaching it, since the RecyclerView attaches it
            // itself.
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_bet_entry, parent, false);
            return new VH(v);
        }

        @Override
        public void onBindViewHolder(@NonNull VH holder, int pos) {
            BetItem item = items.get(pos);
            holder.tvDigit.setText(item.getDigit());
            holder.tvPoints.setText(String.valueOf(item.getPoints()));
            holder.tvGameType.setText(item.getGameType());
            // The layout may lack a delete button, so it is null-checked before use.
            if (holder.btnDelete != null) {
                holder.btnDelete.setVisibility(android.view.View.VISIBLE);
                // The listener reads the holder's position at click time rather than the bound
                // pos, because earlier deletions shift rows without rebinding every one.
                holder.btnDelete.setOnClickListener(v -> onDeleteButtonClicked(holder, v));
            }
        }

        void onDeleteButtonClicked(VH holder, android.view.View v) {
            // NO_POSITION occurs while the row is being removed or laid out; such clicks are
            // ignored, as are clicks when no listener is set.
            int pos = holder.getAdapterPosition();
            if (pos != RecyclerView.NO_POSITION && deleteListener != null) {
                deleteListener.onDelete(pos);
            }
        }

        @Override public int getItemCount() { return items.size(); }

        /**
         * Caches the row's child views once per holder, so binding does not repeat findViewById.
         */
        public static class VH extends RecyclerView.ViewHolder {
            TextView tvDigit, tvPoints, tvGameType;
            ImageButton btnDelete;
            public VH(@NonNull View v) {
                super(v);
                tvDigit    = v.findViewById(R.id.tv_digit);
                tvPoints   = v.findViewById(R.id.tv_points);
                tvGameType = v.findViewById(R.id.tv_game_type);
                btnDelete  = v.findViewById(R.id.btn_delete);
            }
        }
    }

    /**
     * The activity supplies onDeleteBetAt, which receives the adapter position of the tapped row.
     */
    public interface OnDeleteListener { void onDelete(int position); }
}
