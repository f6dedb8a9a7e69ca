/*
 * Routes a click on an MPINLoginActivity dialog button to one of two activity handlers, passing
 * along the dialog captured at construction.
 */
package com.miratix.mira777;

import android.app.AlertDialog;
import android.view.View;

/**
 * Click listener for MPINLoginActivity's dialog buttons, routed by a constructor tag.
 */
public final class MpinDialogClickListener implements View.OnClickListener {

    public final int type;
    public final MPINLoginActivity activity;
    public final AlertDialog dialog;

    public MpinDialogClickListener(MPINLoginActivity activity, AlertDialog dialog, int type) {
        this.type = type;
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View view) {
        // Tag 0 goes to errorSheetClick; any other tag, not only 1, goes to blockedDialogClick.
        switch (type) {
            case 0: activity.errorSheetClick(dialog, view); break;
            default: activity.blockedDialogClick(dialog, view); break;
        }
    }
}
