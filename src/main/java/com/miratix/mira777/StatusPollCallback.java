/*
 * Handles the reply to one payment status check and decides whether polling goes on. A "success"
 * status refreshes the wallet and shows a success dialog, or a toast when the activity is gone;
 * "failed" shows a toast and ends the chain. Any other status, an unsuccessful reply or a network
 * failure reposts the activity's current poll runnable after 3 seconds. So the chain ends only on
 * success, on failure or at the runnable's attempt cap.
 */
package com.miratix.mira777;

import android.widget.Toast;

import com.miratix.mira777.models.PaymentStatusResponse;

import helpers.ViewHelper;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class StatusPollCallback implements Callback<PaymentStatusResponse> {
    final StatusPollRunnable pollRunnable;

        public StatusPollCallback(StatusPollRunnable pollRunnable) {
            this.pollRunnable = pollRunnable;
        }

        private void scheduleNextPoll() {
            // Posts the runnable stored on the activity, which after a new startStatusPolling is
            // the newer one and not this callback's own.
            pollRunnable.activity.statusPollHandler.postDelayed(pollRunnable.activity.statusPollRunnable, 3000);
        }

        @Override
        public void onResponse(Call<PaymentStatusResponse> call,
                               Response<PaymentStatusResponse> response) {
            if (response.isSuccessful() && response.body() != null) {
                String txnStatus = response.body().getTxn_status();
                // Status strings are compared ignoring case.
                if ("success".equalsIgnoreCase(txnStatus)) {
                    double creditedAmount = response.body().getAmount();

                    pollRunnable.activity.runOnUiThread(() -> {
                        handleSuccessfulPayment(creditedAmount);
                    });
                } else if ("failed".equalsIgnoreCase(txnStatus)) {
                    if (pollRunnable.activity.isActivityAlive()) {
                        Toast.makeText(pollRunnable.activity,
                                "Payment failed or was declined. Please try again.",
                                Toast.LENGTH_LONG).show();
                    }
                } else {
                    scheduleNextPoll();
                }
            } else {
                scheduleNextPoll();
            }
        }

        @Override
        public void onFailure(Call<PaymentStatusResponse> call, Throwable t) {
            scheduleNextPoll();
        }

        /**
         * The balance refresh runs whether or not the activity is alive. Without a live window,
         * success is reported by a toast on the application context, with amount text such as
         * "250" or "99.50", or a generic message when the amount is 0.
         */
        private void handleSuccessfulPayment(double creditedAmount) {
            pollRunnable.activity.loadWalletBalanceSilently();
            if (pollRunnable.activity.isActivityAlive()) {
                pollRunnable.activity.showPaymentSuccessSheet(creditedAmount);
            } else {
                String amtStr = creditedAmount > 0
                        ? ((creditedAmount == Math.floor(creditedAmount))
                        ? String.valueOf((long) creditedAmount)
                        : String.format("%.2f", creditedAmount))
                        : "";
                String toastMsg = amtStr.isEmpty()
                        ? "Payment successful! Wallet balance updated."
                        : ViewHelper.concatTriple("✓ Payment of ₹", amtStr, " successful!");
                Toast.makeText(pollRunnable.activity.getApplicationContext(), toastMsg, Toast.LENGTH_LONG).show();
            }
        }
    }
