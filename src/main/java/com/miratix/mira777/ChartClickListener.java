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
        // Indices 0 to 4 map to the five action handlers in order. Any other index, negative ones
        // included, goes to extractLottoNumber, so a new action needs its own case above the
        // default.
        switch (this.index) {
            case 0:
                ChartWebViewActivity.onFirstActionClick(activity, view);
                return;
            case 1:
                ChartWebViewActivity.onSecondActionClick(activity, view);
                return;
            case 2:
                ChartWebViewActivity.onThirdActionClick(activity, view);
                return;
            case 3:
                ChartWebViewActivity.onFourthActionClick(activity, view);
                return;
            case 4:
                ChartWebViewActivity.onFifthActionClick(activity, view);
                return;
            default:
                ChartWebViewActivity.extractLottoNumber(activity, view);
                return;
        }
    }
}
