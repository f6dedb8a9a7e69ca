package com.miratix.mira777;

import android.view.View;

/**
 * Routes one click per kind to a MainActivity handler: 0–5 bottom nav, 6–8 drawer, 9–11 header,
 * 12–13 wallet card, 14 first top tab. Any other value, including a negative one, goes to
 * onTopTabSecondClick.
 */
public final class MainClickDispatcher implements View.OnClickListener {
    public final int kind;
    public final MainActivity activity;

    public MainClickDispatcher(MainActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                MainActivity.onBottomNavFirstClick(this.activity, view);
                return;
            case 1:
                MainActivity.onBottomNavSecondClick(this.activity, view);
                return;
            case 2:
                MainActivity.onBottomNavThirdClick(this.activity, view);
                return;
            case 3:
                MainActivity.onBottomNavFourthClick(this.activity, view);
                return;
            case 4:
                MainActivity.onBottomNavFifthClick(this.activity, view);
                return;
            case 5:
                MainActivity.onBottomNavSixthClick(this.activity, view);
                return;
            case 6:
                MainActivity.onDrawerFirstClick(this.activity, view);
                return;
            case 7:
                MainActivity.onDrawerSecondClick(this.activity, view);
                return;
            case 8:
                MainActivity.onDrawerThirdClick(this.activity, view);
                return;
            case 9:
                MainActivity.onHeaderFirstClick(this.activity, view);
                return;
            case 10:
                MainActivity.onHeaderSecondClick(this.activity, view);
                return;
            case 11:
                MainActivity.onHeaderThirdClick(this.activity, view);
                return;
            case 12:
                MainActivity.onWalletCardFirstClick(this.activity, view);
                return;
            case 13:
                MainActivity.onWalletCardSecondClick(this.activity, view);
                return;
            case 14:
                MainActivity.onTopTabFirstClick(this.activity, view);
                return;
            default:
                MainActivity.onTopTabSecondClick(this.activity, view);
                return;
        }
    }
}
