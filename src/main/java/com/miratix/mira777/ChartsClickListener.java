/*
 * Routes a click to one of four ChartsActivity handlers using an action code fixed at
 * construction: 0 for the market tab, 1 for the starline tab and 2 for the jackpot tab.
 */
package com.miratix.mira777;

import android.view.View;

/**
 * Package: com.miratix.mira777
 * <p>
 * Class: ChartsClickListener
 */
public final class ChartsClickListener implements View.OnClickListener {

    public final int action;
    public final ChartsActivity activity;

    public ChartsClickListener(ChartsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Any code outside 0 to 2, including negatives, goes to the back handler.
        switch (action) {
            case 0 :
                activity.onMarketTabClicked(view);
                break;
            case 1 :
                activity.onStarlineTabClicked(view);
                break;
            case 2 :
                activity.onJackpotTabClicked(view);
                break;
            default:
                activity.onBackClicked(view);
        }
		return;
    }
}
