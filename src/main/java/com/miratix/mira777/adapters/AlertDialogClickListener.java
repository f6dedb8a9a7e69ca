/*
 * Dismisses the stored AlertDialog when the view it is attached to is clicked.
 */
package com.miratix.mira777.adapters;

import android.view.View;

import androidx.appcompat.app.AlertDialog;

// Custom Click Listener Class for Simple Info Alert
public final class AlertDialogClickListener implements View.OnClickListener {
    public final int action;
    public final AlertDialog dialog;

    public AlertDialogClickListener(AlertDialog dialog, int action) {
        this.action = action;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Each action value (0, 1 or any other) takes a branch that calls dismiss on the stored
        // dialog, so the outcome does not depend on the action.
        switch (action){
            case 0 -> dialog.dismiss();
            case 1 -> dialog.dismiss();
            default -> dialog.dismiss();
        }
    }
}
