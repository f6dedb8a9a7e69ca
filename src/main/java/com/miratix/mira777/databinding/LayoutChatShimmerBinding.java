/*
 * Wraps layout_chat_shimmer's root view. inflate always inflates detached and adds the view to the
 * parent itself only when asked, and both inflate paths end in bind, which checks the root and
 * casts it to LinearLayout.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.miratix.mira777.AppResources;

/**
 * Binds layout_chat_shimmer, a layout whose only view is its LinearLayout root.
 */
public final class LayoutChatShimmerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private LayoutChatShimmerBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutChatShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent, so the view comes back detached and keeps no layout params from a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutChatShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params, and attachToParent is false, so inflate
    // returns the layout root and not the parent.
    View root = inflater.inflate(AppResources.layout.layout_chat_shimmer, parent, false);
    if (attachToParent) {
      // Only when asked; attachToParent true needs a non-null parent or addView throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutChatShimmerBinding bind(@NonNull View rootView) {
    // Fails early with a message if the view is null.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a LinearLayout throws ClassCastException here.
    return new LayoutChatShimmerBinding((LinearLayout) rootView);
  }
}
