/*
 * Routes clicks from DoublePanaGameActivity's controls to one of four host methods, chosen by the
 * action code stored when the listener is made.
 */
package com.miratix.mira777;

import android.view.View;

public final class DoublePanaClickListener implements View.OnClickListener {
    public final int action;

    public final DoublePanaGameActivity host;

    public DoublePanaClickListener(DoublePanaGameActivity host,
                                   int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public final void onClick(View view) {
        // Code 0 opens the game-type selector, 1 goes back, and 2 breaks to onAddMoreClicked; any
        // other value, negatives included, submits.
        switch (action) {
            default:
                host.onSubmitClicked(view);
                return;
            case 0:
                host.onGameTypeSelectorClicked(view);
                return;
            case 1:
                host.onBackClicked(view);
                return;
            case 2:
                break;
        }
        host.onAddMoreClicked(view);
    }
}
