/*
 * Routes clicks on the Single Digit Bulk screen to SingleDigitBulkGameActivity by selector.
 */
package com.miratix.mira777;

import android.view.View;

public final class SingleDigitBulkClickListener implements View.OnClickListener {

    public final SingleDigitBulkGameActivity activity;
    public final int selector;

    public SingleDigitBulkClickListener(SingleDigitBulkGameActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 finishes the activity directly instead of going through onBackPressed, 1 submits, and
        // any other value opens the session picker.
        if (selector == 0) {
            activity.finish();
        } else if (selector == 1) {
            activity.onSubmitClicked();
        } else {
            activity.showSessionPickerDialog();
        }
    }
}
