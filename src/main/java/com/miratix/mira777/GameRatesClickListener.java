/*
 * Serves every clickable control on the game rates screen by mapping the selector to a navigation
 * step or to chat support.
 */
package com.miratix.mira777;

import android.content.Intent;
import android.view.View;

import com.miratix.mira777.utils.ChatSupportHelper;

public final class GameRatesClickListener implements View.OnClickListener {

    public final GameRatesActivity activity;
    public final int selector;

    public GameRatesClickListener(GameRatesActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            // Case 0 goes through onBackPressed, while case 3 calls finish() directly; cases 1, 2
            // and 4 open the bid history, passbook and funds screens.
            case 0: activity.onBackPressed(); break;
            case 1: activity.startActivity(new Intent(activity, BidHistoryActivity.class)); break;
            case 2: activity.startActivity(new Intent(activity, PassbookActivity.class)); break;
            case 3: activity.finish(); break;
            case 4: activity.startActivity(new Intent(activity, FundsActivity.class)); break;
            // Selector 5, and any unlisted value, opens chat support for this activity.
            default: ChatSupportHelper.openChatSupport(activity); break;
        }
    }
}
