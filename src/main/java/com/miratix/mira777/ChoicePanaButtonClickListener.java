/*
 * Routes a click to one of four ChoicePanaGameActivity actions, chosen by the fixed kind given at
 * construction, so one class serves several buttons.
 */
package com.miratix.mira777;

import android.view.View;

/**
 * One listener for four buttons; kind selects the handler. 0 is back, 1 the game-type selector, 2
 * add bid, and any other value submit.
 */
public final class ChoicePanaButtonClickListener implements View.OnClickListener {
    public final int kind;
    public final ChoicePanaGameActivity activity;

    public ChoicePanaButtonClickListener(ChoicePanaGameActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                this.activity.onBackPressed();
                break;
            case 1:
                this.activity.showGameTypeDialog();
                break;
            case 2:
                this.activity.addBid();
                break;
            // default also catches any kind other than 0, 1 and 2, so an unexpected value submits.
            default:
                this.activity.onSubmitClicked();
                break;
        }
    }
}
