/*
 * Opens the support chat from any Activity. A stored "chat_active" flag goes straight to
 * ChatActivity. A saved user id plus phone number starts a background active-chat check that
 * ActiveChatCheckCallback completes. Otherwise a full-screen category dialog opens, filled first
 * from the prefs cache and then from the check_active_chat_init reply, with a Retrofit category
 * fetch as fallback. Fresh categories are cached as JSON in the shared prefs file, and the static
 * sIsOpening flag, also read by the callbacks, drops repeated taps while an open is in progress.
 */
package com.miratix.mira777.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.miratix.mira777.ChatActivity;
import com.miratix.mira777.ChatApiService;
import com.miratix.mira777.R;
import com.miratix.mira777.models.CategoryResponse;

import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.json.JSONObject;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Shared helper for opening the chat support flow.
 * Can be called from any Activity.
 */
public class ChatSupportHelper {

    /**
     * Every key below lives in this one private prefs file. ActiveChatCheckCallback writes
     * "chat_user_id" as a literal, so renaming KEY_USER_ID means changing it there too.
     */
    private static final String PREFS_NAME = "SattaMatkaPrefs";
    /**
     * Holds a JSON array string of {id, name, description} objects, written by
     * saveCachedCategories and parsed by loadCachedCategories.
     */
    private static final String KEY_CATS = "cached_chat_categories";
    private static final String KEY_MOBILE = "user_mobile";
    private static final String KEY_USER_ID = "chat_user_id";
    /**
     * Both URLs append a path to the "mira777.server" system property, so its value must end with
     * "/". BASE_URL also ends with "/", which Retrofit requires of a base URL.
     */
    private static final String CHAT_API_URL = System.getProperty("mira777.server", "https://app-backend.example/") + "backend/api/chat_new.php";
    private static final String BASE_URL = System.getProperty("mira777.server", "https://app-backend.example/") + "backend/";

    // Guard against rapid double-tap firing multiple API calls / dialogs
    static volatile boolean sIsOpening = false;

    /**
     * Entry point — call this from any activity's click listener.
     * Checks for active chat first; if none, shows category picker.
     */
    public static void openChatSupport(Activity activity) {
        if (sIsOpening) return;
        sIsOpening = true;

        SharedPreferences prefs = activity.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        // An active chat is already flagged: open it directly
        boolean hasActive = prefs.getBoolean("chat_active", false);
        // The flag is cleared before startActivity so that a tap after returning to this activity
        // is accepted.
        if (hasActive) {
            sIsOpening = false;
            Intent intent = new Intent(activity, ChatActivity.class);
            intent.putExtra("extra_title", "Support Chat");
            activity.startActivity(intent);
            return;
        }

        // Known user: check for an active chat first, the callback then opens
        // the chat or the category picker
        String mobile = prefs.getString(KEY_MOBILE, "");
        int userId = prefs.getInt(KEY_USER_ID, 0);
        if (userId > 0 && !TextUtils.isEmpty(mobile)) {
            // Each call builds its own client; the 5-second connect and read timeouts bound how
            // long the tap stays blocked.
            OkHttpClient bgClient = new OkHttpClient.Builder()
                    .connectTimeout(5, TimeUnit.SECONDS)
                    .readTimeout(5, TimeUnit.SECONDS)
                    .build();
            // JSONObject.quote escapes the phone and wraps it in quotes, so 98765 becomes "98765"
            // and a quote or backslash in the stored value cannot break the JSON body.
            String bgBody = "{\"action\":\"check_active_chat_init\",\"phone\":" + JSONObject.quote(mobile) + "}";
            RequestBody bgRequest = RequestBody.create(MediaType.parse("application/json"), bgBody);
            Request bgHttpRequest = new Request.Builder().url(CHAT_API_URL).post(bgRequest).build();
            // The flag stays set until ActiveChatCheckCallback runs, and no dialog is open meanwhile,
            // so further taps are ignored until then.
            bgClient.newCall(bgHttpRequest).enqueue(new ActiveChatCheckCallback(activity, prefs));
            return;
        }

        // Slow-path: first time / no saved user — need full init call to get userId
        List<CategoryResponse.Category> cached = loadCachedCategories(prefs);
        // The dialog starts with its spinner visible and its list hidden, as set up in
        // buildCategoryDialog.
        Dialog dialog = buildCategoryDialog(activity);
        dialog.setOnDismissListener(d -> sIsOpening = false);
        // The flag is cleared at once here, and the dismiss listener clears it again when the
        // dialog closes.
        sIsOpening = false; // allow re-entry even if dialog is somehow dismissed
        dialog.show();
        // Cached categories appear immediately; a later server reply replaces the adapter with a
        // fresh list.
        if (!cached.isEmpty()) {
            showCategoryDialog(activity, dialog, cached);
        }

        // Without a phone number no active-chat check can be made. The network fetch then runs
        // only when nothing was cached, so a cached list stays on screen as is.
        if (TextUtils.isEmpty(mobile)) {
            if (cached.isEmpty()) {
                fetchCategoriesInBackground(activity, dialog, prefs);
            }
            return;
        }

        // Check for active chat
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(5, TimeUnit.SECONDS)
                .readTimeout(5, TimeUnit.SECONDS)
                .build();
        String jsonBody = "{\"action\":\"check_active_chat_init\",\"phone\":" + JSONObject.quote(mobile) + "}";
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json"), jsonBody);
        Request request = new Request.Builder()
                .url(CHAT_API_URL)
                .post(requestBody)
                .build();

        // OkHttp runs both callbacks on a background thread, so any dialog change must go through
        // runOnUiThread.
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NonNull Call call, @NonNull IOException e) {
                // On failure, still try to show/load categories
                fetchCategoriesInBackground(activity, dialog, prefs);
            }

            @Override
            public void onResponse(@NonNull Call call, @NonNull Response response) throws IOException {
                try {
                    String body = response.body() != null ? response.body().string() : "";
                    org.json.JSONObject json = new org.json.JSONObject(body);
                    boolean hasActiveChat = json.optBoolean("has_active_chat", false);
                    int activeChatId = json.optInt("chat_id", 0);
                    int initUserId = json.optInt("user_id", 0);

                    if (initUserId > 0) {
                        prefs.edit().putInt(KEY_USER_ID, initUserId).apply();
                    }

                    activity.runOnUiThread(() -> {
                        // Both conditions must hold. For example, has_active_chat true with
                        // chat_id 0 still shows the picker.
                        if (hasActiveChat && activeChatId > 0) {
                            // Navigate to existing chat
                            if (dialog.isShowing()) dialog.dismiss();
                            sIsOpening = false;
                            Intent intent = new Intent(activity, ChatActivity.class);
                            intent.putExtra("extra_title", "Support Chat");
                            activity.startActivity(intent);
                        } else {
                            // Show category selector with fresh categories from init response
                            org.json.JSONArray catsArr = json.optJSONArray("categories");
                            // A missing or empty "categories" array falls back to the Retrofit
                            // fetch.
                            if (catsArr != null && catsArr.length() > 0) {
                                List<CategoryResponse.Category> freshCats = new ArrayList<>();
                                for (int i = 0; i < catsArr.length(); i++) {
                                    // A malformed entry is skipped and the rest are kept. For
                                    // example, [{"id":3,"name":"A"}, 5] yields one category.
                                    try {
                                        org.json.JSONObject catObj = catsArr.getJSONObject(i);
                                        CategoryResponse.Category cat = new CategoryResponse.Category();
                                        cat.setId(catObj.optInt("id"));
                                        cat.setName(catObj.optString("name"));
                                        cat.setDescription(catObj.optString("description", ""));
                                        freshCats.add(cat);
                                    } catch (Exception ignored) {
                                    }
                                }
                                // The list is cached even if the dialog was closed, so the next
                                // open shows it straight away.
                                saveCachedCategories(prefs, freshCats);
                                // The user may have cancelled the dialog while the request was
                                // running.
                                if (dialog.isShowing()) showCategoryDialog(activity, dialog, freshCats);
                            } else {
                                fetchCategoriesInBackground(activity, dialog, prefs);
                            }
                        }
                    });
                } catch (Exception e) {
                    fetchCategoriesInBackground(activity, dialog, prefs);
                }
            }
        });
    }

    // ── Cache helpers ─────────────────────────────────────────────────────────

    public static List<CategoryResponse.Category> loadCachedCategories(SharedPreferences prefs) {
        // Returns an empty list when nothing is cached or the JSON is unreadable. Because the
        // catch sits outside the loop, a bad entry at index 2 keeps entries 0 and 1 but drops
        // everything after it.
        List<CategoryResponse.Category> result = new ArrayList<>();
        try {
            String cached = prefs.getString(KEY_CATS, null);
            if (cached == null) return result;
            org.json.JSONArray arr = new org.json.JSONArray(cached);
            for (int i = 0; i < arr.length(); i++) {
                org.json.JSONObject obj = arr.getJSONObject(i);
                CategoryResponse.Category cat = new CategoryResponse.Category();
                cat.setId(obj.optInt("id"));
                cat.setName(obj.optString("name"));
                cat.setDescription(obj.optString("description", ""));
                result.add(cat);
            }
        } catch (Exception ignored) { }
        return result;
    }

    public static void saveCachedCategories(SharedPreferences prefs,
                                             List<CategoryResponse.Category> categories) {
        try {
            org.json.JSONArray arr = new org.json.JSONArray();
            for (CategoryResponse.Category cat : categories) {
                org.json.JSONObject obj = new org.json.JSONObject();
                obj.put("id", cat.getId());
                obj.put("name", cat.getName());
                // A null description is written as "", matching the "" default that
                // loadCachedCategories uses when reading it back.
                obj.put("description", cat.getDescription() != null ? cat.getDescription() : "");
                arr.put(obj);
            }
            // apply() writes to disk asynchronously; later reads through the same prefs object
            // already see the new value.
            prefs.edit().putString(KEY_CATS, arr.toString()).apply();
        } catch (Exception ignored) { }
    }

    // ── Dialog helpers ────────────────────────────────────────────────────────

    static Dialog buildCategoryDialog(Activity activity) {
        // Only builds the dialog; the caller attaches the dismiss listener and calls show().
        Dialog dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_category_select);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.getWindow().setLayout(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            // Force status bar to white with dark icons
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            dialog.getWindow().setStatusBarColor(Color.WHITE);
            dialog.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        // Loading state: spinner shown, list hidden until showCategoryDialog swaps them.
        ProgressBar progressBar = dialog.findViewById(R.id.progressBar);
        if (progressBar != null) progressBar.setVisibility(View.VISIBLE);
        RecyclerView recyclerView = dialog.findViewById(R.id.categoryRecyclerView);
        if (recyclerView != null) recyclerView.setVisibility(View.GONE);
        View btnCancel = dialog.findViewById(R.id.btnCancel);
        // Cancel only dismisses, so clearing sIsOpening is left to the dismiss listener set by the
        // caller.
        if (btnCancel != null) btnCancel.setOnClickListener(v -> dialog.dismiss());

        dialog.setCancelable(true);
        return dialog;
    }

    static void showCategoryDialog(Activity activity, Dialog dialog,
                                    List<CategoryResponse.Category> categories) {
        // Does nothing when the dialog is closed or the list is empty, so late replies never touch
        // a dismissed dialog and the spinner stays up while waiting.
        if (!dialog.isShowing() || categories == null || categories.isEmpty()) return;

        ProgressBar progressBar = dialog.findViewById(R.id.progressBar);
        if (progressBar != null) progressBar.setVisibility(View.GONE);

        RecyclerView recyclerView = dialog.findViewById(R.id.categoryRecyclerView);
        if (recyclerView == null) return;
        recyclerView.setVisibility(View.VISIBLE);
        // A new layout manager and adapter are set on every call, so a second call replaces the
        // cached list shown earlier.
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        recyclerView.setNestedScrollingEnabled(false);

        final List<CategoryResponse.Category> finalCategories = categories;
        recyclerView.setAdapter(new RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            @NonNull
            @Override
            public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
                View v = LayoutInflater.from(parent.getContext())
                        .inflate(R.layout.item_chat_category, parent, false);
                // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass wraps the
                // inflated row.
                return new RecyclerView.ViewHolder(v) {};
            }

            @Override
            public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
                final CategoryResponse.Category category = finalCategories.get(position);
                TextView tvCategory = holder.itemView.findViewById(R.id.tvCategory);
                if (tvCategory != null) tvCategory.setText(category.getName());
                holder.itemView.setOnClickListener(v -> {
                    // Dismissing here also fires the caller's dismiss listener, which clears
                    // sIsOpening before ChatActivity starts.
                    dialog.dismiss();
                    Intent intent = new Intent(activity, ChatActivity.class);
                    // The category id is passed as a string extra, with the name used as the chat
                    // title.
                    intent.putExtra("extra_category", String.valueOf(category.getId()));
                    intent.putExtra("extra_title", category.getName());
                    intent.putExtra("category_description",
                            category.getDescription() != null ? category.getDescription() : "");
                    activity.startActivity(intent);
                });
            }

            @Override
            public int getItemCount() {
                return finalCategories.size();
            }
        });
    }

    /**
     * A new Retrofit instance is built per call. CategoryListCallback acts only on a successful,
     * non-empty response.
     */
    static void fetchCategoriesInBackground(Activity activity, Dialog dialog, SharedPreferences prefs) {
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .addConverterFactory(GsonConverterFactory.create())
                .build();

        ChatApiService apiService = retrofit.create(ChatApiService.class);

        HashMap<String, String> payload = new HashMap<>();
        // "action" is the only field in the request map.
        payload.put("action", "get");

        retrofit2.Call<CategoryResponse> call = apiService.getCategories(payload);
        // The callback receives the same prefs and dialog this fetch was started with.
        call.enqueue(new CategoryListCallback(prefs, activity, dialog));
    }
}
