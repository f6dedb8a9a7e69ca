/*
 * Routes a click on a row's digit to the activity: selector 0 toggles the left digit at the stored
 * position, and any other selector toggles the right digit.
 */
package com.miratix.mira777;

import android.view.View;

public final class JodiBulkClickListener implements View.OnClickListener {
    public final int selector;
    public final JodiBulk2GameActivity activity;
    public final int position;

    public JodiBulkClickListener(JodiBulk2GameActivity activity, int position, int selector) {
        this.selector = selector;
        this.activity = activity;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.selector) {
            case 0:
                this.activity.toggleLeftDigit(this.position, view);
                return;
            default:
                this.activity.toggleRightDigit(this.position, view);
                return;
        }
    }
}
