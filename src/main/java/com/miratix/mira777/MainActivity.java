/*
 * Drives the home screen. onCreate reads the stored auth token, wires views and listeners, finds
 * or creates the tab fragments, draws any cached dashboard and starts a fresh api/home call; the
 * answer is cached and then drawn. While resumed, a main-looper Handler rebinds the market rows
 * every minute; onPause clears it. A local broadcast receiver, registered in onCreate and removed
 * in onDestroy, keeps the notification badge current. Support chat first checks for an active chat
 * through a direct OkHttp call, then falls back to a category picker fed from the cache or the
 * chat API.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.tasks.Task;
import com.google.firebase.messaging.FirebaseMessaging;
import com.miratix.mira777.adapters.MarketsAdapter;
import com.miratix.mira777.models.CategoryResponse;
import com.miratix.mira777.models.DashboardResponse;
import com.miratix.mira777.models.FcmTokenRequest;
import com.miratix.mira777.models.Market;
import com.miratix.mira777.models.ReferralResponse;
import com.miratix.mira777.services.MyFirebaseMessagingService;
import com.miratix.mira777.utils.AppDataCache;
import com.miratix.mira777.utils.AppLogger;
import com.miratix.mira777.utils.LoadingUtils;
import com.miratix.mira777.utils.SessionExpiredHelper;
import com.miratix.mira777.utils.WelcomePopupHelper;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Home screen after sign-in: the dashboard from api/home (wallet, main markets, marquee, contact
 * numbers), the Main / Starline / Jackpot tabs, the notification badge, the drawer and the bottom
 * bar. The cached dashboard is drawn first and replaced when the server answers.
 */
public class MainActivity extends BaseActivity {

    /**
     * showMarketTab compares its argument with these values to choose what to show and which tab
     * to highlight.
     */
    private static final int TAB_MAIN = 0;
    private static final int TAB_STARLINE = 1;
    private static final int TAB_JACKPOT = 2;
    /** Market rows show a status computed from the clock, so they are rebound once a minute. */
    private static final long MARKET_REFRESH_MS = 60_000L;

    /**
     * All screen state that outlives a request is read from and written to this "SattaMatkaPrefs"
     * file: token, wallet, contact numbers, counts and chat ids.
     */
    private SharedPreferences sharedPreferences;
    private ApiService apiService;
    /**
     * The token is read once in onCreate and is an empty string when none is stored. Every
     * dashboard, referral and token call uses this copy.
     */
    private String authToken;

    private DrawerLayout drawerLayout;
    private SwipeRefreshLayout swipeRefreshLayout;
    private LinearLayout homeContent, tabMainMarkets, tabStarline, tabJackpot;
    private FrameLayout fragmentContainer;
    private TextView toolbarWalletBalance, toolbarNotificationBadge, marqueeText;
    private TextView tvWhatsappNumber, tvCallNumber, navUserName, navUserNumber;

    /**
     * The adapter is built around this very list and it is only cleared and refilled, never
     * replaced, so notifyDataSetChanged sees the new contents.
     */
    private final List<Market> markets = new ArrayList<>();
    private MarketsAdapter marketsAdapter;
    private StarlineFragment starlineFragment;
    private JackpotFragment jackpotFragment;
    /**
     * The Handler runs on the main looper, so the delayed refresh runs on the UI thread and can
     * touch views directly.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** MyFirebaseMessagingService sends NOTIFICATION_COUNT_UPDATE after counting a push. */
    private final BroadcastReceiver notificationCountReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The count is read from preferences at the moment the broadcast arrives, then passed
            // to the runnable run on the UI thread.
            runOnUiThread(new HttpErrorRunnable(MainActivity.this, unreadNotificationCount(), 0));
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_main);
        applyWhiteStatusBar();

        // Preferences and the API service must exist before initViews, which reads the user name
        // and number from them.
        sharedPreferences = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
        authToken = sharedPreferences.getString("auth_token", "");
        // ApiClient is initialised with this context before the client is fetched and the service
        // created.
        ApiClient.init(this);
        apiService = ApiClient.getClient().create(ApiService.class);

        initViews();
        setupClickListeners();

        // Fragments restored after a configuration change are found again by their tags.
        FragmentManager fragmentManager = getSupportFragmentManager();
        // Both lookups return null on a first launch. showMarketTab then creates each fragment
        // lazily the first time its tab opens.
        starlineFragment = (StarlineFragment) fragmentManager.findFragmentByTag("starline");
        jackpotFragment = (JackpotFragment) fragmentManager.findFragmentByTag("jackpot");
        // The screen always starts on the Main tab, which also hides any fragment restored after a
        // configuration change.
        showMarketTab(TAB_MAIN);

        // MPINLoginActivity passes preloaded=true when it has already started the dashboard call
        // and caches its answer; the screen then refreshes without the full-screen loader.
        DashboardResponse cached = AppDataCache.loadDashboard(this);
        if (cached != null) showDashboard(cached);
        boolean preloaded = getIntent().getBooleanExtra("preloaded", false);
        // The full-screen loader appears only when there is neither a preload nor a cache. A cold
        // start with nothing cached shows it, while a cached or preloaded start refreshes
        // silently.
        loadDashboard(!preloaded && cached == null);

        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(new MainActivityCallbacks(this));
        // The receiver is registered here and unregistered in onDestroy, so badge updates arrive
        // even while the screen is paused.
        LocalBroadcastManager.getInstance(this).registerReceiver(notificationCountReceiver,
                new IntentFilter("NOTIFICATION_COUNT_UPDATE"));
    }

    @Override
    public void onResume() {
        super.onResume();
        applyWhiteStatusBar();
        // The wallet and the badge are taken from preferences only, with no network call, so
        // changes made by other screens show on return.
        toolbarWalletBalance.setText(sharedPreferences.getString("wallet_balance", "0"));
        updateNotificationBadge(unreadNotificationCount());
        // Each resume posts one refresh. onPause clears it, so repeated pause and resume cycles
        // never stack several chains.
        handler.postDelayed(new ActivityDispatchRunnable(this, 5), MARKET_REFRESH_MS);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Passing null removes every pending callback and message on this handler, including the
        // minute refresh.
        handler.removeCallbacksAndMessages(null);
    }

    @Override
    public void onDestroy() {
        LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationCountReceiver);
        super.onDestroy();
    }

    /** ChatActivity comes back here with go_home=true (CLEAR_TOP | SINGLE_TOP). */
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the new extras instead of those from the first
        // launch.
        setIntent(intent);
        if (intent.getBooleanExtra("go_home", false)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            showMarketTab(TAB_MAIN);
        }
    }

    @Override
    public void onBackPressed() {
        // An open drawer takes the back press first; only with the drawer closed does back lead to
        // the exit sheet.
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }
        // Back never leaves the screen directly; the user must confirm in the exit sheet.
        showExitSheet();
    }

    private void initViews() {
        drawerLayout = findViewById(AppResources.id.drawer_layout);
        swipeRefreshLayout = findViewById(AppResources.id.swipe_refresh_layout);
        homeContent = findViewById(AppResources.id.home_content);
        fragmentContainer = findViewById(AppResources.id.fragment_container);
        tabMainMarkets = findViewById(AppResources.id.tab_main_markets);
        tabStarline = findViewById(AppResources.id.tab_starline);
        tabJackpot = findViewById(AppResources.id.tab_jackpot);
        toolbarWalletBalance = findViewById(AppResources.id.toolbar_wallet_balance);
        toolbarNotificationBadge = findViewById(AppResources.id.toolbar_notification_badge);
        marqueeText = findViewById(AppResources.id.marqueetext);
        tvWhatsappNumber = findViewById(AppResources.id.tv_whatsapp_number);
        tvCallNumber = findViewById(AppResources.id.tv_call_number);
        navUserName = findViewById(AppResources.id.nav_user_name);
        navUserNumber = findViewById(AppResources.id.nav_user_number);

        navUserName.setText(sharedPreferences.getString("user_name", ""));
        navUserNumber.setText(sharedPreferences.getString("user_number", ""));

        // One instance serves as the swipe-refresh, market-click and token listener.
        MainActivityCallbacks callbacks = new MainActivityCallbacks(this);
        // The adapter receives the same callbacks object that handles swipe refresh, so market
        // taps and refreshes report to one place.
        RecyclerView rvActiveMarkets = findViewById(AppResources.id.rv_active_markets);
        rvActiveMarkets.setLayoutManager(new LinearLayoutManager(this));
        marketsAdapter = new MarketsAdapter(this, markets, callbacks);
        rvActiveMarkets.setAdapter(marketsAdapter);
        swipeRefreshLayout.setOnRefreshListener(callbacks);
    }

    private void setupClickListeners() {
        // Bottom bar
        findViewById(AppResources.id.home1).setOnClickListener(new MainClickDispatcher(this, 0));
        // Each MainClickDispatcher kind number matches one handler method below, from 0 for Home
        // up to 15 for the Jackpot tab.
        findViewById(AppResources.id.my_bids).setOnClickListener(new MainClickDispatcher(this, 1));
        findViewById(AppResources.id.passbook).setOnClickListener(new MainClickDispatcher(this, 2));
        findViewById(AppResources.id.funds).setOnClickListener(new MainClickDispatcher(this, 3));
        findViewById(AppResources.id.support).setOnClickListener(new MainClickDispatcher(this, 4));

        // Toolbar and drawer header
        findViewById(AppResources.id.toolbar_notification_bell).setOnClickListener(new MainClickDispatcher(this, 5));
        // Kinds 5 to 9, 12 and 13 serve the toolbar and drawer controls; their handlers are listed
        // in the same order below.
        findViewById(AppResources.id.toolbar_menu_button).setOnClickListener(new MainClickDispatcher(this, 6));
        findViewById(AppResources.id.nav_close_button).setOnClickListener(new MainClickDispatcher(this, 7));
        findViewById(AppResources.id.nav_logout).setOnClickListener(new MainClickDispatcher(this, 8));
        findViewById(AppResources.id.nav_profile_image).setOnClickListener(new MainClickDispatcher(this, 9));
        findViewById(AppResources.id.toolbar_wallet_section).setOnClickListener(new MainClickDispatcher(this, 12));
        findViewById(AppResources.id.nav_share_app).setOnClickListener(new MainClickDispatcher(this, 13));

        // Contact buttons
        findViewById(AppResources.id.btn_whatsapp_1).setOnClickListener(new MainClickDispatcher(this, 10));
        // Kinds 10 and 11 open WhatsApp and the dialer with the numbers from the cached dashboard.
        findViewById(AppResources.id.btn_whatsapp_2).setOnClickListener(new MainClickDispatcher(this, 11));

        // Market tabs: Main shows the home content, as the bottom-bar Home does
        tabMainMarkets.setOnClickListener(new MainClickDispatcher(this, 0));
        // Kinds 14 and 15 switch to the Starline and Jackpot fragments in the shared container.
        tabStarline.setOnClickListener(new MainClickDispatcher(this, 14));
        tabJackpot.setOnClickListener(new MainClickDispatcher(this, 15));

        // Drawer entries that only open a screen
        findViewById(AppResources.id.nav_notifications).setOnClickListener(v -> openFromDrawer(NotificationActivity.class));
        // These drawer rows close the drawer and open a screen with no extras, so a plain lambda
        // is enough for each.
        findViewById(AppResources.id.nav_funds).setOnClickListener(v -> openFromDrawer(FundsActivity.class));
        findViewById(AppResources.id.nav_passbook).setOnClickListener(v -> openFromDrawer(PassbookActivity.class));
        findViewById(AppResources.id.nav_charts).setOnClickListener(v -> openFromDrawer(ChartsActivity.class));
        findViewById(AppResources.id.nav_game_rates).setOnClickListener(v -> openFromDrawer(GameRatesActivity.class));
        findViewById(AppResources.id.nav_how_to_play).setOnClickListener(v -> openFromDrawer(HowToPlayActivity.class));
        findViewById(AppResources.id.nav_videos).setOnClickListener(v -> openFromDrawer(VideoLangActivity.class));
        findViewById(AppResources.id.nav_notice_board).setOnClickListener(v -> openFromDrawer(NoticeBoardActivity.class));
        findViewById(AppResources.id.nav_users_idea).setOnClickListener(v -> openFromDrawer(UserIdeaActivity.class));
        findViewById(AppResources.id.nav_change_mpin).setOnClickListener(v -> openFromDrawer(ChangeMPINActivity.class));
        findViewById(AppResources.id.nav_settings).setOnClickListener(v -> openFromDrawer(SettingsActivity.class));
    }

    private void openFromDrawer(Class<?> screen) {
        // The drawer is closed before the new screen starts, so it is already shut when the user
        // comes back.
        drawerLayout.closeDrawer(GravityCompat.START);
        startActivity(new Intent(this, screen));
    }

    private void openFromBottomBar(Class<?> screen) {
        Intent intent = new Intent(this, screen);
        // REORDER_TO_FRONT brings an existing instance of the screen forward instead of stacking
        // another. For example, opening Passbook twice from the bar leaves one instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
    }

    // ── Click handlers (MainClickDispatcher kinds 0 to 15) ───────────────────

    /** Home on the bottom bar and the Main tab. */
    void onBottomNavFirstClick(View view) {
        // Shared by bottom-bar Home and the Main tab; it hides any fragment and shows the home
        // content.
        showMarketTab(TAB_MAIN);
    }

    void onBottomNavSecondClick(View view) {
        openFromBottomBar(BetsActivity.class);
    }

    void onBottomNavThirdClick(View view) {
        openFromBottomBar(PassbookActivity.class);
    }

    void onBottomNavFourthClick(View view) {
        openFromBottomBar(FundsActivity.class);
    }

    /** Support on the bottom bar. */
    void onBottomNavFifthClick(View view) {
        // Support goes through the active-chat check in openChatSupport instead of opening a
        // screen directly.
        openChatSupport();
    }

    /** The toolbar bell. */
    void onBottomNavSixthClick(View view) {
        startActivity(new Intent(this, NotificationActivity.class));
    }

    /** The toolbar menu button. */
    void onDrawerFirstClick(View view) {
        drawerLayout.openDrawer(GravityCompat.START);
    }

    /** The drawer's close button. */
    void onDrawerSecondClick(View view) {
        drawerLayout.closeDrawer(GravityCompat.START);
    }

    /** Logout in the drawer. */
    void onDrawerThirdClick(View view) {
        drawerLayout.closeDrawer(GravityCompat.START);
        logout();
    }

    /** The profile picture in the drawer header. */
    void onHeaderFirstClick(View view) {
        openFromDrawer(MyProfileActivity.class);
    }

    /** The WhatsApp button: a chat with the dashboard's WhatsApp number. */
    void onHeaderSecondClick(View view) {
        // The number comes from preferences, not from the TextView, and nothing happens while it
        // is empty.
        String number = sharedPreferences.getString("cached_whatsapp_number", "");
        if (TextUtils.isEmpty(number)) return;
        try {
            // Everything except digits is stripped, so "+12 34-56" becomes "123456", the bare
            // number the chat link takes.
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://wa.me/" + number.replaceAll("[^0-9]", ""))));
        } catch (ActivityNotFoundException e) {
            // Raised when no installed app handles the view intent.
            Toast.makeText(this, "WhatsApp is not available", Toast.LENGTH_SHORT).show();
        }
    }

    /** The call button: the dialer with the dashboard's call number. */
    void onHeaderThirdClick(View view) {
        String number = sharedPreferences.getString("cached_call_number", "");
        if (TextUtils.isEmpty(number)) return;
        // ACTION_DIAL only opens the dialer with the number filled in; the user still places the
        // call.
        startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + number)));
    }

    /** The wallet balance in the toolbar. */
    void onWalletCardFirstClick(View view) {
        startActivity(new Intent(this, WalletActivity.class));
    }

    /** Share app in the drawer. */
    void onWalletCardSecondClick(View view) {
        drawerLayout.closeDrawer(GravityCompat.START);
        // The drawer closes before the referral request starts, so the loader shows over the home
        // screen.
        shareApp();
    }

    void onTopTabFirstClick(View view) {
        showMarketTab(TAB_STARLINE);
    }

    void onTopTabSecondClick(View view) {
        showMarketTab(TAB_JACKPOT);
    }

    // ── Tabs ──────────────────────────────────────────────────────────────────

    /**
     * Main shows the home content; Starline and Jackpot show their fragment in the container.
     * The fragments are kept and only hidden, and they refresh themselves when shown again.
     */
    private void showMarketTab(int tab) {
        // Both fragments are hidden first, so at most one is shown when the transaction commits.
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        if (starlineFragment != null) transaction.hide(starlineFragment);
        if (jackpotFragment != null) transaction.hide(jackpotFragment);
        if (tab == TAB_STARLINE) {
            if (starlineFragment == null) {
                starlineFragment = new StarlineFragment();
                // The fragment is added with its tag, which is how onCreate finds it again after
                // recreation.
                transaction.add(AppResources.id.fragment_container, starlineFragment, "starline");
            } else {
                transaction.show(starlineFragment);
            }
        } else if (tab == TAB_JACKPOT) {
            if (jackpotFragment == null) {
                jackpotFragment = new JackpotFragment();
                transaction.add(AppResources.id.fragment_container, jackpotFragment, "jackpot");
            } else {
                transaction.show(jackpotFragment);
            }
        }
        // commit is asynchronous, so the fragment change applies after this method returns. The
        // visibility and colour changes below take effect at once.
        transaction.commit();

        // Main shows homeContent and hides the container; either other tab does the reverse.
        homeContent.setVisibility(tab == TAB_MAIN ? View.VISIBLE : View.GONE);
        fragmentContainer.setVisibility(tab == TAB_MAIN ? View.GONE : View.VISIBLE);
        int selected = ContextCompat.getColor(this, R.color.colorPrimary);
        tabMainMarkets.setBackgroundColor(tab == TAB_MAIN ? selected : Color.TRANSPARENT);
        tabStarline.setBackgroundColor(tab == TAB_STARLINE ? selected : Color.TRANSPARENT);
        tabJackpot.setBackgroundColor(tab == TAB_JACKPOT ? selected : Color.TRANSPARENT);
    }

    // ── Dashboard ─────────────────────────────────────────────────────────────

    void onSwipeRefresh() {
        // Swipe refresh never shows the full-screen loader; the swipe spinner is stopped in both
        // callbacks.
        loadDashboard(false);
    }

    private void loadDashboard(boolean showLoader) {
        if (showLoader) LoadingUtils.showLoading(this);
        apiService.getDashboard(authToken).enqueue(new Callback<DashboardResponse>() {
            @Override
            public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
                LoadingUtils.hideLoading(MainActivity.this);
                swipeRefreshLayout.setRefreshing(false);
                // A 401 is tested first because it is not a successful response. It only raises
                // the session-expired sheet, and neither the cache nor the screen is touched.
                if (response.code() == HttpURLConnection.HTTP_UNAUTHORIZED) {
                    runOnUiThread(new SessionExpiredSheetRunnable(MainActivity.this, 1));
                    return;
                }
                if (response.isSuccessful() && response.body() != null) {
                    DashboardResponse dashboard = response.body();
                    // The cache is saved before drawing, because showDashboard reads the wallet,
                    // marquee and contact numbers from the preference keys that saveDashboard
                    // writes.
                    AppDataCache.saveDashboard(MainActivity.this, dashboard);
                    showDashboard(dashboard);
                    // The welcome popup receives the reply's messages only after the screen has
                    // been drawn.
                    WelcomePopupHelper.showWelcomePopupIfNeeded(MainActivity.this, dashboard.getMsgs());
                }
            }

            @Override
            public void onFailure(Call<DashboardResponse> call, Throwable t) {
                // On a network failure the cached dashboard, if one was drawn, stays on screen;
                // only the spinners stop and the error is logged.
                LoadingUtils.hideLoading(MainActivity.this);
                swipeRefreshLayout.setRefreshing(false);
                AppLogger.e("MainActivity", "Network error: " + t.getMessage());
            }
        });
    }

    /**
     * Markets come from the reply; the wallet, marquee and contact numbers from the keys
     * AppDataCache.saveDashboard writes, so a cached and a fresh dashboard show alike.
     */
    private void showDashboard(DashboardResponse dashboard) {
        // A null market list keeps the rows already shown, while an empty list clears them.
        if (dashboard.getMarkets() != null) {
            markets.clear();
            markets.addAll(dashboard.getMarkets());
            marketsAdapter.notifyDataSetChanged();
        }
        toolbarWalletBalance.setText(sharedPreferences.getString("wallet_balance", "0"));
        marqueeText.setText(sharedPreferences.getString("cached_marquee_text", ""));
        // Selection is needed for a single-line TextView to run its marquee scroll.
        marqueeText.setSelected(true);
        tvWhatsappNumber.setText(sharedPreferences.getString("cached_whatsapp_number", ""));
        tvCallNumber.setText(sharedPreferences.getString("cached_call_number", ""));
    }

    void refreshMarketsAdapter() {
        // Rebinding recomputes the clock-based status. It reposts itself, so the chain keeps going
        // every minute until onPause clears the handler.
        marketsAdapter.notifyDataSetChanged();
        handler.postDelayed(new ActivityDispatchRunnable(this, 5), MARKET_REFRESH_MS);
    }

    /** MarketsAdapter opens the game list itself; the click callback only confirms the tap. */
    void dispatchMarketClick(Market market) {
        Toast.makeText(this, "Opening " + market.getName(), Toast.LENGTH_SHORT).show();
    }

    void showSessionExpiredSheet() {
        SessionExpiredHelper.show(this);
    }

    /**
     * The guard keeps a second session-expired sheet from stacking on one already shown.
     */
    void showSessionExpiredSheetIfHidden() {
        if (!SessionExpiredHelper.isShowing()) showSessionExpiredSheet();
    }

    // ── Notification badge ────────────────────────────────────────────────────

    /**
     * Pushes counted since the list was last opened; before the list was ever opened, the size
     * of the list MPINLoginActivity prefetched.
     */
    private int unreadNotificationCount() {
        // Once cleared the result is 0. Otherwise a positive push count wins, and the prefetched
        // size is used only when it is 0. For example, push 0 with cached 7 gives 7, and push 3
        // with cached 7 gives 3.
        if (sharedPreferences.getBoolean("notifications_cleared", false)) return 0;
        int pushed = sharedPreferences.getInt("notification_count", 0);
        return pushed > 0 ? pushed : sharedPreferences.getInt("cached_notification_count", 0);
    }

    void updateNotificationBadge(int count) {
        if (count > 0) {
            // Counts above 99 are capped on the badge: 150 shows "99+", while 42 shows "42".
            toolbarNotificationBadge.setText(count > 99 ? "99+" : String.valueOf(count));
            toolbarNotificationBadge.setVisibility(View.VISIBLE);
        } else {
            toolbarNotificationBadge.setVisibility(View.GONE);
        }
    }

    // ── Push token ────────────────────────────────────────────────────────────

    /** Registers this device's push token for the signed-in user. */
    void onFcmTokenComplete(Task task) {
        // Nothing is sent for a failed task, a null token or an empty auth token, so a signed-out
        // session registers nothing.
        if (!task.isSuccessful() || task.getResult() == null || authToken.isEmpty()) return;
        String token = (String) task.getResult();
        apiService.updateFcmToken(authToken, new FcmTokenRequest(token)).enqueue(new Callback<Void>() {
            @Override
            public void onResponse(Call<Void> call, Response<Void> response) {
                // The reply is only logged; the response code is not checked further.
                AppLogger.d("MainActivity", "FCM token sent to server: " + response.code());
            }

            @Override
            public void onFailure(Call<Void> call, Throwable t) {
                AppLogger.e("MainActivity", "Failed to send FCM token: " + t.getMessage());
            }
        });
    }

    // ── Share and logout ──────────────────────────────────────────────────────

    /** The referral reply's message is the text that is shared. */
    private void shareApp() {
        // The loader stays up until the referral reply or failure arrives; both paths hide it.
        LoadingUtils.showLoading(this);
        apiService.getReferral(authToken).enqueue(new Callback<ReferralResponse>() {
            @Override
            public void onResponse(Call<ReferralResponse> call, Response<ReferralResponse> response) {
                LoadingUtils.hideLoading(MainActivity.this);
                // Sharing needs a successful reply with the success flag set and a non-empty
                // message; anything else shows the retry toast.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()
                        && !TextUtils.isEmpty(response.body().getMessage())) {
                    Intent share = new Intent(Intent.ACTION_SEND);
                    share.setType("text/plain");
                    share.putExtra(Intent.EXTRA_TEXT, response.body().getMessage());
                    // A chooser lets the user pick the target app each time.
                    startActivity(Intent.createChooser(share, "Share via"));
                } else {
                    Toast.makeText(MainActivity.this, "Unable to share. Please try again.", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ReferralResponse> call, Throwable t) {
                LoadingUtils.hideLoading(MainActivity.this);
                Toast.makeText(MainActivity.this, "Network error. Please check your connection.", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /**
     * Leaves the user's push topic, drops the session keys UserBlockedHelper also drops and
     * starts sign-in again from the mobile number.
     */
    private void logout() {
        // The token is read from preferences again here, not from authToken, just before the
        // session keys are removed.
        MyFirebaseMessagingService.unsubscribeFromUserSession(sharedPreferences.getString("auth_token", ""));
        // Only these five keys are removed; others, such as wallet_balance and the user name, stay
        // in the file.
        sharedPreferences.edit()
                .remove("auth_token")
                .remove("api_token")
                .remove("session_token")
                .remove("has_mpin")
                .remove("is_logged_in")
                .apply();
        Intent intent = new Intent(this, PhoneNumberActivity.class);
        // NEW_TASK with CLEAR_TASK clears the whole back stack, so back from the number screen
        // cannot return to home.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        startActivity(intent);
        finish();
    }

    // ── Exit sheet ────────────────────────────────────────────────────────────

    private void showExitSheet() {
        // The sheet is an AlertDialog with a transparent window, so only the inflated layout's own
        // background shows.
        View sheetView = LayoutInflater.from(this).inflate(AppResources.layout.bottom_sheet_exit_app, null);
        AlertDialog dialog = new AlertDialog.Builder(this).setView(sheetView).create();
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        sheetView.findViewById(AppResources.id.btnExitApp).setOnClickListener(new ClickDispatcher(10, this, dialog));
        // Stay and the close icon share one listener kind; both only dismiss the sheet.
        sheetView.findViewById(AppResources.id.btnStayInApp).setOnClickListener(new GameNavigationClickListener(dialog, 27));
        sheetView.findViewById(AppResources.id.close).setOnClickListener(new GameNavigationClickListener(dialog, 27));
        dialog.show();
    }

    void onExitConfirmClick(AlertDialog dialog, View view) {
        dialog.dismiss();
        // finishAffinity closes this activity and every activity below it in the task with the
        // same affinity.
        finishAffinity();
    }

    static void onStayInAppClick(AlertDialog dialog, View view) {
        dialog.dismiss();
    }

    // ── Chat support ──────────────────────────────────────────────────────────

    /**
     * An active chat opens directly. A known chat user is asked about first and the category
     * picker opens only without an active chat; otherwise the picker opens at once (from the
     * cache) while the server is asked.
     */
    void openChatSupport() {
        // A stored chat_active flag skips every network check and opens the chat screen at once.
        if (sharedPreferences.getBoolean("chat_active", false)) {
            openSupportChat();
            return;
        }
        String mobile = sharedPreferences.getString("user_mobile", "");
        int chatUserId = sharedPreferences.getInt("chat_user_id", 0);

        // A known chat user is checked before any picker appears, so an active chat opens without
        // the picker flashing up first.
        if (chatUserId > 0 && !TextUtils.isEmpty(mobile)) {
            newActiveChatCall(mobile).enqueue(new okhttp3.Callback() {
                @Override
                public void onFailure(@NonNull okhttp3.Call call, @NonNull IOException e) {
                    // OkHttp runs its callbacks on a background thread, so every outcome moves to
                    // the UI thread before touching dialogs.
                    runOnUiThread(() -> openChatOrShowCategories(false, 0, sharedPreferences));
                }

                @Override
                public void onResponse(@NonNull okhttp3.Call call, @NonNull okhttp3.Response response) {
                    try {
                        JSONObject json = readActiveChatReply(response);
                        // A missing key reads as false or 0, which leads to the picker instead of
                        // the chat.
                        boolean hasActive = json.optBoolean("has_active_chat", false);
                        int chatId = json.optInt("chat_id", 0);
                        runOnUiThread(() -> openChatOrShowCategories(hasActive, chatId, sharedPreferences));
                    } catch (Exception e) {
                        runOnUiThread(() -> openChatOrShowCategories(false, 0, sharedPreferences));
                    }
                }
            });
            return;
        }

        // For everyone else the picker opens at once in its loading state; any cached categories
        // replace the spinner right away.
        Dialog dialog = buildCategoryDialog();
        dialog.show();
        List<CategoryResponse.Category> cached = ChatHelper.loadCachedCategories(sharedPreferences);
        if (!cached.isEmpty()) showCategoryDialog(dialog, cached);
        // Without a mobile number no check can be made, so the categories are fetched only when
        // nothing is cached.
        if (TextUtils.isEmpty(mobile)) {
            if (cached.isEmpty()) fetchCategories(dialog, sharedPreferences);
            return;
        }

        newActiveChatCall(mobile).enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(@NonNull okhttp3.Call call, @NonNull IOException e) {
                // A failed check falls back to fetching the categories for the dialog that is
                // already open.
                fetchCategories(dialog, sharedPreferences);
            }

            @Override
            public void onResponse(@NonNull okhttp3.Call call, @NonNull okhttp3.Response response) {
                try {
                    JSONObject json = readActiveChatReply(response);
                    // The whole parsed reply travels with the flags, because it may already carry
                    // the categories.
                    runOnUiThread(new DeferredDialogTask(MainActivity.this, json.optBoolean("has_active_chat", false),
                            json.optInt("chat_id", 0), dialog, json, sharedPreferences));
                } catch (Exception e) {
                    fetchCategories(dialog, sharedPreferences);
                }
            }
        });
    }

    private okhttp3.Call newActiveChatCall(String mobile) {
        // A fresh client is built for each check, with 5-second connect and read timeouts, so a
        // slow chat server falls back quickly.
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .build();
        // JSONObject.quote adds the surrounding quotes and escapes the number, so a stray quote in
        // it cannot break the JSON body.
        String body = "{\"action\":\"check_active_chat_init\",\"phone\":" + JSONObject.quote(mobile) + "}";
        Request request = new Request.Builder()
                .url(ChatApiClient.CHAT_BASE_URL + "api/chat_new.php")
                .post(RequestBody.create(MediaType.parse("application/json"), body))
                .build();
        return client.newCall(request);
    }

    /** Parses the active-chat reply and keeps a positive user_id as the chat user. */
    private JSONObject readActiveChatReply(okhttp3.Response response) throws Exception {
        // An absent body gives an empty string, on which the JSONObject constructor throws. Both
        // callers catch that and treat it as no active chat.
        String body = response.body() != null ? response.body().string() : "";
        JSONObject json = new JSONObject(body);
        int userId = json.optInt("user_id", 0);
        // Only a positive user_id is stored; 0 or a missing key leaves the stored chat_user_id as
        // it was.
        if (userId > 0) sharedPreferences.edit().putInt("chat_user_id", userId).apply();
        return json;
    }

    private void openSupportChat() {
        Intent intent = new Intent(this, ChatActivity.class);
        intent.putExtra("extra_title", "Support Chat");
        startActivity(intent);
    }

    /** Answer of the check made before any picker is open. */
    void openChatOrShowCategories(boolean hasActive, int chatId, SharedPreferences prefs) {
        // Both conditions must hold; has_active_chat true with chat_id 0 still leads to the
        // picker.
        if (hasActive && chatId > 0) {
            openSupportChat();
            return;
        }
        Dialog dialog = buildCategoryDialog();
        dialog.show();
        List<CategoryResponse.Category> cached = ChatHelper.loadCachedCategories(prefs);
        if (!cached.isEmpty()) {
            showCategoryDialog(dialog, cached);
        } else {
            fetchCategories(dialog, prefs);
        }
    }

    /** Answer of the check made while the picker is open; it may carry the categories. */
    void handleCategoriesResponse(boolean hasActive, int chatId, Dialog dialog, JSONObject json,
                                  SharedPreferences prefs) {
        if (hasActive && chatId > 0) {
            // The picker is dismissed only if the user has not closed it already, then the chat
            // opens.
            if (dialog.isShowing()) dialog.dismiss();
            openSupportChat();
            return;
        }
        // Categories carried in the same reply save a second request; an absent or empty array
        // triggers the normal fetch.
        JSONArray array = json.optJSONArray("categories");
        if (array == null || array.length() == 0) {
            fetchCategories(dialog, prefs);
            return;
        }
        List<CategoryResponse.Category> categories = new ArrayList<>();
        for (int i = 0; i < array.length(); i++) {
            JSONObject item = array.optJSONObject(i);
            // Entries that are not JSON objects are skipped. A missing id reads as 0 and a missing
            // name as an empty string.
            if (item == null) continue;
            CategoryResponse.Category category = new CategoryResponse.Category();
            category.setId(item.optInt("id"));
            category.setName(item.optString("name"));
            category.setDescription(item.optString("description", ""));
            categories.add(category);
        }
        // The parsed list replaces the cached one before it is shown, so the next picker can open
        // from the cache.
        ChatHelper.saveCachedCategories(prefs, categories);
        showCategoryDialog(dialog, categories);
    }

    private void fetchCategories(Dialog dialog, SharedPreferences prefs) {
        // The chat client is initialised on every fetch before the service is created from it.
        ChatApiClient.init(this);
        ChatApiService chatApi = ChatApiClient.getClient().create(ChatApiService.class);
        HashMap<String, String> params = new HashMap<>();
        params.put("action", "get");
        chatApi.getCategories(params).enqueue(new CategoryCallback(this, prefs, dialog));
    }

    /** The category fetch failed: the cached categories stay up, or the picker closes. */
    void showDialogOnCategoryFailure(Dialog dialog) {
        // A picker the user has already closed is left alone; no toast appears for it.
        if (!dialog.isShowing()) return;
        List<CategoryResponse.Category> cached = ChatHelper.loadCachedCategories(sharedPreferences);
        if (!cached.isEmpty()) {
            showCategoryDialog(dialog, cached);
        } else {
            dialog.dismiss();
            Toast.makeText(this, "Network error. Please check your connection.", Toast.LENGTH_SHORT).show();
        }
    }

    /** Full-screen picker in its loading state: spinner shown, list hidden. */
    private Dialog buildCategoryDialog() {
        // The dialog fills the screen over a transparent window and starts with the spinner shown
        // and the list hidden.
        Dialog dialog = new Dialog(this);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_category_select);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        View progressBar = dialog.findViewById(R.id.progressBar);
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
        View list = dialog.findViewById(R.id.categoryRecyclerView);
        if (list != null) list.setVisibility(View.GONE);
        View btnCancel = dialog.findViewById(R.id.btnCancel);
        if (btnCancel != null) btnCancel.setOnClickListener(new DialogActionClickListener(dialog, 11));
        // Cancelable, so back or an outside tap dismisses it, after which showCategoryDialog
        // ignores late answers.
        dialog.setCancelable(true);
        return dialog;
    }

    static void onDialogCancelClick(Dialog dialog, View view) {
        dialog.dismiss();
    }

    /** Late answers for a closed picker and empty lists are dropped. */
    void showCategoryDialog(Dialog dialog, List<CategoryResponse.Category> categories) {
        if (!dialog.isShowing() || categories == null || categories.isEmpty()) return;
        View progressBar = dialog.findViewById(R.id.progressBar);
        if (progressBar != null) progressBar.setVisibility(View.GONE);
        RecyclerView rv = dialog.findViewById(R.id.categoryRecyclerView);
        if (rv == null) return;
        rv.setVisibility(View.VISIBLE);
        // A new layout manager and adapter are set on every call, so a fresh list replaces a
        // cached one already shown.
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_chat_category, parent, false);
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps each
                // row view.
                return new RecyclerView.ViewHolder(v) {};
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                CategoryResponse.Category category = categories.get(position);
                TextView tvCategory = holder.itemView.findViewById(R.id.tvCategory);
                if (tvCategory != null) tvCategory.setText(category.getName());
                // Each row's listener carries the dialog, this activity and its category, so a tap
                // can dismiss the picker and open that category.
                holder.itemView.setOnClickListener(new MultiTargetClickListener(dialog, MainActivity.this, category, 2));
            }

            @Override
            public int getItemCount() {
                return categories.size();
            }
        });
    }

    void onCategoryClicked(Dialog dialog, CategoryResponse.Category category, View view) {
        dialog.dismiss();
        Intent intent = new Intent(this, ChatActivity.class);
        // The id travels as a String, as the other category pickers send it.
        intent.putExtra("extra_category", String.valueOf(category.getId()));
        intent.putExtra("extra_title", category.getName());
        // A null description is passed as an empty string, so ChatActivity always receives a
        // non-null extra.
        intent.putExtra("category_description", category.getDescription() != null ? category.getDescription() : "");
        startActivity(intent);
    }

    /**
     * Receives the category fetch off the main thread; both outcomes continue on the UI thread.
     */
    static final class CategoryCallback implements Callback<CategoryResponse> {
        /**
         * These fields are fixed at construction, so each callback serves exactly one picker
         * dialog.
         */
        final MainActivity activity;
        final SharedPreferences prefs;
        final Dialog dialog;

        CategoryCallback(MainActivity activity, SharedPreferences prefs, Dialog dialog) {
            this.activity = activity;
            this.prefs = prefs;
            this.dialog = dialog;
        }

        @Override
        public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
            // The response is handed to a runnable on the UI thread, which leads to
            // handleCategorySuccess with the same preferences and dialog.
            activity.runOnUiThread(new ResultDispatchRunnable(this, response, prefs, dialog, 0));
        }

        @Override
        public void onFailure(Call<CategoryResponse> call, Throwable t) {
            // A failure goes to the UI thread with the dialog, to be handled as a category
            // failure.
            activity.runOnUiThread(new ObjectDispatchRunnable(2, activity, dialog));
        }

        /** Only a successful, non-empty list is cached and shown. */
        void handleCategorySuccess(Response<CategoryResponse> response, SharedPreferences prefs, Dialog dialog) {
            // Any other reply changes nothing, leaving the dialog as it was, with either the
            // spinner or the cached list.
            if (response.isSuccessful() && response.body() != null && response.body().isSuccess()
                    && response.body().getCategories() != null && !response.body().getCategories().isEmpty()) {
                List<CategoryResponse.Category> categories = response.body().getCategories();
                ChatHelper.saveCachedCategories(prefs, categories);
                activity.showCategoryDialog(dialog, categories);
            }
        }
    }
}
