/*
 * Routes a click to one of three static handlers on DepositHistoryActivity. The kind fixed at
 * construction picks the handler, and the activity and clicked view are passed through unchanged.
 */
package com.miratix.mira777;

import android.view.View;

/**
 * Click listener for {@link DepositHistoryActivity}; {@code kind} selects which
 * handler of the activity is called.
 */
public final class DepositHistoryClickListener implements View.OnClickListener {

    public final int kind;
    public final DepositHistoryActivity activity;

    public DepositHistoryClickListener(DepositHistoryActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 0:
                DepositHistoryActivity.onBackClick(activity, view);
                return;
            case 1:
                DepositHistoryActivity.onPrevClick(activity, view);
                return;
            // Any kind other than 0 or 1, including negative values, reaches the next-page
            // handler.
            default:
                DepositHistoryActivity.onNextClick(activity, view);
                return;
        }
    }
}
