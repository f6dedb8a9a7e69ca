/*
 * Binds the deposit validation bottom sheet, a LinearLayout root with an OK button and title and
 * message text views. inflate builds the layout and passes its root to bind, and bind can also
 * wrap a tree that already exists. bind checks the three views in a fixed order and throws on the
 * first missing one, so a returned binding always carries all three. Callers reach the views
 * through the public fields and the root through getRoot.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class BottomSheetDepositValidationBinding implements ViewBinding {
  /**
   * getRoot returns this. It must be a LinearLayout, since bind casts the given root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnValidationOk;

  @NonNull
  public final TextView tvValidationMessage;

  @NonNull
  public final TextView tvValidationTitle;

  private BottomSheetDepositValidationBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnValidationOk, @NonNull TextView tvValidationMessage,
      @NonNull TextView tvValidationTitle) {
    this.rootView = rootView;
    this.btnValidationOk = btnValidationOk;
    this.tvValidationMessage = tvValidationMessage;
    this.tvValidationTitle = tvValidationTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDepositValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller must insert getRoot() into a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDepositValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater always receives false for attaching. When attachToParent is true, the addView
    // below attaches the root, and parent must then be non-null.
    View root = inflater.inflate(AppResources.layout.bottom_sheet_deposit_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDepositValidationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if btn_validation_ok is found but tv_validation_message is not, id stays at
    // tv_validation_message and tv_validation_title is never searched.
    missingId: {
      id = AppResources.id.btn_validation_ok;
      Button btnValidationOk = ViewBindings.findChildViewById(rootView, id);
      if (btnValidationOk == null) {
        break missingId;
      }

      id = AppResources.id.tv_validation_message;
      TextView tvValidationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvValidationMessage == null) {
        break missingId;
      }

      id = AppResources.id.tv_validation_title;
      TextView tvValidationTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvValidationTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout succeeds only for a LinearLayout root. Otherwise
      // ClassCastException is thrown.
      return new BottomSheetDepositValidationBinding((LinearLayout) rootView, btnValidationOk,
          tvValidationMessage, tvValidationTitle);
    }
    // Turns the id left by the break into its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
