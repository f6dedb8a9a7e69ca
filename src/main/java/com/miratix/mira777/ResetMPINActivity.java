/*
 * Lets the user set a new four-character MPIN from two rows of four single-character boxes, new
 * and confirm. Text watchers move focus forward as a box fills and key listeners step back on
 * delete, chaining all eight boxes into one input sequence. The phone number comes from the intent
 * or saved preferences and must exist before any setup. A matching pair goes through
 * ApiService.updatePassword; on success MPINLoginActivity opens with the number and the task is
 * cleared, while back depends on whether an auth token is stored.
 */
package com.miratix.mira777;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.miratix.mira777.models.ApiResponse;
import com.miratix.mira777.models.ResetMpinRequest;
import com.miratix.mira777.utils.LoadingUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ResetMPINActivity extends BaseActivity {

    // UI Components
    private EditText etNewMpin1, etNewMpin2, etNewMpin3, etNewMpin4;
    private EditText etConfirmMpin1, etConfirmMpin2, etConfirmMpin3, etConfirmMpin4;
    private Button btnResetMpin;

    private ApiService apiService;
    private SharedPreferences sharedPreferences;
    private String mobile;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_reset_mpin);
        
        applyWhiteStatusBar();

        // Initialize views
        etNewMpin1 = findViewById(AppResources.id.et_new_mpin1);
        etNewMpin2 = findViewById(AppResources.id.et_new_mpin2);
        etNewMpin3 = findViewById(AppResources.id.et_new_mpin3);
        etNewMpin4 = findViewById(AppResources.id.et_new_mpin4);
        etConfirmMpin1 = findViewById(AppResources.id.et_confirm_mpin1);
        etConfirmMpin2 = findViewById(AppResources.id.et_confirm_mpin2);
        etConfirmMpin3 = findViewById(AppResources.id.et_confirm_mpin3);
        etConfirmMpin4 = findViewById(AppResources.id.et_confirm_mpin4);
        btnResetMpin = findViewById(AppResources.id.btn_reset_mpin);

        apiService = ApiClient.getClient().create(ApiService.class);
        sharedPreferences = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);

        mobile = getIntent().getStringExtra("mobile");
        if (mobile == null || mobile.isEmpty()) {
            // Fallback order: intent extra, then user_mobile, then user_number, then an empty
            // string; for example with no extra and only user_number saved, that number is used.
            mobile = sharedPreferences.getString("user_mobile", sharedPreferences.getString("user_number", ""));
        }
        if (mobile == null || mobile.isEmpty()) {
            Toast.makeText(this, "Mobile number not found", Toast.LENGTH_SHORT).show();
            finish();
            // Returning here skips box setup and the button listener, so no reset can be sent
            // without a number.
            return;
        }

        // Listeners are attached before the prefill below so that filling the boxes fires them:
        // each one-character setText moves focus to the next box, and the fourth moves it to the
        // first confirm box.
        setupMpinBoxes();

        // Pre-fill new MPIN passed in the intent
        String prefilledNewPin = getIntent().getStringExtra("new_mpin");
        // Only a value of exactly four characters is split into the boxes; any other length leaves
        // them empty for typing.
        if (prefilledNewPin != null && prefilledNewPin.length() == 4) {
            etNewMpin1.setText(String.valueOf(prefilledNewPin.charAt(0)));
            etNewMpin2.setText(String.valueOf(prefilledNewPin.charAt(1)));
            etNewMpin3.setText(String.valueOf(prefilledNewPin.charAt(2)));
            etNewMpin4.setText(String.valueOf(prefilledNewPin.charAt(3)));
            if (etConfirmMpin1 != null) {
                etConfirmMpin1.requestFocus();
            }
        }

        // Reset MPIN button
        btnResetMpin.setOnClickListener(this::resetMpinClick);
    }

    private void setupMpinBoxes() {
        // New MPIN boxes with auto-focus
        etNewMpin1.addTextChangedListener(new MpinTextWatcher(etNewMpin1, etNewMpin2));
        etNewMpin2.addTextChangedListener(new MpinTextWatcher(etNewMpin2, etNewMpin3));
        etNewMpin3.addTextChangedListener(new MpinTextWatcher(etNewMpin3, etNewMpin4));
        // The last new box hands focus to the first confirm box, joining the two rows; the last
        // confirm box has no next view, so the chain stops there.
        etNewMpin4.addTextChangedListener(new MpinTextWatcher(etNewMpin4, etConfirmMpin1));

        // Confirm MPIN boxes with auto-focus
        etConfirmMpin1.addTextChangedListener(new MpinTextWatcher(etConfirmMpin1, etConfirmMpin2));
        etConfirmMpin2.addTextChangedListener(new MpinTextWatcher(etConfirmMpin2, etConfirmMpin3));
        etConfirmMpin3.addTextChangedListener(new MpinTextWatcher(etConfirmMpin3, etConfirmMpin4));
        etConfirmMpin4.addTextChangedListener(new MpinTextWatcher(etConfirmMpin4, null));

        // Backspace logic for auto move back
        etNewMpin1.setOnKeyListener(new MpinKeyListener(null, etNewMpin1));
        // Each key listener gets the box before it; the first new box has none, so delete there
        // falls through to normal editing, and the first confirm box steps back into the last new
        // box.
        etNewMpin2.setOnKeyListener(new MpinKeyListener(etNewMpin1, etNewMpin2));
        etNewMpin3.setOnKeyListener(new MpinKeyListener(etNewMpin2, etNewMpin3));
        etNewMpin4.setOnKeyListener(new MpinKeyListener(etNewMpin3, etNewMpin4));
        etConfirmMpin1.setOnKeyListener(new MpinKeyListener(etNewMpin4, etConfirmMpin1));
        etConfirmMpin2.setOnKeyListener(new MpinKeyListener(etConfirmMpin1, etConfirmMpin2));
        etConfirmMpin3.setOnKeyListener(new MpinKeyListener(etConfirmMpin2, etConfirmMpin3));
        etConfirmMpin4.setOnKeyListener(new MpinKeyListener(etConfirmMpin3, etConfirmMpin4));

        // Request focus on first new MPIN box
        etNewMpin1.requestFocus();
    }

    private void clearConfirmMpinBoxes() {
        etConfirmMpin1.setText("");
        etConfirmMpin2.setText("");
        etConfirmMpin3.setText("");
        etConfirmMpin4.setText("");
    }

    void resetMpinClick(View v) {
        resetMpin();
    }

    private void resetMpin() {
        // Get new MPIN
        String mpin1 = ViewHelper.getTrimmedText(etNewMpin1);
        String mpin2 = ViewHelper.getTrimmedText(etNewMpin2);
        String mpin3 = ViewHelper.getTrimmedText(etNewMpin3);
        String mpin4 = ViewHelper.getTrimmedText(etNewMpin4);

        // Get confirm MPIN
        String confirmMpin1 = ViewHelper.getTrimmedText(etConfirmMpin1);
        String confirmMpin2 = ViewHelper.getTrimmedText(etConfirmMpin2);
        String confirmMpin3 = ViewHelper.getTrimmedText(etConfirmMpin3);
        String confirmMpin4 = ViewHelper.getTrimmedText(etConfirmMpin4);

        // Validate new MPIN
        if (mpin1.isEmpty() || mpin2.isEmpty() || mpin3.isEmpty() || mpin4.isEmpty()) {
            Toast.makeText(this, "Please enter new MPIN", Toast.LENGTH_SHORT).show();
            etNewMpin1.requestFocus();
            return;
        }

        // Validate confirm MPIN
        if (confirmMpin1.isEmpty() || confirmMpin2.isEmpty() || confirmMpin3.isEmpty() || confirmMpin4.isEmpty()) {
            Toast.makeText(this, "Please confirm your MPIN", Toast.LENGTH_SHORT).show();
            etConfirmMpin1.requestFocus();
            return;
        }

        // Boxes are joined in order, so new boxes holding 1, 2, 3, 4 and confirm boxes holding 1,
        // 2, 4, 3 give 1234 and 1243, which fail the match below.
        String mpin = mpin1 + mpin2 + mpin3 + mpin4;
        String confirmMpin = confirmMpin1 + confirmMpin2 + confirmMpin3 + confirmMpin4;

        // Validate matching
        if (!mpin.equals(confirmMpin)) {
            Toast.makeText(this, "MPINs do not match", Toast.LENGTH_SHORT).show();
            // Only the confirm row is cleared on mismatch; the new MPIN stays for another
            // confirmation attempt.
            clearConfirmMpinBoxes();
            etConfirmMpin1.requestFocus();
            return;
        }

        // Show loading
        LoadingUtils.showLoading(this);
        // The button stays disabled while the request is in flight, blocking duplicate
        // submissions; both callbacks turn it back on.
        btnResetMpin.setEnabled(false);

        ResetMpinRequest request = new ResetMpinRequest(mobile, mpin);
        apiService.updatePassword(request).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                LoadingUtils.hideLoading(ResetMPINActivity.this);
                btnResetMpin.setEnabled(true);

                // Success needs both a 2xx status and a body whose isSuccess is true; a 2xx with
                // no body falls to the generic failure toast.
                if (response.isSuccessful() && response.body() != null) {
                    ApiResponse apiResponse = response.body();
                    if (apiResponse.isSuccess()) {
                        Toast.makeText(ResetMPINActivity.this, 
                            "MPIN reset successfully!", 
                            Toast.LENGTH_SHORT).show();
                        
                        Intent intent = new Intent(ResetMPINActivity.this, MPINLoginActivity.class);
                        intent.putExtra("mobile", mobile);
                        startActivity(intent);
                        // finishAffinity closes this activity and the ones below it in the task,
                        // so back from the login screen does not return to the reset flow.
                        finishAffinity();
                    } else {
                        String errorMessage = apiResponse.getMessage();
                        if (errorMessage == null || errorMessage.isEmpty()) {
                            errorMessage = "Failed to reset MPIN";
                        }
                        Toast.makeText(ResetMPINActivity.this, errorMessage, Toast.LENGTH_LONG).show();
                    }
                } else {
                    Toast.makeText(ResetMPINActivity.this, 
                        "Failed to reset MPIN", 
                        Toast.LENGTH_LONG).show();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // A transport failure only hides the overlay and re-enables the button; no message
                // is shown and the typed boxes are kept.
                LoadingUtils.hideLoading(ResetMPINActivity.this);
                btnResetMpin.setEnabled(true);
            }
        });
    }

    @Override
    public void onBackPressed() {
        // If authenticated (has token), just close this screen
        // If not authenticated, navigate to PhoneNumberActivity
        String token = sharedPreferences.getString("auth_token", "");
        // Any non-empty stored token counts; its validity is not checked here. Neither branch
        // calls the superclass handler, so this method decides all back navigation.
        if (!token.isEmpty()) {
            // User is authenticated, close this screen
            finish();
        } else {
            // User is not authenticated, navigate to PhoneNumberActivity
            Intent intent = new Intent(ResetMPINActivity.this, PhoneNumberActivity.class);
            startActivity(intent);
            finishAffinity(); // Clear all activities from stack
        }
    }

    /**
     * Moves focus to the next box once the watched box holds exactly one character; an empty box
     * after a delete, or one with more text, moves nothing.
     */
    public class MpinTextWatcher implements TextWatcher {
        private EditText currentView;
        private EditText nextView;

        public MpinTextWatcher(EditText currentView, EditText nextView) {
            this.currentView = currentView;
            this.nextView = nextView;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.toString().length() == 1) {
                // Move to next box
                if (nextView != null) {
                    nextView.requestFocus();
                }
            }
        }
    }

    /**
     * Handles the delete key in an empty box by moving focus to the previous box and clearing it,
     * for example delete in an empty second new box lands on the first and erases its character.
     */
    public class MpinKeyListener implements View.OnKeyListener {
        private EditText previousView;
        private EditText currentView;

        public MpinKeyListener(EditText previousView, EditText currentView) {
            this.previousView = previousView;
            this.currentView = currentView;
        }

        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Only the key-down half of delete is acted on, so one press moves back one box rather
            // than two.
            if (keyCode == KeyEvent.KEYCODE_DEL && event.getAction() == KeyEvent.ACTION_DOWN) {
                // If current field is empty, move to previous field
                if (currentView.getText().toString().isEmpty()) {
                    if (previousView != null) {
                        // Focus moves first and the previous box is then emptied; its watcher sees
                        // length zero and does not push focus forward again.
                        previousView.requestFocus();
                        // Clear the previous field
                        previousView.setText("");
                        return true;
                    }
                }
            }
            // Any other key, or delete in a non-empty box or with no previous box, goes to the
            // EditText's default handling.
            return false;
        }
    }
}
