/*
 * Holds the views of the bottom_sheet_jackpot_info layout under a LinearLayout root: a close
 * button and labels for bid last time, market name and result time. bind looks them up in the
 * order btn_close, tv_bid_last_time, tv_market_name, tv_result_time. It returns a binding only
 * when all four are found. The inflate overloads only create the tree and delegate to bind.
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

public final class BottomSheetJackpotInfoBinding implements ViewBinding {
  /**
   * This is the root passed to bind, and getRoot hands it back for adding to a sheet.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnClose;

  @NonNull
  public final TextView tvBidLastTime;

  @NonNull
  public final TextView tvMarketName;

  @NonNull
  public final TextView tvResultTime;

  private BottomSheetJackpotInfoBinding(@NonNull LinearLayout rootView, @NonNull Button btnClose,
      @NonNull TextView tvBidLastTime, @NonNull TextView tvMarketName,
      @NonNull TextView tvResultTime) {
    this.rootView = rootView;
    this.btnClose = btnClose;
    this.tvBidLastTime = tvBidLastTime;
    this.tvMarketName = tvMarketName;
    this.tvResultTime = tvResultTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetJackpotInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetJackpotInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here so the root is not added twice; addView below adds it when requested,
    // and needs a non-null parent then.
    View root = inflater.inflate(AppResources.layout.bottom_sheet_jackpot_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetJackpotInfoBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break carries the missing view's ID out of this
    // block.
    missingId: {
      id = AppResources.id.btn_close;
      Button btnClose = ViewBindings.findChildViewById(rootView, id);
      if (btnClose == null) {
        break missingId;
      }

      id = AppResources.id.tv_bid_last_time;
      TextView tvBidLastTime = ViewBindings.findChildViewById(rootView, id);
      if (tvBidLastTime == null) {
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

      // The cast requires a LinearLayout root; otherwise ClassCastException is thrown after all
      // lookups succeed.
      return new BottomSheetJackpotInfoBinding((LinearLayout) rootView, btnClose, tvBidLastTime,
          tvMarketName, tvResultTime);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message names the resource, for example ...:id/tv_market_name when that label is absent.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
