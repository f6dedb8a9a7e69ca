/*
 * Handles the answer to a category request. When the answer is usable, it stores the list in the
 * given preferences through ChatSupportHelper.saveCachedCategories. It then moves to the
 * activity's UI thread and redraws the still-open dialog with that list. The preferences, activity
 * and dialog are fixed at construction and used by both steps.
 */
package com.miratix.mira777.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;

import com.miratix.mira777.models.CategoryResponse;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Receives the Retrofit category fetch. Only a successful, non-empty list is cached and shown.
 * Every other outcome, failures included, leaves the dialog with its spinner.
 */
class CategoryListCallback implements Callback<CategoryResponse> {
    final SharedPreferences prefs;
    final Activity activity;
    final Dialog dialog;

    public CategoryListCallback(SharedPreferences prefs, Activity activity, Dialog dialog) {
        this.prefs = prefs;
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Must run on the UI thread; onResponse posts it there through runOnUiThread rather than
     * calling it directly.
     */
    static void showCategoriesIfDialogOpen(Dialog dialog, Activity activity,
                                                   List<CategoryResponse.Category> categories) {
        // The user may have closed the picker during the request. The cache is still updated in
        // that case.
        if (dialog.isShowing()) {
            ChatSupportHelper.showCategoryDialog(activity, dialog, categories);
        }
    }

    @Override
    public void onResponse(@NonNull Call<CategoryResponse> call,
                           @NonNull Response<CategoryResponse> response) {
        // All five checks must pass. An HTTP error, a null body, a false success flag, a null list
        // or an empty list all fall through, and nothing is written or redrawn.
        if (response.isSuccessful() && response.body() != null
                && response.body().isSuccess()
                && response.body().getCategories() != null
                && !response.body().getCategories().isEmpty()) {

            List<CategoryResponse.Category> newCategories = response.body().getCategories();
            // The cache is written on the callback's thread before the UI hop, so the list is
            // stored even when the redraw is skipped.
            ChatSupportHelper.saveCachedCategories(prefs, newCategories);
            // Switches to the UI thread before any view is touched.
            activity.runOnUiThread(() -> showCategoriesIfDialogOpen(dialog, activity, newCategories));
        }
    }

    @Override
    public void onFailure(@NonNull Call<CategoryResponse> call, @NonNull Throwable t) {
        // silently ignore failures
    }
}
