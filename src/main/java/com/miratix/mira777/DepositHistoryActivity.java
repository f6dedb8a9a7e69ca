/*
 * Shows the user's deposit history as a paged list. onCreate binds the views, fills in the title
 * and wallet balance, and starts one network fetch. The callback stores every returned item in
 * allItems, and showCurrentPage then slices one page of PER_PAGE items into the adapter.
 * buildPagination redraws the prev/next buttons and up to three page-number slots. The static
 * click handlers change currentPage and redraw, but only while no fetch is running.
 */
package com.miratix.mira777;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miratix.mira777.adapters.DepositHistoryAdapter;
import com.miratix.mira777.models.DepositHistoryRequest;
import com.miratix.mira777.models.DepositHistoryResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class DepositHistoryActivity extends BaseActivity {

    private RecyclerView rvDepositHistory;
    private LinearLayout llEmptyState;
    private DepositHistoryAdapter adapter;
    private ApiService apiService;
    /**
     * Token read from preferences in onCreate and sent with the history request.
     */
    private String authToken;

    // Client-side pagination for history data
    private List<DepositHistoryResponse.DepositItem> allItems = new ArrayList<>();
    /**
     * One-based page index; showCurrentPage turns it into the slice start.
     */
    private int currentPage = 1;
    /**
     * Set after each fetch and never below 1, even when there are no items.
     */
    private int totalPages = 1;
    private static final int PER_PAGE = 10;
    /**
     * True from the start of a fetch until either callback runs; it blocks repeat fetches and page
     * changes.
     */
    private boolean isLoading = false;

    // Pagination UI refs
    private RelativeLayout layoutPagination;
    private LinearLayout btnPrev, btnNext;
    private TextView fDigit, sDigit, tDigit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_deposit_history);
        applyWhiteStatusBar();

        SharedPreferences prefs = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
        authToken = prefs.getString("auth_token", "");
        apiService = ApiClient.getClient().create(ApiService.class);

        // Bind views
        rvDepositHistory  = findViewById(AppResources.id.rv_deposit_history);
        llEmptyState      = findViewById(AppResources.id.ll_empty_state);
        layoutPagination  = findViewById(AppResources.id.layout_pagination);
        btnPrev           = findViewById(AppResources.id.btn_prev);
        btnNext           = findViewById(AppResources.id.btn_next);
        fDigit            = findViewById(AppResources.id.f_digit);
        sDigit            = findViewById(AppResources.id.s_digit);
        tDigit            = findViewById(AppResources.id.t_digit);

        TextView tvTitle = findViewById(AppResources.id.tv_market_name);
        if (tvTitle != null) {
            tvTitle.setText("DEPOSIT HISTORY");
            tvTitle.setEllipsize(android.text.TextUtils.TruncateAt.MARQUEE);
            tvTitle.setMarqueeRepeatLimit(-1);
            tvTitle.setSingleLine(true);
            tvTitle.setSelected(true);
        }

        // Wallet balance
        TextView tvWallet = findViewById(AppResources.id.tv_wallet_balance);
        if (tvWallet != null) {
            try {
                String bal = prefs.getString("wallet_balance", "0");
                // Rounds the stored balance to a whole number, so "152.6" shows as "153"; a value
                // that won't parse falls back to "0".
                tvWallet.setText(String.format("%.0f", Double.parseDouble(bal)));
            } catch (Exception e) { tvWallet.setText("0"); }
        }

        ImageView ivBack = findViewById(AppResources.id.iv_back);
        if (ivBack != null) {
            ivBack.setOnClickListener(new DepositHistoryClickListener(this, 0));
        }

        // Starts empty; rows arrive later through replaceItems once the fetch returns.
        adapter = new DepositHistoryAdapter(this, new ArrayList<>());
        rvDepositHistory.setLayoutManager(new LinearLayoutManager(this));
        rvDepositHistory.setAdapter(adapter);

        // Prev / Next wiring
        btnPrev.setOnClickListener(new DepositHistoryClickListener(this, 1));
        btnNext.setOnClickListener(new DepositHistoryClickListener(this, 2));

        // Fetch all data once, paginate client-side
        fetchAllHistory();
    }

    private void fetchAllHistory() {
        // Stops a second request from starting while one is still in flight.
        if (isLoading) return;
        isLoading = true;
        com.miratix.mira777.utils.LoadingUtils.showLoading(this);
        // Hides the list, empty state and pager so stale content isn't shown during the load.
        rvDepositHistory.setVisibility(View.GONE);
        llEmptyState.setVisibility(View.GONE);
        layoutPagination.setVisibility(View.GONE);

        DepositHistoryRequest request = new DepositHistoryRequest("", "");
        apiService.getDepositHistory2(authToken, request).enqueue(new Callback<DepositHistoryResponse>() {
            @Override
            public void onResponse(Call<DepositHistoryResponse> call, Response<DepositHistoryResponse> response) {
                isLoading = false;
                com.miratix.mira777.utils.LoadingUtils.hideLoading(DepositHistoryActivity.this);
                if (response.isSuccessful() && response.body() != null) {
                    List<DepositHistoryResponse.DepositItem> data = response.body().getData();
                    // A body with null data is treated as an empty history.
                    allItems = data != null ? data : new ArrayList<>();
                } else {
                    allItems = new ArrayList<>();
                    // On an unsuccessful HTTP response the user sees a toast and then the empty
                    // state.
                    Toast.makeText(DepositHistoryActivity.this, "Failed to load deposit history", Toast.LENGTH_SHORT).show();
                }
                // The page count is rounded up and kept at least 1: 23 items give ceil(2.3) = 3
                // pages, and 0 items give 1.
                totalPages = Math.max(1, (int) Math.ceil((double) allItems.size() / PER_PAGE));
                currentPage = 1;
                showCurrentPage();
            }

            @Override
            public void onFailure(Call<DepositHistoryResponse> call, Throwable t) {
                // A network failure shows the empty state without a toast.
                isLoading = false;
                com.miratix.mira777.utils.LoadingUtils.hideLoading(DepositHistoryActivity.this);
                allItems = new ArrayList<>();
                totalPages = 1;
                currentPage = 1;
                showCurrentPage();
            }
        });
    }

    private void showCurrentPage() {
        // On page 3 with 23 items, start is 20 and end is min(30, 23) = 23, so the last page holds
        // 3 rows.
        int start = (currentPage - 1) * PER_PAGE;
        int end   = Math.min(start + PER_PAGE, allItems.size());

        // The empty case is checked before slicing, and the pager is hidden as well.
        if (allItems.isEmpty()) {
            rvDepositHistory.setVisibility(View.GONE);
            llEmptyState.setVisibility(View.VISIBLE);
            layoutPagination.setVisibility(View.GONE);
        } else {
            List<DepositHistoryResponse.DepositItem> page =
                    allItems.subList(start, end);
            // subList is a view backed by allItems, so it is copied before handing it to the
            // adapter.
            adapter.replaceItems(new ArrayList<>(page));
            rvDepositHistory.setVisibility(View.VISIBLE);
            // Each page change shows the new page from its first row.
            rvDepositHistory.scrollToPosition(0);
            llEmptyState.setVisibility(View.GONE);
            buildPagination();
        }
    }

    private void buildPagination() {
        // Prev and next are dimmed at the ends but stay clickable; onPrevClick and onNextClick do
        // the real bounds checks.
        btnPrev.setAlpha(currentPage > 1 ? 1.0f : 0.35f);
        btnNext.setAlpha(currentPage < totalPages ? 1.0f : 0.35f);

        int displayTotal = Math.max(1, totalPages);
        layoutPagination.setVisibility(View.VISIBLE);

        // With one or two pages, only the middle and right slots are used.
        if (displayTotal == 1) {
            fDigit.setVisibility(View.GONE);
            sDigit.setVisibility(View.VISIBLE);
            setDigitSlot(sDigit, 1, displayTotal);
            tDigit.setVisibility(View.GONE);
        } else if (displayTotal == 2) {
            fDigit.setVisibility(View.GONE);
            sDigit.setVisibility(View.VISIBLE);
            setDigitSlot(sDigit, 1, displayTotal);
            tDigit.setVisibility(View.VISIBLE);
            setDigitSlot(tDigit, 2, displayTotal);
        } else {
            // Shows a three-number window around the current page. For currentPage 3 of 5 the
            // window is 2,3,4. For page 5 of 5, start is 4 and end is 5; the gap is only 1, so
            // start moves back to 3 and shows 3,4,5.
            int start = Math.max(1, currentPage - 1);
            int end   = Math.min(displayTotal, start + 2);
            if (end - start < 2) start = Math.max(1, end - 2);

            fDigit.setVisibility(View.VISIBLE);
            setDigitSlot(fDigit, start, displayTotal);
            sDigit.setVisibility(View.VISIBLE);
            setDigitSlot(sDigit, start + 1, displayTotal);
            tDigit.setVisibility(View.VISIBLE);
            setDigitSlot(tDigit, start + 2, displayTotal);
        }
    }

    /**
     * Every slot is redrawn each time, so text, highlight and click target always match the page
     * number it shows.
     */
    private void setDigitSlot(TextView slot, int pageNumber, int displayTotal) {
        slot.setText(String.valueOf(pageNumber));
        slot.setBackground(getResources().getDrawable(AppResources.drawable.circle_black, getTheme()));
        // Only the current page gets white, fully opaque text; the others are grey and faded.
        if (pageNumber == currentPage) {
            slot.setTextColor(0xFFFFFFFF);
            slot.setAlpha(1.0f);
        } else {
            slot.setTextColor(android.graphics.Color.parseColor("#AAAAAA"));
            slot.setAlpha(0.6f);
        }
        // The listener is replaced on every rebuild because a slot's page number changes as the
        // window slides.
        slot.setOnClickListener(new BaseActivityClickListener(this, pageNumber, 1));
    }

    public static void onBackClick(DepositHistoryActivity activity, View view) {
        activity.finish();
    }

    public static void onPrevClick(DepositHistoryActivity activity, View view) {
        // Ignored during a fetch or on the first page.
        if (!activity.isLoading && activity.currentPage > 1) {
            activity.currentPage--;
            activity.showCurrentPage();
        }
    }

    public static void onNextClick(DepositHistoryActivity activity, View view) {
        // Ignored during a fetch or on the last page.
        if (!activity.isLoading && activity.currentPage < activity.totalPages) {
            activity.currentPage++;
            activity.showCurrentPage();
        }
    }

    public static void onDigitClick(DepositHistoryActivity activity, int pageNumber, View view) {
        // Clicking the page already shown does nothing, which avoids a needless redraw and scroll.
        if (!activity.isLoading && pageNumber != activity.currentPage) {
            activity.currentPage = pageNumber;
            activity.showCurrentPage();
        }
    }
}
