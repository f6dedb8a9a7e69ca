/*
 * Binds the withdraw-success dialog layout, rooted at a RelativeLayout, to its done control and
 * amount text view, both held as TextViews. inflate creates the tree and calls bind, which finds
 * the two children by id and throws if either is absent.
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

public final class DialogWithdrawSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView btnWithdrawSuccessDone;

  @NonNull
  public final TextView tvWithdrawSuccessAmount;

  /**
   * Reached only from bind, with both children already checked as non-null.
   */
  private DialogWithdrawSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnWithdrawSuccessDone, @NonNull TextView tvWithdrawSuccessAmount) {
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
  public static DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWithdrawSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only; attach is false, so the RelativeLayout root is what
    // comes back.
    View root = inflater.inflate(AppResources.layout.dialog_withdraw_success, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWithdrawSuccessBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = AppResources.id.btn_withdraw_success_done;
      // Checked first, so if both ids are absent the message names btn_withdraw_success_done.
      TextView btnWithdrawSuccessDone = ViewBindings.findChildViewById(rootView, id);
      if (btnWithdrawSuccessDone == null) {
        break missingId;
      }

      id = AppResources.id.tv_withdraw_success_amount;
      TextView tvWithdrawSuccessAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawSuccessAmount == null) {
        break missingId;
      }

      // Throws a ClassCastException here if the root is not a RelativeLayout.
      return new DialogWithdrawSuccessBinding((RelativeLayout) rootView, btnWithdrawSuccessDone,
          tvWithdrawSuccessAmount);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
