/*
 * Finishes a background dashboard request. A reply that carries stats has its balance rounded,
 * cached in preferences, broadcast locally and written into the activity's two balance labels. A
 * failure is only logged and leaves the shown balance unchanged.
 */
package com.miratix.mira777;

import android.content.Intent;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.miratix.mira777.models.DashboardResponse;
import com.miratix.mira777.utils.AppLogger;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class WalletRefreshCallback implements Callback<DashboardResponse> {
    final AddFundActivity activity;

        public WalletRefreshCallback(AddFundActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onResponse(Call<DashboardResponse> call, Response<DashboardResponse> response) {
            if (response.isSuccessful() && response.body() != null
                    && response.body().getData() != null
                    && response.body().getData().getStats() != null) {
                // Rounded to whole units as in loadWalletBalance, so the cached and displayed
                // strings match.
                String balance = String.format("%.0f",
                        response.body().getData().getStats().getWallet_balance());
                activity.sharedPreferences.edit().putString("wallet_balance", balance).apply();

                // A local broadcast with the action WALLET_BALANCE_UPDATED and a "balance" extra
                // lets any in-app receiver registered for it pick up the new value.
                Intent walletIntent = new Intent("WALLET_BALANCE_UPDATED");
                walletIntent.putExtra("balance", balance);
                LocalBroadcastManager.getInstance(activity).sendBroadcast(walletIntent);

                // Label updates are posted to the UI thread.
                activity.runOnUiThread(() -> {
                    updateBalanceLabels(balance);
                });
            }
        }

        void updateBalanceLabels(String balance) {
            if (activity.tvWalletBalance != null) activity.tvWalletBalance.setText(balance);
            if (activity.tvBalance != null) activity.tvBalance.setText(balance);
        }

        @Override
        public void onFailure(Call<DashboardResponse> call, Throwable t) {
            AppLogger.w("AddFundActivity", "Silent wallet refresh failed: " + t.getMessage());
        }
    }
