/*
 * Runnable that sends a type code and one payload to one of three static helpers, casting the
 * payload to what that helper takes.
 */
package com.miratix.mira777.utils;

import android.app.Activity;
import android.content.SharedPreferences;

import java.io.File;

public final class TaskRunner implements Runnable {
    public final int type;
    public final Activity activity;
    public final Object payload;

    public TaskRunner(Object payload, int type, Activity activity) {
        this.type = type;
        this.activity = activity;
        this.payload = payload;
    }

    @Override
    public final void run() {
        // Type 0 and type 1 need a SharedPreferences payload for the failure and response paths of
        // the category picker. Any other type needs a File to install. A mismatched payload throws
        // ClassCastException.
        switch (type) {
            case 0:
                ActiveChatCheckCallback.showCategoryPickerOnFailure(activity, (SharedPreferences) payload);
                return;
            case 1:
                ActiveChatCheckCallback.showCategoryPickerOnResponse(activity, (SharedPreferences) payload);
                return;
            default:
                AppUpdateHelper.installDownloadedApk(activity, (File) payload);
                return;
        }
    }
}
