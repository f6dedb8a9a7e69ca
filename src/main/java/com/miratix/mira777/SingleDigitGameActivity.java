/*
 * Lets the user enter a point amount for any of the ten digits 0 to 9 under an OPEN or CLOSE
 * session, then checks the amounts against bet limits and a cached wallet balance. It shows the
 * bets in a confirmation dialog and sends them together as one request. onCreate reads the intent
 * extras, binds the views, loads the API client and preferences, then wires the session picker and
 * the digit cards. Each edit to an amount box recomputes the bottom bar. A successful response
 * stores the new wallet, clears every box and shows a success sheet whose OK button closes the
 * screen.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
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

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SingleDigitGameActivity extends BaseActivity {

    /**
     * Both come from serializable intent extras and may be null; every use here falls back to a
     * default name instead of dereferencing them.
     */
    private Market selectedMarket;
    private Game selectedGame;

    // ── API / Auth ────────────────────────────────────────────────────────────
    private ApiService apiService;
    /**
     * Holds the auth token, bet limits and wallet balance, and is written back with the server's
     * wallet figure after a successful bet.
     */
    private SharedPreferences sharedPreferences;
    private String authToken;

    // ── Views ─────────────────────────────────────────────────────────────────
    private ImageView          ivBack;
    private TextView           tvMarketName, tvWalletBalance;
    private LinearLayout       llSessionPicker;
    private TextView           tvSelectedSession;
    private TextView           tvBidsCount, tvPointsTotal;
    private Button             btnSubmit;

    // ── State ─────────────────────────────────────────────────────────────────
    private String             selectedSession = "OPEN";
    /**
     * One box per digit, indexed by the digit itself and filled by setupDigitCards; index i
     * becomes the digit sent for that bet.
     */
    private final EditText[]   digitAmounts     = new EditText[10];
    /**
     * These defaults stay in force only when the stored preference strings fail to parse in
     * initApi.
     */
    private int minBetAmount = 1;
    private int maxBetAmount = 10000;
    /**
     * Only "close_only" changes behaviour; any other value, including a missing extra defaulted to
     * "open", leaves the OPEN session available.
     */
    private String marketPhase; // "open" (default) or "close_only"
    /**
     * When non-empty, the game-type card is hidden and the six-argument BetRequest is used so the
     * time goes with the bets.
     */
    private String marketTime;

    // ─────────────────────────────────────────────────────────────────────────
    // Lifecycle
    // ─────────────────────────────────────────────────────────────────────────

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getSupportActionBar() != null) getSupportActionBar().hide();

        setContentView(AppResources.layout.activity_single_digit_game);

        // Order matters: initViews reads the market, game and time set here, initApi writes the
        // wallet text into a view bound by initViews, and setupSessionPicker needs both
        // marketPhase and the session views.
        getIntentData();
        initViews();
        initApi();
        setupSessionPicker();
        setupDigitCards();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Setup
    // ─────────────────────────────────────────────────────────────────────────

    private void getIntentData() {
        selectedMarket = (Market) getIntent().getSerializableExtra("market");
        selectedGame   = (Game)   getIntent().getSerializableExtra("game");
        marketPhase    = getIntent().getStringExtra("market_phase");
        marketTime     = getIntent().getStringExtra("market_time");
        // A missing phase is treated as fully open.
        if (marketPhase == null) marketPhase = "open";
    }

    private void initApi() {
        apiService      = ApiClient.getClient().create(ApiService.class);
        sharedPreferences = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
        authToken       = sharedPreferences.getString("auth_token", "");

        // Falls back from the single-bet key to the general min_bet key, then to "1". For example,
        // with only min_bet stored as "10", the minimum becomes 10.
        String minAmtStr = sharedPreferences.getString("min_single_bet_amount", sharedPreferences.getString("min_bet", "1"));
        String maxAmtStr = sharedPreferences.getString("max_single_bet_amount", "100000");
        
        // A value that is not a plain integer, such as "10.5", is ignored and the field default is
        // kept.
        try { minBetAmount = Integer.parseInt(minAmtStr); } catch(Exception e){}
        try { maxBetAmount = Integer.parseInt(maxAmtStr); } catch(Exception e){}

        String wallet = sharedPreferences.getString("wallet_balance", "0");
        // The stored string is shown as-is apart from trimming; it is parsed only at submit time.
        tvWalletBalance.setText(wallet.trim());
    }

    private void initViews() {
        ivBack           = findViewById(AppResources.id.iv_back);
        tvMarketName     = findViewById(AppResources.id.tv_market_name);
        tvWalletBalance  = findViewById(AppResources.id.tv_wallet_balance);
        llSessionPicker  = findViewById(AppResources.id.ll_session_picker);
        tvSelectedSession = findViewById(AppResources.id.tv_selected_session);
        tvBidsCount      = findViewById(AppResources.id.tv_bids_count);
        tvPointsTotal    = findViewById(AppResources.id.tv_points_total);
        btnSubmit        = findViewById(AppResources.id.btn_submit);

        // Without a market or game this gives "Single Digit", because the leading space from the
        // empty market name is trimmed.
        String mktName = (selectedMarket != null ? selectedMarket.getName() : "");
        String gameName = selectedGame != null ? selectedGame.getName() : "Single Digit";
        tvMarketName.setText((mktName + " " + gameName).trim());
        // Selecting the TextView lets a marquee ellipsize setting scroll the long title.
        tvMarketName.setSelected(true);

        // Hide the game type card when a market time was passed in
        if (marketTime != null && !marketTime.isEmpty()) {
            findViewById(AppResources.id.ll_game_type_card).setVisibility(View.GONE);
        }

        ivBack.setOnClickListener(v -> onBackPressed());
        btnSubmit.setOnClickListener(v -> attemptSubmit());
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Digit cards
    // ─────────────────────────────────────────────────────────────────────────

    private void setupDigitCards() {
        // The array order must match the digit index, since index i sets both the card label and
        // the digit later submitted.
        int[] cardIds = {
                AppResources.id.card_digit_0, AppResources.id.card_digit_1, AppResources.id.card_digit_2, AppResources.id.card_digit_3,
                AppResources.id.card_digit_4, AppResources.id.card_digit_5, AppResources.id.card_digit_6, AppResources.id.card_digit_7,
                AppResources.id.card_digit_8, AppResources.id.card_digit_9
        };

        for (int i = 0; i < 10; i++) {
            final int  digit   = i;
            View       card    = findViewById(cardIds[i]);
            // Every card reuses the same child ids, so the lookups are scoped to that card rather
            // than to the activity.
            TextView   label   = card.findViewById(AppResources.id.tv_digit_label);
            EditText   amtBox  = card.findViewById(AppResources.id.et_digit_amount);

            label.setText(String.valueOf(digit));
            digitAmounts[digit] = amtBox;

            // Update bottom bar whenever any amount changes
            amtBox.addTextChangedListener(new TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int st, int c, int a) {}
                // Each keystroke rescans all ten boxes instead of tracking the change, so the
                // totals cannot drift from what is shown.
                @Override public void onTextChanged(CharSequence s, int st, int b, int c) { updateBottomBar(); }
                @Override public void afterTextChanged(Editable s) {}
            });
        }
    }

    private void updateBottomBar() {
        // A non-empty box counts as a bid even if its text fails to parse; it then adds nothing to
        // the total. Boxes "50" and "20" give count 2 and total 70.
        int count = 0, total = 0;
        for (EditText et : digitAmounts) {
            String val = UiHelpers.ViewHelper.textOf(et);
            if (!val.isEmpty()) {
                count++;
                try { total += Integer.parseInt(val); } catch (Exception ignored) {}
            }
        }
        tvBidsCount.setText(String.valueOf(count));
        tvPointsTotal.setText(String.valueOf(total));
        // Submit stays disabled until at least one box has text.
        btnSubmit.setEnabled(count > 0);
    }

    // ─────────────────────────────────────────────────────────────────────────
    // Submit
    // ─────────────────────────────────────────────────────────────────────────

    void attemptSubmit() {
        KeyboardUtils.hide(this);

        ArrayList<BetItem> bets = new ArrayList<>();
        // Read once so every bet in this submission carries the same session.
        String session = selectedSession;

        // Stops at the first bad box, marks it with an error and focuses it, and returns without a
        // dialog, so a submission is all-or-nothing.
        for (int i = 0; i < 10; i++) {
            String val = UiHelpers.ViewHelper.textOf(digitAmounts[i]);
            if (!TextUtils.isEmpty(val)) {
                int points = 0;
                try {
                    points = Integer.parseInt(val);
                } catch (NumberFormatException e) {
                    digitAmounts[i].setError("Invalid amount");
                    digitAmounts[i].requestFocus();
                    return;
                }

                // Both bounds are inclusive: with a minimum of 10 and a maximum of 10000, amounts
                // 10 and 10000 pass and 9 fails.
                if (points < minBetAmount) {
                    TextHelpers.setErrorWithNumber(new StringBuilder("Min: "), minBetAmount, digitAmounts[i]);
                    digitAmounts[i].requestFocus();
                    return;
                }
                if (points > maxBetAmount) {
                    TextHelpers.setErrorWithNumber(new StringBuilder("Max: "), maxBetAmount, digitAmounts[i]);
                    digitAmounts[i].requestFocus();
                    return;
                }
                
                // The session is stored as the item's game type, which submitAllBets reads back
                // through getGameType.
                bets.add(new BetItem(String.valueOf(i), points, session));
            }
        }

        // Only reached if every box was empty, since any filled box either returns above or adds a
        // bet.
        if (bets.isEmpty()) {
            Toast.makeText(this, "Enter amount for at least one digit", Toast.LENGTH_SHORT).show();
            return;
        }

        int totalPoints = 0;
        for (BetItem b : bets) totalPoints += b.getPoints();

        String wallet = sharedPreferences.getString("wallet_balance", "0");
        int walletVal = 0;
        // Commas and a literal ".00" are stripped before parsing, so "1,250.00" becomes 1250. Any
        // other form that fails to parse leaves walletVal at 0.
        try { walletVal = Integer.parseInt(wallet.replace(",", "").replace(".00", "")); } catch (Exception ignored) {}

        // A total equal to the balance is allowed: 1250 points against a 1250 wallet passes.
        if (totalPoints > walletVal) {
            Toast.makeText(this, "Insufficient wallet balance", Toast.LENGTH_SHORT).show();
            return;
        }

        showConfirmSheet(bets, totalPoints, wallet, walletVal);
    }

    /**
     * The raw wallet string is shown as the before figure, while the parsed walletVal is used to
     * compute the after figure.
     */
    private void showConfirmSheet(List<BetItem> tempBets, int totalPoints, String walletBalBefore, int walletVal) {
        View dialogView = LayoutInflater.from(this).inflate(AppResources.layout.bottom_sheet_confirm_bet, null);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(false)
                .create();
            
        if (dialog.getWindow() != null) {
            // The transparent window background lets the layout's own shape show as a sheet.
            UiHelpers.ViewHelper.setWindowBackgroundColor(android.graphics.Color.TRANSPARENT, dialog.getWindow());
        }

        String marketName = (selectedMarket != null ? selectedMarket.getName() : "MARKET");
        TextView tvConfirmMarket = dialogView.findViewById(AppResources.id.tv_confirm_market);
        if (tvConfirmMarket != null) TextHelpers.setText(marketName, tvConfirmMarket);
        
        TextView tvTotalBids = dialogView.findViewById(AppResources.id.tv_total_bids);
        TextView tvTotalAmt = dialogView.findViewById(AppResources.id.tv_total_amount);
        TextView tvWalletBefore = dialogView.findViewById(AppResources.id.tv_wallet_before);
        TextView tvWalletAfter = dialogView.findViewById(AppResources.id.tv_wallet_after);
        
        tvTotalBids.setText(String.valueOf(tempBets.size()));
        tvTotalAmt.setText(String.valueOf(totalPoints));
        tvWalletBefore.setText("₹" + walletBalBefore);
        // With a wallet of 1250 and 300 points this shows ₹950; nothing is deducted locally until
        // the server replies.
        tvWalletAfter.setText("₹" + (walletVal - totalPoints));
        
        RecyclerView rvConfirm = dialogView.findViewById(AppResources.id.rv_confirm_bets);
        BetListAdapter adapter = new BetListAdapter(tempBets, false);
        rvConfirm.setLayoutManager(new LinearLayoutManager(this));
        rvConfirm.setAdapter(adapter);

        // Cancelling only closes the dialog; the entered amounts stay so the user can edit and
        // resubmit.
        dialogView.findViewById(AppResources.id.btn_cancel).setOnClickListener(v -> dialog.dismiss());
        dialogView.findViewById(AppResources.id.btn_confirm_submit).setOnClickListener(v -> onConfirmSubmitClick(dialog, tempBets, v));

        if (dialog.getWindow() != null) {
            // Leaves 56dp free at the bottom. At density 3.0 that is 168px, so a 2400px-high
            // screen gets a 2232px dialog.
            int navBarHeight = (int) (56 * getResources().getDisplayMetrics().density);
            int screenHeight = getResources().getDisplayMetrics().heightPixels;
            dialog.getWindow().setLayout(
                    android.view.ViewGroup.LayoutParams.MATCH_PARENT,
                    screenHeight - navBarHeight
            );
        }
        dialog.show();
    }

    void onConfirmSubmitClick(AlertDialog dialog, List<BetItem> tempBets, View v) {
        // Dismissing before the request starts removes the confirm button, so the same bets are
        // not sent twice from this dialog.
        dialog.dismiss();
        submitAllBets(tempBets);
    }

    private void submitAllBets(List<BetItem> bets) {
        LoadingUtils.showLoading(this);
        String marketName = selectedMarket != null ? selectedMarket.getName() : "";
        
        // Three parallel comma lists keep positions aligned. Digit 2 for 50 and digit 7 for 20 in
        // OPEN give "2,7", "50,20" and "open,open".
        StringBuilder digits = new StringBuilder();
        StringBuilder pointsStr = new StringBuilder();
        StringBuilder sessionStr = new StringBuilder();

        for (int i = 0; i < bets.size(); i++) {
            if (i > 0) { digits.append(","); pointsStr.append(","); sessionStr.append(","); }
            BetItem b = bets.get(i);
            digits.append(b.getDigit());
            pointsStr.append(b.getPoints());
            // The session is sent lowercased, using the default locale.
            sessionStr.append(b.getGameType().toLowerCase(Locale.getDefault()));
        }

        BetRequest request;
        if (marketTime != null && !marketTime.isEmpty()) {
            request = new BetRequest(
                    digits.toString(), pointsStr.toString(), marketName, sessionStr.toString(),
                    authToken, marketTime
            );
        } else {
            request = new BetRequest(
                    digits.toString(), pointsStr.toString(), marketName, sessionStr.toString(), authToken
            );
        }

        // The token is passed both as a call argument and inside the request body.
        apiService.placeBet(authToken, request).enqueue(new Callback<BetResponse>() {
            @Override
            public void onResponse(Call<BetResponse> call, Response<BetResponse> response) {
                // If the activity is closing, no UI work is done and the loading indicator is not
                // hidden from here.
                if (isFinishing() || isDestroyed()) return;
                LoadingUtils.hideLoading(SingleDigitGameActivity.this);
                if (response.isSuccessful() && response.body() != null) {
                    BetResponse res = response.body();
                    if (res.isSuccess()) {
                        // The new wallet is formatted with no decimals (950.0 becomes "950") and
                        // cached, so later balance checks use the server's figure.
                        String newWallet = String.format("%.0f", res.getWallet());
                        sharedPreferences.edit().putString("wallet_balance", newWallet).apply();
                        tvWalletBalance.setText(newWallet);
                        
                        showSuccessSheet(newWallet);

                        // Clear all amounts
                        for (EditText et : digitAmounts) et.setText("");
                        updateBottomBar();
                    } else {
                        // The server's error text is shown as-is and the amounts are kept for
                        // correction.
                        String msg = res.getErrorMessage();
                        Toast.makeText(SingleDigitGameActivity.this, msg, Toast.LENGTH_LONG).show();
                    }
                } else {
                    // Covers a non-2xx status or an empty body.
                    Toast.makeText(SingleDigitGameActivity.this, "Failed to place bets. Try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<BetResponse> call, Throwable t) {
                LoadingUtils.hideLoading(SingleDigitGameActivity.this);
                // The request may still have reached the server, so the user is sent to the bet
                // history rather than offered a retry.
                Toast.makeText(SingleDigitGameActivity.this, "Network error. Please check your bet history before trying again.", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void showSuccessSheet(String newWallet) {
        // Guards against showing a dialog for an activity that is already finishing or destroyed.
        if (isFinishing() || isDestroyed()) return;
        View dialogView = LayoutInflater.from(this).inflate(AppResources.layout.bottom_sheet_bet_success, null);
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(false)
                .create();
            
        if (dialog.getWindow() != null) {
            UiHelpers.ViewHelper.setWindowBackgroundColor(android.graphics.Color.TRANSPARENT, dialog.getWindow());
        }

        TextView tvWallet = dialogView.findViewById(AppResources.id.tv_new_balance);
        TextHelpers.setTextWithPrefix("₹", newWallet, tvWallet);

        // OK closes both the sheet and the activity, returning to the previous screen.
        dialogView.findViewById(AppResources.id.btn_success_ok).setOnClickListener(v -> dismissSuccessAndFinish(dialog, v));
        dialog.show();
    }

    void dismissSuccessAndFinish(AlertDialog dialog, View v) {
        dialog.dismiss();
        finish();
    }

    private void setupSessionPicker() {
        // A close-only market starts on CLOSE; otherwise the field's OPEN default stays.
        if ("close_only".equals(marketPhase)) {
            selectedSession = "CLOSE";
            tvSelectedSession.setText("CLOSE");
        }
        llSessionPicker.setOnClickListener(v -> showSessionPickerDialog());
    }

    void showSessionPickerDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View dialogView = LayoutInflater.from(this).inflate(AppResources.layout.dialog_session_picker, null);
        dialog.setContentView(dialogView);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
            // The dialog is 88 percent of the screen width and as tall as its content.
            dialog.getWindow().setLayout((int)(getResources().getDisplayMetrics().widthPixels * 0.88), android.view.ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        String marketName = selectedMarket != null ? selectedMarket.getName() : "Market";
        boolean hasOpen = !"close_only".equals(marketPhase);

        // Open option
        LinearLayout llOpen = dialogView.findViewById(AppResources.id.ll_option_open);
        TextView tvOpenTitle    = dialogView.findViewById(AppResources.id.tv_open_title);
        TextView tvOpenSubtitle = dialogView.findViewById(AppResources.id.tv_open_subtitle);
        TextView tvOpenCheck    = dialogView.findViewById(AppResources.id.tv_open_check);

        tvOpenTitle.setText(marketName + " Open");
        // Only when OPEN is allowed does its row get a click handler.
        if (hasOpen) {
            tvOpenSubtitle.setText("Bid running for Open");
            tvOpenSubtitle.setTextColor(0xFF2E7D32);
            tvOpenCheck.setBackgroundResource(AppResources.drawable.checkbox_green_bg);
            tvOpenCheck.setTextColor(0xFFFFFFFF);
            llOpen.setBackgroundResource(AppResources.drawable.session_option_bg_green);
            llOpen.setOnClickListener(v -> selectOpenSession(dialog, v));
        } else {
            tvOpenSubtitle.setText("Bid closed for Open");
            tvOpenSubtitle.setTextColor(0xFFCC0000);
            tvOpenCheck.setText("✕");
            tvOpenCheck.setTextColor(0xFFFFFFFF);
            tvOpenCheck.setBackgroundTintList(ColorStateList.valueOf(0xFFCC0000));
            llOpen.setBackgroundTintList(ColorStateList.valueOf(0xFFFFEBEE));
            // The disabled OPEN row has no listener, and clicks on it are not consumed.
            llOpen.setClickable(false);
        }

        // Close option
        LinearLayout llClose = dialogView.findViewById(AppResources.id.ll_option_close);
        TextView tvCloseTitle    = dialogView.findViewById(AppResources.id.tv_close_title);
        TextView tvCloseSubtitle = dialogView.findViewById(AppResources.id.tv_close_subtitle);

        tvCloseTitle.setText(marketName + " Close");
        tvCloseSubtitle.setText("Bid running for Close");
        // CLOSE is always selectable regardless of phase.
        llClose.setOnClickListener(v -> selectCloseSession(dialog, v));

        dialogView.findViewById(AppResources.id.btn_dialog_close).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }

    void selectOpenSession(Dialog dialog, View v) {
        // This only changes the session read at submit time; amounts already entered are kept and
        // sent under the new session.
        selectedSession = "OPEN";
        tvSelectedSession.setText("OPEN");
        dialog.dismiss();
    }

    void selectCloseSession(Dialog dialog, View v) {
        selectedSession = "CLOSE";
        tvSelectedSession.setText("CLOSE");
        dialog.dismiss();
    }
}
