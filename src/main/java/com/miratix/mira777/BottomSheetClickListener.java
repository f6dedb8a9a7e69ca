/*
 * Closes a bottom sheet dialog when the view it is attached to is clicked, holding the dialog and
 * a kind value set once at construction.
 */
package com.miratix.mira777;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

// Dispatches a click to the bottom sheet handler selected by kind
public final class BottomSheetClickListener implements View.OnClickListener {
    public final int kind;
    public final BottomSheetDialog dialog;

    public BottomSheetClickListener(BottomSheetDialog dialog, int kind) {
        this.kind = kind;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Every branch calls dismiss, so the kind value does not change what a click does.
        switch (kind) {
            case 0:
                dialog.dismiss();
                return;
            case 1:
                dialog.dismiss();
                return;
            default:
                dialog.dismiss();
                return;
        }
    }
}
