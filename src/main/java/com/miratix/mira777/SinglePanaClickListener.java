/*
 * Dispatches the buttons of SinglePanaGameActivity by kind: 0 goes back, 1 handles the game-type
 * button, 2 adds a bet, and every other value submits. Unlike SinglePanaBulkClickListener, every
 * case here hands the clicked view to its handler.
 */
package com.miratix.mira777;

import android.view.View;

/** @see SinglePanaGameActivity */
public final class SinglePanaClickListener implements View.OnClickListener {
    public final int kind;
    public final SinglePanaGameActivity activity;

    public SinglePanaClickListener(SinglePanaGameActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                activity.goBack(v);
                break;
            case 1:
                activity.handleGameTypeClick(v);
                break;
            case 2:
                activity.handleAddBet(v);
                break;
            default:
                activity.handleSubmit(v);
                break;
        }
    }
}
