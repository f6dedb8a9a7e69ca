/*
 * Binds the bottom_sheet_withdraw_success layout to typed fields. inflate builds the view tree,
 * adds it to a parent only when asked, and passes the root to bind. bind can also take an already
 * inflated view; it finds the done button and the amount text and returns an instance only when
 * both exist, throwing otherwise.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class BottomSheetWithdrawSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnWithdrawSuccessDone;

  @NonNull
  public final TextView tvWithdrawSuccessAmount;

  private BottomSheetWithdrawSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnWithdrawSuccessDone, @NonNull TextView tvWithdrawSuccessAmount) {
    this.rootView = rootView;
    this.btnWithdrawSuccessDone = btnWithdrawSuccessDone;
    this.tvWithdrawSuccessAmount = tvWithdrawSuccessAmount;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false, so the inflated root itself comes back and parent only supplies
    // layout params. If attachToParent is true, parent must be non-null, or addView throws.
    View root = inflater.inflate(AppResources.layout.bottom_sheet_withdraw_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWithdrawSuccessBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The lookups run in order, and the first null breaks out of the block, so later views are not
    // searched once one is missing.
    missingId: {
      id = AppResources.id.btn_withdraw_success_done;
      Button btnWithdrawSuccessDone = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawSuccessDone == null) {
        break missingId;
      }

      id = AppResources.id.tv_withdraw_success_amount;
      TextView tvWithdrawSuccessAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawSuccessAmount == null) {
        break missingId;
      }

      return new BottomSheetWithdrawSuccessBinding((RelativeLayout) rootView, btnWithdrawSuccessDone,
          tvWithdrawSuccessAmount);
    }
    // id still holds the failed lookup. If only tv_withdraw_success_amount is missing, the message
    // ends with that resource's name in package:id/name form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
