/*
 * Closes the bottom sheet dialog it was built with when any view it is attached to is clicked.
 */
package com.miratix.mira777.adapters;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetDialog;

// Click listener for market bottom sheet views; id selects the handler.
public final class MarketSheetClickListener implements View.OnClickListener {
    public final int id;
    public final BottomSheetDialog dialog;

    public MarketSheetClickListener(BottomSheetDialog dialog, int id) {
        this.id = id;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        // Ids 0 to 4 have their own cases, but each one, like the default, only dismisses the same
        // dialog, so the id does not change the outcome.
        switch (id) {
            case 0:
                dialog.dismiss();
                break;
            case 1:
                dialog.dismiss();
                break;
            case 2:
                dialog.dismiss();
                break;
            case 3:
                dialog.dismiss();
                break;
            case 4:
                dialog.dismiss();
                break;
            default:
                dialog.dismiss();
                break;
        }
    }
}
