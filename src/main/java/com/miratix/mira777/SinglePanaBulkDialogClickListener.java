/*
 * Reports the game-type choice from a dialog in SinglePanaBulkGameActivity: kind 0 selects the
 * open type and every other kind selects the close type. The dialog captured at construction goes
 * to the handler together with the clicked view. It pairs with the default case of
 * SinglePanaBulkClickListener, which calls showGameTypeDialog.
 */
package com.miratix.mira777;

import android.app.Dialog;
import android.view.View;

/** @see SinglePanaBulkGameActivity */
public final class SinglePanaBulkDialogClickListener implements View.OnClickListener {
    public final int kind;
    public final SinglePanaBulkGameActivity activity;
    public final Dialog dialog;

    public SinglePanaBulkDialogClickListener(SinglePanaBulkGameActivity activity, Dialog dialog, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                activity.selectOpenGameType(dialog, v);
                break;
            default:
                activity.selectCloseGameType(dialog, v);
                break;
        }
    }
}
