/*
 * Runs the forgot-MPIN flow for the number in the intent's "mobile" extra. onCreate chains the
 * four OTP boxes and the new-MPIN box for focus, then asks the server to send an OTP at once; the
 * resend link repeats that send. onVerifyClicked checks the boxes on the device, joins the digits
 * and posts them with this device's ANDROID_ID and model to the verify endpoint. Only a successful
 * verify moves on to ResetMPINActivity and finishes this screen. In both calls a "blocked" error
 * goes to UserBlockedHelper instead of a toast.
 */
package com.miratix.mira777;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.miratix.mira777.models.LoginResponse;
import com.miratix.mira777.models.OtpRequest;
import com.miratix.mira777.models.OtpResponse;
import com.miratix.mira777.models.VerifyOtpRequest;
import com.miratix.mira777.utils.LoadingUtils;
import com.miratix.mira777.utils.UserBlockedHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Forgot MPIN: sends an OTP to the mobile from the intent, verifies it together with the chosen new
 * MPIN, then hands both to ResetMPINActivity, which saves the MPIN and returns to MPIN login.
 */
public class ForgotMPINActivity extends BaseActivity {

    /**
     * Each OTP box is meant to hold one digit. etNewMpin is the last stop of the focus chain set
     * up in onCreate.
     */
    private EditText etOtp1, etOtp2, etOtp3, etOtp4, etNewMpin;
    private Button btnVerifyOtp;
    private TextView tvResendOtp;

    /**
     * Both fields are set in onCreate before any click handler can run, and both network calls use
     * them. mobile is also the number handed to UserBlockedHelper and ResetMPINActivity.
     */
    private ApiService apiService;
    private String mobile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_forgot_mpin);
        applyGradientStatusBar();

        etOtp1 = findViewById(AppResources.id.et_otp1);
        etOtp2 = findViewById(AppResources.id.et_otp2);
        etOtp3 = findViewById(AppResources.id.et_otp3);
        etOtp4 = findViewById(AppResources.id.et_otp4);
        etNewMpin = findViewById(AppResources.id.et_new_mpin);
        btnVerifyOtp = findViewById(AppResources.id.btn_verify_otp);
        tvResendOtp = findViewById(AppResources.id.tv_resend_otp);
        TextView tvMobileNumber = findViewById(AppResources.id.tv_mobile_number);

        View headerBar = findViewById(AppResources.id.header_bar);
        // Posting defers the header work until the view is attached and has gone through its first
        // layout pass.
        headerBar.post(new ObjectDispatchRunnable(5, this, headerBar));
        ViewCompat.setOnApplyWindowInsetsListener(findViewById(AppResources.id.scrollContent),
                new InsetsResultDispatcher(1));

        apiService = ApiClient.getClient().create(ApiService.class);

        // The label shows the number with "+91" prepended and no space between them. The requests
        // send the bare extra without the prefix.
        mobile = getIntent().getStringExtra("mobile");
        if (mobile != null) {
            tvMobileNumber.setText("+91" + mobile);
        }

        // One digit per box; typing moves on to the next box.
        linkBoxes(etOtp1, etOtp2);
        linkBoxes(etOtp2, etOtp3);
        linkBoxes(etOtp3, etOtp4);
        // The fourth OTP box hands focus to the new-MPIN field, so the OTP and the MPIN can be
        // typed in one run.
        linkBoxes(etOtp4, etNewMpin);

        btnVerifyOtp.setOnClickListener(new ForgotMPINClickListener(this, 0));
        tvResendOtp.setOnClickListener(new ForgotMPINClickListener(this, 1));

        // The first OTP request goes out as soon as the screen opens, so the resend link is needed
        // only for a retry.
        sendForgotOtp();
    }

    /**
     * Focus moves to next only when the box holds exactly one character after an edit. Deleting
     * back to empty leaves focus where it is. A paste that leaves two or more characters does not
     * advance either.
     */
    private void linkBoxes(EditText box, EditText next) {
        box.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() == 1) next.requestFocus();
            }
        });
    }

    /** Pads the scrolling content above the navigation bar or the keyboard, whichever is taller. */
    static WindowInsetsCompat applyBottomPadding(View view, WindowInsetsCompat insets) {
        // The larger of the two bottom insets wins. For example, a 48 px navigation bar with the
        // keyboard closed (0) gives 48. With an 800 px keyboard open, it gives 800, which keeps
        // the fields above the keyboard. The left, top and right padding are kept, and the same
        // insets object is returned.
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        Insets ime = insets.getInsets(WindowInsetsCompat.Type.ime());
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(),
                Math.max(ime.bottom, bars.bottom));
        return insets;
    }

    /** Moves the header below the status bar; posted so the root insets exist. */
    void applyTopMargin(View headerBar) {
        // Root insets are null while the decor view is not attached; the method then returns and
        // the margin stays as it was.
        WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(getWindow().getDecorView());
        if (insets == null) return;
        ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) headerBar.getLayoutParams();
        // The existing layout params are changed in place. setLayoutParams is still needed so the
        // view requests a new layout with the margin.
        lp.topMargin = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        headerBar.setLayoutParams(lp);
    }

    void onResendClicked(View v) {
        sendForgotOtp();
    }

    /**
     * Same body as OTPActivity's forgot-MPIN send: purpose "signup", no device ID. Resend stays
     * disabled while the request runs.
     */
    private void sendForgotOtp() {
        // Resend stays disabled from here until either callback runs, so a second send cannot
        // start while one is in flight.
        LoadingUtils.showLoading(this);
        tvResendOtp.setEnabled(false);

        apiService.forgotOTP(new OtpRequest(mobile, "signup")).enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call, Response<OtpResponse> response) {
                LoadingUtils.hideLoading(ForgotMPINActivity.this);
                tvResendOtp.setEnabled(true);
                if (response.isSuccessful() && response.body() != null) {
                    OtpResponse otpResponse = response.body();
                    if (otpResponse.isSuccess()) {
                        Toast.makeText(ForgotMPINActivity.this, "OTP Sent Successfully", Toast.LENGTH_LONG).show();
                    } else if ("blocked".equals(otpResponse.getError())) {
                        UserBlockedHelper.show(ForgotMPINActivity.this, mobile);
                    } else {
                        // The message falls back in order: error, then message, then a fixed text.
                        // For example, an empty error with the message "Try later" shows "Try
                        // later".
                        String msg = otpResponse.getError();
                        if (msg == null || msg.isEmpty()) msg = otpResponse.getMessage();
                        if (msg == null || msg.isEmpty()) msg = "Failed to send OTP";
                        Toast.makeText(ForgotMPINActivity.this, msg, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(ForgotMPINActivity.this, "Failed to send OTP", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                // On a network failure the loader is cleared and resend is enabled again; no toast
                // is shown.
                LoadingUtils.hideLoading(ForgotMPINActivity.this);
                tvResendOtp.setEnabled(true);
            }
        });
    }

    /**
     * Every OTP box must hold non-blank text after trimming before the new MPIN is looked at.
     */
    void onVerifyClicked(View v) {
        String otp1 = ViewHelper.getTrimmedText(etOtp1);
        String otp2 = ViewHelper.getTrimmedText(etOtp2);
        String otp3 = ViewHelper.getTrimmedText(etOtp3);
        String otp4 = ViewHelper.getTrimmedText(etOtp4);
        if (otp1.isEmpty() || otp2.isEmpty() || otp3.isEmpty() || otp4.isEmpty()) {
            Toast.makeText(this, "Please enter complete OTP", Toast.LENGTH_SHORT).show();
            return;
        }
        // ResetMPINActivity takes the new MPIN only when it has exactly 4 digits.
        String newMpin = ViewHelper.getTrimmedText(etNewMpin);
        // Only the length is tested here. For example, "123" fails, and focus jumps to the MPIN
        // field so it can be corrected.
        if (newMpin.length() != 4) {
            Toast.makeText(this, "Please enter a 4-digit new MPIN", Toast.LENGTH_SHORT).show();
            etNewMpin.requestFocus();
            return;
        }

        // The pieces are joined in box order, so boxes "1", "2", "3", "4" give "1234".
        String otp = otp1 + otp2 + otp3 + otp4;
        LoadingUtils.showLoading(this);
        // Verify stays disabled until a callback runs, so a double tap cannot send two verify
        // requests.
        btnVerifyOtp.setEnabled(false);

        // The device name is Build.MODEL followed by the Android release in parentheses. It is
        // sent with the ANDROID_ID and the same "signup" purpose the send used.
        String deviceId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String deviceName = Build.MODEL + " (" + Build.VERSION.RELEASE + ")";
        VerifyOtpRequest request = new VerifyOtpRequest(mobile, otp, "signup", deviceId, deviceName);
        apiService.verifyForgotOTP(request).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                LoadingUtils.hideLoading(ForgotMPINActivity.this);
                btnVerifyOtp.setEnabled(true);
                if (response.isSuccessful() && response.body() != null) {
                    LoginResponse loginResponse = response.body();
                    if (loginResponse.isSuccess()) {
                        // newMpin was read at tap time, so the MPIN passed on is what the field
                        // held when verify was pressed.
                        Intent intent = new Intent(ForgotMPINActivity.this, ResetMPINActivity.class);
                        intent.putExtra("mobile", mobile);
                        intent.putExtra("new_mpin", newMpin);
                        startActivity(intent);
                        // Finishing here removes the OTP screen, so going back from
                        // ResetMPINActivity does not return to it.
                        finish();
                    } else if ("blocked".equals(loginResponse.getError())) {
                        UserBlockedHelper.show(ForgotMPINActivity.this, mobile);
                    } else {
                        String msg = loginResponse.getError();
                        if (msg == null || msg.isEmpty()) msg = loginResponse.getMessage();
                        if (msg == null || msg.isEmpty()) msg = "OTP verification failed";
                        Toast.makeText(ForgotMPINActivity.this, msg, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(ForgotMPINActivity.this, "Failed to verify OTP", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // A network failure only restores the button and the loader; the boxes keep their
                // contents for another try.
                LoadingUtils.hideLoading(ForgotMPINActivity.this);
                btnVerifyOtp.setEnabled(true);
            }
        });
    }
}
