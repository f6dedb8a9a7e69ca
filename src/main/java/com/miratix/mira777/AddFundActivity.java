package com.miratix.mira777;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.miratix.mira777.models.DashboardResponse;
import com.miratix.mira777.models.GatewayPaymentRequest;
import com.miratix.mira777.models.GatewayPaymentResponse;
import com.miratix.mira777.utils.AppLogger;
import com.miratix.mira777.utils.LoadingUtils;
import com.miratix.mira777.utils.NumberUtils;

import helpers.ViewHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * BaseActivity supplies applyWhiteStatusBar, which runs both on create and on every resume.
 */
public class AddFundActivity extends BaseActivity {

    /**
     * Package-private so WalletRefreshCallback can update it; it and tvBalance always receive the
     * same balance string.
     */
    TextView tvWalletBalance;
    private ImageView ivBack, ivDotted;
    private TextView tvUserName;
    private TextView tvUserNumber;
    TextView tvBalance;
    private EditText etAmount;
    private TextView btnProceed;
    private GridLayout gridQuickAmounts;
    /**
     * The highlighted quick-amount button, or null; it is cleared when the typed amount stops
     * matching its label or when the grid is rebuilt.
     */
    private TextView selectedQuickBtn = null;

    /**
     * apiService, authToken and sharedPreferences are set in initApi and read directly by the
     * polling and refresh helper classes; authToken is an empty string when none is stored.
     */
    ApiService apiService;
    String authToken;
    SharedPreferences sharedPreferences;

    /**
     * Passed with the UPI intent so onActivityResult can tell that result apart from others.
     */
    private static final int UPI_PAYMENT_REQUEST_CODE = 1001;
    /**
     * Bottom system-bar inset in pixels; the insets listener writes it and the keyboard listener
     * reuses it when the keyboard is hidden; 0 until the first insets arrive.
     */
    private int navBarHeight = 0;
    /**
     * Id of the most recently started payment, kept so the UPI result can start polling for it;
     * empty until a gateway reply arrives or when the reply has no id.
     */
    private String currentPaymentId = "";
    private static final String TAG = "AddFundActivity";

    // ── Status polling ────────────────────────────────────────────────────────
    // The payment status is polled every 3 s, at most MAX_POLL_ATTEMPTS times.
    private static final int MAX_POLL_ATTEMPTS = 20;   // 20 * 3 s = 60 s
    /**
     * Attempts made in the current polling chain; startStatusPolling resets it to 0 and
     * StatusPollRunnable increments it before each request.
     */
    int statusPollCount = 0;
    /**
     * Built with no looper argument, so it binds to the thread that constructs the activity, the
     * main thread, and posted runnables run there.
     */
    final android.os.Handler statusPollHandler = new android.os.Handler();
    /**
     * The active poll runnable; StatusPollCallback reposts whatever is stored here, so replacing
     * it redirects later retries.
     */
    Runnable statusPollRunnable;

    // ─────────────────────────────────────────────────────────────────────────

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_fund);
        applyWhiteStatusBar();

        // initViews must run before initApi, which writes the cached name, number and balance into
        // the views it finds; loadQuickAmounts needs the preferences that initApi opens.
        initViews();
        initApi();
        setupKeyboardListener();
        setupClickListeners();
        loadQuickAmounts();
        // Cached values shown by initApi stay on screen until this background refresh replaces the
        // balance.
        loadWalletBalanceSilently();
    }

    private void initViews() {
        ivBack = findViewById(R.id.iv_back);
        ivDotted = findViewById(R.id.iv_dotted);
        tvWalletBalance = findViewById(R.id.tv_wallet_balance);
        TextView tvMarketName = findViewById(R.id.tv_market_name);
        if (tvMarketName != null) {
            tvMarketName.setText("ADD FUND");
            tvMarketName.setSelected(true);
        }
        tvUserName = findViewById(R.id.tv_user_name);
        tvUserNumber = findViewById(R.id.tv_user_number);
        tvBalance = findViewById(R.id.tv_balance);
        etAmount = findViewById(R.id.et_amount);
        btnProceed = findViewById(R.id.btn_proceed);
        gridQuickAmounts = findViewById(R.id.grid_quick_amounts);

        // The insets listener records the nav bar height and sets the resting margin of the
        // proceed button.
        ViewCompat.setOnApplyWindowInsetsListener(btnProceed, this::adjustProceedButtonMargin);
    }

    private void initApi() {
        ApiClient.init(this);
        apiService = ApiClient.getClient().create(ApiService.class);
        sharedPreferences = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
        authToken = sharedPreferences.getString("auth_token", "");

        String cachedName = sharedPreferences.getString("user_name", "");
        String cachedNumber = sharedPreferences.getString("user_number", "");
        if (tvUserName != null && !cachedName.isEmpty()) tvUserName.setText(cachedName.toUpperCase());
        if (tvUserNumber != null && !cachedNumber.isEmpty()) tvUserNumber.setText(cachedNumber);

        // A null default separates "never cached" from a cached value, so the labels keep their
        // layout text until a balance has been stored.
        String cachedBalance = sharedPreferences.getString("wallet_balance", null);
        if (cachedBalance != null) {
            if (tvWalletBalance != null) tvWalletBalance.setText(cachedBalance);
            if (tvBalance != null) tvBalance.setText(cachedBalance);
        }
    }

    private void setupKeyboardListener() {
        final View rootView = findViewById(android.R.id.content);
        // Runs on every layout pass; the visible frame's bottom moves up when the keyboard opens,
        // so the gap to the root height is taken as the keyboard height.
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            Rect r = new Rect();
            rootView.getWindowVisibleDisplayFrame(r);
            int screenHeight = rootView.getRootView().getHeight();
            int keypadHeight = screenHeight - r.bottom;

            RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) btnProceed.getLayoutParams();
            int oldMargin = params.bottomMargin;
            // The density is cast to int, so for example 2.75 becomes 2 and 8 units become 16 px.
            int marginDp = (int) getResources().getDisplayMetrics().density;

            // A gap over 15 percent of the screen height counts as keyboard open: with a 2400 px
            // root and a frame bottom of 1500, the gap of 900 exceeds 360, so the margin becomes
            // 900 plus 8 times the density and lifts the button above the keyboard.
            if (keypadHeight > screenHeight * 0.15) {
                params.bottomMargin = keypadHeight + (8 * marginDp);
            } else {
                // Keyboard closed: the same resting margin that adjustProceedButtonMargin sets.
                params.bottomMargin = navBarHeight + (20 * marginDp);
            }
            // Setting the params asks for another layout pass, so only a changed margin is set.
            if (params.bottomMargin != oldMargin) btnProceed.setLayoutParams(params);
        });
    }

    /**
     * Takes the bottom system-bar inset as the nav bar height and places the button 20 density
     * units above it; returns the insets as received.
     */
    WindowInsetsCompat adjustProceedButtonMargin(View v, WindowInsetsCompat insets) {
        Insets navInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        navBarHeight = navInsets.bottom;
        int marginDp = (int) getResources().getDisplayMetrics().density;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) btnProceed.getLayoutParams();
        params.bottomMargin = navBarHeight + (20 * marginDp);
        btnProceed.setLayoutParams(params);
        return insets;
    }

    private void setupClickListeners() {
        if (ivBack != null) ivBack.setOnClickListener(v -> onBackPressed());

        if (etAmount != null) {
            etAmount.addTextChangedListener(new android.text.TextWatcher() {
                @Override public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // ivDotted is shown only while the amount field is empty.
                    if (ivDotted != null) ivDotted.setVisibility(s.length() > 0 ? View.GONE : View.VISIBLE);
                    if (selectedQuickBtn != null) {
                        // The ₹ sign is stripped before comparing; a setText from a quick button
                        // gives an equal string and keeps the highlight, while any edit that
                        // changes the text removes it.
                        String selectedVal = selectedQuickBtn.getText().toString().replace("₹", "").trim();
                        if (!s.toString().equals(selectedVal)) {
                            applyQuickBtnStyle(selectedQuickBtn, false);
                            selectedQuickBtn = null;
                        }
                    }
                }
                @Override public void afterTextChanged(android.text.Editable s) {}
            });
        }

        if (btnProceed != null) btnProceed.setOnClickListener(v -> proceedToPay());
    }

    private void loadQuickAmounts() {
        // A comma-separated list cached in preferences, with four built-in amounts as the default;
        // each non-empty trimmed entry becomes one button, so "100, ,500" yields two.
        String raw = sharedPreferences.getString("quick_deposit_amounts", "100,500,1000,2000");

        if (raw != null && !raw.isEmpty()) {
            String[] amounts = raw.split(",");
            // Returns before touching the grid when the layout has no grid.
            if (gridQuickAmounts == null) return;

            gridQuickAmounts.removeAllViews();
            // The old buttons are removed, so the previous selection reference is dropped with
            // them.
            selectedQuickBtn = null;

            float density = getResources().getDisplayMetrics().density;
            int hPad = (int) (8 * density);
            int vPad = (int) (8 * density);
            int marginDp = (int) (3 * density);
            int marginRight = (int) (10 * density);

            for (String amt : amounts) {
                amt = amt.trim();
                if (amt.isEmpty()) continue;

                TextView btn = new TextView(this);
                btn.setText(amt);
                btn.setAllCaps(true);
                btn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                btn.setTypeface(null, Typeface.BOLD);
                btn.setGravity(Gravity.CENTER);
                btn.setPadding(hPad, vPad, hPad, vPad);

                GridLayout.LayoutParams params = new GridLayout.LayoutParams();
                // Zero width with column weight 1 shares each row's width equally among the grid's
                // columns.
                params.width = 0;
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
                params.setMargins(0, marginDp, marginRight, marginDp);
                btn.setLayoutParams(params);
                btn.setBackgroundResource(R.drawable.edittext_border_thin1);
                btn.setTextColor(getResources().getColor(R.color.accent));

                final String finalAmt = amt;
                // A click fills the amount field and highlights this button through
                // onAddFundReceivedDialogClick.
                btn.setOnClickListener(v -> onAddFundReceivedDialogClick(btn, finalAmt, v));

                gridQuickAmounts.addView(btn);
            }
        }
    }

    /**
     * Unhighlights any other selected button, records this one, then writes its amount into the
     * field with the cursor at the end; selectedQuickBtn is set before setText so the text watcher
     * sees a matching label and keeps the highlight.
     */
    void onAddFundReceivedDialogClick(TextView btn, String finalAmt, View v) {
        if (selectedQuickBtn != null && selectedQuickBtn != btn) {
            applyQuickBtnStyle(selectedQuickBtn, false);
        }
        selectedQuickBtn = btn;
        applyQuickBtnStyle(btn, true);
        if (etAmount != null) {
            etAmount.setText(finalAmt);
            etAmount.setSelection(finalAmt.length());
        }
    }

    /**
     * A selected button gets the selected border and shrinks to 93 percent over 120 ms; a
     * deselected one returns to the normal border and full scale. Colour and bold are reapplied
     * either way.
     */
    private void applyQuickBtnStyle(TextView btn, boolean selected) {
        if (selected) {
            btn.setBackgroundResource(R.drawable.edittext_border_thin1_selected);
            btn.animate().scaleX(0.93f).scaleY(0.93f).setDuration(120).start();
        } else {
            btn.setBackgroundResource(R.drawable.edittext_border_thin1);
            btn.animate().scaleX(1.0f).scaleY(1.0f).setDuration(120).start();
        }
        btn.setTextColor(getResources().getColor(R.color.accent));
        btn.setTypeface(null, Typeface.BOLD);
    }

    /**
     * Checks run in order and stop at the first failure, each showing a dialog: empty, not a
     * number, not positive, below the minimum, above the maximum. Only an amount that passes all
     * of them starts a gateway payment.
     */
    void proceedToPay() {
        String amountStr = etAmount != null ? ViewHelper.textOf(etAmount) : "";

        if (amountStr.isEmpty()) {
            showDepositValidationDialog("PLEASE ENTER AN AMOUNT");
            return;
        }

        double amount;
        try {
            amount = Double.parseDouble(amountStr);
        } catch (NumberFormatException e) {
            showDepositValidationDialog("PLEASE ENTER A VALID AMOUNT");
            return;
        }

        if (amount <= 0) {
            showDepositValidationDialog("AMOUNT MUST BE GREATER THAN 0");
            return;
        }

        // The limits are stored in preferences as strings, falling back to 10 and 50000 when
        // absent.
        double minDeposit = NumberUtils.safeParseDouble(sharedPreferences.getString("min_deposit_amount", "10"), 10.0);
        double maxDeposit = NumberUtils.safeParseDouble(sharedPreferences.getString("max_deposit_amount", "50000"), 50000.0);

        if (amount < minDeposit) {
            // A whole limit prints without decimals and any other with two: 100.0 gives "100",
            // 12.5 gives "12.50".
            String minStr = minDeposit == Math.floor(minDeposit) ? String.valueOf((long) minDeposit) : String.format("%.2f", minDeposit);
            showDepositValidationDialog(ViewHelper.concatPair("MINIMUM DEPOSIT ₹", minStr));
            return;
        }

        if (amount > maxDeposit) {
            String maxStr = maxDeposit == Math.floor(maxDeposit) ? String.valueOf((long) maxDeposit) : String.format("%.2f", maxDeposit);
            showDepositValidationDialog(ViewHelper.concatPair("MAXIMUM DEPOSIT ₹", maxStr));
            return;
        }


        initiateGatewayPayment(amount);
    }

    /**
     * Inflates the validation layout into a cancelable dialog with a transparent window
     * background, so only the layout's own shape shows; the OK button dismisses it.
     */
    private void showDepositValidationDialog(String message) {
        View sheetView = getLayoutInflater().inflate(R.layout.dialog_deposit_validation, null);
        TextView tvMessage = sheetView.findViewById(R.id.tv_validation_message);
        tvMessage.setText(message);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(sheetView)
                .setCancelable(true)
                .create();

        if (dialog.getWindow() != null) {
            ViewHelper.setBackgroundColor(Color.TRANSPARENT, dialog.getWindow());
        }

        TextView btnOk = sheetView.findViewById(R.id.btn_validation_ok);
        btnOk.setOnClickListener(v -> dialog.dismiss());

        dialog.show();
    }

    // ── Payment gateway ───────────────────────────────────────────────────────

    private void initiateGatewayPayment(double amount) {
        // Single gateway.
        startPaymentWithGateway(amount, "oneppe");
    }

    /**
     * Shows a loading overlay, posts the amount for the given gateway type with the auth token,
     * and hides the overlay on both a reply and a network failure before acting on either.
     */
    private void startPaymentWithGateway(double amount, final String gatewayType) {

        LoadingUtils.showLoading(this);

        GatewayPaymentRequest request = new GatewayPaymentRequest(amount);
        Call<GatewayPaymentResponse> call = apiService.startGatewayPayment(authToken, gatewayType, request);

        call.enqueue(new Callback<GatewayPaymentResponse>() {
            @Override
            public void onResponse(Call<GatewayPaymentResponse> call, Response<GatewayPaymentResponse> response) {

                LoadingUtils.hideLoading(AddFundActivity.this);

                // Only a 2xx reply whose body reports success goes on; anything else falls through
                // to the error toast.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    GatewayPaymentResponse resp = response.body();
                    // Stored for onActivityResult; an empty id later makes startStatusPolling
                    // return without polling.
                    currentPaymentId = resp.getPaymentId() != null ? resp.getPaymentId() : "";

                    // ── Collect vs Intent ──────────────────────────────────
                    if (resp.isCollect()) {
                        // A collect request was sent to the user's UPI app;
                        // no UPI intent is opened. Show a toast and poll for confirmation.
                        String msg = resp.getMessage() != null ? resp.getMessage()
                                : "Payment request sent to your UPI app. Please approve it.";
                        android.widget.Toast.makeText(AddFundActivity.this, msg,
                                android.widget.Toast.LENGTH_LONG).show();
                        startStatusPolling(currentPaymentId);
                    } else {
                        // Open the UPI intent
                        openUpiIntent(resp.getPayment_url(), currentPaymentId);
                    }

                } else {
                    // Uses the server's message when it is non-empty, otherwise a generic one.
                    String errMsg = (response.body() != null && response.body().getMessage() != null
                            && !response.body().getMessage().isEmpty())
                            ? response.body().getMessage()
                            : "Payment failed. Please try again.";
                    AppLogger.e(TAG, "Gateway [" + gatewayType + "] payment failed: " + errMsg);
                    android.widget.Toast.makeText(AddFundActivity.this, errMsg, android.widget.Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<GatewayPaymentResponse> call, Throwable t) {
                LoadingUtils.hideLoading(AddFundActivity.this);
                AppLogger.e(TAG, "Gateway [" + gatewayType + "] network error", t);
                android.widget.Toast.makeText(AddFundActivity.this,
                        "Payment failed. Please try again.", android.widget.Toast.LENGTH_LONG).show();
            }
        });
    }

    private void openUpiIntent(String paymentUrl, String paymentId) {
            if (paymentUrl != null && paymentUrl.startsWith("upi://")) {
                Intent upiIntent = new Intent(Intent.ACTION_VIEW);
                upiIntent.setData(Uri.parse(paymentUrl));

                if (!getPackageManager().queryIntentActivities(upiIntent, PackageManager.MATCH_ALL).isEmpty()) {
                    try {
                        startActivityForResult(upiIntent, UPI_PAYMENT_REQUEST_CODE);
                    } catch (android.content.ActivityNotFoundException ex) {
                        AppLogger.e(TAG, "ActivityNotFoundException launching UPI intent", ex);
                    }
                } else {
                    try {
                        startActivityForResult(upiIntent, UPI_PAYMENT_REQUEST_CODE);
                        android.widget.Toast.makeText(this,
                                "Opening UPI app for payment...", android.widget.Toast.LENGTH_SHORT).show();
                    } catch (android.content.ActivityNotFoundException ex) {
                        android.widget.Toast.makeText(this,
                                "No UPI app found. Please install Google Pay, PhonePe, Paytm or any UPI app.",
                                android.widget.Toast.LENGTH_LONG).show();
                    }
                }
            }
        }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == UPI_PAYMENT_REQUEST_CODE) {
            if (data != null) {
                // SUCCESS and SUBMITTED start polling, FAILURE ends the flow, and any other or
                // missing Status value also polls; a null data intent starts nothing.
                String status = data.getStringExtra("Status");
                if ("SUCCESS".equalsIgnoreCase(status) || "SUBMITTED".equalsIgnoreCase(status)) {
                    startStatusPolling(currentPaymentId);
                } else if ("FAILURE".equalsIgnoreCase(status)) {
                    // Do not start polling on a hard failure — the payment was declined.
                } else {
                    // Pending or unknown status: keep polling.
                    startStatusPolling(currentPaymentId);
                }
            }
        }
    }

    // ── Status polling ────────────────────────────────────────────────────────

    /**
     * Starts polling the payment status every 3 s, up to MAX_POLL_ATTEMPTS times.
     * On success the balance is refreshed silently and the success dialog shown.
     * On failure or timeout only a Toast is shown.
     */
    private void startStatusPolling(String paymentId) {
        // Without an id there is nothing to poll.
        if (paymentId == null || paymentId.isEmpty()) return;

        // Removing the pending run stops the previous chain's next attempt, so only one chain runs
        // at a time.
        if (statusPollRunnable != null) {
            statusPollHandler.removeCallbacks(statusPollRunnable);
        }
        // Reset so each new payment gets the full 20 attempts, 60 seconds in all.
        statusPollCount = 0;

        statusPollRunnable = new StatusPollRunnable(this, paymentId);

        // The first status check runs 3 seconds after the start.
        statusPollHandler.postDelayed(statusPollRunnable, 3000);
    }

    // ── Payment success UI ────────────────────────────────────────────────────

    /**
     * Shows a dialog with the credited amount and a done button.
     * Does nothing if the hosting Activity is no longer alive.
     */
    final void showPaymentSuccessSheet(double amount) {
        if (!isActivityAlive()) return;

        android.view.View sheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_payment_success, null);

        TextView tvAmount = sheetView.findViewById(R.id.tv_success_amount);
        // A whole amount shows without decimals, so 500.0 gives "500" and 99.5 gives "99.50"; zero
        // or a negative amount hides the amount line.
        if (amount > 0) {
            String amtStr = (amount == Math.floor(amount))
                    ? String.valueOf((long) amount)
                    : String.format("%.2f", amount);
            TextHelpers.setConcatText("+ ₹", amtStr, tvAmount);
        } else {
            tvAmount.setVisibility(android.view.View.GONE);
        }

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(sheetView)
                .setCancelable(true)
                .create();

        if (dialog.getWindow() != null) {
            ViewHelper.setBackgroundColor(Color.TRANSPARENT, dialog.getWindow());
        }

        Button btnDone = sheetView.findViewById(R.id.btn_success_done);
        btnDone.setAllCaps(false);
        btnDone.setOnClickListener(v -> dialog.dismiss());

        // show can still throw if the window token went away between the alive check and this
        // call; the exception is logged instead.
        try {
            dialog.show();
        } catch (android.view.WindowManager.BadTokenException e) {
            AppLogger.w(TAG, "showPaymentSuccessSheet: window token invalid", e);
        }
    }

    // ── Activity helpers ──────────────────────────────────────────────────────

    /**
     * Returns false if the activity is finishing or already destroyed.
     * Guards against calling showPaymentSuccessSheet on a dead context.
     */
    final boolean isActivityAlive() {
        return !isFinishing() && !isDestroyed();
    }

    // ── Wallet balance ────────────────────────────────────────────────────────

    private void loadWalletBalance() {
        // The same dashboard request as the silent refresh, but with a loading overlay; it also
        // refreshes the quick amounts and the cached name and number.
        LoadingUtils.showLoading(this);
        apiService.getDashboard(authToken).enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                LoadingUtils.hideLoading(AddFundActivity.this);
                if (response.isSuccessful() && response.body() != null) {
                    DashboardResponse dashboard = response.body();
                    if (dashboard.getData() != null && dashboard.getData().getStats() != null) {
                        // The balance is rounded to a whole number, so 1234.5 becomes "1235"; the
                        // same string goes to both labels and to the preferences cache.
                        String balance = String.format("%.0f", dashboard.getData().getStats().getWallet_balance());
                        if (tvWalletBalance != null) tvWalletBalance.setText(balance);
                        if (tvBalance != null) tvBalance.setText(balance);
                        sharedPreferences.edit().putString("wallet_balance", balance).apply();
                    }
                    String cachedQuickAmounts = sharedPreferences.getString("quick_deposit_amounts", null);
                    // Rebuilds the quick-amount grid only when a list has been cached; otherwise
                    // the grid built in onCreate stays.
                    if (cachedQuickAmounts != null) loadQuickAmounts();
                    String cachedName = sharedPreferences.getString("user_name", "");
                    String cachedNumber = sharedPreferences.getString("user_number", "");
                    if (tvUserName != null && !cachedName.isEmpty()) tvUserName.setText(cachedName.toUpperCase());
                    if (tvUserNumber != null && !cachedNumber.isEmpty()) tvUserNumber.setText(cachedNumber);
                }
            }

            @Override
            public void onFailure(Call<DashboardResponse> call, Throwable t) {
                LoadingUtils.hideLoading(AddFundActivity.this);
                AppLogger.e(TAG, "Network error loading balance: " + t.getMessage());
            }
        });
    }

    /**
     * Silent balance refresh — no loading overlay.
     * Called in onCreate, onResume and after a confirmed payment.
     */
    final void loadWalletBalanceSilently() {
        // WalletRefreshCallback handles the UI updates, caching and broadcast.
        apiService.getDashboard(authToken).enqueue(new WalletRefreshCallback(this));
    }

    // ── Lifecycle ─────────────────────────────────────────────────────────────

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the status bar and refreshes the balance on each return to this screen,
        // including a return from a UPI app.
        applyWhiteStatusBar();
        loadWalletBalanceSilently();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
