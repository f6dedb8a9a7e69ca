/*
 * Dispatches the back, add and submit buttons of GroupJodiGameActivity by kind. Kind 0 goes back,
 * 1 adds bets, and every other value submits. The clicked view is not passed on.
 */
package com.miratix.mira777;

import android.view.View;

/** @see GroupJodiGameActivity */
public final class GroupJodiClickListener implements View.OnClickListener {
    public final int kind;
    public final GroupJodiGameActivity activity;

    public GroupJodiClickListener(GroupJodiGameActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:
                activity.onBackPressed();
                break;
            case 1:
                activity.addBets();
                break;
            default:
                activity.onSubmitClicked();
                break;
        }
    }
}
