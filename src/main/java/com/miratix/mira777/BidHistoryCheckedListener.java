/*
 * Forwards a checkbox's state change, together with a key and a shared set, to a static handler in
 * GameFilterAdapter, so every checkbox reports under its own key against the same set.
 */
package com.miratix.mira777;

import android.widget.CompoundButton;

import java.util.Set;

/** @see BidHistoryActivity */
public final class BidHistoryCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final Set items;
    public final String key;

    public BidHistoryCheckedListener(String key, Set items) {
        this.items = items;
        this.key = key;
    }

    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // The argument order differs from the constructor's: the set comes first here.
        GameFilterAdapter.onGameCheckedChanged(items, key, buttonView, isChecked);
    }
}
