/*
 * Binds the dialog_market_info layout, a CardView root holding a market name, a betting status
 * line, open and close bid and result rows, labels for the open bid and open result, a divider, a
 * close icon and an OK text view. Either inflate overload inflates the layout and passes the root
 * to bind. bind looks up all fifteen children in a fixed order and builds the binding only if each
 * one is present. The instance only holds these references, and callers fill text or change rows
 * through the public fields.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class DialogMarketInfoBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot, which returns it typed as CardView so callers need
   * no cast.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnOk;

  /**
   * Typed as a plain View, so bind accepts any view type under divider_mid.
   */
  @NonNull
  public final View dividerMid;

  @NonNull
  public final ImageView ivCloseIcon;

  @NonNull
  public final TextView lblOpenBid;

  @NonNull
  public final TextView lblOpenResult;

  /**
   * The four row containers are bound as LinearLayouts apart from the text views, so a caller can
   * act on a whole row as well as on a single value.
   */
  @NonNull
  public final LinearLayout rowCloseBid;

  @NonNull
  public final LinearLayout rowCloseResult;

  @NonNull
  public final LinearLayout rowOpenBid;

  @NonNull
  public final LinearLayout rowOpenResult;

  @NonNull
  public final TextView tvBettingStatus;

  @NonNull
  public final TextView tvCloseBid;

  @NonNull
  public final TextView tvCloseResult;

  @NonNull
  public final TextView tvMarketName;

  @NonNull
  public final TextView tvOpenBid;

  @NonNull
  public final TextView tvOpenResult;

  /**
   * The sixteen parameters come in the same order bind passes them. Swapping two of the same type,
   * such as tvCloseBid and tvCloseResult, would still compile but bind the wrong view.
   */
  private DialogMarketInfoBinding(@NonNull CardView rootView, @NonNull TextView btnOk,
      @NonNull View dividerMid, @NonNull ImageView ivCloseIcon, @NonNull TextView lblOpenBid,
      @NonNull TextView lblOpenResult, @NonNull LinearLayout rowCloseBid,
      @NonNull LinearLayout rowCloseResult, @NonNull LinearLayout rowOpenBid,
      @NonNull LinearLayout rowOpenResult, @NonNull TextView tvBettingStatus,
      @NonNull TextView tvCloseBid, @NonNull TextView tvCloseResult, @NonNull TextView tvMarketName,
      @NonNull TextView tvOpenBid, @NonNull TextView tvOpenResult) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.dividerMid = dividerMid;
    this.ivCloseIcon = ivCloseIcon;
    this.lblOpenBid = lblOpenBid;
    this.lblOpenResult = lblOpenResult;
    this.rowCloseBid = rowCloseBid;
    this.rowCloseResult = rowCloseResult;
    this.rowOpenBid = rowOpenBid;
    this.rowOpenResult = rowOpenResult;
    this.tvBettingStatus = tvBettingStatus;
    this.tvCloseBid = tvCloseBid;
    this.tvCloseResult = tvCloseResult;
    this.tvMarketName = tvMarketName;
    this.tvOpenBid = tvOpenBid;
    this.tvOpenResult = tvOpenResult;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarketInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarketInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent supplies layout parameters for the CardView root, even though attaching is
    // decided by the flag below.
    View root = inflater.inflate(AppResources.layout.dialog_market_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarketInfoBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // Lookups run from btn_ok to tv_open_result. If row_open_bid and tv_market_name are both
    // absent, the first seven lookups succeed and the eighth fails with id at row_open_bid.
    // tv_market_name is never searched, so the message names row_open_bid alone.
    missingId: {
      id = AppResources.id.btn_ok;
      TextView btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = AppResources.id.divider_mid;
      // ViewBindings.findChildViewById is generic, so the result is assigned here as a View
      // without a cast.
      View dividerMid = ViewBindings.findChildViewById(rootView, id);
      if (dividerMid == null) {
        break missingId;
      }

      id = AppResources.id.iv_close_icon;
      ImageView ivCloseIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivCloseIcon == null) {
        break missingId;
      }

      id = AppResources.id.lbl_open_bid;
      TextView lblOpenBid = ViewBindings.findChildViewById(rootView, id);
      if (lblOpenBid == null) {
        break missingId;
      }

      id = AppResources.id.lbl_open_result;
      TextView lblOpenResult = ViewBindings.findChildViewById(rootView, id);
      if (lblOpenResult == null) {
        break missingId;
      }

      id = AppResources.id.row_close_bid;
      LinearLayout rowCloseBid = ViewBindings.findChildViewById(rootView, id);
      if (rowCloseBid == null) {
        break missingId;
      }

      id = AppResources.id.row_close_result;
      LinearLayout rowCloseResult = ViewBindings.findChildViewById(rootView, id);
      if (rowCloseResult == null) {
        break missingId;
      }

      id = AppResources.id.row_open_bid;
      LinearLayout rowOpenBid = ViewBindings.findChildViewById(rootView, id);
      if (rowOpenBid == null) {
        break missingId;
      }

      id = AppResources.id.row_open_result;
      LinearLayout rowOpenResult = ViewBindings.findChildViewById(rootView, id);
      if (rowOpenResult == null) {
        break missingId;
      }

      id = AppResources.id.tv_betting_status;
      TextView tvBettingStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvBettingStatus == null) {
        break missingId;
      }

      id = AppResources.id.tv_close_bid;
      TextView tvCloseBid = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseBid == null) {
        break missingId;
      }

      id = AppResources.id.tv_close_result;
      TextView tvCloseResult = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseResult == null) {
        break missingId;
      }

      id = AppResources.id.tv_market_name;
      TextView tvMarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketName == null) {
        break missingId;
      }

      id = AppResources.id.tv_open_bid;
      TextView tvOpenBid = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenBid == null) {
        break missingId;
      }

      id = AppResources.id.tv_open_result;
      TextView tvOpenResult = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenResult == null) {
        break missingId;
      }

      // Reaching here means all fifteen lookups returned non-null. The cast then requires the root
      // to be a CardView.
      return new DialogMarketInfoBinding((CardView) rootView, btnOk, dividerMid, ivCloseIcon,
          lblOpenBid, lblOpenResult, rowCloseBid, rowCloseResult, rowOpenBid, rowOpenResult,
          tvBettingStatus, tvCloseBid, tvCloseResult, tvMarketName, tvOpenBid, tvOpenResult);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A failed bind throws before any binding exists, so no instance ever holds a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
