/*
 * Runs the sign-up screen: it binds the form, checks every field when the register button is
 * tapped, then posts a RegisterRequest through Retrofit and, on success, opens PhoneNumberActivity
 * and closes itself. Each failing check marks its field and records a view to focus, so the
 * network call starts only when no check fails. The loading overlay shown before the asynchronous
 * call is hidden first in both callbacks. The login link also leaves for PhoneNumberActivity and
 * finishes this screen.
 */
package com.miratix.mira777;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.miratix.mira777.models.LoginResponse;
import com.miratix.mira777.models.RegisterRequest;
import com.miratix.mira777.utils.LoadingUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterActivity extends BaseActivity {

    // UI Components
    private EditText etUserNumber, etUsername, etMobile, etEmail, etPassword, etConfirmPassword;
    private Button btnRegister;
    private TextView tvLogin;

    // API Service
    private ApiService apiService;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, since each findViewById there searches it.
        setContentView(AppResources.layout.activity_register);


        // Initialize views
        initViews();

        // Initialize API service
        initApi();

        // Setup click listeners
        setupClickListeners();

    }


    private void initViews() {
        etUserNumber = findViewById(AppResources.id.editTextMobile); // Using mobile field as user number
        etUsername = findViewById(AppResources.id.editTextUsername);
        // etUserNumber and etMobile refer to this same view, so both variables read the same text
        // and a setError on either marks the same box.
        etMobile = findViewById(AppResources.id.editTextMobile);
        etEmail = findViewById(AppResources.id.editTextEmail);
        etPassword = findViewById(AppResources.id.editTextPassword);
        // etConfirmPassword and etPassword are one view, so the two strings read in
        // attemptRegister are always equal and the match check further down cannot fail.
        etConfirmPassword = findViewById(AppResources.id.editTextPassword); // Reuses the password field
        btnRegister = findViewById(AppResources.id.buttonRegister);
        tvLogin = findViewById(AppResources.id.textViewLogin);
    }

    private void initApi() {
        // Use ApiClient singleton and create ApiService
        apiService = ApiClient.getClient().create(ApiService.class);
    }

    private void setupClickListeners() {
        btnRegister.setOnClickListener(v -> {
            attemptRegister();
        });

        tvLogin.setOnClickListener(v -> openPhoneNumberClick(v));
    }

    void openPhoneNumberClick(View v) {
        // Navigate back to login
        startActivity(new Intent(RegisterActivity.this, PhoneNumberActivity.class));
        // finish removes this screen, so back from the phone number screen does not come back to
        // the form.
        finish();
    }

    void attemptRegister() {
        // Reset errors
        etUserNumber.setError(null);
        etUsername.setError(null);
        etMobile.setError(null);
        etEmail.setError(null);
        etPassword.setError(null);
        etConfirmPassword.setError(null);

        // Store values
        String userNumber = ViewHelper.getTrimmedText(etUserNumber);
        String username = ViewHelper.getTrimmedText(etUsername);
        String mobile = ViewHelper.getTrimmedText(etMobile);
        String email = ViewHelper.getTrimmedText(etEmail);
        // Passwords are read straight from the view without going through ViewHelper, so every
        // typed character, spaces included, counts toward the six-character minimum.
        String password = etPassword.getText().toString();
        String confirmPassword = etConfirmPassword.getText().toString();

        boolean cancel = false;
        // Each failing check overwrites focusView, so the check run last wins: user number, then
        // username, mobile, email, password and confirm password in falling priority. Whenever
        // cancel becomes true focusView has just been set, so the requestFocus below never sees
        // null.
        View focusView = null;

        // Validate confirm password
        if (!TextUtils.isEmpty(password) && !password.equals(confirmPassword)) {
            etConfirmPassword.setError("Passwords do not match");
            focusView = etConfirmPassword;
            cancel = true;
        }

        // Validate password
        if (TextUtils.isEmpty(password)) {
            etPassword.setError("This field is required");
            focusView = etPassword;
            cancel = true;
        } else if (password.length() < 6) {
            etPassword.setError("Password must be at least 6 characters");
            focusView = etPassword;
            cancel = true;
        }

        // Validate email
        if (TextUtils.isEmpty(email)) {
            etEmail.setError("This field is required");
            focusView = etEmail;
            cancel = true;
        } else if (!isEmailValid(email)) {
            etEmail.setError("This email address is invalid");
            focusView = etEmail;
            cancel = true;
        }

        // Validate mobile
        if (TextUtils.isEmpty(mobile)) {
            etMobile.setError("This field is required");
            focusView = etMobile;
            cancel = true;
        } else if (mobile.length() != 10) {
            // Only the length is tested here, so any ten characters pass this branch.
            etMobile.setError("Mobile number must be 10 digits");
            focusView = etMobile;
            cancel = true;
        }

        // Validate username
        if (TextUtils.isEmpty(username)) {
            etUsername.setError("This field is required");
            focusView = etUsername;
            cancel = true;
        } else if (username.length() < 3) {
            etUsername.setError("Username must be at least 3 characters");
            focusView = etUsername;
            cancel = true;
        }

        // Validate user number
        if (TextUtils.isEmpty(userNumber)) {
            // Because this is the mobile box too, its message overwrites the mobile one when both
            // fail: an empty box shows the required message, a three-character entry ends with the
            // four-character message, while a five-character entry keeps the ten-digit message
            // because it passes this check.
            etUserNumber.setError("This field is required");
            focusView = etUserNumber;
            cancel = true;
        } else if (userNumber.length() < 4) {
            etUserNumber.setError("User number must be at least 4 characters");
            focusView = etUserNumber;
            cancel = true;
        }

        if (cancel) {
            // Focus on the first error field
            focusView.requestFocus();
        } else {
            // Show loading and perform registration

            LoadingUtils.showLoading(this);
            // The overlay shown just before stays up until one of the callbacks in performRegister
            // hides it.
            performRegister(userNumber, username, mobile, email, password);
        }
    }

    private boolean isEmailValid(String email) {
        // Accepts any text holding both an at sign and a dot anywhere, so a.b@c passes while
        // user@host fails.
        return email.contains("@") && email.contains(".");
    }

    /**
     * Sends the password as both password and confirmation in the request; Retrofit runs the
     * callback on the Android main thread, so the Toasts and startActivity calls inside are
     * allowed.
     */
    private void performRegister(String userNumber, String username, String mobile,
                                 String email, String password) {
        // Create request object
        RegisterRequest request = new RegisterRequest(
                userNumber, username, mobile, email, password, password);

        // Make API call
        Call<LoginResponse> call = apiService.register(request);
        call.enqueue(new Callback<LoginResponse>() {
            @Override
            public void onResponse(Call<LoginResponse> call, Response<LoginResponse> response) {
                // Hiding comes first so the overlay closes on every response path, success or
                // error.
                LoadingUtils.hideLoading(RegisterActivity.this);

                // A 2xx status counts as success even with no body; only a body whose isSuccess is
                // false turns a 2xx into a failure message.
                if (response.isSuccessful()) {
                    // Registration successful - even if body is empty

                    if (response.body() != null) {
                        LoginResponse loginResponse = response.body();
                        if (loginResponse.isSuccess()) {
                            Toast.makeText(RegisterActivity.this,
                                    "Registration successful! Please login.",
                                    Toast.LENGTH_LONG).show();

                            // Navigate to phone number screen
                            Intent intent = new Intent(RegisterActivity.this, PhoneNumberActivity.class);
                            startActivity(intent);
                            finish();
                        } else {
                            String errorMessage = loginResponse.getMessage();
                            // Shows the server message when present, otherwise a generic one.
                            Toast.makeText(RegisterActivity.this,
                                    errorMessage != null ? errorMessage : "Registration failed",
                                    Toast.LENGTH_LONG).show();
                        }
                    } else {
                        // Empty body on a successful response - treat as success
                        Toast.makeText(RegisterActivity.this,
                                "Registration successful! Please login.",
                                Toast.LENGTH_LONG).show();

                        // Navigate to phone number screen
                        Intent intent = new Intent(RegisterActivity.this, PhoneNumberActivity.class);
                        startActivity(intent);
                        finish();
                    }
                } else {
                    // Handle 422 validation error
                    String errorMessage = "Registration failed. Please try again.";
                    // Any other non-2xx code, such as 500, shows the generic retry text; only 422
                    // gets the input hint.
                    if (response.code() == 422) {
                        errorMessage = "Please check your input and try again.";
                    }
                    Toast.makeText(RegisterActivity.this,
                            errorMessage,
                            Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<LoginResponse> call, Throwable t) {
                // A network or parsing failure only hides the overlay; no message is shown and the
                // form stays as filled.
                LoadingUtils.hideLoading(RegisterActivity.this);
            }
        });
    }
}
