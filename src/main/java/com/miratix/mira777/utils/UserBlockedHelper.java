/*
 * Shows a non-cancelable "Account Blocked" dialog whose one button, through ClickDispatcher type
 * 2, removes stored login keys and finishes every activity. The single open dialog is tracked in
 * activeDialog, and each show replaces it. The public blockDetected flag is read by
 * SessionExpiredHelper.show to suppress its own dialog.
 */
package com.miratix.mira777.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.TextView;

public class UserBlockedHelper {

    private static AlertDialog activeDialog;

    /**
     * Volatile, so a write on any thread is seen by the UI thread when SessionExpiredHelper checks
     * it.
     */
    public static volatile boolean blockDetected = false;

    public static void onExitClick(Activity activity, View v) {
        clearSessionAndExit(activity, v);
    }

    public static void dismiss() {
        if (activeDialog != null && activeDialog.isShowing()) {
            try {
                activeDialog.dismiss();
            } catch (IllegalArgumentException ignored) {
            }
        }
        activeDialog = null;
    }

    public static boolean isShowing() {
        return activeDialog != null && activeDialog.isShowing();
    }

    public static void show(Activity activity, String blockedNumber) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;

        // Clears any earlier blocked dialog so two never stack.
        dismiss();

        try {
            android.view.View dialogView = activity.getLayoutInflater()
                    .inflate(com.miratix.mira777.AppResources.layout.bottom_sheet_blocked, null);

            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setView(dialogView)
                    .setCancelable(false)
                    .create();

            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }

            // These views are used without null checks. If one is missing, the resulting
            // NullPointerException reaches the catch below.
            TextView tvBlockTitle = dialogView.findViewById(com.miratix.mira777.AppResources.id.tv_block_title);
            TextView tvMessage = dialogView.findViewById(com.miratix.mira777.AppResources.id.tv_block_message);
            TextView tvBlockedNumber = dialogView.findViewById(com.miratix.mira777.AppResources.id.tv_blocked_number);
            TextView btnContactSupport = dialogView.findViewById(com.miratix.mira777.AppResources.id.btn_contact_support);

            tvBlockTitle.setText("Account Blocked");
            tvMessage.setText("Your account has been blocked by the admin. Please contact support.");

            // Hide the blocked number row
            tvBlockedNumber.setVisibility(android.view.View.GONE);

            // Type 2 makes this button call onExitClick, which clears the session and exits.
            btnContactSupport.setOnClickListener(new com.miratix.mira777.utils.ClickDispatcher(activity, 2));

            dialog.show();
            activeDialog = dialog;

        } catch (Exception e) {
            // Any failure while inflating, building or showing finishes every activity in the task
            // instead of leaving the app open.
            activity.finishAffinity();
        }
    }

    private static void clearSessionAndExit(Activity activity, android.view.View v) {
        // Removes five session keys and commits them with apply, which writes asynchronously.
        // Exceptions are ignored, so the exit below still happens.
        try {
            activity.getSharedPreferences("SattaMatkaPrefs", Context.MODE_PRIVATE)
                    .edit()
                    .remove("auth_token")
                    .remove("api_token")
                    .remove("session_token")
                    .remove("has_mpin")
                    .remove("is_logged_in")
                    .apply();
        } catch (Exception ignored) {
        }

        activity.finishAffinity();
    }
}
