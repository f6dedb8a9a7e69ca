/*
 * Runs the common flow of the sangam screens, while each subclass supplies its layout, its two
 * inputs with their check, and its listeners. addBet checks the points against limits read from
 * SharedPreferences, expands the inputs through betNumbers, and keeps betList, its adapter, the
 * table header and the bottom bar in step. The submit button opens a confirm sheet that first
 * checks the total against the stored wallet balance. The sheet's submit sends every row in one
 * placeBet request made of comma-joined parallel strings. A successful reply stores the new
 * balance, clears the list and shows a success sheet whose OK closes the screen.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * The flow of the sangam screens: an open and a close input give one or more bet numbers
 * "open-close", listed with their points, confirmed on a sheet and placed in one call. Like a jodi
 * a sangam needs both results, so every row is placed as a CLOSE bet. Each screen gives its layout,
 * its inputs with their rule, and its own listeners and dispatcher branches.
 */
public abstract class SangamGameActivity extends BaseActivity {

    /** Every single, double and triple pana (220), in the order compareBetKeys gives. */
    static final List<String> PANA_LIST = buildPanaList();

    /**
     * Every row is created with this type, and the confirm sheet shows it as its badge, so both
     * always agree.
     */
    private static final String GAME_TYPE = "CLOSE";

    /**
     * These five values are fixed per subclass through the constructor; the branch numbers must
     * match the dispatchers' switch cases for this screen.
     */
    private final int layout;
    private final String defaultGameName;
    private final int deleteBranch;
    private final int hideBranch;
    private final int showBranch;

    private ImageView ivBack;
    private TextView tvMarketName;
    private TextView tvWalletBalance;

    /** The two inputs, set by initInputs. */
    EditText etOpen;
    EditText etClose;
    private EditText etPoints;
    private Button btnAddMore;

    private LinearLayout llTableHeader;
    private View vHeaderDivider;
    private RecyclerView rvBets;

    private LinearLayout llBottomBar;
    private TextView tvBidsCount;
    private TextView tvTotalPoints;
    private Button btnSubmit;

    /**
     * Holds the single list of pending rows, which both the screen's adapter and the confirm
     * sheet's adapter are built on.
     */
    private final List<BetItem> betList = new ArrayList<>();
    private BetListAdapter betListAdapter;

    private ApiService apiService;
    private String authToken;
    private SharedPreferences sharedPreferences;

    private Market selectedMarket;
    private Game selectedGame;

    /**
     * These are defaults, used until initApi reads the stored limits and kept when a stored value
     * does not parse as an integer.
     */
    private int minBetAmount = 1;
    private int maxBetAmount = 100000;

    /**
     * deleteBranch, hideBranch and showBranch are this screen's branches of CallbackRouter (a row's
     * delete), ActivityDispatchRunnable (the delayed header hide) and DialogShowDispatcher (the
     * confirm sheet shown).
     */
    SangamGameActivity(int layout, String defaultGameName, int deleteBranch, int hideBranch, int showBranch) {
        this.layout = layout;
        this.defaultGameName = defaultGameName;
        this.deleteBranch = deleteBranch;
        this.hideBranch = hideBranch;
        this.showBranch = showBranch;
    }

    /** Finds the two inputs into etOpen and etClose; a pana input is taken with panaInput. */
    abstract void initInputs();

    /** Checks the two inputs, marking the first wrong one. */
    abstract boolean inputsValid();

    /** The screen's listener for the back (0), add (1) and submit (2) buttons. */
    abstract View.OnClickListener buttonListener(int kind);

    /** The screen's listener for the confirm sheet's submit (0) and the success sheet's OK (1). */
    abstract View.OnClickListener sheetListener(AlertDialog dialog, int kind);

    /** The screen's listener for the confirm sheet's close button, or its cancel button. */
    abstract View.OnClickListener closeListener(AlertDialog dialog, boolean cancel);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) getSupportActionBar().hide();

        // The order matters: initViews reads the market and game set by getIntentData, initApi
        // writes into tvWalletBalance found by initViews, and setupRecyclerView needs rvBets.
        setContentView(layout);
        getIntentData();
        initViews();
        initApi();
        setupRecyclerView();
    }

    /**
     * Panas are written with their digits in ascending order and 0 counted as the highest digit
     * (123, 120, 100, 000), as the Single/Double/Triple Pana screens list them.
     */
    private static List<String> buildPanaList() {
        // With 0 placed last, i <= j <= k walks every multiset of three digits exactly once,
        // giving C(12,3) = 220 panas. For example, indices (0, 1, 9) give "120", never "012".
        int[] order = {1, 2, 3, 4, 5, 6, 7, 8, 9, 0};
        List<String> list = new ArrayList<>();
        // The loops yield "111", "112" … "119", "110", "122" and so on, which is not numeric
        // order.
        for (int i = 0; i < order.length; i++)
            for (int j = i; j < order.length; j++)
                for (int k = j; k < order.length; k++)
                    list.add("" + order[i] + order[j] + order[k]);
        // Every selector reaches compareBetKeys below, which all the sangam screens share.
        Collections.sort(list, new SangamComparator(0));
        return list;
    }

    /** Orders pana keys by their numeric value: "000", "100", "110", "111", "112", ... */
    static int compareBetKeys(String a, String b) {
        // Leading zeros are dropped by parseInt, so "000" is 0 and sorts first, while "100" is
        // 100. Non-numeric keys throw NumberFormatException.
        return Integer.compare(Integer.parseInt(a), Integer.parseInt(b));
    }

    /** The pana input of that id, suggesting PANA_LIST from the first typed digit. */
    AutoCompleteTextView panaInput(int id) {
        AutoCompleteTextView input = findViewById(id);
        // A threshold of 1 makes the dropdown appear after the first typed character instead of
        // the default two.
        input.setAdapter(new TriplePanaGameActivity.TpAdapter(this, PANA_LIST));
        input.setThreshold(1);
        return input;
    }

    /** Only an exact entry of PANA_LIST passes: "123" and "112" do, "321" does not. */
    static boolean panaValid(EditText input, String emptyError, String invalidError) {
        String pana = input.getText().toString().trim();
        // Membership is an exact string match after trimming, so digit order counts. "120" passes,
        // while "012" and "210" fail because the list stores each pana in one order only.
        if (TextUtils.isEmpty(pana) || !PANA_LIST.contains(pana)) {
            input.setError(TextUtils.isEmpty(pana) ? emptyError : invalidError);
            input.requestFocus();
            return false;
        }
        return true;
    }

    static boolean digitValid(EditText input, String emptyError) {
        String digit = input.getText().toString().trim();
        // The pattern accepts exactly one ASCII digit. For example, "7" passes, "" gets
        // emptyError, and "12" or "a" get "Must be 0–9".
        if (!digit.matches("\\d")) {
            input.setError(TextUtils.isEmpty(digit) ? emptyError : "Must be 0–9");
            input.requestFocus();
            return false;
        }
        return true;
    }

    /** The bet numbers the valid inputs give, each placed with the same points. */
    List<String> betNumbers(String open, String close) {
        // By default a single row "open-close" is produced, for example "123-456". Subclasses may
        // override this to return many rows for one press.
        return Collections.singletonList(open + "-" + close);
    }

    private void getIntentData() {
        // Either extra may be missing, leaving the field null; initViews and the confirm sheet
        // fall back to defaultGameName or placeholder names in that case.
        selectedMarket = (Market) getIntent().getSerializableExtra("market");
        selectedGame = (Game) getIntent().getSerializableExtra("game");
    }

    private void initViews() {
        ivBack = findViewById(R.id.iv_back);
        tvMarketName = findViewById(R.id.tv_market_name);
        tvWalletBalance = findViewById(R.id.tv_wallet_balance);
        initInputs();
        etPoints = findViewById(R.id.et_points);
        btnAddMore = findViewById(R.id.btn_add_more);
        llTableHeader = findViewById(R.id.ll_table_header);
        vHeaderDivider = findViewById(R.id.v_header_divider);
        rvBets = findViewById(R.id.rv_bets);
        llBottomBar = findViewById(R.id.ll_bottom_bar);
        tvBidsCount = findViewById(R.id.tv_bids_count);
        tvTotalPoints = findViewById(R.id.tv_total_points);
        btnSubmit = findViewById(R.id.btn_submit);

        // Without a market the title keeps its layout text even when a game is present. trim
        // removes the trailing space when the game name is empty.
        if (selectedMarket != null) {
            String gameName = selectedGame != null ? selectedGame.getName() : defaultGameName;
            tvMarketName.setText((selectedMarket.getName() + " " + gameName).trim());
            tvMarketName.setSelected(true);
        }

        // The kinds 0, 1 and 2 are the ones buttonListener is documented to take, and the subclass
        // maps them to addBet, showConfirmSheet and back.
        ivBack.setOnClickListener(buttonListener(0));
        btnAddMore.setOnClickListener(buttonListener(1));
        btnSubmit.setOnClickListener(buttonListener(2));
        // Submit stays disabled until updateBottomBar sees at least one row.
        btnSubmit.setEnabled(false);
    }

    private void initApi() {
        apiService = ApiClient.getClient().create(ApiService.class);
        sharedPreferences = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
        authToken = sharedPreferences.getString("auth_token", "");

        // The min limit is looked up under "min_single_bet_amount", then "min_bet", then "1". For
        // example, if only "min_bet" = "10" is stored, the minimum becomes 10.
        String minStr = sharedPreferences.getString("min_single_bet_amount",
                sharedPreferences.getString("min_bet", "1"));
        String maxStr = sharedPreferences.getString("max_single_bet_amount", "100000");
        try { minBetAmount = Integer.parseInt(minStr); } catch (Exception ignored) {}
        try { maxBetAmount = Integer.parseInt(maxStr); } catch (Exception ignored) {}

        String wallet = sharedPreferences.getString("wallet_balance", "0");
        // The balance is shown exactly as stored, apart from trimming; showConfirmSheet parses its
        // own copy when it needs a number.
        tvWalletBalance.setText(wallet.trim());
    }

    private void setupRecyclerView() {
        // addBet and removeBetAt change betList and then send the matching notify calls to this
        // adapter. Any other change to the list needs the same pairing.
        betListAdapter = new BetListAdapter(betList, true);
        // A row's delete reaches removeBetAt through CallbackRouter's deleteBranch.
        betListAdapter.setOnDeleteListener(new CallbackRouter(this, deleteBranch));
        rvBets.setLayoutManager(new LinearLayoutManager(this));
        rvBets.setAdapter(betListAdapter);
        rvBets.setNestedScrollingEnabled(false);
    }

    // ─── Add bet ───────────────────────────────────────────────────────────────

    void addBet() {
        KeyboardUtils.hide(this);
        String amountStr = etPoints.getText().toString().trim();

        // Checks run in order: the two inputs first, then empty points, then parsing, then the
        // minimum and maximum. Only the first error found is shown.
        if (!inputsValid()) return;
        if (TextUtils.isEmpty(amountStr)) {
            etPoints.setError("Enter points");
            etPoints.requestFocus();
            return;
        }

        int points;
        try {
            // Text that does not fit an int, such as "99999999999", throws here and is reported as
            // "Enter a valid number" rather than as over the maximum.
            points = Integer.parseInt(amountStr);
        } catch (NumberFormatException e) {
            etPoints.setError("Enter a valid number");
            etPoints.requestFocus();
            return;
        }

        // For example, with a minimum of 10, entering "5" shows "Minimum is ₹10", and no row is
        // added.
        if (points < minBetAmount) {
            etPoints.setError("Minimum is ₹" + minBetAmount);
            etPoints.requestFocus();
            return;
        }
        if (points > maxBetAmount) {
            etPoints.setError("Maximum is ₹" + maxBetAmount);
            etPoints.requestFocus();
            return;
        }

        // Rows are appended at the end. For example, with 3 rows present and 16 new numbers, the
        // adapter is told of 16 insertions starting at position 3.
        int insertStart = betList.size();
        // The input texts are read here, before they are cleared below, so the new rows use the
        // values that were just checked.
        for (String number : betNumbers(etOpen.getText().toString().trim(), etClose.getText().toString().trim())) {
            betList.add(new BetItem(number, points, GAME_TYPE));
        }
        betListAdapter.notifyItemRangeInserted(insertStart, betList.size() - insertStart);
        etOpen.setText("");
        etClose.setText("");
        etPoints.setText("");
        // Focus returns to the open input so the next bet can be typed at once.
        etOpen.requestFocus();
        updateBottomBar();
    }

    void removeBetAt(int position) {
        // The position must lie within betList; ArrayList.remove throws IndexOutOfBoundsException
        // otherwise.
        betList.remove(position);
        betListAdapter.notifyItemRemoved(position);
        // Rows after the removed one move up by one, so they are rebound to refresh any
        // position-dependent state. The count given is larger than needed near the end.
        betListAdapter.notifyItemRangeChanged(position, betList.size());
        updateBottomBar();

        // updateBottomBar has just hidden the header if the list emptied, so it is shown again
        // here. After the last removal it stays visible for one second before hideHeaderIfEmpty
        // runs.
        llTableHeader.setVisibility(View.VISIBLE);
        vHeaderDivider.setVisibility(View.VISIBLE);

        // Hide the header a moment after the last item is removed
        if (betList.isEmpty()) {
            // The hide runs through ActivityDispatchRunnable's hideBranch, which is expected to
            // call hideHeaderIfEmpty.
            llTableHeader.postDelayed(new ActivityDispatchRunnable(this, hideBranch), 1000);
        }
    }

    /** Checks again because a bet may have been added during the one-second delay. */
    void hideHeaderIfEmpty() {
        if (betList.isEmpty()) {
            llTableHeader.setVisibility(View.GONE);
            vHeaderDivider.setVisibility(View.GONE);
        }
    }

    void updateBottomBar() {
        // For example, rows of 10, 20 and 50 points give "3" bids and "80" total, and submit is
        // enabled. The sum is an int with no overflow check.
        int bids = betList.size();
        int total = 0;
        for (BetItem b : betList) total += b.getPoints();

        tvBidsCount.setText(String.valueOf(bids));
        tvTotalPoints.setText(String.valueOf(total));
        btnSubmit.setEnabled(bids > 0);

        // The bar, header and divider share one visibility, so all three disappear together when
        // the list is empty.
        int vis = bids > 0 ? View.VISIBLE : View.GONE;
        llBottomBar.setVisibility(vis);
        llTableHeader.setVisibility(vis);
        vHeaderDivider.setVisibility(vis);
    }

    // ─── Confirm sheet ───────────────────────────────────────────────────────

    void showConfirmSheet() {
        // The submit button is already disabled for an empty list; this guard also covers any
        // other caller.
        if (betList.isEmpty()) {
            Toast.makeText(this, "Add at least one bet first", Toast.LENGTH_SHORT).show();
            return;
        }

        int total = 0;
        for (BetItem b : betList) total += b.getPoints();

        String walletStr = sharedPreferences.getString("wallet_balance", "0");
        int walletInt = 0;
        // Grouping commas and a trailing ".00" are stripped, so "1,250.00" parses as 1250. A
        // string that still fails to parse leaves walletInt at 0, so any positive total is
        // refused.
        try { walletInt = Integer.parseInt(walletStr.replace(",", "").replace(".00", "")); } catch (Exception ignored) {}
        if (total > walletInt) {
            Toast.makeText(this, "Insufficient wallet balance", Toast.LENGTH_SHORT).show();
            return;
        }

        View dialogView = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_confirm_bet, null);
        // Because the dialog cannot be cancelled, only its close, cancel and submit buttons
        // dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(false)
                .create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        // The listener must be set before show; through showBranch it leads to onConfirmSheetShow
        // once the window exists.
        dialog.setOnShowListener(new DialogShowDispatcher(this, dialog, showBranch));

        String marketName = selectedMarket != null ? selectedMarket.getName() : "MARKET";
        String gameName = selectedGame != null ? selectedGame.getName() : defaultGameName;
        // The date comes from the device clock and locale at the moment the sheet opens.
        String dateStr = new SimpleDateFormat("dd MMM yyyy, EEEE", Locale.getDefault()).format(new Date());

        TextView tvMarket = dialogView.findViewById(R.id.tv_confirm_market);
        TextView tvGame = dialogView.findViewById(R.id.tv_confirm_game);
        TextView tvDate = dialogView.findViewById(R.id.tv_confirm_date);
        if (tvMarket != null) tvMarket.setText(marketName.toUpperCase());
        if (tvGame != null) tvGame.setText(gameName);
        if (tvDate != null) tvDate.setText(dateStr);

        TextView tvGameType = dialogView.findViewById(R.id.tv_confirm_game_type);
        if (tvGameType != null) {
            tvGameType.setVisibility(View.VISIBLE);
            tvGameType.setText(GAME_TYPE);
            // The badge always uses the close style, since GAME_TYPE never changes.
            tvGameType.setBackgroundResource(R.drawable.badge_close_bg);
        }

        TextView btnClose = dialogView.findViewById(R.id.btn_confirm_close);
        if (btnClose != null) btnClose.setOnClickListener(closeListener(dialog, false));

        TextView tvTotalBids = dialogView.findViewById(R.id.tv_total_bids);
        TextView tvTotalAmount = dialogView.findViewById(R.id.tv_total_amount);
        TextView tvWalletBefore = dialogView.findViewById(R.id.tv_wallet_before);
        TextView tvWalletAfter = dialogView.findViewById(R.id.tv_wallet_after);
        tvTotalBids.setText(String.valueOf(betList.size()));
        tvTotalAmount.setText(String.valueOf(total));
        // The before value is the stored string as is, while the after value is computed from the
        // parsed number. For example, "1,250.00" with a total of 80 shows "₹1,250.00" and then
        // "₹1170".
        tvWalletBefore.setText("₹" + walletStr);
        tvWalletAfter.setText("₹" + (walletInt - total));

        RecyclerView rvConfirmBets = dialogView.findViewById(R.id.rv_confirm_bets);
        rvConfirmBets.setLayoutManager(new LinearLayoutManager(this));
        // The sheet's adapter reads the same betList as the screen, so it lists exactly the rows
        // that submitFromSheet will send.
        rvConfirmBets.setAdapter(new BetListAdapter(betList, false));

        dialogView.findViewById(R.id.btn_cancel).setOnClickListener(closeListener(dialog, true));
        dialogView.findViewById(R.id.btn_confirm_submit).setOnClickListener(sheetListener(dialog, 0));

        if (dialog.getWindow() != null) {
            // The sheet's height is the screen height minus 56 dp. For example, at density 2.0 on
            // a 1600 px tall screen, 1600 − 112 = 1488 px.
            int cutoff = (int) (56 * getResources().getDisplayMetrics().density);
            int sheetHeight = getResources().getDisplayMetrics().heightPixels - cutoff;
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, sheetHeight);
        }

        dialog.show();
    }

    void onConfirmSheetShow(AlertDialog dialog, DialogInterface dialogInterface) {
        // This is the Material bottom-sheet container id; when the dialog has no such view, the
        // method does nothing.
        FrameLayout bottomSheet = dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);
        if (bottomSheet != null) {
            bottomSheet.setBackground(new ColorDrawable(Color.TRANSPARENT));
            BottomSheetBehavior<FrameLayout> behavior = BottomSheetBehavior.from(bottomSheet);
            // A peek height of the full screen, skipping collapse and forcing the expanded state
            // make the sheet open at full height.
            behavior.setSkipCollapsed(true);
            behavior.setPeekHeight(getResources().getDisplayMetrics().heightPixels);
            ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            bottomSheet.setLayoutParams(params);
            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    /**
     * Closing and cancelling both just dismiss; betList is left untouched, so the user can edit
     * the rows and reopen the sheet.
     */
    static void dismissConfirmDialog(AlertDialog dialog, View v) { dialog.dismiss(); }

    static void cancelConfirmDialog(AlertDialog dialog, View v) { dialog.dismiss(); }

    // ─── Submit ───────────────────────────────────────────────────────────────

    /** The confirm sheet's submit: dismiss it before the loader is shown. */
    void submitFromSheet(AlertDialog dialog) {
        // The sheet is dismissed first so that the loader is not shown behind it.
        dialog.dismiss();
        LoadingUtils.showLoading(this);

        String marketName = selectedMarket != null ? selectedMarket.getName() : "";
        StringBuilder numbers = new StringBuilder();
        StringBuilder points = new StringBuilder();
        StringBuilder gameTypes = new StringBuilder();

        // The three strings are parallel, comma-joined lists. For example, rows "123-456"/10 and
        // "120-789"/20 give "123-456,120-789", "10,20" and "close,close".
        for (int i = 0; i < betList.size(); i++) {
            if (i > 0) { numbers.append(","); points.append(","); gameTypes.append(","); }
            BetItem b = betList.get(i);
            numbers.append(b.getDigit());
            points.append(b.getPoints());
            gameTypes.append(b.getGameType().toLowerCase(Locale.getDefault()));
        }

        // The market name is "" when no market came in the intent.
        BetRequest request = new BetRequest(
                numbers.toString(),
                points.toString(),
                marketName,
                gameTypes.toString(),
                authToken
        );

        // The token is passed both as the call's first argument and inside the request body.
        apiService.placeBet(authToken, request).enqueue(new Callback<BetResponse>() {
            @Override
            public void onResponse(Call<BetResponse> call, Response<BetResponse> response) {
                // The reply can arrive after the screen has closed, so nothing is touched then;
                // the loader is not hidden in that case either.
                if (isFinishing() || isDestroyed()) return;
                LoadingUtils.hideLoading(SangamGameActivity.this);
                if (response.isSuccessful() && response.body() != null) {
                    BetResponse result = response.body();
                    if (result.isSuccess()) {
                        // The wallet is formatted with no decimals; for example, 1170.0 becomes
                        // "1170". It is stored so that showConfirmSheet and later screens read the
                        // new balance.
                        String newWallet = String.format(Locale.US, "%.0f", result.getWallet());
                        sharedPreferences.edit().putString("wallet_balance", newWallet).apply();
                        tvWalletBalance.setText(newWallet);
                        showSuccessSheet(newWallet);
                        // The list is cleared only after the server reports success; a rejected or
                        // failed request keeps every row for another try.
                        betList.clear();
                        betListAdapter.notifyDataSetChanged();
                        updateBottomBar();
                    } else {
                        // On a rejection the server's own error message is shown as is.
                        Toast.makeText(SangamGameActivity.this,
                                result.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(SangamGameActivity.this,
                            "Failed to place bets. Try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BetResponse> call, Throwable t) {
                if (isFinishing() || isDestroyed()) return;
                LoadingUtils.hideLoading(SangamGameActivity.this);
                Toast.makeText(SangamGameActivity.this, "Failed to place bets. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // ─── Success sheet ──────────────────────────────────────────────────────────

    private void showSuccessSheet(String newBalance) {
        // This is checked again because the method is called from the network callback.
        if (isFinishing() || isDestroyed()) return;

        View dialogView = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_bet_success, null);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(false)
                .create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        TextView tvBalance = dialogView.findViewById(R.id.tv_new_balance);
        tvBalance.setText("₹" + newBalance);

        // Kind 1 is the success OK, which the subclass routes to finishFromSheet.
        dialogView.findViewById(R.id.btn_success_ok).setOnClickListener(sheetListener(dialog, 1));
        dialog.show();
    }

    /** The success sheet's OK closes this screen. */
    void finishFromSheet(AlertDialog dialog) {
        // The dialog is dismissed before finishing so that its window is not left attached to a
        // destroyed activity.
        dialog.dismiss();
        finish();
    }
}
