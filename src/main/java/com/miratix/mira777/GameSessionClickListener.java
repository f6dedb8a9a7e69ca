/*
 * Holds an activity, a dialog and a selector, and forwards each click to one of GameActivity's two
 * static session handlers. It passes the same dialog along so the handler can act on it.
 */
package com.miratix.mira777;

import android.app.Dialog;
import android.view.View;

/**
 * Session choice buttons for GameActivity: 0 open, any other value close, with the dialog passed
 * along.
 */
public final class GameSessionClickListener implements View.OnClickListener {

    public final GameActivity activity;
    public final Dialog dialog;
    public final int selector;

    public GameSessionClickListener(GameActivity activity, Dialog dialog, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 picks the open session; 1, -1 or any other value goes to the close handler.
        if (selector == 0) {
            GameActivity.onOpenSessionClick(activity, dialog, view);
        } else {
            GameActivity.onCloseSessionClick(activity, dialog, view);
        }
    }
}
