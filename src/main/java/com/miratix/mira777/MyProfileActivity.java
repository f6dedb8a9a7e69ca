/*
 * Fills the profile screen once from the shared preferences file, with no network call, so it
 * shows whatever values were last stored there and does not update while it stays open.
 */
package com.miratix.mira777;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

/**
 * Read-only profile: the name, number and wallet balance saved at sign-in and by the dashboard.
 */
public class MyProfileActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(AppResources.layout.activity_my_profile);
        applyWhiteStatusBar();

        // The file name must match the one the sign-in and dashboard screens write to; any other
        // name would open a separate file and every field would show its default.
        SharedPreferences prefs = getSharedPreferences("SattaMatkaPrefs", MODE_PRIVATE);

        ImageView ivBack = findViewById(AppResources.id.iv_back);
        TextView tvUserName = findViewById(AppResources.id.tv_user_name);
        TextView tvUserNumber = findViewById(AppResources.id.tv_user_number);
        TextView tvWalletBalance = findViewById(AppResources.id.tv_wallet_balance);

        ivBack.setOnClickListener(new ActivityNavigationClickListener(this, 8));
        tvUserName.setText(prefs.getString("user_name", ""));
        tvUserNumber.setText(prefs.getString("user_number", ""));
        // Before any balance has been stored, the screen shows "0" rather than leaving the balance
        // blank.
        tvWalletBalance.setText(prefs.getString("wallet_balance", "0"));
    }

    /**
     * Goes through the normal back handling, while the back icon uses the navigation listener set
     * above.
     */
    void handleBackClick(View view) {
        onBackPressed();
    }
}
