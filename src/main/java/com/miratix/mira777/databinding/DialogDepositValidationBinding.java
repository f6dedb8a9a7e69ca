/*
 * Binds the dialog_deposit_validation layout, exposing an OK text view and a message text view
 * under a RelativeLayout root. The inflate overloads defer to bind, which must find both children
 * before the binding is built.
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

public final class DialogDepositValidationBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnValidationOk;

  @NonNull
  public final TextView tvValidationMessage;

  /**
   * Called only from bind, with both children already non-null.
   */
  private DialogDepositValidationBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnValidationOk, @NonNull TextView tvValidationMessage) {
    this.rootView = rootView;
    this.btnValidationOk = btnValidationOk;
    this.tvValidationMessage = tvValidationMessage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogDepositValidationBinding inflate(@NonNull LayoutInflater inflater) {
    // Leaves the inflated root without a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogDepositValidationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.dialog_deposit_validation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogDepositValidationBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // btn_validation_ok is checked first, so if both views are absent the error names
    // btn_validation_ok only.
    missingId: {
      id = AppResources.id.btn_validation_ok;
      TextView btnValidationOk = ViewBindings.findChildViewById(rootView, id);
      if (btnValidationOk == null) {
        break missingId;
      }

      id = AppResources.id.tv_validation_message;
      TextView tvValidationMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvValidationMessage == null) {
        break missingId;
      }

      // The root must be a RelativeLayout; any other root type makes this cast throw
      // ClassCastException.
      return new DialogDepositValidationBinding((RelativeLayout) rootView, btnValidationOk,
          tvValidationMessage);
    }
    // getResourceName turns the int id into a readable name, so the thrown message identifies the
    // view by its resource entry rather than by number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
