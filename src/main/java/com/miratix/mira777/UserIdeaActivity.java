/*
 * Screen where the user types an idea and sends it to the server. onCreate binds the header and
 * input views, then builds the API service and reads the saved auth token, then wires the submit
 * button. submitIdea checks the text, shows a loading indicator and posts it, and a successful
 * reply clears the field and opens a success sheet whose OK button closes the sheet and the
 * screen. The public static on...Click methods let the separate listener classes reach the private
 * handlers.
 */
package com.miratix.mira777;

import android.app.Dialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;

import com.miratix.mira777.models.ApiResponse;
import com.miratix.mira777.models.SubmitIdeaRequest;
import com.miratix.mira777.utils.LoadingUtils;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class UserIdeaActivity extends BaseActivity {
    private ApiService apiService;
    private TextView btnSubmit;
    private EditText etDescription;
    /**
     * Read once in initApi and sent with every submit; it is an empty string when no token was
     * saved.
     */
    private String sessionToken;
    private SharedPreferences sharedPreferences;

    private void initApi() {
        ApiClient.init(this);
        this.apiService = ApiClient.getClient().create(ApiService.class);
        this.sharedPreferences = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);
        this.sessionToken = this.sharedPreferences.getString("auth_token", "");
    }

    private void initViews() {
        ImageView ivBack = findViewById(AppResources.id.iv_back);
        TextView tvTitle = findViewById(AppResources.id.tv_market_name);
        TextView tvWalletBalance = findViewById(AppResources.id.tv_wallet_balance);
        if (ivBack != null) {
            // The listener is built with index 0 for the back arrow and with index 1 for the
            // submit button in setupSubmitButton.
            ivBack.setOnClickListener(new UserIdeaClickListener(this, 0));
        }
        if (tvTitle != null) {
            tvTitle.setText("USER IDEA");
            tvTitle.setSelected(true);
        }
        if (tvWalletBalance != null) {
            tvWalletBalance.setText(getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE).getString("wallet_balance", "0"));
        }
        this.etDescription = findViewById(AppResources.id.input);
        this.btnSubmit = findViewById(AppResources.id.submit);
    }

    private void backClick(View view) {
        onBackPressed();
    }

    private void submitClick(View view) {
        submitIdea();
    }

    private void successOkClick(AlertDialog dialog, View view) {
        dialog.dismiss();
        finish();
    }

    public static void onBackClick(UserIdeaActivity activity, View view) {
        activity.backClick(view);
    }

    public static void onSubmitClick(UserIdeaActivity activity, View view) {
        activity.submitClick(view);
    }

    public static void onSuccessOkClick(UserIdeaActivity activity, AlertDialog dialog, View view) {
        activity.successOkClick(dialog, view);
    }

    private void setupSubmitButton() {
        // btnSubmit is assigned in initViews, so this must run after it or it throws a
        // NullPointerException.
        this.btnSubmit.setOnClickListener(new UserIdeaClickListener(this, 1));
    }

    private void showSuccessBottomSheet() {
        // The reply can arrive after the user has left, so the sheet is built only while the
        // activity is still alive.
        if (!isFinishing() && !isDestroyed()) {
            View view = LayoutInflater.from(this).inflate(AppResources.layout.bottom_sheet_success, null);
            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setView(view);
            // Not cancelable, so back presses and outside taps leave it open and only the OK
            // button closes it.
            builder.setCancelable(false);
            Dialog dialog = builder.create();
            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
            }
            ((TextView) view.findViewById(AppResources.id.btn_ok)).setOnClickListener(new ClickDispatcher(16, this, dialog));
            dialog.show();
        }
    }

    private void submitIdea() {
        String idea = UiHelpers.ViewHelper.getInputText(this.etDescription);
        // An empty input stops here with an inline error and focus on the field, so no request is
        // sent and no loader appears.
        if (idea.isEmpty()) {
            this.etDescription.setError("Please enter your idea");
            this.etDescription.requestFocus();
            return;
        }
        LoadingUtils.showLoading(this);
        // The first request field is always the fixed type "Idea"; the typed text is the second.
        this.apiService.submitIdea(this.sessionToken, new SubmitIdeaRequest("Idea", idea)).enqueue(new Callback<ApiResponse>() {
            @Override
            public void onResponse(Call<ApiResponse> call, Response<ApiResponse> response) {
                LoadingUtils.hideLoading(UserIdeaActivity.this);
                if (response.isSuccessful() && response.body() != null) {
                    UserIdeaActivity.this.etDescription.setText("");
                    UserIdeaActivity.this.showSuccessBottomSheet();
                } else {
                    Toast.makeText(UserIdeaActivity.this, "Failed to submit idea. Please try again", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFailure(Call<ApiResponse> call, Throwable t) {
                // On a network failure the loader is hidden but no message is shown and the text
                // stays in the field.
                LoadingUtils.hideLoading(UserIdeaActivity.this);
            }
        });
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_user_idea);
        applyWhiteStatusBar();
        // initViews must come before setupSubmitButton because it finds the button, and initApi
        // must run before any submit because submitIdea uses apiService and sessionToken.
        initViews();
        initApi();
        setupSubmitButton();
    }
}
