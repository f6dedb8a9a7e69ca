/*
 * A screen for building a list of two-digit panel bids on one market and submitting them in one
 * request. onCreate reads the intent extras and the cached wallet and token from the
 * "SattaMatkaPrefs" preferences, binds the views, and then asks the dashboard API for a fresh
 * wallet balance and the min/max bet limits. addBids checks the entered digits and points, expands
 * them into ten three-digit numbers with generatePanel, and appends them to betItems; betItems is
 * the list given to both the on-screen adapter and the confirm-sheet adapter. Submitting runs
 * onSubmitClicked, then showConfirmSheet, then submitBets, then showSuccessSheet; the wallet cache
 * is rewritten after the dashboard call and after a successful bet.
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
import android.widget.FrameLayout;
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
import com.miratix.mira777.utils.NumberUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Holds all bid state in memory, so betItems lives only as long as this activity and is not
 * restored from savedInstanceState.
 */
public class TwoDigitPanelGameActivity extends BaseActivity {

    /**
     * marketPhase decides whether the Open session can be chosen: the value "close_only" allows
     * only Close. walletStr is the whole-number text form of walletBalance and is reformatted each
     * time the balance changes.
     */
    private String marketName, marketPhase, walletStr, authToken;

    private double walletBalance = 0;

    private TextView tvMarketName, tvWalletBalance, tvBidsCount, tvTotalPoints, tvSelectedGameType;

    private LinearLayout llGameTypeSelector, llTableHeader;

    private View vHeaderDivider;

    private EditText etDigit, etPoints;

    private Button btnAddMore, btnSubmit;

    private RecyclerView rvBets;

    /**
     * The adapter for the editable list on the main screen. It is built with true, while the
     * confirm sheet builds its own with false over the same betItems list.
     */
    BetListAdapter betAdapter;

    /**
     * Each entry is one bid, and one addBids call adds a group of them. The list is final because
     * both adapters and the delete callback keep a reference to this one instance.
     */
    private final List<BetItem> betItems = new ArrayList<>();

    private ApiService apiService;


    /**
     * Tags each bid at the moment it is added. Changing the session later leaves bids already in
     * the list unchanged.
     */
    private String selectedGameType = "Open";

    /**
     * Default limits used until loadWalletBalance replaces them with server settings. If the
     * dashboard call fails, 10 and 10000 stay in force.
     */
    private int minBet = 10;

    private int maxBet = 10000;


    /**
     * Empty or missing extras fall back to fixed labels and the "open" phase. The header title
     * joins market and game name, for example "Market Two Digit Panel".
     */
    @Override

    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        if (getSupportActionBar() != null) getSupportActionBar().hide();

        setContentView(R.layout.activity_two_digit_panel_game);


        marketName = getIntent().getStringExtra("market_name");

        if (marketName == null) marketName = "Market";

        String gameName = getIntent().getStringExtra("game_name");

        if (gameName == null) gameName = "Two Digit Panel";

        marketPhase = getIntent().getStringExtra("market_phase");

        if (marketPhase == null) marketPhase = "open";

        String headerTitle = marketName + " " + gameName;


        // The cached balance is parsed and reformatted with "%.0f", so a stored "1234.6" is shown
        // as "1235". A missing token becomes "", which onSubmitClicked later rejects.
        SharedPreferences prefs = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);

        authToken = prefs.getString("auth_token", "");

        walletStr = prefs.getString("wallet_balance", "0");

        walletBalance = NumberUtils.safeParseDouble(walletStr, 0.0);

        walletStr = String.format("%.0f", walletBalance);


        apiService = ApiClient.getClient().create(ApiService.class);


        // bindViews must run before setupGameTypeSelector and updateSummary, because both write to
        // the views it looks up.
        bindViews(headerTitle);

        setupGameTypeSelector();

        setupListeners();

        updateSummary();


        // ✅ Load wallet balance and settings from API

        loadWalletBalance();

    }


    /**
     * Looks up every widget, fills the header and balance, and wires the list adapter and its
     * delete callback.
     */
    private void bindViews(String headerTitle) {

        tvMarketName = findViewById(R.id.tv_market_name);

        tvWalletBalance = findViewById(R.id.tv_wallet_balance);

        tvBidsCount = findViewById(R.id.tv_bids_count);

        tvTotalPoints = findViewById(R.id.tv_total_points);

        llGameTypeSelector = findViewById(R.id.ll_game_type_selector);

        tvSelectedGameType = findViewById(R.id.tv_selected_game_type);

        etDigit = findViewById(R.id.et_digit);

        etPoints = findViewById(R.id.et_points);

        btnAddMore = findViewById(R.id.btn_add_more);

        btnSubmit = findViewById(R.id.btn_submit);

        rvBets = findViewById(R.id.rv_bets);

        llTableHeader = findViewById(R.id.ll_table_header);

        vHeaderDivider = findViewById(R.id.v_header_divider);


        tvMarketName.setText(headerTitle.trim());

        // Selecting the TextView lets a marquee ellipsize setting scroll a long title.
        tvMarketName.setSelected(true);

        tvWalletBalance.setText(walletStr.trim());


        betAdapter = new BetListAdapter(betItems, true);

        // Removes the tapped bid, then rebinds the rows from that position on, so rows that moved
        // up show their new positions.
        betAdapter.setOnDeleteListener(pos -> {

            betItems.remove(pos);

            betAdapter.notifyItemRemoved(pos);

            betAdapter.notifyItemRangeChanged(pos, betItems.size());

            updateSummary();

            // updateSummary has just hidden the header if the list became empty. These lines show
            // it again for now, so the last deletion does not make it vanish at once.
            llTableHeader.setVisibility(View.VISIBLE);

            if (vHeaderDivider != null) vHeaderDivider.setVisibility(View.VISIBLE);

            if (betItems.isEmpty()) {

                // After one second the header is hidden, but only if the list is still empty by
                // then.
                llTableHeader.postDelayed(this::hideHeaderIfEmpty, 1000);

            }

        });

        rvBets.setLayoutManager(new LinearLayoutManager(this));

        rvBets.setAdapter(betAdapter);


        findViewById(R.id.iv_back).setOnClickListener(v -> onBackPressed());

    }

    /**
     * Runs from the delayed post in the delete callback. It checks emptiness again because bids
     * may have been added during the delay.
     */
    void hideHeaderIfEmpty() {

        if (betItems.isEmpty()) {

            llTableHeader.setVisibility(View.GONE);

            if (vHeaderDivider != null) vHeaderDivider.setVisibility(View.GONE);

        }

    }


    /**
     * Sets the starting session from the market phase: "close_only" starts on Close, and every
     * other phase starts on Open. Tapping the selector opens the picker dialog.
     */
    private void setupGameTypeSelector() {

        // If market is already closed, default to "Close"

        if ("close_only".equals(marketPhase)) {

            selectedGameType = "Close";

            tvSelectedGameType.setText("Close");

        } else {

            selectedGameType = "Open";

            tvSelectedGameType.setText("Open");

        }

        llGameTypeSelector.setOnClickListener(v -> showGameTypeDialog());

    }


    private void setupListeners() {

        btnAddMore.setOnClickListener(v -> addBids());

        btnSubmit.setOnClickListener(v -> onSubmitClicked());

    }


    /**
     * Checks the input in this order: exactly two characters, two different digits, points
     * present, numeric, above zero, then within minBet..maxBet. The first failure sets an error on
     * its field and adds nothing. When all checks pass, the bids are appended, the summary
     * refreshes and both fields are cleared.
     */
    private void addBids() {

        KeyboardUtils.hide(this);


        String digitStr = etDigit.getText().toString().trim();

        if (digitStr.length() != 2) {

            etDigit.setError("Enter exactly 2 digits");

            return;

        }

        // Each character is turned into its digit value by subtracting '0'.
        int d1 = digitStr.charAt(0) - '0';

        int d2 = digitStr.charAt(1) - '0';

        // Matching digits are rejected here, so generatePanel only ever gets two different digits.
        if (d1 == d2) {

            etDigit.setError("Both digits must be different");

            return;

        }


        String pointsStr = etPoints.getText().toString().trim();

        if (TextUtils.isEmpty(pointsStr)) {

            etPoints.setError("Enter points");

            etPoints.requestFocus();

            return;

        }

        int pointsInt;

        try {

            pointsInt = Integer.parseInt(pointsStr);

        } catch (NumberFormatException e) {

            etPoints.setError("Invalid points");

            etPoints.requestFocus();

            return;

        }

        if (pointsInt <= 0) {

            etPoints.setError("Points must be > 0");

            etPoints.requestFocus();

            return;

        }

        // The limits come from the server settings, or from 10 and 10000 if those were never
        // loaded. For example, with minBet 10, an entry of 5 passes the check above but stops
        // here.
        if (pointsInt < minBet) {

            TextHelpers.setErrorWithValue(new StringBuilder("Minimum points: "), minBet, etPoints);

            etPoints.requestFocus();

            return;

        }

        if (pointsInt > maxBet) {

            TextHelpers.setErrorWithValue(new StringBuilder("Maximum points: "), maxBet, etPoints);

            etPoints.requestFocus();

            return;

        }

        List<String> panelNumbers = generatePanel(d1, d2);

        if (panelNumbers.isEmpty()) {

            Toast.makeText(this, "No valid pana numbers for this input", Toast.LENGTH_SHORT).show();

            return;

        }


        // Every generated number gets the same points and the current session. Ten numbers at 100
        // points each add 1000 to the total.
        for (String pn : panelNumbers) {

            betItems.add(new BetItem(pn, pointsInt, selectedGameType));

        }


        betAdapter.notifyDataSetChanged();

        updateSummary();


        etDigit.setText("");

        etPoints.setText("");

        Toast.makeText(this, panelNumbers.size() + " bids added", Toast.LENGTH_SHORT).show();

    }


    /**
     * Builds ten three-digit strings from the two digits. When the second digit is smaller, the
     * first digit is fixed at the start and the second at the end, with 0-9 in the middle: 5,2
     * gives 502, 512 ... 592. Otherwise it builds first, second, i for each i, except when i
     * equals the first digit, which becomes first, first, second. So 2,5 gives 250, 251, 225, 253
     * ... 259, which sorts to 225, 250, 251, 253 ... 259.
     */
    private List<String> generatePanel(int d1, int d2) {

        List<String> out = new ArrayList<>();

        if (d2 <= d1) {

            for (int i = 0; i <= 9; i++) out.add(String.format(Locale.US, "%d%d%d", d1, i, d2));

        } else {

            for (int i = 0; i <= 9; i++) {

                if (i == d1) out.add(String.format(Locale.US, "%d%d%d", d1, d1, d2));

                else out.add(String.format(Locale.US, "%d%d%d", d1, d2, i));

            }

        }

        // This is a string sort. That is the same as numeric order here because every entry has
        // exactly three characters.
        Collections.sort(out);

        return out;

    }


    /**
     * Shows a custom picker with an Open row and a Close row. The Open row is greyed out and not
     * clickable when the market phase is "close_only". The Close row is always selectable.
     */
    private void showGameTypeDialog() {

        Dialog dialog = new Dialog(this);

        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        View v = LayoutInflater.from(this).inflate(R.layout.dialog_session_picker, null);

        dialog.setContentView(v);

        if (dialog.getWindow() != null) {

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

            // The dialog is 88% of the screen width, so a 1080px-wide screen gives a 950px dialog.
            // Its height follows its content.
            dialog.getWindow().setLayout(
                (int) (getResources().getDisplayMetrics().widthPixels * 0.88),
                ViewGroup.LayoutParams.WRAP_CONTENT);

        }


        boolean openAllowed = !"close_only".equals(marketPhase);


        // --- OPEN option ---

        LinearLayout llOpen = v.findViewById(R.id.ll_option_open);

        TextView tvOpenTitle = v.findViewById(R.id.tv_open_title);

        TextView tvOpenSub = v.findViewById(R.id.tv_open_subtitle);

        TextView tvOpenCheck = v.findViewById(R.id.tv_open_check);

        tvOpenTitle.setText(marketName + " Open");


        if (openAllowed) {

            tvOpenSub.setText("Bid running for Open");

            tvOpenSub.setTextColor(0xFF2E7D32);

            tvOpenCheck.setBackgroundResource(R.drawable.checkbox_green_bg);

            tvOpenCheck.setTextColor(Color.WHITE);

            llOpen.setBackgroundResource(R.drawable.session_option_bg_green);

            // Clicking Open sets the session and closes the dialog through onOpenOptionClick.
            llOpen.setOnClickListener(view -> onOpenOptionClick(dialog, view));

        } else {

            tvOpenSub.setText("Bid closed for Open");

            tvOpenSub.setTextColor(0xFFCC0000);

            tvOpenCheck.setText("✕");

            tvOpenCheck.setTextColor(Color.WHITE);

            tvOpenCheck.setBackgroundTintList(ColorStateList.valueOf(0xFFCC0000));

            // Only the tint and clickability change for the disabled state; no listener is
            // attached to this row.
            llOpen.setBackgroundTintList(ColorStateList.valueOf(0xFFFFEBEE));

            llOpen.setClickable(false);

        }


        // --- CLOSE option ---

        LinearLayout llClose = v.findViewById(R.id.ll_option_close);

        TextView tvCloseTitle = v.findViewById(R.id.tv_close_title);

        TextView tvCloseSub = v.findViewById(R.id.tv_close_subtitle);

        tvCloseTitle.setText(marketName + " Close");

        tvCloseSub.setText("Bid running for Close");

        llClose.setOnClickListener(view -> onCloseOptionClick(dialog, view));


        TextView btnClose = v.findViewById(R.id.btn_dialog_close);

        if (btnClose != null) btnClose.setOnClickListener(view -> dialog.dismiss());


        dialog.show();

    }

    /**
     * Sets the session used for bids added from now on. Bids already in the list keep their tag.
     */
    void onOpenOptionClick(Dialog dialog, View view) {

        selectedGameType = "Open";

        tvSelectedGameType.setText("Open");

        dialog.dismiss();

    }

    /**
     * The Close counterpart of onOpenOptionClick, reached from the picker's Close row.
     */
    void onCloseOptionClick(Dialog dialog, View view) {

        selectedGameType = "Close";

        tvSelectedGameType.setText("Close");

        dialog.dismiss();

    }


    /**
     * Adds up the points of every bid in the list, giving 0 when it is empty. The result is an
     * int, so the total is not widened.
     */
    private int getTotalPoints() {

        int total = 0;

        for (BetItem b : betItems) total += b.getPoints();

        return total;

    }


    /**
     * Called after every add or delete, and once in onCreate. The submit button is enabled only
     * when at least one bid exists, and the table header and divider show only then.
     */
    private void updateSummary() {

        tvBidsCount.setText(String.valueOf(betItems.size()));

        tvTotalPoints.setText(String.valueOf(getTotalPoints()));

        btnSubmit.setEnabled(!betItems.isEmpty());

        boolean hasBets = !betItems.isEmpty();

        llTableHeader.setVisibility(hasBets ? View.VISIBLE : View.GONE);

        vHeaderDivider.setVisibility(hasBets ? View.VISIBLE : View.GONE);

    }


    // ── Load wallet balance from API dashboard + apply min/max bet settings ───

    private void loadWalletBalance() {

        // Sends the stored token to the dashboard endpoint. The callback updates the wallet only
        // when the body carries stats. It updates the limits only from settings whose keys it
        // recognizes.
        apiService.getDashboard(authToken).enqueue(new Callback<DashboardResponse>() {

            @Override

            public void onResponse(@NonNull Call<DashboardResponse> call,

                                    @NonNull Response<DashboardResponse> response) {

                if (response.isSuccessful() && response.body() != null) {

                    DashboardResponse body = response.body();

                    // Wallet balance

                    if (body.getData() != null && body.getData().getStats() != null) {

                        // The fresh balance replaces the cached one on screen and in preferences,
                        // so the next launch starts from this value.
                        walletBalance = body.getData().getStats().getWallet_balance();

                        walletStr = String.format("%.0f", walletBalance);

                        tvWalletBalance.setText(walletStr);

                        getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE)

                            .edit().putString("wallet_balance", walletStr).apply();

                    }

                    // Min/Max bet settings

                    if (body.getSettings() != null) {

                        // Null entries or entries without a key are skipped. A value that fails to
                        // parse leaves the previous limit unchanged.
                        for (Setting s : body.getSettings()) {

                            if (s == null || s.getDataKey() == null) continue;

                            switch (s.getDataKey()) {

                                case "min_single_bet_amount":

                                    try {

                                        minBet = Integer.parseInt(s.getData());

                                    } catch (Exception ignored) {}

                                    break;

                                case "max_single_bet_amount":

                                    try {

                                        maxBet = Integer.parseInt(s.getData());

                                    } catch (Exception ignored) {}

                                    break;

                                // "min_bet" is applied only while minBet still holds its starting
                                // 10. A "min_single_bet_amount" that comes later in the list still
                                // overwrites it.
                                case "min_bet":

                                    // Fallback if min_single_bet_amount not set

                                    if (minBet == 10) {

                                        try {

                                            minBet = Integer.parseInt(s.getData());

                                        } catch (Exception ignored) {}

                                    }

                                    break;

                            }

                        }

                    }

                }

            }


            // On failure, the value read from preferences in onCreate stays on screen and the
            // default limits stay in force.
            @Override

            public void onFailure(@NonNull Call<DashboardResponse> call, @NonNull Throwable t) {

                // Silently fail — wallet balance from SharedPreferences is a fallback

            }

        });

    }


    // ── Submit bets ─────────────────

    private void onSubmitClicked() {

        // Checks that there is something to submit and that a token was found in preferences
        // before showing the confirmation.
        if (betItems.isEmpty()) {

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
     * Builds a non-cancelable confirmation dialog listing the bids. It shows the count, the total
     * points, the wallet before, and the expected wallet after.
     */
    private void showConfirmSheet() {

        View sheet = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_confirm_bet, null);

        int totalPoints = getTotalPoints();


        // --- FULL-HEIGHT via AlertDialog wrapper ---

        AlertDialog dialog = new AlertDialog.Builder(this)

            .setView(sheet)

            .setCancelable(false)

            .create();

        if (dialog.getWindow() != null) {

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }

        if (dialog.getWindow() != null) {

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }

        // Stretch to full screen height

        View outer = (FrameLayout) dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);

        // This block runs only when the dialog contains a view with that bottom-sheet id. In that
        // case the sheet is made full height and expanded.
        if (outer != null) {

            outer.setBackground(new ColorDrawable(Color.TRANSPARENT));

            int screenH = getResources().getDisplayMetrics().heightPixels;

            BottomSheetBehavior<View> behavior = BottomSheetBehavior.from(outer);

            behavior.setPeekHeight(screenH);

            ViewGroup.LayoutParams lp = outer.getLayoutParams();

            lp.height = ViewGroup.LayoutParams.MATCH_PARENT;

            outer.setLayoutParams(lp);

            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);

        }


        // The date uses the device locale with a short month name and is upper-cased for display.
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault());

        String date = TextHelpers.formatNow(sdf).toUpperCase(Locale.getDefault());


        TextView title = sheet.findViewById(R.id.tv_confirm_market);

        if (title != null) TextHelpers.setTextSafe(marketName, title);

        TextView tvGame = sheet.findViewById(R.id.tv_confirm_game);

        if (tvGame != null) tvGame.setText("Two Digit Panel");

        TextView tvDate = sheet.findViewById(R.id.tv_confirm_date);

        if (tvDate != null) tvDate.setText(date);

        TextView tvGameType = sheet.findViewById(R.id.tv_confirm_game_type);

        if (tvGameType != null) {

            tvGameType.setVisibility(View.VISIBLE);

            TextHelpers.setTextSafe(selectedGameType, tvGameType);

            tvGameType.setBackgroundResource("Open".equals(selectedGameType)

                ? R.drawable.badge_open_bg : R.drawable.badge_close_bg);

        }

        View closeBtn = sheet.findViewById(R.id.btn_confirm_close);

        if (closeBtn != null) closeBtn.setOnClickListener(v -> dialog.dismiss());


        RecyclerView rv = sheet.findViewById(R.id.rv_confirm_bets);

        // Built with false, unlike the main-screen adapter, over the same betItems list.
        BetListAdapter confirmAdapter = new BetListAdapter(betItems, false);

        rv.setLayoutManager(new LinearLayoutManager(this));

        rv.setAdapter(confirmAdapter);


        ((TextView) sheet.findViewById(R.id.tv_total_bids)).setText(String.valueOf(betItems.size()));

        ((TextView) sheet.findViewById(R.id.tv_total_amount)).setText(String.valueOf(totalPoints));

        ((TextView) sheet.findViewById(R.id.tv_wallet_before)).setText("₹" + walletStr);

        // The cast to long drops any fraction, and a negative result is shown as 0. A balance of
        // 500 against ten bids of 100 gives -500, shown as ₹0.
        long walletAfter = (long) (walletBalance - totalPoints);

        if (walletAfter < 0) walletAfter = 0;

        ((TextView) sheet.findViewById(R.id.tv_wallet_after)).setText("₹" + walletAfter);


        sheet.findViewById(R.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());

        // Confirming closes the sheet before the network call starts. submitBets then shows its
        // own loading indicator.
        sheet.findViewById(R.id.btn_confirm_submit).setOnClickListener(v -> {

            dialog.dismiss();

            submitBets();

        });

        // Size dialog to screen height minus 56dp
        if (dialog.getWindow() != null) {

            android.util.DisplayMetrics dm = getResources().getDisplayMetrics();

            // Leaves 56dp of screen height free. At density 3 on a 2400px-high screen this is
            // 168px, giving a 2232px dialog.
            int navoffset = (int) (56 * dm.density);

            int targetH = dm.heightPixels - navoffset;


            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, targetH);

        }
        dialog.show();

    }


    /**
     * Sends all bids in one request as three comma-joined strings whose positions line up. Bids
     * 250/100/Open and 251/50/Open become "250,251", "100,50" and "Open,Open".
     */
    private void submitBets() {

        LoadingUtils.showLoading(this);

        // Disabling submit stops a second tap from sending the same bids again while the request
        // is running. Both callbacks enable it again.
        btnSubmit.setEnabled(false);


        StringBuilder numbers = new StringBuilder();

        StringBuilder points = new StringBuilder();

        StringBuilder gameTypes = new StringBuilder();

        for (int i = 0; i < betItems.size(); i++) {

            if (i > 0) {

                numbers.append(",");

                points.append(",");

                gameTypes.append(",");

            }

            BetItem b = betItems.get(i);

            numbers.append(b.getDigit());

            points.append(b.getPoints());

            gameTypes.append(b.getGameType());

        }


        BetRequest req = new BetRequest(numbers.toString(), points.toString(),
            marketName, gameTypes.toString(), authToken);

        apiService.placeBet(authToken, req).enqueue(new Callback<BetResponse>() {

            @Override

            public void onResponse(@NonNull Call<BetResponse> call, @NonNull Response<BetResponse> response) {

                // When the activity is finishing or destroyed, the callback returns without
                // touching the views.
                if (isFinishing() || isDestroyed()) return;

                LoadingUtils.hideLoading(TwoDigitPanelGameActivity.this);

                btnSubmit.setEnabled(true);

                // Success needs an HTTP success, a body, and the body's own success flag. Any
                // other case shows the server's message, or a generic one when there is none.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {

                    // Update wallet balance from response if provided

                    double newBalance = response.body().getWallet();

                    // A negative wallet value from the response is not applied. The balance
                    // shown and stored then stays at the pre-bet value.
                    if (newBalance >= 0) {

                        // The new balance is cached before showSuccessSheet runs, so that sheet
                        // reads the updated walletStr.
                        walletBalance = newBalance;

                        walletStr = String.format("%.0f", walletBalance);

                        tvWalletBalance.setText(walletStr);

                        getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE)

                            .edit().putString("wallet_balance", walletStr).apply();

                    }

                    showSuccessSheet();

                } else {

                    String msg = (response.body() != null && response.body().getMessage() != null)

                        ? response.body().getMessage() : "Failed to place bets. Please try again.";

                    Toast.makeText(TwoDigitPanelGameActivity.this, msg, Toast.LENGTH_SHORT).show();

                }

            }


            @Override

            public void onFailure(@NonNull Call<BetResponse> call, @NonNull Throwable t) {

                // A network failure leaves betItems as they were, so the user can submit the same
                // list again.
                LoadingUtils.hideLoading(TwoDigitPanelGameActivity.this);

                btnSubmit.setEnabled(true);

                Toast.makeText(TwoDigitPanelGameActivity.this, "Failed to place bets. Please try again.", Toast.LENGTH_SHORT).show();

            }

        });

    }


    /**
     * Shows the updated balance after a successful bet. Its OK button closes the dialog and then
     * finishes the activity, which throws away the submitted bids.
     */
    private void showSuccessSheet() {

        if (isFinishing() || isDestroyed()) return;

        View sheet = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_bet_success, null);

        AlertDialog dialog = new AlertDialog.Builder(this)

            .setView(sheet)

            .setCancelable(false)

            .create();

        if (dialog.getWindow() != null) {

            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        }

        TextView tvBal = sheet.findViewById(R.id.tv_new_balance);

        // Shows walletStr with a rupee sign in front. This is the value submitBets just stored, or
        // the earlier one if the response balance was negative.
        if (tvBal != null) TextHelpers.setTextWithPrefix(new StringBuilder("₹"), walletStr, tvBal);

        View okBtn = sheet.findViewById(R.id.btn_success_ok);

        if (okBtn != null) okBtn.setOnClickListener(v -> { dialog.dismiss(); finish(); });

        dialog.show();

    }

}
