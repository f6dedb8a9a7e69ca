/*
 * Bundles a boolean, an int, a dialog, a JSON object and preferences so that a later run call can
 * pass them unchanged to one of two result handlers. Every field is final and is set once by a
 * constructor. The task can therefore be queued and run later without reading any outside state.
 */
package com.miratix.mira777;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;

import org.json.JSONObject;

/**
 * Runs one of two handlers, chosen by the constructor used. The Activity constructor sets kind 0,
 * which casts target to Activity. The MainActivity constructor sets kind 1, which casts target
 * to MainActivity.
 */
public final class DeferredDialogTask implements Runnable {
    public final int kind;
    /**
     * Typed as Object so that one field can hold either activity type; run casts it back according
     * to kind.
     */
    public final Object target;
    public final boolean flag;
    public final int number;
    public final Dialog dialog;
    public final JSONObject json;
    public final SharedPreferences prefs;

    public DeferredDialogTask(boolean flag, int number, Dialog dialog, Activity activity, JSONObject json, SharedPreferences prefs) {
        this.kind = 0;
        this.flag = flag;
        this.number = number;
        this.dialog = dialog;
        this.target = activity;
        this.json = json;
        this.prefs = prefs;
    }

    @Override
    public final void run() {
        // Kind is final and only the two constructors set it, to 0 or 1, so the default branch is
        // the MainActivity path.
        switch (this.kind) {
            case 0:
                // The static handler receives target as a plain Activity, with the other fields
                // passed in the same order they were stored.
                ActiveChatDialogCallback.handleActiveChatResult(this.flag, this.number, this.dialog, (Activity) this.target, this.json, this.prefs);
                return;
            default:
                ((MainActivity) this.target).handleCategoriesResponse(this.flag, this.number, this.dialog, this.json, this.prefs);
                return;
        }
    }

    public DeferredDialogTask(MainActivity activity, boolean flag, int number, Dialog dialog, JSONObject json, SharedPreferences prefs) {
        this.kind = 1;
        this.target = activity;
        this.flag = flag;
        this.number = number;
        this.dialog = dialog;
        this.json = json;
        this.prefs = prefs;
    }
}
