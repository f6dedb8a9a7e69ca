/*
 * Covers the drawer's content screens: notification settings, the notice board's terms and policy
 * pages, how to play with pull-to-refresh, video languages and lists, and idea submission. The
 * static helpers here are also imported by the other content tests. signIn writes the saved
 * session the screens read from shared preferences, prefs() opens that same file, and intent()
 * builds a plain launch intent. Tests mutate backend data or clear its sessions between steps to
 * make each screen take its cached, error or empty path.
 */
package com.miratix.mira777;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.firebase.messaging.FirebaseMessaging;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import backend.Backend;
import backend.Content;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Drawer screens: settings, notice board pages, how to play, videos, ideas. */
public class ContentTest extends TestSupport {
    /**
     * Shared with the other tests, which look up the server's stored token and idea records by
     * this number.
     */
    static final String MOBILE = "9876543210";

    /** A saved session of a signed-up user, as MPIN login leaves it; returns the server's user. */
    static Backend.User signIn(Backend backend) {
        // Creates the user on the server, then stores a session token for it, so the app's calls
        // authenticate without going through the login screens.
        Backend.User user = backend.signUp(MOBILE);
        prefs().edit().putString("auth_token", backend.newSession(user)).putString("user_mobile", MOBILE)
                .putBoolean("has_mpin", true).commit();
        return user;
    }

    static SharedPreferences prefs() {
        // Must be the same file name the app uses; mode 0 is MODE_PRIVATE.
        return RuntimeEnvironment.getApplication().getSharedPreferences("SattaMatkaPrefs", 0);
    }

    /** A plain Intent for a screen, as the launcher and the home's drawer send it. */
    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void settingsSwitchesFollowTopicsAndAreKept() {
        signIn(backend);
        SettingsActivity settings = launch(SettingsActivity.class, intent(SettingsActivity.class));
        SwitchCompat starline = settings.findViewById(AppResources.id.switch_starline_notification);
        // The starline switch starts checked with no saved setting, and each click must flip the
        // topic subscription.
        assertTrue(starline.isChecked());
        click(starline);
        assertEquals("Starline notifications disabled", toast());
        // Turning it off unsubscribes the topic, and the next click subscribes it again.
        assertFalse(FirebaseMessaging.getInstance().getSubscribedTopics().contains("starline_notification"));
        click(starline);
        assertEquals("Starline notifications enabled", toast());
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().contains("starline_notification"));
        click(settings.findViewById(AppResources.id.switch_market_notification));
        assertEquals("Market notifications disabled", toast());

        // A fresh instance of the screen must restore both switches from what was saved, not from
        // the topic list.
        SettingsActivity again = launch(SettingsActivity.class, intent(SettingsActivity.class));
        assertFalse(((SwitchCompat) again.findViewById(AppResources.id.switch_market_notification)).isChecked());
        assertTrue(((SwitchCompat) again.findViewById(AppResources.id.switch_starline_notification)).isChecked());
    }

    @Test
    public void noticeBoardOpensTermsAndPolicyFromTheServer() {
        signIn(backend);
        NoticeBoardActivity board = launch(NoticeBoardActivity.class, intent(NoticeBoardActivity.class));
        click(board.findViewById(R.id.tv_terms_conditions));
        ContentActivity terms = follow(board, ContentActivity.class);
        assertEquals("TERMS & CONDITIONS", text(terms, AppResources.id.tv_market_name));
        // The page title is set at once, while the body arrives from the server later, hence the
        // wait only for the text.
        waitUntil(() -> text(terms, AppResources.id.tv_content).contains("cannot be cancelled"));
        // Loading also caches the text under the key for that page, which is what lets later loads
        // fall back to it.
        assertTrue(prefs().getString("content_terms_and_condition", "").contains("cannot be cancelled"));

        // Mistake: the session was revoked and nothing is cached for the policy.
        backend.sessions.clear();
        click(board.findViewById(R.id.tv_privacy_policy));
        ContentActivity policy = follow(board, ContentActivity.class);
        assertEquals("PRIVACY POLICY", text(policy, AppResources.id.tv_market_name));
        waitUntil(() -> text(policy, AppResources.id.tv_content).equals("Unable to load content. Please try again later."));
    }

    @Test
    public void howToPlayShowsTheServerTextAndRefreshes() throws Exception {
        signIn(backend);
        HowToPlayActivity page = launch(HowToPlayActivity.class, intent(HowToPlayActivity.class));
        waitUntil(() -> text(page, AppResources.id.tvContent).contains("Pick a market"));

        // Changing the server's copy after the first load means only a real refresh can show the
        // new text.
        backend.data.getAsJsonObject("content").addProperty("how_to_play", "<p>Jackpot: pick a jodi.</p>");
        SwipeRefreshLayout swipe = page.findViewById(AppResources.id.swipeRefreshLayout);
        pull(swipe);
        waitUntil(() -> text(page, AppResources.id.tvContent).contains("Jackpot: pick a jodi."));
        waitUntil(() -> !swipe.isRefreshing());

        // Mistake: a refresh without a valid session keeps the last good copy.
        backend.sessions.clear();
        // Counting requests shows that the failed refresh still made exactly one call, instead of
        // being skipped.
        int calls = backend.requests.size();
        pull(swipe);
        waitUntil(() -> !swipe.isRefreshing());
        assertEquals(calls + 1, backend.requests.size());
        // The refused refresh must leave the earlier good text in place rather than clear it or
        // show the error message.
        assertTrue(text(page, AppResources.id.tvContent).contains("Jackpot: pick a jodi."));
    }

    /**
     * The refresh that the user's pull-down ends in. Robolectric draws no frames, so the gesture's
     * spinner animation never ends; the layout's own listener is called as that animation would.
     */
    static void pull(SwipeRefreshLayout swipe) throws Exception {
        // Reads the private listener field by reflection; if the library renames it,
        // getDeclaredField throws NoSuchFieldException and every pull test fails.
        java.lang.reflect.Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Spinner on first, as the gesture leaves it, so a later wait for isRefreshing() to turn
        // false proves the screen stopped it.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    @Test
    public void videoLanguageOpensItsVideos() {
        signIn(backend);
        VideoLangActivity langs = launch(VideoLangActivity.class, intent(VideoLangActivity.class));
        // The card must open the videos screen for that language, titled with its name in
        // capitals.
        click(langs.findViewById(AppResources.id.card_telugu));
        VideosActivity videos = follow(langs, VideosActivity.class);
        assertEquals("TELUGU VIDEOS", text(videos, AppResources.id.tv_market_name));
        waitUntil(() -> withText(videos.findViewById(AppResources.id.rv_videos), "Starline bids") != null);
    }

    @Test
    public void videosListTheLanguageAndOpenOnTap() {
        signIn(backend);
        // The lang extra picks which language's videos the screen requests.
        Intent intent = intent(VideosActivity.class).putExtra("lang", "hindi");
        VideosActivity videos = launch(VideosActivity.class, intent);
        RecyclerView list = videos.findViewById(AppResources.id.rv_videos);
        // Waits for both the adapter count and the laid-out children, since getChildAt(1) needs
        // the second row to be bound, not just known.
        waitUntil(() -> list.getAdapter().getItemCount() == 2 && list.getChildCount() == 2);
        assertNotNull(withText(list.getChildAt(1), "Wallet mein paise jodein"));
        click(list.getChildAt(1));
        // A tap hands the video's link to whatever app handles ACTION_VIEW rather than playing it
        // in the screen.
        Intent open = shadowOf(videos).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://videos.example/hi/wallet.mp4", open.getDataString());

        // Mistake: a language with no videos yet shows the empty state.
        VideosActivity none = launch(VideosActivity.class, intent(VideosActivity.class).putExtra("lang", "kannada"));
        waitUntil(() -> none.findViewById(AppResources.id.tv_empty).isShown());
        assertFalse(none.findViewById(AppResources.id.rv_videos).isShown());
    }

    @Test
    public void ideaIsCheckedSubmittedAndThanked() {
        signIn(backend);
        UserIdeaActivity screen = launch(UserIdeaActivity.class, intent(UserIdeaActivity.class));
        EditText input = screen.findViewById(AppResources.id.input);
        click(screen.findViewById(AppResources.id.submit));
        // An empty idea is stopped by a field error before any request is made.
        assertEquals("Please enter your idea", input.getError().toString());
        assertFalse(backend.requests.contains("api/submit-idea"));

        type(screen, AppResources.id.input, "Add a results calendar");
        click(screen.findViewById(AppResources.id.submit));
        waitUntil(() -> dialog() != null && dialog().isShowing());
        // After success the field is cleared and the thank-you dialog is shown.
        assertEquals("", input.getText().toString());
        // The backend records each idea with the sender's mobile, which proves the saved session's
        // number went with it.
        assertEquals(MOBILE, Content.ideas.get(0).get("mobile"));
        assertEquals("Add a results calendar", Content.ideas.get(0).get("idea"));
        click(dialog().findViewById(AppResources.id.btn_ok));
        assertTrue(screen.isFinishing());
    }
}
