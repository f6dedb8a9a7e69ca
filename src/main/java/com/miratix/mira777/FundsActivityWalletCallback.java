/*
 * Callback for the silent balance refresh: unsuccessful, empty or incomplete replies are ignored;
 * otherwise the balance is rounded to a whole number, cached under "wallet_balance" and shown.
 * Failures are only logged, so the cached value stays on screen.
 */
package com.miratix.mira777;

import com.miratix.mira777.models.DashboardResponse;
import com.miratix.mira777.utils.AppLogger;

import retrofit2.Call;
import retrofit2.Response;

class FundsActivityWalletCallback implements retrofit2.Callback<DashboardResponse> {
    final FundsActivity activity;

    public FundsActivityWalletCallback(FundsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
        if (!response.isSuccessful() || response.body() == null) {
            return;
        }

        DashboardResponse dashboard = response.body();
        if (dashboard.getData() == null || dashboard.getData().getStats() == null) {
            return;
        }

        double walletBalance = dashboard.getData().getStats().getWallet_balance();
        String formatted = String.format("%.0f", walletBalance);
        // Saved first so the next initApi paints this figure before its own refresh returns.
        activity.sharedPreferences.edit()
                .putString("wallet_balance", formatted)
                .apply();
        // runOnUiThread runs the update at once when already on the main thread, where Retrofit
        // normally delivers it.
        activity.runOnUiThread(() -> updateWalletText(formatted));
    }

    void updateWalletText(String formatted) {
        if (activity.tvWalletBalance != null) {
            activity.tvWalletBalance.setText(formatted);
        }
    }

    @Override
    public void onFailure(Call<DashboardResponse> call, Throwable t) {
        AppLogger.w("FundsActivity", "Silent wallet refresh failed: " + t.getMessage());
    }
}
