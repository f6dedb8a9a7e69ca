/*
 * Captures four padding values at construction and hands them, with the view and the incoming
 * insets, to one of two BaseActivity handlers. The handler's result is returned as the insets
 * passed on. Kind 0 chooses the bottom-navigation handler and every other value chooses the
 * system-bars handler.
 */
package com.miratix.mira777;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/** @see BaseActivity */
public final class WindowInsetsPaddingListener implements OnApplyWindowInsetsListener {
    public final int kind;
    /**
     * Fixed at construction, so the same four numbers reach the handler on every insets pass,
     * however many times insets are dispatched.
     */
    public final int paddingLeft;
    public final int paddingTop;
    public final int paddingRight;
    public final int paddingBottom;

    public WindowInsetsPaddingListener(int paddingLeft, int paddingTop, int paddingRight, int paddingBottom, int kind) {
        this.kind = kind;
        this.paddingLeft = paddingLeft;
        this.paddingTop = paddingTop;
        this.paddingRight = paddingRight;
        this.paddingBottom = paddingBottom;
    }

    @Override
    public final WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat windowInsets) {
        switch (kind) {
            case 0: {
                return BaseActivity.onApplyBottomNavInsets(paddingLeft, paddingTop, paddingRight, paddingBottom, v, windowInsets);
            }
            default: {
                return BaseActivity.onApplySystemBarsInsets(paddingLeft, paddingTop, paddingRight, paddingBottom, v, windowInsets);
            }
        }
    }
}
