/*
 * Applies the bid-history filter dialog. On a click it hands the activity, three checkboxes, the
 * selection set and the dialog to BidHistoryActivity.handleFilterApply. All of these are captured
 * at construction, so the listener has to be built after the dialog's checkboxes and set exist.
 */
package com.miratix.mira777;

import android.app.Dialog;
import android.view.View;
import android.widget.CheckBox;

import java.util.LinkedHashSet;
import java.util.Set;

/** @see BidHistoryActivity */
public final class BidHistoryFilterClickListener implements View.OnClickListener {
    public final BidHistoryActivity activity;
    /**
     * The checkbox objects are passed rather than their checked values, so the handler receives
     * them in whatever state they hold when the button is pressed.
     */
    public final CheckBox firstCheckBox;
    public final CheckBox secondCheckBox;
    public final CheckBox thirdCheckBox;
    public final Set selected;
    public final Dialog dialog;

    public BidHistoryFilterClickListener(BidHistoryActivity activity, CheckBox firstCheckBox, CheckBox secondCheckBox, CheckBox thirdCheckBox, Set selected, Dialog dialog) {
        this.activity = activity;
        this.firstCheckBox = firstCheckBox;
        this.secondCheckBox = secondCheckBox;
        this.thirdCheckBox = thirdCheckBox;
        this.selected = selected;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View v) {
        BidHistoryActivity.handleFilterApply(activity, firstCheckBox, secondCheckBox, thirdCheckBox, selected, dialog, v);
    }
}
