/*
 * Runs the wallet withdrawal screen: it reads the auth token, cached balance and user details from
 * the "SattaMatkaPrefs" preferences, then starts three independent network calls for the
 * withdrawal limits, the default bank account and the withdrawal rules text. A submit tap checks
 * the amount against the loaded flag, the limits and the balance. It then shows a bank
 * confirmation dialog built only from the cached bank keys, and a confirm tap sends the withdraw
 * request. The preferences act as the shared cache between these calls and dialogs. initApi must
 * run before the others, because every later step reads sharedPreferences or apiService.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.miratix.mira777.models.DashboardResponse;
import com.miratix.mira777.models.Setting;
import com.miratix.mira777.models.WithdrawDetailsResponse;
import com.miratix.mira777.models.WithdrawInfoResponse;
import com.miratix.mira777.models.WithdrawRequest;
import com.miratix.mira777.models.WithdrawResponse;
import com.miratix.mira777.utils.AppLogger;
import com.miratix.mira777.utils.LoadingUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Screen state lives in instance fields that the network callbacks and dialog listeners read and
 * write after onCreate returns.
 */
public class WithdrawalActivity extends BaseActivity {

    private static final String TAG = "WithdrawalActivity";

    private ImageView ivBack;
    private TextView tvWalletBalance;
    /**
     * Text of this field is mirrored, trimmed, into currentAmount by the watcher set up in
     * initViews.
     */
    EditText tvAmountDisplay;
    private Button btnSubmit;
    private TextView tvUserName;
    private TextView tvUserPhone;
    private TextView tvWalletCard;

    SharedPreferences sharedPreferences;

    private ApiService apiService;
    private String authToken;

    /**
     * Bottom system-bar inset in pixels, written by applyBottomInsets; it stays 0 until the first
     * insets arrive, and the keyboard listener falls back to it when the keyboard closes.
     */
    private int navBarHeight = 0;

    /**
     * Kept as the cached display string, which may hold thousands separators; handleSubmitClick
     * strips commas before parsing it.
     */
    private String currentWalletBalance = "0.00";
    /**
     * Empty string means nothing entered; the submit check and the button colour both key off
     * emptiness.
     */
    String currentAmount = "";

    private Button selectedQuickBtn = null;

    // Dynamic limits from API
    private double minWithdraw = 500.0;
    /**
     * Both limits keep these values unless the dashboard response carries a parsable min_withdraw
     * or max_withdraw setting.
     */
    private double maxWithdraw = 99999.0;

    /**
     * Becomes true only when a cached balance exists; without one every submit stops at the
     * "loading wallet data" dialog.
     */
    private boolean isWalletDataLoaded = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal);

        applyWhiteStatusBar();

        // Must come first, because initViews reads sharedPreferences and the three fetches below
        // use apiService and authToken.
        initApi();
        initViews();
        setupKeyboardListener();
        setupClickListeners();
        // These three requests run at the same time and their callbacks may arrive in any order;
        // limits and bank details are read only at submit time, so a later arrival still takes
        // effect for later taps.
        loadWithdrawalSettings();
        loadWalletData();
        refreshBankDetailsCache();

        // Show withdrawal rules sheet (API call + local fallback)
        showWithdrawRulesSheet();
    }

    /**
     * A missing token is read as an empty string and passed unchanged to every request.
     */
    private void initApi() {
        apiService = ApiClient.getClient().create(ApiService.class);
        sharedPreferences = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
        authToken = sharedPreferences.getString("auth_token", "");
    }

    private void initViews() {
        ivBack = findViewById(R.id.iv_back);
        tvWalletBalance = findViewById(R.id.tv_wallet_balance);
        TextView tvMarketName = findViewById(R.id.tv_market_name);
        if (tvMarketName != null) {
            tvMarketName.setText("WITHDRAW FUND");
        }
        tvAmountDisplay = findViewById(R.id.tv_amount_display);
        tvUserName = findViewById(R.id.tv_user_name);
        tvUserPhone = findViewById(R.id.tv_user_phone);
        tvWalletCard = findViewById(R.id.tv_wallet);
        btnSubmit = findViewById(R.id.buttonSubmit);

        // The submit button's bottom margin is recomputed whenever window insets change, so it
        // stays above the navigation bar.
        ViewCompat.setOnApplyWindowInsetsListener(btnSubmit,
                (v, windowInsets) -> applyBottomInsets(v, windowInsets));

        View ivDotted = findViewById(R.id.iv_dotted);

        // Starts grey because the amount field is empty when the screen opens.
        updateSubmitButtonState(false);

        // Each edit recomputes currentAmount and the button colour, and hides the dotted
        // placeholder image while any text is present.
        tvAmountDisplay.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                currentAmount = s.toString().trim();
                updateSubmitButtonState(!currentAmount.isEmpty());
                if (ivDotted != null) {
                    ivDotted.setVisibility(currentAmount.isEmpty() ? View.VISIBLE : View.GONE);
                }
            }
        });

        if (getSupportActionBar() != null) {
            getSupportActionBar().hide();
        }

        // Load wallet balance from cache initially
        String savedBalance = sharedPreferences.getString("wallet_balance", null);
        // A cached balance lets submit work at once; with none, isWalletDataLoaded stays false.
        if (savedBalance != null) {
            if (tvWalletBalance != null) tvWalletBalance.setText(savedBalance);
            if (tvWalletCard != null) tvWalletCard.setText(savedBalance);
            currentWalletBalance = savedBalance;
            isWalletDataLoaded = true;
        }

        loadUserInfo();
    }

    /**
     * Worked example: density 3.0 gives dp 3 and a 126 px bar gives a margin of 126 + 60 = 186 px;
     * density is cast to int, so 2.75 gives 2. The insets are returned unconsumed.
     */
    WindowInsetsCompat applyBottomInsets(View v,
                                                 WindowInsetsCompat windowInsets) {
        navBarHeight = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
        int dp = (int) getResources().getDisplayMetrics().density;
        RelativeLayout.LayoutParams lp =
                (RelativeLayout.LayoutParams) btnSubmit.getLayoutParams();
        lp.bottomMargin = navBarHeight + (20 * dp);
        btnSubmit.setLayoutParams(lp);
        return windowInsets;
    }

    /**
     * Detects the soft keyboard without a keyboard API by comparing the root view's height with
     * the visible window frame on every layout pass.
     */
    private void setupKeyboardListener() {
        final View rootView = findViewById(android.R.id.content);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                android.graphics.Rect r = new android.graphics.Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int screenHeight = rootView.getRootView().getHeight();
                // Whatever lies below the visible frame is treated as keyboard height; with the
                // keyboard closed this is only the system-bar area.
                int keypadHeight = screenHeight - r.bottom;

                int dp = (int) getResources().getDisplayMetrics().density;
                RelativeLayout.LayoutParams lp =
                        (RelativeLayout.LayoutParams) btnSubmit.getLayoutParams();
                int oldMargin = lp.bottomMargin;
                // The 15% threshold separates keyboard from system bars: on a 2400 px screen it is
                // 360 px, so a 900 px gap lifts the button to 900 + 8·dp, while a 126 px bar alone
                // falls back to the nav-bar margin.
                if (keypadHeight > screenHeight * 0.15) {
                    lp.bottomMargin = keypadHeight + (8 * dp);
                } else {
                    lp.bottomMargin = navBarHeight + (20 * dp);
                }
                // Setting the params asks for another layout pass, so only a changed margin is set.
                if (lp.bottomMargin != oldMargin) btnSubmit.setLayoutParams(lp);
            }
        });
    }

    private void setupClickListeners() {
        ivBack.setOnClickListener(this::handleBackClick);
        btnSubmit.setOnClickListener(this::handleSubmitClick);
    }

    void handleBackClick(View v) {
        onBackPressed();
    }

    /**
     * Checks run in a fixed order: loaded flag, empty input, minimum, maximum, balance. Only input
     * that passes all of them reaches the bank confirmation dialog.
     */
    void handleSubmitClick(View v) {
        if (!isWalletDataLoaded) {
            showValidationBottomSheet("Please wait, loading wallet data...");
            return;
        }
        if (TextUtils.isEmpty(currentAmount)) {
            showValidationBottomSheet("Please enter amount");
            return;
        }

        try {
            // Double.parseDouble also accepts forms like "1e3" (1000); text that cannot parse, in
            // the amount or in the balance below, lands in the shared catch.
            double amount = Double.parseDouble(currentAmount);
            if (amount < minWithdraw) {
                // The limit is truncated for display, so 500.0 shows as 500 and 499.9 would show
                // as 499.
                showValidationBottomSheet("Minimum withdrawal amount is ₹" + (int) minWithdraw);
                return;
            }
            if (amount > maxWithdraw) {
                showValidationBottomSheet("Maximum withdrawal amount is ₹" + (int) maxWithdraw);
                return;
            }

            // Commas are removed before parsing, so a cached "1,250.50" compares as 1250.5; the
            // message still shows the original string.
            double balanceVal = Double.parseDouble(currentWalletBalance.replace(",", ""));
            if (amount > balanceVal) {
                showValidationBottomSheet("Insufficient balance. Your current balance is ₹" + currentWalletBalance);
                return;
            }

            showBankConfirmSheet(amount);

        } catch (NumberFormatException e) {
            showValidationBottomSheet("Please enter valid amount");
        }
    }

    /**
     * The name defaults to "User"; the phone label is set only when a mobile number is cached,
     * with a fixed +91 prefix.
     */
    private void loadUserInfo() {
        String name = sharedPreferences.getString("user_name", "User");
        String mobile = sharedPreferences.getString("user_mobile", "");

        tvUserName.setText(name);
        if (!TextUtils.isEmpty(mobile)) {
            tvUserPhone.setText("+91 " + mobile);
        }
    }

    /**
     * Reads only the preferences cache, not the server; unlike initViews it also ignores an empty
     * string, and it never clears isWalletDataLoaded.
     */
    void loadWalletData() {
        String savedBalance = sharedPreferences.getString("wallet_balance", null);
        if (savedBalance != null && !savedBalance.isEmpty()) {
            if (tvWalletBalance != null) {
                tvWalletBalance.setText(savedBalance);
            }
            if (tvWalletCard != null) {
                tvWalletCard.setText(savedBalance);
            }
            currentWalletBalance = savedBalance;
            isWalletDataLoaded = true;
        }
    }

    /**
     * Limits come from the dashboard's generic settings list by matching data keys; each key is
     * parsed on its own, so one bad value keeps only that limit at its previous value.
     */
    private void loadWithdrawalSettings() {
        apiService.getDashboard(authToken).enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> res) {
                // An unsuccessful response or missing body leaves both limits unchanged.
                if (res.isSuccessful() && res.body() != null) {
                    DashboardResponse dashboard = res.body();
                    if (dashboard.getSettings() != null) {
                        // If a key appears more than once, the last parsable entry wins.
                        for (Setting s : dashboard.getSettings()) {
                            if ("min_withdraw".equals(s.getDataKey())) {
                                try { minWithdraw = Double.parseDouble(s.getData()); }
                                catch (NumberFormatException e) { AppLogger.e(TAG, "Error parsing min_withdraw", e); }
                            } else if ("max_withdraw".equals(s.getDataKey())) {
                                try { maxWithdraw = Double.parseDouble(s.getData()); }
                                catch (NumberFormatException e) { AppLogger.e(TAG, "Error parsing max_withdraw", e); }
                            }
                        }
                        AppLogger.d(TAG, "Withdrawal limits loaded: min=" + minWithdraw + ", max=" + maxWithdraw);
                    }
                }
            }
            @Override
            public void onFailure(Call<DashboardResponse> call, Throwable t) {
                AppLogger.e(TAG, "Failed to load withdrawal settings", t);
            }
        });
    }

    /**
     * Caches one bank account for showBankConfirmSheet; a failed or empty response returns before
     * any write, leaving the previous cache in place.
     */
    private void refreshBankDetailsCache() {
        apiService.getWithdrawDetails(authToken).enqueue(new Callback<WithdrawDetailsResponse>() {
                @Override
                public void onResponse(Call<WithdrawDetailsResponse> call,
                                 Response<WithdrawDetailsResponse> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    return;
                }

                WithdrawDetailsResponse result = response.body();
                SharedPreferences.Editor editor = sharedPreferences.edit();
                // An empty list only clears the availability flag; the old name and number strings
                // stay stored but are not shown, because the confirm sheet checks the flag first.
                if (result.getData() == null || result.getData().isEmpty()) {
                    editor.putBoolean("withdraw_bank_available", false);
                } else {
                    WithdrawDetailsResponse.BankDetail defaultBank = null;
                    for (WithdrawDetailsResponse.BankDetail bank : result.getData()) {
                        // The first account with getDefaultAc() == 1 is chosen; if none has it,
                        // the first entry is used.
                        if (bank.getDefaultAc() == 1) {
                            defaultBank = bank;
                            break;
                        }
                    }
                    if (defaultBank == null) {
                        defaultBank = result.getData().get(0);
                    }

                    editor.putString("withdraw_bank_holder_name", defaultBank.getName())
                            .putString("withdraw_bank_name", defaultBank.getBank())
                            .putString("withdraw_bank_ifsc", defaultBank.getIfsc())
                            .putString("withdraw_bank_acno", defaultBank.getAcno())
                            .putBoolean("withdraw_bank_available", true);
                }
                // apply() updates the in-memory preferences at once, so a submit right after this
                // sees the new values.
                editor.apply();
                }

                @Override
                public void onFailure(Call<WithdrawDetailsResponse> call, Throwable t) {
                AppLogger.e(TAG, "Failed to refresh bank details cache", t);
                }
                });
        }

    /**
     * Only the background changes; the button stays clickable, so an empty amount is handled by
     * handleSubmitClick's own check.
     */
    private void updateSubmitButtonState(boolean enabled) {
        // The tint is cleared so the tint list does not colour over the drawable set next.
        ViewCompat.setBackgroundTintList(btnSubmit, null);
        if (enabled) {
            btnSubmit.setBackgroundResource(R.drawable.button_rounded_red);
        } else {
            btnSubmit.setBackgroundResource(R.drawable.button_rounded_gray);
        }
    }

    // ══════════════════════════════════════════════════════════════════
    // === WITHDRAWAL RULES SHEET (API call + local default text) ========
    // ══════════════════════════════════════════════════════════════════
    private void showWithdrawRulesSheet() {
        // Guards against showing a dialog on a window that is closing, which the framework
        // rejects.
        if (isFinishing() || isDestroyed()) return;

        View sheetView = getLayoutInflater().inflate(R.layout.bottom_sheet_withdraw_rules, null);

        AlertDialog sheet = new AlertDialog.Builder(this)
                .setView(sheetView)
                .setCancelable(false)
                .create();

        if (sheet.getWindow() != null) {
            // A transparent window background lets the inflated layout's own shape show instead of
            // the default dialog frame.
            sheet.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        TextView tvTiming = sheetView.findViewById(R.id.tv_withdraw_timing);
        TextView tvContent = sheetView.findViewById(R.id.tv_rules_content);
        View llTiming = sheetView.findViewById(R.id.ll_timing);
        Button btnUnderstand = sheetView.findViewById(R.id.btn_understand);

        btnUnderstand.setOnClickListener(v -> sheet.dismiss());

        // Try loading from cache first
        String cachedPopupInfo = sharedPreferences.getString("withdraw_popup_info", null);
        String cachedContent = sharedPreferences.getString("withdraw_rules_content", null);
        String cachedFromTime = sharedPreferences.getString("withdraw_from_time", null);
        String cachedToTime = sharedPreferences.getString("withdraw_to_time", null);

        // A cache counts as present if either the popup text or the content is non-empty; the
        // timing strings alone do not count.
        boolean hasCached = (cachedPopupInfo != null && !cachedPopupInfo.isEmpty()) ||
                (cachedContent != null && !cachedContent.isEmpty());

        if (hasCached) {
            populateWithdrawSheet(tvContent, tvTiming, llTiming, cachedPopupInfo, cachedContent, cachedFromTime, cachedToTime);
        } else {
            tvContent.setText("Loading rules...");
            llTiming.setVisibility(View.GONE);
        }

        // Shown before the fetch, so the user sees cached or placeholder text at once.
        sheet.show();

        // Fetch fresh from API
        apiService.getWithdrawInfo(authToken).enqueue(new Callback<WithdrawInfoResponse>() {
            @Override
            public void onResponse(Call<WithdrawInfoResponse> call, Response<WithdrawInfoResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    WithdrawInfoResponse info = response.body();

                    // Nulls are stored as empty strings, so on the next open hasCached judges them
                    // as absent.
                    sharedPreferences.edit()
                            .putString("withdraw_popup_info",
                                    info.getWithdrawPopupInfo() != null ? info.getWithdrawPopupInfo() : "")
                            .putString("withdraw_rules_content",
                                    info.getContent() != null ? info.getContent() : "")
                            .putString("withdraw_from_time",
                                    info.getWithdrawFrom() != null ? info.getWithdrawFrom() : "")
                            .putString("withdraw_to_time",
                                    info.getWithdrawTo() != null ? info.getWithdrawTo() : "")
                            .apply();

                    // With a cache already shown, fresh data is only saved for the next open; the
                    // visible sheet is not updated.
                    if (!hasCached) {
                        runOnUiThread(() -> populateWithdrawSheet(tvContent, tvTiming, llTiming,
                                info.getWithdrawPopupInfo(), info.getContent(),
                                info.getWithdrawFrom(), info.getWithdrawTo()));
                    }
                }
            }

            @Override
            public void onFailure(Call<WithdrawInfoResponse> call, Throwable t) {
                AppLogger.e(TAG, "Failed to refresh withdraw info", t);
                // The fallback text is used only when there was no cache; otherwise the cached
                // rules stay visible.
                if (!hasCached) {
                    runOnUiThread(() -> setDefaultRulesText(tvContent));
                }
            }
        });
    }

    /**
     * The timing row shows only when both ends are non-empty, e.g. "10:00 AM" and "06:00 PM" give
     * "10:00 AM to 06:00 PM". Popup info takes priority over content, and the chosen text is
     * rendered as HTML.
     */
    void populateWithdrawSheet(TextView tvContent, TextView tvWithdrawTime,
                               View llTiming, String popupInfo, String content,
                               String withdrawFrom, String withdrawTo) {
        if (withdrawFrom != null && !withdrawFrom.isEmpty() && withdrawTo != null && !withdrawTo.isEmpty()) {
            tvWithdrawTime.setText(withdrawFrom + " to " + withdrawTo);
            llTiming.setVisibility(View.VISIBLE);
        } else {
            llTiming.setVisibility(View.GONE);
        }

        String htmlContent = popupInfo != null && !popupInfo.isEmpty()
                ? popupInfo
                : content;

        if (htmlContent != null && !htmlContent.isEmpty()) {
            tvContent.setText(Html.fromHtml(htmlContent, Html.FROM_HTML_MODE_LEGACY));
        } else {
            tvContent.setText("Please follow all withdrawal rules.");
        }
    }

    private void setDefaultRulesText(TextView tvContent) {
        tvContent.setText("Please follow all withdrawal rules.");
    }

    // ══════════════════════════════════════════════════════════════════
    // === WITHDRAW REQUEST API ══════════════════════════════════════════
    // ══════════════════════════════════════════════════════════════════
    private void attemptWithdraw(double amount) {
        // The loading overlay is hidden in both callbacks, so it clears on every outcome.
        LoadingUtils.showLoading(this);

        // String.valueOf(double) always includes a decimal part, so an amount of 1500 is sent as
        // "1500.0".
        WithdrawRequest request = new WithdrawRequest(String.valueOf(amount), "");

        apiService.createWithdrawRequest(authToken, request).enqueue(new Callback<WithdrawResponse>() {
            @Override
            public void onResponse(Call<WithdrawResponse> call, Response<WithdrawResponse> response) {
                LoadingUtils.hideLoading(WithdrawalActivity.this);

                if (response.isSuccessful() && response.body() != null) {
                    WithdrawResponse result = response.body();

                    if (result.isSuccess()) {
                        // currentAmount is cleared directly as well as through the field, so it is
                        // empty even before the watcher runs.
                        currentAmount = "";
                        runOnUiThread(() -> {
                            tvAmountDisplay.setText("");
                            showWithdrawSuccessSheet(amount);
                        });
                        // This re-reads the preferences cache only, so the shown balance changes
                        // only if something else has updated "wallet_balance".
                        loadWalletData();
                    } else {
                        String errorMsg = result.getMessage() != null ?
                                result.getMessage() : "Withdrawal failed";
                        // A case-insensitive match on "withdraw details" or "bank" anywhere in the
                        // server message routes to the add-bank dialog; e.g. "No bank account
                        // found" qualifies.
                        if (errorMsg.toLowerCase().contains("withdraw details") ||
                                errorMsg.toLowerCase().contains("bank")) {
                            showAddBankBottomSheet(errorMsg);
                        } else {
                            showValidationBottomSheet(errorMsg);
                        }
                    }
                } else {
                    // Non-2xx responses and empty bodies share one generic message; the server's
                    // error body is not read.
                    showValidationBottomSheet("Failed to process withdrawal");
                }
            }

            @Override
            public void onFailure(Call<WithdrawResponse> call, Throwable t) {
                LoadingUtils.hideLoading(WithdrawalActivity.this);
                AppLogger.e(TAG, "Withdrawal request error", t);
                // A network failure gives no proof that the request did not reach the server, so
                // the message sends the user to the history screen rather than inviting a plain
                // retry.
                showValidationBottomSheet("Network error. Please check your withdrawal history before trying again");
            }
        });
    }

    // ══════════════════════════════════════════════════════════════════
    // === WITHDRAWAL SUCCESS BOTTOM SHEET ═══════════════════════════════
    // ══════════════════════════════════════════════════════════════════
    void showWithdrawSuccessSheet(double amount) {
        // The amount argument is not shown; the dialog text is fixed.
        if (isFinishing() || isDestroyed()) return;

        View v = getLayoutInflater().inflate(R.layout.bottom_sheet_withdraw_success, null);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(v)
                .setCancelable(false)
                .create();

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        TextView tvAmt = v.findViewById(R.id.tv_withdraw_success_amount);
        Button btnDone = v.findViewById(R.id.btn_withdraw_success_done);

        // Non-cancelable with a single button, so leaving this sheet always goes through
        // onWithdrawSuccessDone.
        tvAmt.setText("Withdraw Request Raised\nSuccessfully");

        btnDone.setOnClickListener(view -> onWithdrawSuccessDone(dialog, view));

        dialog.show();
    }

    /**
     * finish() removes this screen, so going back from the history screen skips the withdrawal
     * form.
     */
    void onWithdrawSuccessDone(AlertDialog dialog, View view) {
        dialog.dismiss();
        startActivity(new Intent(this, WithdrawalHistoryActivity.class));
        finish();
    }

    // ══════════════════════════════════════════════════════════════════
    // === ADD BANK BOTTOM SHEET ═════════════════════════════════════════
    // ══════════════════════════════════════════════════════════════════
    void showAddBankBottomSheet(String message) {
        // Reuses the validation layout and relabels its button, so the message appears in upper
        // case like the other validation dialogs.
        if (isFinishing() || isDestroyed()) return;
        View v = getLayoutInflater().inflate(R.layout.dialog_deposit_validation, null);
        TextView tvMsg = v.findViewById(R.id.tv_validation_message);
        tvMsg.setText(message.toUpperCase());

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(v)
                .setCancelable(true)
                .create();

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        TextView btnOk = v.findViewById(R.id.btn_validation_ok);
        btnOk.setText("ADD BANK");
        btnOk.setOnClickListener(view -> openBankDetailsFromDialog(dialog, view));

        dialog.show();
    }

    /**
     * This screen is not finished, so back returns here; refreshBankDetailsCache is private and
     * called only from onCreate, so the bank cache is not fetched again on return.
     */
    void openBankDetailsFromDialog(AlertDialog dialog, View view) {
        dialog.dismiss();
        startActivity(new Intent(this, BankDetailsActivity.class));
    }

    // ══════════════════════════════════════════════════════════════════
    // === BANK CONFIRMATION BOTTOM SHEET ════════════════════════════════
    // ══════════════════════════════════════════════════════════════════
    private void showBankConfirmSheet(double amount) {
        // All bank data here comes from keys written by refreshBankDetailsCache; nothing is
        // fetched at this point.
        String bankName = sharedPreferences.getString("withdraw_bank_name", "");
        String bankHolder = sharedPreferences.getString("withdraw_bank_holder_name", "");
        String bankIfsc = sharedPreferences.getString("withdraw_bank_ifsc", "");
        String bankAcno = sharedPreferences.getString("withdraw_bank_acno", "");
        boolean hasBankConfigured = sharedPreferences.getBoolean("withdraw_bank_available", false);

        // Both the availability flag and a non-empty holder name are required; a true flag with an
        // empty name still goes to the add-bank dialog.
        if (hasBankConfigured && !bankHolder.isEmpty()) {
            View v = getLayoutInflater().inflate(R.layout.bottom_sheet_bank_confirm, null);

            AlertDialog dialog = new AlertDialog.Builder(this)
                    .setView(v)
                    .setCancelable(true)
                    .create();

            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            ((TextView) v.findViewById(R.id.tv_bank_holder_name)).setText(bankHolder);
            ((TextView) v.findViewById(R.id.tv_bank_name)).setText(bankName);
            ((TextView) v.findViewById(R.id.tv_bank_ifsc)).setText(bankIfsc);
            ((TextView) v.findViewById(R.id.tv_bank_acno)).setText(bankAcno);

            Button btnNo = v.findViewById(R.id.btn_bank_no);
            Button btnYes = v.findViewById(R.id.btn_bank_yes);

            btnNo.setOnClickListener(view -> dialog.dismiss());
            // The withdraw request is sent only from this confirm button, after the dialog is
            // dismissed.
            btnYes.setOnClickListener(view -> {
                dialog.dismiss();
                attemptWithdraw(amount);
            });

            dialog.show();
        } else {
            showAddBankBottomSheet("Please add your bank account details");
        }
    }

    // ══════════════════════════════════════════════════════════════════
    // === VALIDATION BOTTOM SHEET ═══════════════════════════════════════
    // ══════════════════════════════════════════════════════════════════
    void showValidationBottomSheet(String message) {
        // Every validation message is upper-cased, and the dialog can be closed by tapping outside
        // it or by its single button.
        if (isFinishing() || isDestroyed()) return;
        View v = getLayoutInflater().inflate(R.layout.dialog_deposit_validation, null);
        TextView tvMsg = v.findViewById(R.id.tv_validation_message);
        tvMsg.setText(message.toUpperCase());

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(v)
                .setCancelable(true)
                .create();

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        TextView btnOk = v.findViewById(R.id.btn_validation_ok);
        btnOk.setOnClickListener(view -> dialog.dismiss());

        dialog.show();
    }
}
