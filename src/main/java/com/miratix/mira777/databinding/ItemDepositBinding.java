/*
 * Wraps the item_deposit layout as typed view references. An inflate call loads the layout,
 * optionally attaches it to a parent, and passes the root to bind. bind finds seven child views by
 * ID and stores them, with the root, in final fields that callers read to fill a row. If any of
 * the seven is absent, bind throws, so a layout edit that drops or renames one of these IDs fails
 * at bind time rather than on later use.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class ItemDepositBinding implements ViewBinding {
  /**
   * Private and reachable only through getRoot, which narrows the ViewBinding return type to
   * LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout amountBlock;

  @NonNull
  public final TextView tvAmount;

  @NonNull
  public final TextView tvCreditAt;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvOrderId;

  @NonNull
  public final TextView tvRequestType;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private, so instances come only from bind, after every child has been found non-null.
   */
  private ItemDepositBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout amountBlock,
      @NonNull TextView tvAmount, @NonNull TextView tvCreditAt, @NonNull TextView tvDate,
      @NonNull TextView tvOrderId, @NonNull TextView tvRequestType, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.amountBlock = amountBlock;
    this.tvAmount = tvAmount;
    this.tvCreditAt = tvCreditAt;
    this.tvDate = tvDate;
    this.tvOrderId = tvOrderId;
    this.tvRequestType = tvRequestType;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDepositBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, nothing is attached and the root's layout_ attributes are not resolved
    // against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDepositBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so its layout parameters apply. Attaching is done separately
    // below, so the inflater returns the inflated root and not the parent. With attachToParent
    // true, the parent must be non-null.
    View root = inflater.inflate(AppResources.layout.item_deposit, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDepositBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // The shared id is overwritten before each lookup, so on a break it still holds the ID that
    // failed. If both tv_date and tv_status are absent, tv_date is reported because it is looked
    // up first.
    missingId: {
      id = AppResources.id.amount_block;
      LinearLayout amountBlock = ViewBindings.findChildViewById(rootView, id);
      if (amountBlock == null) {
        break missingId;
      }

      id = AppResources.id.tv_amount;
      TextView tvAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvAmount == null) {
        break missingId;
      }

      id = AppResources.id.tv_credit_at;
      TextView tvCreditAt = ViewBindings.findChildViewById(rootView, id);
      if (tvCreditAt == null) {
        break missingId;
      }

      id = AppResources.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = AppResources.id.tv_order_id;
      TextView tvOrderId = ViewBindings.findChildViewById(rootView, id);
      if (tvOrderId == null) {
        break missingId;
      }

      id = AppResources.id.tv_request_type;
      TextView tvRequestType = ViewBindings.findChildViewById(rootView, id);
      if (tvRequestType == null) {
        break missingId;
      }

      id = AppResources.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // throws ClassCastException here.
      return new ItemDepositBinding((LinearLayout) rootView, amountBlock, tvAmount, tvCreditAt,
          tvDate, tvOrderId, tvRequestType, tvStatus);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
