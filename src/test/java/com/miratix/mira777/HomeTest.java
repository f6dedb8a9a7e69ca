/*
 * Drives MainActivity, the signed-in home screen, under Robolectric against the backend
 * replacement, and checks what each control shows or starts. JUnit runs the superclass's
 * startBackend before signedIn, so `backend` already exists when signedIn creates a user and
 * session in it and writes the same session into the app's preferences. start() then launches the
 * screen and waits until the server's market list is drawn. The row, status and play helpers find
 * a market's row in one of the RecyclerViews, and next() waits for the next Intent the screen
 * starts. Most assertions depend on the server clock that signedIn fixes at 13:30.
 */
package com.miratix.mira777;

import android.app.Activity;
import android.app.Dialog;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.miratix.mira777.services.MyFirebaseMessagingService;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.time.LocalDate;
import java.util.List;
import java.util.Map;

import backend.Backend;
import backend.Content;
import backend.History;
import backend.Home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The home screen of a signed-in user, its drawer and bottom bar, notifications, profile and notice board. */
@Config(qualifiers = "h1000dp")
public class HomeTest extends TestSupport {
    /**
     * Robolectric gives each test a fresh application, so these preferences start empty every
     * time.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    /**
     * The app reads the session from this file. The dashboard is expected to write bet limits back
     * into it, and logout to remove session keys from it.
     */
    private final SharedPreferences prefs = app.getSharedPreferences("SattaMatkaPrefs", Context.MODE_PRIVATE);
    private Backend.User user;
    private String token;

    /** A fresh start of the app for a user who signed in with MPIN 1234: what MPINLoginActivity saved. */
    @Before
    public void signedIn() throws Exception {
        // This works only because startBackend, in the superclass, has already set `backend`.
        user = backend.signUp("9876543210");
        user.name = "Demo User";
        user.mpin = "1234";
        // The dashboard expects 1250 in the toolbar. Later tests change `user.wallet` directly, a
        // change the app can only learn of by asking again.
        user.wallet = 1250;
        token = backend.newSession(user);
        // The same token goes under three keys. The logout test checks that auth_token and
        // session_token are gone, along with has_mpin.
        prefs.edit().putString("auth_token", token).putString("api_token", token).putString("session_token", token)
                .putString("user_id", String.valueOf(user.id)).putString("user_mobile", user.mobile)
                .putString("user_number", user.mobile).putString("user_name", user.name).putString("user_email", "")
                .putBoolean("has_mpin", true).putBoolean("is_logged_in", true).commit();
        // The logout test later checks that this token is no longer a subscribed topic.
        MyFirebaseMessagingService.subscribeToUserSession(token);
        // Every market status asserted below is relative to this server time. For example, MILAN
        // DAY opens at 3:00 PM, so at 13:30 it has not opened yet.
        Home.setTime("13:30");
    }

    /** MainActivity as MPINLoginActivity opens it, once the markets are shown. */
    private ActivityController<MainActivity> start() {
        ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)
                .putExtra("preloaded", true).addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP)).setup();
        // Waiting for a known row means the server's reply has been bound. Assertions made before
        // it would see an empty list, and the wait throws AssertionError after 10 s.
        waitUntil(() -> row(c.get(), AppResources.id.rv_active_markets, "KALYAN") != null);
        return c;
    }

    /**
     * Use this when the controller isn't needed. The bell test keeps the controller so it can
     * pause and resume the screen.
     */
    private MainActivity home() {
        return start().get();
    }

    /** The row of the named market in a list on screen, or null. */
    private static View row(Activity a, int list, String name) {
        // A RecyclerView has child views only for rows it has laid out, so a market below the
        // visible area gives null. The h1000dp qualifier on the class gives a tall screen.
        RecyclerView rv = a.findViewById(list);
        for (int i = 0; rv != null && i < rv.getChildCount(); i++) {
            if (name.equals(text(rv.getChildAt(i), AppResources.id.tv_market_name))) return rv.getChildAt(i);
        }
        return null;
    }

    private static String status(Activity a, String market) {
        // The market's row must be on screen: a null row makes text() throw NullPointerException.
        return text(row(a, AppResources.id.rv_active_markets, market), AppResources.id.tv_status_text);
    }

    private static void play(Activity a, int list, String market) {
        // Taps the round play element of the row, not the row itself. The market must be on
        // screen.
        click(row(a, list, market).findViewById(AppResources.id.circular_element));
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return text(a.getWindow().getDecorView(), id);
    }

    private static String dialogText(int id) {
        // Reads from the latest dialog Robolectric saw, which may already be dismissed. With no
        // dialog at all, this throws.
        return text(dialog().getWindow().getDecorView(), id);
    }

    private static Intent next(Activity a) {
        // A one-element array lets the lambda store the Intent. getNextStartedActivity removes
        // what it returns, so each call yields the following start, in order.
        Intent[] next = new Intent[1];
        waitUntil(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
        return next[0];
    }

    /** Half a second of the screen's frames, drawn as a device draws them (the drawer slides while drawn). */
    private static void frames(Activity a) {
        View decor = a.getWindow().getDecorView();
        // The decor view must already be laid out, because createBitmap rejects a zero width or
        // height.
        Canvas canvas = new Canvas(Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888));
        // 30 frames of 16 ms each come to 480 ms of looper time, about half a second at 60 frames
        // a second.
        for (int i = 0; i < 30; i++) {
            advance(16);
            decor.draw(canvas);
        }
    }

    /** Pulls the list down; Robolectric doesn't run the spinner's animation, which calls the listener at its end. */
    private static void pull(SwipeRefreshLayout layout) throws Exception {
        // This reads a private field of the library by name, so it breaks with
        // NoSuchFieldException if the library renames that field.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Shows the spinner first, as a real pull does, before calling the listener directly.
        layout.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(layout)).onRefresh();
    }

    @Test
    public void dashboardShowsTheServersMarketsWalletAndSettings() {
        MainActivity main = home();
        assertEquals("1250", text(main, AppResources.id.toolbar_wallet_balance));
        assertEquals("Results are declared on time. Play responsibly.", text(main, AppResources.id.marqueetext));
        assertEquals("Closed for Today", status(main, "SRIDEVI"));
        assertEquals("Running for Close", status(main, "TIME BAZAR"));
        assertEquals("Market Holiday", status(main, "KALYAN"));
        assertEquals("3:00 PM", text(row(main, AppResources.id.rv_active_markets, "MILAN DAY"), AppResources.id.tv_open_time));
        // Bet screens read the limits the dashboard saved.
        assertEquals("10", prefs.getString("min_single_bet_amount", null));
        // The app sends its messaging token to the server on its own thread, so this waits until
        // the backend has stored one under the user's mobile.
        waitUntil(() -> Content.fcmTokens.get(user.mobile) != null);
        assertEquals(FirebaseMessaging.getInstance().getToken().getResult(), Content.fcmTokens.get(user.mobile));
        // The install's first token reached the app's messaging service, which subscribed the default topics.
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().containsAll(List.of("all", "result", "starline")));
    }

    @Test
    public void pullToRefreshShowsTheServersNewWalletAndMarketStatus() throws Exception {
        MainActivity main = home();
        // The new time and wallet are changed only on the server. Nothing on screen changes until
        // the pull asks again.
        Home.setTime("15:30");
        user.wallet = 900;
        // Before a result is declared, the row shows a placeholder.
        assertEquals("***-**-***", text(row(main, AppResources.id.rv_active_markets, "KALYAN"), AppResources.id.tv_result));
        History.declare(backend, "Kalyan", LocalDate.now(), "123-68-458");
        pull(main.findViewById(AppResources.id.swipe_refresh_layout));
        waitUntil(() -> "900".equals(text(main, AppResources.id.toolbar_wallet_balance)));
        assertEquals("123-68-458", text(row(main, AppResources.id.rv_active_markets, "KALYAN"), AppResources.id.tv_result));
        // At 15:30, TIME BAZAR has closed for the day, and MILAN DAY (open at 3:00 PM) now runs
        // for close.
        assertEquals("Closed for Today", status(main, "TIME BAZAR"));
        assertEquals("Running for Close", status(main, "MILAN DAY"));
    }

    @Test
    public void welcomePopupShowsOncePerDay() throws Exception {
        home();
        Dialog popup = dialog();
        assertEquals("Welcome! Withdrawals are paid every day.", dialogText(AppResources.id.tv_popup_content));
        click(popup.findViewById(AppResources.id.btn_okay));
        assertFalse(popup.isShowing());
        // Static helper state is reset as if in a new process, but the preferences are kept. The
        // popup is therefore expected to stay hidden because of what was saved on dismissal.
        freshProcess();
        home();
        // No new dialog was shown, so the latest one is still the dismissed popup.
        assertSame(popup, dialog());
    }

    @Test
    public void whatsAppAndCallUseTheServersNumbers() {
        MainActivity main = home();
        assertEquals("+91 90000 22222", text(main, AppResources.id.tv_call_number));
        click(main.findViewById(AppResources.id.btn_whatsapp_1));
        // Each next() takes the following Intent, so the WhatsApp and dial Intents are checked in
        // the order they were started.
        assertEquals("https://wa.me/919000011111", next(main).getDataString());
        click(main.findViewById(AppResources.id.btn_whatsapp_2));
        Intent dial = next(main);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:+91 90000 22222", dial.getDataString());
    }

    @Test
    public void marketInfoShowsTimingsAndClosedOrHolidayMarketsOpenNoGames() {
        MainActivity main = home();
        click(row(main, AppResources.id.rv_active_markets, "TIME BAZAR").findViewById(AppResources.id.iv_info));
        assertEquals("RUNNING FOR CLOSE", dialogText(AppResources.id.tv_betting_status));
        assertEquals("2:00 PM", dialogText(AppResources.id.tv_close_bid));
        // Tapping play on a closed or holiday market is expected to open the same info dialog
        // rather than the games.
        play(main, AppResources.id.rv_active_markets, "SRIDEVI");
        assertEquals("BETTING IS CLOSED FOR TODAY", dialogText(AppResources.id.tv_betting_status));
        play(main, AppResources.id.rv_active_markets, "KALYAN");
        assertEquals("MARKET HOLIDAY", dialogText(AppResources.id.tv_betting_status));
        // This test has called next() nowhere, so an empty queue means no screen was started at
        // all.
        assertNull(shadowOf(main).getNextStartedActivity());
    }

    @Test
    public void openMarketsLeadToTheirGamesWithTheirPhase() {
        MainActivity main = home();
        play(main, AppResources.id.rv_active_markets, "MILAN DAY");
        Intent games = next(main);
        assertEquals(GameSelectionActivity.class.getName(), games.getComponent().getClassName());
        // The id 3 comes from the backend's market data.
        assertEquals(3, games.getIntExtra("market_id", 0));
        assertEquals("MILAN DAY", games.getStringExtra("market_name"));
        // At 13:30, MILAN DAY has not opened yet, so both sessions can still be played ("open").
        // TIME BAZAR is running for close, so only "close_only" remains.
        assertEquals("open", games.getStringExtra("market_phase"));
        play(main, AppResources.id.rv_active_markets, "TIME BAZAR");
        assertEquals("close_only", next(main).getStringExtra("market_phase"));
    }

    @Test
    public void starlineAndJackpotTabsShowTheirSlots() {
        // Declared before the screen loads, so the first starline fetch already carries Star 1's
        // result.
        History.declare(backend, "Star 1", LocalDate.now(), "123-6");
        MainActivity main = home();
        click(main.findViewById(AppResources.id.tab_starline));
        waitUntil(() -> row(main, AppResources.id.rv_starline_markets, "Star 4") != null);
        // isShown() is false when the view or any ancestor is hidden. Switching to the starline
        // tab is expected to hide the main markets' content.
        assertFalse(main.findViewById(AppResources.id.home_content).isShown());
        assertEquals("Single Digit: 10", text(main, AppResources.id.tv_single_rate));
        play(main, AppResources.id.rv_starline_markets, "Star 1");
        // The tap on Star 1, whose result is declared, is expected to show a dialog. The tap on
        // Star 3 is expected to start the game screen.
        assertEquals("STARLINE STAR 1", dialogText(AppResources.id.tv_market_name));
        play(main, AppResources.id.rv_starline_markets, "Star 3");
        Intent starline = next(main);
        assertEquals("starline", starline.getStringExtra("market_type"));
        assertEquals("14:00", starline.getStringExtra("market_time"));

        click(main.findViewById(AppResources.id.tab_jackpot));
        waitUntil(() -> row(main, AppResources.id.rv_jackpot_markets, "Jackpot 2") != null);
        assertEquals("Jodi: 95", text(main, AppResources.id.tv_jodi_rate));
        play(main, AppResources.id.rv_jackpot_markets, "Jackpot 2");
        Intent jackpot = next(main);
        assertEquals(202, jackpot.getIntExtra("market_id", 0));
        assertEquals("jackpot", jackpot.getStringExtra("market_type"));

        click(main.findViewById(AppResources.id.tab_main_markets));
        assertTrue(main.findViewById(AppResources.id.home_content).isShown());
    }

    @Test
    public void drawerAndBottomBarOpenTheirScreens() {
        MainActivity main = home();
        // These are paired by index with `screens`, so the two arrays must keep the same order.
        // Two entries lead to FundsActivity, two to PassbookActivity and two to
        // NotificationActivity.
        int[] entries = {AppResources.id.nav_notifications, AppResources.id.nav_funds, AppResources.id.nav_passbook,
                AppResources.id.nav_charts, AppResources.id.nav_game_rates, AppResources.id.nav_how_to_play,
                AppResources.id.nav_videos, AppResources.id.nav_notice_board, AppResources.id.nav_users_idea,
                AppResources.id.nav_change_mpin, AppResources.id.nav_settings, AppResources.id.nav_profile_image,
                AppResources.id.my_bids, AppResources.id.passbook, AppResources.id.funds,
                AppResources.id.toolbar_notification_bell, AppResources.id.toolbar_wallet_section};
        Class<?>[] screens = {NotificationActivity.class, FundsActivity.class, PassbookActivity.class, ChartsActivity.class,
                GameRatesActivity.class, HowToPlayActivity.class, VideoLangActivity.class, NoticeBoardActivity.class,
                UserIdeaActivity.class, ChangeMPINActivity.class, SettingsActivity.class, MyProfileActivity.class,
                BetsActivity.class, PassbookActivity.class, FundsActivity.class, NotificationActivity.class, WalletActivity.class};
        // Each click is followed by exactly one next(), which keeps the started-Intent queue
        // aligned with the pairs.
        for (int i = 0; i < entries.length; i++) {
            click(main.findViewById(entries[i]));
            assertEquals(screens[i].getName(), next(main).getComponent().getClassName());
        }
        // Support with a chat still open goes straight back to it.
        prefs.edit().putBoolean("chat_active", true).commit();
        click(main.findViewById(AppResources.id.support));
        assertEquals("Support Chat", next(main).getStringExtra("extra_title"));
        click(main.findViewById(AppResources.id.tab_starline));
        click(main.findViewById(AppResources.id.home1));
        assertTrue(main.findViewById(AppResources.id.home_content).isShown());
    }

    @Test
    public void backClosesTheDrawerThenOffersTheExitSheet() {
        MainActivity main = home();
        DrawerLayout drawer = main.findViewById(AppResources.id.drawer_layout);
        click(main.findViewById(AppResources.id.toolbar_menu_button));
        frames(main);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        // May be the welcome popup or null. What is checked is that closing the drawer shows no
        // new dialog.
        Dialog before = dialog();
        // Back with the drawer open must only close it. frames() then lets the closing slide
        // finish.
        main.onBackPressed();
        frames(main);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertSame(before, dialog());
        main.onBackPressed();
        Dialog sheet = dialog();
        assertEquals("Do you want to exit the app?", dialogText(AppResources.id.market_name));
        click(sheet.findViewById(AppResources.id.btnStayInApp));
        assertFalse(sheet.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        // The sheet that this second back press opens is a new dialog, so dialog() is read again.
        click(dialog().findViewById(AppResources.id.btnExitApp));
        assertTrue(main.isFinishing());
    }

    @Test
    public void shareAppSharesTheUsersReferralText() {
        MainActivity main = home();
        click(main.findViewById(AppResources.id.nav_share_app));
        // Sharing starts a chooser, and the text sits in the Intent wrapped inside it under
        // EXTRA_INTENT.
        Intent share = next(main).getParcelableExtra(Intent.EXTRA_INTENT);
        // The link is built from backend.url(), since it points at the running backend's base
        // address.
        assertEquals("Play every market on your phone: " + backend.url() + "download/app.apk Sign up with my number 9876543210.",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void logoutEndsTheSessionAndReturnsToSignIn() {
        MainActivity main = home();
        click(main.findViewById(AppResources.id.nav_logout));
        assertEquals(PhoneNumberActivity.class.getName(), next(main).getComponent().getClassName());
        assertTrue(main.isFinishing());
        assertFalse(prefs.contains("auth_token") || prefs.contains("session_token") || prefs.contains("has_mpin"));
        // Runs the work the logout posted before the subscribed topics are checked.
        idle();
        assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains(token));
    }

    @Test
    public void sessionTheServerEndedShowsTheExpiredSheet() {
        // With no sessions on the server, the token saved in signedIn is no longer valid.
        backend.sessions.clear();
        // Built without the "preloaded" extra and the flags that start() adds.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, new Intent(app, MainActivity.class)).setup().get();
        // Waits for the expired sheet in particular: one that is showing and has the msg view. A
        // welcome popup would not match.
        waitUntil(() -> dialog() != null && dialog().isShowing() && dialog().findViewById(AppResources.id.msg) != null);
        click(dialog().findViewById(AppResources.id.close));
        assertEquals(MPINLoginActivity.class.getName(), next(main).getComponent().getClassName());
    }

    @Test
    public void bellListsTheServersNotificationsNewestFirstAndClearsTheBadge() throws Exception {
        Home.addNotification("Result", "MILAN DAY 123-6");
        // The badge count is read from preferences, not from the server.
        prefs.edit().putInt("notification_count", 2).commit();
        ActivityController<MainActivity> home = start();
        MainActivity main = home.get();
        assertEquals("2", text(main, AppResources.id.toolbar_notification_badge));
        click(main.findViewById(AppResources.id.toolbar_notification_bell));
        // Pauses the home screen as a device does when another screen covers it. The later resume
        // is what should refresh and hide the badge.
        home.pause();
        NotificationActivity list = follow(main, NotificationActivity.class);
        RecyclerView rv = list.findViewById(AppResources.id.rv_notifications);
        waitUntil(() -> rv.getChildCount() == 2);
        assertEquals("Result", text(rv.getChildAt(0), AppResources.id.tv_notification_title));
        Home.addNotification("Offer", "Double rates tonight");
        pull(list.findViewById(AppResources.id.swipe_refresh_layout));
        waitUntil(() -> rv.getChildCount() == 3);
        // After the pull, the newly added notification is first, so the list is ordered newest
        // first.
        assertEquals("Offer", text(rv.getChildAt(0), AppResources.id.tv_notification_title));
        home.resume();
        assertFalse(main.findViewById(AppResources.id.toolbar_notification_badge).isShown());
    }

    @Test
    public void bellPushOpensTheAppForTheNotificationList() {
        MyFirebaseMessagingService service = Robolectric.setupService(MyFirebaseMessagingService.class);
        // A data message with notification_type "bell" is expected to post a notification, not to
        // open anything.
        service.onMessageReceived(new RemoteMessage("server",
                Map.of("notification_type", "bell", "title", "Result", "message", "MILAN DAY 123-6"), null));
        NotificationManager manager = app.getSystemService(NotificationManager.class);
        // Recovers the Intent saved in the notification's PendingIntent, which is what a tap would
        // send.
        Intent tap = shadowOf(shadowOf(manager).getAllNotifications().get(0).contentIntent).getSavedIntent();
        SplashActivity splash = launch(SplashActivity.class, tap);
        // Runs the splash past its delay so it moves on.
        advance(1600);
        Intent[] login = new Intent[1];
        // Implicit Intents, such as a permission request, have no component and are passed over.
        waitUntil(() -> (login[0] = shadowOf(splash).getNextStartedActivity()) != null && login[0].getComponent() != null);
        assertEquals(MPINLoginActivity.class.getName(), login[0].getComponent().getClassName());
        assertTrue(login[0].getBooleanExtra("open_notifications", false));
        // signedIn set no count, so this 1 means the push raised it from 0.
        assertEquals(1, prefs.getInt("notification_count", 0));
    }

    @Test
    public void profileShowsTheSignedInUserAndWallet() {
        MainActivity main = home();
        click(main.findViewById(AppResources.id.nav_profile_image));
        MyProfileActivity profile = follow(main, MyProfileActivity.class);
        assertEquals("Demo User", text(profile, AppResources.id.tv_user_name));
        assertEquals("9876543210", text(profile, AppResources.id.tv_user_number));
        assertEquals("1250", text(profile, AppResources.id.tv_wallet_balance));
        click(profile.findViewById(AppResources.id.iv_back));
        assertTrue(profile.isFinishing());
    }

    @Test
    public void noticeBoardOpensThePrivacyPolicyAndTerms() {
        MainActivity main = home();
        click(main.findViewById(AppResources.id.nav_notice_board));
        NoticeBoardActivity board = follow(main, NoticeBoardActivity.class);
        // Finds the entry by its label, searching the board's whole window. A missing label gives
        // null, and the click then throws.
        click(withText(board.getWindow().getDecorView(), "Privacy Policy"));
        assertEquals("privacy_policy", next(board).getStringExtra("content_type"));
        click(withText(board.getWindow().getDecorView(), "Terms & Conditions"));
        assertEquals("terms_and_condition", next(board).getStringExtra("content_type"));
    }
}
