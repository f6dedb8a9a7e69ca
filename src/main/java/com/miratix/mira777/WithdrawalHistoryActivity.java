/*
 * Shows the user's withdrawal history ten rows at a time. onCreate reads the saved token, wires up
 * the views and starts fetchAllHistory, which requests the history in one call. After that, every
 * page change is handled locally: showCurrentPage slices allItems and buildPagination redraws a
 * three-slot page strip. The isLoading flag is shared by the fetch and the static page handlers,
 * so page changes are ignored until the response or the failure arrives.
 */
package com.miratix.mira777;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miratix.mira777.adapters.WithdrawalHistoryAdapter;
import com.miratix.mira777.models.WithdrawHistoryRequest;
import com.miratix.mira777.models.WithdrawHistoryResponse;
import com.miratix.mira777.utils.LoadingUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class WithdrawalHistoryActivity extends BaseActivity {

    /**
     * Rows per page. It sets both the size of each slice and the totalPages count, so the two stay
     * in step when it changes.
     */
    private static final int PER_PAGE = 10;

    private RecyclerView rvWithdrawHistory;
    private LinearLayout llEmptyState;
    private WithdrawalHistoryAdapter adapter;
    private ApiService apiService;
    private String authToken;

    private RelativeLayout layoutPagination;
    private LinearLayout btnPrev, btnNext;
    private TextView fDigit, sDigit, tDigit;

    /**
     * Full result of the single fetch. Pages are cut from it and never refetched, and each
     * response replaces it rather than changing it.
     */
    private List<WithdrawHistoryResponse.WithdrawItem> allItems = new ArrayList<>();
    /**
     * Page numbers start at 1; showCurrentPage assumes this value lies between 1 and totalPages
     * when it computes the slice.
     */
    private int currentPage  = 1;
    private int totalPages   = 1;
    /**
     * True from the start of fetchAllHistory until either callback runs. It blocks a second fetch
     * and all page changes in the meantime.
     */
    private boolean isLoading = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawal_history);

        applyWhiteStatusBar();

        SharedPreferences prefs = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
        authToken  = prefs.getString("auth_token", "");
        apiService = ApiClient.getClient().create(ApiService.class);

        rvWithdrawHistory = findViewById(R.id.rv_withdraw_history);
        llEmptyState      = findViewById(R.id.ll_empty_state);
        layoutPagination  = findViewById(R.id.layout_pagination);
        btnPrev           = findViewById(R.id.btn_prev);
        btnNext           = findViewById(R.id.btn_next);
        fDigit            = findViewById(R.id.f_digit);
        sDigit            = findViewById(R.id.s_digit);
        tDigit            = findViewById(R.id.t_digit);

        TextView tvMarketName = findViewById(R.id.tv_market_name);
        if (tvMarketName != null) {
            tvMarketName.setText("WITHDRAWAL HISTORY");
            tvMarketName.setEllipsize(TextUtils.TruncateAt.MARQUEE);
            // A limit of -1 repeats the marquee forever; setSelected(true) lets the single-line
            // marquee scroll without the view having focus.
            tvMarketName.setMarqueeRepeatLimit(-1);
            tvMarketName.setSingleLine(true);
            tvMarketName.setSelected(true);
        }

        TextView tvWalletBalance = findViewById(R.id.tv_wallet_balance);
        if (tvWalletBalance != null) {
            try {
                // A stored value that is not a number throws here, and the catch shows 0 instead.
                // A value such as 1234.56 prints as 1235 because %.0f rounds.
                double balance = Double.parseDouble(
                        prefs.getString("wallet_balance", "0"));
                tvWalletBalance.setText(String.format("%.0f", balance));
            } catch (Exception ignored) { tvWalletBalance.setText("0"); }
        }

        ImageView ivBack = findViewById(R.id.iv_back);
        if (ivBack != null) {
            ivBack.setOnClickListener(new com.miratix.mira777.WithdrawalHistoryClickListener(this, 0));
        }

        adapter = new WithdrawalHistoryAdapter(this, new ArrayList<>());
        rvWithdrawHistory.setLayoutManager(new LinearLayoutManager(this));
        rvWithdrawHistory.setAdapter(adapter);

        btnPrev.setOnClickListener(new com.miratix.mira777.WithdrawalHistoryClickListener(this, 1));
        btnNext.setOnClickListener(new com.miratix.mira777.WithdrawalHistoryClickListener(this, 2));

        fetchAllHistory();
    }

    // ── Fetch full history (single call) ──────────────────────
    private void fetchAllHistory() {
        if (isLoading) return;
        isLoading = true;
        LoadingUtils.showLoading(this);

        // All three areas stay hidden while the request is in flight, so neither stale rows nor an
        // early empty message appear.
        rvWithdrawHistory.setVisibility(View.GONE);
        llEmptyState.setVisibility(View.GONE);
        layoutPagination.setVisibility(View.GONE);

        WithdrawHistoryRequest request = new WithdrawHistoryRequest("", "");
        Call<WithdrawHistoryResponse> call = apiService.getWithdrawHistory2(authToken, request);

        call.enqueue(new Callback<WithdrawHistoryResponse>() {
            @Override
            public void onResponse(Call<WithdrawHistoryResponse> call,
                                   Response<WithdrawHistoryResponse> response) {
                isLoading = false;
                LoadingUtils.hideLoading(WithdrawalHistoryActivity.this);
                if (response.isSuccessful() && response.body() != null
                        && response.body().isSuccess()) {
                    List<WithdrawHistoryResponse.WithdrawItem> data = response.body().getData();
                    // A null data list is treated as empty, which later shows the empty state.
                    allItems = data != null ? data : new ArrayList<WithdrawHistoryResponse.WithdrawItem>();
                } else {
                    // A failed HTTP status, a missing body or isSuccess false also empties the
                    // list; the server's message is shown when there is one.
                    allItems = new ArrayList<>();
                    String msg = (response.body() != null && response.body().getMsg() != null)
                            ? response.body().getMsg() : "Failed to load history";
                    Toast.makeText(WithdrawalHistoryActivity.this, msg, Toast.LENGTH_SHORT).show();
                }
                // There is always at least one page, even with no items. For example, 23 items
                // give ceil(2.3) = 3 pages, and 0 items give 1.
                totalPages  = Math.max(1, (int) Math.ceil((double) allItems.size() / PER_PAGE));
                currentPage = 1;
                showCurrentPage();
            }

            @Override
            public void onFailure(Call<WithdrawHistoryResponse> call, Throwable t) {
                isLoading = false;
                LoadingUtils.hideLoading(WithdrawalHistoryActivity.this);
                // A call that fails outright shows the empty state without a toast.
                allItems    = new ArrayList<>();
                totalPages  = 1;
                currentPage = 1;
                showCurrentPage();
            }
        });
    }

    // ── Display local page slice & rebuild pagination ──────────
    private void showCurrentPage() {
        // Slice bounds for the current page. With 23 items, page 3 gives from 20 and to min(30,
        // 23) = 23, which is three rows.
        int from = (currentPage - 1) * PER_PAGE;
        int to   = Math.min(from + PER_PAGE, allItems.size());

        if (allItems.isEmpty()) {
            rvWithdrawHistory.setVisibility(View.GONE);
            llEmptyState.setVisibility(View.VISIBLE);
            layoutPagination.setVisibility(View.GONE);
        } else {
            // subList is a view over allItems, so it is copied into a new list before the adapter
            // gets it.
            List<WithdrawHistoryResponse.WithdrawItem> pageData = allItems.subList(from, to);
            adapter.replaceItems(new ArrayList<>(pageData));
            rvWithdrawHistory.setVisibility(View.VISIBLE);
            // Returns to the top so a new page does not open at the previous scroll offset.
            rvWithdrawHistory.scrollToPosition(0);
            llEmptyState.setVisibility(View.GONE);
            buildPagination();
        }
    }

    private void buildPagination() {
        boolean prevOn = (currentPage > 1);
        boolean nextOn = (currentPage < totalPages);

        // This only dims the buttons: they still take clicks, and goToPreviousPage and
        // goToNextPage do the bounds checks.
        btnPrev.setAlpha(prevOn ? 1.0f : 0.35f);
        btnNext.setAlpha(nextOn ? 1.0f : 0.35f);

        int total = Math.max(1, totalPages);

        layoutPagination.setVisibility(View.VISIBLE);

        // A single page shows one highlighted 1 in the middle slot; two pages use the middle and
        // right slots.
        if (total <= 1) {
            fDigit.setVisibility(View.GONE);
            sDigit.setVisibility(View.VISIBLE);
            setDigitSlot(sDigit, 1, 1);
            tDigit.setVisibility(View.GONE);

        } else if (total == 2) {
            fDigit.setVisibility(View.GONE);
            sDigit.setVisibility(View.VISIBLE);
            setDigitSlot(sDigit, 1, total);
            tDigit.setVisibility(View.VISIBLE);
            setDigitSlot(tDigit, 2, total);

        } else {
            // Window of three page numbers around the current page, clamped to the range
            int start = Math.max(1, currentPage - 1);
            int end   = Math.min(total, start + 2);
            // Near the last page the window is shifted left so it still shows three numbers. With
            // 5 pages on page 5, start is 4 and end is 5, so start becomes 3 and the slots read 3,
            // 4, 5; on page 1 they read 1, 2, 3.
            if (end - start < 2) start = Math.max(1, end - 2);
            fDigit.setVisibility(View.VISIBLE);
            setDigitSlot(fDigit, start, total);
            sDigit.setVisibility(View.VISIBLE);
            setDigitSlot(sDigit, start + 1, total);
            tDigit.setVisibility(View.VISIBLE);
            setDigitSlot(tDigit, start + 2, total);
        }
    }

    private void setDigitSlot(TextView tv, int pageNum, int total) {
        tv.setText(String.valueOf(pageNum));
        // The current page is drawn white and fully opaque; all other pages are grey at 0.6 alpha.
        if (pageNum == currentPage) {
            tv.setTextColor(Color.WHITE);
            tv.setAlpha(1.0f);
        } else {
            tv.setTextColor(Color.parseColor("#AAAAAA"));
            tv.setAlpha(0.6f);
        }
        // Each redraw of the strip gives the slot a fresh listener carrying that slot's page
        // number.
        tv.setOnClickListener(new com.miratix.mira777.BaseActivityClickListener(this, pageNum, 6));
    }

    public static void closeFromClick(com.miratix.mira777.WithdrawalHistoryActivity instance, View view) {
        instance.finish();
    }

    public static void goToPreviousPage(com.miratix.mira777.WithdrawalHistoryActivity instance, View view) {
        // Does nothing while loading or when already on page 1.
        if (instance.isLoading || instance.currentPage <= 1) return;
        instance.currentPage--;
        instance.showCurrentPage();
    }

    public static void goToNextPage(com.miratix.mira777.WithdrawalHistoryActivity instance, View view) {
        // Does nothing while loading or when already on the last page.
        if (instance.isLoading || instance.currentPage >= instance.totalPages) return;
        instance.currentPage++;
        instance.showCurrentPage();
    }

    public static void selectPage(com.miratix.mira777.WithdrawalHistoryActivity instance, int page, View view) {
        // Reselecting the current page does nothing, so the list is not rebuilt and scrolled back
        // to the top.
        if (instance.isLoading || page == instance.currentPage) return;
        instance.currentPage = page;
        instance.showCurrentPage();
    }
}
