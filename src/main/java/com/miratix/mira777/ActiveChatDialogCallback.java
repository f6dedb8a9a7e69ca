/*
 * Handles the active-chat check that is sent while the category dialog is already showing. The
 * network callback parses the reply and stores a positive user id. It then hands the parsed values
 * and the whole JSON object to the UI thread through a DeferredDialogTask. handleActiveChatResult
 * either closes the dialog and opens the chat, or takes the categories sent in the same reply,
 * caches them and shows them. A failed call, an unreadable reply or a reply with no categories
 * starts a separate category fetch instead.
 */
package com.miratix.mira777;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;

import com.miratix.mira777.models.CategoryResponse;

import java.io.IOException;
import java.util.ArrayList;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

class ActiveChatDialogCallback implements Callback {
    final Activity activity;
    final Dialog dialog;
    final SharedPreferences prefs;

    public ActiveChatDialogCallback(Activity activity, Dialog dialog, SharedPreferences prefs) {
        this.activity = activity;
        this.dialog = dialog;
        this.prefs = prefs;
    }

    // Opens the active chat, otherwise fills the open dialog with the returned categories
    public static void handleActiveChatResult(boolean hasActive, int chatId, Dialog dialog, Activity activity,
            JSONObject obj, SharedPreferences prefs) {
        // Same rule as the other callback: a true flag with chat_id 0 still counts as no active
        // chat.
        if (hasActive && chatId > 0) {
            // The user may have cancelled the dialog while the request ran, so it is dismissed
            // only if it is still up.
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("extra_title", "Support Chat");
            activity.startActivity(intent);
        } else {
            JSONArray arr = obj.optJSONArray("categories");
            if (arr != null && arr.length() > 0) {
                ArrayList<CategoryResponse.Category> list = new ArrayList<>();
                for (int i = 0; i < arr.length(); i++) {
                    // A bad entry is skipped on its own, so one malformed element does not drop
                    // the rest. For example, three entries where the second is not an object give
                    // a list of two.
                    try {
                        JSONObject o = arr.getJSONObject(i);
                        CategoryResponse.Category cat = new CategoryResponse.Category();
                        cat.setId(o.optInt("id"));
                        cat.setName(o.optString("name"));
                        cat.setDescription(o.optString("description", ""));
                        list.add(cat);
                    } catch (Exception ignored) {}
                }
                // The list is stored before it is shown, so the next popup can fill the dialog
                // from the cache without waiting for a request.
                ChatHelper.saveCachedCategories(prefs, list);
                if (dialog.isShowing()) {
                    ChatHelper.showCategoryDialog(activity, dialog, list);
                }
            } else {
                // The reply had no categories, so the dedicated category endpoint is used.
                ChatHelper.fetchCategoriesInBackground(activity, dialog, prefs);
            }
        }
    }

    @Override
    public void onFailure(Call call, IOException e) {
        // A failed check never opens the chat; it only makes sure the open dialog still gets
        // categories.
        ChatHelper.fetchCategoriesInBackground(this.activity, this.dialog, this.prefs);
    }

    @Override
    public void onResponse(Call call, Response response) throws IOException {
        try {
            ResponseBody b = response.body();
            String json = (b != null) ? b.string() : "";

            JSONObject obj = new JSONObject(json);
            boolean hasActive = obj.optBoolean("has_active_chat", false);
            int chatId = obj.optInt("chat_id", 0);

            int userId = obj.optInt("user_id", 0);
            if (userId > 0) {
                this.prefs.edit().putInt("chat_user_id", userId).apply();
            }

            // Parsing stays on the network thread, and the dialog and activity are touched only on
            // the UI thread.
            this.activity.runOnUiThread(new DeferredDialogTask(hasActive, chatId, this.dialog, this.activity, obj, this.prefs));
        } catch (Exception e) {
            ChatHelper.fetchCategoriesInBackground(this.activity, this.dialog, this.prefs);
        }
    }
}
