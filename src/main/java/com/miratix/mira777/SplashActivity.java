/*
 * Runs the launch sequence. A 1.5 s delay on the main-thread handler starts the checks; the update
 * check comes first and, if that passes, the device check. A maintenance, update or blocked reply
 * shows its helper and stops the flow there. A failed call shows the no-internet dialog, whose Try
 * Again restarts from the update check. When the device passes, routing runs at once if the screen
 * is resumed; otherwise routePending defers it to onResume. The update download runs on a worker
 * thread and reports progress and its result back to the UI thread.
 */
package com.miratix.mira777;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Lifecycle;

import com.miratix.mira777.models.AppUpdateResponse;
import com.miratix.mira777.models.DeviceCheckRequest;
import com.miratix.mira777.models.DeviceCheckResponse;
import com.miratix.mira777.utils.AppLogger;
import com.miratix.mira777.utils.AppUpdateHelper;
import com.miratix.mira777.utils.MaintenanceHelper;
import com.miratix.mira777.utils.NoInternetHelper;
import com.miratix.mira777.utils.UserBlockedHelper;

import java.io.File;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Launcher. Shows the logo, asks for the notification permission, then checks for a required
 * update, maintenance mode and a blocked device before opening MPIN login (saved session) or the
 * permission screen (no session). A failed check offers Try Again and never lets the user through.
 */
public class SplashActivity extends BaseActivity {

    /** How long the logo shows before the checks start. */
    private static final long SPLASH_DELAY_MS = 1500;

    /**
     * Every delayed step goes through this one handler so that onDestroy can cancel them all at
     * once.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private ApiService apiService;
    private SharedPreferences sharedPreferences;

    /** Set when the checks pass while another window (the permission dialog) is in front. */
    private boolean routePending = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_splash);
        applyGradientStatusBar();

        apiService = ApiClient.getClient().create(ApiService.class);
        sharedPreferences = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);

        // The launcher must be registered during onCreate, before the activity is started, as the
        // Activity Result API requires.
        ActivityResultLauncher<String> permissionLauncher = registerForActivityResult(
                new ActivityResultContracts.RequestPermission(), new InsetsResultDispatcher(3));
        // The flow does not wait for the answer; notifications just stay off when it is denied.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                && ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS)
                        != PackageManager.PERMISSION_GRANTED) {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS);
        }

        // Kind 0 is the same runnable that showRetry hands to the Try Again button, so the first
        // check and a retry start the same way.
        handler.postDelayed(new SplashRunnable(this, 0), SPLASH_DELAY_MS);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The flag is reset before posting so that a second onResume does not route twice.
        if (routePending) {
            routePending = false;
            handler.post(new SplashRunnable(this, 1));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A splash closed with Back must not open the next screen later.
        handler.removeCallbacksAndMessages(null);
    }

    static void handlePermissionResult(Boolean granted) {
        AppLogger.d("Splash", "Notification permission granted: " + granted);
    }

    /**
     * Update and maintenance check (also the Try Again action of the no-internet dialog).
     */
    void runStartupStep() {
        NoInternetHelper.dismiss();
        // The server compares against the installed VERSION_CODE. Maintenance is checked before
        // the update, and the device check runs only when neither applies.
        apiService.checkAppUpdate(BuildConfig.VERSION_CODE).enqueue(new Callback<AppUpdateResponse>() {
            @Override
            public void onResponse(Call<AppUpdateResponse> call, Response<AppUpdateResponse> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    showRetry();
                    return;
                }
                AppUpdateResponse data = response.body();
                if (data.isMaintenanceMode()) {
                    MaintenanceHelper.show(SplashActivity.this, data.getMaintenanceMessage());
                } else if (data.isSuccess() && data.isUpdate()) {
                    String link = data.getUpdateLink();
                    // The link is captured now, and the download starts only when the user presses
                    // the dialog's button.
                    AppUpdateHelper.show(SplashActivity.this, data.getNewVersion(), data.getUpdateLog(),
                            v -> downloadApk(link));
                } else {
                    checkDevice();
                }
            }

            @Override
            public void onFailure(Call<AppUpdateResponse> call, Throwable t) {
                showRetry();
            }
        });
    }

    private void checkDevice() {
        // ANDROID_ID identifies the device to the server's block check.
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        apiService.checkDevice(new DeviceCheckRequest(deviceId)).enqueue(new Callback<DeviceCheckResponse>() {
            @Override
            public void onResponse(Call<DeviceCheckResponse> call, Response<DeviceCheckResponse> response) {
                if (!response.isSuccessful() || response.body() == null) {
                    showRetry();
                    return;
                }
                DeviceCheckResponse data = response.body();
                // Any non-empty block type blocks the device, whatever its value, and no screen
                // opens after it.
                if (data.getBlockType() != null && !data.getBlockType().isEmpty()) {
                    UserBlockedHelper.show(SplashActivity.this, data.getBlockedMobile());
                } else if (getLifecycle().getCurrentState().isAtLeast(Lifecycle.State.RESUMED)) {
                    handler.post(new SplashRunnable(SplashActivity.this, 1));
                } else {
                    routePending = true;
                }
            }

            @Override
            public void onFailure(Call<DeviceCheckResponse> call, Throwable t) {
                showRetry();
            }
        });
    }

    private void showRetry() {
        // Each failure shows the dialog again, and runStartupStep dismisses it first when Try
        // Again is pressed.
        NoInternetHelper.show(this, new SplashRunnable(this, 0));
    }

    /**
     * Opens MPIN login for a saved session, else the permission screen (then phone number).
     */
    void runDeferredStep() {
        String token = sharedPreferences.getString("auth_token", "");
        Intent intent;
        // A saved session needs both a non-empty token and has_mpin true. For example, a token
        // without an MPIN still goes to PermissionActivity.
        if (!token.isEmpty() && sharedPreferences.getBoolean("has_mpin", false)) {
            intent = new Intent(this, MPINLoginActivity.class);
            intent.putExtra("mobile", sharedPreferences.getString("user_mobile", ""));
            // The flag from a notification tap is passed on so that the next screen can still act
            // on it.
            intent.putExtra("open_notifications", getIntent().getBooleanExtra("open_notifications", false));
        } else {
            intent = new Intent(this, PermissionActivity.class);
        }
        startActivity(intent);
        // finish removes the splash so that Back from the next screen does not return to it.
        finish();
    }

    private void downloadApk(String link) {
        // The download blocks, so it runs on its own thread. Each progress value and the final
        // file or error are sent back with runOnUiThread, because the helpers touch views.
        new Thread(() -> {
            try {
                File apk = AppUpdateHelper.downloadApk(this, link,
                        percent -> runOnUiThread(new HttpErrorRunnable(this, percent, 1)));
                // When the helper returns null, nothing is shown and no install starts.
                if (apk != null) {
                    runOnUiThread(new ObjectDispatchRunnable(6, this, apk));
                }
            } catch (Exception e) {
                runOnUiThread(new ObjectDispatchRunnable(7, this, e));
            }
        }).start();
    }

    /** Download progress in percent. */
    void runStep(int percent) {
        AppUpdateHelper.showProgress(percent);
    }

    void handleDownloadedFile(File apk) {
        AppUpdateHelper.installDownloadedApk(this, apk);
    }

    void handleDownloadError(Exception e) {
        // Only the message is logged; the user sees the helper's toast rather than the exception.
        AppLogger.e("Splash", "APK download failed: " + e.getMessage());
        AppUpdateHelper.showCorruptDownloadToast();
    }
}
