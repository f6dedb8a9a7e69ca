/*
 * Closes the stored Dialog on a click, choosing the route from the action code given at
 * construction.
 */
package com.miratix.mira777.adapters;

import android.app.Dialog;
import android.view.View;

// Click listener that dismisses a dialog, dispatching on the given action
public final class DialogClickListener implements View.OnClickListener {
    public final int action;
    public final Dialog dialog;

    public DialogClickListener(Dialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        switch (action){
            case 0 -> dialog.dismiss();
            case 1 -> dialog.dismiss();
            // Any action other than 0 or 1 passes both the dialog and the clicked view to
            // NotificationAdapter.dismissDialog instead of dismissing directly.
            default -> NotificationAdapter.dismissDialog(dialog, view);
        }
    }
}
