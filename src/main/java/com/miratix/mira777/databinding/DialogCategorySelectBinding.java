/*
 * Binds the dialog_category_select layout, exposing a CardView cancel control, a RecyclerView and
 * a ProgressBar under a RelativeLayout root. Both inflate overloads go through bind, which
 * resolves the three children in order and stops at the first one that is missing.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class DialogCategorySelectBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CardView btnCancel;

  @NonNull
  public final RecyclerView categoryRecyclerView;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * Each argument is a view that bind has already found, and the fields never change afterwards.
   */
  private DialogCategorySelectBinding(@NonNull RelativeLayout rootView, @NonNull CardView btnCancel,
      @NonNull RecyclerView categoryRecyclerView, @NonNull ProgressBar progressBar) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.categoryRecyclerView = categoryRecyclerView;
    this.progressBar = progressBar;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCategorySelectBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience overload: the root is neither given a parent nor attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCategorySelectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.dialog_category_select, parent, false);
    if (attachToParent) {
      // LayoutInflater.inflate with attach set to true returns the parent rather than the new
      // view. Adding the view here instead keeps root pointing at the layout's own root for bind
      // and for the cast inside it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCategorySelectBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // If btnCancel is present but categoryRecyclerView is absent, id is left as
    // categoryRecyclerView and progressBar is never looked up. The throw below then names
    // categoryRecyclerView.
    missingId: {
      id = AppResources.id.btnCancel;
      CardView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = AppResources.id.categoryRecyclerView;
      RecyclerView categoryRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (categoryRecyclerView == null) {
        break missingId;
      }

      id = AppResources.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      return new DialogCategorySelectBinding((RelativeLayout) rootView, btnCancel,
          categoryRecyclerView, progressBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
