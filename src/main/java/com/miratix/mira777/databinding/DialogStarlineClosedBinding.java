/*
 * Binds the starline-closed dialog layout, whose root is a CardView, to typed references: an OK
 * control held as a TextView, two plain View dividers, a close icon and three text views for
 * market name, bid time and result time. Both inflate overloads funnel into bind, which finds each
 * child by id in a fixed order and constructs the binding only when all seven exist. Any absent
 * child aborts with a NullPointerException naming that id.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class DialogStarlineClosedBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnOk;

  /**
   * The dividers are bound as plain View, so only View-level operations such as visibility are
   * available without a cast.
   */
  @NonNull
  public final View dividerBid;

  @NonNull
  public final View dividerResult;

  @NonNull
  public final ImageView ivCloseIcon;

  @NonNull
  public final TextView tvBidTime;

  @NonNull
  public final TextView tvMarketName;

  @NonNull
  public final TextView tvResultTime;

  private DialogStarlineClosedBinding(@NonNull CardView rootView, @NonNull TextView btnOk,
      @NonNull View dividerBid, @NonNull View dividerResult, @NonNull ImageView ivCloseIcon,
      @NonNull TextView tvBidTime, @NonNull TextView tvMarketName,
      @NonNull TextView tvResultTime) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.dividerBid = dividerBid;
    this.dividerResult = dividerResult;
    this.ivCloseIcon = ivCloseIcon;
    this.tvBidTime = tvBidTime;
    this.tvMarketName = tvMarketName;
    this.tvResultTime = tvResultTime;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogStarlineClosedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogStarlineClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attach false keeps the layout params the parent would give,
    // while still returning the CardView root itself.
    View root = inflater.inflate(AppResources.layout.dialog_starline_closed, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, or this throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogStarlineClosedBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = AppResources.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = AppResources.id.divider_bid;
      // This lookup is untyped, so any view class with this id satisfies it. The typed lookups
      // around it throw a ClassCastException at the assignment if the view's class does not match.
      View dividerBid = ViewBindings.findChildViewById(rootView, id);
      if (dividerBid == null) {
        break missingId;
      }

      id = AppResources.id.divider_result;
      View dividerResult = ViewBindings.findChildViewById(rootView, id);
      if (dividerResult == null) {
        break missingId;
      }

      id = AppResources.id.iv_close_icon;
      ImageView ivCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseIcon == null) {
        break missingId;
      }

      id = AppResources.id.tv_bid_time;
      TextView tvBidTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBidTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_market_name;
      TextView tvMarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketName == null) {
        break missingId;
      }

      id = AppResources.id.tv_result_time;
      TextView tvResultTime = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTime == null) {
        break missingId;
      }

      // Throws a ClassCastException here if the root is not a CardView.
      return new DialogStarlineClosedBinding((CardView) rootView, btnOk, dividerBid, dividerResult,
          ivCloseIcon, tvBidTime, tvMarketName, tvResultTime);
    }
    // Builds the message from the id captured at the break. For example, a layout missing
    // divider_result reports that name after btn_ok and divider_bid were found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
