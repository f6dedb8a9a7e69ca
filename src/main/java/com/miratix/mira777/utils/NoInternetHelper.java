package com.miratix.mira777.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;

/**
 * Simple No Internet dialog handler.
 * Shows an AlertDialog for a missing network connection.
 * Only two actions: Try Again (runs the caller's callback) or Close App.
 */
public class NoInternetHelper {

    /**
     * One dialog slot shared by every activity. show() refuses to open a second one while this one
     * is on screen.
     */
    private static AlertDialog activeDialog;

    public static void onCloseAppClick(Activity activity, View v) {
        closeApp(activity, v);
    }

    public static void onTryAgainClick(Runnable onTryAgain, View v) {
        onTryAgain(onTryAgain, v);
    }

    /**
     * Shows the No Internet dialog if not already showing.
     *
     * @param activity    The activity to show dialog on
     * @param onTryAgain  Callback to execute when user taps "Try Again"
     */
    public static void show(Activity activity, Runnable onTryAgain) {
        // Adding a window to a finishing or destroyed activity throws, so the call is skipped.
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        // Repeated calls while the dialog is up do nothing, and their callbacks are dropped. The
        // first caller's callback stays bound to Try Again.
        if (isShowing()) return;

        try {
            android.view.View dialogView = activity.getLayoutInflater()
                    .inflate(com.miratix.mira777.AppResources.layout.bottom_sheet_no_internet, null);

            // Not cancelable, so back press and outside touch do nothing. The two buttons are the
            // only way out.
            AlertDialog dialog = new AlertDialog.Builder(activity)
                    .setView(dialogView)
                    .setCancelable(false)
                    .create();

            if (dialog.getWindow() != null) {
                dialog.getWindow().setBackgroundDrawable(
                        new ColorDrawable(Color.TRANSPARENT));
            }

            // Try Again button → runs the caller's callback
            android.view.View btnTryAgain = dialogView.findViewById(com.miratix.mira777.AppResources.id.btn_try_again);
            if (btnTryAgain != null) {
                // Try Again does not dismiss the dialog. The callback must call dismiss() once the
                // connection is back.
                btnTryAgain.setOnClickListener(v -> onTryAgain(onTryAgain, v));
            }

            // Close App button → finish all activities
            android.view.View btnCloseApp = dialogView.findViewById(com.miratix.mira777.AppResources.id.btn_close_app);
            if (btnCloseApp != null) {
                btnCloseApp.setOnClickListener(new com.miratix.mira777.utils.ClickDispatcher(activity, 1));
            }

            dialog.show();
            // Stored only after show() succeeds. If anything above throws, the slot keeps its
            // previous value.
            activeDialog = dialog;

        } catch (Exception e) {
            AppLogger.e("NoInternetHelper", "Failed to show dialog: " + e.getMessage(), e);
        }
    }

    private static void onTryAgain(Runnable onTryAgain, View v) {
        if (onTryAgain != null) {
            onTryAgain.run();
        }
    }

    private static void closeApp(Activity activity, android.view.View v) {
        dismiss();
        // The dialog is dismissed first so its window is gone before the activity stack is
        // finished.
        activity.finishAffinity();
    }

    public static void dismiss() {
        if (activeDialog != null && activeDialog.isShowing()) {
            try {
                activeDialog.dismiss();
            } catch (Exception ignored) {
            }
        }
        // Cleared even when the dialog was already closed, so the reference to the activity is not
        // kept.
        activeDialog = null;
    }

    public static boolean isShowing() {
        return activeDialog != null && activeDialog.isShowing();
    }
}
