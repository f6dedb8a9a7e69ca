/*
 * Routes a click to one of six ChartWebViewActivity handlers, chosen by the index fixed at
 * construction. Indexes 0 to 4 pick the five action handlers, and any other value calls
 * extractLottoNumber.
 */
package com.miratix.mira777;

import android.view.View;

public final class ChartClickListener implements View.OnClickListener {
    public final int index;
    public final ChartWebViewActivity activity;

    public ChartClickListener(ChartWebViewActivity chartWebViewActivity, int index) {
        this.index = index;
        this.activity = chartWebViewActivity;
    }

    @Override
    public final void onClick(View view) {
        // index is final, so each instance always calls the same handler. Out-of-range values are
        // not rejected; they fall through to the default branch.
        switch (this.index) {
            case 0:
                activity.onFirstActionClick(view);
                return;
            case 1:
                activity.onSecondActionClick(view);
                return;
            case 2:
                activity.onThirdActionClick(view);
                return;
            case 3:
                activity.onFourthActionClick(view);
                return;
            case 4:
                activity.onFifthActionClick(view);
                return;
            default:
                activity.extractLottoNumber(view);
                return;
        }
    }
}
