/*
 * Routes clicks from PassbookActivity views to one of its three static handlers, chosen by the
 * action code given at construction.
 */
package com.miratix.mira777;

import android.view.View;

public final class PassbookClickListener implements View.OnClickListener {
    public final int action;

    public final PassbookActivity host;

    public PassbookClickListener(PassbookActivity host, int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Code 1 calls onPrevClick and code 0 breaks to onBackClick; any other value, negatives
        // included, calls onNextClick.
        switch (action) {
            default:
                PassbookActivity.onNextClick(host, view);
                return;
            case 1:
                PassbookActivity.onPrevClick(host, view);
                return;
            case 0:
                break;
        }
        PassbookActivity.onBackClick(host, view);
    }
}
