/*
 * Toggles a digit for SpDpTpGameActivity by passing the shared set, the kind and a follow-up
 * Runnable to the static toggleDigit handler.
 */
package com.miratix.mira777;

import android.view.View;

import java.util.LinkedHashSet;
import java.util.Set;

/** @see SpDpTpGameActivity */
public final class SpDpTpRunnableClickListener implements View.OnClickListener {
    public final Set items;
    /**
     * Unlike in the other listeners, kind does not pick a switch case here; it is forwarded as an
     * argument.
     */
    public final int kind;
    public final Runnable action;

    /**
     * Takes a LinkedHashSet and a ResultDispatchRunnable but stores them as Set and Runnable.
     */
    public SpDpTpRunnableClickListener(LinkedHashSet items, int kind, ResultDispatchRunnable action) {
        this.items = items;
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void onClick(View v) {
        SpDpTpGameActivity.toggleDigit(items, kind, action, v);
    }
}
