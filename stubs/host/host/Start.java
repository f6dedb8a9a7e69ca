// Stand-in for the device (the host): starts the backend replacement, launches the app's launcher
// screen under Robolectric and prints each screen it reaches (activity and visible texts).
package host;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.miratix.mira777.SplashActivity;
import com.miratix.mira777.TestSupport;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPausedLooper;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/**
 * The argument: {@code fresh} (a fresh install) or {@code signed-in} (the saved session of a user who
 * signed in before, whom the backend holds), then, comma-separated, the user's steps, one each time a
 * screen waits for the user: a view's text taps that view, {@code text=typed} types into the field
 * whose text or hint is {@code text}, on the dialog in front if one shows. The host answers the
 * system's permission requests with "allow".
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    public static void main(String[] args) throws Exception {
        System.setProperty("java.vm.name", "Dalvik");
        System.setProperty("robolectric.usePreinstrumentedJars", "false");
        try (ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            System.setProperty("mira777.backend.port", String.valueOf(free.getLocalPort()));
            System.setProperty("mira777.server", "http://127.0.0.1:" + free.getLocalPort() + "/");
        }
        System.setProperty("start.mode", args.length > 0 ? args[0] : "fresh");
        Result result = JUnitCore.runClasses(Start.class);
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void run() throws Exception {
        Backend backend = Backend.start();
        Context app = RuntimeEnvironment.getApplication();
        TestSupport.online();
        List<String> taps = new ArrayList<>(List.of(System.getProperty("start.mode").split(",")));
        if ("signed-in".equals(taps.remove(0).trim())) {
            Backend.User user = backend.signUp("9876543210");
            user.name = "Demo User";
            user.mpin = "1234";
            app.getSharedPreferences("SattaMatkaPrefs", Context.MODE_PRIVATE).edit()
                    .putString("auth_token", backend.newSession(user)).putString("user_mobile", user.mobile)
                    .putBoolean("has_mpin", true).commit();
        }
        Intent launcher = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        // At most ten screens are followed, and the screen being left stays as it was, not paused
        // or stopped as it would be on a device.
        for (int step = 0; step < 10 && screen != null; step++) {
            Intent next = waitForNextScreen(screen);
            print(screen);
            while (next == null && !taps.isEmpty()) {
                String[] action = taps.remove(0).trim().split("=", 2);
                Dialog dialog = dialogInFront();
                TextView view = withText((dialog != null ? dialog.getWindow() : screen.getWindow()).getDecorView(), action[0]);
                if (view == null) break;
                if (action.length == 2) {
                    System.out.println("   type: " + action[1] + " into " + action[0]);
                    // The whole text is set in one step, with no keyboard or key events as a
                    // device would send.
                    view.setText(action[1]);
                } else {
                    System.out.println("   tap: " + view.getText());
                    // A touch lands on the innermost clickable view under the finger.
                    View target = view;
                    while (!target.isClickable() && target.getParent() instanceof View) target = (View) target.getParent();
                    // Only performClick is called, so no touch events reach the view and its touch
                    // listeners never run, unlike a finger on a device.
                    target.performClick();
                }
                next = waitForNextScreen(screen);
            }
            // A screen that finishes without starting another ends the run here, where a device
            // would return to the screen beneath it.
            screen = next == null ? null : launch(next);
        }
        backend.stop();
    }

    private static ShadowActivity.PermissionsRequest answered;

    /** Lets the screen work for up to 10 seconds of its clock; the Intent of the screen it opens, or null. */
    private static Intent waitForNextScreen(Activity screen) throws Exception {
        ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        for (int i = 0; i < 40; i++) {
            looper.idle();
            looper.poll(100);
            looper.idleFor(Duration.ofMillis(250));
            ShadowActivity.PermissionsRequest asked = shadowOf(screen).getLastRequestedPermission();
            if (asked != null && asked != answered) {
                answered = asked;
                shadowOf(screen.getApplication()).grantPermissions(asked.requestedPermissions);
                int[] granted = new int[asked.requestedPermissions.length];
                screen.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
            }
            Intent next;
            while ((next = shadowOf(screen).getNextStartedActivity()) != null) {
                // Started intents without a component, such as implicit ones meant for other apps,
                // are dropped rather than resolved as a device would.
                if (next.getComponent() != null) return next;
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static Activity launch(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void print(Activity screen) {
        List<String> texts = new ArrayList<>();
        collect(screen.getWindow().getDecorView(), texts);
        System.out.println("== " + screen.getClass().getSimpleName() + ": " + String.join(" | ", texts));
        Dialog dialog = dialogInFront();
        if (dialog != null) {
            List<String> dialogTexts = new ArrayList<>();
            collect(dialog.getWindow().getDecorView(), dialogTexts);
            System.out.println("   dialog: " + String.join(" | ", dialogTexts));
        }
    }

    /** The dialog showing over the screen, or null. */
    private static Dialog dialogInFront() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        return dialog != null && dialog.isShowing() && dialog.getWindow() != null ? dialog : null;
    }

    private static TextView withText(View view, String text) {
        if (view instanceof TextView && view.isShown()) {
            TextView tv = (TextView) view;
            CharSequence shown = tv.getText().length() == 0 && tv.getHint() != null ? tv.getHint() : tv.getText();
            if (text.contentEquals(shown)) return tv;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = withText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    private static void collect(View view, List<String> texts) {
        if (!view.isShown()) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text.length() == 0) text = ((TextView) view).getHint();
            if (text != null && text.toString().trim().length() > 0) texts.add(text.toString().trim());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
