package com.miratix.mira777;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowInsetsController;
import android.view.WindowManager;

import androidx.activity.EdgeToEdge;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Base Activity for all activities with reusable window inset handling
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Set by applyGradientStatusBar and cleared by applyWhiteStatusBar; read through
     * isGradientActivity.
     */
    private boolean usesGradient = false;

    @Override
    public void onCreate(Bundle bundle) {
        // Edge-to-edge is enabled before super.onCreate so the window already draws behind the
        // system bars. From here on, content sits under the status and navigation bars unless the
        // apply*Inset methods below pad or move it.
        EdgeToEdge.enable(this);
        super.onCreate(bundle);
    }

    /**
     * Setup Light Status Bar
     * Makes status bar background transparent with dark status and navigation bar icons
     */
    public void setupLightStatusBar() {
        Window window = getWindow();
        
        // Remove translucent flags
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        
        // Draw a transparent status bar background
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(android.graphics.Color.TRANSPARENT);
        
        // Make status bar and navigation bar icons dark
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Passing the same flag as both value and mask turns on only that appearance bit and
            // leaves the other appearance bits as they are.
            WindowInsetsController controller = window.getInsetsController();
            if (controller != null) {
                controller.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
                );
                controller.setSystemBarsAppearance(
                    WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS,
                    WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
                );
            }
        } else {
            // setSystemUiVisibility replaces every flag at once, so any earlier flags are dropped.
            // The light navigation bar flag exists only from API 26.
            int flags = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
            window.getDecorView().setSystemUiVisibility(flags);
        }
    }
    
    /**
     * Apply gradient background with a transparent status bar
     */
    public void applyGradientStatusBar() {
        usesGradient = true;
        getWindow().setBackgroundDrawableResource(R.drawable.gradiant_back);
        getWindow().setStatusBarColor(android.graphics.Color.TRANSPARENT);
    }

    /**
     * Semi-transparent dark status bar with light icons while loading
     */
    public void applyLoadingStatusBar() {
        // "#80000000" is black at alpha 0x80 (128/255, about 50%).
        getWindow().setStatusBarColor(Color.parseColor("#80000000"));
        // Keeping only the layout flags clears the light-status-bar flag, so the icons turn light
        // against the dark bar.
        getWindow().getDecorView().setSystemUiVisibility(getWindow().getDecorView().getSystemUiVisibility()
                & (View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN));
    }

    public boolean isGradientActivity() {
        return usesGradient;
    }

    /**
     * Restore status bar to white (for activities that don't use gradient)
     */
    public void restoreStatusBar() {
        applyWhiteStatusBar();
    }

    /**
     * Setup white status bar (default for most activities)
     */
    public void applyWhiteStatusBar() {
        usesGradient = false;
        getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.WHITE));
        getWindow().setStatusBarColor(android.graphics.Color.WHITE);
        // This keeps only the layout flags and adds the light status bar flag, so any light
        // navigation bar flag set earlier is cleared.
        getWindow().getDecorView().setSystemUiVisibility((getWindow().getDecorView().getSystemUiVisibility()
                & (View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN))
                | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Set edge-to-edge mode
     */
    public void enableEdgeToEdge() {
        EdgeToEdge.enable(this);
    }

    /**
     * Apply window insets to a root view
     * Call this from onCreate after setContentView
     */
    public void applyWindowInsets(View rootView) {
        if (rootView == null) return;

        // The layout padding is captured once. Each inset pass then adds to this base rather than
        // to the last result. For example, top 8 plus a 24 status bar gives 32 on every pass, not
        // 56 on the second.
        int paddingLeft = rootView.getPaddingLeft();
        int paddingTop = rootView.getPaddingTop();
        int paddingRight = rootView.getPaddingRight();
        int paddingBottom = rootView.getPaddingBottom();

        ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) ->
                onApplySystemBarsInsets(paddingLeft, paddingTop, paddingRight, paddingBottom, v, insets));

        // This dispatches at once if the view is attached; otherwise the insets arrive when it
        // attaches.
        ViewCompat.requestApplyInsets(rootView);
    }

    static WindowInsetsCompat onApplySystemBarsInsets(int paddingLeft, int paddingTop, int paddingRight,
            int paddingBottom, View v, WindowInsetsCompat insets) {
        Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        v.setPadding(
            paddingLeft + systemBars.left,
            paddingTop + systemBars.top,
            paddingRight + systemBars.right,
            paddingBottom + systemBars.bottom
        );
        // The insets are consumed here, so children of rootView do not receive them. A child's
        // own inset listener will then not fire.
        return WindowInsetsCompat.CONSUMED;
    }

    /**
     * Apply insets to top views (toolbar, header) - only top padding
     * Null-safe: returns immediately if view is null
     */
    public void applyTopInset(View topView) {
        // Work is posted to the decor view so it runs once the window is attached and the root
        // insets exist. This is a single pass: later inset changes are not reapplied. Padding is
        // read at call time, so call this once per view. If the status bar inset is 0 or no insets
        // are found, the padding stays as it is.
        if (topView == null) return;

        int paddingLeft = topView.getPaddingLeft();
        int paddingTop = topView.getPaddingTop();
        int paddingRight = topView.getPaddingRight();
        int paddingBottom = topView.getPaddingBottom();

        // POST to decorView to ensure window insets are available
        getWindow().getDecorView().post(() -> {
            // Use ViewCompat to get insets (works on all API levels)
            WindowInsetsCompat windowInsets = ViewCompat.getRootWindowInsets(getWindow().getDecorView());
            if (windowInsets != null) {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.statusBars());
                if (insets.top > 0) {
                    topView.setPadding(
                        paddingLeft,
                        paddingTop + insets.top,
                        paddingRight,
                        paddingBottom
                    );
                }
            } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // Fallback for Android 11+
                WindowInsets platformInsets = getWindow().getDecorView().getRootWindowInsets();
                if (platformInsets != null) {
                    android.graphics.Insets insets = platformInsets.getInsets(WindowInsets.Type.statusBars());
                    if (insets.top > 0) {
                        topView.setPadding(
                            paddingLeft,
                            paddingTop + insets.top,
                            paddingRight,
                            paddingBottom
                        );
                    }
                }
            }
        });
    }

    public void applyBottomInset(View bottomView) {
        if (bottomView == null) return;
        // Use post() to ensure insets are available after layout
        getWindow().getDecorView().post(() -> {
            // Precondition: bottomView's layout params must be MarginLayoutParams. The inset is
            // added to the current margin, so each call stacks another nav-bar height.
            WindowInsetsCompat windowInsets = ViewCompat.getRootWindowInsets(getWindow().getDecorView());
            if (windowInsets != null) {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.navigationBars());
                if (insets.bottom > 0) {
                    // Apply as margin to move the view UP above the nav bar
                    // (bottom padding would only make its background extend behind the nav bar)
                    ViewGroup.MarginLayoutParams lp =
                            (ViewGroup.MarginLayoutParams) bottomView.getLayoutParams();
                    lp.bottomMargin += insets.bottom;
                    bottomView.setLayoutParams(lp);
                }
            }
        });
    }

    /**
     * Auto-apply insets to common views by ID
     * Null-safe: skips views that don't exist in layout
     */
    @Override
    public void onContentChanged() {
        // This runs inside every setContentView, so subclasses get their insets from the layout
        // alone, before the rest of their onCreate.
        super.onContentChanged();

        // Apply to common top views - with null checks
        View toolbarGame = findViewById(R.id.toolbar_game_root);
        // Only one of toolbar_game_root and toolbar gets the top inset; the game toolbar wins when
        // both exist.
        if (toolbarGame != null) {
            applyTopInset(toolbarGame);
        }

        if (toolbarGame == null) {
            View toolbar = findViewById(R.id.toolbar);
            if (toolbar != null) applyTopInset(toolbar);
        }

        View toolTop = findViewById(R.id.tool_top);
        if (toolTop != null) applyTopInset(toolTop);

        View chatToolbar = findViewById(R.id.chat_toolbar);
        if (chatToolbar != null) applyTopInset(chatToolbar);

        // Apply to common bottom views - try all known IDs with null checks
        View bottomBar = findViewById(R.id.bottom_bar);
        // The first ID found wins, so only one bottom bar is padded.
        if (bottomBar == null) bottomBar = findViewById(R.id.custom_bottom_navigation);
        if (bottomBar == null) bottomBar = findViewById(R.id.bottom_nav_bar);
        if (bottomBar == null) bottomBar = findViewById(R.id.bottom_nav);
        if (bottomBar == null) bottomBar = findViewById(R.id.ll_bottom_bar);
        if (bottomBar == null) bottomBar = findViewById(R.id.reply_box);
        if (bottomBar != null) applyBottomInsetPadding(bottomBar);

        // Apply to chat_end_banner
        View chatEndBanner = findViewById(R.id.chat_end_banner);
        if (chatEndBanner != null) applyBottomInsetPadding(chatEndBanner);

        // Apply to pagination layout
        View paginationLayout = findViewById(R.id.layout_pagination);
        if (paginationLayout != null) applyBottomInsetPadding(paginationLayout);

        // Apply to separate bottom buttons
        View bottomButtons = findViewById(R.id.bottom_buttons);
        // These views are moved up by a margin through applyBottomInset rather than padded.
        if (bottomButtons != null) applyBottomInset(bottomButtons);

        View btnProceed = findViewById(R.id.btn_proceed);
        if (btnProceed != null) applyBottomInset(btnProceed);

        View buttonSubmit = findViewById(R.id.buttonSubmit);
        if (buttonSubmit != null) applyBottomInset(buttonSubmit);

        // Apply to RecyclerViews - these need bottom padding to avoid content getting hidden
        // We'll try to find common RecyclerView IDs
        int[] recyclerViewIds = {
            R.id.rv_bets,
            R.id.rv_results,
            R.id.rv_notifications,
            R.id.rv_messages,
            R.id.rv_videos,
            R.id.rv_bank_accounts,
            R.id.rv_jackpot_markets,
            R.id.rv_starline_markets,
            R.id.rv_games
        };

        for (int rvId : recyclerViewIds) {
            View recyclerView = findViewById(rvId);
            if (recyclerView != null) {
                applyBottomInsetPadding(recyclerView);
                // Only the first RecyclerView found in the list order is padded.
                break; // Only apply to one RecyclerView to avoid multiple insets
            }
        }
    }

    /**
     * Apply bottom inset padding to a view, preserving its original padding as base
     * This prevents repeated calls from accumulating padding
     */
    public void applyBottomInsetPadding(View bottomView) {
        // The original padding is kept as the base, so repeated inset passes do not pile up.
        // Setting the listener replaces any earlier one on this view.
        if (bottomView == null) return;

        // Capture the original padding values once, as the base for every inset pass
        final int originalPaddingLeft = bottomView.getPaddingLeft();
        final int originalPaddingTop = bottomView.getPaddingTop();
        final int originalPaddingRight = bottomView.getPaddingRight();
        final int originalPaddingBottom = bottomView.getPaddingBottom();

        // The insets are returned unconsumed, so other views in the hierarchy still receive them.
        androidx.core.view.ViewCompat.setOnApplyWindowInsetsListener(bottomView, (v, insets) ->
                onApplyBottomNavInsets(originalPaddingLeft, originalPaddingTop, originalPaddingRight,
                        originalPaddingBottom, v, insets));

        // Request insets - will be applied on next layout pass
        bottomView.requestApplyInsets();
    }

    static WindowInsetsCompat onApplyBottomNavInsets(int originalPaddingLeft, int originalPaddingTop,
            int originalPaddingRight, int originalPaddingBottom, View v, WindowInsetsCompat insets) {
        androidx.core.graphics.Insets bottomInsets = insets.getInsets(
            androidx.core.view.WindowInsetsCompat.Type.navigationBars());

        // Apply padding using the original base values + navigation bar inset
        v.setPadding(
            originalPaddingLeft,
            originalPaddingTop,
            originalPaddingRight,
            originalPaddingBottom + bottomInsets.bottom
        );

        // Return the insets to allow further dispatch
        return insets;
    }
}
