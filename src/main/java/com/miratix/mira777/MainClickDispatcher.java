/*
 * Forwards a click to one of sixteen MainActivity handlers, chosen by the kind fixed at
 * construction. This lets one listener class serve the bottom navigation, drawer, header, wallet
 * card and top tab views. Both fields are final, so each instance always routes to the same
 * handler.
 */
package com.miratix.mira777;

import android.view.View;

public final class MainClickDispatcher implements View.OnClickListener {
    /**
     * Each value from 0 to 14 maps to a single handler, so renumbering a case changes what an
     * existing kind reaches.
     */
    public final int kind;
    public final MainActivity activity;

    public MainClickDispatcher(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // The view is passed through unchanged, and each branch returns right after its call.
        switch (this.kind) {
            case 0:
                this.activity.onBottomNavFirstClick(view);
                return;
            case 1:
                this.activity.onBottomNavSecondClick(view);
                return;
            case 2:
                this.activity.onBottomNavThirdClick(view);
                return;
            case 3:
                this.activity.onBottomNavFourthClick(view);
                return;
            case 4:
                this.activity.onBottomNavFifthClick(view);
                return;
            case 5:
                this.activity.onBottomNavSixthClick(view);
                return;
            case 6:
                this.activity.onDrawerFirstClick(view);
                return;
            case 7:
                this.activity.onDrawerSecondClick(view);
                return;
            case 8:
                this.activity.onDrawerThirdClick(view);
                return;
            case 9:
                this.activity.onHeaderFirstClick(view);
                return;
            case 10:
                this.activity.onHeaderSecondClick(view);
                return;
            case 11:
                this.activity.onHeaderThirdClick(view);
                return;
            case 12:
                this.activity.onWalletCardFirstClick(view);
                return;
            case 13:
                this.activity.onWalletCardSecondClick(view);
                return;
            case 14:
                this.activity.onTopTabFirstClick(view);
                return;
            // Kind 15, and any value outside 0–14 including negatives, reaches
            // onTopTabSecondClick.
            default:
                this.activity.onTopTabSecondClick(view);
                return;
        }
    }
}
