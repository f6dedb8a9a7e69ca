package com.miratix.mira777;

import android.view.View;

/**
 * Stateless. Every click goes to the same handler regardless of the view.
 */
public final class FundsCheckClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        FundsActivity.doNothing(view);
    }
}
