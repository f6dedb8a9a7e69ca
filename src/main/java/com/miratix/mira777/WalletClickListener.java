package com.miratix.mira777;

import android.view.View;

// Dispatches a click to the wallet screen handler selected by kind
public final class WalletClickListener implements View.OnClickListener {
    /**
     * 0 is back and 1 is withdraw. Any other value, not only 2, runs add cash. The clicked view is
     * passed to the activity's handler.
     */
    public final int kind;
    public final WalletActivity activity;

    public WalletClickListener(WalletActivity walletActivity, int kind) {
        this.kind = kind;
        activity = walletActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                activity.onBackClicked(view);
                return;
            case 1:
                activity.onWithdrawClicked(view);
                return;
            default:
                activity.onAddCashClicked(view);
                return;
        }
    }
}
