/*
 * Handles the buttons of SinglePanaBulkGameActivity: kind 0 finishes the activity directly, 1
 * submits, and any other value shows the game-type dialog. None of the cases pass the clicked view
 * on.
 */
package com.miratix.mira777;

import android.view.View;

/** @see SinglePanaBulkGameActivity */
public final class SinglePanaBulkClickListener implements View.OnClickListener {
    public final int kind;
    public final SinglePanaBulkGameActivity activity;

    public SinglePanaBulkClickListener(SinglePanaBulkGameActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                activity.finish();
                break;
            case 1:
                activity.onSubmitClicked();
                break;
            default:
                activity.showGameTypeDialog();
                break;
        }
    }
}
