/*
 * Shows a non-cancelable dialog whose Close button dismisses it and restarts the app at
 * MPINLoginActivity in a fresh task. One dialog is tracked in activeDialog, and each show replaces
 * the previous one. Nothing is shown while UserBlockedHelper.blockDetected is set. If building the
 * dialog fails, the user is sent straight to login instead.
 */
package com.miratix.mira777.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.miratix.mira777.MPINLoginActivity;

/**
 * Handles the "Session Expired" dialog.
 *
 * Only one button: "Close" → navigates to MPINLoginActivity
 * so the user can login again.
 */
public class SessionExpiredHelper {

    /**
     * Set only after a successful show and cleared by dismiss or the Close handler, so it is null
     * whenever no dialog is tracked.
     */
    private static android.app.Dialog activeDialog;

    public static void onCloseClick(Dialog dialog, Activity activity, View v) {
        closeAndLogin(dialog, activity, v);
    }

    public static void dismiss() {
        if (activeDialog != null && activeDialog.isShowing()) {
            activeDialog.dismiss();
        }
        // Cleared even when the dialog had already gone away, so isShowing stays false afterwards.
        activeDialog = null;
    }

    public static boolean isShowing() {
        return activeDialog != null && activeDialog.isShowing();
    }

    public static void show(Activity activity) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;

        // Don't show session-expired dialog if a block was detected.
        if (UserBlockedHelper.blockDetected) return;

        // Dismissing first keeps at most one session-expired dialog on screen when show is called
        // again.
        dismiss();

        try {
            Dialog dialog = new Dialog(activity);
            // The no-title feature has to be requested before setContentView, or the platform
            // throws.
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.setContentView(com.miratix.mira777.AppResources.layout.bottom_sheet_session_expired);

            Window window = dialog.getWindow();
            if (window != null) {
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                window.setLayout(
                        WindowManager.LayoutParams.MATCH_PARENT,
                        WindowManager.LayoutParams.WRAP_CONTENT);
                window.setGravity(Gravity.CENTER);
            }

            TextView closeButton = dialog.findViewById(com.miratix.mira777.AppResources.id.close);
            if (closeButton != null) {
                // Type 2 routes to onCloseClick, which casts the context back to Activity. Passing
                // the activity here meets that cast.
                closeButton.setOnClickListener(new DialogClickListener(dialog, activity, 2));
            }

            dialog.show();
            // Assigned only after show succeeds. If show throws, the field stays null from the
            // dismiss above.
            activeDialog = dialog;

            AppLogger.d("SessionExpiredHelper", "Session expired dialog shown successfully");

        } catch (Exception e) {
            AppLogger.e("SessionExpiredHelper", "Failed to show session expired dialog: " + e.getMessage(), e);

            // Fallback: navigate directly to login if dialog fails
            try {
                Intent intent = new Intent(activity, MPINLoginActivity.class);
                // NEW_TASK together with CLEAR_TASK drops the existing back stack, so Back cannot
                // return to the expired screen.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                activity.startActivity(intent);
                activity.finish();
            } catch (Exception fallbackEx) {
                AppLogger.e("SessionExpiredHelper", "Fallback navigation also failed: " + fallbackEx.getMessage());
            }
        }
    }

    private static void closeAndLogin(Dialog dialog, Activity activity, View v) {
        // Dismisses the dialog the click came from rather than activeDialog, then clears the field
        // so isShowing reports false.
        dialog.dismiss();
        activeDialog = null;

        // Navigate to MPIN login
        Intent intent = new Intent(activity, MPINLoginActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        activity.finish();
    }
}
