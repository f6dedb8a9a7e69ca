/*
 * Holds typed references to the bet-limit bottom sheet's OK button and its three text views, under
 * a LinearLayout root. inflate builds the layout and passes its root to bind, and bind can also be
 * called on a tree inflated elsewhere. bind finds the four views in a fixed order and throws on
 * the first one that is absent, so a returned binding never holds a null field.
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

public final class BottomSheetBetLimitBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so a tree with a different root type
   * fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLimitOk;

  @NonNull
  public final TextView tvLimitMessage;

  @NonNull
  public final TextView tvMaxAmount;

  @NonNull
  public final TextView tvMinAmount;

  private BottomSheetBetLimitBinding(@NonNull LinearLayout rootView, @NonNull Button btnLimitOk,
      @NonNull TextView tvLimitMessage, @NonNull TextView tvMaxAmount,
      @NonNull TextView tvMinAmount) {
    this.rootView = rootView;
    this.btnLimitOk = btnLimitOk;
    this.tvLimitMessage = tvLimitMessage;
    this.tvMaxAmount = tvMaxAmount;
    this.tvMinAmount = tvMinAmount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBetLimitBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent. Attaching getRoot() to a container is left to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBetLimitBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never told to attach. When requested, the addView below attaches the root
    // after inflation, which needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.bottom_sheet_bet_limit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBetLimitBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if btn_limit_ok and tv_limit_message resolve but tv_max_amount does not, id stays
    // at tv_max_amount and tv_min_amount is never looked up.
    missingId: {
      id = AppResources.id.btn_limit_ok;
      Button btnLimitOk = ViewBindings.findChildViewById(rootView, id);
      if (btnLimitOk == null) {
        break missingId;
      }

      id = AppResources.id.tv_limit_message;
      TextView tvLimitMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvLimitMessage == null) {
        break missingId;
      }

      id = AppResources.id.tv_max_amount;
      TextView tvMaxAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMaxAmount == null) {
        break missingId;
      }

      id = AppResources.id.tv_min_amount;
      TextView tvMinAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvMinAmount == null) {
        break missingId;
      }

      return new BottomSheetBetLimitBinding((LinearLayout) rootView, btnLimitOk, tvLimitMessage,
          tvMaxAmount, tvMinAmount);
    }
    // The message carries the resource name of whichever id the break left in place.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
