/*
 * Runs one polling attempt. After 20 attempts it shows a timeout toast and stops; otherwise it
 * counts the attempt on the activity and sends a status request whose callback decides whether to
 * schedule the next run.
 */
package com.miratix.mira777;

import android.widget.Toast;

import com.miratix.mira777.models.ZiropgStatusRequest;

class StatusPollRunnable implements Runnable {
    final AddFundActivity activity;
    final String paymentId;

        public StatusPollRunnable(AddFundActivity activity, String paymentId) {
            this.activity = activity;
            this.paymentId = paymentId;
        }

        @Override
        public void run() {
            // Give up after 20 attempts
            if (activity.statusPollCount >= 20) {
                if (activity.isActivityAlive()) {
                    Toast.makeText(activity,
                            "Payment verification timed out. Please check your wallet balance.",
                            Toast.LENGTH_LONG).show();
                }
                return;
            }
            activity.statusPollCount++;
            ZiropgStatusRequest req = new ZiropgStatusRequest(paymentId);
            activity.apiService.checkZiropgPaymentStatus(activity.authToken, req)
                    .enqueue(new StatusPollCallback(this));
        }
    }
