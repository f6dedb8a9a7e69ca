/*
 * Validates three MPIN fields and then makes two chained calls. The first is a login with the
 * stored mobile number and the old MPIN; only if it succeeds does the second, an update with the
 * new MPIN, start. The loading overlay and the disabled button span both calls, and every end of
 * the chain hides the overlay and re-enables the button. The one exception is a successful login,
 * which hands both over to updateMpin. A successful update shows a bottom sheet whose OK button
 * closes the screen.
 */
package com.miratix.mira777;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.miratix.mira777.models.ApiResponse;
import com.miratix.mira777.models.LoginRequest;
import com.miratix.mira777.models.LoginResponse;
import com.miratix.mira777.models.ResetMpinRequest;
import com.miratix.mira777.services.MyFirebaseMessagingService;
import com.miratix.mira777.utils.ChatSupportHelper;
import com.miratix.mira777.utils.LoadingUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Change MPIN for the signed-in user: the old MPIN is checked through the MPIN login endpoint,
 * then the new one is saved through api/updatePassword (the same call as ResetMPINActivity).
 */
public class ChangeMPINActivity extends BaseActivity {

    private EditText etOldMpin, etNewMpin, etConfirmMpin;
    private TextView btnChangeMpin;

    /**
     * Created once in onCreate and used for both calls of the chain.
     */
    private ApiService apiService;
    private SharedPreferences sharedPreferences;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_change_mpin);
        applyWhiteStatusBar();

        apiService = ApiClient.getClient().create(ApiService.class);
        // The same preferences file supplies the header balance and the mobile number used in both
        // requests, and receives the tokens saved after the old-MPIN check.
        sharedPreferences = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);

        etOldMpin = findViewById(AppResources.id.et_old_mpin);
        etNewMpin = findViewById(AppResources.id.et_new_mpin);
        etConfirmMpin = findViewById(AppResources.id.et_confirm_mpin);
        btnChangeMpin = findViewById(AppResources.id.btn_change_mpin);

        TextView tvTitle = findViewById(AppResources.id.tv_market_name);
        tvTitle.setText("CHANGE MPIN");
        TextView tvWalletBalance = findViewById(AppResources.id.tv_wallet_balance);
        // Shows the stored balance text, or 0 when none is stored; this screen never refreshes it.
        tvWalletBalance.setText(sharedPreferences.getString("wallet_balance", "0"));

        btnChangeMpin.setOnClickListener(new ChangeMPINClickListener(this, 0));
        findViewById(AppResources.id.iv_back).setOnClickListener(new ChangeMPINClickListener(this, 5));

        // Bottom navigation, as on GameRatesActivity: Home closes this screen.
        findViewById(AppResources.id.funds).setOnClickListener(new ChangeMPINClickListener(this, 1));
        findViewById(AppResources.id.my_bids).setOnClickListener(new ChangeMPINClickListener(this, 2));
        findViewById(AppResources.id.passbook).setOnClickListener(new ChangeMPINClickListener(this, 3));
        findViewById(AppResources.id.support).setOnClickListener(new ChangeMPINClickListener(this, 4));
        findViewById(AppResources.id.home1).setOnClickListener(new ChangeMPINClickListener(this, 6));
    }

    /**
     * Click handler of the change button. It runs the checks in order, stops at the first failure
     * and moves focus to the field concerned.
     */
    void onChangeMpinClicked(View v) {
        String oldMpin = ViewHelper.getTrimmedText(etOldMpin);
        String newMpin = ViewHelper.getTrimmedText(etNewMpin);
        String confirmMpin = ViewHelper.getTrimmedText(etConfirmMpin);

        // Length is checked after trimming, so " 1234 " passes as 1234 while 123 fails; digits are
        // not checked here.
        if (oldMpin.length() != 4) {
            Toast.makeText(this, "Please enter your old MPIN", Toast.LENGTH_SHORT).show();
            etOldMpin.requestFocus();
            return;
        }
        if (newMpin.length() != 4) {
            Toast.makeText(this, "Please enter new MPIN", Toast.LENGTH_SHORT).show();
            etNewMpin.requestFocus();
            return;
        }
        // Compared exactly; on a mismatch only the confirm field is cleared.
        if (!newMpin.equals(confirmMpin)) {
            Toast.makeText(this, "MPINs do not match", Toast.LENGTH_SHORT).show();
            etConfirmMpin.setText("");
            etConfirmMpin.requestFocus();
            return;
        }

        // An empty string is sent when no mobile number is stored.
        String mobile = sharedPreferences.getString("user_mobile", "");
        LoadingUtils.showLoading(this);
        // Stays disabled until a callback re-enables it, so repeated taps can't start a second
        // call chain.
        btnChangeMpin.setEnabled(false);

        // Same login body as MPINLoginActivity, with the old MPIN.
        String androidId = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
        String deviceName = Build.MANUFACTURER + " " + Build.MODEL;
        // The second argument is sent empty and the old MPIN goes in the third.
        LoginRequest request = new LoginRequest(mobile, "", oldMpin, androidId, deviceName);
        apiService.login(request).enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // Success needs an HTTP 2xx, a body and a success flag in that body; any other
                // outcome is reported as a failed old-MPIN check.
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    // The login answers with a session token; it is kept as MPIN login keeps it.
                    String token = response.body().getToken();
                    // A missing or empty token leaves the stored tokens as they were, but the
                    // update still proceeds.
                    if (token != null && !token.isEmpty()) {
                        // The same token is stored under three keys and then passed to the
                        // messaging subscription.
                        sharedPreferences.edit()
                                .putString("auth_token", token)
                                .putString("api_token", token)
                                .putString("session_token", token)
                                .apply();
                        MyFirebaseMessagingService.subscribeToUserSession(token);
                    }
                    // Leaves the overlay and the disabled button as they are; updateMpin's
                    // callbacks end them.
                    updateMpin(mobile, newMpin);
                    return;
                }
                LoadingUtils.hideLoading(ChangeMPINActivity.this);
                btnChangeMpin.setEnabled(true);
                // The message comes from the body's error first, then its message, then a fixed
                // text when both are null or empty.
                String msg = null;
                if (response.body() != null) {
                    msg = response.body().getError();
                    if (msg == null || msg.isEmpty()) msg = response.body().getMessage();
                }
                if (msg == null || msg.isEmpty()) msg = "Old MPIN is incorrect";
                Toast.makeText(ChangeMPINActivity.this, msg, Toast.LENGTH_LONG).show();
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                LoadingUtils.hideLoading(ChangeMPINActivity.this);
                btnChangeMpin.setEnabled(true);
                Toast.makeText(ChangeMPINActivity.this, "Network error. Please check your connection.", Toast.LENGTH_LONG).show();
            }
        });
    }

    /**
     * The second call of the chain, reached only after the old MPIN was accepted. It sends the
     * mobile number and new MPIN and ends the loading state on every outcome.
     */
    private void updateMpin(String mobile, String newMpin) {
        apiService.updatePassword(new ResetMpinRequest(mobile, newMpin)).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                LoadingUtils.hideLoading(ChangeMPINActivity.this);
                btnChangeMpin.setEnabled(true);
                if (response.isSuccessful() && response.body() != null && response.body().isSuccess()) {
                    showSuccessSheet();
                } else if (response.body() != null) {
                    // An unsuccessful answer with a body shows that body's message as given.
                    Toast.makeText(ChangeMPINActivity.this, response.body().getMessage(), Toast.LENGTH_LONG).show();
                } else {
                    Toast.makeText(ChangeMPINActivity.this, "Failed to change MPIN", Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                LoadingUtils.hideLoading(ChangeMPINActivity.this);
                btnChangeMpin.setEnabled(true);
                Toast.makeText(ChangeMPINActivity.this, "Network error. Please check your connection.", Toast.LENGTH_LONG).show();
            }
        });
    }

    private void showSuccessSheet() {
        // The response can arrive after the user left the screen, so no sheet is shown on a
        // finishing or destroyed activity.
        if (isFinishing() || isDestroyed()) return;
        BottomSheetDialog dialog = new BottomSheetDialog(this,
                com.google.android.material.R.style.Theme_MaterialComponents_Light_BottomSheetDialog);
        // Not cancelable, so only the OK button closes it.
        dialog.setCancelable(false);
        View view = getLayoutInflater().inflate(AppResources.layout.bottom_sheet_mpin_success, null);
        dialog.setContentView(view);
        view.findViewById(AppResources.id.btn_ok).setOnClickListener(new ClickDispatcher(3, this, dialog));
        dialog.show();
    }

    /**
     * Dismisses the sheet before closing the screen.
     */
    void onSuccessOkClicked(BottomSheetDialog dialog, View v) {
        dialog.dismiss();
        finish();
    }

    void openFundsFromNav(View v) {
        startActivity(new Intent(this, FundsActivity.class));
    }

    void openBidsFromNav(View v) {
        startActivity(new Intent(this, BidHistoryActivity.class));
    }

    void openPassbookFromNav(View v) {
        startActivity(new Intent(this, PassbookActivity.class));
    }

    void openChatSupportFromNav(View v) {
        ChatSupportHelper.openChatSupport(this);
    }

    /**
     * Both finish handlers just close this screen, returning to whatever is below it in the back
     * stack.
     */
    void finishFromBack(View v) {
        finish();
    }

    void finishFromNav(View v) {
        finish();
    }
}
