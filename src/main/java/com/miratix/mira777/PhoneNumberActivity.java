/*
 * Collects a mobile number, requests an OTP for it and opens OTPActivity on success. onCreate
 * hides the keyboard once ten characters are typed, pads the bottom container for the system bars,
 * and reads the device's ANDROID_ID and the forgot-MPIN flag. The send button leads to
 * handleSendOtp, which validates the number and calls sendOtp. sendOtp posts the number with
 * "signup" and the device ID. Success forwards the server's user flags as extras, and error codes
 * choose between a blocked dialog, a device-already-linked dialog and a toast. Static entry points
 * let the shared click listener classes reach the private handlers.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.miratix.mira777.models.OtpRequest;
import com.miratix.mira777.models.OtpResponse;
import com.miratix.mira777.utils.LoadingUtils;

import helpers.ViewHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class PhoneNumberActivity extends BaseActivity {

    private EditText etMobile;
    Button btnSendOtp;

    private ApiService apiService;
    private String deviceId;

    boolean isForgotMpin = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        applyGradientStatusBar();
        setContentView(AppResources.layout.activity_phone_number);

        etMobile = findViewById(AppResources.id.et_mobile);
        if (etMobile != null) {
            etMobile.addTextChangedListener(new android.text.TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {}
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {}
                @Override
                public void afterTextChanged(android.text.Editable s) {
                    // Fires when the length becomes exactly ten, for example on the tenth digit,
                    // so longer input does not hide the keyboard again.
                    if (s != null && s.length() == 10) {
                        android.view.inputmethod.InputMethodManager imm =
                                (android.view.inputmethod.InputMethodManager)
                                        getSystemService(Context.INPUT_METHOD_SERVICE);
                        if (imm != null) imm.hideSoftInputFromWindow(etMobile.getWindowToken(), 0);
                    }
                }
            });
        }
        btnSendOtp = findViewById(AppResources.id.btn_send_otp);

        View bottomContainer = findViewById(AppResources.id.bottomContainer);
        if (bottomContainer != null) {
            ViewCompat.setOnApplyWindowInsetsListener(bottomContainer,
                    (v, insets) -> applyBottomInsets(v, insets));
        }

        apiService = ApiClient.getClient().create(ApiService.class);

        // real Android device id
        deviceId = Settings.Secure.getString(
                getContentResolver(),
                Settings.Secure.ANDROID_ID);

        // Defaults to false when the extra is absent, and the value is forwarded unchanged to
        // OTPActivity.
        isForgotMpin = getIntent().getBooleanExtra("is_forgot_mpin", false);

        btnSendOtp.setOnClickListener(new ActivityNavigationClickListener(this, 12));
    }

    static WindowInsetsCompat applyBottomInsets(View v, WindowInsetsCompat insets) {
        // The bottom padding is the system-bar inset plus 10 raw pixels, so a 48 px inset gives 58
        // px. The insets are returned unconsumed so child views still receive them.
        Insets navBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(v.getPaddingLeft(), v.getPaddingTop(),
                v.getPaddingRight(), navBars.bottom + 10);
        return insets;
    }

    private void handleSendOtpClick(View v) {
        handleSendOtp();
    }

    private void handleSendOtp() {
        String mobile = ViewHelper.getText(etMobile);

        // Empty input and input under ten characters are rejected with separate toasts, while
        // longer input is sent as is.
        if (mobile.isEmpty()) {
            Toast.makeText(this, "Mobile number is required", Toast.LENGTH_SHORT).show();
            return;
        }

        if (mobile.length() < 10) {
            Toast.makeText(this, "Enter valid mobile number", Toast.LENGTH_SHORT).show();
            return;
        }

        sendOtp(mobile);
    }

    private void showDeviceInfoBottomSheet(String deviceName, String mobile) {
        View view = getLayoutInflater().inflate(
                AppResources.layout.bottom_sheet_device_info, null);

        // The dialog is not cancelable, so it closes only through its close or continue buttons.
        AlertDialog dialog = new AlertDialog.Builder(this)
                .setView(view)
                .setCancelable(false)
                .create();

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        TextView tvDeviceName = view.findViewById(AppResources.id.tv_username);
        tvDeviceName.setText(deviceName);

        ImageView iv_close = view.findViewById(AppResources.id.iv_close);
        iv_close.setOnClickListener(new GameDialogClickListener(dialog, 2));

        TextView btnContinue = view.findViewById(AppResources.id.btn_continue);
        btnContinue.setOnClickListener(new MultiTargetClickListener(this, dialog, mobile, 4));

        dialog.show();
    }

    /**
     * Dismisses the dialog before sending so it is not left open behind the loading indicator.
     */
    private void handleContinueClick(AlertDialog dialog, String mobile, View v) {
        dialog.dismiss();
        sendOtp(mobile);
    }

    static void dismissDialog(AlertDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * Dismisses the dialog and then closes every activity in the task.
     */
    private void handleContactSupportClick(AlertDialog dialog, View v) {
        dialog.dismiss();
        finishAffinity();
    }

    // Static entry points used by the shared click listener classes.
    public static void onCloseClick(AlertDialog dialog, View view) {
        dismissDialog(dialog, view);
    }

    public static void onContinueClick(PhoneNumberActivity activity, AlertDialog dialog, String mobile, View view) {
        activity.handleContinueClick(dialog, mobile, view);
    }

    public static void onContactSupportClick(PhoneNumberActivity activity, AlertDialog dialog, View view) {
        activity.handleContactSupportClick(dialog, view);
    }

    public static void onSendOtpClick(PhoneNumberActivity activity, View view) {
        activity.handleSendOtpClick(view);
    }

    // ================= SEND OTP =================
    private void sendOtp(String mobile) {
        LoadingUtils.showLoading(this);
        // Disabled until either callback re-enables it, which blocks duplicate sends while a
        // request is pending.
        btnSendOtp.setEnabled(false);

        OtpRequest request = new OtpRequest(mobile, "signup", deviceId);

        apiService.sendOtp(request).enqueue(new Callback<OtpResponse>() {
            @Override
            public void onResponse(Call<OtpResponse> call,
                                   Response<OtpResponse> response) {
                LoadingUtils.hideLoading(PhoneNumberActivity.this);
                btnSendOtp.setEnabled(true);

                if (response.isSuccessful() && response.body() != null) {
                    OtpResponse res = response.body();

                    // An HTTP success whose body reports failure falls through to the error-code
                    // handling.
                    if (res.isSuccess()) {
                        Toast.makeText(PhoneNumberActivity.this,
                                "OTP Sent Successfully", Toast.LENGTH_LONG).show();

                        Intent intent =
                                new Intent(PhoneNumberActivity.this,
                                        OTPActivity.class);
                        // OTPActivity receives the number, the server's user-exists and has-MPIN
                        // flags, and the forgot-MPIN flag read in onCreate.
                        intent.putExtra("mobile", mobile);
                        intent.putExtra("user_exists", res.isUserExists());
                        intent.putExtra("has_mpin", res.isHasMpin());
                        intent.putExtra("is_forgot_mpin", isForgotMpin);
                        startActivity(intent);

                    } else {
                        String errorCode = res.getError();

                        // Error codes are matched as exact strings, and any unmatched code falls
                        // to the toast branch.
                        if ("blocked".equals(errorCode)) {
                            showBlockedDialog();
                        } else if ("This device is already associated with another account".equals(errorCode)) {
                            View view = LayoutInflater.from(PhoneNumberActivity.this).inflate(AppResources.layout.bottom_sheet_blocked, null);
                            AlertDialog dialog = new AlertDialog.Builder(PhoneNumberActivity.this)
                                    .setView(view)
                                    .setCancelable(false)
                                    .create();
                            if (dialog.getWindow() != null)
                                dialog.getWindow().setBackgroundDrawable(new android.graphics.drawable.ColorDrawable(android.graphics.Color.TRANSPARENT));

                            TextView tvTitle = view.findViewById(AppResources.id.tv_block_title);
                            TextView tvMessage = view.findViewById(AppResources.id.tv_block_message);
                            TextView btnOk = view.findViewById(AppResources.id.btn_contact_support);

                            String existingMobile = res.getExistingMobile();
                            // Masks all but the last four digits, so "1234567890" becomes
                            // "XXXXXX7890". A non-null value shorter than four characters is shown
                            // as is, and null becomes empty.
                            if (existingMobile != null && existingMobile.length() >= 4) {
                                existingMobile = "XXXXXX" + existingMobile.substring(existingMobile.length() - 4);
                            } else if (existingMobile == null) {
                                existingMobile = "";
                            }
                            if (tvTitle != null) tvTitle.setText(existingMobile);
                            if (tvMessage != null) tvMessage.setText("This device is already associated with another account");
                            if (btnOk != null) {
                                btnOk.setText("OK");
                                btnOk.setOnClickListener(new GameNavigationClickListener(dialog, 0));
                            }

                            dialog.show();
                        } else {
                            // The message is chosen in priority order: the error code, then the
                            // server message, then the default text.
                            String message = "Failed to send OTP";
                            if (errorCode != null) {
                                message = errorCode;
                            } else if (res.getMessage() != null) {
                                message = res.getMessage();
                            }
                            Toast.makeText(PhoneNumberActivity.this,
                                    message, Toast.LENGTH_LONG).show();
                        }
                    }

                } else {
                    // Covers non-2xx responses and empty bodies.
                    Toast.makeText(PhoneNumberActivity.this,
                            "Failed to send OTP", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<OtpResponse> call, Throwable t) {
                // A network failure only restores the UI and shows no message.
                LoadingUtils.hideLoading(PhoneNumberActivity.this);
                btnSendOtp.setEnabled(true);
            }
        });
    }

    final void showBlockedDialog() {
        // Skips showing the dialog when the response arrives after the activity has begun
        // finishing or was destroyed, since showing a dialog on such a window can fail.
        if (isFinishing() || isDestroyed()) return;

        View view = LayoutInflater.from(this).inflate(AppResources.layout.bottom_sheet_blocked, null);
        Dialog dialog = new AlertDialog.Builder(PhoneNumberActivity.this)
                .setView(view)
                .setCancelable(false)
                .create();

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        TextView btnContact = view.findViewById(AppResources.id.btn_contact_support);
        if (btnContact != null) {
            btnContact.setOnClickListener(new ClickDispatcher(13, this, dialog));
        }

        dialog.show();
    }

    @Override
    public void onBackPressed() {
        finishAffinity();
    }

    /**
     * Returns the ANDROID_ID read in onCreate, which is null before onCreate runs.
     */
    public String getAppDeviceId() {
        return deviceId;
    }
}
