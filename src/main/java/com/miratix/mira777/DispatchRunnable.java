package com.miratix.mira777;

import android.app.Activity;
import android.content.SharedPreferences;

import org.json.JSONObject;

/**
 * Shared Runnable for UI-thread dispatches carrying (target, flag, index, payload).
 * kind selects the handler:
 *   0      ActiveChatCallback.dispatchActiveChat
 *   1      FundsActivityChatCallback.processChatStatus
 *   other  MainActivity.openChatOrShowCategories
 */
public final class DispatchRunnable implements Runnable {

    public final int kind;
    public final boolean flag;
    public final int index;
    public final Object target;
    public final Object payload;

    // kind 0: (Activity, flag, index, SharedPreferences)
    public DispatchRunnable(Activity target, boolean flag, int index, SharedPreferences payload) {
        this.kind = 0;
        this.flag = flag;
        this.index = index;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public void run() {
        // The casts must match what the constructor stored. A target or payload of the wrong class
        // for the kind throws ClassCastException when the runnable runs, not when it is built.
        switch (kind) {
            case 0: ActiveChatCallback.dispatchActiveChat((Activity) target, flag, index, (SharedPreferences) payload); break;
            case 1: ((FundsActivityChatCallback) target).processChatStatus(flag, index, (JSONObject) payload); break;
            default: ((MainActivity) target).openChatOrShowCategories(flag, index, (SharedPreferences) payload); break;
        }
    }

    // Other kinds: the target is a callback object, kind is given explicitly
    public DispatchRunnable(okhttp3.Callback target, boolean flag, int index, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.flag = flag;
        this.index = index;
        this.payload = payload;
    }
}
