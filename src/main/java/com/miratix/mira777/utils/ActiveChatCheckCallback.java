/*
 * OkHttp callback that decides what happens after the server reports whether a support chat is
 * already active. onResponse parses has_active_chat, chat_id and user_id on the network thread and
 * stores a positive user id. It then switches to the UI thread to either start ChatActivity or
 * show the category picker. Failures and parse errors take the same picker path through the two
 * static helpers. Every path that ends clears ChatSupportHelper.sIsOpening, either directly or
 * through the picker's dismiss listener, and the picker is filled from cached categories or
 * fetched in the background when the cache is empty.
 */
package com.miratix.mira777.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.miratix.mira777.ChatActivity;
import com.miratix.mira777.models.CategoryResponse;

import java.io.IOException;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Callback for the fast path's active-chat check. No dialog exists yet, so every branch must clear
 * sIsOpening itself or open a picker whose dismiss listener does.
 */
class ActiveChatCheckCallback implements Callback {
    /**
     * Checked for finishing or destroyed on the UI thread before any dialog or intent uses it.
     */
    final Activity activity;
    /**
     * Source of the cached categories and destination of the chat_user_id key.
     */
    final SharedPreferences prefs;

    public ActiveChatCheckCallback(Activity activity, SharedPreferences prefs) {
        this.activity = activity;
        this.prefs = prefs;
    }

    /**
     * Runs on OkHttp's thread, so all UI work is posted to the activity.
     */
    @Override
    public void onFailure(@NonNull Call call, @NonNull IOException e) {
        // The activity may have finished while the request ran. In that case only the flag is
        // reset and no dialog is built.
        activity.runOnUiThread(() -> showCategoryPickerOnFailure(activity, prefs));
    }

    /**
     * Runs on the UI thread. A dead activity only resets the flag; otherwise the dialog is shown
     * first and then filled from the cache or by a background fetch.
     */
    static void showCategoryPickerOnFailure(Activity activity, SharedPreferences prefs) {
        if (activity.isFinishing() || activity.isDestroyed()) {
            ChatSupportHelper.sIsOpening = false;
            return;
        }
        // Fallback: show category picker from cache
        List<CategoryResponse.Category> cached = ChatSupportHelper.loadCachedCategories(prefs);
        Dialog fallback = ChatSupportHelper.buildCategoryDialog(activity);
        fallback.setOnDismissListener(d -> ChatSupportHelper.sIsOpening = false);
        // Cleared as soon as the dialog exists, without waiting for dismissal; the dismiss
        // listener clears it again later, which changes nothing.
        ChatSupportHelper.sIsOpening = false;
        // Shown before being filled, so showCategoryDialog and fetchCategoriesInBackground both
        // work on a dialog already on screen.
        fallback.show();
        // A non-empty cache fills the dialog at once; an empty list hands the dialog to
        // fetchCategoriesInBackground to fill.
        if (!cached.isEmpty()) {
            ChatSupportHelper.showCategoryDialog(activity, fallback, cached);
        } else {
            ChatSupportHelper.fetchCategoriesInBackground(activity, fallback, prefs);
        }
    }

    /**
     * Runs on OkHttp's thread. The HTTP status is not checked, so an error reply still reaches the
     * JSON parse and, if it is not JSON, the catch.
     */
    @Override
    public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
        try {
            // An empty body makes JSONObject throw, which leads to the catch fallback below.
            String body = response.body() != null ? response.body().string() : "";
            org.json.JSONObject json = new org.json.JSONObject(body);
            // Missing keys take defaults: no flag means false, and no chat_id or user_id means 0.
            // For a body of only has_active_chat true, chat_id is 0, so the picker opens instead
            // of the chat.
            boolean hasActiveChat = json.optBoolean("has_active_chat", false);
            int activeChatId = json.optInt("chat_id", 0);
            int userId = json.optInt("user_id", 0);

            // This literal must match ChatSupportHelper.KEY_USER_ID.
            if (userId > 0) {
                // Written before the UI post while still off the main thread; apply updates the
                // in-memory prefs at once and writes to disk later.
                prefs.edit().putInt("chat_user_id", userId).apply();
            }

            // Only the parsed values cross to the UI thread; the response body has already been
            // consumed.
            activity.runOnUiThread(() -> {
                if (activity.isFinishing() || activity.isDestroyed()) {
                    ChatSupportHelper.sIsOpening = false;
                    return;
                }
                // As on the slow path, both the flag and a positive chat_id are needed to open the
                // existing chat.
                if (hasActiveChat && activeChatId > 0) {
                    // Navigate to existing chat
                    ChatSupportHelper.sIsOpening = false;
                    // The chat id chose this branch but is not put into the intent; only the title
                    // extra goes along.
                    Intent intent = new Intent(activity, ChatActivity.class);
                    intent.putExtra("extra_title", "Support Chat");
                    activity.startActivity(intent);
                } else {
                    // Show category selector
                    List<CategoryResponse.Category> cached = ChatSupportHelper.loadCachedCategories(prefs);
                    // Same dialog sequence as the failure helpers: build, attach the flag-clearing
                    // dismiss listener, clear the flag, show, then fill.
                    Dialog dialog = ChatSupportHelper.buildCategoryDialog(activity);
                    dialog.setOnDismissListener(d -> ChatSupportHelper.sIsOpening = false);
                    ChatSupportHelper.sIsOpening = false;
                    dialog.show();
                    if (!cached.isEmpty()) {
                        ChatSupportHelper.showCategoryDialog(activity, dialog, cached);
                    } else {
                        ChatSupportHelper.fetchCategoriesInBackground(activity, dialog, prefs);
                    }
                }
            });
        } catch (Exception e) {
            // Any parse or setup error falls back the same way as a network failure.
            activity.runOnUiThread(() -> showCategoryPickerOnResponse(activity, prefs));
        }
    }

    /**
     * Catch-path twin of showCategoryPickerOnFailure with identical steps; a change to the picker
     * flow has to be made here, there and in onResponse alike.
     */
    static void showCategoryPickerOnResponse(Activity activity, SharedPreferences prefs) {
        // A finishing activity gets no dialog, so the flag must be cleared here; otherwise it
        // would stay set with no dismiss listener to reset it.
        if (activity.isFinishing() || activity.isDestroyed()) {
            ChatSupportHelper.sIsOpening = false;
            return;
        }
        // Fallback: show category picker from cache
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
    }
}
