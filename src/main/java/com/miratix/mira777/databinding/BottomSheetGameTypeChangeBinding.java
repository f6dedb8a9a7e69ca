/*
 * Binds the two buttons of the bottom_sheet_game_type_change layout, btnSheetCancel and
 * btnSheetConfirm, under a LinearLayout root. inflate builds the tree and calls bind. bind checks
 * cancel first and confirm second, and throws with the first missing ID or else constructs the
 * binding.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class BottomSheetGameTypeChangeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSheetCancel;

  @NonNull
  public final Button btnSheetConfirm;

  private BottomSheetGameTypeChangeBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSheetCancel, @NonNull Button btnSheetConfirm) {
    this.rootView = rootView;
    this.btnSheetCancel = btnSheetCancel;
    this.btnSheetConfirm = btnSheetConfirm;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetGameTypeChangeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetGameTypeChangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies layout params only. addView below attaches the view when attachToParent is
    // true, so parent must then be non-null.
    View root = inflater.inflate(AppResources.layout.bottom_sheet_game_type_change, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetGameTypeChangeBinding bind(@NonNull View rootView) {
    int id;
    // A break from here jumps to the throw, with id still set to the button that was not found.
    missingId: {
      id = AppResources.id.btn_sheet_cancel;
      Button btnSheetCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnSheetCancel == null) {
        break missingId;
      }

      id = AppResources.id.btn_sheet_confirm;
      Button btnSheetConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnSheetConfirm == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new BottomSheetGameTypeChangeBinding((LinearLayout) rootView, btnSheetCancel,
          btnSheetConfirm);
    }
    // If both buttons are missing, only btn_sheet_cancel is named, since it is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
