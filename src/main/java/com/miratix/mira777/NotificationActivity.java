/*
 * Shows the bell notifications in a list that the adapter holds by reference, so each reload
 * clears and refills that same list and then notifies the adapter. onCreate sets up the views,
 * resets the unread count, then loads once under a loading overlay. triggerRefresh reloads without
 * showing the overlay again. Both callback paths hide the overlay, stop the refresh spinner and
 * show the empty state only when the list holds nothing.
 */
package com.miratix.mira777;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.miratix.mira777.adapters.NotificationAdapter;
import com.miratix.mira777.models.Notification;
import com.miratix.mira777.models.NotificationsRequest;
import com.miratix.mira777.models.NotificationsResponse;
import com.miratix.mira777.utils.AppLogger;
import com.miratix.mira777.utils.LoadingUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Bell notification list. Opening it counts as reading them: the unread count kept by the
 * messaging service is cleared, and the list size becomes the cached count that MainActivity's
 * badge falls back to.
 */
public class NotificationActivity extends BaseActivity {

    private SharedPreferences prefs;
    private ApiService apiService;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout emptyState;
    /**
     * Final and shared with the adapter; assigning a new list instead of clearing this one would
     * leave the adapter showing the old items.
     */
    private final List<Notification> notifications = new ArrayList<>();
    private NotificationAdapter adapter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_notification);
        applyWhiteStatusBar();

        prefs = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);

        ImageView ivBack = findViewById(AppResources.id.iv_back);
        TextView tvMarketName = findViewById(AppResources.id.tv_market_name);
        TextView tvWalletBalance = findViewById(AppResources.id.tv_wallet_balance);
        // The header views are optional: if the layout lacks one, that step is skipped rather than
        // throwing.
        if (ivBack != null) ivBack.setOnClickListener(new ActivityNavigationClickListener(this, 10));
        if (tvMarketName != null) {
            tvMarketName.setText("NOTIFICATIONS");
            tvMarketName.setSelected(true);
        }
        if (tvWalletBalance != null) tvWalletBalance.setText(prefs.getString("wallet_balance", "0"));

        emptyState = findViewById(AppResources.id.empty_state);
        swipeRefreshLayout = findViewById(AppResources.id.swipe_refresh_layout);
        RecyclerView rvNotifications = findViewById(AppResources.id.rv_notifications);
        rvNotifications.setLayoutManager(new LinearLayoutManager(this));
        adapter = new NotificationAdapter(this, notifications);
        rvNotifications.setAdapter(adapter);
        swipeRefreshLayout.setOnRefreshListener(new CallbackRouter(this, 18));

        // Seen: the messaging service counts up from zero again and MainActivity hides its badge.
        prefs.edit()
                .putInt("notification_count", 0)
                .putBoolean("notifications_cleared", true)
                .apply();

        // init runs before getClient on every open, and apiService must be set before
        // loadNotifications is called below.
        ApiClient.init(this);
        apiService = ApiClient.getClient().create(ApiService.class);
        LoadingUtils.showLoading(this);
        loadNotifications();
    }

    void triggerRefresh() {
        loadNotifications();
    }

    void handleBackClick(View view) {
        onBackPressed();
    }

    private void loadNotifications() {
        // With no stored token the request still goes out; a rejected reply just leaves the
        // current list as it was.
        String token = prefs.getString("auth_token", "");
        // Same page and size as the count MPINLoginActivity prefetches.
        apiService.getBellNotifications(token, new NotificationsRequest("1", "50"))
                .enqueue(new Callback<NotificationsResponse>() {
            @Override
            public void onResponse(Call<NotificationsResponse> call, Response<NotificationsResponse> response) {
                LoadingUtils.hideLoading(NotificationActivity.this);
                swipeRefreshLayout.setRefreshing(false);
                // A non-2xx reply, a missing body or a body flagged unsuccessful keeps both the
                // previous items and the cached count untouched.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    notifications.clear();
                    // A successful reply with null data empties the list, stores a cached count of
                    // 0 and then shows the empty state.
                    if (response.body().getData() != null) notifications.addAll(response.body().getData());
                    adapter.notifyDataSetChanged();
                    // The cached count equals the number of items returned, for example 12 items
                    // stores 12, and it is overwritten on every successful load.
                    prefs.edit().putInt("cached_notification_count", notifications.size()).apply();
                }
                // Runs for every response, so a failed first reply shows the empty state, while a
                // failed later reply keeps the earlier items visible.
                emptyState.setVisibility(notifications.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void onFailure(Call<NotificationsResponse> call, Throwable t) {
                LoadingUtils.hideLoading(NotificationActivity.this);
                swipeRefreshLayout.setRefreshing(false);
                emptyState.setVisibility(notifications.isEmpty() ? View.VISIBLE : View.GONE);
                // A failure changes neither the list nor the cached count; only the log records
                // the cause.
                AppLogger.e("NotificationActivity", "Network error: " + t.getMessage());
            }
        });
    }
}
