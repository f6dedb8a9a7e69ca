/*
 * Binds the bet-success bottom sheet, a RelativeLayout root with two TextViews, one of them named
 * as a button. inflate builds the view tree and delegates to bind, which resolves both views by
 * id. bind throws if either view is missing, so both public fields are non-null on any returned
 * instance.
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

public final class BottomSheetBetSuccessBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Declared as TextView, so callers reach only TextView members through this field, whatever its
   * name.
   */
  @NonNull
  public final TextView btnSuccessOk;

  @NonNull
  public final TextView tvNewBalance;

  private BottomSheetBetSuccessBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnSuccessOk, @NonNull TextView tvNewBalance) {
    this.rootView = rootView;
    this.btnSuccessOk = btnSuccessOk;
    this.tvNewBalance = tvNewBalance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBetSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching; the caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBetSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached. It is added to parent only when attachToParent is true, which then needs
    // parent to be non-null.
    View root = inflater.inflate(AppResources.layout.bottom_sheet_bet_success, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBetSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // If btn_success_ok is absent, tv_new_balance is not searched, and the message names
    // btn_success_ok.
    missingId: {
      id = AppResources.id.btn_success_ok;
      TextView btnSuccessOk = ViewBindings.findChildViewById(rootView, id);
      if (btnSuccessOk == null) {
        break missingId;
      }

      id = AppResources.id.tv_new_balance;
      TextView tvNewBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvNewBalance == null) {
        break missingId;
      }

      // The cast succeeds only when the given root is a RelativeLayout.
      return new BottomSheetBetSuccessBinding((RelativeLayout) rootView, btnSuccessOk, tvNewBalance);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
