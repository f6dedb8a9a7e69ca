/*
 * Collects a username and a numeric MPIN for the mobile number passed in through the launching
 * Intent, checks them on the device, and registers the account through ApiService. Views and the
 * API client are bound in onContentChanged, which runs once onCreate sets the layout, so setupUser
 * must not run before that. A setup click validates the input, shows a loading state and sends the
 * request. A successful reply is saved to shared preferences before the task is replaced with
 * MainActivity.
 */
package com.miratix.mira777;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.miratix.mira777.models.LoginResponse;
import com.miratix.mira777.models.RegisterRequest;
import com.miratix.mira777.services.MyFirebaseMessagingService;
import com.miratix.mira777.utils.LoadingUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MPINSetupActivity extends BaseActivity {

    private EditText etUsername;
    private EditText etMpin;
    private EditText etConfirmMpin;
    private Button btnSetup;
    private ApiService apiService;
    private SharedPreferences sharedPreferences;
    /**
     * Read from the Intent extra "mobile" and sent and stored as it is; it is null if the launcher
     * did not supply it.
     */
    private String mobile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyGradientStatusBar();
        setContentView(AppResources.layout.activity_mpin_setup);
    }

    /**
     * Runs after setContentView inflates the layout, so findViewById finds the inflated views
     * here; the status bar styling is applied again at this point.
     */
    @Override
    public void onContentChanged() {
        super.onContentChanged();
        applyGradientStatusBar();

        etUsername = findViewById(AppResources.id.et_username);
        etMpin = findViewById(AppResources.id.et_mpin);
        etConfirmMpin = findViewById(AppResources.id.et_confirm_mpin);
        btnSetup = findViewById(AppResources.id.btn_setup);

        apiService = ApiClient.getClient().create(ApiService.class);
        sharedPreferences = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);

        // Get mobile number from Intent
        mobile = getIntent().getStringExtra("mobile");

        // Setup clicks go through the shared navigation listener with mode 7; handleSetupClick
        // gives outside code a public way into the private onSetupClick.
        btnSetup.setOnClickListener(new ActivityNavigationClickListener(this, 7));
    }

    @Override
    public void onBackPressed() {
        finish();
    }

    private void onSetupClick(View v) {
        setupUser();
    }

    /**
     * The checks run in order and stop at the first failure, which marks that field and focuses
     * it. For example, "12a4" passes the 4–6 length test but fails the digits-only test, and "123"
     * stops at the length test.
     */
    private void setupUser() {
        String username = UiHelpers.InputHelper.getTrimmedText(etUsername);
        String mpin = UiHelpers.InputHelper.getTrimmedText(etMpin);

        // Validation
        if (username.isEmpty()) {
            etUsername.setError("Username is required");
            etUsername.requestFocus();
            return;
        }

        if (username.length() < 3) {
            etUsername.setError("Username must be at least 3 characters");
            etUsername.requestFocus();
            return;
        }

        if (mpin.isEmpty()) {
            etMpin.setError("MPIN is required");
            etMpin.requestFocus();
            return;
        }

        if (mpin.length() < 4 || mpin.length() > 6) {
            etMpin.setError("MPIN must be 4-6 digits");
            etMpin.requestFocus();
            return;
        }

        if (!mpin.matches("\\d+")) {
            etMpin.setError("MPIN must contain only digits");
            etMpin.requestFocus();
            return;
        }

        // The button stays disabled while the request is pending, so a second tap cannot send a
        // duplicate registration; both callbacks enable it again.
        LoadingUtils.showLoading(this);
        btnSetup.setEnabled(false);

        String deviceId = Settings.Secure.getString(
                getContentResolver(), Settings.Secure.ANDROID_ID);
        String deviceName = UiHelpers.InputHelper.concatParts(
                new StringBuilder().append(Build.MODEL).append(" ("), Build.VERSION.RELEASE, ")");

        RegisterRequest request = new RegisterRequest(mobile, username, mobile, "", mpin, mpin, deviceId,
                deviceName);

        apiService.register(request).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // Loading is hidden and the button restored before the result is checked, so every
                // HTTP reply, successful or not, leaves the screen usable.
                LoadingUtils.hideLoading(MPINSetupActivity.this);
                btnSetup.setEnabled(true);

                if (response.isSuccessful() && response.body() != null) {
                    LoginResponse loginResponse = response.body();
                    if (loginResponse.isSuccess()) {
                        // Session data is saved before MainActivity starts, and finishAffinity
                        // removes this screen and the ones before it, so back does not return to
                        // setup.
                        saveUserData(loginResponse);
                        Toast.makeText(MPINSetupActivity.this, "Account setup successful!", Toast.LENGTH_SHORT).show();

                        // Navigate to MainActivity and clear all previous activities
                        Intent intent = new Intent(MPINSetupActivity.this, MainActivity.class);
                        startActivity(intent);
                        finishAffinity();
                    } else {
                        String errorMessage = loginResponse.getMessage();
                        // A null or empty server message falls back to a generic text.
                        if (errorMessage == null || errorMessage.isEmpty()) {
                            errorMessage = "Account setup failed";
                        }
                        Toast.makeText(MPINSetupActivity.this, errorMessage, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(MPINSetupActivity.this, "Failed to setup account", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // A network or conversion failure only restores the UI; no message is shown.
                LoadingUtils.hideLoading(MPINSetupActivity.this);
                btnSetup.setEnabled(true);
            }
        });
    }

    public static void handleSetupClick(MPINSetupActivity activity, View v) {
        activity.onSetupClick(v);
    }

    /**
     * The same token is written under two keys. User fields are written only when the reply has a
     * user object, while the mobile number and login flags are always written. apply() writes in
     * the background; then the token is passed to the messaging subscription, and the API client
     * is initialised and reset.
     */
    private void saveUserData(LoginResponse loginResponse) {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        String token = loginResponse.getToken();
        editor.putString("auth_token", token);
        editor.putString("api_token", token);
        if (loginResponse.getUser() != null) {
            editor.putString("user_id", String.valueOf(loginResponse.getUser().getId()));
            editor.putString("user_number", loginResponse.getUser().getUser_number());
            editor.putString("username", loginResponse.getUser().getUsername());
            editor.putString("user_name", loginResponse.getUser().getName());
        }
        editor.putString("user_mobile", mobile);
        editor.putBoolean("has_mpin", true);
        editor.putBoolean("is_logged_in", true);
        editor.apply();

        MyFirebaseMessagingService.subscribeToUserSession(token);

        ApiClient.init(this);
        ApiClient.resetClient();
    }
}
