/*
 * Wraps the item_deposit_history layout, whose root is a CardView, as five typed TextView
 * references. Both inflate overloads end in bind, which resolves each child by ID and builds the
 * instance only once all five are found. A missing child turns into an exception naming its
 * resource, so the layout and these fields must keep matching IDs.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class ItemDepositHistoryBinding implements ViewBinding {
  /**
   * Returned by getRoot as a CardView; callers that need the row itself add or recycle this view.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDepositMode;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvStatus;

  /**
   * Reached only from bind, once every argument has been checked for null.
   */
  private ItemDepositHistoryBinding(@NonNull CardView rootView, @NonNull TextView tvAmount,
      @NonNull TextView tvDate, @NonNull TextView tvDepositMode, @NonNull TextView tvOrderId,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvAmount = tvAmount;
    this.tvDate = tvDate;
    this.tvDepositMode = tvDepositMode;
    this.tvOrderId = tvOrderId;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so no container layout parameters apply and the card is left
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepositHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here so the card itself, not the parent, is returned and bound.
    // A true attachToParent with a null parent fails on addView.
    View root = inflater.inflate(AppResources.layout.item_deposit_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositHistoryBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Lookups stop at the first null, so only one missing ID is ever reported. If tv_deposit_mode
    // is the first absent child, id holds its value when control reaches the throw below.
    missingId: {
      id = AppResources.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = AppResources.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = AppResources.id.tv_deposit_mode;
      TextView tvDepositMode = ViewBindings.findChildViewById(rootView, id);
      if (tvDepositMode == null) {
        break missingId;
      }

      id = AppResources.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = AppResources.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Casting assumes the inflated root is a CardView; a different root element type throws
      // ClassCastException.
      return new ItemDepositHistoryBinding((CardView) rootView, tvAmount, tvDate, tvDepositMode,
          tvOrderId, tvStatus);
    }
    // getResourceName gives the full name, in the form package:id/entry; an ID with no resource
    // throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
