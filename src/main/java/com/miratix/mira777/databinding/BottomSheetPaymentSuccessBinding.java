/*
 * Binds the bottom_sheet_payment_success layout: a LinearLayout root with a done Button and a text
 * view for the success amount. The three-argument inflate inflates and optionally attaches the
 * tree, then bind searches it for both views and returns an instance whose getRoot is that root. A
 * tree that lacks either view, or has a different root type, makes bind throw rather than return.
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

public final class BottomSheetPaymentSuccessBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnSuccessDone;

  @NonNull
  public final TextView tvSuccessAmount;

  private BottomSheetPaymentSuccessBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnSuccessDone, @NonNull TextView tvSuccessAmount) {
    this.rootView = rootView;
    this.btnSuccessDone = btnSuccessDone;
    this.tvSuccessAmount = tvSuccessAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflate(inflater, null, false): with no parent the inflater has no container
    // to build the root's layout params for, and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetPaymentSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.bottom_sheet_payment_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetPaymentSuccessBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.id.btn_success_done;
      Button btnSuccessDone = ViewBindings.findChildViewById(rootView, id);
      if (btnSuccessDone == null) {
        break missingId;
      }

      id = AppResources.id.tv_success_amount;
      TextView tvSuccessAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvSuccessAmount == null) {
        break missingId;
      }

      // Both views were found by this point, so the constructor receives only non-null values; the
      // cast fails if the root is not a LinearLayout.
      return new BottomSheetPaymentSuccessBinding((LinearLayout) rootView, btnSuccessDone,
          tvSuccessAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
