/*
 * Builds a panel-group bet slip. The user enters a three-digit number and a point amount. The
 * screen expands the number into a group of three-digit panas, adds one row per pana, and later
 * sends the whole list to the server in one placeBet call. betList is the only store of rows, and
 * the table, bottom totals and confirm sheet are all drawn from it. Adds are checked against
 * stored limits and against the wallet figure read at start. Submitting goes confirm dialog, then
 * placeBet, then a success dialog whose OK button closes the screen.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Filter;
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
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Every total on screen is recomputed from betList rather than kept as a running counter.
 */
public class PanelGroupGameActivity extends BaseActivity {

    /**
     * Maps each digit d to (d + 5) mod 10, so 0 and 5, 1 and 6, 2 and 7, 3 and 8, 4 and 9 swap
     * with each other; generatePanaGroup passes any subset of the input digits through this table.
     */
    private static final int[] PAIR = {5, 6, 7, 8, 9, 0, 1, 2, 3, 4};

    /**
     * Copied into each BetItem when it is added, so changing it later leaves rows already in
     * betList with the type they had.
     */
    private String selectedGameType = "OPEN";
    private Market selectedMarket;
    /**
     * Comes from the market_phase extra and falls back to open; only the value close_only changes
     * behavior, locking the type to CLOSE.
     */
    private String marketPhase;

    /**
     * These defaults stay when the stored limit strings are missing or not integers; addBetGroup
     * checks the per-pana amount against them, not the group total.
     */
    private int minBetAmount = 1;
    private int maxBetAmount = 100000;
    /**
     * Whole-unit wallet figure parsed once in initApi and used for every balance check, while
     * walletStr keeps the raw stored text for display.
     */
    private int walletBalance = 0;
    private String walletStr  = "0";

    private ImageView ivBack;
    private TextView tvMarketName, tvWalletBalance, tvSelectedGameType;
    private LinearLayout llGameTypeSelector;
    private AutoCompleteTextView etBetNumber;
    private EditText etBetAmount;
    private Button btnAddMore;
    private LinearLayout llTableHeader;
    private RecyclerView rvBets;
    private TextView tvTotalBids, tvTotalPoints;
    private Button btnSubmit;
    private View vHeaderDivider;

    BetListAdapter betListAdapter;
    /**
     * Ordered bet rows whose positions match the adapter rows, so each change here is followed by
     * the matching notify call.
     */
    private final List<BetItem> betList = new ArrayList<>();

    private ApiService apiService;
    private SharedPreferences sharedPreferences;
    /**
     * Read once at start; a missing token becomes an empty string and is still sent with placeBet.
     */
    private String authToken;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_panel_group_game);
        // Order matters here: getIntentData fills selectedMarket before initViews reads it,
        // initViews binds tvWalletBalance before initApi writes to it, and setupGameTypeSelector
        // reads marketPhase.
        getIntentData();
        initViews();
        initApi();
        setupGameTypeSelector();
        setupDigitAutocomplete();
        setupRecyclerView();
        updateBottomBar();
    }

    private void getIntentData() {
        // The market extra may be absent; later code checks selectedMarket for null before using
        // its name.
        selectedMarket = (Market) getIntent().getSerializableExtra("market");
        marketPhase    = getIntent().getStringExtra("market_phase");
        if (marketPhase == null) marketPhase = "open";
    }

    private void initApi() {
        apiService      = ApiClient.getClient().create(ApiService.class);
        sharedPreferences = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
        authToken       = sharedPreferences.getString("auth_token", "");

        String minStr = sharedPreferences.getString("min_single_bet_amount", "1");
        String maxStr = sharedPreferences.getString("max_single_bet_amount", "100000");
        // A value that is not an integer, such as a decimal string, throws here and leaves the
        // default in place.
        try { minBetAmount = Integer.parseInt(minStr); } catch (Exception ignored) {}
        try { maxBetAmount = Integer.parseInt(maxStr); } catch (Exception ignored) {}

        walletStr     = sharedPreferences.getString("wallet_balance", "0");
        // Commas and a trailing .00 are stripped before parsing, and the int cast drops any
        // fraction: "1,250.00" becomes 1250, and "1,250.75" becomes 1250.75 and then 1250.
        // Unparseable text leaves the balance at 0, which refuses any add with a positive amount.
        try { walletBalance = (int) Double.parseDouble(walletStr.replace(",","").replace(".00","")); }
        catch (Exception ignored) {}
        // Shows the stored text as it is, not the parsed number.
        tvWalletBalance.setText(walletStr.trim());
    }

    private void initViews() {
        ivBack              = findViewById(R.id.iv_back);
        tvMarketName        = findViewById(R.id.tv_market_name);
        tvWalletBalance     = findViewById(R.id.tv_wallet_balance);
        llGameTypeSelector  = findViewById(R.id.ll_game_type_selector);
        tvSelectedGameType  = findViewById(R.id.tv_selected_game_type);
        etBetNumber         = findViewById(R.id.et_bet_number);
        etBetAmount         = findViewById(R.id.et_bet_amount);
        btnAddMore          = findViewById(R.id.btn_add_more);
        llTableHeader       = findViewById(R.id.ll_table_header);
        vHeaderDivider      = findViewById(R.id.v_header_divider);
        rvBets              = findViewById(R.id.rv_bets);
        tvTotalBids         = findViewById(R.id.tv_total_bids);
        tvTotalPoints       = findViewById(R.id.tv_total_points);
        btnSubmit           = findViewById(R.id.btn_submit);

        // The game extra is optional and the title falls back to a fixed name without it; the
        // title is set only when a market was passed.
        Game game = (Game) getIntent().getSerializableExtra("game");
        if (selectedMarket != null) {
            String gName = game != null ? game.getName() : "Panel Group";
            tvMarketName.setText((selectedMarket.getName() + " " + gName).trim());
            tvMarketName.setSelected(true);
        }

        ivBack.setOnClickListener(v -> onBackPressed());
        btnAddMore.setOnClickListener(v -> addBetGroup());
        btnSubmit.setOnClickListener(v -> showConfirmSheet());
    }

    // ══════════════════════════════════════════════════════
    //  SETUP DIGIT AUTOCOMPLETE (LIVE)
    // ══════════════════════════════════════════════════════
    private void setupDigitAutocomplete() {
        // Backs the dropdown; the text watcher below refills this same list on each edit, and the
        // adapter reads it directly.
        final List<String> dropdownItems = new ArrayList<>();
        ArrayAdapter<String> dropdownAdapter = new ArrayAdapter<String>(
                this, android.R.layout.simple_dropdown_item_1line, dropdownItems) {
            // The filter returns the whole list for any constraint. Without this, the default
            // ArrayAdapter filter would prefix-match the typed text and hide most generated panas.
            @Override
            public Filter getFilter() {
                return new Filter() {
                    @Override
                    public FilterResults performFiltering(CharSequence constraint) {
                        FilterResults results = new FilterResults();
                        results.values = dropdownItems;
                        results.count  = dropdownItems.size();
                        return results;
                    }
                    @Override
                    public void publishResults(CharSequence constraint, FilterResults results) {
                        // Only refreshes the adapter; the results object is not read because the
                        // adapter already holds dropdownItems.
                        notifyDataSetChanged();
                    }
                };
            }
        };
        etBetNumber.setAdapter(dropdownAdapter);
        // A threshold of 1 allows the popup from the first character, but the watcher fills the
        // list only once three digits are typed.
        etBetNumber.setThreshold(1);

        etBetNumber.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // Choosing a dropdown item writes that pana into the field, which runs this
                // watcher again and regenerates the group for the chosen value.
                String typed = s.toString().trim();
                dropdownItems.clear();

                // Three or more digits rebuild the list; anything shorter, or containing a
                // non-digit, empties it and closes the popup.
                if (typed.length() >= 3 && typed.matches("\\d+")) {
                    List<String> panas = generatePanaGroup(typed);
                    dropdownItems.addAll(panas);
                    dropdownAdapter.notifyDataSetChanged();

                    // The popup is shown only while the activity is alive and the field's window
                    // has focus, and any exception from showing it is ignored so the edit still
                    // completes.
                    if (!isFinishing() && !isDestroyed() && etBetNumber.hasWindowFocus()) {
                        try { etBetNumber.showDropDown(); } catch (Exception ignored) {}
                    }
                } else {
                    dropdownAdapter.notifyDataSetChanged();
                    etBetNumber.dismissDropDown();
                }
            }
        });
    }

    // ══════════════════════════════════════════════════════
    //  PANA ALGORITHM
    // ══════════════════════════════════════════════════════
    static List<String> generatePanaGroup(String inputDigits) {
        // Only the first three digits are used, so "1234" gives the same group as "123". Callers
        // pass at least three ASCII digits, and formatPana reads exactly three entries.
        int len = Math.min(inputDigits.length(), 3);
        int[] base = new int[len];
        for (int i = 0; i < len; i++) {
            base[i] = inputDigits.charAt(i) - '0';
        }
        java.util.Set<String> resultSet = new java.util.LinkedHashSet<>();
        // Each of the 2^3 = 8 masks picks which positions go through PAIR; bit i set means digit i
        // is swapped.
        int combos = 1 << len;

        for (int mask = 0; mask < combos; mask++) {
            int[] mapped = new int[len];
            for (int i = 0; i < len; i++) {
                // For "123", mask 0 gives 123, mask 1 swaps the first digit to give 623, sorted to
                // 236, and mask 7 gives 678. The eight results are 123, 128, 137, 178, 236, 268,
                // 367 and 678.
                mapped[i] = ((mask >> i) & 1) == 1 ? PAIR[base[i]] : base[i];
            }
            // The LinkedHashSet drops repeats that arise when swapped digits meet zeros. "150"
            // yields only six panas, 100, 150, 155, 556, 560 and 600, because masks 6 and 7 repeat
            // 150 and 560.
            resultSet.add(formatPana(mapped));
        }
        List<String> result = new ArrayList<>(resultSet);
        // String order equals numeric order here because every entry has the same length.
        Collections.sort(result);
        return result;
    }

    /**
     * Sorts the non-zero digits ascending and moves every zero to the end, so [1,0,5] becomes
     * "150" and [6,0,0] becomes "600"; with no zeros it is a plain ascending sort of the three
     * digits.
     */
    private static String formatPana(int[] digits) {
        List<Integer> others = new ArrayList<>();
        int zeros = 0;
        for (int d : digits) {
            if (d == 0) zeros++; else others.add(d);
        }
        if (zeros == 0) {
            int[] s = digits.clone();
            Arrays.sort(s);
            // Reads exactly three entries, which is why input must have at least three digits.
            return "" + s[0] + s[1] + s[2];
        }
        Collections.sort(others);
        StringBuilder sb = new StringBuilder();
        for (int d : others) sb.append(d);
        for (int i = 0; i < zeros; i++) sb.append('0');
        return sb.toString();
    }

    private void setupGameTypeSelector() {
        // In close_only phase no click listener is attached, so the picker cannot be opened from
        // the selector; disabling and dimming only mark that state.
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
    }

    private void setupRecyclerView() {
        betListAdapter = new BetListAdapter(betList, true);
        // Removes one row and tells the adapter about the range after it, because rows below shift
        // up and their bound positions change.
        betListAdapter.setOnDeleteListener(position -> {
            betList.remove(position);
            betListAdapter.notifyItemRemoved(position);
            betListAdapter.notifyItemRangeChanged(position, betList.size());
            updateBottomBar();
            // The header is forced back on even when the list is now empty, so an empty header
            // stays visible for one second before hideEmptyTableHeader removes it.
            llTableHeader.setVisibility(View.VISIBLE);
            if (vHeaderDivider != null) vHeaderDivider.setVisibility(View.VISIBLE);
            if (betList.isEmpty()) {
                llTableHeader.postDelayed(() -> hideEmptyTableHeader(), 1000L);
            }
        });
        rvBets.setLayoutManager(new LinearLayoutManager(this));
        rvBets.setAdapter(betListAdapter);
        rvBets.setNestedScrollingEnabled(false);
    }

    void hideEmptyTableHeader() {
        // Rechecked because a row may have been added during the delay, in which case the header
        // stays.
        if (betList.isEmpty()) {
            llTableHeader.setVisibility(View.GONE);
            if (vHeaderDivider != null) vHeaderDivider.setVisibility(View.GONE);
        }
    }

    void addBetGroup() {
        // Checks run in a fixed order and stop at the first failure, putting the error text and
        // focus on the field at fault.
        KeyboardUtils.hide(this);

        String numberInput = etBetNumber.getText().toString().trim();
        String amtInput    = etBetAmount.getText().toString().trim();

        if (TextUtils.isEmpty(numberInput)) {
            etBetNumber.setError("Enter a 3 or 4 digit number");
            etBetNumber.requestFocus();
            return;
        }
        if (numberInput.length() < 3) {
            etBetNumber.setError("Minimum 3 digits required");
            etBetNumber.requestFocus();
            return;
        }
        // Length is checked first, so "1a" reports too short while "12a" reaches this check and
        // gets the digits-only error.
        if (!numberInput.matches("\\d+")) {
            etBetNumber.setError("Digits only");
            etBetNumber.requestFocus();
            return;
        }
        if (TextUtils.isEmpty(amtInput)) {
            etBetAmount.setError("Enter points");
            etBetAmount.requestFocus();
            return;
        }
        int amount;
        // Values beyond int range, such as 9999999999, fail parsing and get the same message as
        // non-numbers.
        try { amount = Integer.parseInt(amtInput); }
        catch (NumberFormatException e) {
            etBetAmount.setError("Enter a valid number");
            etBetAmount.requestFocus();
            return;
        }
        if (amount < minBetAmount) {
            etBetAmount.setError("Minimum is \u20b9" + minBetAmount);
            etBetAmount.requestFocus();
            return;
        }
        if (amount > maxBetAmount) {
            etBetAmount.setError("Maximum is \u20b9" + maxBetAmount);
            etBetAmount.requestFocus();
            return;
        }

        List<String> panas = generatePanaGroup(numberInput);
        if (panas.isEmpty()) {
            Toast.makeText(this, "Could not generate panel group for this input", Toast.LENGTH_SHORT).show();
            return;
        }

        int currentTotal = 0;
        for (BetItem b : betList) currentTotal += b.getPoints();
        // A group costs the amount times its pana count: 10 points on "123" adds 8 × 10 = 80, and
        // the add is refused if the existing rows plus 80 exceed walletBalance.
        int newTotal = currentTotal + (amount * panas.size());

        if (newTotal > walletBalance) {
            etBetAmount.setError("Insufficient wallet balance");
            etBetAmount.requestFocus();
            return;
        }

        // Rows are appended and only that range is announced to the adapter; a pana already in the
        // list is added again as a new row, not merged.
        int insertStart = betList.size();
        for (String p : panas) {
            // The current selectedGameType is fixed into each row at this point.
            betList.add(new BetItem(p, amount, selectedGameType));
        }
        betListAdapter.notifyItemRangeInserted(insertStart, panas.size());

        Toast.makeText(this, panas.size() + " panas added for input " + numberInput, Toast.LENGTH_SHORT).show();

        // Clear fields for next entry
        etBetNumber.setText("");
        etBetAmount.setText("");
        etBetNumber.requestFocus();

        // updateBottomBar then sets the header and divider again from the row count.
        llTableHeader.setVisibility(View.VISIBLE);
        updateBottomBar();
    }

    // ══════════════════════════════════════════════════════
    //  GAME TYPE DIALOG
    // ══════════════════════════════════════════════════════
    void showGameTypeDialog() {
        // Builds the OPEN/CLOSE picker. The transparent window background lets the layout's own
        // drawables show, and the width is 88% of the screen, so 1080 px gives 950 px.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View popupView = LayoutInflater.from(this).inflate(R.layout.dialog_session_picker, null);
        dialog.setContentView(popupView);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().setLayout(
                    (int)(getResources().getDisplayMetrics().widthPixels * 0.88),
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }

        // The Open row is clickable only when the phase is not close_only, while the Close row is
        // always offered.
        boolean openAvailable = !"close_only".equals(marketPhase);
        String marketName = selectedMarket != null ? selectedMarket.getName() : "Market";

        LinearLayout llOpen    = popupView.findViewById(R.id.ll_option_open);
        TextView tvOpenTitle   = popupView.findViewById(R.id.tv_open_title);
        TextView tvOpenSub     = popupView.findViewById(R.id.tv_open_subtitle);
        TextView tvOpenCheck   = popupView.findViewById(R.id.tv_open_check);

        tvOpenTitle.setText(marketName + " Open");

        if (openAvailable) {
            tvOpenSub.setText("Bid running for Open");
            tvOpenSub.setTextColor(-13730510);
            tvOpenCheck.setBackgroundResource(R.drawable.checkbox_green_bg);
            tvOpenCheck.setTextColor(-1);
            llOpen.setBackgroundResource(R.drawable.session_option_bg_green);
            llOpen.setOnClickListener(v -> onOpenOptionSelected(dialog, v));
        } else {
            tvOpenSub.setText("Bid closed for Open");
            tvOpenSub.setTextColor(-4776932);
            llOpen.setAlpha(0.5f);
            llOpen.setClickable(false);
        }

        LinearLayout llClose   = popupView.findViewById(R.id.ll_option_close);
        TextView tvCloseTitle  = popupView.findViewById(R.id.tv_close_title);
        TextView tvCloseSub    = popupView.findViewById(R.id.tv_close_subtitle);
        TextView tvCloseCheck  = popupView.findViewById(R.id.tv_close_check);

        tvCloseTitle.setText(marketName + " Close");
        tvCloseSub.setText("Bid running for Close");
        tvCloseSub.setTextColor(-13730510);
        tvCloseCheck.setBackgroundResource(R.drawable.checkbox_green_bg);
        tvCloseCheck.setTextColor(-1);
        llClose.setBackgroundResource(R.drawable.session_option_bg_green);
        llClose.setOnClickListener(v -> onCloseOptionSelected(dialog, v));

        TextView btnClose = popupView.findViewById(R.id.btn_dialog_close);
        btnClose.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    /**
     * Both option handlers set the field and the label together, then close the picker; rows
     * already added keep their stored type.
     */
    void onOpenOptionSelected(Dialog dialog, View v) {
        selectedGameType = "OPEN";
        tvSelectedGameType.setText("OPEN");
        dialog.dismiss();
    }

    void onCloseOptionSelected(Dialog dialog, View v) {
        selectedGameType = "CLOSE";
        tvSelectedGameType.setText("CLOSE");
        dialog.dismiss();
    }

    // ══════════════════════════════════════════════════════
    //  CONFIRM SHEET (AlertDialog)
    // ══════════════════════════════════════════════════════
    void showConfirmSheet() {
        // Count and balance are rechecked here, since rows may have been deleted after the last
        // add.
        if (betList.isEmpty()) {
            Toast.makeText(this, "Add at least one bet first", Toast.LENGTH_SHORT).show();
            return;
        }

        int total = 0;
        for (BetItem b : betList) total += b.getPoints();
        if (total > walletBalance) {
            Toast.makeText(this, "Insufficient wallet balance", Toast.LENGTH_SHORT).show();
            return;
        }

        View sheetView = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_confirm_bet, null);
        // Not cancelable, so back or an outside tap does not close it; only the close, cancel and
        // confirm buttons dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(sheetView).setCancelable(false).create();

        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        // Registered before show so the expansion step runs once the window is displayed.
        dialog.setOnShowListener(d -> onConfirmSheetShow(dialog, d));

        String marketName = selectedMarket != null ? selectedMarket.getName() : "MARKET";

        // Reads the game extra again instead of keeping it from initViews, with the same fallback
        // name.
        Game game = (Game) getIntent().getSerializableExtra("game");
        String gameName = game != null ? game.getName() : "Panel Group";

        // Today's device date in the device locale, used only for display and not sent with the
        // request.
        String dateStr = new SimpleDateFormat("dd MMM yyyy, EEEE", Locale.getDefault()).format(new Date());

        ((TextView) sheetView.findViewById(R.id.tv_confirm_market)).setText(marketName);
        ((TextView) sheetView.findViewById(R.id.tv_confirm_game)).setText(gameName);
        ((TextView) sheetView.findViewById(R.id.tv_confirm_date)).setText(dateStr);

        TextView tvCGT = sheetView.findViewById(R.id.tv_confirm_game_type);
        // The badge is optional in the layout and skipped when absent. It shows the screen's
        // current selectedGameType, not each row's stored type.
        if (tvCGT != null) {
            tvCGT.setVisibility(View.VISIBLE);
            tvCGT.setText(selectedGameType);
            boolean isOpen = "OPEN".equals(selectedGameType);
            tvCGT.setBackgroundResource(isOpen ? R.drawable.badge_open_bg : R.drawable.badge_close_bg);
        }

        TextView btnClose = sheetView.findViewById(R.id.btn_confirm_close);
        if (btnClose != null) btnClose.setOnClickListener(v -> dialog.dismiss());

        RecyclerView rvConfirm = sheetView.findViewById(R.id.rv_confirm_bets);
        // A second adapter built over betList, with false as its second argument and no delete
        // listener attached.
        BetListAdapter confirmAdapter = new BetListAdapter(betList, false);
        rvConfirm.setLayoutManager(new LinearLayoutManager(this));
        rvConfirm.setAdapter(confirmAdapter);

        ((TextView) sheetView.findViewById(R.id.tv_total_bids)).setText(String.valueOf(betList.size()));
        ((TextView) sheetView.findViewById(R.id.tv_total_amount)).setText(String.valueOf(total));

        // Before uses the stored text, after uses the parsed integer minus the total, clamped at
        // zero.
        TextView tvWalletBefore = sheetView.findViewById(R.id.tv_wallet_before);
        tvWalletBefore.setText("\u20b9" + walletStr);
        ((TextView) sheetView.findViewById(R.id.tv_wallet_after)).setText("\u20b9" + Math.max(0, walletBalance - total));

        sheetView.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        sheetView.findViewById(R.id.btn_confirm_submit).setOnClickListener(v -> onConfirmSubmitClicked(dialog, v));

        if (dialog.getWindow() != null) {
            // The dialog fills the width and the screen height less 56 dp: at density 3.0 on a
            // 2400 px screen that is 2400 − 168 = 2232 px.
            int dp56 = (int) (getResources().getDisplayMetrics().density * 56.0f);
            int targetHeight = getResources().getDisplayMetrics().heightPixels - dp56;
            dialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, targetHeight);
        }

        dialog.show();
    }

    void onConfirmSubmitClicked(AlertDialog dialog, View v) {
        // The sheet is closed first, then submitAllBets shows the loading indicator while the
        // request runs.
        dialog.dismiss();
        submitAllBets();
    }

    void onConfirmSheetShow(AlertDialog dialog, DialogInterface d) {
        // Expand the sheet container to full height when one is present
        FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        // Acts only when the dialog's view tree contains the Material bottom-sheet container;
        // otherwise only the fixed window size set in showConfirmSheet applies.
        if (bottomSheet != null) {
            bottomSheet.setBackground(new ColorDrawable(0));
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            behavior.setSkipCollapsed(true);
            // A peek height equal to the screen height, with the collapsed state skipped, keeps
            // the sheet from resting half open.
            behavior.setPeekHeight(getResources().getDisplayMetrics().heightPixels);
            ViewGroup.LayoutParams layoutParams = bottomSheet.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            bottomSheet.setLayoutParams(layoutParams);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    // ══════════════════════════════════════════════════════
    //  SHOW SUCCESS SHEET (AlertDialog)
    // ══════════════════════════════════════════════════════
    private void showSuccessSheet(String newBalance) {
        // Returns without showing anything once the activity is finishing or destroyed, since a
        // dialog needs a live window.
        if (isFinishing() || isDestroyed()) return;

        View sheetView = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_bet_success, null);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(sheetView).setCancelable(false).create();

        if (dialog.getWindow() != null) dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));

        ((TextView) sheetView.findViewById(R.id.tv_new_balance)).setText("\u20b9" + newBalance);
        // OK is the only way out; it dismisses the dialog and finishes this activity through
        // handleSuccessOk.
        sheetView.findViewById(R.id.btn_success_ok).setOnClickListener(v -> handleSuccessOk(dialog, v));

        dialog.show();
    }

    void handleSuccessOk(AlertDialog dialog, View v) {
        dialog.dismiss();
        finish();
    }

    // ══════════════════════════════════════════════════════
    //  SUBMIT ALL BETS — API
    // ══════════════════════════════════════════════════════
    private void submitAllBets() {
        // The indicator is hidden in both callbacks, except that onResponse returns first when the
        // activity is finishing.
        LoadingUtils.showLoading(this);

        String marketName = selectedMarket != null ? selectedMarket.getName() : "";

        StringBuilder digitBuilder = new StringBuilder();
        StringBuilder pointsBuilder = new StringBuilder();
        StringBuilder typeBuilder = new StringBuilder();

        // Builds three parallel comma-separated strings in which the i-th entry of each belongs to
        // the same row: rows 123/10/OPEN and 128/20/CLOSE give "123,128", "10,20" and
        // "open,close".
        for (int i = 0; i < betList.size(); i++) {
            if (i > 0) {
                digitBuilder.append(",");
                pointsBuilder.append(",");
                typeBuilder.append(",");
            }
            BetItem bet = betList.get(i);
            digitBuilder.append(bet.getDigit());
            pointsBuilder.append(bet.getPoints());
            typeBuilder.append(bet.getGameType().toLowerCase(Locale.getDefault()));
        }

        // The token goes both inside the request body and as the first placeBet argument.
        BetRequest request = new BetRequest(
                digitBuilder.toString(),
                pointsBuilder.toString(),
                marketName,
                typeBuilder.toString(),
                authToken
        );

        apiService.placeBet(authToken, request).enqueue(new Callback<BetResponse>() {
            @Override
            public void onResponse(@NonNull Call<BetResponse> call, @NonNull Response<BetResponse> response) {
                // Nothing on screen is updated once the activity is finishing, even though the
                // server may have accepted the bets.
                if (isFinishing() || isDestroyed()) return;
                LoadingUtils.hideLoading(PanelGroupGameActivity.this);
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    BetResponse r   = response.body();
                    // The returned wallet is formatted with no decimals in US digits, so 1170.0
                    // becomes "1170". It is then saved, so the next read of wallet_balance sees
                    // the new figure.
                    String newBalance = String.format(Locale.US, "%.0f", r.getWallet());
                    sharedPreferences.edit().putString("wallet_balance", newBalance).apply();
                    tvWalletBalance.setText(newBalance);
                    // The success sheet appears first, and the list and bottom bar are cleared
                    // behind it.
                    showSuccessSheet(newBalance);
                    betList.clear();
                    betListAdapter.notifyDataSetChanged();
                    updateBottomBar();
                } else {
                    // For an HTTP error, Retrofit gives a null body and the fixed text is shown; a
                    // 2xx body that reports failure shows the server's own message.
                    String msg = response.body() != null ? response.body().getErrorMessage() : "Failed to place bets";
                    Toast.makeText(PanelGroupGameActivity.this, msg, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(@NonNull Call<BetResponse> call, @NonNull Throwable t) {
                // Network or conversion failures hide the loader and leave betList as it was, so
                // the same rows can be submitted again.
                LoadingUtils.hideLoading(PanelGroupGameActivity.this);
                Toast.makeText(PanelGroupGameActivity.this, "Failed to place bets. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void updateBottomBar() {
        // Count and total are recomputed from betList on each call rather than tracked, so this
        // can follow any kind of change to the list.
        int count = betList.size();
        int total = 0;
        for (BetItem b : betList) total += b.getPoints();
        tvTotalBids.setText(String.valueOf(count));
        tvTotalPoints.setText(String.valueOf(total));
        // Submit is enabled only while there is at least one row, and the header and divider
        // follow the same rule.
        btnSubmit.setEnabled(count > 0);
        if (vHeaderDivider != null) vHeaderDivider.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        llTableHeader.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }
}
