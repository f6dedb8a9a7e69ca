package com.miratix.mira777;

import android.view.View;

/**
 * Single shared listener for TriplePanaGameActivity's simple click sites, routed
 * via a constructor tag; any other tag opens the confirm sheet.
 */
public final class TriplePanaClickDispatcher implements View.OnClickListener {

    /**
     * Named tags for the first three routes. The confirm sheet has no constant and is reached by
     * any other value.
     */
    private static final int SHOW_GAME_TYPE_DIALOG = 0;
    private static final int BACK = 1;
    private static final int ADD_BET = 2;

    public final int type;
    public final TriplePanaGameActivity activity;

    public TriplePanaClickDispatcher(TriplePanaGameActivity activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // A tag outside 0 to 2 opens the confirm sheet rather than failing, so a wrong tag shows
        // that sheet.
        switch (type) {
            case SHOW_GAME_TYPE_DIALOG: activity.onGameTypeSelectorClicked(view); break;
            case BACK: activity.onBackClicked(view); break;
            case ADD_BET: activity.onAddBetClicked(view); break;
            default: activity.onSubmitClicked(view); break;
        }
    }
}
