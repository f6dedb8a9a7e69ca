/*
 * Collects a four-digit code typed into four single-character boxes and submits it to the verify
 * endpoint with the device's Android ID and a model/release name, then routes the user based on
 * the reply. Text watchers move focus forward and auto-submit when the last box fills, and key
 * listeners move focus back on delete in an empty box. A one-minute countdown keeps the resend
 * link disabled. The mobile number and the flags read from the launching Intent are shared by both
 * network calls. isForgotMpin leads to the reset screen, an existing user with user info leads to
 * MPIN login after the session is stored, and anyone else goes to MPIN setup.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.miratix.mira777.models.LoginResponse;
import com.miratix.mira777.models.OtpRequest;
import com.miratix.mira777.models.OtpResponse;
import com.miratix.mira777.models.User;
import com.miratix.mira777.models.VerifyOtpRequest;
import com.miratix.mira777.services.MyFirebaseMessagingService;
import com.miratix.mira777.utils.AppLogger;
import com.miratix.mira777.utils.LoadingUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import util.ViewHelper;

public class OTPActivity extends BaseActivity {

    private EditText etOtp1, etOtp2, etOtp3, etOtp4;
    private Button btnVerifyOtp;
    private TextView tvResendOtp, tvMobileNumber;
    private CountDownTimer countDownTimer;
    /**
     * With the one-second tick in startTimer, 60000 ms gives about sixty "Wait N sec" updates
     * before the link is re-enabled.
     */
    private static final long TIMER_DURATION = 60000; // 60 seconds

    private ApiService apiService;
    private String mobile;
    private boolean userExists, hasMpin, isForgotMpin;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyGradientStatusBar();
        setContentView(AppResources.layout.activity_otp);
        applyGradientStatusBar();
        etOtp1 = findViewById(AppResources.id.et_otp1);
        etOtp2 = findViewById(AppResources.id.et_otp2);
        etOtp3 = findViewById(AppResources.id.et_otp3);
        etOtp4 = findViewById(AppResources.id.et_otp4);
        btnVerifyOtp = findViewById(AppResources.id.btn_verify_otp);
        View verifyBtnContainer = findViewById(AppResources.id.verifyBtnContainer);
        if (verifyBtnContainer != null) {
            // Pads the verify button container above the system bars, and the listener reruns
            // whenever the insets change.
            ViewCompat.setOnApplyWindowInsetsListener(verifyBtnContainer, ((v, insets) -> applyBottomInsets(v, insets)));
        }
        tvResendOtp = findViewById(AppResources.id.tv_resend_otp);
        tvMobileNumber = findViewById(AppResources.id.tv_mobile_number);

        // Built once per activity and used by both the resend and the verify calls.
        apiService = ApiClient.getClient().create(ApiService.class);

        // Get mobile number from intent
        mobile = getIntent().getStringExtra("mobile");
        // Missing extras default to false, so a launch without them takes the non-forgot-MPIN
        // route.
        userExists = getIntent().getBooleanExtra("user_exists", false);
        hasMpin = getIntent().getBooleanExtra("has_mpin", false);
        isForgotMpin = getIntent().getBooleanExtra("is_forgot_mpin", false);

        // The label shows the number with a +91 prefix, but the requests below send mobile without
        // it.
        if (mobile != null && tvMobileNumber != null) {
            tvMobileNumber.setText("+91" + mobile);
        }

        setupOtpBoxes();
        // startTimer disables the resend link at once, so resending is blocked for the first
        // minute on this screen.
        startTimer();

        btnVerifyOtp.setOnClickListener(v -> verifyOtp());

        tvResendOtp.setOnClickListener(v -> resendOtp());
    }

    /**
     * Adds 10 px to the system-bar bottom inset, so a 48 px navigation bar gives 58 px of bottom
     * padding. The same insets object is returned, so it passes on unchanged.
     */
    static WindowInsetsCompat applyBottomInsets(View v, WindowInsetsCompat insets) {
        int navBarHeight = insets.getInsets(WindowInsetsCompat.Type.systemBars()).bottom;
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop(), v.getPaddingRight(), navBarHeight + 10);
        return insets;
    }

    /**
     * Chains the boxes in both directions. Each forward watcher targets the next box, and the last
     * has none, which makes it submit. Each back listener targets the previous box, and the first
     * has none, so delete there falls through to default handling.
     */
    private void setupOtpBoxes() {
        // Auto-focus next box
        etOtp1.addTextChangedListener(new OtpTextWatcher(etOtp1, etOtp2));
        etOtp2.addTextChangedListener(new OtpTextWatcher(etOtp2, etOtp3));
        etOtp3.addTextChangedListener(new OtpTextWatcher(etOtp3, etOtp4));
        etOtp4.addTextChangedListener(new OtpTextWatcher(etOtp4, null));

        // Handle backspace to move to previous box
        etOtp1.setOnKeyListener(new OtpKeyListener(null, etOtp1));
        etOtp2.setOnKeyListener(new OtpKeyListener(etOtp1, etOtp2));
        etOtp3.setOnKeyListener(new OtpKeyListener(etOtp2, etOtp3));
        etOtp4.setOnKeyListener(new OtpKeyListener(etOtp3, etOtp4));

        // Focus first box
        etOtp1.requestFocus();
    }

    /**
     * Moves focus forward once a box holds exactly one character, and in the last box calls
     * verifyOtp instead. An empty box, such as one cleared by setText("") during resend, does
     * nothing.
     */
    public class OtpTextWatcher implements TextWatcher {
        private EditText currentView;
        private EditText nextView;

        public OtpTextWatcher(EditText currentView, EditText nextView) {
            this.currentView = currentView;
            this.nextView = nextView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            String text = s.toString();
            // For example, typing 7 into box 2 gives length 1, so focus jumps to box 3.
            if (text.length() == 1 && nextView != null) {
                nextView.requestFocus();
            } else if (text.length() == 1 && nextView == null) {
                // Last box, verify OTP
                verifyOtp();
            }
        }
    }

    /**
     * A delete key-down in an empty box moves focus to the previous box, clears it and consumes
     * the event. Otherwise it returns false so the EditText deletes its own character as usual.
     * Checking ACTION_DOWN keeps the matching key-up from running the same step again.
     */
    public class OtpKeyListener implements View.OnKeyListener {
        private EditText previousView;
        private EditText currentView;

        public OtpKeyListener(EditText previousView, EditText currentView) {
            this.previousView = previousView;
            this.currentView = currentView;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            if (keyCode == KeyEvent.KEYCODE_DEL && 
                event.getAction() == KeyEvent.ACTION_DOWN &&
                currentView.getText().toString().isEmpty()) {
                // The first box has no previous view, so delete there returns false.
                if (previousView != null) {
                    previousView.requestFocus();
                    previousView.setText("");
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Disables the resend link and replaces countDownTimer with a new countdown that re-enables
     * the link in onFinish. It runs from onCreate and again after a successful resend. A resend
     * can only start while the link is enabled, so the earlier timer has finished by the time it
     * is replaced.
     */
    private void startTimer() {
        tvResendOtp.setEnabled(false);
        tvResendOtp.setTextColor(getResources().getColor(AppResources.color.colorAccent));

        countDownTimer = new CountDownTimer(TIMER_DURATION, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division truncates, so 42500 ms left shows "Wait 42 sec".
                long seconds = millisUntilFinished / 1000;
                tvResendOtp.setText("Wait " + seconds + " sec");
                tvResendOtp.setTextColor(getResources().getColor(AppResources.color.colorAccent));
            }

            @Override
            public void onFinish() {
                tvResendOtp.setText("Re-send Code");
                tvResendOtp.setEnabled(true);
                tvResendOtp.setTextColor(getResources().getColor(AppResources.color.colorAccent));
            }
        }.start();
    }

    /**
     * The link's enabled state doubles as the in-flight guard. It is disabled here and re-enabled
     * only by a failed or rejected send, or by the new timer's onFinish after a successful one.
     */
    void resendOtp() {
        if (!tvResendOtp.isEnabled()) return;
        
        LoadingUtils.showLoading(this);
        tvResendOtp.setEnabled(false);
        
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // In forgot-MPIN mode the two-argument request omits the device ID; otherwise the
        // ANDROID_ID read above is included.
        OtpRequest otpRequest = isForgotMpin ? new OtpRequest(mobile, "signup") : new OtpRequest(mobile, "signup", deviceId);
        apiService.sendOtp(otpRequest).enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                LoadingUtils.hideLoading(OTPActivity.this);
                // A non-2xx status or an empty body counts as a send failure.
                if (response.isSuccessful() && response.body() != null) {
                    OtpResponse otpResponse = response.body();
                    if (otpResponse.isSuccess()) {
                        Toast.makeText(OTPActivity.this, "OTP Sent Successfully", Toast.LENGTH_LONG).show();
                        // Clearing leaves each box at length 0, so the watchers neither move focus
                        // nor submit. Focus then returns to the first box for the new code.
                        etOtp1.setText("");
                        etOtp2.setText("");
                        etOtp3.setText("");
                        etOtp4.setText("");
                        etOtp1.requestFocus();
                        startTimer();
                    } else {
                        String msg = otpResponse.getMessage();
                        if (msg == null || msg.trim().isEmpty()) {
                            msg = "OTP sent successfully.";
                        }
                        Toast.makeText(OTPActivity.this, msg, Toast.LENGTH_LONG).show();
                        tvResendOtp.setEnabled(true);
                    }
                } else {
                    Toast.makeText(OTPActivity.this, "Failed to send OTP", Toast.LENGTH_LONG).show();
                    tvResendOtp.setEnabled(true);
                }
            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                // A network failure hides the loader and re-enables resend so the user can try
                // again.
                LoadingUtils.hideLoading(OTPActivity.this);
                tvResendOtp.setEnabled(true);
            }
        });
    }

    /**
     * Joins the four trimmed boxes in order, so 4, 0, 9 and 1 give "4091", and submits the code.
     * It runs from the button and automatically when the last box gets a character. If any box is
     * empty it only shows a toast and sends nothing.
     */
    void verifyOtp() {
        String otp1 = ViewHelper.getTrimmedText(etOtp1);
        String otp2 = ViewHelper.getTrimmedText(etOtp2);
        String otp3 = ViewHelper.getTrimmedText(etOtp3);
        String otp4 = ViewHelper.getTrimmedText(etOtp4);

        if (otp1.isEmpty() || otp2.isEmpty() || otp3.isEmpty() || otp4.isEmpty()) {
            Toast.makeText(this, "Please enter complete OTP", Toast.LENGTH_SHORT).show();
            return;
        }

        String otp = otp1 + otp2 + otp3 + otp4;
        LoadingUtils.showLoading(this);
        // Blocks repeat taps while the request runs, and both callbacks re-enable the button.
        btnVerifyOtp.setEnabled(false);

        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        // For example, model X1 on release 13 gives "X1 (13)".
        String deviceName = Build.MODEL + " (" + Build.VERSION.RELEASE + ")";
        VerifyOtpRequest verifyRequest = new VerifyOtpRequest(mobile, otp, "signup", deviceId, deviceName);
        apiService.verifyOtp(verifyRequest).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                LoadingUtils.hideLoading(OTPActivity.this);
                btnVerifyOtp.setEnabled(true);

                // A non-2xx status or an empty body goes to the generic failure toast below.
                if (response.isSuccessful() && response.body() != null) {
                    LoginResponse loginResponse = response.body();

                    if (loginResponse.isSuccess()) {
                        // The forgot-MPIN check comes first, so it wins even when the response
                        // also reports an existing user.
                        if (isForgotMpin) {
                            Intent intent = new Intent(OTPActivity.this, ResetMPINActivity.class);
                            intent.putExtra("mobile", mobile);
                            startActivity(intent);
                            finish();
                        } else if (loginResponse.isUserExist() && loginResponse.getUserInfo() != null) {
                            AppLogger.d("OTPActivity", "Existing user - saving session token from OTP response");
                            User userInfo = loginResponse.getUserInfo();
                            String session = userInfo.getSession();
                            AppLogger.d("OTPActivity", "Session token from OTP received: " + (session != null));
                            // The same session value is stored under three token keys and the
                            // mobile under two, so readers of any of those keys find it. has_mpin
                            // is written true and is_logged_in false before handing over to MPIN
                            // login.
                            SharedPreferences prefs = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
                            SharedPreferences.Editor editor = prefs.edit();
                            editor.putString("auth_token", session);
                            editor.putString("api_token", session);
                            editor.putString("session_token", session);
                            editor.putString("user_mobile", userInfo.getMobile());
                            editor.putString("user_number", userInfo.getMobile());
                            editor.putString("user_name", userInfo.getName());
                            editor.putString("user_email", userInfo.getEmail() != null ? userInfo.getEmail() : "");
                            editor.putBoolean("has_mpin", true);
                            editor.putBoolean("is_logged_in", false);
                            // commit writes synchronously before the calls below and returns
                            // whether the write succeeded, which is what gets logged.
                            AppLogger.d("OTPActivity", "Token saved: " + editor.commit());
                            MyFirebaseMessagingService.subscribeToUserSession(session);
                            AppLogger.d("OTPActivity", "Verified token: "
                                    + (prefs.getString("auth_token", null) != null ? "present" : "NOT_FOUND"));

                            // Runs only after the session has been committed, so the client is
                            // re-initialised and reset with the new values already in storage.
                            ApiClient.init(OTPActivity.this);
                            ApiClient.resetClient();

                            Intent intent = new Intent(OTPActivity.this, MPINLoginActivity.class);
                            intent.putExtra("mobile", mobile);
                            startActivity(intent);
                            finish();
                        } else {
                            Intent intent = new Intent(OTPActivity.this, MPINSetupActivity.class);
                            intent.putExtra("mobile", mobile);
                            startActivity(intent);
                            finish();
                        }
                    } else {
                        // Check for blocked error
                        String error = loginResponse.getError();
                        // Only the exact error "blocked" opens the dialog. Other errors fall back
                        // from error to message and then to a fixed text.
                        if ("blocked".equals(error)) {
                            showBlockedDialog();
                        } else {
                            // Show error message
                            String msg = error;
                            if (msg == null || msg.isEmpty()) {
                                msg = loginResponse.getMessage();
                            }
                            if (msg == null || msg.isEmpty()) {
                                msg = "OTP verification failed";
                            }
                            Toast.makeText(OTPActivity.this, msg, Toast.LENGTH_LONG).show();
                        }
                    }
                } else {
                    Toast.makeText(OTPActivity.this, "Failed to verify OTP", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // Hides the loader and re-enables the button so the user can retry. No message is
                // shown.
                LoadingUtils.hideLoading(OTPActivity.this);
                btnVerifyOtp.setEnabled(true);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // Finishes this screen directly instead of going through the default back handling.
        finish();
    }



    /**
     * Returns early when the activity is finishing or destroyed, since the response may arrive
     * after the screen is gone and a dialog cannot be shown on a dead window. Back and outside
     * taps are disabled, so the support button is the way out.
     */
    private void showBlockedDialog() {
        if (isFinishing() || isDestroyed()) return;
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(AppResources.layout.bottom_sheet_blocked, null);

        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(dialogView)
                .setCancelable(false)
                .create();

        if (dialog.getWindow() != null) {
            ViewHelper.applyWindowStyle(0, dialog.getWindow());
        }

        TextView btnContactSupport = dialogView.findViewById(AppResources.id.btn_contact_support);
        if (btnContactSupport != null) {
            btnContactSupport.setOnClickListener(v -> onBlockedSupportClick(dialog, v));
        }

        dialog.show();
    }

    /**
     * Dismisses the dialog, then calls finishAffinity, which closes this activity and those below
     * it in the task. No support contact is opened here.
     */
    void onBlockedSupportClick(AlertDialog dialog, View v) {
        dialog.dismiss();
        finishAffinity(); // Close all activities and exit app
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
