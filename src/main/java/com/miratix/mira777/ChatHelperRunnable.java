/*
 * Defers one of two ActiveChatCallback category-display calls so it can be posted as a Runnable,
 * keeping the activity and preferences it needs until run executes.
 */
package com.miratix.mira777;

import android.app.Activity;
import android.content.SharedPreferences;

/**
 * Runnable for ChatHelper's two UI-thread dispatches
 * (showCategoriesAfterError / showCategoriesAfterFailure), selected by a constructor tag.
 */
public final class ChatHelperRunnable implements Runnable {

    public final int type;
    public final SharedPreferences prefs;
    public final Activity activity;

    public ChatHelperRunnable(SharedPreferences prefs, Activity activity, int type) {
        this.type = type;
        this.prefs = prefs;
        this.activity = activity;
    }

    @Override
    public void run() {
        // Tag 0 takes the error path; every other value, not only 1, falls through to the failure
        // path.
        switch (type) {
            case 0: ActiveChatCallback.showCategoriesAfterError(activity, prefs); break;
            default: ActiveChatCallback.showCategoriesAfterFailure(activity, prefs); break;
        }
    }
}
