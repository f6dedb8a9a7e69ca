/*
 * Binds a bottom sheet layout holding two buttons, an icon and a message text view, all found
 * beneath a LinearLayout root. Callers get an instance from an inflate overload, which inflates
 * and optionally attaches the root before delegating, or straight from bind on a view they
 * inflated themselves. bind checks btn_add_bank, btn_okay, iv_error_icon and tv_error_message in
 * that order and throws naming the first one absent.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class BottomSheetAddBankBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the incoming view to LinearLayout only after all four lookups
   * succeed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnAddBank;

  @NonNull
  public final Button btnOkay;

  @NonNull
  public final ImageView ivErrorIcon;

  @NonNull
  public final TextView tvErrorMessage;

  private BottomSheetAddBankBinding(@NonNull LinearLayout rootView, @NonNull Button btnAddBank,
      @NonNull Button btnOkay, @NonNull ImageView ivErrorIcon,
      @NonNull TextView tvErrorMessage) {
    this.rootView = rootView;
    this.btnAddBank = btnAddBank;
    this.btnOkay = btnOkay;
    this.ivErrorIcon = ivErrorIcon;
    this.tvErrorMessage = tvErrorMessage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAddBankBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAddBankBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent shapes the root's layout parameters; attaching is done by addView and requires a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.bottom_sheet_add_bank, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAddBankBinding bind(@NonNull View rootView) {
    int id;
    // Trace for a layout lacking btn_okay: id becomes btn_add_bank and is found, then id becomes
    // btn_okay and the lookup returns null, so the break leaves id at btn_okay for the message.
    missingId: {
      id = AppResources.id.btn_add_bank;
      Button btnAddBank = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBank == null) {
        break missingId;
      }

      id = AppResources.id.btn_okay;
      Button btnOkay = ViewBindings.findChildViewById(rootView, id);
      if (btnOkay == null) {
        break missingId;
      }

      id = AppResources.id.iv_error_icon;
      ImageView ivErrorIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivErrorIcon == null) {
        break missingId;
      }

      id = AppResources.id.tv_error_message;
      TextView tvErrorMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvErrorMessage == null) {
        break missingId;
      }

      return new BottomSheetAddBankBinding((LinearLayout) rootView, btnAddBank, btnOkay,
          ivErrorIcon, tvErrorMessage);
    }
    // Turns the failing id into its resource name so the exception states which view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
