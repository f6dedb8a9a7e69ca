/*
 * Receives the category list that Retrofit fetched for an open dialog. A reply counts only when it
 * is HTTP-successful, has a body whose success flag is set, and holds a non-empty list. That list
 * is written to the cache and then handed to the UI thread with selector 1. showCategoriesIfOpen
 * fills the dialog only while it is still showing.
 */
package com.miratix.mira777;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;

import com.miratix.mira777.models.CategoryResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

class CategoryFetchCallback implements Callback<CategoryResponse> {
    final SharedPreferences prefs;
    final Activity activity;
    final Dialog dialog;

    public CategoryFetchCallback(SharedPreferences prefs, Activity activity, Dialog dialog) {
        this.prefs = prefs;
        this.activity = activity;
        this.dialog = dialog;
    }

    public static void showCategoriesIfOpen(Dialog dialog, Activity activity, List list) {
        if (dialog.isShowing()) {
            ChatHelper.showCategoryDialog(activity, dialog, list);
        }
    }

    @Override
    public void onFailure(Call<CategoryResponse> call, Throwable throwable) {}

    @Override
    public void onResponse(Call<CategoryResponse> call, Response<CategoryResponse> response) {
        // If any check fails, the dialog stays as it was, with its progress bar or whatever it
        // already showed.
        if (response.isSuccessful() && response.body() != null && response.body().isSuccess()
                && response.body().getCategories() != null && !response.body().getCategories().isEmpty()) {
            List<CategoryResponse.Category> fresh = response.body().getCategories();

            // The list is saved before the UI update, so the cache gets it even if the dialog has
            // been closed in the meantime.
            ChatHelper.saveCachedCategories(this.prefs, fresh);

            this.activity.runOnUiThread(new GenericTaskRunnable(this.dialog, this.activity, fresh, 1));
        }
    }
}
