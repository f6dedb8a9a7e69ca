/*
 * Signs a returning user in with a four-digit MPIN typed into one box, or with the device's
 * biometric or lock-screen check, and then opens either the notifications screen or the main
 * screen. A typed MPIN goes to the login API with the mobile number and device id. On success the
 * token and user fields are committed to the private preferences file, the shared API client is
 * reset, and a dashboard fetch starts in the background before navigation. Before navigating, an
 * uninstall prompt appears while a second package is installed, and the check runs again after the
 * system uninstall screen closes. The biometric path sends no request and relies on a token saved
 * by an earlier MPIN login, and opening the screen with a saved token prefetches game rates, three
 * content texts, the dashboard and the notification count.
 */
package com.miratix.mira777;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.biometric.BiometricManager;
import androidx.biometric.BiometricPrompt;
import androidx.core.app.TaskStackBuilder;
import androidx.core.content.ContextCompat;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.miratix.mira777.models.ContentResponse;
import com.miratix.mira777.models.LoginRequest;
import com.miratix.mira777.models.LoginResponse;
import com.miratix.mira777.models.User;
import com.miratix.mira777.utils.AppLogger;
import com.miratix.mira777.utils.LoadingUtils;
import com.miratix.mira777.utils.UserBlockedHelper;

import java.util.concurrent.Executor;

import helpers.ViewHelper;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MPINLoginActivity extends BaseActivity {
  
    /**
     * loginWithMpin reads the whole four-digit MPIN from etMpin1; the other three boxes are only
     * cleared in clearMpinBoxes.
     */
    private EditText etMpin1, etMpin2, etMpin3, etMpin4;
    private Button btnLogin;
    private TextView tvForgotMpin;
    private ImageView ivBiometric;
    /**
     * Created once in onCreate; every request here takes the token as an argument instead of
     * relying on this instance being rebuilt after ApiClient.resetClient.
     */
    private ApiService apiService;
    private SharedPreferences sharedPreferences;
    /**
     * Taken from the "mobile" intent extra, else the saved user_mobile, else an empty string; it
     * is sent in every login request and handed to ForgotMPINActivity.
     */
    private String mobile;
    /**
     * Set true once a request is about to go out and cleared in both callbacks, so auto-login from
     * the watcher and a button tap cannot start a second request while one is in flight.
     */
    private boolean isVerifying = false;

    // ── Biometric ─────────────────────────────────────────────────────────────
    private BiometricPrompt biometricPrompt;
    /**
     * Both are built together in buildBiometricPrompt and stay null when setup finds neither
     * biometrics nor a lock-screen credential; showBiometricPrompt checks them before use.
     */
    private BiometricPrompt.PromptInfo promptInfo;

    @Override
    public void onContentChanged() {
        // onContentChanged runs after setContentView installs the layout, so the gradient status
        // bar is applied again once the views exist.
        super.onContentChanged(); applyGradientStatusBar();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState); applyGradientStatusBar();
        // Every findViewById below depends on this layout being set first; before it they would
        // return null.
        setContentView(R.layout.activity_mpin_login);

        // 1️⃣ Initialize views first
        etMpin1        = findViewById(R.id.et_mpin1);
        etMpin2        = findViewById(R.id.et_mpin2);
        etMpin3        = findViewById(R.id.et_mpin3);
        etMpin4        = findViewById(R.id.et_mpin4);
        btnLogin       = findViewById(R.id.btn_login);
        tvForgotMpin   = findViewById(R.id.tv_forgot_mpin);
        ivBiometric    = findViewById(R.id.iv_biometric);

        // 2️⃣ Initialize shared state
        apiService      = ApiClient.getClient().create(ApiService.class);
        // The same preferences file is read by onBiometricSuccess and prefetchStaticData and
        // written by the login callback; everything this screen caches goes here.
        sharedPreferences = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);

        // 3️⃣ Get mobile from intent (or fallback to saved value)
        mobile = getIntent().getStringExtra("mobile");
        // Example: a launch without the extra after an earlier login uses the stored user_mobile;
        // on a fresh install both are missing and the request goes out with an empty mobile.
        if (mobile == null || mobile.isEmpty()) {
            mobile = sharedPreferences.getString("user_mobile", "");
        }

        // 4️⃣ Each setup step individually wrapped so one failure
        //    can't crash the whole screen.
        try {
            // If this fails, the MPIN box has no auto-login, but the login button wired below
            // still works.
            setupMpinBoxes();
        } catch (Exception e) {
            AppLogger.e("MPINLogin", "setupMpinBoxes crashed: " + e.getMessage(), e);
        }

        try {
            setupBiometric();
        } catch (Exception e) {
            AppLogger.e("MPINLogin", "setupBiometric crashed: " + e.getMessage(), e);
            // Hiding the icon keeps the user from tapping into a prompt that may never have been
            // built.
            if (ivBiometric != null) ivBiometric.setVisibility(android.view.View.GONE);
        }

        if (btnLogin != null) {
            // The button and the auto-login both go through loginWithMpin, which checks the length
            // and applies the isVerifying guard.
            btnLogin.setOnClickListener(v -> loginWithMpin());
        }

        if (tvForgotMpin != null) {
            tvForgotMpin.setOnClickListener(v -> forgotMpin());
        }

        // ✅ Prefetch static content data so it's ready before navigating
        prefetchStaticData();
    }

    private void setupMpinBoxes() {
        // Use a single TextWatcher — when the MPIN box holds 4 digits,
        // hide keyboard and auto-login (no need to tap login button)
        etMpin1.requestFocus();

        // The anonymous subclass overrides afterTextChanged, so the base class's one-digit focus
        // logic never runs for this box; login fires only when the box holds exactly four
        // characters. Example: typing 1, 2, 3, 4 fires on the fourth key, while clearing the box
        // to length 0 fires nothing.
        etMpin1.addTextChangedListener(new MpinTextWatcher(etMpin1, null) {
            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 4) {
                    // Hide keyboard then auto-login
                    InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // imm may be null, in which case the keyboard stays up but login still
                    // proceeds.
                    if (imm != null) imm.hideSoftInputFromWindow(etMpin1.getWindowToken(), 0);
                    loginWithMpin();
                }
            }
        });

        // Pwd Show/Hide Toggle Setup
        View pssS = findViewById(R.id.pss_s);
        if (pssS != null) {
            // The toggle view is optional in the layout; without it the MPIN keeps whatever
            // masking the layout sets.
            pssS.setOnClickListener((android.view.View v) -> togglePasswordClick(v));
        }
    }

    /**
     * Flips etMpin1 between masked and plain text based on its current transformation and swaps
     * the icon to match; v must be an ImageView or the cast throws.
     */
    void togglePasswordClick(View v) {
        // Check input state
        if (etMpin1.getTransformationMethod() instanceof PasswordTransformationMethod) {
            // Currently hidden, show it
            etMpin1.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
            ((ImageView) v).setImageResource(R.drawable.design_ic_visibility);
        } else {
            // Currently showing, hide it
            etMpin1.setTransformationMethod(PasswordTransformationMethod.getInstance());
            ((ImageView) v).setImageResource(R.drawable.design_ic_visibility_off);
        }
        // Move cursor to end after transformation changes
        etMpin1.setSelection(etMpin1.getText().length());
    }

    // Moves focus to the next MPIN box; triggers login when the last box is filled
    public class MpinTextWatcher implements TextWatcher {
        private EditText currentView;
        private EditText nextView;

        /**
         * A null nextView marks the last box in a chain.
         */
        public MpinTextWatcher(EditText currentView, EditText nextView) {
            this.currentView = currentView;
            this.nextView = nextView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            // Not used
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Not used
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Move to next field when one digit is entered
            if (s.toString().length() == 1) {
                // With a next box, focus moves on after one digit; with none this is the final
                // box, so the keyboard is hidden and login starts. loginWithMpin still rejects
                // anything shorter than four characters read from etMpin1.
                if (nextView != null) {
                    nextView.requestFocus();
                } else if (nextView == null) {
                    // Last box filled — hide keyboard + auto-login
                    hideKeyboard();
                    loginWithMpin();
                }
            }
        }
    }

    // Custom key event listener for backspace navigation
    public class MpinKeyListener implements View.OnKeyListener {
        private EditText currentView;
        private EditText previousView;

        /**
         * Argument order is previous box first, then current box.
         */
        public MpinKeyListener(EditText previousView, EditText currentView) {
            this.previousView = previousView;
            this.currentView = currentView;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Handle backspace
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                // If current view is empty and backspace is pressed,
                // move to previous view and clear it
                if (currentView.getText().toString().isEmpty() && previousView != null) {
                    // Example: in an empty third box, backspace focuses the second box and clears
                    // its digit, and returning true consumes the key. When the current box has
                    // text, returning false lets the normal delete run.
                    previousView.requestFocus();
                    previousView.setText("");
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Uses the window token of whichever view has focus; with nothing focused the keyboard is left
     * as it is.
     */
    private void hideKeyboard() {
        View view = getCurrentFocus();
        if (view != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            }
        }
    }

    /**
     * Checks the input, sends the login request and branches on the result. Success saves the
     * session and navigates; a "blocked" error opens the blocked sheet; any other failure shows
     * the error sheet and empties the boxes.
     */
    void loginWithMpin() {
        String mpin = ViewHelper.getTextValue(etMpin1);
        // Example: "123" shows the toast and sends nothing. This check runs before the isVerifying
        // guard, so a short entry still shows the toast while a request is pending.
        if (mpin.isEmpty() || mpin.length() < 4) {
            Toast.makeText(this, "Please enter complete MPIN", Toast.LENGTH_SHORT).show();
            return;
        }

        // ✅ Dedup guard
        if (isVerifying) return;
        // Set before any async work, so a second call, such as the watcher firing right after a
        // button tap, returns at the check above.
        isVerifying = true;

        LoadingUtils.showLoading(this);
        // Re-enabled in both callbacks, together with hiding the loader and clearing isVerifying.
        btnLogin.setEnabled(false);

        // Get device ID
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // The device id and a "manufacturer model" name go with the request; for example,
        // manufacturer M and model X1 give "M X1".
        String deviceName = Build.MANUFACTURER + " " + Build.MODEL;

        // The second argument is passed as an empty string; this screen supplies only the MPIN.
        LoginRequest request = new LoginRequest(mobile, "", mpin, androidId, deviceName);

        // Retrofit on Android delivers both callbacks on the main thread, so views, toasts and
        // dialogs are touched directly inside them.
        apiService.login(request).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                LoadingUtils.hideLoading(MPINLoginActivity.this);
                btnLogin.setEnabled(true);
                // All three resets happen before any branching, so every outcome below leaves the
                // screen ready for another attempt.
                isVerifying = false;

                // Add debug logging
                AppLogger.d("MPINLogin", "========== LOGIN RESPONSE DEBUG ==========");
                AppLogger.d("MPINLogin", "Response successful: " + response.isSuccessful());
                AppLogger.d("MPINLogin", "Response code: " + response.code());

                // A 2xx code with a body is required; an HTTP error or an empty body falls through
                // to the generic message at the end.
                if (response.isSuccessful() && response.body() != null) {
                    LoginResponse loginResponse = response.body();
                    AppLogger.d("MPINLogin", "LoginResponse success: " + loginResponse.isSuccess());
                    AppLogger.d("MPINLogin", "LoginResponse message: " + loginResponse.getMessage());
                    AppLogger.d("MPINLogin", "LoginResponse token: "
                            + (loginResponse.getToken() != null && !loginResponse.getToken().isEmpty() ? "present" : "missing"));
                    AppLogger.d("MPINLogin", "LoginResponse user: " + (loginResponse.getUser() != null ? "Present" : "NULL"));

                    // HTTP success alone is not enough; the body's own success flag decides.
                    if (loginResponse.isSuccess()) {
                        AppLogger.d("MPINLogin", "Login successful - saving token INLINE");

                        // ✅ SAVE TOKEN DIRECTLY HERE - INLINE using .commit() for instant persistence
                        String token = loginResponse.getToken();
                        User user = loginResponse.getUser();

                        AppLogger.d("MPINLogin", "Token to save: " + (token != null && !token.isEmpty() ? "present" : "missing"));
                        AppLogger.d("MPINLogin", "User: " + (user != null ? user.getName() : "NULL"));

                        SharedPreferences.Editor editor = sharedPreferences.edit();
                        // The same token is stored under three keys, so all three hold the same
                        // value after a login.
                        editor.putString("auth_token", token);
                        editor.putString("api_token", token);
                        editor.putString("session_token", token);
                        // User fields are written only when a user is present; with a null user
                        // the earlier mobile, name and id stay in place.
                        if (user != null) {
                            editor.putString("user_id", String.valueOf(user.getId()));
                            editor.putString("user_mobile", user.getMobile());
                            editor.putString("user_number", user.getMobile());
                            editor.putString("user_name", user.getName());
                            editor.putString("user_email", user.getEmail() != null ? user.getEmail() : "");
                        }
                        editor.putBoolean("has_mpin", true);
                        editor.putBoolean("is_logged_in", true);

                        // commit writes synchronously and returns whether the write succeeded, so
                        // the token is on disk before the client reset and the navigation below;
                        // apply would write in the background instead.
                        boolean commitResult = editor.commit();

                        // Receives the raw token, which is null if the server left it out.
                        com.miratix.mira777.services.MyFirebaseMessagingService.subscribeToUserSession(token);

                        AppLogger.d("MPINLogin", "Token saved: " + commitResult);

                        // Verify immediately
                        String savedToken = sharedPreferences.getString("auth_token", "NOT_FOUND");
                        // Logs only whether a token is stored, never its value; "NOT_FOUND" is
                        // just the default that marks a missing key.
                        AppLogger.d("MPINLogin", "Verified token: " + ("NOT_FOUND".equals(savedToken) ? "NOT_FOUND" : "present"));

                        // Reset ApiClient immediately so new client uses token
                        ApiClient.init(MPINLoginActivity.this);
                        // init with this activity's context comes first, then the reset; both run
                        // after the commit, so the token is already saved.
                        ApiClient.resetClient();

                        // ✅ Pre-load dashboard data now while the token is fresh;
                        // the result is cached for MainActivity.
                        preloadDashboardData(token);

                        // Navigate — check uninstall prompt BEFORE going to notifications
                        boolean openNotifications = getIntent().getBooleanExtra("open_notifications", false);
                        // The open_notifications extra from the launching intent is carried
                        // through the uninstall prompt, so the final destination stays the same.
                        checkAndPromptOldAppUninstall(openNotifications);
                    } else {
                        // Login failed - show specific error
                        String errorMsg = loginResponse.getError();
                        
                        // Handle blocked user case
                        if ("blocked".equals(errorMsg)) {
                            // The blocked sheet replaces the error sheet, and the boxes keep what
                            // was typed.
                            showBlockedDialog();
                        } else {
                            // Show specific error message
                if (errorMsg == null || errorMsg.isEmpty()) {
                                // Example: a null error with message "Wrong MPIN" shows "Wrong
                                // MPIN"; if both are null or empty, the default text is shown.
                                errorMsg = loginResponse.getMessage();
                            }
                            if (errorMsg == null || errorMsg.isEmpty()) {
                                errorMsg = "Invalid MPIN. Please try again.";
                            }
                            showMpinErrorSheet(errorMsg);
                            // Clearing sets etMpin1 to empty, which fires its watcher with length
                            // 0, so no new login starts.
                            clearMpinBoxes();
                        }
                    }
                } else {
                    // Non-2xx codes and a missing body get the same message.
                    showMpinErrorSheet("Invalid MPIN. Please try again.");
                    clearMpinBoxes();
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                LoadingUtils.hideLoading(MPINLoginActivity.this);
                btnLogin.setEnabled(true);
                // onFailure covers transport failures such as no connection or a body that cannot
                // be parsed; the same reset as in onResponse lets the user retry.
                isVerifying = false;
                showMpinErrorSheet("Network error. Please check your connection.");
                clearMpinBoxes();
            }
        });
    }

    /** Clear all MPIN boxes and focus first box so user can re-enter */
    private void clearMpinBoxes() {
        etMpin1.setText("");
        etMpin2.setText("");
        etMpin3.setText("");
        etMpin4.setText("");
        // Focus returns to the box that loginWithMpin reads.
        etMpin1.requestFocus();
    }

    /**
     * Passes the current mobile along and finishes this screen, so going back from the reset flow
     * does not return here.
     */
    void forgotMpin() {
        Intent intent = new Intent(MPINLoginActivity.this, ForgotMPINActivity.class);
        intent.putExtra("mobile", mobile);
        startActivity(intent);
        finish();
    }
    
    /**
     * Makes the same writes as the inline save in loginWithMpin, but it calls getUser() without a
     * null check, so it needs a response that carries a user.
     */
    private void saveUserData(LoginResponse loginResponse) {
        SharedPreferences.Editor editor = sharedPreferences.edit();

        String token = loginResponse.getToken();

        // Debug log to check token
        AppLogger.d("MPINLogin", "========== SAVE USER DATA DEBUG ==========");
        AppLogger.d("MPINLogin", "Token from LoginResponse: " + (token != null && !token.isEmpty() ? "present" : "missing"));
        AppLogger.d("MPINLogin", "User ID: " + loginResponse.getUser().getId());
        AppLogger.d("MPINLogin", "User Mobile: " + loginResponse.getUser().getMobile());

        editor.putString("auth_token", token);
        editor.putString("api_token", token);
        editor.putString("session_token", token);
        editor.putString("user_id", String.valueOf(loginResponse.getUser().getId()));
        editor.putString("user_mobile", loginResponse.getUser().getMobile());
        editor.putString("user_number", loginResponse.getUser().getMobile());
        editor.putString("user_name", loginResponse.getUser().getName());
        editor.putString("user_email", loginResponse.getUser().getEmail() != null ? loginResponse.getUser().getEmail() : "");
        editor.putBoolean("has_mpin", true);
        editor.putBoolean("is_logged_in", true); // ✅ Set login status
        
        boolean commitResult = editor.commit(); // ← .commit() is synchronous (blocks until saved) — ensures token is written before any API call fires
        
        // 🔔 Subscribe to FCM for this user session
        com.miratix.mira777.services.MyFirebaseMessagingService.subscribeToUserSession(token);
        
        AppLogger.d("MPINLogin", "SharedPreferences commit result: " + commitResult);
        AppLogger.d("MPINLogin", "Verified saved auth_token: "
                + (sharedPreferences.getString("auth_token", null) != null ? "present" : "null"));
        AppLogger.d("MPINLogin", "==========================================");

        // ✅ Reset ApiClient so the newly saved token is picked up on the next request
        ApiClient.init(this);
        ApiClient.resetClient();
    }

    /**
     * These flags remember the navigation target across the trip to the system uninstall screen;
     * onActivityResult reads pendingOpenNotifications to decide where to go.
     */
    private boolean pendingNavigateAfterUninstall = false;
    private boolean pendingOpenNotifications = false;

    /** Shows uninstall prompt if old app is installed, then navigates to Main */
    private void checkAndPromptOldAppUninstall(boolean openNotifications) {
        // getPackageInfo throws NameNotFoundException when the package is absent, so reaching the
        // next line means it is installed.
        boolean oldAppInstalled = false;
        try {
            getPackageManager().getPackageInfo("mira777.user.app", 0);
            oldAppInstalled = true;
        } catch (android.content.pm.PackageManager.NameNotFoundException ignored) {}

        // When the package is absent, navigation happens at once.
        if (!oldAppInstalled) {
            navigateAfterLogin(openNotifications);
            return;
        }

        androidx.appcompat.app.AlertDialog.Builder builder =
                new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("Uninstall Old App");
        builder.setMessage(
                "The old Mira app is installed on your phone.\n" +
                "For the best experience, please uninstall the old app.\n" +
                "Tap 'Uninstall' below and remove it from the system screen.\n\n" +
                "——————————————\n\n" +
                "आपके फोन में पुराना Mira ऐप इंस्टॉल है।\n" +
                "बेहतर अनुभव के लिए कृपया पुराना ऐप अनइंस्टॉल करें।\n" +
                "नीचे 'Uninstall' बटन दबाएं और सिस्टम स्क्रीन से हटाएं।"
        );
        // The dialog is not cancelable and has only a positive button, so the user cannot get past
        // it without opening the uninstall screen.
        builder.setCancelable(false);
        builder.setPositiveButton("Uninstall", (dialog, which) -> {
            pendingNavigateAfterUninstall = true;
            pendingOpenNotifications = openNotifications;
            try {
                android.content.Intent intent = new android.content.Intent(
                        android.content.Intent.ACTION_DELETE);
                intent.setData(android.net.Uri.parse("package:mira777.user.app"));
                // Request code 9001 is matched in onActivityResult, which checks the package again
                // after the system screen closes.
                startActivityForResult(intent, 9001);
            } catch (Exception e) {
                // If no activity can handle the delete intent, the prompt is skipped and
                // navigation goes ahead.
                pendingNavigateAfterUninstall = false;
                navigateAfterLogin(openNotifications);
            }
        });
        builder.show();
    }

    // ── Go to notifications or main screen ────────────────────────────────────
    private void navigateAfterLogin(boolean openNotifications) {
        // TaskStackBuilder adds the parents declared for NotificationActivity in the manifest, so
        // back from notifications leads to that parent rather than here; finishAffinity then
        // closes this task's existing activities.
        if (openNotifications) {
            TaskStackBuilder.create(this)
                    .addParentStack(NotificationActivity.class)
                    .addNextIntent(new Intent(this, NotificationActivity.class))
                    .startActivities();
            finishAffinity();
        } else {
            Intent mainIntent = new Intent(this, MainActivity.class);
            // true here because preloadDashboardData has already been started; the biometric path
            // passes false.
            mainIntent.putExtra("preloaded", true); // signal immediate load
            // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity and removes anything above
            // it instead of stacking a new copy.
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(mainIntent);
            finish();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the login-path request code is handled; 9002 from the biometric path has no branch
        // here.
        if (requestCode == 9001) {
            pendingNavigateAfterUninstall = false;
            // Check if old app was removed — if still installed, show prompt again
            boolean stillInstalled = false;
            try {
                getPackageManager().getPackageInfo("mira777.user.app", 0);
                stillInstalled = true;
            } catch (android.content.pm.PackageManager.NameNotFoundException ignored) {}

            // Example: if the user removes the package, navigation runs with the saved flag; if
            // the user backs out, the same non-cancelable prompt appears again, so login cannot
            // finish while the package remains.
            if (!stillInstalled) {
                // Old app removed — navigate to main
                navigateAfterLogin(pendingOpenNotifications);
            } else {
                // Still installed — show prompt again (user pressed back without uninstalling)
                checkAndPromptOldAppUninstall(pendingOpenNotifications);
            }
        }
    }

    @Override
    public void onBackPressed() {
        // Back closes every activity in this task instead of returning to an earlier screen.
        finishAffinity();
    }

    // ── Biometric setup ──────────────────────────────────────────────────────

    private void setupBiometric() {
        // ✅ Crash guard: if iv_biometric isn't in this layout, bail silently
        if (ivBiometric == null) return;

        try {
            BiometricManager biometricManager = BiometricManager.from(this);
            // The combined check asks whether either a weak biometric or the device PIN, pattern
            // or password can be used.
            int canAuth = biometricManager.canAuthenticate(BiometricManager.Authenticators.BIOMETRIC_WEAK
                    | BiometricManager.Authenticators.DEVICE_CREDENTIAL);

            // NONE_ENROLLED also shows the icon, so a device with biometric hardware but nothing
            // enrolled still offers the prompt.
            if (canAuth == BiometricManager.BIOMETRIC_SUCCESS
                    || canAuth == BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED) {
                // Device supports biometric — show icon
                ivBiometric.setVisibility(android.view.View.VISIBLE);
                buildBiometricPrompt();
                // Each tap goes through the second-package check before the prompt opens.
                ivBiometric.setOnClickListener(v -> checkOldAppBeforeBiometric());
            } else if (biometricManager.canAuthenticate(BiometricManager.Authenticators.DEVICE_CREDENTIAL)
                    == BiometricManager.BIOMETRIC_SUCCESS) {
                // Only device credential (PIN/pattern) — show icon
                ivBiometric.setVisibility(android.view.View.VISIBLE);
                // This branch runs when the combined check fails but the device credential alone
                // succeeds; it sets up the same prompt and click handler.
                buildBiometricPrompt();
                ivBiometric.setOnClickListener(v -> checkOldAppBeforeBiometric());
            } else {
                // No biometric/credentials
                ivBiometric.setVisibility(android.view.View.GONE);
            }
        } catch (Exception e) {
            AppLogger.e("MPINLogin", "Biometric setup error: " + e.getMessage(), e);
            // Any exception from the biometric library hides the icon, leaving MPIN login as the
            // only way in.
            ivBiometric.setVisibility(android.view.View.GONE);
        }
    }

    private void buildBiometricPrompt() {
        // The main executor runs the callbacks on the UI thread, so toasts and navigation are
        // called directly.
        Executor executor = ContextCompat.getMainExecutor(this);
        biometricPrompt = new BiometricPrompt(this, executor,
                new BiometricPrompt.AuthenticationCallback() {
                    @Override
                    public void onAuthenticationError(int errorCode, @NonNull CharSequence errString) {
                        // The three codes checked below cover the user dismissing the prompt or
                        // the system cancelling it; only other errors, such as lockout, show a
                        // toast.
                        super.onAuthenticationError(errorCode, errString);
                        // User cancelled — silently do nothing
                        if (errorCode != BiometricPrompt.ERROR_USER_CANCELED
                                && errorCode != BiometricPrompt.ERROR_CANCELED
                                && errorCode != BiometricPrompt.ERROR_NEGATIVE_BUTTON) {
                            Toast.makeText(MPINLoginActivity.this,
                                    "Biometric error: " + errString,
                                    Toast.LENGTH_SHORT).show();
                        }
                    }

                    @Override
                    public void onAuthenticationSucceeded(
                            @NonNull BiometricPrompt.AuthenticationResult result) {
                        super.onAuthenticationSucceeded(result);
                        // No server call follows; success only opens the next screen if a saved
                        // token exists.
                        onBiometricSuccess();
                    }

                    @Override
                    public void onAuthenticationFailed() {
                        super.onAuthenticationFailed();
                        // Called for a rejected attempt while the prompt stays open for another
                        // try.
                        Toast.makeText(MPINLoginActivity.this,
                                "Authentication failed. Try again.",
                                Toast.LENGTH_SHORT).show();
                    }
                });

        // No negative button is set, because the library does not allow one when DEVICE_CREDENTIAL
        // is an allowed authenticator.
        promptInfo = new BiometricPrompt.PromptInfo.Builder()
                .setTitle("Verify Identity")
                .setSubtitle("Use fingerprint or phone lock to login")
                .setAllowedAuthenticators(BiometricManager.Authenticators.BIOMETRIC_WEAK
                        | BiometricManager.Authenticators.DEVICE_CREDENTIAL)
                .build();
    }

    private void showBiometricPrompt() {
        // Both are null when setupBiometric found no support, so the tap does nothing in that
        // case.
        if (biometricPrompt != null && promptInfo != null) {
            biometricPrompt.authenticate(promptInfo);
        }
    }

    /**
     * Runs the same package check as checkAndPromptOldAppUninstall, but it gates the biometric
     * prompt instead of navigation and stores no pending state.
     */
    void checkOldAppBeforeBiometric() {
        // Check if old app (mira777.user.app) is installed
        boolean oldAppInstalled = false;
        try {
            getPackageManager().getPackageInfo("mira777.user.app", 0);
            oldAppInstalled = true;
        } catch (android.content.pm.PackageManager.NameNotFoundException ignored) {}

        if (!oldAppInstalled) {
            showBiometricPrompt();
            return;
        }

        // Show bilingual uninstall prompt
        androidx.appcompat.app.AlertDialog.Builder builder =
                new androidx.appcompat.app.AlertDialog.Builder(this);
        builder.setTitle("Uninstall Old App");
        builder.setMessage(
                "The old Mira app is installed on your phone.\n" +
                "For the best experience, please uninstall the old app.\n" +
                "Tap 'Uninstall' below and remove it from the system screen.\n\n" +
                "————————————\n\n" +
                "आपके फोन में पुराना Mira ऐप इंस्टॉल है।\n" +
                "बेहतर अनुभव के लिए कृपया पुराना ऐप अनइंस्टॉल करें।\n" +
                "नीचे 'Uninstall' बटन दबाएं और सिस्टम स्क्रीन से हटाएं।"
        );
        builder.setCancelable(false);
        builder.setPositiveButton("Uninstall", (dialog, which) -> {
            try {
                android.content.Intent intent = new android.content.Intent(
                        android.content.Intent.ACTION_DELETE);
                intent.setData(android.net.Uri.parse("package:mira777.user.app"));
                // onActivityResult has no branch for 9002, so after the system screen the user is
                // back here and taps the icon again, which repeats this check. If the delete
                // screen cannot open, the exception is dropped and the dialog, already dismissed
                // by its button, leaves the user on this screen.
                startActivityForResult(intent, 9002);
            } catch (Exception e) {
            }
        });
        builder.show();
    }

    /** Called after successful biometric authentication — navigate to main/notifications */
    private void onBiometricSuccess() {
        // User is already logged in (auth_token exists in SharedPreferences)
        // Just navigate — the token will be used automatically by ApiClient
        String token = sharedPreferences.getString("auth_token", "");
        // Example: a device that never completed an MPIN login has no auth_token, so the toast
        // appears and the user stays here.
        if (token.isEmpty()) {
            Toast.makeText(this, "Session expired. Please login with MPIN.",
                    Toast.LENGTH_LONG).show();
            return;
        }

        // Reset ApiClient so it picks up the saved token
        ApiClient.init(this);
        // Uses the same init-then-reset order as after an MPIN login.
        ApiClient.resetClient();

        boolean openNotifications = getIntent().getBooleanExtra("open_notifications", false);
        // Routing matches navigateAfterLogin; the second-package check already ran before the
        // prompt opened.
        if (openNotifications) {
            TaskStackBuilder.create(this)
                    .addParentStack(NotificationActivity.class)
                    .addNextIntent(new Intent(this, NotificationActivity.class))
                    .startActivities();
            finishAffinity();
        } else {
            Intent mainIntent = new Intent(this, MainActivity.class);
            // false because this path started no dashboard preload.
            mainIntent.putExtra("preloaded", false); // MainActivity will load
            mainIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            startActivity(mainIntent);
            finish();
        }
    }

    /**
     * Pre-load dashboard in the background; the response is cached in
     * AppDataCache for MainActivity.
     */
    private void preloadDashboardData(String token) {
        // Navigation does not wait for this call, and failures are only logged, so the cache can
        // still be empty when the next screen opens.
        apiService.getDashboard(token).enqueue(new Callback<com.miratix.mira777.models.DashboardResponse>() {
            @Override
            public void onResponse(Call<com.miratix.mira777.models.DashboardResponse> call,
                                   Response<com.miratix.mira777.models.DashboardResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    // Save to AppDataCache
                    com.miratix.mira777.utils.AppDataCache.saveDashboard(
                        MPINLoginActivity.this, response.body());
                    AppLogger.d("MPINLogin", "Dashboard preloaded and cached for MainActivity");
                } else {
                    AppLogger.w("MPINLogin", "Dashboard preload failed: " + response.code());
                }
            }
            @Override
            public void onFailure(Call<com.miratix.mira777.models.DashboardResponse> call, Throwable t) {
                AppLogger.w("MPINLogin", "Dashboard preload network error: " + t.getMessage());
            }
        });
    }

    private void preloadNotificationCount(String token) {
        // ✅ Preload notification count
        com.miratix.mira777.models.NotificationsRequest notifRequest =
            new com.miratix.mira777.models.NotificationsRequest("1", "50");
        apiService.getBellNotifications(token, notifRequest).enqueue(new Callback<com.miratix.mira777.models.NotificationsResponse>() {
            @Override
            public void onResponse(Call<com.miratix.mira777.models.NotificationsResponse> call,
                                   Response<com.miratix.mira777.models.NotificationsResponse> response) {
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    // The cached count is the number of entries in the returned data list, or 0
                    // when that list is null; a response with success false writes nothing and
                    // keeps any earlier count.
                    int count = response.body().getData() != null ? response.body().getData().size() : 0;
                    // Cache count in prefs
                    sharedPreferences.edit().putInt("cached_notification_count", count).apply();
                    AppLogger.d("MPINLogin", "Notification count cached: " + count);
                }
            }
            @Override
            public void onFailure(Call<com.miratix.mira777.models.NotificationsResponse> call, Throwable t) {
                AppLogger.w("MPINLogin", "Notification count preload failed: " + t.getMessage());
            }
        });
    }

    /**
     * Prefetch game rates, the 3 static content texts, dashboard and
     * notification count in the background when a token is saved.
     */
    private void prefetchStaticData() {
        // Only a token saved by an earlier login triggers prefetching; on a first run nothing is
        // requested here.
        String token = sharedPreferences.getString("auth_token", "");
        if (token.isEmpty()) return;

        // ── 1. Prefetch game rates ────────────────────────────────────────────
        apiService.getGameRates(token).enqueue(
            new Callback<com.miratix.mira777.models.GameRatesResponse>() {
                @Override
                public void onResponse(Call<com.miratix.mira777.models.GameRatesResponse> call,
                        Response<com.miratix.mira777.models.GameRatesResponse> response) {
                    // One editor collects every rate group and a single apply writes them in the
                    // background; a group the server leaves out keeps its earlier stored values.
                    if (response.isSuccessful() && response.body() != null) {
                        com.miratix.mira777.models.GameRates rates = response.body().getData();
                        // Null data writes nothing at all.
                        if (rates == null) return;
                        SharedPreferences.Editor ed = sharedPreferences.edit();
                        if (rates.getMainRates() != null) {
                            com.miratix.mira777.models.GameRates.RateData m = rates.getMainRates();
                            ed.putString("rate_main_single",  m.getSingle());
                            ed.putString("rate_main_jodi",    m.getJodi());
                            ed.putString("rate_main_sp",      m.getSinglePana());
                            ed.putString("rate_main_dp",      m.getDoublePana());
                            ed.putString("rate_main_tp",      m.getTriplePana());
                            ed.putString("rate_main_hs",      m.getHalfSangam());
                            ed.putString("rate_main_fs",      m.getFullSangam());
                        }
                        if (rates.getStarlineRates() != null) {
                            com.miratix.mira777.models.GameRates.RateData s = rates.getStarlineRates();
                            ed.putString("rate_star_single", s.getSingle());
                            ed.putString("rate_star_sp",     s.getSinglePana());
                            ed.putString("rate_star_dp",     s.getDoublePana());
                            ed.putString("rate_star_tp",     s.getTriplePana());
                        }
                        if (rates.getDelhiRates() != null) {
                            // The Delhi group is stored under the rate_jack_ prefix.
                            com.miratix.mira777.models.GameRates.RateData j = rates.getDelhiRates();
                            ed.putString("rate_jack_single", j.getSingle());
                            ed.putString("rate_jack_jodi",   j.getJodi());
                        }
                        ed.apply();
                    }
                }
                @Override
                public void onFailure(Call<com.miratix.mira777.models.GameRatesResponse> call, Throwable t) {
                    // Silent
                }
            }
        );

        // ── 2. Prefetch all 3 static content texts ────────────────────────────
        String[] keys = { "privacy_policy", "terms_and_condition", "how_to_play" };

        // Sends one request per key, so three run at once; each callback captures its own
        // cacheKey, so a reply is always stored under the key it was requested for.
        for (String key : keys) {
            final String cacheKey = ViewHelper.buildKey("content_", key);
            apiService.getContent(token, key).enqueue(
                new Callback<ContentResponse>() {
                    @Override
                    public void onResponse(Call<ContentResponse> call,
                            Response<ContentResponse> response) {
                        if (response.isSuccessful() && response.body() != null) {
                            String html = response.body().getContent();
                            // Null or empty content is not stored, so an earlier cached copy
                            // survives a blank reply.
                            if (html != null && !html.isEmpty()) {
                                sharedPreferences.edit()
                                    .putString(cacheKey, html)
                                    .apply();
                            }
                        }
                    }
                    @Override
                    public void onFailure(Call<ContentResponse> call, Throwable t) {
                        // Silent
                    }
                }
            );
        }

        // ── 3. Prefetch dashboard + notification count ────────────────────────
        preloadDashboardData(token);
        // A later MPIN login calls preloadDashboardData again with the new token; both calls hand
        // their result to AppDataCache.saveDashboard.
        preloadNotificationCount(token);
    }

    private void showMpinErrorSheet(String message) {
        // Showing a dialog on a finishing or destroyed activity fails with a window error, so late
        // callbacks skip the sheet.
        if (isFinishing() || isDestroyed()) return;
        // The parent is null because the view goes into the dialog, which supplies its own
        // container.
        View sheetView = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_mpin_error, null);

        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(this)
                .setView(sheetView)
                .setCancelable(false)
                .create();

        if (dialog.getWindow() != null) {
            ViewHelper.configureWindow(0, dialog.getWindow());
        }

        TextView tvMsg = sheetView.findViewById(R.id.tv_error_message);
        tvMsg.setText(message);

        View btn = sheetView.findViewById(R.id.btn_try_again);
        if (btn != null) {
            // The dialog is not cancelable, so this button is the way to close it.
            btn.setOnClickListener((View v) -> errorSheetClick(dialog, v));
        }
        dialog.show();
    }

    /**
     * Dismisses the sheet and returns focus to the MPIN box, which was already cleared when the
     * sheet was shown.
     */
    void errorSheetClick(android.app.AlertDialog dialog, View v) {
        dialog.dismiss();
        // Re-focus MPIN input so user can retype immediately
        etMpin1.requestFocus();
    }

    /**
     * Called when backend returns {"success":false,"error":"blocked"}.
     * Shows the Blocked bottom sheet; Contact Support closes the app.
     */
    private void showBlockedDialog() {
        // Uses the same finishing/destroyed guard as showMpinErrorSheet, since this also runs from
        // a network callback.
        if (isFinishing() || isDestroyed()) return;
        View sheetView = LayoutInflater.from(this).inflate(R.layout.bottom_sheet_blocked, null);

        android.app.AlertDialog dialog = new android.app.AlertDialog.Builder(this)
                .setView(sheetView)
                .setCancelable(false)
                .create();

        if (dialog.getWindow() != null) {
            ViewHelper.configureWindow(0, dialog.getWindow());
        }

        // Contact support — dismisses and closes all activities
        View btnContact = sheetView.findViewById(R.id.btn_contact_support);
        if (btnContact != null) {
            btnContact.setOnClickListener((View v) -> blockedDialogClick(dialog, v));
        }

        dialog.show();
    }

    /**
     * finishAffinity closes this activity and every activity below it in the task.
     */
    void blockedDialogClick(android.app.AlertDialog dialog, View v) {
        dialog.dismiss();
        finishAffinity();   // close all activities
    }
   // ✅ Listens for ACTION_USER_BLOCKED while this activity is resumed

    private final BroadcastReceiver userBlockedReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A broadcast can arrive while the activity is going away; the guard avoids showing UI
            // then.
            if (isFinishing() || isDestroyed()) return;
            String blockedMobile = intent.getStringExtra("blocked_mobile");
            // blocked_mobile is null when the sender leaves it out; it is passed on unchanged.
            UserBlockedHelper.show(MPINLoginActivity.this, blockedMobile);
        }
    };

    @Override
    public void onResume() {
        super.onResume();
        // LocalBroadcastManager delivers only intents sent within this app's process with the
        // action "ACTION_USER_BLOCKED".
        LocalBroadcastManager.getInstance(this)
            .registerReceiver(userBlockedReceiver, new IntentFilter("ACTION_USER_BLOCKED"));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistered when the activity is destroyed, so the receiver does not outlive it.
        LocalBroadcastManager.getInstance(this)
            .unregisterReceiver(userBlockedReceiver);
    }
}
