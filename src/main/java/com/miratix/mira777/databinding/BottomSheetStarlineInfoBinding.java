/*
 * Binds the bottom_sheet_starline_info layout: a LinearLayout root holding an OK Button, a close
 * ImageView and six text views for the market title, status badge, day, date, bid last time and
 * result time. Callers get the views through public final fields and the root through getRoot.
 * inflate creates the tree and passes it to bind, which checks all eight views in turn and builds
 * the binding only when every one is present.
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

public final class BottomSheetStarlineInfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBidLastTime;

  @NonNull
  public final TextView tvDate;

  @NonNull
  public final TextView tvDay;

  @NonNull
  public final TextView tvMarketTitle;

  @NonNull
  public final TextView tvResultTime;

  @NonNull
  public final TextView tvStatusBadge;

  /**
   * All eight views and the root are stored as given. The constructor is private and bind is its
   * only caller, so every instance comes from a bind call that found each view non-null.
   */
  private BottomSheetStarlineInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull ImageView ivClose, @NonNull TextView tvBidLastTime, @NonNull TextView tvDate,
      @NonNull TextView tvDay, @NonNull TextView tvMarketTitle, @NonNull TextView tvResultTime,
      @NonNull TextView tvStatusBadge) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivClose = ivClose;
    this.tvBidLastTime = tvBidLastTime;
    this.tvDate = tvDate;
    this.tvDay = tvDay;
    this.tvMarketTitle = tvMarketTitle;
    this.tvResultTime = tvResultTime;
    this.tvStatusBadge = tvStatusBadge;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetStarlineInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetStarlineInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated with attach set to false even when attachToParent is true, so the
    // optional addView below is the single place the root joins the parent.
    View root = inflater.inflate(AppResources.layout.bottom_sheet_starline_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetStarlineInfoBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    // Lookups run in the order of the fields. The first one returning null stops the chain, so
    // when several views are missing only the earliest is reported; for example, iv_close is
    // reported when both iv_close and tv_date are absent.
    missingId: {
      id = AppResources.id.btn_ok;
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = AppResources.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.id.tv_bid_last_time;
      TextView tvBidLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBidLastTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_date;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = AppResources.id.tv_day;
      TextView tvDay = ViewBindings.findChildViewById(rootView, id);
      if (tvDay == null) {
        break missingId;
      }

      id = AppResources.id.tv_market_title;
      TextView tvMarketTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_result_time;
      TextView tvResultTime = ViewBindings.findChildViewById(rootView, id);
      if (tvResultTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_status_badge;
      TextView tvStatusBadge = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusBadge == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. A different root type throws
      // ClassCastException here instead of the missing-view exception.
      return new BottomSheetStarlineInfoBinding((LinearLayout) rootView, btnOk, ivClose,
          tvBidLastTime, tvDate, tvDay, tvMarketTitle, tvResultTime, tvStatusBadge);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
