/*
 * Builds a list of three-digit bets of the SP, DP and TP kinds from digits the user picks, shows
 * them for review and sends them to the server in one request. onCreate reads the intent extras
 * and the stored token and balance, wires the views, then fetches the dashboard to refresh the
 * wallet and the bet limits. The digit picker edits a copy of selectedDigits, and addBets expands
 * each chosen digit through static lookup tables into BetItems that all carry the same points and
 * session label. Submitting opens a confirmation dialog; submitBets then joins betList into
 * comma-separated strings and posts them, and on success the new wallet is stored and a success
 * dialog closes the screen. marketPhase and marketTime decide which sessions the user may pick.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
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
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * All state below lives on the main thread: the view listeners and the Retrofit callbacks both
 * change betList, the wallet fields and the limits.
 */
public class SpDpTpGameActivity extends BaseActivity {

    private ImageView ivBack;
    private TextView tvMarketName, tvWalletBalance, tvSelectedGameType, tvChosenDigit;
    private TextView tvBidsCount, tvTotalPoints;
    private LinearLayout llGameTypeSelector, llChooseDigit, llTableHeader;
    private View vHeaderDivider;
    private CheckBox cbSp, cbDp, cbTp;
    private EditText etPoints;
    private Button btnAddMore, btnSubmit;
    private RecyclerView rvBets;

    /**
     * Holds the chosen session, "OPEN" or "CLOSE". It is always set together with
     * tvSelectedGameType. addBets reads the label text, while the confirmation badge reads this
     * field.
     */
    private String selectedGameType = "OPEN";
    /**
     * Holds the intent's market_phase, or "open" when that extra is absent. Only the value
     * "close_only" changes behaviour: it forces CLOSE and disables the Open choice in the session
     * dialog.
     */
    private String marketPhase = "open";
    /**
     * Holds the committed digit selection. A LinkedHashSet keeps the digits in the order they were
     * tapped, so the label and the bet order follow that order with no duplicates.
     */
    private final Set<Integer> selectedDigits = new LinkedHashSet<>();
    /**
     * Holds the pending bets in display order. It is changed in place, and each change is followed
     * by the matching adapter notify call so that the RecyclerView stays in step.
     */
    private final List<BetItem> betList = new ArrayList<>();
    BetListAdapter betListAdapter;
    private SharedPreferences sharedPreferences;
    private String authToken = "";
    private ApiService apiService;

    private String marketName = "";
    private String marketTime = "";
    private String marketActualName = "";
    /**
     * Holds the wallet as a whole number, truncated from the stored or server value. It is used
     * only for the balance-after figure on the confirmation sheet.
     */
    private int walletBalance = 0;
    /**
     * Holds the wallet text as shown on screen. Before the first server update it may still
     * contain a fraction, for example "150.75".
     */
    private String walletStr = "0";
    /**
     * These limits start at 10 and 10000. loadWalletBalance may replace them from the server
     * settings. If that request fails, addBets validates against these defaults.
     */
    private int minBet = 10;
    private int maxBet = 10000;

    /**
     * Maps each digit 0 to 9 to its SP numbers, built once in the static block below. The map is
     * read-only, so the same lists serve every instance of this screen.
     */
    private static final Map<Integer, List<String>> DIGIT_SP_MAP;
    private static final Map<Integer, List<String>> DIGIT_DP_MAP;
    static {
        // Collects every candidate before grouping: 84 strictly increasing triples of 1 to 9, plus
        // 36 numbers made of an increasing pair followed by 0, for 120 in all.
        ArrayList<String> all = new ArrayList<>();

        // Because a < b < c, no digit repeats and each set of three digits appears only once, in
        // ascending order; for example "123" is added but "213" is not.
        for (int a = 1; a <= 9; a++)
            for (int b = a + 1; b <= 9; b++)
                for (int c = b + 1; c <= 9; c++)
                    all.add(String.format("%d%d%d", a, b, c));

        // Numbers containing 0 put the 0 last and keep the two other digits increasing, for
        // example "190". This gives 9 choose 2 = 36 entries.
        for (int a = 1; a <= 9; a++)
            for (int b = a + 1; b <= 9; b++)
                all.add(String.format("%d%d0", a, b));

        // Group each number by the last digit of the sum of its digits
        Map<Integer, List<String>> sp = new HashMap<>();
        // Every key from 0 to 9 is created first, so sp.get(sum % 10) below never returns null.
        for (int d = 0; d <= 9; d++) sp.put(d, new ArrayList<>());
        for (String num : all) {
            int sum = (num.charAt(0) - '0') + (num.charAt(1) - '0') + (num.charAt(2) - '0');
            // Worked example: "123" sums to 6 and goes under key 6; "190" sums to 10 and goes
            // under key 0.
            sp.get(sum % 10).add(num);
        }
        // Each list is sorted as strings; since all entries have three characters, this matches
        // numeric order.
        for (List<String> list : sp.values()) Collections.sort(list);
        DIGIT_SP_MAP = Collections.unmodifiableMap(sp);
    }

    static {
        Map<Integer, List<String>> dp = new HashMap<>();
        // The DP lists are fixed literals of nine entries for each digit, kept in the order
        // written here. Unlike the SP lists, they are not sorted.
        dp.put(0, Arrays.asList("550","668","244","299","226","488","677","118","334"));
        dp.put(1, Arrays.asList("100","119","155","227","335","344","399","588","669"));
        dp.put(2, Arrays.asList("200","110","228","255","336","499","660","688","778"));
        dp.put(3, Arrays.asList("300","166","229","337","355","445","599","779","788"));
        dp.put(4, Arrays.asList("400","112","220","266","338","446","455","699","770"));
        dp.put(5, Arrays.asList("500","113","122","177","339","366","447","799","889"));
        dp.put(6, Arrays.asList("600","114","277","330","448","466","556","880","899"));
        dp.put(7, Arrays.asList("700","115","133","188","223","377","449","557","566"));
        dp.put(8, Arrays.asList("800","116","224","233","288","440","477","558","990"));
        dp.put(9, Arrays.asList("900","117","144","199","225","388","559","577","667"));
        DIGIT_DP_MAP = Collections.unmodifiableMap(dp);
    }

    /**
     * The array is indexed directly by the chosen digit 0 to 9, so digit 1 yields "777" and digit
     * 0 yields "000". The position in the array, not the digits in the string, decides which
     * number a digit maps to.
     */
    private static final String[] TP_NUMBERS = {
            "000","777","444","111","888","555","222","999","666","333"
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        setContentView(R.layout.activity_sp_dp_tp_game);

        // Each missing extra becomes "", so the later isEmpty checks and string joins never meet
        // null.
        marketName       = getIntent().getStringExtra("market_name");
        if (marketName == null) marketName = "";
        marketTime       = getIntent().getStringExtra("market_time");
        if (marketTime == null) marketTime = "";
        marketActualName = getIntent().getStringExtra("market_actual_name");
        if (marketActualName == null) marketActualName = "";

        // A non-empty market_time switches to a time-based market: the visible name becomes the
        // actual name, or the time when no actual name was passed. The same condition later hides
        // the session selector and picks the six-argument BetRequest.
        if (!marketTime.isEmpty()) {
            marketName = marketActualName.isEmpty() ? marketTime : marketActualName;
        }

        String gameNameExtra = getIntent().getStringExtra("game_name");
        String gameName = (gameNameExtra != null) ? gameNameExtra : "SP DP TP";
        String displayName = marketName + " " + gameName;
        // market_phase is read after the display name is built, so it affects only the session
        // selection and the dialog, not the title.
        marketPhase = getIntent().getStringExtra("market_phase");
        if (marketPhase == null) marketPhase = "open";

        // The token is read once here. onSubmitClicked checks this copy, so a token saved after
        // the screen opened is not seen until the screen is reopened.
        sharedPreferences = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
        authToken         = sharedPreferences.getString("auth_token", "");
        apiService        = ApiClient.getClient().create(ApiService.class);

        initViews(displayName);
        setupGameTypeSelector();
        setupListeners();
        loadWalletBalance();
    }

    private void initViews(String displayName) {
        ivBack              = findViewById(R.id.iv_back);
        tvMarketName        = findViewById(R.id.tv_market_name);
        tvWalletBalance     = findViewById(R.id.tv_wallet_balance);
        llGameTypeSelector  = findViewById(R.id.ll_game_type_selector);
        tvSelectedGameType  = findViewById(R.id.tv_selected_game_type);
        cbSp                = findViewById(R.id.cb_sp);
        cbDp                = findViewById(R.id.cb_dp);
        cbTp                = findViewById(R.id.cb_tp);

        // Each checkbox gets its own mutated copy of the selector, so that state changes on one
        // box's drawable do not leak into the other two, which would share one constant state
        // otherwise.
        Drawable cbDrawableSp = ContextCompat.getDrawable(this, R.drawable.cb_orange_selector).mutate();
        Drawable cbDrawableDp = ContextCompat.getDrawable(this, R.drawable.cb_orange_selector).mutate();
        Drawable cbDrawableTp = ContextCompat.getDrawable(this, R.drawable.cb_orange_selector).mutate();
        cbSp.setButtonDrawable(cbDrawableSp);
        cbDp.setButtonDrawable(cbDrawableDp);
        cbTp.setButtonDrawable(cbDrawableTp);
        // Clearing the button tint lets the selector's own colours show instead of the theme tint.
        cbSp.setButtonTintList(null);
        cbDp.setButtonTintList(null);
        cbTp.setButtonTintList(null);

        llChooseDigit       = findViewById(R.id.ll_choose_digit);
        tvChosenDigit       = findViewById(R.id.tv_chosen_digit);
        etPoints            = findViewById(R.id.et_points);
        btnAddMore          = findViewById(R.id.btn_add_more);
        rvBets              = findViewById(R.id.rv_bets);
        tvBidsCount         = findViewById(R.id.tv_bids_count);
        tvTotalPoints       = findViewById(R.id.tv_total_points);
        btnSubmit           = findViewById(R.id.btn_submit);
        llTableHeader       = findViewById(R.id.ll_table_header);
        vHeaderDivider      = findViewById(R.id.v_header_divider);

        tvMarketName.setText(displayName.trim());
        tvMarketName.setSelected(true);
        btnSubmit.setEnabled(false);

        // Shows the cached balance at once while the dashboard request is still running. A value
        // that does not parse as a number leaves walletBalance at 0 but still shows the raw text.
        walletStr = sharedPreferences.getString("wallet_balance", "0");
        try {
            walletBalance = (int) Double.parseDouble(walletStr);
        } catch (NumberFormatException e) {
            walletBalance = 0;
        }
        tvWalletBalance.setText(walletStr.trim());

        // The second argument is true here and false for the read-only copy on the confirmation
        // sheet. Only this adapter gets a delete listener.
        betListAdapter = new BetListAdapter(betList, true);
        betListAdapter.setOnDeleteListener(position -> {
            // The item is removed at the adapter position it reports. notifyItemRangeChanged
            // rebinds the rows after it, so their shown positions shift down by one.
            betList.remove(position);
            betListAdapter.notifyItemRemoved(position);
            betListAdapter.notifyItemRangeChanged(position, betList.size());
            updateSummary();
            // updateSummary has just hidden the header when the list became empty. It is shown
            // again here so that it fades out one second later instead of vanishing mid-animation.
            llTableHeader.setVisibility(View.VISIBLE);
            if (vHeaderDivider != null) vHeaderDivider.setVisibility(View.VISIBLE);
            if (betList.isEmpty()) {
                // clearTableHeaderIfEmpty checks the list again when it runs, so a bet added
                // within that second keeps the header visible.
                llTableHeader.postDelayed(this::clearTableHeaderIfEmpty, 1000);
            }
        });
        rvBets.setLayoutManager(new LinearLayoutManager(this));
        rvBets.setAdapter(betListAdapter);
    }

    private void setupGameTypeSelector() {
        // The session always starts at OPEN unless the phase is "close_only". The user can still
        // switch through showGameTypeDialog while the selector is visible.
        if ("close_only".equals(marketPhase)) {
            selectedGameType = "CLOSE";
            tvSelectedGameType.setText("CLOSE");
        } else {
            selectedGameType = "OPEN";
            tvSelectedGameType.setText("OPEN");
        }
        llGameTypeSelector.setEnabled(true);
        llGameTypeSelector.setAlpha(1.0f);
    }

    private void setupListeners() {
        ivBack.setOnClickListener(v -> onBackPressed());
        llGameTypeSelector.setOnClickListener(v -> showGameTypeDialog());
        llChooseDigit.setOnClickListener(v -> showDigitPickerSheet());
        btnAddMore.setOnClickListener(v -> addBets());
        btnSubmit.setOnClickListener(v -> onSubmitClicked());

        // For time-based markets the label and the selector are hidden, so the session stays at
        // whatever setupGameTypeSelector chose.
        if (!marketTime.isEmpty()) {
            findViewById(R.id.tv_game_type_label).setVisibility(View.GONE);
            llGameTypeSelector.setVisibility(View.GONE);
        }
    }

    void showDigitPickerSheet() {
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        View v = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_digit_picker, null);
        sheet.setContentView(v);

        TextView tvDate   = v.findViewById(R.id.tv_picker_date);
        TextView btnClose = v.findViewById(R.id.btn_close_picker);
        Button   btnDone  = v.findViewById(R.id.btn_done_digit);

        // The date shows today in the device locale, for example "05 Mar, 2024". It is for display
        // only and is not sent with the bets.
        tvDate.setText(new SimpleDateFormat("dd MMM, yyyy", Locale.getDefault()).format(new Date()));
        btnClose.setOnClickListener(view -> sheet.dismiss());

        // The views are listed 1 to 9 and then 0, and digitValues uses the same order, so index i
        // always pairs a view with its digit.
        int[] digitLlIds = {
                R.id.ll_digit_1, R.id.ll_digit_2, R.id.ll_digit_3, R.id.ll_digit_4, R.id.ll_digit_5,
                R.id.ll_digit_6, R.id.ll_digit_7, R.id.ll_digit_8, R.id.ll_digit_9, R.id.ll_digit_0
        };
        int[] digitValues = {1,2,3,4,5,6,7,8,9,0};
        // The sheet edits a copy of the committed digits. Closing with the X discards the edits,
        // and only Done copies them back into selectedDigits.
        Set<Integer> temp = new LinkedHashSet<>(selectedDigits);

        LinearLayout[] llDigits = new LinearLayout[10];
        for (int i = 0; i < 10; i++) llDigits[i] = v.findViewById(digitLlIds[i]);

        // One Runnable repaints all ten cells and the Done button. It runs once for the initial
        // state and after every toggle.
        Runnable updateViews = () -> refreshDigitPicker(temp, digitValues, llDigits, btnDone);
        updateViews.run();

        for (int i = 0; i < 10; i++) {
            final int digitVal = digitValues[i];
            // digitVal is copied into a final local for each loop step, so each listener keeps its
            // own digit rather than the loop index.
            llDigits[i].setOnClickListener(view -> toggleDigit(temp, digitVal, updateViews, view));
        }

        // Done commits temp to the activity and closes the sheet; see onSelectionSheetClick.
        btnDone.setOnClickListener(view -> onSelectionSheetClick(temp, sheet, view));

        sheet.show();
    }

    /**
     * Repaints each cell from the set alone: chosen digits get a fill colour and the others get
     * the rounded background again. Done stays disabled while nothing is chosen.
     */
    static void refreshDigitPicker(Set<Integer> temp, int[] digitValues, LinearLayout[] llDigits, Button btnDone) {
        for (int i = 0; i < 10; i++) {
            int val = digitValues[i];
            if (temp.contains(val)) {
                llDigits[i].setBackgroundColor(Color.parseColor("#9A12CC6B"));
            } else {
                llDigits[i].setBackgroundResource(R.drawable.rounded_edittext_bg);
            }
        }
        btnDone.setEnabled(!temp.isEmpty());
    }

    /**
     * Replaces the committed digits with the sheet's copy and rebuilds the label in insertion
     * order. For example, tapping 5 and then 2 shows "5, 2". An empty set shows "Choose".
     */
    void onSelectionSheetClick(Set<Integer> temp, BottomSheetDialog sheet, View view) {
        selectedDigits.clear();
        selectedDigits.addAll(temp);
        if (selectedDigits.isEmpty()) {
            tvChosenDigit.setText("Choose");
        } else {
            StringBuilder sb = new StringBuilder();
            for (int d : selectedDigits) {
                if (sb.length() > 0) sb.append(", ");
                sb.append(d);
            }
            tvChosenDigit.setText(sb.toString());
        }
        sheet.dismiss();
    }

    /**
     * Adds the digit if it is absent and removes it if present, then repaints. Removing and then
     * re-adding a digit moves it to the end of the set's order.
     */
    static void toggleDigit(Set<Integer> temp, int digitVal, Runnable updateViews, View view) {
        if (temp.contains(digitVal)) { temp.remove(digitVal); }
        else { temp.add(digitVal); }
        updateViews.run();
    }

    /**
     * Runs delayed after the last delete, and hides the header only if no bet was added in the
     * meantime.
     */
    void clearTableHeaderIfEmpty() {
        if (betList.isEmpty()) {
            llTableHeader.setVisibility(View.GONE);
            if (vHeaderDivider != null) vHeaderDivider.setVisibility(View.GONE);
        }
    }

    /**
     * Checks in order that a type is ticked, a digit is chosen and the points are valid, and stops
     * at the first failure with a toast or a field error. On success it appends one BetItem for
     * every number that the ticked types produce for each digit.
     */
    void addBets() {
        KeyboardUtils.hide(this);
        boolean sp = cbSp.isChecked();
        boolean dp = cbDp.isChecked();
        boolean tp = cbTp.isChecked();

        // At least one of SP, DP or TP must be ticked; any combination of them is allowed.
        if (!sp && !dp && !tp) {
            Toast.makeText(this, "Please select SP, DP, or TP", Toast.LENGTH_SHORT).show();
            return;
        }
        if (selectedDigits.isEmpty()) {
            Toast.makeText(this, "Please choose at least one digit (0-9)", Toast.LENGTH_SHORT).show();
            return;
        }

        // The points field is trimmed, so input padded with spaces, such as " 50 ", still parses.
        String pointsStr = etPoints.getText().toString().trim();
        if (TextUtils.isEmpty(pointsStr)) {
            etPoints.setError("Enter points");
            etPoints.requestFocus();
            return;
        }

        int pts;
        try {
            pts = Integer.parseInt(pointsStr);
        } catch (NumberFormatException e) {
            etPoints.setError("Invalid points");
            etPoints.requestFocus();
            return;
        }

        // Text that overflows an int fails parseInt above. Zero and negative values stop here,
        // before the min and max checks, so their message differs.
        if (pts <= 0) {
            etPoints.setError("Points must be greater than 0");
            etPoints.requestFocus();
            return;
        }
        // The bounds are inclusive: with the defaults, 10 and 10000 pass while 9 and 10001 fail.
        if (pts < minBet) {
            etPoints.setError("Minimum points: " + minBet);
            etPoints.requestFocus();
            return;
        }
        if (pts > maxBet) {
            etPoints.setError("Maximum points: " + maxBet);
            etPoints.requestFocus();
            return;
        }

        // The session comes from the label text, upper-cased, so it matches the "OPEN" or "CLOSE"
        // that chooseOpen, chooseClose and setupGameTypeSelector write there.
        String gameType = tvSelectedGameType.getText().toString().toUpperCase(Locale.getDefault());
        int prevCount = betList.size();
        int newItems  = 0;

        // Bets are grouped by digit in tap order, each as its SP numbers, then DP, then TP. For
        // example, digits {1, 6} with only TP ticked add "777" and then the number at
        // TP_NUMBERS[6], each with the same points.
        for (int digit : selectedDigits) {
            if (sp) {
                List<String> spNums = DIGIT_SP_MAP.get(digit);
                if (spNums != null) {
                    for (String num : spNums) {
                        betList.add(new BetItem(num, pts, gameType));
                        newItems++;
                    }
                }
            }
            if (dp) {
                List<String> dpNums = DIGIT_DP_MAP.get(digit);
                if (dpNums != null) {
                    for (String num : dpNums) {
                        betList.add(new BetItem(num, pts, gameType));
                        newItems++;
                    }
                }
            }
            if (tp) {
                betList.add(new BetItem(TP_NUMBERS[digit], pts, gameType));
                newItems++;
            }
        }

        // Nothing is appended when no number was produced, so the adapter notify and the points
        // reset are skipped.
        if (newItems == 0) {
            Toast.makeText(this, "No numbers found for selected digits", Toast.LENGTH_SHORT).show();
            return;
        }

        // New items are always appended at the end, so a single range insert starting at the old
        // size covers them all.
        betListAdapter.notifyItemRangeInserted(prevCount, newItems);
        etPoints.setText("");
        updateSummary();
    }

    /**
     * Sums the points of every bet. For example, 12 bets of 50 points give 600.
     */
    private int getTotalPoints() {
        int total = 0;
        for (BetItem b : betList) total += b.getPoints();
        return total;
    }

    /**
     * Refreshes the count, the total and the submit button from betList. It must run after every
     * change to the list, or the submit button and the totals go stale.
     */
    private void updateSummary() {
        int count = betList.size();
        tvBidsCount.setText(String.valueOf(count));
        tvTotalPoints.setText(String.valueOf(getTotalPoints()));
        btnSubmit.setEnabled(count > 0);
        llTableHeader.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        vHeaderDivider.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    /**
     * Checks the list and the token before showing the confirmation; the network call happens only
     * after that dialog is confirmed.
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
     * Builds a full-height confirmation dialog listing every bet, the totals and the wallet before
     * and after. Cancel or close drops nothing, and the list stays as it was.
     */
    private void showConfirmSheet() {
        int totalPoints = getTotalPoints();
        View v = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_confirm_bet, null);
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setView(v)
                .setCancelable(false)
                .create();

        if (alertDialog.getWindow() != null) alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // expandSheet runs when the dialog is shown, because the views it looks for exist only
        // after that.
        alertDialog.setOnShowListener(dialog -> expandSheet(alertDialog, dialog));

        TextView tvMarket = v.findViewById(R.id.tv_confirm_market);
        TextView tvGame   = v.findViewById(R.id.tv_confirm_game);
        TextView tvDate   = v.findViewById(R.id.tv_confirm_date);
        if (tvMarket != null) tvMarket.setText(marketName.trim());
        if (tvGame   != null) tvGame.setText("SP DP TP");
        if (tvDate   != null) tvDate.setText(new SimpleDateFormat("dd MMM yyyy, EEEE", Locale.getDefault()).format(new Date()));

        TextView tvGameTypeBadge = v.findViewById(R.id.tv_confirm_game_type);
        if (tvGameTypeBadge != null) {
            tvGameTypeBadge.setText(selectedGameType);
            tvGameTypeBadge.setVisibility(View.VISIBLE);
            if ("OPEN".equals(selectedGameType)) {
                tvGameTypeBadge.setTextColor(0xFF2E7D32);
                tvGameTypeBadge.setBackgroundResource(R.drawable.badge_open_bg);
            } else {
                tvGameTypeBadge.setTextColor(0xFFE65100);
                tvGameTypeBadge.setBackgroundResource(R.drawable.badge_close_bg);
            }
        }

        TextView btnClose = v.findViewById(R.id.btn_confirm_close);
        if (btnClose != null) btnClose.setOnClickListener(view -> alertDialog.dismiss());

        RecyclerView rvConfirm = v.findViewById(R.id.rv_confirm_bets);
        // The confirmation list is built from the same betList, with false as the second argument
        // and no delete listener.
        BetListAdapter confirmAdapter = new BetListAdapter(betList, false);
        rvConfirm.setLayoutManager(new LinearLayoutManager(this));
        rvConfirm.setAdapter(confirmAdapter);

        TextView tvTotalBids   = v.findViewById(R.id.tv_total_bids);
        TextView tvTotalAmount = v.findViewById(R.id.tv_total_amount);
        TextView tvWalletBefore = v.findViewById(R.id.tv_wallet_before);
        TextView tvWalletAfter  = v.findViewById(R.id.tv_wallet_after);

        tvTotalBids.setText(String.valueOf(betList.size()));
        tvTotalAmount.setText(String.valueOf(totalPoints));
        tvWalletBefore.setText("₹" + walletStr);
        // The balance after is clamped at 0. For example, a wallet of 100 with 150 points staked
        // shows ₹0 rather than a negative amount.
        tvWalletAfter.setText("₹" + Math.max(0, walletBalance - totalPoints));

        View btnCancel = v.findViewById(R.id.btn_cancel);
        View btnSubmitBet = v.findViewById(R.id.btn_confirm_submit);
        btnCancel.setOnClickListener(view -> alertDialog.dismiss());
        btnSubmitBet.setOnClickListener(view -> confirmAndSubmit(alertDialog, view));

        if (alertDialog.getWindow() != null) {
            // Reserves 56dp at the top of the screen. With density 3 and a screen 2400 px tall,
            // this gives 168 px and a dialog height of 2232 px.
            int statusBarHeight = (int) (56 * getResources().getDisplayMetrics().density);
            int targetH = getResources().getDisplayMetrics().heightPixels - statusBarHeight;
            alertDialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, targetH);
        }

        alertDialog.show();
    }

    /**
     * The dialog is dismissed before the request starts, so the loading indicator is not covered
     * by it.
     */
    void confirmAndSubmit(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
        submitBets();
    }

    /**
     * Sends all bets in one request as three comma-joined strings that stay in step by index. For
     * example, "123" and "550" at 10 points each, both OPEN, give "123,550", "10,10" and
     * "open,open".
     */
    private void submitBets() {
        StringBuilder digits    = new StringBuilder();
        StringBuilder points    = new StringBuilder();
        StringBuilder gameTypes = new StringBuilder();

        for (int i = 0; i < betList.size(); i++) {
            if (i > 0) { digits.append(","); points.append(","); gameTypes.append(","); }
            BetItem item = betList.get(i);
            digits.append(item.getDigit());
            points.append(item.getPoints());
            gameTypes.append(item.getGameType().toLowerCase());
        }

        BetRequest betRequest;
        // Time-based markets send marketTime as an extra argument; the other markets use the
        // five-argument BetRequest.
        if (!marketTime.isEmpty()) {
            betRequest = new BetRequest(
                    digits.toString(), points.toString(),
                    marketName, gameTypes.toString(), authToken, marketTime
            );
        } else {
            betRequest = new BetRequest(
                    digits.toString(), points.toString(),
                    marketName, gameTypes.toString(), authToken
            );
        }

        // Submit stays disabled while the request runs, which stops a second tap from sending the
        // same list twice.
        btnSubmit.setEnabled(false);
        LoadingUtils.showLoading(this);

        apiService.placeBet(authToken, betRequest).enqueue(new Callback<BetResponse>() {
            @Override
            public void onResponse(@NonNull Call<BetResponse> call, @NonNull Response<BetResponse> response) {
                // A response that arrives after the screen has closed is ignored, so no views or
                // dialogs are touched.
                if (isFinishing() || isDestroyed()) return;
                LoadingUtils.hideLoading(SpDpTpGameActivity.this);
                // Submit is enabled again on both success and failure. betList is not cleared on
                // success, and the success dialog's OK button closes the screen instead.
                btnSubmit.setEnabled(!betList.isEmpty());

                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    double serverWallet = response.body().getWallet();
                    // A negative wallet from the server keeps the previous balance; any other
                    // replaces the local one, and fractions are dropped.
                    if (serverWallet >= 0) {
                        walletBalance = (int) serverWallet;
                        walletStr     = String.valueOf(walletBalance);
                        tvWalletBalance.setText(walletStr);
                        sharedPreferences.edit().putString("wallet_balance", walletStr).apply();
                    }
                    showSuccessSheet();
                } else {
                    // The server's message is shown when there is one, otherwise a generic text.
                    // An error response usually has a null body here, so the generic text is used.
                    String msg = (response.body() != null && response.body().getMessage() != null)
                            ? response.body().getMessage() : "Failed to place bets. Please try again.";
                    Toast.makeText(SpDpTpGameActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<BetResponse> call, @NonNull Throwable t) {
                // On a network failure the bets stay in the list, so the user can submit again.
                LoadingUtils.hideLoading(SpDpTpGameActivity.this);
                btnSubmit.setEnabled(!betList.isEmpty());
                Toast.makeText(SpDpTpGameActivity.this, "Failed to place bets. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Shows the updated wallet and keeps the user on the dialog until OK, which then closes the
     * whole screen.
     */
    private void showSuccessSheet() {
        if (isFinishing() || isDestroyed()) return;
        View v = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_bet_success, null);
        AlertDialog alertDialog = new AlertDialog.Builder(this)
                .setView(v)
                .setCancelable(false)
                .create();

        if (alertDialog.getWindow() != null) alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        TextView tvNewBalance = v.findViewById(R.id.tv_new_balance);
        if (tvNewBalance != null) tvNewBalance.setText("₹" + walletStr);
        TextView btnOk = v.findViewById(R.id.btn_success_ok);
        if (btnOk != null) btnOk.setOnClickListener(view -> dismissSuccessAndFinish(alertDialog, view));

        alertDialog.show();
    }

    /**
     * The dialog is dismissed before finish() so it is not left attached to a finishing activity.
     */
    void dismissSuccessAndFinish(AlertDialog alertDialog, View view) {
        alertDialog.dismiss();
        finish();
    }

    /**
     * Refreshes the wallet and the bet limits from the dashboard once, at startup. A failed
     * request is ignored, leaving the cached balance and the default limits in place.
     */
    private void loadWalletBalance() {
        apiService.getDashboard(authToken).enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(@NonNull Call<DashboardResponse> call, @NonNull Response<DashboardResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    DashboardResponse dashboard = response.body();
                    if (dashboard.getData() != null && dashboard.getData().getStats() != null) {
                        double balance = dashboard.getData().getStats().getWallet_balance();
                        // Fractions are dropped, for example 150.75 becomes 150. The truncated
                        // text is also saved, replacing the value that initViews read.
                        walletBalance  = (int) balance;
                        walletStr      = String.valueOf(walletBalance);
                        tvWalletBalance.setText(walletStr);
                        sharedPreferences.edit().putString("wallet_balance", walletStr).apply();
                    }
                    // Settings are read by key. A value that does not parse is skipped without
                    // changing the current limit.
                    if (dashboard.getSettings() != null) {
                        for (Setting s : dashboard.getSettings()) {
                            if (s == null || s.getDataKey() == null) continue;
                            try {
                                switch (s.getDataKey()) {
                                    case "min_single_bet_amount": minBet = Integer.parseInt(s.getData()); break;
                                    case "max_single_bet_amount": maxBet = Integer.parseInt(s.getData()); break;
                                    // min_bet applies only while minBet still equals its default
                                    // of 10, so the order of settings matters: if
                                    // min_single_bet_amount sets another value first, min_bet is
                                    // ignored, but if min_bet comes first, min_single_bet_amount
                                    // later overrides it.
                                    case "min_bet": if (minBet == 10) minBet = Integer.parseInt(s.getData()); break;
                                }
                            } catch (Exception ignored) {}
                        }
                    }
                }
            }
            @Override
            public void onFailure(@NonNull Call<DashboardResponse> call, @NonNull Throwable t) {}
        });
    }

    /**
     * Shows a session picker at 88% of the screen width; for example, a 1080 px screen gives 950
     * px. Close is always selectable, while Open is selectable only when the phase is not
     * "close_only".
     */
    void showGameTypeDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = LayoutInflater.from(this).inflate(R.layout.dialog_session_picker, null);
        dialog.setContentView(v);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(
                    (int)(getResources().getDisplayMetrics().widthPixels * 0.88),
                    ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        // When Open is unavailable, its row gets no click listener and is made non-clickable, so
        // only Close or the X can end the dialog.
        boolean openAvailable = !"close_only".equals(marketPhase);

        LinearLayout llOptOpen = v.findViewById(R.id.ll_option_open);
        TextView     tvOpenT   = v.findViewById(R.id.tv_open_title);
        TextView     tvOpenSub = v.findViewById(R.id.tv_open_subtitle);
        TextView     tvOpenChk = v.findViewById(R.id.tv_open_check);

        tvOpenT.setText(marketName + " Open");

        if (openAvailable) {
            tvOpenSub.setText("Bid running for Open");
            tvOpenSub.setTextColor(0xFF2E7D32);
            tvOpenChk.setBackgroundResource(R.drawable.checkbox_green_bg);
            tvOpenChk.setTextColor(0xFFFFFFFF);
            llOptOpen.setBackgroundResource(R.drawable.session_option_bg_green);
            llOptOpen.setOnClickListener(view -> chooseOpen(dialog, view));
        } else {
            tvOpenSub.setText("Bid closed for Open");
            tvOpenSub.setTextColor(0xFFCC0000);
            tvOpenChk.setText("✕");
            tvOpenChk.setTextColor(0xFFFFFFFF);
            tvOpenChk.setBackgroundTintList(ColorStateList.valueOf(0xFFCC0000));
            llOptOpen.setBackgroundTintList(ColorStateList.valueOf(0xFFFFEBEE));
            llOptOpen.setClickable(false);
        }

        LinearLayout llOptClose = v.findViewById(R.id.ll_option_close);
        TextView     tvCloseT   = v.findViewById(R.id.tv_close_title);
        TextView     tvCloseSub = v.findViewById(R.id.tv_close_subtitle);

        tvCloseT.setText(marketName + " Close");
        tvCloseSub.setText("Bid running for Close");
        // The Close option is always shown as running and always switches the session.
        llOptClose.setOnClickListener(view -> chooseClose(dialog, view));

        View btnX = v.findViewById(R.id.btn_dialog_close);
        btnX.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Sets the field and the label together, because addBets reads the label while the badge reads
     * the field.
     */
    void chooseOpen(Dialog dialog, View v) {
        selectedGameType = "OPEN";
        tvSelectedGameType.setText("OPEN");
        dialog.dismiss();
    }

    void chooseClose(Dialog dialog, View v) {
        selectedGameType = "CLOSE";
        tvSelectedGameType.setText("CLOSE");
        dialog.dismiss();
    }

    /**
     * Looks for the Material bottom-sheet container inside the dialog and, when one is found,
     * opens it fully expanded with the collapsed step skipped. If no such view exists, nothing
     * changes.
     */
    void expandSheet(AlertDialog sheetAlert, DialogInterface dialog) {
        View bottomSheet = sheetAlert.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackground(new ColorDrawable(Color.TRANSPARENT));
            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setSkipCollapsed(true);
            int screenH = getResources().getDisplayMetrics().heightPixels;
            // The peek height is set to the full screen height so that a drag cannot settle at a
            // partial height.
            behavior.setPeekHeight(screenH);
            ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            bottomSheet.setLayoutParams(params);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }
}
