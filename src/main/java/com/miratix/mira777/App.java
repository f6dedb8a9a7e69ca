package com.miratix.mira777;

import android.app.Activity;
import android.app.Application;
import android.content.pm.PackageManager;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;

import com.miratix.mira777.models.AppUpdateResponse;
import com.miratix.mira777.models.SessionValidateResponse;
import com.miratix.mira777.utils.AppLogger;
import com.miratix.mira777.utils.AppUpdateHelper;
import com.miratix.mira777.utils.NoInternetHelper;
import com.miratix.mira777.utils.SessionExpiredHelper;

import java.net.HttpURLConnection;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * App is the custom Application class used as the app's entry point.
 *
 * Android creates an Application instance before any Activity. That makes it
 * the right place to initialize global services such as API networking,
 * connectivity monitoring, and activity lifecycle tracking.
 */
public class App extends Application {

    // Static singleton reference, used to reach the resumed Activity from
    // helper classes that do not have an Activity or Context nearby.
    private static App instance;

    // System connectivity service, used to check for an active internet
    // connection and to receive callbacks when the network changes.
    private ConnectivityManager connectivityManager;

    // The registered network callback.
    private ConnectivityManager.NetworkCallback networkCallback;

    // The current top-most/resumed Activity. ForegroundTracker writes this, and
    // helpers like session validation or dialogs read it when global events happen.
    Activity currentActivity = null;

    // Set when the app goes to the background. On return to the foreground,
    // an immediate session validation runs instead of waiting for the periodic timer.
    private boolean appWasInBackground = false;

    // Main-thread handlers for UI work and for the periodic session check.
    final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * A separate handler on the main looper, so session checks run on the main thread alongside
     * lifecycle callbacks. removeCallbacks here never touches posts on mainHandler.
     */
    private final Handler sessionHandler = new Handler(Looper.getMainLooper());

    // Screens that run before a saved session exists and skip session validation.
    private static final Set<String> SKIP_SESSION_CHECK = new HashSet<>(Arrays.asList(
            "SplashActivity",
            "MPINLoginActivity",
            "PhoneNumberActivity",
            "RegisterActivity",
            "ForgotMPINActivity"
    ));

    // Screens that do not show the global no-internet dialog.
    static final Set<String> SKIP_NO_INTERNET = new HashSet<>(Arrays.asList(
            "SplashActivity"
    ));

    // Screens that skip the global app update check.
    private static final Set<String> SKIP_UPDATE_CHECK = new HashSet<>(Arrays.asList(
            "SplashActivity"
    ));

    // Interval between periodic session checks.
    private static final long SESSION_CHECK_INTERVAL_MS = 30_000;

    // Periodic session check; runs only while an eligible Activity is resumed.
    private Runnable sessionRunnable;

    /**
     * Returns the currently resumed Activity, or null if there is none.
     */
    public static Activity getCurrentActivity() {
        // Null before onCreate has run, and between a pause and the next resume.
        return instance != null ? instance.currentActivity : null;
    }

    /**
     * Checks update metadata for the currently resumed Activity.
     * Suppresses the request while an update dialog is visible.
     */
    private void checkAppUpdateForCurrentActivity() {
        // Read once into a local so every check and use below sees the same Activity, even if a
        // pause clears the field in the meantime.
        Activity activity = currentActivity;
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        // Checked here to skip the request, and again in onResponse, because a dialog may appear
        // while the request is in flight.
        if (AppUpdateHelper.isShowing()) return;

        // The backend expects the integer versionCode.
        int currentVersionCode = 1;
        // If the lookup fails, versionCode 1 is sent, so the server compares against 1.
        try {
            currentVersionCode = activity.getPackageManager()
                    .getPackageInfo(activity.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException ignored) {}

        AppLogger.d("App", "Global update check (versionCode=" + currentVersionCode + ")");

        ApiService api = ApiClient.getClient().create(ApiService.class);
        api.checkAppUpdate(currentVersionCode).enqueue(new Callback<AppUpdateResponse>() {
            @Override
            public void onResponse(@NonNull Call<AppUpdateResponse> call, @NonNull Response<AppUpdateResponse> response) {
                // Non-2xx replies and empty bodies are ignored without a log; only transport
                // failures are logged.
                if (response.isSuccessful() && response.body() != null) {
                    AppUpdateResponse data = response.body();
                    if (data.isSuccess() && data.isUpdate()) {
                        if (!AppUpdateHelper.isShowing()) {
                            // Shown on whichever screen is current when the reply arrives, which
                            // may not be the one that started the check.
                            AppUpdateHelper.showOnCurrentActivity(data.getUpdateLink(), data.getNewVersion(), data.getUpdateLog());
                        }
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<AppUpdateResponse> call, @NonNull Throwable t) {
                AppLogger.e("App", "Update check failed: " + t.getMessage());
            }
        });
    }

    /**
     * Asks the backend whether the saved session token is still valid and shows
     * the session-expired dialog on the current screen if it is not.
     */
    private void checkSessionForCurrentActivity() {
        Activity activity = currentActivity;
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;

        String activityName = activity.getClass().getSimpleName();
        // Matched on the simple class name. Renaming an Activity changes whether it is skipped, so
        // the set must be updated along with it.
        if (SKIP_SESSION_CHECK.contains(activityName)) return;
        if (SessionExpiredHelper.isShowing()) return;

        android.content.SharedPreferences prefs = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
        String token = prefs.getString("auth_token", "");

        // A missing token reads as "" and is treated like an empty one: no request and no dialog.
        if (token.isEmpty()) return;

        AppLogger.d("App", "Global session check in " + activityName);

        ApiService api = ApiClient.getClient().create(ApiService.class);
        api.validateSession(token).enqueue(new Callback<SessionValidateResponse>() {
            @Override
            public void onResponse(@NonNull Call<SessionValidateResponse> call, @NonNull Response<SessionValidateResponse> response) {
                // activityName is fixed at request time and used only for logs; the dialog target
                // is re-read below.
                AppLogger.d("App", "validateSession [" + activityName + "] HTTP " + response.code());

                // Expired on HTTP 401 or on a successful response that reports the session invalid.
                boolean isExpired = response.code() == HttpURLConnection.HTTP_UNAUTHORIZED;
                // Only HTTP 401, or a 2xx body that reports the session invalid, counts as
                // expired. Other error codes, a null body or a network failure leave the user
                // signed in until the next check.
                if (!isExpired && response.isSuccessful() && response.body() != null) {
                    SessionValidateResponse data = response.body();
                    if (!data.isValid()) isExpired = true;
                }

                if (isExpired) {
                    // Re-read so the dialog goes to the screen in front when the reply arrives.
                    // The skip list is not consulted again here.
                    Activity activity = currentActivity;
                    if (activity != null && !activity.isFinishing() && !activity.isDestroyed()
                            && !SessionExpiredHelper.isShowing()) {
                        // runOnUiThread runs the action at once when already on the UI thread and
                        // posts it otherwise.
                        activity.runOnUiThread(() -> SessionExpiredHelper.show(activity));
                    }
                }
            }

            @Override
            public void onFailure(@NonNull Call<SessionValidateResponse> call, @NonNull Throwable t) {
                AppLogger.e("App", "validateSession error [" + activityName + "]: " + t.getMessage());
            }
        });
    }

    /**
     * Returns whether the active network has internet capability.
     * A null ConnectivityManager is treated as connected.
     */
    final boolean isConnected() {
        // With no ConnectivityManager, the no-internet dialog is never shown.
        if (connectivityManager == null) return true;
        Network network = connectivityManager.getActiveNetwork();
        if (network == null) return false;
        NetworkCapabilities caps = connectivityManager.getNetworkCapabilities(network);
        // Only the INTERNET capability is checked, not validation, so a network without working
        // access still counts as connected.
        return caps != null && caps.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
    }

    /**
     * Registers a process-wide connectivity listener. Each handler below posts
     * back to mainHandler before touching UI/helpers.
     */
    private void registerNetworkCallback() {
        // Until this runs, connectivityManager is null and isConnected() reports true.
        connectivityManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
        if (connectivityManager == null) return;

        NetworkRequest request = new NetworkRequest.Builder()
                .addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
                .build();

        networkCallback = new ConnectivityManager.NetworkCallback() {
            @Override
            public void onAvailable(@NonNull Network network) {
                // Network callbacks arrive off the main thread, so the dismiss is posted. Any
                // matching network becoming available dismisses the dialog.
                mainHandler.post(() -> NoInternetHelper.dismiss());
            }

            @Override
            public void onLost(@NonNull Network network) {
                // Losing a matching network shows the dialog only if isConnected() reports no
                // other usable network. The retry action checks connectivity before it dismisses.
                mainHandler.post(() -> {
                    if (isConnected()) return;
                    Activity activity = currentActivity;
                    if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
                    String name = activity.getClass().getSimpleName();
                    if (SKIP_NO_INTERNET.contains(name)) return;
                    if (NoInternetHelper.isShowing()) return;
                    NoInternetHelper.show(activity, () -> {
                        if (isConnected()) {
                            NoInternetHelper.dismiss();
                        }
                    });
                });
            }
        };

        // Registration can throw at runtime. Catching it lets onCreate finish, leaving only the
        // check in onActivityResumed.
        try {
            connectivityManager.registerNetworkCallback(request, networkCallback);
        } catch (Exception e) {
            AppLogger.e("App", "Failed to register network callback: " + e.getMessage());
        }
    }

    /**
     * Starts the periodic session check. The first check is delayed by
     * 5 seconds, then it repeats every SESSION_CHECK_INTERVAL_MS.
     */
    private void startGlobalSessionCheck() {
        // Cancelling first keeps repeated resumes from stacking runnables; without it, each resume
        // would add another 30 s loop.
        stopGlobalSessionCheck();
        sessionRunnable = new Runnable() {
            @Override
            public void run() {
                checkSessionForCurrentActivity();
                // Rescheduled right after the request is enqueued, not after its reply, so ticks
                // stay 30 s apart however slow the server is.
                sessionHandler.postDelayed(this, SESSION_CHECK_INTERVAL_MS);
            }
        };
        // Every resume restarts this countdown; for example, switching screens every 4 s never
        // reaches a check.
        sessionHandler.postDelayed(sessionRunnable, 5000);
    }

    private void stopGlobalSessionCheck() {
        if (sessionRunnable != null) {
            sessionHandler.removeCallbacks(sessionRunnable);
            // Nulled so that a second stop does nothing.
            sessionRunnable = null;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Set first so getCurrentActivity() works for anything triggered later in onCreate.
        instance = this;
        // Always use the light theme, regardless of the device's dark mode setting.
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        // Runs before the tracker is registered, since the tracker's callbacks lead to
        // ApiClient.getClient() calls.
        ApiClient.init(this);
        registerActivityLifecycleCallbacks(new ForegroundTracker());
        registerNetworkCallback();
    }

    /**
     * Clears Glide's in-memory image caches when the system reports low memory.
     */
    @Override
    public void onTrimMemory(int level) {
        super.onTrimMemory(level);
        // TRIM_MEMORY_RUNNING_LOW is 10, so running-critical (15) and the UI-hidden and background
        // levels (20 and up) also clear the cache; running-moderate (5) does not.
        if (level >= android.content.ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) {
            // Any Throwable from Glide is swallowed so a trim callback never crashes the process.
            try {
                com.bumptech.glide.Glide glide = com.bumptech.glide.Glide.get(this);
                glide.clearMemory(); // must be on main thread
            } catch (Throwable ignored) {
            }
        }
    }

    /**
     * ForegroundTracker is the bridge between the Android lifecycle and the app's
     * global monitors. It starts/stops session checks, triggers update
     * dialogs, and shows/dismisses NoInternetHelper based on the active screen.
     */
    public class ForegroundTracker implements ActivityLifecycleCallbacks {

        /**
         * Only App creates the tracker. As an inner class, it reads and writes App's fields
         * directly.
         */
        private ForegroundTracker() {}

        @Override
        public void onActivityCreated(@NonNull Activity activity, @Nullable Bundle savedInstanceState) {}

        @Override
        public void onActivityStarted(@NonNull Activity activity) {}

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            currentActivity = activity;
            String name = activity.getClass().getSimpleName();
            if (!SKIP_SESSION_CHECK.contains(name)) {
                // The flag is cleared only on a screen outside SKIP_SESSION_CHECK, so returning to
                // a skipped screen leaves it set for the next eligible screen.
                if (appWasInBackground) {
                    appWasInBackground = false;
                    AppLogger.d("App", "App foregrounded — immediate session check in " + name);
                    checkSessionForCurrentActivity();
                }
                startGlobalSessionCheck();
            }
            if (!SKIP_UPDATE_CHECK.contains(name)) {
                // The delayed post is never cancelled. If the screen has paused by then, the check
                // runs against whatever is current, or returns early on null.
                mainHandler.postDelayed(this::checkAppUpdateForResume, 3000);
            }
            // The network callback reports only changes, so a screen resumed while already offline
            // needs this direct check.
            if (!SKIP_NO_INTERNET.contains(name) && !isConnected() && !NoInternetHelper.isShowing()) {
                NoInternetHelper.show(activity, this::dismissNoInternetForResume);
            }
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
            // A pause from any Activity other than the current one leaves the field alone.
            if (currentActivity == activity) {
                currentActivity = null;
            }
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            // The field is null here only when no screen resumed after the last pause. After Home,
            // A.onPause clears it and A.onStop marks the app as backgrounded. When moving from A
            // to B, B is already set by the time of A.onStop, so nothing stops.
            if (currentActivity == null) {
                appWasInBackground = true;
                stopGlobalSessionCheck();
                NoInternetHelper.dismiss();
            }
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {}

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {}

        /**
         * Wrapper so the delayed post can use a method reference on the tracker.
         */
        void checkAppUpdateForResume() {
            checkAppUpdateForCurrentActivity();
        }

        /**
         * Retry action for the dialog: it dismisses only once connected, and otherwise leaves the
         * dialog up.
         */
        void dismissNoInternetForResume() {
            if (isConnected()) {
                NoInternetHelper.dismiss();
            }
        }
    }
}
