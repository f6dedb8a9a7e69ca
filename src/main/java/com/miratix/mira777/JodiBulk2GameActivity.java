/*
 * Lets the player build two-digit CLOSE bets in bulk: they tick left and right digits 0–9, and one
 * bet at a single entered point value is added for every left/right pairing. The bets go into a
 * shared list that drives an editable RecyclerView and a bottom bar showing the bid count and
 * total points, and deleting a row updates both. Submitting checks the total against the wallet
 * balance read from shared preferences, shows a confirmation dialog, then sends every bet in one
 * request as comma-joined strings. A successful reply stores the new wallet balance, clears the
 * list and shows a success dialog; onSuccessOkClick then dismisses it and finishes the activity.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JodiBulk2GameActivity extends BaseActivity {

    // ── Views ────────────────────────────────────────────────────────
    private ImageView   ivBack;
    private TextView    tvMarketName, tvWalletBalance;
    private LinearLayout llLeftDigits, llRightDigits;
    private EditText    etBetAmount;
    private Button      btnAddBid;
    private LinearLayout llTableHeader;
    private RecyclerView rvBets;
    private LinearLayout llBottomBar;
    private TextView    tvBidsCount, tvPointsTotal;
    private Button      btnSubmit;

    // ── Grid data ────────────────────────────────────────────────────
    private final CheckBox[] leftCb  = new CheckBox[10];
    /**
     * One checkbox per digit, indexed by the digit itself, so index 3 holds digit 3. Both arrays
     * are filled by buildCheckboxGrid and hold nulls until onCreate has run it.
     */
    private final CheckBox[] rightCb = new CheckBox[10];

    // ── Bet list ─────────────────────────────────────────────────────
    BetListAdapter betListAdapter;
    /**
     * The bottom-bar totals, the confirmation dialog and the request builder all read this list.
     * Every change made to it in this class is followed by an adapter notify call.
     */
    private final List<BetItem> betList = new ArrayList<>();

    // ── Wallet ───────────────────────────────────────────────────────
    private int    walletBalance = 0;
    /**
     * walletStr is the text shown to the user and walletBalance is its integer form, used for the
     * balance check. initApi and a successful bet response set both together.
     */
    private String walletStr     = "0";

    // ── Auth / Session ───────────────────────────────────────────────
    private String          authToken;
    private SharedPreferences sharedPreferences;

    // ── Game params ──────────────────────────────────────────────────
    private Market  selectedMarket;
    private Game    selectedGame;
    /**
     * The only value ever assigned here and in getIntentData is "CLOSE", so every bet carries
     * CLOSE and the confirmation badge uses the close background.
     */
    private String  GAME_TYPE = "CLOSE";

    /**
     * Defaults that are kept when the preference values are missing or are not whole numbers.
     */
    private int minBetAmount = 1;
    private int maxBetAmount = 100000;

    // ── API ──────────────────────────────────────────────────────────
    private ApiService apiService;

    // ════════════════════════════════════════════════════════════════
    // Lifecycle
    // ════════════════════════════════════════════════════════════════

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) getSupportActionBar().hide();
        setContentView(AppResources.layout.activity_jodi_bulk2_game);

        // The order matters. The extras must be read before initViews builds the title, and the
        // views must exist before the grid, wallet text and list are attached to them.
        getIntentData();
        initViews();
        buildCheckboxGrid();
        initApi();
        setupRecyclerView();
    }

    // ════════════════════════════════════════════════════════════════
    // Init
    // ════════════════════════════════════════════════════════════════

    private void getIntentData() {
        // A missing extra leaves these null, and the title, confirmation dialog and request each
        // fall back to their own default name.
        selectedMarket = (Market) getIntent().getSerializableExtra("market");
        selectedGame   = (Game)   getIntent().getSerializableExtra("game");
        GAME_TYPE      = "CLOSE";
    }

    private void initViews() {
        ivBack          = findViewById(AppResources.id.iv_back);
        tvMarketName    = findViewById(AppResources.id.tv_market_name);
        tvWalletBalance = findViewById(AppResources.id.tv_wallet_balance);

        llLeftDigits    = findViewById(AppResources.id.ll_left_digits);
        llRightDigits   = findViewById(AppResources.id.ll_right_digits);

        etBetAmount     = findViewById(AppResources.id.et_bet_amount);
        btnAddBid       = findViewById(AppResources.id.btn_add_bid);

        llTableHeader   = findViewById(AppResources.id.ll_table_header);
        rvBets          = findViewById(AppResources.id.rv_bets);

        llBottomBar     = findViewById(AppResources.id.ll_bottom_bar);
        tvBidsCount     = findViewById(AppResources.id.tv_bids_count);
        tvPointsTotal   = findViewById(AppResources.id.tv_points_total);
        btnSubmit       = findViewById(AppResources.id.btn_submit);

        // The title is set only when a market was passed. trim drops the joining space when the
        // market name is empty, so "" + " " + "Jodi Bulk 2" becomes "Jodi Bulk 2".
        String gameNameForTitle = selectedGame != null ? selectedGame.getName() : "Jodi Bulk 2";
        if (selectedMarket != null) {
            tvMarketName.setText((selectedMarket.getName() + " " + gameNameForTitle).trim());
            // Selecting the TextView is what lets a marquee-ellipsized title start scrolling.
            tvMarketName.setSelected(true);
        }

        // Each control gets a listener built from this activity and its own index: 0, 1 or 2.
        ivBack.setOnClickListener(new JodiBulk2ClickListener(this, 0));
        btnAddBid.setOnClickListener(new JodiBulk2ClickListener(this, 1));
        btnSubmit.setOnClickListener(new JodiBulk2ClickListener(this, 2));
    }

    private void initApi() {
        apiService = ApiClient.getClient().create(ApiService.class);
        // The auth token, bet limits and wallet balance are read once here. Values changed later
        // elsewhere are not seen until the activity is created again.
        sharedPreferences = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
        authToken = sharedPreferences.getString("auth_token", "");

        // Min bet falls back to the "min_bet" key, then to the default
        String minStr = sharedPreferences.getString("min_single_bet_amount",
                sharedPreferences.getString("min_bet", "1"));
        // The max limit has no secondary key. A stored value such as "abc" makes parseInt throw,
        // and the default 100000 is kept.
        String maxStr = sharedPreferences.getString("max_single_bet_amount",
                "100000");
        try { minBetAmount = Integer.parseInt(minStr); } catch (Exception ignored) {}
        try { maxBetAmount = Integer.parseInt(maxStr); } catch (Exception ignored) {}

        walletStr     = sharedPreferences.getString("wallet_balance", "0").trim();
        // Grouping commas and a ".00" suffix are stripped before parsing, so "1,250.00" becomes
        // "1250" and parses to 1250. Any other format, such as "12.5", fails and leaves
        // walletBalance at 0 while the raw text is still displayed.
        try { walletBalance = Integer.parseInt(walletStr.replace(",", "").replace(".00", "")); }
        catch (Exception ignored) {}
        tvWalletBalance.setText(walletStr);
    }

    // ════════════════════════════════════════════════════════════════
    // Left / right digit checkbox columns
    // ════════════════════════════════════════════════════════════════

    private void buildCheckboxGrid() {
        // Sizes are given in dp and converted to pixels so the rows keep the same physical size on
        // every screen density.
        int gap     = dpToPx(4);
        int pad     = dpToPx(8);
        int rowPadH = dpToPx(12);
        int rowH    = dpToPx(48);

        // Each pass builds one left row and one right row for the same digit, so both columns get
        // ten rows in order 0–9.
        for (int i = 0; i <= 9; i++) {
            final int digit = i;

            // Build one left row
            LinearLayout leftRow = new LinearLayout(this);
            leftRow.setOrientation(LinearLayout.HORIZONTAL);
            leftRow.setGravity(Gravity.CENTER_VERTICAL);
            leftRow.setBackgroundResource(AppResources.drawable.rounded_edittext_bg);
            LinearLayout.LayoutParams lrParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, rowH);
            lrParams.setMargins(0, 0, 0, gap);
            leftRow.setLayoutParams(lrParams);
            leftRow.setPadding(rowPadH, pad, rowPadH, pad);

            CheckBox cbL = new CheckBox(this);
            cbL.setButtonTintList(android.content.res.ColorStateList.valueOf(0xFFFF6B00));
            leftCb[digit] = cbL;

            TextView tvL = new TextView(this);
            tvL.setText(String.valueOf(digit));
            tvL.setTextSize(16);
            tvL.setTypeface(null, android.graphics.Typeface.BOLD);
            tvL.setTextColor(Color.parseColor("#1A1A1A"));
            LinearLayout.LayoutParams tvLp = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
            tvLp.setMarginStart(pad);
            tvL.setLayoutParams(tvLp);
            tvL.setGravity(Gravity.CENTER);

            // A tap anywhere on the row goes to a listener built with this digit and column index
            // 0; the right row below passes 1.
            leftRow.setOnClickListener(new JodiBulkClickListener(this, digit, 0));
            leftRow.addView(cbL);
            leftRow.addView(tvL);
            llLeftDigits.addView(leftRow);

            // Build one right row (identical structure)
            LinearLayout rightRow = new LinearLayout(this);
            rightRow.setOrientation(LinearLayout.HORIZONTAL);
            rightRow.setGravity(Gravity.CENTER_VERTICAL);
            rightRow.setBackgroundResource(AppResources.drawable.rounded_edittext_bg);
            LinearLayout.LayoutParams rrParams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, rowH);
            rrParams.setMargins(0, 0, 0, gap);
            rightRow.setLayoutParams(rrParams);
            rightRow.setPadding(rowPadH, pad, rowPadH, pad);

            CheckBox cbR = new CheckBox(this);
            cbR.setButtonTintList(android.content.res.ColorStateList.valueOf(0xFFFF6B00));
            rightCb[digit] = cbR;

            TextView tvR = new TextView(this);
            tvR.setText(String.valueOf(digit));
            tvR.setTextSize(16);
            tvR.setTypeface(null, android.graphics.Typeface.BOLD);
            tvR.setTextColor(Color.parseColor("#1A1A1A"));
            LinearLayout.LayoutParams tvRp = new LinearLayout.LayoutParams(
                    0, LinearLayout.LayoutParams.WRAP_CONTENT, 1f);
            tvRp.setMarginStart(pad);
            tvR.setLayoutParams(tvRp);
            tvR.setGravity(Gravity.CENTER);

            rightRow.setOnClickListener(new JodiBulkClickListener(this, digit, 1));
            rightRow.addView(cbR);
            rightRow.addView(tvR);
            llRightDigits.addView(rightRow);
        }
    }

    /**
     * The result is rounded rather than truncated: 4 dp at density 2.625 is 10.5, which becomes 11
     * px.
     */
    private int dpToPx(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

    // ════════════════════════════════════════════════════════════════
    // Event handlers
    // ════════════════════════════════════════════════════════════════

    void toggleLeftDigit(int digit, View row) {
        // The state is flipped rather than set, so a second tap on the same row unticks the digit.
        leftCb[digit].setChecked(!leftCb[digit].isChecked());
    }

    void toggleRightDigit(int digit, View row) {
        rightCb[digit].setChecked(!rightCb[digit].isChecked());
    }

    void onBackClick(View v) { onBackPressed(); }

    void onAddBidClick(View v) { addBids(); }

    void onConfirmClick(View v) { showConfirmSheet(); }

    /**
     * Closing or cancelling only dismisses the dialog, so the bet list stays intact for further
     * editing.
     */
    static void onConfirmCloseClick(AlertDialog dialog, View v) { dialog.dismiss(); }

    static void onConfirmCancelClick(AlertDialog dialog, View v) { dialog.dismiss(); }

    /**
     * The dialog closes first and the list is sent as it stands. The list is cleared only once the
     * server reports success.
     */
    void onConfirmSubmitClick(AlertDialog dialog, View v) {
        dialog.dismiss();
        submitAllBets();
    }

    /**
     * This ends the screen after a successful submission. By this point the new balance has
     * already been written to preferences.
     */
    void onSuccessOkClick(AlertDialog dialog, View v) {
        dialog.dismiss();
        finish();
    }

    /** Hides the table header when the bet list is still empty after the last delete. */
    void hideHeaderIfEmpty() {
        // Emptiness is checked again because this runs one second after the last delete, and a bid
        // added in the meantime must keep the header showing.
        if (betList.isEmpty()) {
            llTableHeader.setVisibility(View.GONE);
        }
    }

    // ════════════════════════════════════════════════════════════════
    // Add Bids  (left × right Cartesian product → 00–99 CLOSE bets)
    // ════════════════════════════════════════════════════════════════

    private void addBids() {
        // Collect checked digits
        ArrayList<Integer> lefts  = new ArrayList<>();
        ArrayList<Integer> rights = new ArrayList<>();
        // The ticked state is read at press time. The boxes stay ticked after bets are added, so
        // pressing Add again with the same selection appends the same pairs a second time.
        for (int i = 0; i <= 9; i++) {
            if (leftCb[i].isChecked())  lefts.add(i);
            if (rightCb[i].isChecked()) rights.add(i);
        }

        if (lefts.isEmpty()) {
            Toast.makeText(this, "Select at least one LEFT digit", Toast.LENGTH_SHORT).show();
            return;
        }
        if (rights.isEmpty()) {
            Toast.makeText(this, "Select at least one RIGHT digit", Toast.LENGTH_SHORT).show();
            return;
        }

        // Parse and validate points
        String pointsStr = UiHelpers.ViewHelper.textOf(etBetAmount);
        // The amount is validated only after both columns have a selection, so amount errors
        // appear only once digits are chosen.
        if (TextUtils.isEmpty(pointsStr)) {
            etBetAmount.setError("Please enter points amount");
            etBetAmount.requestFocus();
            return;
        }
        int points;
        try {
            // parseInt accepts a leading minus sign, so "-5" passes this step and is rejected by
            // the minimum check while the minimum is positive. An out-of-range entry such as
            // "9999999999" throws and is reported as invalid.
            points = Integer.parseInt(pointsStr);
        } catch (NumberFormatException e) {
            etBetAmount.setError("Invalid points amount");
            etBetAmount.requestFocus();
            return;
        }
        // Both bounds are inclusive: with the defaults, 1 and 100000 are accepted and 0 and 100001
        // are rejected.
        if (points < minBetAmount) {
            etBetAmount.setError("Min bet is ₹" + minBetAmount);
            etBetAmount.requestFocus();
            return;
        }
        if (points > maxBetAmount) {
            etBetAmount.setError("Max bet is ₹" + maxBetAmount);
            etBetAmount.requestFocus();
            return;
        }

        // Create one bet per (left, right) combination
        // e.g. left={1,2}, right={4,5} → 14, 15, 24, 25
        for (int l : lefts) {
            // There is one bet per pair: 3 left digits times 4 right digits adds 12 bets, and
            // ticking every digit adds 100. Existing bets are kept and the new ones go at the end.
            for (int r : rights) {
                // The left digit becomes the tens and the right digit the units. The result is
                // always two characters, so 0 and 7 give "07" rather than "7".
                String digit = String.format(Locale.US, "%d%d", l, r);
                betList.add(new BetItem(digit, points, GAME_TYPE));
            }
        }

        // A full refresh is used because a variable number of rows was appended in one go.
        betListAdapter.notifyDataSetChanged();
        llTableHeader.setVisibility(View.VISIBLE);

        KeyboardUtils.hide(this);
        updateBottomBar();
    }

    // ════════════════════════════════════════════════════════════════
    // RecyclerView setup
    // ════════════════════════════════════════════════════════════════

    private void setupRecyclerView() {
        // The delete callback receives a row position and removes that index from betList itself.
        betListAdapter = new BetListAdapter(betList, true);
        betListAdapter.setOnDeleteListener(position -> {
            betList.remove(position);
            betListAdapter.notifyItemRemoved(position);
            // Rebinding from the removed position to the end refreshes the rows whose index
            // shifted down by one.
            betListAdapter.notifyItemRangeChanged(position, betList.size());
            updateBottomBar();
            // updateBottomBar has just hidden the header if the list became empty. Making it
            // visible again keeps it on screen for one more second, until hideHeaderIfEmpty runs.
            llTableHeader.setVisibility(View.VISIBLE);
            if (betList.isEmpty()) {
                // Posting through the header view runs the check on the main thread after 1000 ms.
                llTableHeader.postDelayed(this::hideHeaderIfEmpty, 1000);
            }
        });
        rvBets.setLayoutManager(new LinearLayoutManager(this));
        rvBets.setAdapter(betListAdapter);
        rvBets.setNestedScrollingEnabled(false);
    }

    // ════════════════════════════════════════════════════════════════
    // Confirm BottomSheet  (AlertDialog matching bottom_sheet_confirm_bet.xml)
    // ════════════════════════════════════════════════════════════════

    private void showConfirmSheet() {
        if (betList.isEmpty()) {
            Toast.makeText(this, "Add at least one bid first", Toast.LENGTH_SHORT).show();
            return;
        }

        // The total is computed from the list each time rather than cached, so 12 bets of 100
        // points give 1200.
        int totalPoints = 0;
        for (BetItem b : betList) totalPoints += b.getPoints();

        // A total equal to the balance passes: with a balance of 1200, bets totalling 1200 are
        // allowed and the dialog shows 0 remaining.
        if (totalPoints > walletBalance) {
            Toast.makeText(this, "Insufficient wallet balance", Toast.LENGTH_SHORT).show();
            return;
        }

        View sheetView = LayoutInflater.from(this)
                .inflate(AppResources.layout.bottom_sheet_confirm_bet, null);

        // The dialog is not cancelable, so back presses and outside taps do nothing and only its
        // own buttons close it.
        AlertDialog confirmDialog = new AlertDialog.Builder(this)
                .setView(sheetView)
                .setCancelable(false)
                .create();

        if (confirmDialog.getWindow() != null) {
            UiHelpers.ViewHelper.setWindowBackgroundColor(Color.TRANSPARENT, confirmDialog.getWindow());
        }

        String sName = selectedMarket != null ? selectedMarket.getName() : "MARKET";
        String gName = selectedGame   != null ? selectedGame.getName()   : "Jodi Bulk 2";
        // The device locale supplies the month and weekday names.
        String date  = TextHelpers.formatCurrentDate(new SimpleDateFormat("dd MMM yyyy, EEEE", Locale.getDefault()));

        TextHelpers.applyText(sName, sheetView.findViewById(AppResources.id.tv_confirm_market));
        ((TextView) sheetView.findViewById(AppResources.id.tv_confirm_game)).setText(gName);
        ((TextView) sheetView.findViewById(AppResources.id.tv_confirm_date)).setText(date);

        TextView tvGameType = sheetView.findViewById(AppResources.id.tv_confirm_game_type);
        // The null check lets layouts without a game-type badge still work. The badge text comes
        // from GAME_TYPE, and the open background is used only for "OPEN".
        if (tvGameType != null) {
            tvGameType.setVisibility(View.VISIBLE);
            tvGameType.setText(GAME_TYPE);
            tvGameType.setBackgroundResource("OPEN".equals(GAME_TYPE)
                    ? AppResources.drawable.badge_open_bg
                    : AppResources.drawable.badge_close_bg);
        }

        TextView btnClose = sheetView.findViewById(AppResources.id.btn_confirm_close);
        if (btnClose != null) btnClose.setOnClickListener(new GameNavigationClickListener(confirmDialog, 21));

        TextView tvTotalBids    = sheetView.findViewById(AppResources.id.tv_total_bids);
        TextView tvTotalAmount  = sheetView.findViewById(AppResources.id.tv_total_amount);
        TextView tvWalletBefore = sheetView.findViewById(AppResources.id.tv_wallet_before);
        TextView tvWalletAfter  = sheetView.findViewById(AppResources.id.tv_wallet_after);

        tvTotalBids.setText(String.valueOf(betList.size()));
        tvTotalAmount.setText(String.valueOf(totalPoints));
        // "Before" shows the stored text as it is, while "after" is computed from the parsed
        // integer: "1,250.00" before and 50 after a 1200-point total.
        tvWalletBefore.setText("\u20b9" + walletStr);
        tvWalletAfter.setText("\u20b9" + (walletBalance - totalPoints));

        RecyclerView rvConfirmBets = sheetView.findViewById(AppResources.id.rv_confirm_bets);
        BetListAdapter confirmAdapter = new BetListAdapter(betList, false);
        rvConfirmBets.setLayoutManager(new LinearLayoutManager(this));
        rvConfirmBets.setAdapter(confirmAdapter);

        View btnCancel = sheetView.findViewById(AppResources.id.btn_cancel);
        View btnSubmit = sheetView.findViewById(AppResources.id.btn_confirm_submit);
        btnCancel.setOnClickListener(new GameNavigationClickListener(confirmDialog, 22));
        btnSubmit.setOnClickListener(new DialogActionListener(this, confirmDialog, 0));

        if (confirmDialog.getWindow() != null) {
            // A 56 dp strip is left above the dialog. At density 3 on a screen 2340 px tall, 168
            // px is subtracted and the dialog is 2172 px high; this cast truncates, unlike dpToPx.
            int topMargin = (int) (56 * getResources().getDisplayMetrics().density);
            int screenH   = getResources().getDisplayMetrics().heightPixels - topMargin;
            confirmDialog.getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, screenH);
        }

        confirmDialog.show();
    }

    // ════════════════════════════════════════════════════════════════
    // Success BottomSheet  (AlertDialog matching bottom_sheet_bet_success.xml)
    // ════════════════════════════════════════════════════════════════

    private void showSuccessSheet(String newWalletBalance) {
        // The response callback can arrive after the user has left the screen; in that case this
        // returns without building a dialog.
        if (isFinishing() || isDestroyed()) return;
        View sheetView = LayoutInflater.from(this)
                .inflate(AppResources.layout.bottom_sheet_bet_success, null);

        AlertDialog successDialog = new AlertDialog.Builder(this)
                .setView(sheetView)
                .setCancelable(false)
                .create();

        if (successDialog.getWindow() != null) {
            UiHelpers.ViewHelper.setWindowBackgroundColor(android.graphics.Color.TRANSPARENT, successDialog.getWindow());
        }

        TextView tvBalance = sheetView.findViewById(AppResources.id.tv_new_balance);
        // The rupee sign is prefixed to the balance string passed in.
        TextHelpers.applyPrefixedText("\u20b9", newWalletBalance, tvBalance);

        TextView btnOk = sheetView.findViewById(AppResources.id.btn_success_ok);
        btnOk.setOnClickListener(new DialogActionListener(this, successDialog, 1));

        successDialog.show();
    }

    // ════════════════════════════════════════════════════════════════
    // API: Place Bet
    // ════════════════════════════════════════════════════════════════

    private void submitAllBets() {
        // The loading indicator is shown before the request and hidden in both callbacks below.
        LoadingUtils.showLoading(this);

        String sName = selectedMarket != null ? selectedMarket.getName() : "";
        StringBuilder digits    = new StringBuilder();
        StringBuilder points    = new StringBuilder();
        StringBuilder gameTypes = new StringBuilder();

        // Three parallel comma-joined strings are built in list order, so position n in each
        // refers to the same bet. For example, bets 14 and 25 at 100 points each give "14,25",
        // "100,100" and "close,close".
        for (int i = 0; i < betList.size(); i++) {
            if (i > 0) { digits.append(","); points.append(","); gameTypes.append(","); }
            BetItem b = betList.get(i);
            digits.append(b.getDigit());
            points.append(b.getPoints());
            gameTypes.append(b.getGameType().toLowerCase(Locale.getDefault()));
        }

        // The market name falls back to an empty string when no market was passed.
        BetRequest bet = new BetRequest(
                digits.toString(), points.toString(), sName, gameTypes.toString(), authToken);

        // The token is sent both as the call's first argument and inside the request body. enqueue
        // runs the call asynchronously and delivers the callbacks on the main thread.
        apiService.placeBet(authToken, bet).enqueue(new Callback<BetResponse>() {
            @Override
            public void onResponse(Call<BetResponse> call, Response<BetResponse> response) {
                // If the activity is finishing, the reply is ignored entirely, including the
                // wallet update.
                if (isFinishing() || isDestroyed()) return;
                LoadingUtils.hideLoading(JodiBulk2GameActivity.this);
                if (response.isSuccessful() && response.body() != null) {
                    BetResponse output = response.body();
                    if (output.isSuccess()) {
                        // "%.0f" rounds the server's wallet value for display and storage, while
                        // the int cast truncates it, so 1149.6 is shown as "1150" and 1149 is used
                        // for the balance check.
                        walletStr = String.format("%.0f", output.getWallet());
                        walletBalance = (int) output.getWallet();
                        // apply writes asynchronously; a new instance of this activity reads the
                        // updated value in initApi.
                        sharedPreferences.edit().putString("wallet_balance", walletStr).apply();
                        tvWalletBalance.setText(walletStr);
                        showSuccessSheet(walletStr);
                        // The list is cleared after the success dialog has been built, so that
                        // dialog shows only the new balance. The ticked digits and entered points
                        // are left as they were.
                        betList.clear();
                        betListAdapter.notifyDataSetChanged();
                        updateBottomBar();
                    } else {
                        // The server's message is shown and the list is kept, so the user can
                        // adjust it and submit again.
                        Toast.makeText(JodiBulk2GameActivity.this,
                                output.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    // An unsuccessful status or empty body also keeps the list untouched.
                    Toast.makeText(JodiBulk2GameActivity.this,
                            "Failed to place bets. Try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BetResponse> call, Throwable t) {
                // A network or conversion failure likewise leaves the list as it was for another
                // attempt.
                LoadingUtils.hideLoading(JodiBulk2GameActivity.this);
                Toast.makeText(JodiBulk2GameActivity.this,
                        "Failed to place bets. Try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // ════════════════════════════════════════════════════════════════
    // Bottom Bar
    // ════════════════════════════════════════════════════════════════

    private void updateBottomBar() {
        // Counts and sums are recomputed from scratch on every call, so they stay correct after
        // adds, deletes and the clear that follows a success.
        int bids   = betList.size();
        int points = 0;
        for (BetItem b : betList) points += b.getPoints();
        tvBidsCount.setText(String.valueOf(bids));
        tvPointsTotal.setText(String.valueOf(points));
        // Submit is enabled only while at least one bid exists.
        btnSubmit.setEnabled(bids > 0);
        // With zero bids this hides the table header.
        llTableHeader.setVisibility(bids > 0 ? View.VISIBLE : View.GONE);
    }
}
