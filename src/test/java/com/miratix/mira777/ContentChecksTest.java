/*
 * Drives the app-wide gates end to end against the test backend: session expiry, the update offer
 * and download, the offline sheet, a blocked account, maintenance at the splash, and the login
 * screen's content prefetch. Each test first writes a saved session with ContentTest.signIn or
 * changes the backend's data, then launches a screen and moves the clock on. It then waits on the
 * matching helper's static isShowing before reading the current dialog() through text() and
 * clicking its buttons. State shared across steps is the backend's sessions, data and requests,
 * the static Content.apk and the app's shared preferences.
 */
package com.miratix.mira777;

import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.widget.TextView;

import com.miratix.mira777.utils.AppUpdateHelper;
import com.miratix.mira777.utils.MaintenanceHelper;
import com.miratix.mira777.utils.NoInternetHelper;
import com.miratix.mira777.utils.SessionExpiredHelper;
import com.miratix.mira777.utils.UserBlockedHelper;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import java.io.File;
import java.nio.file.Files;

import backend.Content;

import static com.miratix.mira777.ContentTest.intent;
import static com.miratix.mira777.ContentTest.prefs;
import static com.miratix.mira777.ContentTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The app-wide checks App runs on resumed screens, and the splash's gates. */
public class ContentChecksTest extends TestSupport {

    /**
     * Casts the view found by id to TextView, so an id missing from the sheet fails with a
     * NullPointerException and an id of another view type fails with a ClassCastException.
     */
    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    @Test
    public void revokedSessionShowsTheExpiredSheetThatLeadsToLogin() {
        signIn(backend);
        SettingsActivity screen = launch(SettingsActivity.class, intent(SettingsActivity.class));
        // Emptying the server's sessions makes the saved token unknown, so the next authenticated
        // call the resumed screen makes is refused.
        backend.sessions.clear();
        // Moves the clock on 5000 ms so the check that runs on the resumed settings screen gets to
        // call the server with the revoked token.
        advance(5000);
        waitUntil(SessionExpiredHelper::isShowing);
        Dialog sheet = dialog();
        assertEquals("Your session has expired. Please login again.", text(sheet, AppResources.id.msg));
        click(sheet.findViewById(AppResources.id.close));
        assertFalse(sheet.isShowing());
        // Closing the sheet must take the settings screen to MPIN login rather than just dismiss.
        follow(screen, MPINLoginActivity.class);
    }

    @Test
    public void newerVersionIsOfferedDownloadedAndHandedToTheInstaller() throws Exception {
        signIn(backend);
        // Version code 10 must count as newer than the installed build for the sheet to appear;
        // the sheet shows the name, not the code.
        backend.data.addProperty("app_version_code", 10);
        backend.data.addProperty("app_version_name", "1.0.20");
        SettingsActivity screen = launch(SettingsActivity.class, intent(SettingsActivity.class));
        advance(3000);
        waitUntil(AppUpdateHelper::isShowing);
        Dialog sheet = dialog();
        assertEquals("Version 1.0.20", text(sheet, AppResources.id.tv_new_version));

        // A broken download is refused and can be tried again.
        Content.apk = "<html>not found</html>".getBytes();
        // The HTML bytes stand where the archive should be, so the download completes but fails
        // the app's check, and the button is re-enabled for another try.
        click(sheet.findViewById(AppResources.id.btn_update_now));
        waitUntil(() -> "The download is incomplete or corrupt. Please try again.".equals(toast()));
        assertTrue(sheet.findViewById(AppResources.id.btn_update_now).isEnabled());

        // With Content.apk null the backend serves its own archive, which must pass the check this
        // time.
        Content.apk = null;
        click(sheet.findViewById(AppResources.id.btn_update_now));
        // A one-element array lets the lambda keep the intent it polls for, since a lambda can
        // only capture effectively final locals.
        Intent[] install = new Intent[1];
        waitUntil(() -> (install[0] = shadowOf(screen).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_VIEW, install[0].getAction());
        assertEquals("application/vnd.android.package-archive", install[0].getType());
        // The installer receives a file-provider content URI rather than a file path, and it can
        // only read it because of the grant flag checked next.
        assertEquals("content://com.miratix.mira777.fileprovider/update_external/update.apk", install[0].getDataString());
        assertTrue((install[0].getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        byte[] apk = Files.readAllBytes(new File(screen.getExternalFilesDir(null), "update.apk").toPath());
        // A valid archive is a zip file, which starts with the bytes "PK", so the saved file is
        // the served archive and not the HTML page.
        assertEquals("PK", new String(apk, 0, 2));
        sheet.dismiss();
    }

    @Test
    public void offlineSheetStaysUntilTheNetworkIsBack() {
        signIn(backend);
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // Capabilities with no transports make the active network count as offline for the app's
        // check.
        NetworkCapabilities none = ShadowNetworkCapabilities.newInstance();
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), none);
        SettingsActivity screen = launch(SettingsActivity.class, intent(SettingsActivity.class));
        // No clock advance is needed: the offline sheet must already be up once launch returns.
        assertTrue(NoInternetHelper.isShowing());
        Dialog sheet = dialog();
        click(sheet.findViewById(AppResources.id.btn_try_again));
        // Try again while still offline must keep the sheet rather than dismiss it blindly.
        assertTrue(sheet.isShowing());
        online();
        click(sheet.findViewById(AppResources.id.btn_try_again));
        assertFalse(sheet.isShowing());

        // A network is lost while another still serves: no sheet. Losing the last one shows it;
        // Close app leaves.
        shadowOf(cm).getNetworkCallbacks().forEach(c -> c.onLost(cm.getActiveNetwork()));
        idle();
        assertFalse(NoInternetHelper.isShowing());
        // The capabilities are stripped before the callback fires, so this time the recheck finds
        // no usable network.
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), none);
        shadowOf(cm).getNetworkCallbacks().forEach(c -> c.onLost(cm.getActiveNetwork()));
        idle();
        assertTrue(NoInternetHelper.isShowing());
        // dialog() is looked up again because the sheet shown now is not the one dismissed above.
        click(dialog().findViewById(AppResources.id.btn_close_app));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void blockedUserGetsTheBlockedSheetWhichSignsOut() {
        // signIn returns the server's user, so its blocked flag can be set before the splash
        // checks it.
        signIn(backend).blocked = true;
        SplashActivity splash = launch(SplashActivity.class, intent(SplashActivity.class));
        // Lets the splash's delay pass so it moves on to login with the saved session.
        advance(1600);
        MPINLoginActivity login = follow(splash, MPINLoginActivity.class);
        waitUntil(UserBlockedHelper::isShowing);
        Dialog sheet = dialog();
        assertEquals("Account Blocked", text(sheet, AppResources.id.tv_block_title));
        click(sheet.findViewById(AppResources.id.btn_contact_support));
        assertTrue(login.isFinishing());
        // The sheet's button signs out, which removes the saved token along with finishing the
        // screen.
        assertFalse(prefs().contains("auth_token"));
    }

    @Test
    public void maintenanceKeepsTheSplashClosed() {
        backend.data.addProperty("maintenance_mode", true);
        SplashActivity splash = launch(SplashActivity.class, intent(SplashActivity.class));
        advance(1600);
        waitUntil(MaintenanceHelper::isShowing);
        Dialog sheet = dialog();
        assertEquals("We are upgrading our servers. Please come back soon.", text(sheet, AppResources.id.tv_maintenance_message));
        click(sheet.findViewById(AppResources.id.btn_maintenance_close));
        assertTrue(splash.isFinishing());
        // Drains every intent the splash started and requires each to be implicit, so no app
        // screen was opened past the maintenance sheet.
        for (Intent i; (i = shadowOf(splash).getNextStartedActivity()) != null; ) assertNull(i.getComponent());
    }

    @Test
    public void loginScreenPrefetchesContentThatPagesShowAtOnce() {
        signIn(backend);
        SplashActivity splash = launch(SplashActivity.class, intent(SplashActivity.class));
        advance(1600);
        follow(splash, MPINLoginActivity.class);
        // All three content keys must be cached by the login screen before any content page is
        // opened.
        waitUntil(() -> prefs().contains("content_privacy_policy") && prefs().contains("content_terms_and_condition")
                && prefs().contains("content_how_to_play"));
        assertTrue(prefs().getString("content_how_to_play", "").contains("Pick a market"));

        // The page shows the cached copy when the server has none to give.
        backend.sessions.clear();
        ContentActivity page = launch(ContentActivity.class, intent(ContentActivity.class));
        // The fourth api/content request is the page's own, made after the login screen's
        // prefetch; idle then lets its failure be handled.
        waitUntil(() -> backend.requests.stream().filter("api/content"::equals).count() == 4);
        idle();
        assertTrue(((TextView) page.findViewById(AppResources.id.tv_content)).getText().toString()
                .contains("We keep your mobile number"));
    }
}
