/*
 * Dispatches five buttons of SpDpTpGameActivity by kind: 0 is back, 1 the game-type dialog, 2 the
 * digit picker sheet, 3 adds bets, and any other value submits. No case passes the clicked view,
 * so the handlers cannot tell which view fired them.
 */
package com.miratix.mira777;

import android.view.View;

/** @see SpDpTpGameActivity */
public final class SpDpTpClickListener implements View.OnClickListener {
    public final int kind;
    public final SpDpTpGameActivity activity;

    public SpDpTpClickListener(SpDpTpGameActivity activity, int kind) {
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
                activity.showGameTypeDialog();
                break;
            case 2:
                activity.showDigitPickerSheet();
                break;
            case 3:
                activity.addBets();
                break;
            default:
                activity.onSubmitClicked();
                break;
        }
    }
}
