package com.miratix.mira777;

import android.view.View;

/** @see SinglePanaBulkGameActivity */
public final class SinglePanaBulkClickListener implements View.OnClickListener {
    /**
     * 0 goes back and 1 submits. Any other value opens the game type selector.
     */
    public final int kind;
    public final SinglePanaBulkGameActivity activity;

    public SinglePanaBulkClickListener(SinglePanaBulkGameActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        int kind = this.kind;
        SinglePanaBulkGameActivity activity = this.activity;
        switch (kind) {
            case 0:
                SinglePanaBulkGameActivity.onBackClicked(activity, v);
                break;
            case 1:
                SinglePanaBulkGameActivity.onSubmitButtonClicked(activity, v);
                break;
            default:
                SinglePanaBulkGameActivity.onGameTypeSelectorClicked(activity, v);
                break;
        }
    }
}
