/*
 * Holds a screen or adapter, a boolean and one extra object, so a click can reach either the yes
 * handler of the bank-details dialog or the open handler of a market item. Kind 0 expects a
 * BankDetailsActivity with a Dialog as extra, and any other kind expects a MarketsAdapter with a
 * Market.
 */
package com.miratix.mira777;

import android.app.Dialog;
import android.view.View;

import com.miratix.mira777.models.Market;

/** @see BankDetailsActivity */
/** @see MarketsAdapter */
public final class BankMarketClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    /**
     * Passed unchanged as the first argument to whichever handler runs.
     */
    public final boolean flag;
    public final Object extra;

    public BankMarketClickListener(Object target, boolean flag, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                BankDetailsActivity.onDialogYesClick((BankDetailsActivity) target, flag, (Dialog) extra, v);
                break;
            default:
                ((MarketsAdapter) target).openGameOrInfo(flag, (Market) extra, v);
                break;
        }
    }
}
