package com.miratix.mira777;

import android.view.View;

/**
 * Stateless. Every click is ignored regardless of the view, as the Funds screen does for its own
 * Funds button.
 */
public final class FundsCheckClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        // Already on Funds
    }
}
