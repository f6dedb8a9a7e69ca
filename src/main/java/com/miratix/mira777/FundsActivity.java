/*
 * Funds hub screen: it shows the wallet balance, routes taps to the deposit, withdrawal,
 * bank-details and history screens and the bottom navigation, and holds a support-chat flow. The
 * balance is first painted from the cached "wallet_balance" preference, then refreshed from the
 * dashboard endpoint on create and on every resume; FundsActivityWalletCallback writes the new
 * figure back to that preference and to the text view. The chat flow posts an active-chat check
 * whose FundsActivityChatCallback either opens ChatActivity or falls back to a category picker
 * built by buildCategoryDialog and filled by showCategoryDialog, sometimes after a further request
 * in fetchCategoriesAndShowDialog.
 */
package com.miratix.mira777;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miratix.mira777.models.CategoryResponse;
import com.miratix.mira777.models.DashboardResponse;
import com.miratix.mira777.utils.AppLogger;
import com.miratix.mira777.utils.ChatSupportHelper;
import com.miratix.mira777.utils.LoadingUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class FundsActivity extends BaseActivity {
    
    private View navHome, navMyBids, navPassbook, navFunds, navSupport;
    private ImageView ivBack;
    private View llAddFund, llWithdrawFund, llBankDetails, llDepositHistory, llWithdrawHistory;
    private ApiService apiService;
    /**
     * Read once in initApi; a missing token becomes the empty string and dashboard calls are still
     * sent with it.
     */
    private String authToken;
    /**
     * Package-private so the callback classes can write "wallet_balance" and "chat_user_id"
     * through it; null until initApi runs.
     */
    SharedPreferences sharedPreferences;
    /**
     * Package-private so FundsActivityWalletCallback can set it; null if the layout lacks the id,
     * which every writer checks.
     */
    TextView tvWalletBalance;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_funds);
        applyWhiteStatusBar();

        // Order matters: initViews must find tvWalletBalance before initApi paints the cached
        // balance into it, and initApi must build apiService and read authToken before the refresh
        // request is made.
        initViews();
        initApi();
        setupClickListeners();
        loadWalletBalanceSilently();
    }
    
    @Override
    public void onResume() {
        // Android calls this after onCreate on first start too, so the first display sends the
        // dashboard request twice; each later return sends one.
        super.onResume();
        applyWhiteStatusBar();
        loadWalletBalanceSilently(); // refresh in background
    }
    
    private void initViews() {
        // Header
        ivBack = findViewById(R.id.iv_back);
        tvWalletBalance = findViewById(R.id.tv_wallet_balance);
        TextView tvMarketName = findViewById(R.id.tv_market_name);
        if (tvMarketName != null) {
            tvMarketName.setText("FUNDS");
        }
        
        // Hero Card Options
        llAddFund = findViewById(R.id.ll_add_fund);
        llWithdrawFund = findViewById(R.id.ll_withdraw_fund);
        llBankDetails = findViewById(R.id.ll_bank_details);
        llDepositHistory = findViewById(R.id.ll_deposit_history);
        llWithdrawHistory = findViewById(R.id.ll_withdraw_history);
        
        // Bottom Navigation
        navHome = findViewById(R.id.home_btn);
        navMyBids = findViewById(R.id.my_bids);
        navPassbook = findViewById(R.id.passbook);
        navFunds = findViewById(R.id.funds_btn);
        navSupport = findViewById(R.id.support_btn);
    }
    
    private void initApi() {
        ApiClient.init(this);
        apiService = ApiClient.getClient().create(ApiService.class);
        
        sharedPreferences = getSharedPreferences("SattaMatkaPrefs", Context.MODE_PRIVATE);
        authToken = sharedPreferences.getString("auth_token", "");
        
        // Show cached wallet balance immediately
        String cachedBalance = sharedPreferences.getString("wallet_balance", null);
        // The null default separates "never cached" from a stored value, so the layout's own text
        // stays until a refresh has stored a figure.
        if (cachedBalance != null && tvWalletBalance != null) {
            tvWalletBalance.setText(cachedBalance);
        }
    }
    
    private void setupClickListeners() {
        if (ivBack != null) ivBack.setOnClickListener(v -> onBackPressed());
        
        if (llAddFund != null) llAddFund.setOnClickListener(v -> {
            startActivity(new Intent(this, AddFundActivity.class));
        });
        
        if (llWithdrawFund != null) llWithdrawFund.setOnClickListener(v -> openWithdrawal(v));
        
        if (llBankDetails != null) llBankDetails.setOnClickListener(v -> {
            startActivity(new Intent(this, BankDetailsActivity.class));
        });
        
        if (llDepositHistory != null) llDepositHistory.setOnClickListener(v -> openDepositHistory(v));

        if (llWithdrawHistory != null) llWithdrawHistory.setOnClickListener(v -> openWithdrawHistory(v));
        
        // Bottom Nav
        if (navHome != null) navHome.setOnClickListener(v -> openHome(v));
        
        if (navMyBids != null) navMyBids.setOnClickListener(v -> openBets(v));
        
        if (navPassbook != null) navPassbook.setOnClickListener(v -> openPassbook(v));
        
        if (navFunds != null) navFunds.setOnClickListener(v -> {
            // Already on Funds
        });

        if (navSupport != null) navSupport.setOnClickListener(v -> ChatSupportHelper.openChatSupport(this));
    }

    /**
     * The withdraw and both history entries differ only in target activity and the "tab" string
     * passed as an extra.
     */
    void openWithdrawal(View v) {
        Intent intent = new Intent(this, WithdrawalActivity.class);
        intent.putExtra("tab", "withdraw");
        startActivity(intent);
    }

    void openDepositHistory(View v) {
        Intent intent = new Intent(this, DepositHistoryActivity.class);
        intent.putExtra("tab", "deposit_history");
        startActivity(intent);
    }

    void openWithdrawHistory(View v) {
        Intent intent = new Intent(this, WithdrawalHistoryActivity.class);
        intent.putExtra("tab", "withdraw_history");
        startActivity(intent);
    }

    /**
     * FLAG_ACTIVITY_REORDER_TO_FRONT moves an existing MainActivity instance to the top of the
     * task instead of stacking a new one; the bets and passbook tabs use the same flag.
     */
    void openHome(View v) {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    void openBets(View v) {
        Intent intent = new Intent(this, BetsActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    void openPassbook(View v) {
        Intent intent = new Intent(this, PassbookActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }
    
    /**
     * Three paths: a stored "chat_active" flag opens ChatActivity at once with no network call; an
     * empty or missing "user_mobile" skips the server check and goes straight to the category
     * picker; otherwise the phone is posted and FundsActivityChatCallback decides on a worker
     * thread.
     */
    void openChatSupport() {
        boolean hasActiveChat = sharedPreferences.getBoolean("chat_active", false);

        if (hasActiveChat) {
            Intent chatActivityIntent = new Intent(this, ChatActivity.class);
            chatActivityIntent.putExtra("extra_title", "Support Chat");
            startActivity(chatActivityIntent);
            return;
        }

        String phone = sharedPreferences.getString("user_mobile", "");

        if (TextUtils.isEmpty(phone)) {
            fetchCategoriesAndShowDialog();
            return;
        }

        OkHttpClient chatClient = new OkHttpClient();
        // JSONObject.quote adds the surrounding quotes and escapes quotes and backslashes in the
        // stored phone, so the hand-built body stays valid JSON; e.g. 98765 becomes "98765".
        String jsonBody = "{"
                + "\"action\":\"check_active_chat_init\","
                + "\"phone\":" + JSONObject.quote(phone)
                + "}";
        RequestBody body = RequestBody.create(
                MediaType.parse("application/json"), jsonBody);
        // The base comes from the mira777.server system property or its default and has
        // "backend/api/chat_new.php" appended, so it must end with a slash.
        Request request = new Request.Builder()
                .url(System.getProperty("mira777.server", "https://gamebackend.example/") + "backend/api/chat_new.php")
                .post(body)
                .build();

        chatClient.newCall(request).enqueue(new FundsActivityChatCallback(this));
    }

    /**
     * Shows the dialog at once in its loading state, spinner visible and list hidden, and returns
     * it so showCategoryDialog can later fill the same instance. The full-screen transparent
     * window leaves only the layout's own drawing visible; the cancel button or back key dismisses
     * it.
     */
    final Dialog buildCategoryDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_category_select);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));
            dialog.getWindow().setLayout(android.view.WindowManager.LayoutParams.MATCH_PARENT,
                    android.view.WindowManager.LayoutParams.MATCH_PARENT);
        }
        View progressBar = dialog.findViewById(R.id.progressBar);
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
        RecyclerView rv = dialog.findViewById(R.id.categoryRecyclerView);
        if (rv != null) rv.setVisibility(View.GONE);
        View btnCancel = dialog.findViewById(R.id.btnCancel);
        if (btnCancel != null) btnCancel.setOnClickListener(v -> dialog.dismiss());
        dialog.setCancelable(true);
        dialog.show();
        return dialog;
    }

    /**
     * Opens the loading dialog before the request so progress shows immediately. Categories come
     * through a separately built Retrofit on the "backend/" path of the same base; Retrofit on
     * Android delivers these callbacks on the main thread, so views can be touched directly. A
     * failed status, null body, false success flag, empty list or network failure all pass null,
     * which selects the built-in list.
     */
    final void fetchCategoriesAndShowDialog() {
        Dialog dialog = buildCategoryDialog();
        ChatApiService categoryApi = new Retrofit.Builder()
                .baseUrl(System.getProperty("mira777.server", "https://gamebackend.example/") + "backend/")
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(ChatApiService.class);

        HashMap<String, String> catParams = new HashMap<>();
        catParams.put("action", "get");
        Call<CategoryResponse> catCall = categoryApi.getCategories(catParams);
        catCall.enqueue(new Callback<CategoryResponse>() {
            @Override
            public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
                List<CategoryResponse.Category> cats = null;
                if (response.isSuccessful() && response.body() != null
                        && response.body().isSuccess()
                        && response.body().getCategories() != null
                        && !response.body().getCategories().isEmpty()) {
                    cats = response.body().getCategories();
                }
                showCategoryDialog(dialog, cats);
            }
            @Override
            public void onFailure(Call<CategoryResponse> call, Throwable t) {
                showCategoryDialog(dialog, null);
            }
        });
    }

    /**
     * Fills a dialog from buildCategoryDialog with the given categories or, when that list is null
     * or empty, five built-in ones.
     */
    final void showCategoryDialog(Dialog dialog, List<CategoryResponse.Category> apiCategories) {
        if (!dialog.isShowing()) return; // user already dismissed

        final List<CategoryResponse.Category> categories;
        if (apiCategories == null || apiCategories.isEmpty()) {
            categories = new ArrayList<>();
            // Each row is {id, name}; "3" parses to id 3, which the adapter later sends as
            // "extra_category". These entries get no description, which the adapter turns into an
            // empty string.
            String[][] fallback = {
                {"1", "Deposit Issue"},
                {"2", "Withdrawal Issue"},
                {"3", "Game Result Issue"},
                {"4", "Account Issue"},
                {"5", "Other Query"}
            };
            for (String[] item : fallback) {
                CategoryResponse.Category c = new CategoryResponse.Category();
                c.setId(Integer.parseInt(item[0]));
                c.setName(item[1]);
                categories.add(c);
            }
        } else {
            categories = apiCategories;
        }

        View progressBar = dialog.findViewById(R.id.progressBar);
        if (progressBar != null) progressBar.setVisibility(View.GONE);

        RecyclerView rv = dialog.findViewById(R.id.categoryRecyclerView);
        // Without the list view the spinner is still hidden but nothing is shown, and the dialog
        // stays open until cancelled.
        if (rv == null) return;
        rv.setVisibility(View.VISIBLE);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(new FundsActivityCategoryAdapter(this, categories, dialog));
    }

    /**
     * Same request as the silent refresh but with LoadingUtils' indicator, hidden in both
     * callbacks so it never stays up. "%.0f" rounds to a whole number, e.g. 1234.56 becomes
     * "1235", and that text is cached for the next start.
     */
    private void loadWalletBalance() {
        LoadingUtils.showLoading(this);
        Call<DashboardResponse> call = apiService.getDashboard(authToken);
        call.enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                LoadingUtils.hideLoading(FundsActivity.this);
                if (response.isSuccessful() && response.body() != null) {
                    DashboardResponse dashboard = response.body();
                    if (dashboard.getData() != null && dashboard.getData().getStats() != null) {
                        double balance = dashboard.getData().getStats().getWallet_balance();
                        String formatted = String.format("%.0f", balance);
                        if (tvWalletBalance != null) tvWalletBalance.setText(formatted);
                        sharedPreferences.edit().putString("wallet_balance", formatted).apply();
                    }
                }
            }

            @Override
            public void onFailure(Call<DashboardResponse> call, Throwable t) {
                LoadingUtils.hideLoading(FundsActivity.this);
                AppLogger.e("FundsActivity", "Network error: " + t.getMessage());
            }
        });
    }
    
    /** Refreshes the wallet balance in the background without a loading indicator */
    private void loadWalletBalanceSilently() {
        // The callback class moves to the UI thread itself before touching the view; on failure
        // the cached figure stays on screen.
        Call<DashboardResponse> call = apiService.getDashboard(authToken);
        call.enqueue(new FundsActivityWalletCallback(this));
    }
    
    /**
     * Does not call super: it brings MainActivity forward with REORDER_TO_FRONT and finishes this
     * activity so it is not left in the back stack.
     */
    @Override
    public void onBackPressed() {
        Intent intent = new Intent(this, MainActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        finish();
    }
}
