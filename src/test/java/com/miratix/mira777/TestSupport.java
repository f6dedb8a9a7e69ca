/*
 * A base for screen tests run under Robolectric. Before each test, it clears the app's static
 * state, starts a new backend replacement and reports an online network. After each test, it waits
 * for HTTP calls still in flight and then stops that backend. The helpers step the main looper by
 * hand: idle runs what is due now, advance moves its clock, and waitUntil alternates idling with
 * short waits on a wall-clock deadline, so that replies from background threads get through.
 */
package com.miratix.mira777;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.miratix.mira777.utils.AppUpdateHelper;
import com.miratix.mira777.utils.ChatSupportHelper;
import com.miratix.mira777.utils.LoadingUtils;
import com.miratix.mira777.utils.MaintenanceHelper;
import com.miratix.mira777.utils.NoInternetHelper;
import com.miratix.mira777.utils.SessionExpiredHelper;
import com.miratix.mira777.utils.UserBlockedHelper;
import com.miratix.mira777.utils.WelcomePopupHelper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowPausedLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import backend.Backend;

import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric against the backend replacement, started and stopped per test. */
@RunWith(RobolectricTestRunner.class)
public abstract class TestSupport {
    protected Backend backend;

    @Before
    public void startBackend() throws Exception {
        // Resets before the backend starts, so no leftover static state sees the new server.
        freshProcess();
        backend = Backend.start();
        online();
    }

    /** The app's static state as a new process starts with it (tests share one process). */
    protected static void freshProcess() throws Exception {
        for (Class<?> type : new Class<?>[] {WelcomePopupHelper.class, UserBlockedHelper.class, NoInternetHelper.class,
                MaintenanceHelper.class, SessionExpiredHelper.class, LoadingUtils.class, AppUpdateHelper.class, ChatSupportHelper.class,
                LocalBroadcastManager.class}) {
            for (Field f : type.getDeclaredFields()) {
                // Final fields are skipped because Field.set on a static final field throws. Only
                // static fields hold process-wide state.
                if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) continue;
                f.setAccessible(true);
                // Booleans become false, Strings become "" rather than null, and other references
                // become null. Other primitives, such as an int counter, keep their values.
                if (f.getType() == boolean.class) f.set(null, false);
                else if (f.getType() == String.class) f.set(null, "");
                else if (!f.getType().isPrimitive()) f.set(null, null);
            }
        }
    }

    /** The device's network: online, as the host machine is. */
    public static void online() {
        ConnectivityManager cm = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities caps = ShadowNetworkCapabilities.newInstance();
        // Gives the active network the internet capability, so the app's connectivity check finds
        // it online.
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), caps);
    }

    @After
    public void stopBackend() {
        // Stopping first could leave a running call to fail and post errors into the next test.
        settle();
        backend.stop();
    }

    /** Waits until no HTTP call of the app is in flight, then runs what their replies posted. */
    protected static void settle() {
        // In-flight calls are found by thread name. If a call never ends, waitUntil fails after 10
        // s.
        waitUntil(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().startsWith("OkHttp http")));
        idle();
    }

    /** Runs what the main looper holds now. */
    protected static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Moves the main looper's clock on, running what falls due. */
    protected static void advance(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Idles the main looper until the condition holds, waiting for replies from the server. */
    protected static void waitUntil(BooleanSupplier condition) {
        ShadowPausedLooper looper = (ShadowPausedLooper) shadowOf(Looper.getMainLooper());
        // The deadline is real time, not looper time, because server replies arrive on real
        // threads.
        long end = System.currentTimeMillis() + 10_000;
        while (true) {
            // Runs the due work before each check, so the first check already sees what is posted
            // now.
            looper.idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            // Blocks up to 50 ms for a message from another thread. A reply 300 ms away is seen
            // after about six rounds.
            looper.poll(50);
        }
    }

    protected static <T extends Activity> T launch(Class<T> type, Intent intent) {
        // setup() takes the activity through create, start, resume and visible. idle() then runs
        // what those steps posted.
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }

    /** Waits until the activity starts another of the app's screens, then launches it from its Intent. */
    @SuppressWarnings("unchecked")
    protected static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent[] next = new Intent[1];
        // Implicit Intents (a permission request, a share sheet) are passed over.
        waitUntil(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null && next[0].getComponent() != null);
        // A different screen fails at once, naming it, instead of waiting out the timeout.
        if (!next[0].getComponent().getClassName().equals(expected.getName())) {
            throw new AssertionError("started " + next[0].getComponent().getClassName());
        }
        return launch(expected, next[0]);
    }

    protected static void click(View view) {
        // The click's handler may post work, which idle then runs before the caller checks the
        // result.
        view.performClick();
        idle();
    }

    protected static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
        idle();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    protected static Dialog dialog() {
        return ShadowDialog.getLatestDialog();
    }

    /** The first view under root whose text equals the given text, or null. */
    protected static TextView withText(View root, String text) {
        // contentEquals compares with any CharSequence, including styled text. The search is
        // depth-first, in child order.
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return (TextView) root;
        if (root instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) root;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = withText(group.getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
