/*
 * Lets the user add money to and withdraw money from a wallet, with the balance shown from a value
 * cached in shared preferences. A deposit starts from the amount field, which is typed or filled
 * by a quick-amount button. It passes the min/max check and a gateway-limit request that picks a
 * gateway, then a payment-start request. That request either launches a UPI app or sends a
 * server-side collect request. Both deposit paths end in a status poll that repeats every three
 * seconds, at most twenty times. On success the balance is fetched from the dashboard, cached,
 * broadcast locally and shown in a dialog. Withdrawal is one dialog, a client-side minimum and one
 * request. The amount text, the highlighted button, the payment id and the poll runnable and
 * counter are shared state between these steps.
 */
package com.miratix.mira777;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.miratix.mira777.models.DashboardResponse;
import com.miratix.mira777.models.GatewayLimitResponse;
import com.miratix.mira777.models.GatewayPaymentRequest;
import com.miratix.mira777.models.GatewayPaymentResponse;
import com.miratix.mira777.models.PaymentStatusResponse;
import com.miratix.mira777.models.WithdrawRequest;
import com.miratix.mira777.models.WithdrawResponse;
import com.miratix.mira777.models.ZiropgStatusRequest;
import com.miratix.mira777.utils.AppLogger;
import com.miratix.mira777.utils.LoadingUtils;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WalletActivity extends BaseActivity {

    private static final String TAG = "WalletActivity";

    private ImageView ivBack;
    /**
     * Written both from the cached preference and from the dashboard refresh; every write checks
     * it for null first.
     */
    TextView tvWalletBalance;
    private TextView tvUserName, tvUserPhone;
    private Button btnWithdraw, btnAddMoney;
    private RecyclerView rvTransactions;
    private EditText tvAmountDisplay;
    private GridLayout gridQuickAmounts;

    ApiService apiService;
    String authToken;
    SharedPreferences sharedPreferences;

    /**
     * Mirrors whatever balance string was last put on screen, whether it came from the cache or
     * from the dashboard.
     */
    String currentWalletBalance = "0.00";

    /**
     * Trimmed text of the amount field, kept in sync by the TextWatcher in initViews; empty means
     * no amount is chosen.
     */
    private String currentAmount = "";
    /**
     * The one quick-amount button drawn as selected, or null. It is cleared when the field becomes
     * empty or the grid is rebuilt.
     */
    private Button selectedQuickBtn = null;

    /**
     * Raw pieces of the comma-separated preference; entries may carry spaces and are trimmed only
     * when buttons are built.
     */
    private String[] quickDepositAmounts;

    /**
     * Matched in onActivityResult to recognise the return from the UPI app launched by
     * openUpiIntent.
     */
    private static final int UPI_PAYMENT_REQUEST_CODE = 1001;
    /**
     * Set from the payment-start response, or empty when the server sent no id; an empty id makes
     * startStatusPolling return without polling.
     */
    private String currentPaymentId = "";

    /**
     * At most one poll loop is meant to be live: startStatusPolling removes the queued run before
     * installing a new runnable here.
     */
    Runnable statusPollRunnable;
    int statusPollCount = 0;
    /**
     * With the 3000 ms delay this allows about a minute of checks, plus the time each request
     * takes.
     */
    private static final int MAX_POLL_ATTEMPTS = 20;
    /**
     * Created with the activity, so posted runs execute on the main thread and may touch views
     * directly.
     */
    final Handler statusPollHandler = new Handler();

    /**
     * Asynchronous callbacks use this before showing dialogs or toasts, because the user may have
     * left the screen while a request was in flight.
     */
    final boolean isActivityAlive() {
        return !isFinishing() && !isDestroyed();
    }

    /**
     * Builds a fresh drawable on every call, so buttons never share mutable background state.
     * Sizes are scaled by screen density. For example, at density 3 the corner radius is 36 px and
     * the unselected border is 3 px wide, which is 1 dp.
     */
    private void applyQuickBtnStyle(Button btn, boolean isSelected) {
        float density = getResources().getDisplayMetrics().density;
        GradientDrawable bg = new GradientDrawable();
        bg.setShape(GradientDrawable.RECTANGLE);
        bg.setCornerRadius(12f * density);
        if (isSelected) {
            bg.setColor(Color.parseColor("#E53935"));
            bg.setStroke(0, Color.TRANSPARENT);
            btn.setTextColor(Color.WHITE);
        } else {
            bg.setColor(Color.WHITE);
            bg.setStroke((int) density, Color.parseColor("#E53935"));
            btn.setTextColor(Color.parseColor("#E53935"));
        }
        btn.setBackground(bg);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wallet);

        applyWhiteStatusBar();

        // initApi must run before initViews, because initViews reads the cached balance and user
        // info from sharedPreferences.
        initApi();
        initViews();

        setupClickListeners();

        // Load data
        loadQuickDepositAmounts();
        loadWalletData();
    }

    private void initApi() {
        apiService = ApiClient.getClient().create(ApiService.class);
        sharedPreferences = getSharedPreferences("SattaMatkaPrefs", Context.MODE_PRIVATE);
        // Read once here and sent unchanged with every request; it is an empty string when nothing
        // is stored.
        authToken = sharedPreferences.getString("auth_token", "");
    }

    private void initViews() {
        ivBack = findViewById(R.id.iv_back);
        tvWalletBalance = findViewById(R.id.tv_wallet_balance);

        TextView tvMarketName = findViewById(R.id.tv_market_name);
        if (tvMarketName != null) {
            tvMarketName.setText("ADD FUND");
        }

        tvAmountDisplay = findViewById(R.id.tv_amount_display);
        tvUserName = findViewById(R.id.tv_user_name);
        tvUserPhone = findViewById(R.id.tv_user_phone);
        gridQuickAmounts = findViewById(R.id.gridQuickAmounts);

        btnWithdraw = findViewById(R.id.buttonWithdraw);
        btnAddMoney = findViewById(R.id.buttonAddMoney);

        rvTransactions = findViewById(R.id.recyclerViewTransactions);

        // The field starts empty, so the add-money button starts gray; the watcher below switches
        // it to red once text appears.
        updateAddCashButtonState(false);

        tvAmountDisplay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Trimmed, so "  500 " is stored as "500". Editing to another non-empty value
                // keeps the current quick button highlighted; only an empty field clears it.
                currentAmount = s.toString().trim();
                updateAddCashButtonState(!currentAmount.isEmpty());
                if (currentAmount.isEmpty() && selectedQuickBtn != null) {
                    applyQuickBtnStyle(selectedQuickBtn, false);
                    selectedQuickBtn = null;
                }
            }
        });

        rvTransactions.setLayoutManager(new LinearLayoutManager(this));

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // Shows the last known balance straight away, before any network work.
        String cachedBalance = sharedPreferences.getString("wallet_balance", null);
        if (cachedBalance != null && tvWalletBalance != null) {
            tvWalletBalance.setText(cachedBalance);
        }

        loadUserInfo();
    }

    private void setupClickListeners() {
        ivBack.setOnClickListener(this::onBackClicked);
        btnWithdraw.setOnClickListener(this::onWithdrawClicked);
        btnAddMoney.setOnClickListener(this::onAddCashClicked);
    }

    void onBackClicked(View v) {
        onBackPressed();
    }

    void onWithdrawClicked(View v) {
        attemptWithdraw();
    }

    void onAddCashClicked(View v) {
        // currentAmount is empty when nothing has been typed or picked, so this check stops the
        // flow before any parsing.
        if (TextUtils.isEmpty(currentAmount)) {
            Toast.makeText(this, "Please select or enter amount", Toast.LENGTH_SHORT).show();
            return;
        }

        double amount;
        try {
            amount = Double.parseDouble(currentAmount);

            // Validate min/max deposit limits, falling back to defaults
            double minAmount = 10.0;
            double maxAmount = 50000.0;
            try {
                String minAmountStr = sharedPreferences.getString("min_deposit_amount", "10");
                String maxAmountStr = sharedPreferences.getString("max_deposit_amount", "50000");
                minAmount = Double.parseDouble(minAmountStr);
                maxAmount = Double.parseDouble(maxAmountStr);
            } catch (NumberFormatException ignored) { }

            // Both bounds are inclusive. With the defaults, 10 and 50000 pass, while 5 shows a
            // sheet reading "₹10 - ₹50000".
            if (amount < minAmount || amount > maxAmount) {
                showDepositValidationSheet(minAmount, maxAmount);
                return;
            }

            // Pass amount to gateway payment
            initiateGatewayPayment(amount);

        } catch (NumberFormatException e) {
            Toast.makeText(this, "Please enter valid amount", Toast.LENGTH_SHORT).show();
        }
    }

    // Builds one grid button per quick deposit amount
    private void createQuickAmountButtons() {
        // Guard against a missing list so the grid keeps whatever it already holds.
        if (quickDepositAmounts == null || quickDepositAmounts.length == 0) return;

        // Clears old buttons so a rebuild does not duplicate them, and drops the selection, which
        // would point at a removed button.
        gridQuickAmounts.removeAllViews();
        selectedQuickBtn = null;

        for (String amount : quickDepositAmounts) {
            Button quickBtn = new Button(this);
            String trimmedAmount = amount.trim();
            quickBtn.setText("₹" + trimmedAmount);

            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            // Zero width with column weight 1 makes all columns in a row share the width equally;
            // the column count comes from the layout.
            params.width = 0;
            params.height = GridLayout.LayoutParams.WRAP_CONTENT;
            params.columnSpec = GridLayout.spec(GridLayout.UNDEFINED, 1f);
            // Margins and padding are raw pixels, unlike the density-scaled corner radius of the
            // background.
            params.setMargins(8, 8, 8, 8);
            quickBtn.setLayoutParams(params);

            applyQuickBtnStyle(quickBtn, false);

            quickBtn.setPadding(16, 24, 16, 24);
            quickBtn.setTextSize(14f);
            quickBtn.setAllCaps(false);

            // Captures the trimmed number, so a click writes "500" into the field rather than the
            // "₹500" label.
            quickBtn.setOnClickListener(v -> selectQuickAmount(quickBtn, trimmedAmount, v));

            gridQuickAmounts.addView(quickBtn);
        }
    }

    void selectQuickAmount(Button clickedBtn, String amount, View view) {
        // Un-highlights the previous button; clicking the same button again only re-applies the
        // selected style.
        if (selectedQuickBtn != null && selectedQuickBtn != clickedBtn) {
            applyQuickBtnStyle(selectedQuickBtn, false);
        }

        selectedQuickBtn = clickedBtn;
        applyQuickBtnStyle(clickedBtn, true);

        // setText fires the TextWatcher, which updates currentAmount and turns the add button red.
        // Because selectedQuickBtn is assigned first, an empty entry (for example from "100,,500")
        // is immediately deselected again by the watcher.
        tvAmountDisplay.setText(amount);
        // Moves the cursor to the end so further typing appends to the chosen amount.
        tvAmountDisplay.setSelection(tvAmountDisplay.getText().length());
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == UPI_PAYMENT_REQUEST_CODE) {
            AppLogger.d(TAG, "UPI payment result - RequestCode: " + requestCode + ", ResultCode: " + resultCode);

            if (data != null) {
                String response = data.getStringExtra("response");
                String status = data.getStringExtra("Status");
                String txnId = data.getStringExtra("txnId");
                String txnRef = data.getStringExtra("txnRef");

                AppLogger.d(TAG, "UPI Response: " + response);
                AppLogger.d(TAG, "UPI Status: " + status);
                AppLogger.d(TAG, "UPI TxnId: " + txnId);
                AppLogger.d(TAG, "UPI TxnRef: " + txnRef);

                // Compared case-insensitively. "success", "Submitted", any other text or a missing
                // status all start polling; only "FAILURE" stops here without a message. Polling
                // uses the id saved when the payment started, not anything from the UPI result.
                if ("SUCCESS".equalsIgnoreCase(status)) {
                    startStatusPolling(currentPaymentId);
                } else if ("FAILURE".equalsIgnoreCase(status)) {
                    // Payment failed
                } else if ("SUBMITTED".equalsIgnoreCase(status)) {
                    startStatusPolling(currentPaymentId);
                } else {
                    startStatusPolling(currentPaymentId);
                }
            }
        }
    }

    private void openUpiIntent(String intentUrl, String paymentId) {
        if (intentUrl == null || !intentUrl.startsWith("upi://")) return;

        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(intentUrl));

        List<ResolveInfo> apps = getPackageManager()
                .queryIntentActivities(intent, PackageManager.MATCH_ALL);

        // An empty query result does not stop the launch; the launch is tried either way, and
        // ActivityNotFoundException decides whether the user sees the no-app message.
        if (!apps.isEmpty()) {
            try {
                startActivityForResult(intent, UPI_PAYMENT_REQUEST_CODE);
            } catch (android.content.ActivityNotFoundException ex) {
            }
        } else {
            try {
                startActivityForResult(intent, UPI_PAYMENT_REQUEST_CODE);
                Toast.makeText(this, "Opening UPI app for payment...", Toast.LENGTH_SHORT).show();
            } catch (android.content.ActivityNotFoundException e) {
                Toast.makeText(this, "No UPI app found. Please install Google Pay, PhonePe, Paytm or any UPI app.", Toast.LENGTH_LONG).show();
            }
        }
    }

    /**
     * The positive button of a standard AlertDialog dismisses the dialog after its listener runs,
     * so a rejected amount shows a toast and the dialog closes.
     */
    private void attemptWithdraw() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Withdraw Money");

        final EditText input = new EditText(this);
        input.setHint("Enter amount (₹)");
        input.setInputType(android.text.InputType.TYPE_CLASS_NUMBER | android.text.InputType.TYPE_NUMBER_FLAG_DECIMAL);
        builder.setView(input);

        builder.setPositiveButton("Withdraw", (dialog, which) -> confirmWithdraw(input, dialog, which));
        builder.setNegativeButton("Cancel", null);
        builder.show();
    }

    /**
     * Checks run in this order: empty, not a number, zero or below, under 100. So 0 gets the
     * greater-than-zero message and 50 gets the ₹100 minimum message.
     */
    void confirmWithdraw(EditText input, DialogInterface dialog, int which) {
        String amount = input.getText().toString().trim();
        if (TextUtils.isEmpty(amount)) {
            Toast.makeText(this, "Please enter amount", Toast.LENGTH_SHORT).show();
            return;
        }

        double withdrawAmount;
        try {
            withdrawAmount = Double.parseDouble(amount);
        } catch (NumberFormatException e) {
            Toast.makeText(this, "Please enter valid amount", Toast.LENGTH_SHORT).show();
            return;
        }

        if (withdrawAmount <= 0) {
            Toast.makeText(this, "Amount must be greater than 0", Toast.LENGTH_SHORT).show();
            return;
        }
        if (withdrawAmount < 100) {
            Toast.makeText(this, "Minimum withdrawal amount is ₹100", Toast.LENGTH_SHORT).show();
            return;
        }

        performWithdraw(withdrawAmount);
    }

    private void performWithdraw(double amount) {
        LoadingUtils.showLoading(this);
        // The amount is sent as String.valueOf(double), so 150 travels as "150.0"; the second
        // field is sent empty.
        WithdrawRequest request = new WithdrawRequest(String.valueOf(amount), "");
        Call<WithdrawResponse> call = apiService.createWithdrawRequest(authToken, request);

        call.enqueue(new Callback<WithdrawResponse>() {
            @Override
            public void onResponse(Call<WithdrawResponse> call, Response<WithdrawResponse> response) {
                LoadingUtils.hideLoading(WalletActivity.this);

                if (response.isSuccessful() && response.body() != null) {
                    WithdrawResponse withdrawResponse = response.body();
                    if (withdrawResponse.isSuccess()) {
                        Toast.makeText(WalletActivity.this, withdrawResponse.getMessage(), Toast.LENGTH_LONG).show();
                        // loadWalletData only re-reads the cached preference, so the shown balance
                        // changes only if the cache was updated elsewhere.
                        loadWalletData();
                    } else {
                        Toast.makeText(WalletActivity.this, withdrawResponse.getMessage(), Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(WalletActivity.this, "Withdrawal request failed", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<WithdrawResponse> call, Throwable t) {
                // The loading indicator is hidden, and no message is shown on network failure.
                LoadingUtils.hideLoading(WalletActivity.this);
            }
        });
    }

    private void loadQuickDepositAmounts() {
        // The built-in list is used only when the key is absent. A stored empty string skips
        // button creation, and the grid stays as laid out.
        String amountsStr = sharedPreferences.getString("quick_deposit_amounts", "100,500,1000,2000,5000,10000");
        if (amountsStr != null && !amountsStr.isEmpty()) {
            quickDepositAmounts = amountsStr.split(",");
            createQuickAmountButtons();
        }
    }

    private void loadUserInfo() {
        String userName = sharedPreferences.getString("user_name", "@User");
        String userPhone = sharedPreferences.getString("user_number", "+91 XXXXXXXXXX");

        // Normalises the handle, so a stored "player1" is displayed as "@player1".
        if (!userName.startsWith("@")) {
            userName = "@" + userName;
        }

        tvUserName.setText(userName);
        tvUserPhone.setText(userPhone);
    }

    private void updateAddCashButtonState(boolean hasInput) {
        // Clears any background tint so the drawable's own red or gray is not recoloured by the
        // theme.
        androidx.core.view.ViewCompat.setBackgroundTintList(btnAddMoney, null);
        if (hasInput) {
            btnAddMoney.setBackgroundResource(R.drawable.button_rounded_red);
        } else {
            btnAddMoney.setBackgroundResource(R.drawable.button_rounded_gray);
        }
    }

    /**
     * Callable from poll callbacks, so it re-checks activity state before inflating anything.
     */
    final void showPaymentSuccessSheet(double amount) {
        if (!isActivityAlive()) {
            AppLogger.w(TAG, "showPaymentSuccessSheet: activity is finishing/destroyed, skipping dialog");
            return;
        }

        View sheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_payment_success, null);
        TextView tvAmount = sheetView.findViewById(R.id.tv_success_amount);
        if (amount > 0) {
            // Whole amounts drop the decimals and fractional ones keep two places: 500.0 shows "+
            // ₹500" and 499.5 shows "+ ₹499.50". Zero or negative hides the amount line.
            String amountText = (amount == Math.floor(amount)) ? String.valueOf((long) amount) : String.format("%.2f", amount);
            tvAmount.setText("+ ₹" + amountText);
        } else {
            tvAmount.setVisibility(View.GONE);
        }
        
        android.app.AlertDialog alertDialog = new android.app.AlertDialog.Builder(this)
                .setView(sheetView)
                .setCancelable(true)
                .create();
        if (alertDialog.getWindow() != null) {
            // A transparent window background lets the inflated layout's own shape and corners
            // show.
            alertDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        
        Button btnDone = sheetView.findViewById(R.id.btn_success_done);
        btnDone.setAllCaps(false);
        btnDone.setOnClickListener(v -> alertDialog.dismiss());
        
        try {
            alertDialog.show();
        } catch (android.view.WindowManager.BadTokenException e) {
            AppLogger.w(TAG, "showPaymentSuccessSheet: window token invalid, skipping dialog", e);
        }
    }

    /**
     * Uses the cache only, with no network call; a missing or empty cached value leaves the screen
     * unchanged.
     */
    private void loadWalletData() {
        String cachedBalance = sharedPreferences.getString("wallet_balance", null);
        if (cachedBalance != null && !cachedBalance.isEmpty()) {
            if (tvWalletBalance != null) {
                tvWalletBalance.setText(cachedBalance);
            }
            currentWalletBalance = cachedBalance;
        }
    }

    /**
     * Only fetches the dashboard balance. Failures are logged and leave the cache and screen as
     * they were.
     */
    final void loadWalletDataSilently() {
        apiService.getDashboard(authToken).enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                if (response.isSuccessful() && response.body() != null
                        && response.body().getData() != null
                        && response.body().getData().getStats() != null) {
                    // Formatted with no decimals and rounded, so 1234.5 becomes "1235". This
                    // cached string is what loadWalletData and the next screen open will show.
                    String balance = String.format("%.0f", response.body().getData().getStats().getWallet_balance());
                    sharedPreferences.edit().putString("wallet_balance", balance).apply();

                    // Notify other screens of the new balance
                    android.content.Intent broadcastIntent = new android.content.Intent("WALLET_BALANCE_UPDATED");
                    broadcastIntent.putExtra("balance", balance);
                    // Other screens listening for this action receive the same formatted string in
                    // the "balance" extra.
                    androidx.localbroadcastmanager.content.LocalBroadcastManager.getInstance(WalletActivity.this).sendBroadcast(broadcastIntent);

                    // Retrofit delivers Android callbacks on the main thread, so this runs
                    // straight away. It also keeps currentWalletBalance in step with the view.
                    runOnUiThread(() -> updateBalanceDisplay(balance));
                }
            }

            @Override
            public void onFailure(Call<DashboardResponse> call, Throwable t) {
                AppLogger.w(TAG, "Silent wallet refresh failed: " + t.getMessage());
            }
        });
    }

    void updateBalanceDisplay(String balance) {
        if (tvWalletBalance != null) {
            tvWalletBalance.setText(balance);
        }
        currentWalletBalance = balance;
    }

    private void showDepositValidationSheet(double minAmount, double maxAmount) {
        BottomSheetDialog sheet = new BottomSheetDialog(this);
        View view = getLayoutInflater().inflate(R.layout.bottom_sheet_deposit_validation, null);
        // Same whole-or-two-decimals formatting as the success dialog, so defaults read "₹10 -
        // ₹50000".
        String minStr = minAmount == Math.floor(minAmount) ? String.valueOf((long) minAmount) : String.format("%.2f", minAmount);
        String maxStr = maxAmount == Math.floor(maxAmount) ? String.valueOf((long) maxAmount) : String.format("%.2f", maxAmount);
        TextView tvMessage = view.findViewById(R.id.tv_validation_message);
        tvMessage.setText("Deposit amount must be between ₹" + minStr + " - ₹" + maxStr);
        Button btnOk = view.findViewById(R.id.btn_validation_ok);
        btnOk.setAllCaps(false);
        btnOk.setOnClickListener(v -> sheet.dismiss());
        sheet.setContentView(view);
        sheet.show();
    }

    // ── GATEWAY PAYMENT ────────────────────────────────────────────────────────

    private void initiateGatewayPayment(double amount) {
        // Asks the server which gateway handles this amount before starting the payment. The
        // loading indicator is hidden in each callback before startPaymentWithGateway shows its
        // own.
        LoadingUtils.showLoading(this);
        
        apiService.getGatewayLimit(authToken).enqueue(new Callback<GatewayLimitResponse>() {
            @Override
            public void onResponse(Call<GatewayLimitResponse> call, Response<GatewayLimitResponse> response) {
                LoadingUtils.hideLoading(WalletActivity.this);
                
                // Used whenever the limit call does not give a usable answer: an HTTP error, a
                // missing body or success=false.
                String selectedGateway = "rupeetechnew"; // fallback
                
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    GatewayLimitResponse limitResponse = response.body();
                    
                    selectedGateway = limitResponse.selectGatewayForAmount(amount);
                    
                    // A successful limit response with no matching gateway ends the deposit here,
                    // with no fallback. The amount in the message is cut to a whole number, so
                    // 99.9 shows as ₹99.
                    if (selectedGateway == null) {
                        String rangeDesc = limitResponse.getValidRangeDescription();
                        String msg = rangeDesc.isEmpty()
                            ? "Payment amount ₹" + (long) amount + " is not supported. Please contact support."
                            : "Payment amount ₹" + (long) amount + " is outside the allowed range (" + rangeDesc + ").";
                        AppLogger.w(TAG, "No gateway for amount ₹" + amount + " | valid ranges: " + rangeDesc);
                        Toast.makeText(WalletActivity.this, msg, Toast.LENGTH_LONG).show();
                        return;
                    }
                    
                    AppLogger.d(TAG, "Dynamic gateway selected: " + selectedGateway + " for ₹" + amount);
                    
                } else {
                    AppLogger.w(TAG, "Gateway limit API failed, using fallback");
                }

                startPaymentWithGateway(amount, selectedGateway);
            }

            @Override
            public void onFailure(Call<GatewayLimitResponse> call, Throwable t) {
                LoadingUtils.hideLoading(WalletActivity.this);
                AppLogger.e(TAG, "Gateway limit fetch failed, using fallback gateway", t);
                
                // A network failure falls back to the same fixed gateway as an unsuccessful
                // response.
                startPaymentWithGateway(amount, "rupeetechnew");
            }
        });
    }

    private void startPaymentWithGateway(double amount, String gatewayType) {
        LoadingUtils.showLoading(this);

        GatewayPaymentRequest request = new GatewayPaymentRequest(amount);

        apiService.startGatewayPayment(authToken, gatewayType, request)
                .enqueue(new Callback<GatewayPaymentResponse>() {
                    @Override
                    public void onResponse(Call<GatewayPaymentResponse> call,
                                           Response<GatewayPaymentResponse> response) {
                        LoadingUtils.hideLoading(WalletActivity.this);

                        if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                            GatewayPaymentResponse paymentResponse = response.body();
                            // A missing id becomes an empty string, which later makes polling
                            // skip; it is not stored as null.
                            currentPaymentId = paymentResponse.getPaymentId() != null
                                    ? paymentResponse.getPaymentId()
                                    : "";

                            // A collect request reaches the user's UPI app from the server side,
                            // so nothing is launched here and polling starts at once. The intent
                            // path starts polling only after onActivityResult.
                            if (paymentResponse.isCollect()) {
                                // Collect request: no app picker, poll for status
                                String msg = paymentResponse.getMessage() != null
                                        ? paymentResponse.getMessage()
                                        : "Payment request sent to your UPI app. Please approve it.";
                                Toast.makeText(WalletActivity.this, msg, Toast.LENGTH_LONG).show();
                                startStatusPolling(currentPaymentId);
                            } else {
                                openUpiIntent(paymentResponse.getPayment_url(), currentPaymentId);
                            }
                        } else {
                            // Uses the server's message only when it is present and non-empty;
                            // otherwise it shows a generic retry text.
                            String errorMsg = (response.body() != null
                                    && response.body().getMessage() != null
                                    && !response.body().getMessage().isEmpty())
                                    ? response.body().getMessage()
                                    : "Payment failed. Please try again.";
                            AppLogger.e(TAG, "Gateway [" + gatewayType + "] payment failed: " + errorMsg);
                            Toast.makeText(WalletActivity.this, errorMsg, Toast.LENGTH_LONG).show();
                        }
                    }

                    @Override
                    public void onFailure(Call<GatewayPaymentResponse> call, Throwable t) {
                        LoadingUtils.hideLoading(WalletActivity.this);
                        AppLogger.e(TAG, "Gateway [" + gatewayType + "] network error", t);
                        Toast.makeText(WalletActivity.this,
                                "Payment failed. Please try again.",
                                Toast.LENGTH_LONG).show();
                    }
                });
    }

    private void startStatusPolling(final String paymentId) {
        // Without an id there is nothing to query, so no loop is created.
        if (paymentId == null || paymentId.isEmpty()) {
            AppLogger.w(TAG, "startStatusPolling: paymentId is empty, skipping poll");
            return;
        }
        // Cancels a queued run of the previous loop and restarts the count, so a second call
        // starts a fresh series of 20.
        if (statusPollRunnable != null) {
            statusPollHandler.removeCallbacks(statusPollRunnable);
        }
        statusPollCount = 0;
        AppLogger.d(TAG, "startStatusPolling: starting for paymentId=" + paymentId);

        statusPollRunnable = new Runnable() {
            @Override
            public void run() {
                // The count is checked before each request. The 21st run finds 20 and stops, so at
                // most 20 requests are sent, the first about 3 s after start.
                if (statusPollCount >= MAX_POLL_ATTEMPTS) {
                    AppLogger.w(TAG, "Status poll timed out after " + MAX_POLL_ATTEMPTS + " attempts");
                    if (isActivityAlive()) {
                        Toast.makeText(WalletActivity.this,
                                "Payment verification timed out. Please check your wallet balance.",
                                Toast.LENGTH_LONG).show();
                    }
                    return;
                }
                statusPollCount++;
                AppLogger.d(TAG, "Polling status attempt " + statusPollCount + " for " + paymentId);

                ZiropgStatusRequest statusRequest = new ZiropgStatusRequest(paymentId);
                apiService.checkZiropgPaymentStatus(authToken, statusRequest)
                        .enqueue(new Callback<PaymentStatusResponse>() {
                            @Override
                            public void onResponse(Call<PaymentStatusResponse> call,
                                                   Response<PaymentStatusResponse> response) {
                                if (response.isSuccessful() && response.body() != null) {
                                    PaymentStatusResponse statusResponse = response.body();
                                    String txnStatus = statusResponse.getTxn_status();
                                    AppLogger.d(TAG, "Poll result txn_status=" + txnStatus);

                                    // Matched case-insensitively. "success" and "failed" end the
                                    // loop; any other value, such as "pending", leads to another
                                    // check 3 s later.
                                    if ("success".equalsIgnoreCase(txnStatus)) {
                                        final double paidAmount = statusResponse.getAmount();
                                        // Reads the amount before switching threads so the lambda
                                        // captures a fixed value.
                                        runOnUiThread(() -> handlePaymentAmount(paidAmount));
                                    } else if ("failed".equalsIgnoreCase(txnStatus)) {
                                        if (isActivityAlive()) {
                                            Toast.makeText(WalletActivity.this,
                                                    "Payment failed or was declined. Please try again.",
                                                    Toast.LENGTH_LONG).show();
                                        }
                                    } else {
                                        scheduleNextPoll();
                                    }
                                } else {
                                    // HTTP errors and empty bodies count as still pending, as do
                                    // network errors below; each costs one of the 20 attempts.
                                    scheduleNextPoll();
                                }
                            }

                            @Override
                            public void onFailure(Call<PaymentStatusResponse> call, Throwable t) {
                                AppLogger.e(TAG, "Status poll network error", t);
                                scheduleNextPoll();
                            }

                            private void scheduleNextPoll() {
                                // Re-posts whatever runnable the field holds at that moment, which
                                // is the current loop's runnable unless polling was restarted.
                                statusPollHandler.postDelayed(statusPollRunnable, 3000);
                            }

                            private void handlePaymentAmount(double paidAmount) {
                                // The balance refresh is started first so the cache and broadcast
                                // update even when no dialog can be shown.
                                loadWalletDataSilently();
                                if (isActivityAlive()) {
                                    showPaymentSuccessSheet(paidAmount);
                                } else {
                                    String amountText = paidAmount > 0
                                            ? (paidAmount == Math.floor(paidAmount)
                                               ? String.valueOf((long) paidAmount)
                                               : String.format("%.2f", paidAmount))
                                            : "";
                                    String msg = amountText.isEmpty()
                                            ? "Payment successful! Wallet balance updated."
                                            : "✓ Payment of ₹" + amountText + " successful! Wallet balance updated.";
                                    // Uses the application context because the activity is
                                    // finishing or destroyed; the amount text follows the same
                                    // rule as the dialog, and a zero amount gives the shorter
                                    // message.
                                    Toast.makeText(WalletActivity.this.getApplicationContext(),
                                            msg, Toast.LENGTH_LONG).show();
                                }
                            }
                        });
            }
        };
        // The first check is delayed by 3 s like every later one, giving the payment time to
        // register.
        statusPollHandler.postDelayed(statusPollRunnable, 3000);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
