package com.miratix.mira777;

import android.view.View;

public final class DoublePanaBulkClickListener implements View.OnClickListener {

    public final int index;
    public final DoublePanaBulkGameActivity activity;

    public DoublePanaBulkClickListener(DoublePanaBulkGameActivity doublePanaBulkGameActivity, int i) {
        this.index = i;
        this.activity = doublePanaBulkGameActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        DoublePanaBulkGameActivity doublePanaBulkGameActivity = this.activity;
        // The order here is not the same as in other listeners. Index 0 is game type, 1 is back,
        // and any other value submits.
        if (i == 0) {
            doublePanaBulkGameActivity.showGameTypeDialog();
        } else if (i != 1) {
            doublePanaBulkGameActivity.onSubmitClicked();
        } else {
            doublePanaBulkGameActivity.finish();
        }
    }
}
