/*
 * Feeds push messages and token changes straight into the app's messaging service and checks what
 * the user sees and what reaches the server. service() builds and creates a fresh service for each
 * call, and posted() reads every notification from the shadow NotificationManager. The first test
 * tracks one message through the home badge, the posted notification and its tap intent into the
 * splash and login. The second test contrasts a token refresh while signed out, which only
 * subscribes topics, with one while signed in, which also sends the token to the backend.
 */
package com.miratix.mira777;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;
import android.widget.TextView;

import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.messaging.RemoteMessage;
import com.miratix.mira777.services.MyFirebaseMessagingService;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.List;
import java.util.Map;

import backend.Content;

import static com.miratix.mira777.ContentTest.MOBILE;
import static com.miratix.mira777.ContentTest.intent;
import static com.miratix.mira777.ContentTest.signIn;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Push messages as the platform delivers them to the app's messaging service. */
public class ContentPushTest extends TestSupport {

    /**
     * A new service instance per message, so nothing kept in the service object carries over
     * between calls.
     */
    static MyFirebaseMessagingService service() {
        return Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
    }

    static List<Notification> posted() {
        return shadowOf(RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class)).getAllNotifications();
    }

    @Test
    public void pushIsPostedCountedOnTheHomeBadgeAndOpensTheSplash() {
        signIn(backend);
        MainActivity home = launch(MainActivity.class, intent(MainActivity.class));
        TextView badge = home.findViewById(AppResources.id.toolbar_notification_badge);

        // A data payload with a notification type plus a title and body, as a server push arrives.
        service().onMessageReceived(new RemoteMessage("server", Map.of("notification_type", "bell"),
                new RemoteMessage.Notification("Result declared", "KALYAN 123-6", null)));
        idle();
        // The open home screen's badge updates live, without a relaunch.
        assertEquals("1", badge.getText().toString());
        Notification shown = posted().get(0);
        assertEquals("Result declared", shown.extras.getString(Notification.EXTRA_TITLE));
        assertEquals("KALYAN 123-6", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());

        // A message with neither title nor body is counted but posts nothing.
        service().onMessageReceived(new RemoteMessage("server", Map.of(), null));
        idle();
        assertEquals("2", badge.getText().toString());
        assertEquals(1, posted().size());

        // The tap opens the splash, which takes the saved session to login with the list flag.
        Intent tap = shadowOf(shown.contentIntent).getSavedIntent();
        SplashActivity splash = launch(SplashActivity.class, tap);
        advance(1600);
        MPINLoginActivity login = follow(splash, MPINLoginActivity.class);
        // The splash must pass the flag on to login so the notification list is opened after
        // sign-in.
        assertTrue(login.getIntent().getBooleanExtra("open_notifications", false));
    }

    @Test
    public void newTokenSubscribesTopicsAndReachesTheServerOnlyWhenSignedIn() {
        // Signed out: topics only.
        service().onNewToken("token-1");
        assertTrue(FirebaseMessaging.getInstance().getSubscribedTopics().containsAll(
                List.of("all", "result", "starline", "delhi", "general_notifications", "results_notifications")));
        assertFalse(backend.requests.contains("api/update-fcm-token"));

        signIn(backend);
        service().onNewToken("token-2");
        // The backend stores tokens by mobile number, so the latest token for MOBILE shows the
        // signed-in refresh reached the server.
        waitUntil(() -> "token-2".equals(Content.fcmTokens.get(MOBILE)));
        // Exactly one update request proves the first token, received while signed out, was never
        // sent later.
        assertEquals(1, backend.requests.stream().filter("api/update-fcm-token"::equals).count());
    }
}
