/*
 * Handles the server's reply to the active-chat check that is sent before any category dialog
 * exists. The OkHttp callback runs off the UI thread, so it only reads the JSON and stores a
 * positive user id there. It then posts a runnable to the activity's UI thread: a DispatchRunnable
 * with the parsed flag and chat id, or a ChatHelperRunnable whose selector tells a failed call (1)
 * from an unreadable reply (0). The static helpers either open the chat screen or build a new
 * category dialog, filled from the cache when it has entries and otherwise fetched from the
 * server.
 */
package com.miratix.mira777;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;

import com.miratix.mira777.models.CategoryResponse;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONObject;

class ActiveChatCallback implements Callback {
    final Activity activity;
    final SharedPreferences prefs;

    public ActiveChatCallback(Activity activity, SharedPreferences prefs) {
        this.activity = activity;
        this.prefs = prefs;
    }

    /**
     * Builds and shows a new dialog. Cached categories fill it at once; an empty cache starts a
     * background fetch that fills it later.
     */
    public static void showCategoriesAfterFailure(Activity activity, SharedPreferences prefs) {
        List<CategoryResponse.Category> cached = ChatHelper.loadCachedCategories(prefs);
        Dialog dialog = ChatHelper.buildCategoryDialog(activity);
        dialog.show();
        if (!cached.isEmpty()) {
            ChatHelper.showCategoryDialog(activity, dialog, cached);
        } else {
            ChatHelper.fetchCategoriesInBackground(activity, dialog, prefs);
        }
    }

    // Opens the active chat, otherwise the category dialog
    public static void dispatchActiveChat(Activity activity, boolean hasActive, int chatId, SharedPreferences prefs) {
        // Both conditions are needed, so a reply with has_active_chat true but chat_id 0 still
        // leads to the category dialog. The chat screen gets only a title extra, not the chat id.
        if (hasActive && chatId > 0) {
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("extra_title", "Support Chat");
            activity.startActivity(intent);
        } else {
            List<CategoryResponse.Category> cached = ChatHelper.loadCachedCategories(prefs);
            Dialog dialog = ChatHelper.buildCategoryDialog(activity);
            dialog.show();
            if (!cached.isEmpty()) {
                ChatHelper.showCategoryDialog(activity, dialog, cached);
            } else {
                ChatHelper.fetchCategoriesInBackground(activity, dialog, prefs);
            }
        }
    }

    /**
     * Follows the same cache-or-fetch steps as showCategoriesAfterFailure.
     */
    public static void showCategoriesAfterError(Activity activity, SharedPreferences prefs) {
        List<CategoryResponse.Category> cached = ChatHelper.loadCachedCategories(prefs);
        Dialog dialog = ChatHelper.buildCategoryDialog(activity);
        dialog.show();
        if (!cached.isEmpty()) {
            ChatHelper.showCategoryDialog(activity, dialog, cached);
        } else {
            ChatHelper.fetchCategoriesInBackground(activity, dialog, prefs);
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // This runs on an OkHttp worker thread, so the UI work is posted to the UI thread;
        // selector 1 marks a network failure.
        this.activity.runOnUiThread(new ChatHelperRunnable(this.prefs, this.activity, 1));
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            ResponseBody b = response.body();
            // A missing body becomes an empty string, which the JSONObject constructor rejects, so
            // control goes to the catch below.
            String json = (b != null) ? b.string() : "";

            JSONObject obj = new JSONObject(json);
            boolean hasActive = obj.optBoolean("has_active_chat", false);
            // Missing keys default to false and 0, which dispatchActiveChat treats as no active
            // chat.
            int chatId = obj.optInt("chat_id", 0);

            int userId = obj.optInt("user_id", 0);
            // Only a positive id is stored, so a reply without user_id keeps the previously saved
            // chat_user_id.
            if (userId > 0) {
                this.prefs.edit().putInt("chat_user_id", userId).apply();
            }

            this.activity.runOnUiThread(new DispatchRunnable(this.activity, hasActive, chatId, this.prefs));
        } catch (Exception e) {
            // Any read or parse failure lands here; selector 0 marks this path, as opposed to 1
            // for a network failure.
            this.activity.runOnUiThread(new ChatHelperRunnable(this.prefs, this.activity, 0));
        }
    }
}
