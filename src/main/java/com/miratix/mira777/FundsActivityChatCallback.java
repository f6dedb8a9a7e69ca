/*
 * Handles the reply to the active-chat check posted by FundsActivity.openChatSupport. OkHttp calls
 * it on a worker thread, so it parses there, stores any returned user id, and moves every UI step
 * to the main thread; a network error or unparseable reply falls back to
 * fetchCategoriesAndShowDialog.
 */
package com.miratix.mira777;

import android.app.Dialog;
import android.content.Intent;

import com.miratix.mira777.models.CategoryResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONArray;
import org.json.JSONObject;

class FundsActivityChatCallback implements Callback {
    final FundsActivity activity;

    public FundsActivityChatCallback(FundsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(Call call, IOException e) {
        activity.runOnUiThread(() -> retryOnFailure());
    }

    @Override
    public void onResponse(Call call, final Response response) throws IOException {
        try {
            String respStr = "";
            ResponseBody respBody = response.body();
            if (respBody != null) respStr = respBody.string();
            // A missing body or non-JSON text makes this throw and lands in the catch below.
            JSONObject json = new JSONObject(respStr);

            // Missing fields read as false or 0, which the checks below treat as no active chat
            // and no user id.
            final boolean hasActiveChat  = json.optBoolean("has_active_chat", false);
            final int     activeChatId   = json.optInt("chat_id", 0);
            final int     serverUserId   = json.optInt("user_id", 0);

            // Only positive ids are saved, so a reply without user_id keeps any earlier
            // "chat_user_id".
            if (serverUserId > 0) {
                activity.sharedPreferences.edit().putInt("chat_user_id", serverUserId).apply();
            }

            activity.runOnUiThread(() -> processChatStatus(hasActiveChat, activeChatId, json));

        } catch (Exception e) {
            activity.runOnUiThread(() -> retryAfterResponse());
        }
    }

    private void retryAfterResponse() {
        activity.fetchCategoriesAndShowDialog();
    }

    private void retryOnFailure() {
        activity.fetchCategoriesAndShowDialog();
    }

    /**
     * An active chat needs both the flag and a positive id; e.g. has_active_chat true with chat_id
     * 0 takes the category branch. Categories in the reply are shown with no further request;
     * entries that are not objects are skipped, missing ids read as 0, and if every entry is
     * skipped the empty list makes showCategoryDialog use its built-in one.
     */
    void processChatStatus(boolean hasActiveChat, int activeChatId, JSONObject json) {
        if (hasActiveChat && activeChatId > 0) {
            Intent chatActivityIntent = new Intent(activity, ChatActivity.class);
            chatActivityIntent.putExtra("extra_title", "Support Chat");
            activity.startActivity(chatActivityIntent);
        } else {
            JSONArray catArray = json.optJSONArray("categories");
            if (catArray != null && catArray.length() > 0) {
                List<CategoryResponse.Category> categories = new ArrayList<>();
                for (int i = 0; i < catArray.length(); i++) {
                    try {
                        JSONObject obj = catArray.getJSONObject(i);
                        CategoryResponse.Category cat = new CategoryResponse.Category();
                        cat.setId(obj.optInt("id"));
                        cat.setName(obj.optString("name"));
                        cat.setDescription(obj.optString("description", ""));
                        categories.add(cat);
                    } catch (Exception ignored) {
                    }
                }
                Dialog dlg = activity.buildCategoryDialog();
                activity.showCategoryDialog(dlg, categories);
            } else {
                activity.fetchCategoriesAndShowDialog();
            }
        }
    }
}
