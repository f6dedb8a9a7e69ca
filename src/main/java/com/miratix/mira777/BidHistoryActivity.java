/*
 * Shows the signed-in user's bids for one game type. loadPage fetches one server page into
 * allBidList, then applyFilter copies the matching items into bidList. The adapter holds bidList
 * by reference, so every update clears and refills that list and then calls notifyDataSetChanged.
 * The filter dialog edits a draft copy of the game selection; applying it either returns to normal
 * paging or, when any filter is set, lets loadAllPagesAndFilter fetch one filtered result with the
 * page strip hidden. Both loaders share the isLoading flag, so only one bid request is in flight
 * at a time.
 */
package com.miratix.mira777;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miratix.mira777.adapters.BidHistoryAdapter;
import com.miratix.mira777.models.BidHistoryItem;
import com.miratix.mira777.models.BidHistoryRequest;
import com.miratix.mira777.models.BidHistoryResponse;
import com.miratix.mira777.models.DashboardResponse;
import com.miratix.mira777.models.JackpotResponse;
import com.miratix.mira777.models.Market;
import com.miratix.mira777.models.StarlineResponse;
import com.miratix.mira777.utils.LoadingUtils;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class BidHistoryActivity extends BaseActivity {

    private RecyclerView recyclerView;
    private BidHistoryAdapter adapter;

    /**
     * The adapter is built on this exact list instance, so it must be cleared and refilled, never
     * reassigned. allBidList keeps the raw bids of the last response before client-side filtering.
     */
    private List<BidHistoryItem> bidList        = new ArrayList<>();
    private List<BidHistoryItem> allBidList     = new ArrayList<>();

    private TextView tvEmpty, tvTitle;

    private LinearLayout btnPrev, btnNext;
    private TextView     fDigit, sDigit, tDigit;
    private RelativeLayout layoutPagination;

    /**
     * currentPage is the 1-based page being requested. shownPage is the last page that loaded
     * successfully; a failed request rolls currentPage back to it. After any successful load
     * totalPages is at least 1. totalCount is sent back with each page request; it keeps the last
     * positive count from the server and is reset to 0 when filters are cleared.
     */
    private int     currentPage = 1;
    private int     shownPage = 1;
    private int     totalPages  = 1;
    private int     totalCount  = 0;
    /**
     * Set before a request is enqueued and cleared in both its success and failure callbacks.
     * While true, page buttons are ignored and new loads return at once.
     */
    private boolean isLoading   = false;

    // ── FILTER OPTIONS ──
    // Sent with the bid-history request when a filter is set, and used for client-side filtering.
    private boolean filterWin     = false;
    private boolean filterLoss    = false;
    private boolean filterPending = false;

    // Game names selected in the filter dialog
    private Set<String> selectedGames = new LinkedHashSet<>();

    private String   gameType, authToken;
    private ApiService apiService;

    // Market names loaded by loadAllMarkets(); listed in the filter dialog.
    private List<String> allMarketNames = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        try {
            // If the layout cannot be inflated, the activity closes at once instead of running on
            // with null views.
            setContentView(AppResources.layout.activity_bid_history);
        } catch (Throwable t) {
            finish();
            return;
        }
        applyWhiteStatusBar();

        // gameType selects the market source in loadAllMarkets: "starline", "jackpot", or anything
        // else for dashboard markets. It is also sent in every bid-history request, and it
        // defaults to "main" when the extra is missing.
        gameType  = getIntent().getStringExtra("game_type");
        String title = getIntent().getStringExtra("title");
        if (gameType == null) gameType = "main";

        SharedPreferences prefs = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
        // Falls back to an empty string when no token is stored, and is sent as-is in every
        // request.
        authToken = prefs.getString("auth_token", "");

        tvTitle = findViewById(AppResources.id.tv_market_name);
        tvEmpty = findViewById(AppResources.id.tv_empty);
        recyclerView      = findViewById(AppResources.id.rv_bids);
        layoutPagination  = findViewById(AppResources.id.layout_pagination);
        btnPrev           = findViewById(AppResources.id.btn_prev);
        btnNext           = findViewById(AppResources.id.btn_next);
        fDigit            = findViewById(AppResources.id.f_digit);
        sDigit            = findViewById(AppResources.id.s_digit);
        tDigit            = findViewById(AppResources.id.t_digit);

        if (title != null) tvTitle.setText(title);

        findViewById(AppResources.id.iv_back).setOnClickListener(new BidHistoryClickListener(this, 0));

        ImageView ivFilter = findViewById(AppResources.id.iv_filter);
        ivFilter.setOnClickListener(new BidHistoryClickListener(this, 1));

        // The adapter gets bidList itself, not a copy.
        adapter = new BidHistoryAdapter(bidList);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        btnPrev.setOnClickListener(new BidHistoryClickListener(this, 2));
        btnNext.setOnClickListener(new BidHistoryClickListener(this, 3));

        // Both requests run at the same time. The market list may still be empty when the filter
        // dialog first opens; the dialog then falls back to headers taken from the loaded bids.
        loadPage();
        loadAllMarkets();
    }

    // ─────────────────────────────────────────────────────────
    //  CLICK HANDLERS
    // ─────────────────────────────────────────────────────────

    private void onBackClicked(View view) {
        finish();
    }

    private void onFilterClicked(View view) {
        showFilterDialog();
    }

    private void onPrevClicked(View view) {
        // Ignored during a load so a quick double tap cannot skip pages. currentPage must change
        // before loadPage, because loadPage reads it to build the request.
        if (!isLoading) {
            if (this.currentPage > 1) {
                this.currentPage--;
                loadPage();
            }
        }
    }

    private void onNextClicked(View view) {
        if (!isLoading) {
            // The upper bound comes from the last successful response.
            if (this.currentPage < totalPages) {
                this.currentPage++;
                loadPage();
            }
        }
    }

    private void onPageClicked(int page, View view) {
        // Tapping the page already highlighted does nothing.
        if (!isLoading && page != this.currentPage) {
            this.currentPage = page;
            loadPage();
        }
    }

    private void onFilterApplied(CheckBox cbWin, CheckBox cbLoss, CheckBox cbPending, Set<String> draftSet,
            Dialog dialog, View view) {
        // Filter fields are read from the checkboxes only on apply, so cancelling leaves them
        // untouched. selectedGames is refilled from the draft by content.
        filterWin = cbWin.isChecked();
        filterLoss = cbLoss.isChecked();
        filterPending = cbPending.isChecked();
        selectedGames.clear();
        selectedGames.addAll(draftSet);
        dialog.dismiss();
        // With every filter cleared, paging restarts at page 1 with totalCount 0 and the page
        // strip is shown again. Otherwise a single filtered request replaces paging.
        if (!filterWin && !filterLoss && !filterPending && selectedGames.isEmpty()) {
            // No filter left: back to normal paging
            currentPage = 1;
            totalCount = 0;
            layoutPagination.setVisibility(View.VISIBLE);
            loadPage();
        } else {
            loadAllPagesAndFilter();
        }
    }

    private static void onFilterCancelled(Dialog dialog, View view) {
        dialog.dismiss();
    }

    // Entry points for the click listener classes
    public static void handleBackClick(BidHistoryActivity activity, View view) {
        activity.onBackClicked(view);
    }

    public static void handlePrevClick(BidHistoryActivity activity, View view) {
        activity.onPrevClicked(view);
    }

    public static void handleFilterApply(BidHistoryActivity activity, CheckBox cbWin, CheckBox cbLoss,
            CheckBox cbPending, Set<String> draftSet, Dialog dialog, View view) {
        activity.onFilterApplied(cbWin, cbLoss, cbPending, draftSet, dialog, view);
    }

    public static void handleFilterCancel(Dialog dialog, View view) {
        onFilterCancelled(dialog, view);
    }

    public static void handleFilterClick(BidHistoryActivity activity, View view) {
        activity.onFilterClicked(view);
    }

    public static void handleNextClick(BidHistoryActivity activity, View view) {
        activity.onNextClicked(view);
    }

    public static void handlePageClick(BidHistoryActivity activity, int page, View view) {
        activity.onPageClicked(page, view);
    }

    /**
     * Market names only feed the filter dialog. Failures and empty bodies are ignored, leaving the
     * previous list in place. Each success replaces the whole list: starline and jackpot games are
     * listed by their time in 12-hour form, dashboard markets by their upper-cased name.
     */
    private void loadAllMarkets() {
        // Created lazily. Each request method checks for it, because any of them may run first.
        if (apiService == null) {
            apiService = ApiClient.getClient().create(ApiService.class);
        }
        if ("starline".equals(gameType)) {
            apiService.getStarlineData(authToken).enqueue(new Callback<StarlineResponse>() {
                @Override
                public void onResponse(Call<StarlineResponse> call, Response<StarlineResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        List<Market> games = response.body().getGames();
                        if (games != null) {
                            allMarketNames.clear();
                            for (Market g : games) {
                                String t = g.getTime();
                                // Games with no time are skipped; for example, "13:05:00" is
                                // listed as "1:05 PM".
                                if (t != null && !t.isEmpty()) allMarketNames.add(formatTimeAmPm(t));
                            }
                        }
                    }
                }
                @Override
                public void onFailure(Call<StarlineResponse> call, Throwable t) {}
            });
        } else if ("jackpot".equals(gameType)) {
            apiService.getJackpotData(authToken).enqueue(new Callback<JackpotResponse>() {
                @Override
                public void onResponse(Call<JackpotResponse> call, Response<JackpotResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        List<Market> games = response.body().getGames();
                        if (games != null) {
                            allMarketNames.clear();
                            for (Market g : games) {
                                String t = g.getTime();
                                if (t != null && !t.isEmpty()) allMarketNames.add(formatTimeAmPm(t));
                            }
                        }
                    }
                }
                @Override
                public void onFailure(Call<JackpotResponse> call, Throwable t) {}
            });
        } else {
            apiService.getDashboard(authToken).enqueue(new Callback<DashboardResponse>() {
                @Override
                public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                    if (response.isSuccessful() && response.body() != null
                            && response.body().getData() != null) {
                        List<Market> markets = response.body().getData().getMarkets();
                        if (markets != null) {
                            allMarketNames.clear();
                            for (Market m : markets) {
                                String name = m.getName();
                                // Stored upper-cased. applyFilter compares selected names with a
                                // bid's market header by exact string equality.
                                if (name != null && !name.isEmpty()) allMarketNames.add(name.toUpperCase());
                            }
                        }
                    }
                }
                @Override
                public void onFailure(Call<DashboardResponse> call, Throwable t) {}
            });
        }
    }

    // ─────────────────────────────────────────────────────────
    //  FILTER DIALOG
    // ─────────────────────────────────────────────────────────

    private void showFilterDialog() {
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(AppResources.layout.dialog_bid_filter);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            // Full-screen with a transparent window, so only the layout's own background shows.
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
        }

        CheckBox cbWin     = dialog.findViewById(AppResources.id.cb_win);
        CheckBox cbLoss    = dialog.findViewById(AppResources.id.cb_loss);
        CheckBox cbPending = dialog.findViewById(AppResources.id.cb_pending);
        TextView btnApply  = dialog.findViewById(AppResources.id.btn_filter_set);
        TextView btnCancel = dialog.findViewById(AppResources.id.btn_filter_cancel);
        RecyclerView rvGames = dialog.findViewById(AppResources.id.rv_games_filter);

        // Restore current filter state
        cbWin.setChecked(filterWin);
        cbLoss.setChecked(filterLoss);
        cbPending.setChecked(filterPending);

        // Build displayed list from the markets loaded by loadAllMarkets()
        List<String> displayedList = new ArrayList<>();
        // Names from the API are preferred. The fallback uses only the bids currently held;
        // LinkedHashSet.add returns false on a repeat, so each header appears once in first-seen
        // order.
        if (!allMarketNames.isEmpty()) {
            // Use the list from the API
            displayedList.addAll(allMarketNames);
        } else {
            // Fallback: derive from loaded bid items (deduped, order-preserving)
            Set<String> seen = new LinkedHashSet<>();
            for (BidHistoryItem item : allBidList) {
                String header = item.getMarketHeader();
                if (header != null && !header.isEmpty() && seen.add(header)) {
                    displayedList.add(header);
                }
            }
        }
        // Work on a copy of the current selection (may hold names not in the current list)
        Set<String> draftSet = new LinkedHashSet<>(selectedGames);

        // Checkbox list for game titles
        GameFilterAdapter marketAdapter = new GameFilterAdapter(this, displayedList, draftSet);
        rvGames.setLayoutManager(new LinearLayoutManager(this));
        rvGames.setAdapter(marketAdapter);

        btnApply.setOnClickListener(
                new BidHistoryFilterClickListener(this, cbWin, cbLoss, cbPending, draftSet, dialog));
        btnCancel.setOnClickListener(new DialogActionClickListener(dialog, 1));

        dialog.show();
    }

    /**
     * Applies current filter state to allBidList and updates UI.
     */
    private void applyFilter() {
        // The status filters and the game filter combine: an item must pass both when both are
        // set.
        boolean hasWinLose    = filterWin || filterLoss || filterPending;
        boolean needsGameFilter = !selectedGames.isEmpty();
        bidList.clear();
        for (BidHistoryItem item : allBidList) {
            if (hasWinLose) {
                String s = item.getBid_status() != null ? item.getBid_status().toLowerCase() : "";
                // Status is taken from the lowercased bid_status text. For example, "Better luck
                // next time" counts as lost and "Congratulations" counts as won. Any text matching
                // neither list, including a null status, counts as pending.
                boolean won    = s.contains("winning") || s.contains("congratulations") || s.contains("won");
                boolean lost   = s.contains("luck")    || s.contains("better");
                boolean pend   = !won && !lost;
                // Keep the item if it matches any of the selected status filters
                if (!(filterWin && won) && !(filterLoss && lost) && !(filterPending && pend)) continue;
            }
            // When games are selected, an item whose market header is not in the set is dropped.
            if (needsGameFilter && !selectedGames.contains(item.getMarketHeader())) continue;
            bidList.add(item);
        }
        adapter.notifyDataSetChanged();
        recyclerView.setVisibility(bidList.isEmpty() ? View.GONE : View.VISIBLE);
        tvEmpty.setVisibility(bidList.isEmpty() ? View.VISIBLE : View.GONE);
        // The text is set even when it stays hidden, so any empty result after filtering shows
        // this message.
        tvEmpty.setText("No bids match the filter.");
    }

    /**
     * Loads all filtered bids from the server in a single request and shows them.
     * Pagination is hidden while a filter is active.
     */
    private void loadAllPagesAndFilter() {
        // A call made during another load is dropped, not queued.
        if (isLoading) return;
        isLoading = true;
        LoadingUtils.showLoading(this);
        recyclerView.setVisibility(View.GONE);
        tvEmpty.setVisibility(View.GONE);
        layoutPagination.setVisibility(View.GONE);

        if (apiService == null) apiService = ApiClient.getClient().create(ApiService.class);

        // Selected names are joined with commas, e.g. {"A", "B"} becomes "A,B"; this is an empty
        // string when no game is selected.
        String gameTitleStr = selectedGames.isEmpty() ? "" : TextUtils.join(",", selectedGames);
        // Always asks for page 1 with a count of 0, so the filtered result comes from this one
        // response instead of page by page.
        BidHistoryRequest request = new BidHistoryRequest(
                gameType, 1, 0, filterWin, filterLoss, filterPending, gameTitleStr, 2000);

        apiService.getBidHistory(authToken, request).enqueue(new Callback<BidHistoryResponse>() {
            @Override
            public void onResponse(Call<BidHistoryResponse> call, Response<BidHistoryResponse> response) {
                isLoading = false;
                LoadingUtils.hideLoading(BidHistoryActivity.this);
                if (response.isSuccessful() && response.body() != null) {
                    BidHistoryResponse data = response.body();
                    List<BidHistoryItem> pageBids = data.getBids();
                    // allBidList is replaced by the filtered result, so the dialog's header
                    // fallback uses these bids.
                    allBidList.clear();
                    if (pageBids != null) allBidList.addAll(pageBids);

                    // Show the returned bids as they are
                    bidList.clear();
                    bidList.addAll(allBidList);
                    adapter.notifyDataSetChanged();
                    recyclerView.setVisibility(bidList.isEmpty() ? View.GONE : View.VISIBLE);
                    tvEmpty.setVisibility(bidList.isEmpty() ? View.VISIBLE : View.GONE);
                    tvEmpty.setText("No bids match the filter.");
                    // Returns to the top, since the previous scroll position belonged to a
                    // different list.
                    recyclerView.scrollToPosition(0);
                } else {
                    // Pagination stays hidden after a failure. showError re-shows any rows that
                    // were listed before.
                    showError("Failed to load filtered bids");
                }
            }

            @Override
            public void onFailure(Call<BidHistoryResponse> call, Throwable t) {
                isLoading = false;
                LoadingUtils.hideLoading(BidHistoryActivity.this);
                showError("Network error: " + t.getMessage());
            }
        });
    }



    // ─────────────────────────────────────────────────────────
    //  DATA LOADING
    // ─────────────────────────────────────────────────────────

    private void loadPage() {
        if (isLoading) return;
        isLoading = true;

        // The list and empty text are hidden while loading; each outcome below decides what
        // becomes visible again.
        LoadingUtils.showLoading(this);
        recyclerView.setVisibility(View.GONE);
        tvEmpty.setVisibility(View.GONE);

        if (apiService == null) apiService = ApiClient.getClient().create(ApiService.class);

        BidHistoryRequest request = new BidHistoryRequest(gameType, currentPage, totalCount);

        apiService.getBidHistory(authToken, request).enqueue(new Callback<BidHistoryResponse>() {
            @Override
            public void onResponse(Call<BidHistoryResponse> call, Response<BidHistoryResponse> response) {
                isLoading = false;
                LoadingUtils.hideLoading(BidHistoryActivity.this);

                if (response.isSuccessful() && response.body() != null) {
                    BidHistoryResponse data = response.body();
                    // shownPage advances only on a successful response.
                    shownPage = currentPage;

                    // Clamped to at least 1, so the next-button check and buildPagination never
                    // see 0 or a negative count.
                    totalPages = Math.max(1, data.getTotal_pages());
                    // A zero or missing count keeps the previous value, which is then sent with
                    // later page requests.
                    if (data.getTotal_count() > 0) totalCount = data.getTotal_count();

                    List<BidHistoryItem> pageBids = data.getBids();
                    // An empty page clears both lists and shows "No bids found." instead of the
                    // filter message.
                    if (pageBids == null || pageBids.isEmpty()) {
                        allBidList.clear();
                        bidList.clear(); adapter.notifyDataSetChanged();
                        recyclerView.setVisibility(View.GONE);
                        tvEmpty.setVisibility(View.VISIBLE);
                        tvEmpty.setText("No bids found.");
                    } else {
                        allBidList.clear();
                        allBidList.addAll(pageBids);
                        applyFilter(); // applies any active Win/Loss/Pending + game title filters
                        recyclerView.scrollToPosition(0);
                    }
                    // The strip is rebuilt only after success. On failure below, currentPage is
                    // rolled back so it again matches the strip already shown.
                    buildPagination();
                } else {
                    currentPage = shownPage;
                    showError("Failed to load bid history");
                }
            }

            @Override
            public void onFailure(Call<BidHistoryResponse> call, Throwable t) {
                isLoading = false;
                LoadingUtils.hideLoading(BidHistoryActivity.this);
                currentPage = shownPage;
                showError("Network error: " + t.getMessage());
            }
        });
    }

    /**
     * If nothing is listed, the message takes the list's place. Otherwise the rows hidden at the
     * start of the load are shown again, and the message is not displayed.
     */
    private void showError(String message) {
        if (bidList.isEmpty()) {
            recyclerView.setVisibility(View.GONE);
            tvEmpty.setVisibility(View.VISIBLE);
            tvEmpty.setText(message);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    // ─────────────────────────────────────────────────────────
    //  PAGINATION
    // ─────────────────────────────────────────────────────────

    private void buildPagination() {
        // Update PREV/NEXT appearance
        btnPrev.setAlpha(currentPage > 1 ? 1f : 0.35f);
        // Faded at the first or last page, using the totalPages of the last successful response.
        btnNext.setAlpha(currentPage < totalPages ? 1f : 0.35f);

        int tp = Math.max(1, totalPages);

        // With one page only the middle slot shows "1". With two pages, the middle and right slots
        // show 1 and 2 and the left slot is hidden.
        if (tp == 1) {
            fDigit.setVisibility(View.GONE); fDigit.setText("");
            sDigit.setVisibility(View.VISIBLE); setDigitSlot(sDigit, 1, tp);
            tDigit.setVisibility(View.GONE); tDigit.setText("");
        } else if (tp == 2) {
            fDigit.setVisibility(View.GONE); fDigit.setText("");
            sDigit.setVisibility(View.VISIBLE); setDigitSlot(sDigit, 1, tp);
            tDigit.setVisibility(View.VISIBLE); setDigitSlot(tDigit, 2, tp);
        } else {
            // With three or more pages, three consecutive numbers are shown, starting one before
            // the current page and shifted left at the end so they stay within 1..tp. With tp=5:
            // page 1 gives 1,2,3; page 3 gives 2,3,4; page 5 gives mid 4 and right 5, and since
            // 5-4<2 mid becomes 3, giving 3,4,5.
            int mid   = Math.max(1, currentPage - 1);
            int right = Math.min(tp, mid + 2);
            if (right - mid < 2) mid = Math.max(1, right - 2);
            fDigit.setVisibility(View.VISIBLE); setDigitSlot(fDigit, mid, tp);
            sDigit.setVisibility(View.VISIBLE); setDigitSlot(sDigit, mid + 1, tp);
            tDigit.setVisibility(View.VISIBLE); setDigitSlot(tDigit, mid + 2, tp);
        }
    }

    private void setDigitSlot(TextView tv, int page, int total) {
        tv.setText(String.valueOf(page));
        // Only the slot equal to currentPage is drawn white and fully opaque; the others are grey
        // and faded.
        if (page == currentPage) {
            tv.setTextColor(Color.WHITE);
            tv.setAlpha(1f);
        } else {
            tv.setTextColor(Color.parseColor("#AAAAAA"));
            tv.setAlpha(0.6f);
        }
        // A new listener is attached on each rebuild, so it carries the page number the slot shows
        // now.
        tv.setOnClickListener(new BaseActivityClickListener(this, page, 0));
    }

    // ─────────────────────────────────────────────────────────
    //  HELPERS
    // ─────────────────────────────────────────────────────────

    private String formatTimeAmPm(String time24) {
        if (time24 == null) return "";
        // Finds the first "H:MM" or "HH:MM" in the trimmed text, with optional seconds. Hours 0–11
        // become AM and higher hours PM, and 0 or 12 is shown as 12; for example, "00:30" becomes
        // "12:30 AM" and "12:15" becomes "12:15 PM". Text with no match is returned unchanged.
        Matcher m = Pattern
                .compile("(\\d{1,2}):(\\d{2})(:\\d{2})?").matcher(time24.trim());
        if (m.find()) {
            try {
                int h = Integer.parseInt(m.group(1));
                int min = Integer.parseInt(m.group(2));
                String ampm = h < 12 ? "AM" : "PM";
                int h12 = h % 12; if (h12 == 0) h12 = 12;
                return String.format("%d:%02d %s", h12, min, ampm);
            } catch (Exception ignored) {}
        }
        return time24;
    }

    /**
     * Converts density-independent pixels to physical pixels, rounded; for example, 16 at density
     * 2.0 gives 32. GameFilterAdapter calls it for row padding.
     */
    final int dp(int dp) {
        return Math.round(dp * getResources().getDisplayMetrics().density);
    }

}
