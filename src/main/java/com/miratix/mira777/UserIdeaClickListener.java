package com.miratix.mira777;

import android.view.View;

/**
 * Click listener for {@link UserIdeaActivity}; {@code kind} selects which
 * handler of the activity is called.
 */
public final class UserIdeaClickListener implements View.OnClickListener {

    public final int kind;
    public final UserIdeaActivity activity;

    public UserIdeaClickListener(UserIdeaActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Only kind 0 means back; every other value, not just 1, calls submit.
        switch (kind) {
            case 0:
                UserIdeaActivity.onBackClick(activity, view);
                return;
            default:
                UserIdeaActivity.onSubmitClick(activity, view);
                return;
        }
    }
}
