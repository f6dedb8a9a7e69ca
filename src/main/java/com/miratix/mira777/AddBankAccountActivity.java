/*
 * Collects a withdrawal bank account, checks its IFSC code against an online lookup, and submits
 * the details to the backend, returning RESULT_OK to the caller when the server accepts them. Text
 * watchers drive the flow: editing the IFSC field clears isIfscVerified, and a well-formed
 * 11-character code starts an asynchronous lookup whose callbacks set the flag, fill in the bank
 * and branch, and update the status line. updateButtonState and validateForm both read that flag,
 * so the submit button and the final check stay closed until a lookup succeeds or fails on the
 * network. Errors from the submit call are shown in an inflated dialog.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.miratix.mira777.models.ApiResponse;
import com.miratix.mira777.models.UpdateWithdrawDetailsRequest;
import com.miratix.mira777.utils.LoadingUtils;

import helpers.ViewHelper;

import org.json.JSONObject;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AddBankAccountActivity extends BaseActivity {

    private ImageView ivBack;
    private TextView tvMarketName;
    private TextView tvWalletBalance;
    private TextView tvFeeDisplay;

    TextView tvIfscStatus;
    private EditText etAccountHolderName;
    EditText etBankName;
    EditText etIfscCode;
    private EditText etAccountNumber;

    private Button btnAddAccount;

    private ApiService apiService;
    private SharedPreferences sharedPreferences;
    private String authToken;

    private int currentAccountCount = 0;
    private boolean isFirstAccount = true;

    /* ── state ── */
    boolean isIfscVerified = false;

    /**
     * Filled only from lookup results. It has no watcher, neither updateButtonState nor
     * validateForm requires it, and it is not sent in the request.
     */
    EditText etBranchName;

    @Override
    public void onCreate(Bundle savedInstanceState) {



        super.onCreate(savedInstanceState);

        setContentView(AppResources.layout.activity_add_bank_account);
        applyWhiteStatusBar();


        // initApi must run before initViews, because initViews calls getWalletBalanceString, which
        // reads sharedPreferences. With the prefs still null, the exception would be swallowed and
        // the header would show 0.
        initApi();
        initViews();
        setupClickListeners();
        // Watchers are attached after initViews so the EditTexts exist. updateButtonState is not
        // called here, so the button keeps its layout state until the first edit.
        setupTextWatchers();


        loadUserBankAccountCount();
    }

    private void initViews() {
        ivBack              = findViewById(AppResources.id.iv_back);
        tvMarketName        = findViewById(AppResources.id.tv_market_name);
        tvWalletBalance     = findViewById(AppResources.id.tv_wallet_balance);
        tvFeeDisplay        = findViewById(AppResources.id.tv_fee_display);

        tvIfscStatus        = findViewById(AppResources.id.tv_ifsc_status);

        etAccountHolderName = findViewById(AppResources.id.et_account_holder_name);
        etBankName          = findViewById(AppResources.id.et_bank_name);
        etIfscCode          = findViewById(AppResources.id.et_ifsc_code);
        etAccountNumber     = findViewById(AppResources.id.et_account_number);
        etBranchName = findViewById(AppResources.id.et_branch_name);

        btnAddAccount       = findViewById(AppResources.id.btn_add_account);

        tvMarketName.setText("ADD BANK ACCOUNT");
        tvWalletBalance.setText(getWalletBalanceString());
        tvMarketName.setSelected(true);
    }

    private void initApi() {
        apiService = ApiClient.getClient().create(ApiService.class);
        sharedPreferences = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
        authToken = sharedPreferences.getString("auth_token", "");
    }

    private String getWalletBalanceString() {
        String balance = "0";
        try {
            String val = sharedPreferences.getString("wallet_balance", "0");
            // The balance is stored as a string. For example, "1234.56" formats to "1235" under
            // %.0f's half-up rounding, and an unparsable value such as "abc" leaves the default
            // "0".
            double d = Double.parseDouble(val);
            balance = String.format("%.0f", d);
        } catch (Exception ignored) {}
        return balance;
    }

    /* =========================================================
       WATCHERS
       ========================================================= */

    private void setupTextWatchers() {
        // All fields → re-check button enable state
        TextWatcher generalWatcher = new TextWatcher() {
            @Override public void beforeTextChanged(CharSequence s, int i, int c, int a) {}
            @Override public void onTextChanged(CharSequence s, int i, int b, int c) {}
            @Override public void afterTextChanged(Editable s) { updateButtonState(); }
        };

        etAccountHolderName.addTextChangedListener(generalWatcher);
        etBankName.addTextChangedListener(generalWatcher);
        etAccountNumber.addTextChangedListener(generalWatcher);

        // IFSC: uppercase + validate only when full length reached + API verification
        etIfscCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}
            @Override
            public void afterTextChanged(Editable s) {
                // Only this local copy is uppercased; the field itself keeps what was typed, so
                // later readers of the field uppercase it again.
                String ifsc = s.toString().trim().toUpperCase();

                // Reset verification whenever user edits
                isIfscVerified = false;
                // Runs before any lookup, so editing a code that had been verified disables the
                // button at once.
                updateButtonState();

                // Any other length hides the status line and starts no lookup. For example, 10
                // characters shows nothing, and typing a 12th character hides the previous result.
                if (ifsc.length() == 11) {
                    // Full code typed — validate format then call API
                    if (isValidIfscCode(ifsc)) {
                        tvIfscStatus.setVisibility(View.VISIBLE);
                        tvIfscStatus.setTextColor(Color.parseColor("#FF9800"));
                        tvIfscStatus.setText("Verifying IFSC…");
                        // Each qualifying edit starts its own lookup. The success and
                        // network-failure callbacks drop results for a code that no longer matches
                        // the field.
                        verifyIfscCode(ifsc);
                    } else {
                        tvIfscStatus.setVisibility(View.VISIBLE);
                        tvIfscStatus.setTextColor(Color.parseColor("#E53935"));
                        tvIfscStatus.setText("✗ Invalid IFSC format");
                    }
                } else {
                    tvIfscStatus.setVisibility(View.GONE);
                }
            }
        });
    }

    private boolean isValidIfscCode(String code) {
        // Four letters, a literal 0, then six letters or digits, 11 characters in all. For
        // example, ABCD0123456 passes, while ABCD1123456 fails on the fifth character. The input
        // must already be uppercase, since lowercase letters do not match.
        return code.matches("^[A-Z]{4}0[A-Z0-9]{6}$");
    }

    /* =========================================================
       CLICK HANDLERS
       ========================================================= */

    private void setupClickListeners() {
        // Both views share one listener class, and the second argument gives each its own code: 0
        // for the back icon and 1 for the submit button.
        ivBack.setOnClickListener(new AddBankAccountClickListener(this, 0));
        btnAddAccount.setOnClickListener(new AddBankAccountClickListener(this, 1));
    }

    private void handleBackClick(View view) { finish(); }

    private void loadUserBankAccountCount() {
        // Defaults to 0 when the launching Intent has no account_count extra, which makes
        // isFirstAccount true.
        currentAccountCount = getIntent().getIntExtra("account_count", 0);
        isFirstAccount = (currentAccountCount == 0);
    }

    private void handleSubmitClick(View view) {
        // validateForm stops at the first bad field, so addBankAccount only runs on a form that
        // passed every check.
        if (validateForm()) addBankAccount();
    }

    /**
     * These static entry points let another class reach the private handlers; each one just
     * forwards the view to its instance method.
     */
    public static void onBackClick(AddBankAccountActivity activity, View view) {
        activity.handleBackClick(view);
    }

    public static void onValidationOkClick(AlertDialog dialog, View view) {
        dismissDialogClick(dialog, view);
    }

    public static void onAddAccountClick(AddBankAccountActivity activity, View view) {
        activity.handleSubmitClick(view);
    }

    /** Button enables only when fields are filled AND IFSC is API-verified */
    final void updateButtonState() {
        // The IFSC field only has to be non-empty here. Its format is covered because
        // isIfscVerified becomes true only through a lookup, and a lookup starts only for a
        // well-formed 11-character code. The branch field is not required.
        boolean allFilled =
                !etAccountHolderName.getText().toString().trim().isEmpty() &&
                        !etBankName.getText().toString().trim().isEmpty() &&
                        !etIfscCode.getText().toString().trim().isEmpty() &&
                        !etAccountNumber.getText().toString().trim().isEmpty() &&
                        isIfscVerified; // ← key guard

        btnAddAccount.setEnabled(allFilled);
    }

    /* =========================================================
       VALIDATION
       ========================================================= */

    private boolean validateForm() {
        String holderName    = ViewHelper.trimmedText(etAccountHolderName);
        String bankName      = ViewHelper.trimmedText(etBankName);
        // Uppercased here because the field may still hold lowercase text; the watcher uppercased
        // only its own copy.
        String ifscCode      = etIfscCode.getText().toString().trim().toUpperCase();
        String accountNumber = ViewHelper.trimmedText(etAccountNumber);

        if (holderName.isEmpty()) {
            etAccountHolderName.setError("Account holder name is required");
            etAccountHolderName.requestFocus();
            return false;
        }
        if (bankName.isEmpty()) {
            etBankName.setError("Bank name is required");
            etBankName.requestFocus();
            return false;
        }
        if (ifscCode.isEmpty()) {
            etIfscCode.setError("IFSC code is required");
            etIfscCode.requestFocus();
            return false;
        }
        if (!isValidIfscCode(ifscCode)) {
            etIfscCode.setError("Invalid IFSC code format");
            etIfscCode.requestFocus();
            return false;
        }
        // Still false while a lookup is in flight, or after it reported an invalid code or an
        // unparsable reply. It is true after a successful lookup or a network failure.
        if (!isIfscVerified) {
            etIfscCode.setError("Please wait for IFSC verification");
            etIfscCode.requestFocus();
            return false;
        }
        if (accountNumber.isEmpty()) {
            etAccountNumber.setError("Account number is required");
            etAccountNumber.requestFocus();
            return false;
        }
        // The bounds are inclusive on the trimmed length: 9 and 18 characters pass, 8 and 19 fail.
        // The characters themselves are not checked here.
        if (accountNumber.length() < 9 || accountNumber.length() > 18) {
            etAccountNumber.setError("Account number should be 9-18 digits");
            etAccountNumber.requestFocus();
            return false;
        }
        return true;
    }

    /* =========================================================
       API
       ========================================================= */

    private void addBankAccount() {
        LoadingUtils.showLoading(this);
        // Disabled while the request is in flight so a second tap cannot submit twice; both
        // callbacks re-enable it.
        btnAddAccount.setEnabled(false);

        // Arguments are passed as holder, account number, IFSC and bank name. The branch name is
        // not included.
        UpdateWithdrawDetailsRequest request = new UpdateWithdrawDetailsRequest(
                ViewHelper.trimmedText(etAccountHolderName),
                ViewHelper.trimmedText(etAccountNumber),
                etIfscCode.getText().toString().trim().toUpperCase(),
                ViewHelper.trimmedText(etBankName)
        );

        // authToken was read once in initApi. ApiClient's own interceptor also attaches a session
        // header taken from the same preferences file.
        apiService.updateWithdrawDetails(authToken, request)
                .enqueue(new Callback<ApiResponse>() {
                    @Override
                    public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                        LoadingUtils.hideLoading(AddBankAccountActivity.this);
                        btnAddAccount.setEnabled(true);

                        // A 2xx reply with a body can still fail when the server's success flag is
                        // false. In that case the server's message is shown, or a fixed fallback
                        // when the message is null.
                        if (response.isSuccessful() && response.body() != null) {
                            ApiResponse apiResponse = response.body();
                            if (apiResponse.isSuccess()) {
                                // RESULT_OK lets the launching Activity see that an account was
                                // added before this screen closes.
                                setResult(RESULT_OK);
                                finish();
                            } else {
                                String msg = apiResponse.getMessage() != null
                                        ? apiResponse.getMessage()
                                        : "Failed to add bank account. Please try again.";
                                showValidationDialog(msg);
                            }
                        } else {
                            showValidationDialog("Failed to add bank account. Please try again.");
                        }
                    }

                    @Override
                    public void onFailure(Call<ApiResponse> call, Throwable t) {
                        LoadingUtils.hideLoading(AddBankAccountActivity.this);
                        btnAddAccount.setEnabled(true);
                        showValidationDialog("Network error. Please check your connection.");
                    }
                });
    }

    static void dismissDialogClick(AlertDialog dialog, View view) { dialog.dismiss(); }

    private void showValidationDialog(String message) {
        View layoutView = getLayoutInflater().inflate(
                AppResources.layout.dialog_deposit_validation, null);

        TextView tvMessage = layoutView.findViewById(AppResources.id.tv_validation_message);
        // Messages are shown uppercased; for example, "Network error. Please check your
        // connection." becomes "NETWORK ERROR. PLEASE CHECK YOUR CONNECTION."
        tvMessage.setText(message.toUpperCase());

        // Cancelable, so the back key or a tap outside also closes the dialog, not just the OK
        // label.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(layoutView)
                .setCancelable(true)
                .create();

        if (dialog.getWindow() != null) {
            ViewHelper.applyWindowBackground(0, dialog.getWindow());
        }

        TextView btnOk = layoutView.findViewById(AppResources.id.btn_validation_ok);
        btnOk.setOnClickListener(new GameNavigationClickListener(dialog, 1));

        dialog.show();
    }

    /**
     * Call Razorpay IFSC API in background.
     * On success: marks isIfscVerified = true, fills bank + branch, shows bank name.
     * On a non-2xx response: shows error on IFSC field.
     * On a network failure: soft warning, the user may proceed.
     */
    private void verifyIfscCode(String ifsc) {
        // A fresh client with none of ApiClient's interceptors, so the lookup carries no session
        // header and its reply is not checked for block markers.
        okhttp3.OkHttpClient client = new okhttp3.OkHttpClient();
        okhttp3.Request.Builder req = new okhttp3.Request.Builder();
        // The URL is the mira777.server system property, or a default lookup host when it is
        // unset, with the code appended as the last path segment.
        req.url(System.getProperty("mira777.server", "https://ifsc.razorpay.com/") + ifsc);

        // OkHttp runs these callbacks off the main thread, so every UI change is posted through
        // runOnUiThread.
        client.newCall(req.build()).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(okhttp3.Call call, IOException e) {
                runOnUiThread(() -> {
                    // Drops the result if the field now holds a different code, for example when
                    // the lookup for one code finishes after the user has typed another.
                    if (ifsc.equals(etIfscCode.getText().toString().trim().toUpperCase())) {
                        invokeOfflineStatus();
                    }
                });
            }

            @Override
            public void onResponse(okhttp3.Call call, okhttp3.Response response) throws IOException {
                if (response.isSuccessful() && response.body() != null) {
                    // string() reads the whole body on the network thread before parsing.
                    String json = response.body().string();
                    try {
                        JSONObject obj = new JSONObject(json);
                        // Missing keys become empty strings, which invokeIfscDetails treats as
                        // nothing to fill.
                        String bank   = obj.optString("BANK", "");
                        String branch = obj.optString("BRANCH", "");
                        runOnUiThread(() -> {
                            if (ifsc.equals(etIfscCode.getText().toString().trim().toUpperCase())) {
                                invokeIfscDetails(bank, branch);
                            }
                        });
                    } catch (Exception ex) {
                        // A body that is not a JSON object lands here, and the flag stays false.
                        runOnUiThread(AddBankAccountActivity.this::invokeVerifyFailed);
                    }
                } else {
                    // API returned non-2xx → invalid IFSC
                    runOnUiThread(AddBankAccountActivity.this::invokeInvalidIfsc);
                }
            }
        });
    }

    /** Network failure → soft warning, let user proceed */
    private void invokeOfflineStatus() {
        tvIfscStatus.setVisibility(View.VISIBLE);
        tvIfscStatus.setTextColor(Color.parseColor("#FF9800"));
        tvIfscStatus.setText("⚠ Could not verify (offline)");
        isIfscVerified = true; // soft-pass so offline users aren't blocked
        // Re-evaluates the button now that the flag is true; validateForm will also pass the IFSC
        // step for this code.
        updateButtonState();
    }

    /** API succeeded */
    void invokeIfscDetails(String bank, String branch) {
        // Must be set before the bank field's setText, because that edit fires the general
        // watcher's updateButtonState, which has to see the flag already true.
        isIfscVerified = true;

        // ✅ Auto-fill Bank Name
        if (!bank.isEmpty()) {
            etBankName.setText(bank);

        }

        // ✅ Auto-fill Branch Name
        if (etBranchName != null && !branch.isEmpty()) {
            // etBranchName is null when the layout lacks that id, hence the guard.
            etBranchName.setText(branch);
        }

        // ✅ Status message
        tvIfscStatus.setVisibility(View.VISIBLE);
        tvIfscStatus.setTextColor(Color.parseColor("#4CAF50"));
        // For example, a bank of ABC BANK shows "✓ Valid IFSC — ABC BANK", and an empty bank
        // leaves just "✓ Valid IFSC".
        tvIfscStatus.setText("✓ Valid IFSC"
                + (bank.isEmpty() ? "" : " — " + bank));

        updateButtonState();
    }

    /** API returned non-2xx → IFSC invalid */
    private void invokeInvalidIfsc() {
        tvIfscStatus.setVisibility(View.VISIBLE);
        tvIfscStatus.setTextColor(Color.parseColor("#E53935"));
        tvIfscStatus.setText("✗ Invalid IFSC code");
        // isIfscVerified is not touched. It is still false from the edit that started the lookup,
        // so the button stays disabled.
        etIfscCode.setError("Invalid IFSC code");
    }

    /** Response could not be parsed */
    private void invokeVerifyFailed() {
        tvIfscStatus.setVisibility(View.VISIBLE);
        tvIfscStatus.setTextColor(Color.parseColor("#E53935"));
        // No field error is set here, unlike the invalid-code path, and the flag stays false.
        tvIfscStatus.setText("✗ Could not verify IFSC");
    }
}
