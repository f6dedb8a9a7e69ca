/*
 * Binds an int value to a click on one of seven BaseActivity subclasses, so a row of buttons can
 * share this class while each instance keeps its own number. Kind picks the subclass and its
 * handler, and value is forwarded as it is. Activity must really be the subclass that the kind
 * names, or the cast fails.
 */
package com.miratix.mira777;

import android.view.View;

/** @see BidHistoryActivity */
/** @see DepositHistoryActivity */
/** @see DoublePanaBulkGameActivity */
/** @see PassbookActivity */
/** @see SingleDigitBulkGameActivity */
/** @see SinglePanaBulkGameActivity */
/** @see WithdrawalHistoryActivity */
public final class BaseActivityClickListener implements View.OnClickListener {
    public final int kind;
    public final BaseActivity activity;
    /**
     * Captured at construction and handed to the handler on every click. Building one instance per
     * button is what lets identical handlers tell the buttons apart.
     */
    public final int value;

    public BaseActivityClickListener(BaseActivity activity, int value, int kind) {
        this.kind = kind;
        this.activity = activity;
        this.value = value;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                BidHistoryActivity.handlePageClick((BidHistoryActivity) activity, value, v);
                break;
            case 1:
                DepositHistoryActivity.onDigitClick((DepositHistoryActivity) activity, value, v);
                break;
            // The three bulk game cases call an instance method with value only and drop the
            // clicked view.
            case 2:
                ((DoublePanaBulkGameActivity) activity).onDigitClicked(value);
                break;
            case 3:
                PassbookActivity.onDigitClick((PassbookActivity) activity, value, v);
                break;
            case 4:
                ((SingleDigitBulkGameActivity) activity).onDigitClicked(value);
                break;
            case 5:
                ((SinglePanaBulkGameActivity) activity).onDigitClicked(value);
                break;
            // Default catches kind 6 and any other value.
            default:
                WithdrawalHistoryActivity.selectPage((WithdrawalHistoryActivity) activity, value, v);
                break;
        }
    }
}
