/*
 * Binds the dialog_image_fullscreen layout, whose FrameLayout root holds a single ImageView.
 * Inflation goes through bind, which either wraps both views or throws when the image view is
 * missing.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class DialogImageFullscreenBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ImageView ivFullscreenImage;

  /**
   * Only bind constructs instances, after the image view has been found.
   */
  private DialogImageFullscreenBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView ivFullscreenImage) {
    this.rootView = rootView;
    this.ivFullscreenImage = ivFullscreenImage;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogImageFullscreenBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates the layout detached, with no parent layout parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogImageFullscreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.dialog_image_fullscreen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogImageFullscreenBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // With one required view the block has a single lookup. A null result breaks out with id still
    // set to iv_fullscreen_image, so the message can only name that view.
    missingId: {
      id = AppResources.id.iv_fullscreen_image;
      ImageView ivFullscreenImage = ViewBindings.findChildViewById(rootView, id);
      if (ivFullscreenImage == null) {
        break missingId;
      }

      // The root must be a FrameLayout for this cast.
      return new DialogImageFullscreenBinding((FrameLayout) rootView, ivFullscreenImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
