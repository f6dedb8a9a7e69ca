/*
 * Shows a paged transaction history under a wallet balance header. onCreate reads the auth token,
 * wires the views and click listeners, then shows the cached balance, requests a fresh one and
 * loads the first page. loadPage requests currentPage, fills the adapter and rebuilds a three-slot
 * page number strip. The previous, next and digit handlers change currentPage and call loadPage
 * again. isLoading blocks overlapping requests, and shownPage remembers the last page that
 * actually loaded so a failed request can roll currentPage back.
 */
package com.miratix.mira777;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miratix.mira777.adapters.TransactionsAdapter;
import com.miratix.mira777.models.DashboardResponse;
import com.miratix.mira777.models.PassbookItem;
import com.miratix.mira777.models.PassbookRequest;
import com.miratix.mira777.models.PassbookResponse;
import com.miratix.mira777.utils.AppLogger;
import com.miratix.mira777.utils.LoadingUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PassbookActivity extends BaseActivity {

    /**
     * This list is handed to the adapter at construction, and showEmptyState checks it to decide
     * whether earlier rows are still on screen.
     */
    private List<PassbookItem> itemList = new ArrayList<>();
    private TransactionsAdapter adapter;
    private TextView tvWalletBalance;
    private RecyclerView rvTransactions;
    private LinearLayout llEmptyState;
    private RelativeLayout layoutPagination;
    private LinearLayout btnPrev;
    private LinearLayout btnNext;
    private TextView fDigit;
    private TextView sDigit;
    private TextView tDigit;

    private ApiService apiService;
    private String authToken;
    /**
     * currentPage is the page being requested and shownPage the last page a successful response
     * displayed. totalCount starts at 0, is echoed back in every request, and changes only when
     * the server reports a positive count.
     */
    private int currentPage = 1;
    private int totalPages = 1;
    private int totalCount = 0;
    private int shownPage = 1;
    private boolean isLoading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_passbook);
        applyWhiteStatusBar();

        SharedPreferences prefs = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
        // With no stored token the empty string is sent, so requests still go out.
        authToken = prefs.getString("auth_token", "");
        apiService = ApiClient.getClient().create(ApiService.class);

        tvWalletBalance = findViewById(AppResources.id.tv_wallet_balance);
        rvTransactions = findViewById(AppResources.id.rv_transactions);
        llEmptyState = findViewById(AppResources.id.ll_empty_state);
        layoutPagination = findViewById(AppResources.id.layout_pagination);
        btnPrev = findViewById(AppResources.id.btn_prev);
        btnNext = findViewById(AppResources.id.btn_next);
        fDigit = findViewById(AppResources.id.f_digit);
        sDigit = findViewById(AppResources.id.s_digit);
        tDigit = findViewById(AppResources.id.t_digit);

        TextView tvMarketName = findViewById(AppResources.id.tv_market_name);
        if (tvMarketName != null) tvMarketName.setText("PASSBOOK");

        ImageView iv_back = findViewById(AppResources.id.iv_back);
        iv_back.setOnClickListener(new PassbookClickListener(this, 0));

        adapter = new TransactionsAdapter(this, itemList);
        rvTransactions.setLayoutManager(new LinearLayoutManager(this));
        rvTransactions.setAdapter(adapter);

        btnPrev.setOnClickListener(new PassbookClickListener(this, 1));
        btnNext.setOnClickListener(new PassbookClickListener(this, 2));

        // The cached balance fills the header at once, and loadWalletBalance overwrites it if the
        // dashboard call succeeds.
        loadCachedWalletBalance();
        loadWalletBalance();
        loadPage();
    }

    private void loadWalletBalance() {
        apiService.getDashboard(authToken).enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    DashboardResponse.DashboardData data = response.body().getData();

                    if (data != null && data.getStats() != null) {
                        double balance = data.getStats().getWallet_balance();
                        // "%.0f" rounds to a whole number using the default locale, so 1234.5
                        // becomes "1235".
                        String formatted = String.format("%.0f", balance);
                        tvWalletBalance.setText(formatted.isEmpty() ? "0" : formatted);
                    }
                }
            }
            // On failure the header keeps the cached value.
            @Override
            public void onFailure(Call<DashboardResponse> call, Throwable t) {}
        });
    }

    private void loadCachedWalletBalance() {
        SharedPreferences prefs = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
        String cachedBalance = prefs.getString("wallet_balance", "0");
        try {
            // The cached value is stored as a string, so "250.75" displays as "251", and
            // unparsable text falls back to "0".
            float value = Float.parseFloat(cachedBalance);
            String formatted = String.format("%.0f", value);
            tvWalletBalance.setText(formatted.isEmpty() ? "0" : formatted);
        } catch (NumberFormatException e) {
            tvWalletBalance.setText("0");
        }
    }

    private void loadPage() {
        // Keeps a second tap from starting a parallel request while one is in flight.
        if (isLoading) return;
        isLoading = true;
        LoadingUtils.showLoading(this);
        rvTransactions.setVisibility(View.GONE);
        llEmptyState.setVisibility(View.GONE);

        // The first two fields are sent empty, along with the page number and the last known total
        // count (0 on the first call).
        PassbookRequest request = new PassbookRequest("", "", currentPage, totalCount);
        apiService.getPassbook(authToken, request).enqueue(new Callback<PassbookResponse>() {
            @Override
            public void onResponse(Call<PassbookResponse> call, Response<PassbookResponse> response) {
                isLoading = false;
                LoadingUtils.hideLoading(PassbookActivity.this);
                if (response.isSuccessful() && response.body() != null) {
                    PassbookResponse pbResp = response.body();
                    // Only a successful response commits the requested page as the displayed one.
                    shownPage = currentPage;
                    // Clamped to at least 1, so an empty result still counts as one page for the
                    // next-button check and the strip.
                    totalPages = Math.max(1, pbResp.getTotal_pages());
                    if (pbResp.getTotal_count() > 0) totalCount = pbResp.getTotal_count();
                    List<PassbookItem> data = pbResp.getData();
                    if (data != null && !data.isEmpty()) {
                        adapter.replaceItems(data);
                        rvTransactions.setVisibility(View.VISIBLE);
                        // Each new page starts at its top row, not at the previous scroll offset.
                        rvTransactions.scrollToPosition(0);
                        llEmptyState.setVisibility(View.GONE);
                    } else {
                        rvTransactions.setVisibility(View.GONE);
                        llEmptyState.setVisibility(View.VISIBLE);
                    }
                    buildPagination();
                } else {
                    // Rolls back the page step taken by the click handler. For example, a failed
                    // move from page 3 to 4 resets currentPage to 3, which matches the list still
                    // shown. The strip is not rebuilt.
                    currentPage = shownPage;
                    showError("Failed to load passbook");
                }
            }

            @Override
            public void onFailure(Call<PassbookResponse> call, Throwable t) {
                isLoading = false;
                LoadingUtils.hideLoading(PassbookActivity.this);
                AppLogger.e("PassbookActivity", "API failure: " + t.getMessage());
                currentPage = shownPage;
                // If earlier rows exist they stay visible, and the empty state appears only when
                // nothing was ever loaded.
                showEmptyState();
            }
        });
    }

    private void buildPagination() {
        // Dimming is only visual, and the click handlers enforce the same bounds themselves.
        btnPrev.setAlpha(currentPage > 1 ? 1.0f : 0.35f);
        btnNext.setAlpha(currentPage < totalPages ? 1.0f : 0.35f);
        int safeTP = Math.max(1, totalPages);
        // With one or two pages the first slot is hidden, and the numbers fill the middle and last
        // slots.
        if (safeTP == 1) {
            fDigit.setVisibility(View.GONE); fDigit.setText("");
            sDigit.setVisibility(View.VISIBLE); setDigitSlot(sDigit, 1, safeTP);
            tDigit.setVisibility(View.GONE); tDigit.setText("");
        } else if (safeTP == 2) {
            fDigit.setVisibility(View.GONE); fDigit.setText("");
            sDigit.setVisibility(View.VISIBLE); setDigitSlot(sDigit, 1, safeTP);
            tDigit.setVisibility(View.VISIBLE); setDigitSlot(tDigit, 2, safeTP);
        } else {
            // Centres a three-page window on the current page and shifts it at the edges. With 5
            // pages, page 3 shows 2,3,4 and page 1 shows 1,2,3. Page 5 gives s=4 and e=5, so e-s=1
            // and s moves to 3, showing 3,4,5.
            int s = Math.max(1, currentPage - 1);
            int e = Math.min(safeTP, s + 2);
            if (e - s < 2) s = Math.max(1, e - 2);
            fDigit.setVisibility(View.VISIBLE); setDigitSlot(fDigit, s, safeTP);
            sDigit.setVisibility(View.VISIBLE); setDigitSlot(sDigit, s + 1, safeTP);
            tDigit.setVisibility(View.VISIBLE); setDigitSlot(tDigit, s + 2, safeTP);
        }
    }

    private void setDigitSlot(TextView tv, final int pageNum, int totalPg) {
        tv.setText(String.valueOf(pageNum));
        // Only the slot whose number equals currentPage is highlighted, and every other slot is
        // greyed and faded.
        if (pageNum == currentPage) {
            tv.setTextColor(android.graphics.Color.WHITE);
            tv.setAlpha(1.0f);
        } else {
            tv.setTextColor(android.graphics.Color.parseColor("#AAAAAA"));
            tv.setAlpha(0.6f);
        }
        // A new listener is attached on every rebuild, carrying this slot's current page number.
        tv.setOnClickListener(new BaseActivityClickListener(this, pageNum, 3));
    }

    private int dp(int dp) { return Math.round(dp * getResources().getDisplayMetrics().density); }

    /**
     * Each page handler ignores clicks during a load or outside 1..totalPages, and sets
     * currentPage before loadPage so the request carries the new page.
     */
    private void handlePrevClick(View v) {
        if (!isLoading && currentPage > 1) { currentPage--; loadPage(); }
    }

    private void handleNextClick(View v) {
        if (!isLoading && currentPage < totalPages) { currentPage++; loadPage(); }
    }

    private void handleDigitClick(int pageNum, View v) {
        // Clicking the highlighted page does nothing.
        if (!isLoading && pageNum != currentPage) { currentPage = pageNum; loadPage(); }
    }

    private void handleBackClick(View v) {
        finish();
    }

    // Static entry points used by the shared click listener classes.
    public static void onBackClick(PassbookActivity activity, View view) {
        activity.handleBackClick(view);
    }

    public static void onPrevClick(PassbookActivity activity, View view) {
        activity.handlePrevClick(view);
    }

    public static void onDigitClick(PassbookActivity activity, int pageNum, View view) {
        activity.handleDigitClick(pageNum, view);
    }

    public static void onNextClick(PassbookActivity activity, View view) {
        activity.handleNextClick(view);
    }

    /**
     * On failure, any earlier list stays visible.
     */
    private void showEmptyState() {
        if (itemList.isEmpty()) { rvTransactions.setVisibility(View.GONE); llEmptyState.setVisibility(View.VISIBLE); }
        else rvTransactions.setVisibility(View.VISIBLE);
    }

    /**
     * Only logs the message, then falls back to the empty-state logic.
     */
    private void showError(String msg) { AppLogger.w("PassbookActivity", "showError: " + msg); showEmptyState(); }
}
