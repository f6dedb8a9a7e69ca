/*
 * Shows the user's saved withdrawal bank accounts from the server and lets them mark one as
 * default, delete one, or open the add-account screen. loadBankAccounts runs from onCreate, from
 * every onResume, after a successful delete, and when the add screen returns RESULT_OK for request
 * 1001. Each run replaces bankAccountsList, binds a new adapter and calls updateUI, which switches
 * between the list and the empty state and applies the five-account limit to the add button.
 * Clicks arrive through separate listener objects that call the public static on...Click methods,
 * which forward to the private handlers. bankAddCharges is refreshed by each fetch and shown
 * before adding a second or later account.
 */
package com.miratix.mira777;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miratix.mira777.adapters.BankAccountsAdapter;
import com.miratix.mira777.models.ApiResponse;
import com.miratix.mira777.models.DeleteBankRequest;
import com.miratix.mira777.models.SetDefaultBankRequest;
import com.miratix.mira777.models.WithdrawDetailsResponse;
import com.miratix.mira777.utils.AppLogger;
import com.miratix.mira777.utils.LoadingUtils;

import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

import helpers.ViewHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BankDetailsActivity extends BaseActivity {

    private RecyclerView rvBankAccounts;
    private LinearLayout llEmptyState;
    private Button btnAddNewBank;
    private ImageView ivBack;
    private TextView tvMarketName;
    private TextView tvWalletBalance;
    private List<BankAccount> bankAccountsList;
    private ApiService apiService;
    private SharedPreferences sharedPreferences;
    private String authToken;
    /**
     * Fee shown in the add-account confirmation; it keeps 5.0 until a 2xx response with a body
     * supplies the server's value.
     */
    private double bankAddCharges = 5.0; // Default: ₹5

    // Nested class for bank account details
    public static class BankAccount {
        /**
         * Row model handed to BankAccountsAdapter. isActive mirrors the server's default flag
         * (default_ac == 1), and loadBankAccounts sets isVerified to true for every account it
         * builds.
         */
        private int id;
        private String accountHolderName;
        private String bankName;
        private String ifscCode;
        private String accountNumber;
        private boolean isActive;
        private boolean isVerified;

        // Getters
        public int getId() { return id; }
        public String getAccountHolderName() { return accountHolderName; }
        public String getBankName() { return bankName; }
        public String getIfscCode() { return ifscCode; }
        public String getAccountNumber() { return accountNumber; }
        public boolean isActive() { return isActive; }
        public boolean isVerified() { return isVerified; }

        // Setters
        public void setId(int id) { this.id = id; }
        public void setAccountHolderName(String accountHolderName) { this.accountHolderName = accountHolderName; }
        public void setBankName(String bankName) { this.bankName = bankName; }
        public void setIfscCode(String ifscCode) { this.ifscCode = ifscCode; }
        public void setAccountNumber(String accountNumber) { this.accountNumber = accountNumber; }
        public void setActive(boolean active) { isActive = active; }
        public void setVerified(boolean verified) { isVerified = verified; }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_bank_details);
        applyWhiteStatusBar();
        applyTopInset(findViewById(R.id.toolbar_game_root));

        // Initialize list
        bankAccountsList = new ArrayList<>();

        // initApi must run before loadBankAccounts, because the fetch needs apiService and
        // authToken to be assigned.
        initViews();
        initApi();
        setupClickListeners();
        loadBankAccounts(); // Call API
    }

    /**
     * Refreshes the balance text and refetches the accounts each time the screen returns to the
     * foreground, so changes made on other screens appear.
     */
    @Override
    public void onResume() {
        super.onResume();
        applyWhiteStatusBar();
        // Update wallet balance display
        tvWalletBalance.setText(getWalletBalanceString());
        // Refresh bank accounts data
        loadBankAccounts();
    }

    private void initViews() {
        ivBack = findViewById(R.id.iv_back);
        tvMarketName = findViewById(R.id.tv_market_name);
        tvWalletBalance = findViewById(R.id.tv_wallet_balance);
        rvBankAccounts = findViewById(R.id.rv_bank_accounts);
        llEmptyState = findViewById(R.id.ll_empty_state);
        btnAddNewBank = findViewById(R.id.btn_add_new_bank);

        // Set dynamic titles
        tvMarketName.setText("BANK DETAILS");

        // Load wallet balance
        tvWalletBalance.setText(getWalletBalanceString());
    }

    /**
     * The token is read once here, with an empty string when none is stored;
     * deleteBankAccountConfirmed reads it again instead of using this field.
     */
    private void initApi() {
        apiService = ApiClient.getClient().create(ApiService.class);
        sharedPreferences = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
        authToken = sharedPreferences.getString("auth_token", "");
    }

    /**
     * Parses the stored wallet_balance and rounds it to a whole number, e.g. "1234.56" becomes
     * "1235". Any exception, such as an unparseable value or preferences not yet loaded, leaves
     * the result at "0".
     */
    private String getWalletBalanceString() {
        String balanceStr = "0";
        try {
            String savedBalance = sharedPreferences.getString("wallet_balance", "0");
            double balance = Double.parseDouble(savedBalance);
            balanceStr = String.format("%.0f", balance);
        } catch (Exception e) {
            // Use default
        }
        return balanceStr;
    }

    private void setupClickListeners() {
        // Each button gets a listener holding this activity and a numeric action code: 0 for the
        // back icon, 1 for the add button.
        ivBack.setOnClickListener(new BankDetailsClickListener(this, 0));

        btnAddNewBank.setOnClickListener(new BankDetailsClickListener(this, 1));
    }

    /**
     * Every outcome (accounts returned, success false, non-2xx status, network failure) hides the
     * loader, replaces the list, rebinds the adapter and calls updateUI. A failed load therefore
     * shows the empty state and no old rows. A toast is shown for every outcome except a
     * successful load.
     */
    private void loadBankAccounts() {
        // Show loading indicator
        LoadingUtils.showLoading(this);

        apiService.getWithdrawDetails(authToken).enqueue(new Callback<WithdrawDetailsResponse>() {
            @Override
            public void onResponse(Call<WithdrawDetailsResponse> call, Response<WithdrawDetailsResponse> response) {
                // Hide loading indicator
                LoadingUtils.hideLoading(BankDetailsActivity.this);
                
                if (response.isSuccessful() && response.body() != null) {
                    WithdrawDetailsResponse detailsResponse = response.body();
                    // Store bank_add_charges from response
                    bankAddCharges = detailsResponse.getBankAddCharges();
                    if (detailsResponse.isSuccess()) {
                        // Start with a fresh list
                        bankAccountsList = new ArrayList<>();

                        if (detailsResponse.getData() != null && !detailsResponse.getData().isEmpty()) {
                            AppLogger.d("BankAccounts", "Bank details received: " + detailsResponse.getData().size() + " accounts");
                            for (WithdrawDetailsResponse.BankDetail bank : detailsResponse.getData()) {
                                BankAccount account = new BankAccount();
                                account.setId(bank.getId());
                                account.setAccountHolderName(bank.getName());
                                account.setBankName(bank.getBank());
                                account.setIfscCode(bank.getIfsc());
                                account.setAccountNumber(bank.getAcno());
                                // Only default_ac == 1 marks the default; 0 or any other value
                                // leaves the row inactive. For example, accounts with flags 0 and
                                // 1 give a second row with isActive true.
                                account.setActive(bank.getDefaultAc() == 1); // 1 is default
                                account.setVerified(true);
                                bankAccountsList.add(account);
                            }
                        }
                        setupRecyclerView();
                        updateUI();
                    } else {
                        bankAccountsList = new ArrayList<>();
                        setupRecyclerView();
                        updateUI();
                        Toast.makeText(BankDetailsActivity.this, detailsResponse.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                } else {
                    // API failed (HTTP Status not 2xx)
                    bankAccountsList = new ArrayList<>();
                    setupRecyclerView();
                    updateUI();
                    Toast.makeText(BankDetailsActivity.this, "Failed to load bank accounts", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<WithdrawDetailsResponse> call, Throwable t) {
                // Hide loading indicator
                LoadingUtils.hideLoading(BankDetailsActivity.this);
                // Handle network error
                bankAccountsList = new ArrayList<>();
                setupRecyclerView();
                updateUI();
                Toast.makeText(BankDetailsActivity.this, "Network error. Please check your connection.", Toast.LENGTH_SHORT).show();
                AppLogger.e("BankDetailsActivity", "Network error loading bank accounts: " + t.getMessage());
            }
        });
    }

    /**
     * Builds a new adapter and layout manager on every call. The adapter receives the list
     * reference itself, so later in-place changes (setActive, remove) appear after
     * notifyDataSetChanged without calling this again.
     */
    private void setupRecyclerView() {
        // Ensure list is not null
        if (bankAccountsList == null) {
            bankAccountsList = new ArrayList<>();
        }

        BankAccountsAdapter adapter = new BankAccountsAdapter(this, bankAccountsList);
        adapter.setOnBankAccountActionListener(new BankAccountsAdapter.OnBankAccountActionListener() {
            @Override
            public void onActiveNowClick(BankAccount account) {
                setAccountAsActive(account);
            }

            @Override
            public void onDeleteClick(BankAccount account) {
                deleteBankAccount(account);
            }
        });

        rvBankAccounts.setLayoutManager(new LinearLayoutManager(this));
        rvBankAccounts.setAdapter(adapter);
    }

    /**
     * Sends the account id as a string. On success it clears the flag on every listed account and
     * then sets it on the chosen one, matching the server's single default locally.
     */
    private void setAccountAsActive(BankAccount account) {
        AppLogger.d("BankActivation", "Setting default bank ID: " + account.getId());

        SetDefaultBankRequest request = new SetDefaultBankRequest(String.valueOf(account.getId()));
        apiService.setDefaultBank(authToken, request).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    // Update UI
                    for (BankAccount acc : bankAccountsList) {
                        acc.setActive(false);
                    }
                    account.setActive(true);
                    rvBankAccounts.getAdapter().notifyDataSetChanged();
                    Toast.makeText(BankDetailsActivity.this, "Account set as default", Toast.LENGTH_SHORT).show();
                } else {
                    // For a non-2xx status Retrofit gives a null body, so the fixed fallback text
                    // is shown. A 2xx response with success false shows the server's message when
                    // it has one. resetSelection on the adapter undoes the toggle the user tapped.
                    String msg = (response.body() != null && response.body().getMessage() != null)
                            ? response.body().getMessage() : "Failed to set default account";
                    // Reset toggle if failed
                    if (rvBankAccounts.getAdapter() instanceof BankAccountsAdapter) {
                        ((BankAccountsAdapter) rvBankAccounts.getAdapter()).resetSelection();
                    }
                    Toast.makeText(BankDetailsActivity.this, msg, Toast.LENGTH_LONG).show();
                }
            }

            // A network failure only logs and reverts the toggle; no toast is shown.
            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                AppLogger.e("BankActivation", "Network failure: " + t.getMessage());
                // Reset toggle
                if (rvBankAccounts.getAdapter() instanceof BankAccountsAdapter) {
                    ((BankAccountsAdapter) rvBankAccounts.getAdapter()).resetSelection();
                }
            }
        });
    }

    private void deleteBankAccount(BankAccount account) {
        // Deletion starts only from the positive button. Cancel has no listener, and the
        // AlertDialog closes itself on either button.
        new AlertDialog.Builder(this)
                .setTitle("Delete Bank Account")
                .setMessage("Are you sure you want to delete this bank account?")
                .setPositiveButton("Delete", (dialog, which) -> deleteBankAccountConfirmed(account, dialog, which))
                .setNegativeButton("Cancel", null)
                .show();
    }

    /**
     * Shows a non-cancellable progress dialog that every path must dismiss: the missing-token
     * return, onResponse and onFailure.
     */
    private void deleteBankAccountConfirmed(BankAccount account, DialogInterface dialog, int which) {
        // Show loading state
        ProgressDialog progressDialog = new ProgressDialog(this);
        progressDialog.setMessage("Deleting bank account...");
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Get auth token
        SharedPreferences prefs = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
        String token = prefs.getString("auth_token", "");

        // Debug logging
        AppLogger.d("BankDeletion", "Attempting to delete bank account ID: " + account.getId());
        // Logs only the token's length, never its value.
        AppLogger.d("BankDeletion", "Token: " + (token != null && !token.isEmpty() ? "Present (" + token.length() + " chars)" : "Missing/Empty"));
        AppLogger.d("BankDeletion", "URL: " + ApiClient.getApiBaseUrl() + "bank-accounts/" + account.getId());

        // An empty or missing token stops here, before any request is sent.
        if (token == null || token.isEmpty()) {
            progressDialog.dismiss();
            Toast.makeText(BankDetailsActivity.this, "Authentication token missing. Please login again.", Toast.LENGTH_LONG).show();
            return;
        }

        // Create Delete Request
        DeleteBankRequest request = new DeleteBankRequest(String.valueOf(account.getId()));

        // Call API
        apiService.deleteBankAccount(token, request).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                progressDialog.dismiss();

                AppLogger.d("BankDeletion", "Response code: " + response.code());

                // Any 2xx status counts as deleted; the response body is not read.
                if (response.isSuccessful()) {
                    // Remove from list
                    bankAccountsList.remove(account);

                    // Update UI
                    rvBankAccounts.getAdapter().notifyDataSetChanged();
                    // Removing the row locally and calling updateUI gives immediate feedback. The
                    // following loadBankAccounts then replaces the list with the server's copy.
                    updateUI();

                    AppLogger.d("BankDeletion", "Bank account deleted successfully");
                    Toast.makeText(BankDetailsActivity.this, "Bank account deleted successfully", Toast.LENGTH_SHORT).show();

                    // Reload to ensure data is fresh
                    loadBankAccounts();
                } else {
                    AppLogger.e("BankDeletion", "HTTP error: " + response.code());
                    String errorMsg;
                    // A 401 gets a fixed session message. Otherwise the error body is parsed as
                    // JSON and its "message" field is used, e.g. {"message":"X"} shows X. A
                    // missing field, non-JSON text or a read error falls back to the generic text.
                    if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                        errorMsg = "Session expired. Please login again.";
                    } else if (response.errorBody() != null) {
                        try {
                            String errorBody = response.errorBody().string();
                            JSONObject jsonObject = new JSONObject(errorBody);
                            errorMsg = jsonObject.optString("message", "Failed to delete account");
                        } catch (Exception e) {
                            AppLogger.e("BankDeletion", "Error parsing error response: " + e.getMessage());
                            errorMsg = "Failed to delete account";
                        }
                    } else {
                        errorMsg = "Failed to delete account";
                    }
                    Toast.makeText(BankDetailsActivity.this, errorMsg, Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // A network failure only closes the progress dialog and logs; no toast is shown.
                progressDialog.dismiss();
                AppLogger.e("BankDeletion", "Network error: " + t.getMessage());
            }
        });
    }

    private void updateUI() {
        // The empty state and the list are shown alternately, never both.
        if (bankAccountsList.isEmpty()) {
            // Show empty state
            llEmptyState.setVisibility(View.VISIBLE);
            rvBankAccounts.setVisibility(View.GONE);

        } else {
            // Show bank accounts
            llEmptyState.setVisibility(View.GONE);
            rvBankAccounts.setVisibility(View.VISIBLE);
        }

        // Update button text based on account count
        if (bankAccountsList.size() >= 5) {
            btnAddNewBank.setText("MAXIMUM ACCOUNTS REACHED");
            btnAddNewBank.setEnabled(false);
        } else {
            btnAddNewBank.setText("ADD NEW BANK ACCOUNT");
            btnAddNewBank.setEnabled(true);
        }
    }

    private void navigateBack(View view) {
        onBackPressed();
    }

    private void handleAddNewBank(View view) {
        openAddBankAccount();
    }

    private void openAddBankAccount() {
        // Check if maximum accounts limit reached
        if (bankAccountsList != null && bankAccountsList.size() >= 5) {
            Toast.makeText(this, "Maximum 5 bank accounts allowed", Toast.LENGTH_SHORT).show();
            return;
        }

        // If there are existing accounts, show confirmation dialog first
        if (bankAccountsList != null && !bankAccountsList.isEmpty()) {
            // Show charges warning (existing user - will be charged)
            showAddAccountConfirmation(false);
        } else {
            // First account - free addition
            Intent intent = new Intent(BankDetailsActivity.this, AddBankAccountActivity.class);
            intent.putExtra("account_count", bankAccountsList != null ? bankAccountsList.size() : 0);
            intent.putExtra("is_first_account", true);
            startActivityForResult(intent, 1001);
        }
    }

    private void showAddAccountConfirmation(boolean isFirstAccount) {
        // Whole amounts drop the ".0" through the long cast, so 5.0 shows as "5" and 7.5 stays
        // "7.5", giving titles like "New account charges ₹5.".
        String chargesText = ViewHelper.concat("New account charges ₹", bankAddCharges == Math.floor(bankAddCharges) ? String.valueOf((long) bankAddCharges) : String.valueOf(bankAddCharges), ".");
        String message = isFirstAccount
                ? "Add your first bank account for FREE!\n\nDo you want to continue?"
                : "Do you want to continue?";

        // A title-less dialog sized to its content and centered. Because it is cancelable, the
        // back key can close it without either button.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_bank_account_confirmation);
        dialog.setCancelable(true);

        Window window = dialog.getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            window.setGravity(Gravity.CENTER);
        }

        TextView tvDialogTitle = dialog.findViewById(R.id.tv_dialog_title);
        TextView tvDialogMessage = dialog.findViewById(R.id.tv_dialog_message);
        Button btnYes = dialog.findViewById(R.id.btn_yes);
        Button btnNo = dialog.findViewById(R.id.btn_no);

        tvDialogTitle.setText(chargesText);
        tvDialogMessage.setText(message);

        // The yes listener carries the isFirstAccount flag and the dialog; the no listener carries
        // only the dialog.
        btnYes.setOnClickListener(new BankMarketClickListener(this, isFirstAccount, dialog, 0));

        btnNo.setOnClickListener(new DialogActionClickListener(dialog, 0));

        dialog.show();
    }

    /**
     * Passes the current account count and the first-account flag to the add screen, and closes
     * the confirmation only after the launch.
     */
    private void addBankAccountConfirmed(boolean isFirstAccount, Dialog dialog, View v) {
        Intent intent = new Intent(BankDetailsActivity.this, AddBankAccountActivity.class);
        intent.putExtra("account_count", bankAccountsList != null ? bankAccountsList.size() : 0);
        intent.putExtra("is_first_account", isFirstAccount);
        startActivityForResult(intent, 1001);
        dialog.dismiss();
    }

    private static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }

    // Static entry points used by the click listener classes
    public static void onAddNewBankClick(BankDetailsActivity activity, View view) {
        activity.handleAddNewBank(view);
    }

    public static void onBackClick(BankDetailsActivity activity, View view) {
        activity.navigateBack(view);
    }

    /**
     * Goes straight to deletion without the confirmation AlertDialog; deleteBankAccount's positive
     * button calls the private method directly.
     */
    public static void onDeleteConfirmClick(BankDetailsActivity activity, BankAccount account, DialogInterface dialog, int which) {
        activity.deleteBankAccountConfirmed(account, dialog, which);
    }

    public static void onDialogNoClick(Dialog dialog, View view) {
        dismissDialog(dialog, view);
    }

    public static void onDialogYesClick(BankDetailsActivity activity, boolean isFirstAccount, Dialog dialog, View view) {
        activity.addBankAccountConfirmed(isFirstAccount, dialog, view);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 1001 with RESULT_OK refetches here. onResume also refetches on return,
        // whatever the result.
        if (requestCode == 1001 && resultCode == RESULT_OK) {
            // Bank account was added, refresh the list
            loadBankAccounts();
        }
    }
}
