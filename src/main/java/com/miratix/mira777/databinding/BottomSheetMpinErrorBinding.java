/*
 * Holds direct references to the views of the bottom_sheet_mpin_error layout, so callers need no
 * findViewById lookups. Either inflate overload builds the view tree and passes it to bind, which
 * finds the try-again text view and the error message text view under the root and calls the
 * private constructor. bind also accepts a tree inflated elsewhere. The root must be a
 * RelativeLayout and both views must exist, or bind throws, so every instance holds non-null
 * views.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class BottomSheetMpinErrorBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnTryAgain;

  @NonNull
  public final TextView tvErrorMessage;

  private BottomSheetMpinErrorBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnTryAgain, @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.btnTryAgain = btnTryAgain;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMpinErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMpinErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params suited to it. Attaching is done
    // separately below, so passing true with a null parent fails at addView with a
    // NullPointerException.
    View root = inflater.inflate(AppResources.layout.bottom_sheet_mpin_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMpinErrorBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.id.btn_try_again;
      TextView btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      id = AppResources.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root of the passed view tree is not a
      // RelativeLayout.
      return new BottomSheetMpinErrorBinding((RelativeLayout) rootView, btnTryAgain,
          tvErrorMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
