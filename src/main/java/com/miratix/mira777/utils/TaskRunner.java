package com.miratix.mira777.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;

import com.miratix.mira777.models.CategoryResponse;

import java.io.File;
import java.util.List;

/**
 * The payload type depends on type. Types 0 and 1 expect SharedPreferences, any other value a
 * File.
 */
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
        int i = this.type;
        Activity activity = this.activity;
        Object payload = this.payload;
        // A payload of the wrong class throws ClassCastException here at run time, not at
        // construction.
        switch (i) {
            // 0 follows a failed active-chat check and 1 a response that could not be read. Both
            // show the category picker from the cache, as ChatSupportHelper$1 does.
            case 0:
            case 1: {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    ChatSupportHelper.sIsOpening = false;
                    return;
                }
                SharedPreferences prefs = (SharedPreferences) payload;
                List<CategoryResponse.Category> cached = ChatSupportHelper.loadCachedCategories(prefs);
                Dialog fallback = ChatSupportHelper.buildCategoryDialog(activity);
                fallback.setOnDismissListener(d -> ChatSupportHelper.sIsOpening = false);
                ChatSupportHelper.sIsOpening = false;
                fallback.show();
                if (!cached.isEmpty()) {
                    ChatSupportHelper.showCategoryDialog(activity, fallback, cached);
                } else {
                    ChatSupportHelper.fetchCategoriesInBackground(activity, fallback, prefs);
                }
                return;
            }
            default:
                AppUpdateHelper.installDownloadedApk(activity, (File) payload);
                return;
        }
    }
}
