/*
 * Routes clicks on the Single Digit screen to SingleDigitGameActivity by selector.
 */
package com.miratix.mira777;

import android.view.View;

public final class SingleDigitClickListener implements View.OnClickListener {

    public final SingleDigitGameActivity activity;
    public final int selector;

    public SingleDigitClickListener(SingleDigitGameActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Here 0 opens the session picker, 1 goes back and any other value attempts submission,
        // which differs from the bulk screen's order.
        if (selector == 0) {
            activity.showSessionPickerDialog();
        } else if (selector == 1) {
            activity.onBackPressed();
        } else {
            activity.attemptSubmit();
        }
    }
}
