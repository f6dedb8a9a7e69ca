/*
 * Binds the bottom_sheet_validation layout: a LinearLayout root with an OK Button and a text view
 * for the validation message. The inflate overloads build and optionally attach the view tree,
 * then call bind. bind requires both views beneath the root and returns a binding holding them
 * with the root. If either is absent, bind throws, naming the first absent one.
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

public final class BottomSheetValidationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final TextView tvValidationMessage;

  private BottomSheetValidationBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull TextView tvValidationMessage) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.tvValidationMessage = tvValidationMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetValidationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is kept false in the inflater call so that the root is added to parent at most once,
    // by the addView below.
    View root = inflater.inflate(AppResources.layout.bottom_sheet_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetValidationBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      // Looked up only after btn_ok was found; if this lookup fails, id already holds
      // tv_validation_message for the error message.
      id = AppResources.id.tv_validation_message;
      TextView tvValidationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvValidationMessage == null) {
        break missingId;
      }

      return new BottomSheetValidationBinding((LinearLayout) rootView, btnOk, tvValidationMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
