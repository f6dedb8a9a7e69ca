/*
 * Decides what happens when the user asks for support chat, using flags and cached data in shared
 * preferences. A saved chat_active flag opens the chat at once. A known user id plus a saved phone
 * sends an active-chat check before any dialog appears. Otherwise the category dialog is shown
 * first, filled from the cache, and a check or a category fetch runs behind it. Replies come back
 * through ActiveChatCallback, ActiveChatDialogCallback and CategoryFetchCallback, which call back
 * into the dialog builder, the cache helpers and showCategoryDialog. The cache is a JSON array of
 * objects holding id, name and description, stored under one key.
 */
package com.miratix.mira777;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miratix.mira777.models.CategoryResponse;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;

import org.json.JSONArray;
import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Opens the support chat or the chat category picker. Categories are cached
 * in SharedPreferences so the picker can be filled without waiting for the server.
 */
public class ChatHelper {

    /**
     * ContentActivity opens the same preferences file by name for its own cached values.
     */
    private static final String PREFS_NAME        = "SattaMatkaPrefs";
    private static final String KEY_CHAT_USER_ID  = "chat_user_id";
    private static final String KEY_USER_MOBILE   = "user_mobile";
    private static final String KEY_CACHED_CATS   = "cached_chat_categories";

    // ── Public entry point ────────────────────────────────────────────────────
    public static void showChatPopup(Activity activity) {
        SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        // Chat already active → go straight there
        if (prefs.getBoolean("chat_active", false)) {
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("extra_title", "Support Chat");
            activity.startActivity(intent);
            return;
        }

        String cachedMobile = prefs.getString(KEY_USER_MOBILE, "");
        int    cachedUid    = prefs.getInt(KEY_CHAT_USER_ID, 0);

        // Known chat user with a saved phone: ask the server first, the category
        // dialog is only shown when there is no active chat
        if (cachedUid > 0 && !TextUtils.isEmpty(cachedMobile)) {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.connectTimeout(5L, TimeUnit.SECONDS);
            builder.readTimeout(5L, TimeUnit.SECONDS);
            // A new client is built per call, so its short timeouts apply only to this check.
            OkHttpClient fastClient = builder.build();

            // JSONObject.quote adds the quotes and escapes the phone, so a value containing quotes
            // or backslashes still produces valid JSON.
            String json = "{\"action\":\"check_active_chat_init\","
                    + "\"phone\":" + JSONObject.quote(cachedMobile) + "}";

            RequestBody body = RequestBody.create(MediaType.get("application/json"), json);
            Request.Builder r = new Request.Builder();
            // The base address can be overridden through the system property. The path is appended
            // directly, so the base must end with a slash.
            r.url(System.getProperty("mira777.server", "https://app-server.example/") + "backend/api/chat_new.php");
            r.post(body);

            fastClient.newCall(r.build()).enqueue(new ActiveChatCallback(activity, prefs));
            return;
        }

        // Show the dialog immediately, filled from the local cache when possible
        List<CategoryResponse.Category> cached = loadCachedCategories(prefs);

        // The dialog is built and shown before any network work, so the user sees a spinner right
        // away.
        Dialog dialog = buildCategoryDialog(activity);
        dialog.show();

        if (!cached.isEmpty()) {
            showCategoryDialog(activity, dialog, cached);
        }
        // Without a phone no check can be made. A filled cache stays on screen with no refresh.
        if (TextUtils.isEmpty(cachedMobile)) {
            // Phone not in cache — load categories from the server if none are cached
            if (cached.isEmpty()) {
                fetchCategoriesInBackground(activity, dialog, prefs);
            }
            return;
        }

        // Check for an active chat while the category dialog is open
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        builder.connectTimeout(5L, TimeUnit.SECONDS);
        builder.readTimeout(5L, TimeUnit.SECONDS);
        OkHttpClient fastClient = builder.build();

        String json = "{\"action\":\"check_active_chat_init\","
                + "\"phone\":" + JSONObject.quote(cachedMobile) + "}";

        RequestBody body = RequestBody.create(MediaType.get("application/json"), json);
        Request.Builder r = new Request.Builder();
        r.url(System.getProperty("mira777.server", "https://app-server.example/") + "backend/api/chat_new.php");
        r.post(body);

        // Here the cached list and the check both run. If the check finds an active chat, the
        // dialog is dismissed and the chat opens.
        fastClient.newCall(r.build()).enqueue(new ActiveChatDialogCallback(activity, dialog, prefs));
    }

    // ── Build a styled dialog ─────────────────────────────────────────────────
    static Dialog buildCategoryDialog(Activity activity) {
        Dialog dialog = new Dialog(activity);
        // requestWindowFeature must be called before setContentView, or Android throws.
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_category_select);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // The window fills the screen with a transparent background, so the layout draws its
            // own frame. A white status bar with dark icons sits above it.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(Color.WHITE);
            dialog.getWindow().getDecorView().setSystemUiVisibility(
                    android.view.View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        ProgressBar progressBar = dialog.findViewById(R.id.progressBar);
        // The dialog starts in a loading state: the spinner is visible and the list hidden until
        // showCategoryDialog swaps them.
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);

        RecyclerView rv = dialog.findViewById(R.id.categoryRecyclerView);
        if (rv != null) rv.setVisibility(View.GONE);

        View btnCancel = dialog.findViewById(R.id.btnCancel);
        if (btnCancel != null) btnCancel.setOnClickListener(v -> dismissDialog(dialog, v));

        // The dialog can be cancelled with Back, so later callbacks check isShowing before filling
        // it.
        dialog.setCancelable(true);
        return dialog;
    }

    public static void dismissDialog(Dialog dialog, View v) { dialog.dismiss(); }

    // ── Fetch from server (background) ────────────────────────────────────────
    static void fetchCategoriesInBackground(Activity activity, Dialog dialog, SharedPreferences prefs) {
        // A Retrofit instance is built on each call. Its base ends in "backend/", so the
        // ChatApiService paths resolve under it.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("mira777.server", "https://app-server.example/") + "backend/")
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ChatApiService apiService = retrofit.create(ChatApiService.class);
        Map<String, String> params = new HashMap<>();
        // The only parameter sent is action=get.
        params.put("action", "get");

        // Fresh categories update the cache for next time
        apiService.getCategories(params).enqueue(new CategoryFetchCallback(prefs, activity, dialog));
    }

    // ── Cache helpers ─────────────────────────────────────────────────────────
    public static List<CategoryResponse.Category> loadCachedCategories(SharedPreferences prefs) {
        List<CategoryResponse.Category> list = new ArrayList<>();
        try {
            // Null means nothing has been cached yet; the empty list that results is what callers
            // treat as a cache miss.
            String json = prefs.getString(KEY_CACHED_CATS, null);
            if (json == null) return list;
            JSONArray arr = new JSONArray(json);
            for (int i = 0; i < arr.length(); i++) {
                JSONObject o = arr.getJSONObject(i);
                CategoryResponse.Category cat = new CategoryResponse.Category();
                cat.setId(o.optInt("id"));
                cat.setName(o.optString("name"));
                cat.setDescription(o.optString("description", ""));
                list.add(cat);
            }
        } catch (Exception ignored) {}
        return list;
    }

    public static void saveCachedCategories(SharedPreferences prefs, List<CategoryResponse.Category> categories) {
        try {
            JSONArray arr = new JSONArray();
            for (CategoryResponse.Category c : categories) {
                JSONObject o = new JSONObject();
                o.put("id", c.getId());
                o.put("name", c.getName());
                // A null description is stored as an empty string, so loading gives the same value
                // as the "" default.
                o.put("description", c.getDescription() != null ? c.getDescription() : "");
                arr.put(o);
            }
            // apply writes to disk asynchronously, but a loadCachedCategories call made right
            // after already sees the new value.
            prefs.edit().putString(KEY_CACHED_CATS, arr.toString()).apply();
        } catch (Exception ignored) {}
    }

    // ── Show categories inside an already-open dialog ─────────────────────────
    static void showCategoryDialog(Activity activity, Dialog dialog, List<CategoryResponse.Category> categories) {
        // Callbacks may arrive after the user closed the dialog; returning here leaves it
        // untouched. An empty list keeps the spinner visible.
        if (!dialog.isShowing()) return;
        if (categories == null || categories.isEmpty()) return;

        ProgressBar progressBar = dialog.findViewById(R.id.progressBar);
        if (progressBar != null) progressBar.setVisibility(View.GONE);

        RecyclerView rv = dialog.findViewById(R.id.categoryRecyclerView);
        if (rv == null) return;

        rv.setVisibility(View.VISIBLE);
        // A new layout manager and adapter are set on each call, so a fresh list replaces the
        // cached one shown earlier.
        rv.setLayoutManager(new LinearLayoutManager(activity));
        rv.setNestedScrollingEnabled(false);
        rv.setAdapter(new ChatCategoryAdapter(categories, dialog, activity));
    }
}
