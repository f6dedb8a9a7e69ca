/*
 * Builds a list of two-digit jodi bets at one stake, shows it with running totals, and sends the
 * whole list to the server in a single request. onCreate reads the market and game from the
 * intent, binds views, loads the limits, token and cached wallet from shared preferences, then
 * wires the list and an auto-add watcher; later steps use views and the adapter set up earlier.
 * Typing the second digit of a number adds a bet, the delete callback removes one, and both
 * refresh the bottom bar. Submit opens a confirm dialog that checks the cached wallet. Confirming
 * posts comma-joined numbers, points and sessions; on success the new balance is stored, the list
 * is cleared and a success dialog appears whose OK closes the screen.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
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
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.miratix.mira777.adapters.BetListAdapter;
import com.miratix.mira777.models.BetItem;
import com.miratix.mira777.models.BetRequest;
import com.miratix.mira777.models.BetResponse;
import com.miratix.mira777.models.Game;
import com.miratix.mira777.models.Market;
import com.miratix.mira777.utils.KeyboardUtils;
import com.miratix.mira777.utils.LoadingUtils;

import helpers.ViewHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class JodiBulkGameActivity extends BaseActivity {

    private ImageView   ivBack;
    private TextView    tvMarketName, tvWalletBalance;
    private TextView    tvBidsCount, tvPointsTotal;
    private EditText    etBetAmount, etBetNumber;
    private LinearLayout llTableHeader;
    private View        vHeaderDivider;
    private RecyclerView rvBets;
    private Button      btnSubmit;
    private LinearLayout llBottomBar;

    private BetListAdapter betListAdapter;
    /**
     * The one list of bets, shared by the on-screen adapter, the confirm dialog's adapter and
     * submitAllBets; the same number may appear more than once, since addBet does not check for
     * duplicates.
     */
    private final List<BetItem> betList = new ArrayList<>();
    private Market selectedMarket;
    private Game   selectedGame;
    private String authToken;
    private SharedPreferences sharedPreferences;
    private ApiService apiService;

    /**
     * Defaults used when the limit preferences are missing or not integers; addBet rejects stakes
     * outside this inclusive range.
     */
    private int minBetAmount = 1;
    private int maxBetAmount = 100000;

    /**
     * Also set to "CLOSE" in getIntentData, so every bet carries "CLOSE" and the confirm badge
     * always takes the close background.
     */
    private String GAME_TYPE = "CLOSE";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }
        setContentView(R.layout.activity_jodi_bulk_game);

        // getIntentData must run before initViews, which reads selectedMarket and selectedGame for
        // the title; initApi must follow initViews because it writes into tvWalletBalance; and the
        // adapter must exist before the watcher can call addBet.
        getIntentData();
        initViews();
        initApi();
        setupRecyclerView();
        setupAutoAdd();
    }

    private void getIntentData() {
        selectedMarket = (Market) getIntent().getSerializableExtra("market");
        selectedGame   = (Game)   getIntent().getSerializableExtra("game");
        GAME_TYPE      = "CLOSE";
    }

    private void initApi() {
        apiService = ApiClient.getClient().create(ApiService.class);
        sharedPreferences = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
        authToken = sharedPreferences.getString("auth_token", "");
        // The minimum comes from "min_single_bet_amount", falling back to "min_bet" and then "1";
        // a stored value that is not a plain integer, such as "10.5", leaves the field at its
        // default.
        String minStr = sharedPreferences.getString("min_single_bet_amount",
                sharedPreferences.getString("min_bet", "1"));
        String maxStr = sharedPreferences.getString("max_single_bet_amount", "100000");
        try { minBetAmount = Integer.parseInt(minStr); } catch (Exception ignored) {}
        try { maxBetAmount = Integer.parseInt(maxStr); } catch (Exception ignored) {}
        // Shown as stored, only trimmed; the confirm dialog re-reads the same preference key
        // rather than this view.
        String cachedBalance = sharedPreferences.getString("wallet_balance", "0");
        tvWalletBalance.setText(cachedBalance.trim());
    }

    private void initViews() {
        ivBack          = findViewById(R.id.iv_back);
        tvMarketName    = findViewById(R.id.tv_market_name);
        tvWalletBalance = findViewById(R.id.tv_wallet_balance);
        etBetAmount     = findViewById(R.id.et_bet_amount);
        etBetNumber     = findViewById(R.id.et_bet_number);
        llTableHeader   = findViewById(R.id.ll_table_header);
        vHeaderDivider  = findViewById(R.id.v_header_divider);
        rvBets          = findViewById(R.id.rv_bets);
        llBottomBar     = findViewById(R.id.ll_bottom_bar);
        tvBidsCount     = findViewById(R.id.tv_bids_count);
        tvPointsTotal   = findViewById(R.id.tv_points_total);
        btnSubmit       = findViewById(R.id.btn_submit);

        // The title is the market name plus the game name, or "Jodi Bulk" when there is no game;
        // with no market the layout's own text stays.
        if (selectedMarket != null) {
            String gameName = selectedGame != null ? selectedGame.getName() : "Jodi Bulk";
            tvMarketName.setText((selectedMarket.getName() + " " + gameName).trim());
            tvMarketName.setSelected(true);
        }

        ivBack.setOnClickListener(v -> onBackPressed());
        btnSubmit.setOnClickListener(v -> onSubmitBarClick(this, v));
        // Stays disabled until updateBottomBar sees at least one bet.
        btnSubmit.setEnabled(false);
    }

    private void setupAutoAdd() {
        etBetNumber.addTextChangedListener(new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // A bet is added only when the field holds exactly two characters; the setText("")
                // calls in addBet fire this watcher again with length 0, which does nothing, so
                // there is no loop.
                if (s.length() == 2) {
                    addBet();
                }
            }
        });
    }

    private void addBet() {
        KeyboardUtils.hide(JodiBulkGameActivity.this);
        String numberStr = ViewHelper.getText(etBetNumber);
        String amtStr = ViewHelper.getText(etBetAmount);

        // The amount is checked before the number; each failure clears the number, so both digits
        // must be typed again after fixing the stake, and focus moves to the amount field.
        if (TextUtils.isEmpty(amtStr)) {
            etBetNumber.setText("");
            etBetAmount.setError("Please enter points amount first");
            etBetAmount.requestFocus();
            return;
        }

        int amt;
        try { amt = Integer.parseInt(amtStr); }
        catch (NumberFormatException e) {
            etBetNumber.setText("");
            etBetAmount.setError("Invalid points amount");
            etBetAmount.requestFocus();
            return;
        }

        // Both limits are inclusive: with min 10 and max 5000, stakes of 10 and 5000 pass while 9
        // and 5001 show an error.
        if (amt < minBetAmount) {
            etBetNumber.setText("");
            TextFormatter.setAmountError(new StringBuilder("Minimum bet amount is ₹"), minBetAmount, etBetAmount);
            etBetAmount.requestFocus();
            return;
        }
        if (amt > maxBetAmount) {
            etBetNumber.setText("");
            TextFormatter.setAmountError(new StringBuilder("Maximum bet amount is ₹"), maxBetAmount, etBetAmount);
            etBetAmount.requestFocus();
            return;
        }

        // Two characters that are not both digits, such as "1a", are dropped without a message and
        // stay in the field.
        if (!numberStr.matches("\\d{2}")) return;
        betList.add(new BetItem(numberStr, amt, GAME_TYPE));
        // Only the new last row is notified; updateBottomBar then refreshes the count, the total,
        // the submit button and the header.
        betListAdapter.notifyItemInserted(betList.size() - 1);
        etBetNumber.setText("");
        etBetNumber.requestFocus();
        updateBottomBar();
    }

    private void setupRecyclerView() {
        betListAdapter = new BetListAdapter(betList, true);
        // The position comes from the adapter row; the static handler is given the activity
        // explicitly.
        betListAdapter.setOnDeleteListener(position -> onBetRemoved(this, position));
        rvBets.setLayoutManager(new LinearLayoutManager(this));
        rvBets.setAdapter(betListAdapter);
        rvBets.setNestedScrollingEnabled(false);
    }

    static void onBetRemoved(JodiBulkGameActivity activity, int position) {
        // notifyItemRangeChanged rebinds the rows after the removed one so their positions match
        // the list again.
        activity.betList.remove(position);
        activity.betListAdapter.notifyItemRemoved(position);
        activity.betListAdapter.notifyItemRangeChanged(position, activity.betList.size());
        activity.updateBottomBar();
        // When the list is empty, updateBottomBar has just hidden the header; showing it again
        // here keeps it visible for one second before the delayed check hides it.
        activity.llTableHeader.setVisibility(View.VISIBLE);
        if (activity.vHeaderDivider != null) activity.vHeaderDivider.setVisibility(View.VISIBLE);
        if (activity.betList.isEmpty()) {
            // Keep the header visible for a moment before hiding it on an empty list
            activity.llTableHeader.postDelayed(() -> hideTableHeaderIfEmpty(activity), 1000);
        }
    }

    /**
     * Emptiness is checked again because a bet may have been added during the one-second delay, in
     * which case the header stays.
     */
    static void hideTableHeaderIfEmpty(JodiBulkGameActivity activity) {
        if (activity.betList.isEmpty()) {
            activity.llTableHeader.setVisibility(View.GONE);
            if (activity.vHeaderDivider != null) activity.vHeaderDivider.setVisibility(View.GONE);
        }
    }

    private static void onSubmitBarClick(JodiBulkGameActivity activity, View v) {
        activity.showConfirmSheet();
    }

    /**
     * Both OK handlers dismiss their dialog and then close the whole screen.
     */
    static void onSuccessOkClick(JodiBulkGameActivity activity, AlertDialog dialog, View v) {
        dialog.dismiss();
        activity.finish();
    }

    static void onLimitOkClick(JodiBulkGameActivity activity, BottomSheetDialog dialog, View v) {
        dialog.dismiss();
        activity.finish();
    }

    private void updateBottomBar() {
        // The total is a plain int sum of points, e.g. bets of 50, 100 and 25 give a count of 3
        // and a total of 175.
        int count = betList.size();
        int total = 0;
        for (BetItem b : betList) total += b.getPoints();

        // Update bottom bar fields
        tvBidsCount.setText(String.valueOf(count));
        tvPointsTotal.setText(String.valueOf(total));
        btnSubmit.setEnabled(count > 0);

        // Show/hide the header row whenever bets change
        llTableHeader.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        if (vHeaderDivider != null) {
            vHeaderDivider.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
        }
    }

    /**
     * Fills the limit sheet with the given message and the current min and max; its OK button
     * closes the whole screen, not only the sheet.
     */
    private void showBetLimitSheet(String message) {
        BottomSheetDialog dialog = new BottomSheetDialog(this);
        View view = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_bet_limit, null);
        dialog.setContentView(view);

        TextView tvLimitMessage = view.findViewById(R.id.tv_limit_message);
        TextView tvMinAmount    = view.findViewById(R.id.tv_min_amount);
        TextView tvMaxAmount    = view.findViewById(R.id.tv_max_amount);
        View btnLimitOk = (Button) view.findViewById(R.id.btn_limit_ok);

        tvLimitMessage.setText(message);
        tvMinAmount.setText("₹" + minBetAmount);
        tvMaxAmount.setText("₹" + maxBetAmount);
        btnLimitOk.setOnClickListener(v -> onLimitOkClick(this, dialog, v));
        dialog.show();
    }

    private void showConfirmSheet() {
        // Checked again even though the submit button is disabled while the list is empty.
        if (betList.isEmpty()) {
            Toast.makeText(this, "Add at least one bet first", Toast.LENGTH_SHORT).show();
            return;
        }

        int totalPoints = 0;
        for (BetItem b : betList) totalPoints += b.getPoints();

        // The balance check uses the cached preference, not the server: "1,250.00" becomes "1250"
        // and parses to 1250, while a value such as "1250.50" fails to parse, leaves walletBal at
        // 0 and any positive total is refused.
        String walletStr = sharedPreferences.getString("wallet_balance", "0");
        int walletBal = 0;
        try { walletBal = Integer.parseInt(walletStr.replace(",", "").replace(".00", "")); }
        catch (Exception ignored) {}

        // A total equal to the balance is allowed.
        if (totalPoints > walletBal) {
            Toast.makeText(this, "Insufficient wallet balance", Toast.LENGTH_SHORT).show();
            return;
        }

        View view = LayoutInflater.from(this).inflate(
                R.layout.bottom_sheet_confirm_bet, null);

        // Not cancelable, so back and outside taps do nothing and only the close, cancel or
        // confirm buttons dismiss it.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(false)
                .create();
        if (dialog.getWindow() != null) {
            ViewHelper.applyWindowFlags(0, dialog.getWindow());
        }
        dialog.setOnShowListener(di -> onConfirmSheetShown(dialog, di));

        String marketName = selectedMarket != null ? selectedMarket.getName() : "MARKET";
        String gameName   = selectedGame != null ? selectedGame.getName() : "Jodi Bulk";
        String todayDate = TextFormatter.formatDate(
                new SimpleDateFormat("dd MMM yyyy, EEEE", Locale.getDefault()));

        TextView tvMarket   = view.findViewById(R.id.tv_confirm_market);
        TextView tvGame     = view.findViewById(R.id.tv_confirm_game);
        TextView tvDate     = view.findViewById(R.id.tv_confirm_date);

        if (tvMarket != null) TextFormatter.setMarketText(marketName, tvMarket);
        if (tvGame   != null) tvGame.setText(gameName);
        if (tvDate   != null) tvDate.setText(todayDate);
        TextView tvBadge = view.findViewById(R.id.tv_confirm_game_type);
        if (tvBadge != null) {
            tvBadge.setVisibility(View.VISIBLE);
            tvBadge.setText(GAME_TYPE);
            // The background is the open one only for exactly "OPEN".
            tvBadge.setBackgroundResource("OPEN".equals(GAME_TYPE)
                    ? R.drawable.badge_open_bg
                    : R.drawable.badge_close_bg);
        }
        View btnClose = (TextView) view.findViewById(R.id.btn_confirm_close);
        if (btnClose != null) btnClose.setOnClickListener(v ->
                onDismissDialogClick(dialog, v));

        TextView tvTotalBids    = view.findViewById(R.id.tv_total_bids);
        TextView tvTotalAmt     = view.findViewById(R.id.tv_total_amount);
        TextView tvWalletBefore = view.findViewById(R.id.tv_wallet_before);
        TextView tvWalletAfter  = view.findViewById(R.id.tv_wallet_after);

        // Wallet before shows the raw cached string while wallet after is computed from the parsed
        // number, e.g. "1,250.00" with 300 points shows ₹1,250.00 and ₹950.
        tvTotalBids.setText(String.valueOf(betList.size()));
        tvTotalAmt.setText(String.valueOf(totalPoints));
        tvWalletBefore.setText("₹" + walletStr);
        tvWalletAfter.setText("₹" + (walletBal - totalPoints));

        RecyclerView rvConfirm = view.findViewById(R.id.rv_confirm_bets);
        // Built on the same betList, so it lists exactly the bets being confirmed.
        BetListAdapter confirmAdapter = new BetListAdapter(betList, false);
        rvConfirm.setLayoutManager(new LinearLayoutManager(this));
        rvConfirm.setAdapter(confirmAdapter);

        View btnCancel = view.findViewById(R.id.btn_cancel);
        View btnConfirm = view.findViewById(R.id.btn_confirm_submit);

        btnCancel.setOnClickListener(v ->
                onDismissDialogClick(dialog, v));
        btnConfirm.setOnClickListener(v ->
                onConfirmSubmitClick(this, dialog, v));

        // 56dp top-ஐ விட்டு கீழ தெரிய bottom sheet height set பண்ணு
        if (dialog.getWindow() != null) {
            // At density 3.0 the margin is 168px, so a 2400px-high screen gives a 2232px window.
            int margin = (int)(56 * getResources().getDisplayMetrics().density);
            int sheetHeight = getResources().getDisplayMetrics().heightPixels - margin;
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, sheetHeight);
        }

        dialog.show();
    }

    void onConfirmSheetShown(AlertDialog dialog, DialogInterface di) {
        // Acts only when a view with the Material bottom sheet id exists in the dialog; otherwise
        // the dialog keeps the window size set in showConfirmSheet.
        FrameLayout bottomSheet =
                dialog.findViewById(com.google.android.material.R.id.design_bottom_sheet);

        if (bottomSheet != null) {

            bottomSheet.setBackground(
                    new ColorDrawable(android.graphics.Color.TRANSPARENT)
            );

            BottomSheetBehavior<FrameLayout> behavior =
                    BottomSheetBehavior.from(bottomSheet);

            // Skipping the collapsed state and using the full screen height as the peek makes the
            // sheet open fully expanded over a transparent background.
            behavior.setSkipCollapsed(true);
            behavior.setPeekHeight(
                    getResources().getDisplayMetrics().heightPixels
            );

            ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
            params.height = ViewGroup.LayoutParams.MATCH_PARENT;
            bottomSheet.setLayoutParams(params);

            behavior.setState(BottomSheetBehavior.STATE_EXPANDED);
        }
    }

    static void onConfirmSubmitClick(JodiBulkGameActivity activity, AlertDialog dialog, View v) {
        // The dialog closes before the request starts; the loading indicator from submitAllBets
        // takes over.
        dialog.dismiss();
        activity.submitAllBets();
    }

    static void onDismissDialogClick(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    private void submitAllBets() {
        LoadingUtils.showLoading(this);

        String marketName = selectedMarket != null ? selectedMarket.getName() : "";
        StringBuilder numberBuilder   = new StringBuilder();
        StringBuilder amountBuilder   = new StringBuilder();
        StringBuilder sessionBuilder  = new StringBuilder();

        // Fields are joined in list order so index i in each string belongs to the same bet: 12
        // for 50 and 34 for 100 give "12,34", "50,100" and "close,close".
        for (int i = 0; i < betList.size(); i++) {
            if (i > 0) {
                numberBuilder.append(",");
                amountBuilder.append(",");
                sessionBuilder.append(",");
            }
            BetItem b = betList.get(i);
            numberBuilder.append(b.getDigit());
            amountBuilder.append(b.getPoints());
            sessionBuilder.append(b.getGameType().toLowerCase(Locale.getDefault()));
        }

        String number  = numberBuilder.toString();
        String points  = amountBuilder.toString();
        String sess    = sessionBuilder.toString();

        // The token goes both into the request body and as the first argument of placeBet.
        BetRequest req = new BetRequest(number, points, marketName, sess, authToken);

        apiService.placeBet(authToken, req).enqueue(new Callback<BetResponse>() {
            @Override
            public void onResponse(Call<BetResponse> call, Response<BetResponse> response) {
                // Returns before any UI work, hiding the loader included, once the activity is
                // finishing or destroyed.
                if (isFinishing() || isDestroyed()) return;
                LoadingUtils.hideLoading(JodiBulkGameActivity.this);

                if (response.isSuccessful() && response.body() != null) {
                    BetResponse br = response.body();
                    if (br.isSuccess()) {
                        // The server wallet is formatted with no decimals, rounding e.g. 950.6 to
                        // "951", and stored so the next confirm dialog checks against it.
                        String newBalance = String.format("%.0f", br.getWallet());
                        sharedPreferences.edit()
                                .putString("wallet_balance", newBalance)
                                .apply();
                        tvWalletBalance.setText(newBalance);

                        // The success dialog is shown before the list is cleared; its OK finishes
                        // the activity.
                        showSuccessSheet(newBalance);
                        betList.clear();
                        betListAdapter.notifyDataSetChanged();
                        updateBottomBar();
                    } else {
                        // A refusal from the server keeps the bets in the list, as does an
                        // unsuccessful HTTP status, so the user can adjust them and submit again.
                        Toast.makeText(JodiBulkGameActivity.this,
                                br.getErrorMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(JodiBulkGameActivity.this,
                            "Failed to place bets. Try again.", Toast.LENGTH_SHORT).show();
                }
            }
            @Override
            public void onFailure(Call<BetResponse> call, Throwable t) {
                // On a network failure the bets stay in the list, so the user can submit again. A
                // message is shown.
                LoadingUtils.hideLoading(JodiBulkGameActivity.this);
                Toast.makeText(JodiBulkGameActivity.this, "Failed to place bets. Please try again.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    private void showSuccessSheet(String newBalance) {
        // The guard is repeated here because this method inflates and shows a dialog on the
        // activity.
        if (isFinishing() || isDestroyed()) return;
        View view = LayoutInflater.from(this).inflate(
                R.layout.bottom_sheet_bet_success, null);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(false)
                .create();
        if (dialog.getWindow() != null) {
            ViewHelper.applyWindowFlags(0, dialog.getWindow());
        }
        TextView tvBalance = view.findViewById(R.id.tv_new_balance);
        TextFormatter.setBalanceText("₹", newBalance, tvBalance);

        View btnOk = (TextView) view.findViewById(R.id.btn_success_ok);
        btnOk.setOnClickListener(v -> onSuccessOkClick(this, dialog, v));
        dialog.show();
    }
}
