package com.miratix.mira777.utils;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.miratix.mira777.R;

/**
 * Utility class for showing/hiding a loading overlay on any Activity.
 */
public class LoadingUtils {

    /**
     * One overlay for the whole process, tied to whichever activity last called showLoading.
     */
    private static View loadingOverlay;

    static void layoutOverlay(View overlay, Activity activity, ViewGroup decorView) {
        // A later showLoading or hideLoading replaces or clears loadingOverlay. A posted call for
        // an older overlay then exits instead of adding a second one.
        if (overlay != loadingOverlay) return; // guard against stale callbacks
        if (activity.isFinishing()) return;

        // Fall back to MATCH_PARENT when the decor view has not been measured yet
        int w = decorView.getWidth();
        int h = decorView.getHeight();
        // MATCH_PARENT is -1, so a width or height of 0 from an unmeasured decor view becomes full
        // size.
        if (w <= 0) w = ViewGroup.LayoutParams.MATCH_PARENT;
        if (h <= 0) h = ViewGroup.LayoutParams.MATCH_PARENT;

        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(w, h);
        params.topMargin = 0;
        params.leftMargin = 0;
        overlay.setLayoutParams(params);
        overlay.setPadding(0, 0, 0, 0);

        // addView throws if the view already has a parent, so the overlay is added only once.
        if (overlay.getParent() == null) {
            decorView.addView(overlay);
        }
        overlay.setVisibility(View.VISIBLE);
    }

    /**
     * Shows a loading overlay on top of the current Activity's content.
     * Only ONE instance is kept at a time (re-calling replaces the old one).
     */
    public static void showLoading(Activity activity) {
        if (activity == null || activity.isFinishing()) return;

        // Remove any existing overlay from a previous call
        if (loadingOverlay != null) {
            if (loadingOverlay.getParent() instanceof ViewGroup) {
                ((ViewGroup) loadingOverlay.getParent()).removeView(loadingOverlay);
            }
            loadingOverlay = null;
        }

        // Inflate without attaching
        ViewGroup decorView = (ViewGroup) activity.getWindow().getDecorView();
        loadingOverlay = LayoutInflater.from(activity)
                .inflate(R.layout.loading_overlay, decorView, false);
        loadingOverlay.setPadding(0, 0, 0, 0);

        // Defer the addView until the decor view's message queue runs it
        final View overlay = loadingOverlay;
        // If hideLoading runs before this does, loadingOverlay is null and the posted call does
        // nothing.
        decorView.post(() -> layoutOverlay(overlay, activity, decorView));
    }

    /**
     * Hides the loading overlay.
     */
    public static void hideLoading(Activity activity) {
        if (activity == null || activity.isFinishing()) return;
        if (loadingOverlay != null) {
            ViewGroup parent = (ViewGroup) loadingOverlay.getParent();
            try {
                parent.removeView(loadingOverlay);
            } catch (Exception ignored) {
            }
            loadingOverlay = null;
        }
    }

    /**
     * Returns true if the loading overlay is currently visible.
     */
    public static boolean isLoading() {
        return loadingOverlay != null && loadingOverlay.getVisibility() == View.VISIBLE;
    }
}
