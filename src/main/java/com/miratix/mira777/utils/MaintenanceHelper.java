package com.miratix.mira777.utils;

import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import com.miratix.mira777.R;

/**
 * Shared helper for showing the server-maintenance bottom sheet.
 * Can be called from any Activity.
 */
public class MaintenanceHelper {

    /**
     * Single static slot. It keeps the shown dialog, and through it the activity, until dismiss()
     * or the next show.
     */
    private static BottomSheetDialog activeDialog = null;

    /**
     * Shows the maintenance bottom sheet.
     * It cannot be dismissed — the only action is to close the app.
     */
    public static void show(Activity activity, String message) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;

        // Dismiss any already-showing instance
        dismiss();

        try {
            BottomSheetDialog dialog = new BottomSheetDialog(activity,
                    com.google.android.material.R.style.Theme_MaterialComponents_Light_BottomSheetDialog);
            // Both flags block the back press and outside taps, so the close button is the only
            // way out.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);

            View view = activity.getLayoutInflater()
                    .inflate(R.layout.bottom_sheet_maintenance, null);
            dialog.setContentView(view);

            // Skip collapsed state — sheet opens fully and cannot be half-dragged
            dialog.getBehavior().setSkipCollapsed(true);
            // setSkipCollapsed alone doesn't open the sheet expanded. Setting the state explicitly
            // does.
            dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

            TextView tvMsg = view.findViewById(R.id.tv_maintenance_message);
            Button btnClose = view.findViewById(R.id.btn_maintenance_close);

            // A null or blank message keeps the layout's default text.
            if (message != null && !message.trim().isEmpty()) {
                tvMsg.setText(message);
            }

            // finishAffinity closes this activity and those below it in the same task.
            btnClose.setOnClickListener(v -> activity.finishAffinity());

            dialog.show();
            // Stored only after show() succeeds, so a failure leaves no stale reference.
            activeDialog = dialog;

        } catch (Exception e) {
            // Fallback: if something goes wrong, just close the app
            activity.finishAffinity();
        }
    }

    /** Dismiss a currently showing maintenance sheet. */
    public static void dismiss() {
        if (activeDialog != null && activeDialog.isShowing()) {
            activeDialog.dismiss();
        }
        activeDialog = null;
    }

    public static boolean isShowing() {
        return activeDialog != null && activeDialog.isShowing();
    }
}
