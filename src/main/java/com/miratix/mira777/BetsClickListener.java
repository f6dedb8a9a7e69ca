/*
 * Maps each button on BetsActivity to an action chosen by kind. The actions are back, chat
 * support, the bid-history and result-history screens for three game lists, and the bottom
 * navigation items. Cases 2 to 7 differ only in their string arguments, so those strings decide
 * which list opens.
 */
package com.miratix.mira777;

import android.view.View;

import com.miratix.mira777.utils.ChatSupportHelper;

/** @see BetsActivity */
public final class BetsClickListener implements View.OnClickListener {
    public final int kind;
    public final BetsActivity activity;

    public BetsClickListener(BetsActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                ChatSupportHelper.openChatSupport(activity);
                break;
            case 2:
                // A lowercase key and an uppercase label are passed as a pair. Cases 3 and 4
                // repeat the pattern with "starline" and "jackpot".
                activity.openBidHistory("main", "GAME BID HISTORY");
                break;
            case 3:
                activity.openBidHistory("starline", "STARLINE BID HISTORY");
                break;
            case 4:
                activity.openBidHistory("jackpot", "JACKPOT BID HISTORY");
                break;
            case 5:
                // Result history takes only the key, using the same three keys as the bid-history
                // cases.
                activity.openGameResultHistory("main");
                break;
            case 6:
                activity.openGameResultHistory("starline");
                break;
            case 7:
                activity.openGameResultHistory("jackpot");
                break;
            case 8:
                activity.onHomeClick(v);
                break;
            case 9:
                activity.onPassbookClick(v);
                break;
            // Default handles kind 10 and any other value as the funds button.
            default:
                activity.onFundsClick(v);
                break;
        }
    }
}
