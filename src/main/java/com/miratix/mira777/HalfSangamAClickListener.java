/*
 * Dispatches the back, add-bid and submit buttons of HalfSangamAGameActivity by kind and passes
 * the clicked view along. Kind 0 is back, 1 adds a bid, and any other value submits.
 */
package com.miratix.mira777;

import android.view.View;

/** @see HalfSangamAGameActivity */
public final class HalfSangamAClickListener implements View.OnClickListener {
    public final int kind;
    public final HalfSangamAGameActivity activity;

    public HalfSangamAClickListener(HalfSangamAGameActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                activity.onBackClicked(v);
                break;
            case 1:
                activity.onAddBidClicked(v);
                break;
            default:
                activity.onSubmitClicked(v);
                break;
        }
    }
}
