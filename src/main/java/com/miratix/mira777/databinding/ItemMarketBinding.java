/*
 * Wraps the item_market layout as thirteen typed children of a LinearLayout root, covering
 * layouts, a divider, two images and eight TextViews. inflate always goes through bind. bind
 * resolves the children one at a time, in alphabetical order of their IDs, and stops at the first
 * absent one. A complete lookup hands every reference to the private constructor; an incomplete
 * one throws with the missing resource's name. Callers then use the public fields to fill a row
 * and getRoot to place it.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class ItemMarketBinding implements ViewBinding {
  /**
   * Private; getRoot exposes it already typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bidTimesLayout;

  @NonNull
  public final LinearLayout circularElement;

  /**
   * Declared as plain View, so any view type carrying divider_line satisfies the lookup; only a
   * null result fails.
   */
  @NonNull
  public final View dividerLine;

  /**
   * Unlike the plain-View divider, this and the other typed fields fail with ClassCastException if
   * the view found under their ID has a different type.
   */
  @NonNull
  public final ImageView ivInfo;

  @NonNull
  public final ImageView ivPlayPause;

  @NonNull
  public final TextView tvCloseTime;

  @NonNull
  public final TextView tvMarketName;

  @NonNull
  public final TextView tvMarketTime;

  @NonNull
  public final TextView tvOpenTime;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvRunningText;

  @NonNull
  public final TextView tvStatus;

  @NonNull
  public final TextView tvStatusText;

  /**
   * Fourteen positional parameters, several of the same type, so an argument swapped in bind would
   * still compile. The order in bind's call must track this list exactly.
   */
  private ItemMarketBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout bidTimesLayout,
      @NonNull LinearLayout circularElement, @NonNull View dividerLine, @NonNull ImageView ivInfo,
      @NonNull ImageView ivPlayPause, @NonNull TextView tvCloseTime,
      @NonNull TextView tvMarketName, @NonNull TextView tvMarketTime,
      @NonNull TextView tvOpenTime, @NonNull TextView tvResult, @NonNull TextView tvRunningText,
      @NonNull TextView tvStatus, @NonNull TextView tvStatusText) {
    this.rootView = rootView;
    this.bidTimesLayout = bidTimesLayout;
    this.circularElement = circularElement;
    this.dividerLine = dividerLine;
    this.ivInfo = ivInfo;
    this.ivPlayPause = ivPlayPause;
    this.tvCloseTime = tvCloseTime;
    this.tvMarketName = tvMarketName;
    this.tvMarketTime = tvMarketTime;
    this.tvOpenTime = tvOpenTime;
    this.tvResult = tvResult;
    this.tvRunningText = tvRunningText;
    this.tvStatus = tvStatus;
    this.tvStatusText = tvStatusText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent layout parameters. The caller must add the root itself
    // before the row is shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflated LinearLayout, not the parent, is returned and
    // bound. The manual addView then needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMarketBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Thirteen lookups run in sequence through one id variable. If all succeed up to
    // tv_running_text and that one is absent, the break leaves id at tv_running_text, and
    // tv_status and tv_status_text are never searched.
    missingId: {
      id = AppResources.id.bid_times_layout;
      LinearLayout bidTimesLayout = ViewBindings.findChildViewById(rootView, id);
      if (bidTimesLayout == null) {
        break missingId;
      }

      id = AppResources.id.circular_element;
      LinearLayout circularElement = ViewBindings.findChildViewById(rootView, id);
      if (circularElement == null) {
        break missingId;
      }

      id = AppResources.id.divider_line;
      View dividerLine = ViewBindings.findChildViewById(rootView, id);
      if (dividerLine == null) {
        break missingId;
      }

      id = AppResources.id.iv_info;
      ImageView ivInfo = ViewBindings.findChildViewById(rootView, id);
      if (ivInfo == null) {
        break missingId;
      }

      id = AppResources.id.iv_play_pause;
      ImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
      if (ivPlayPause == null) {
        break missingId;
      }

      id = AppResources.id.tv_close_time;
      TextView tvCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_market_name;
      TextView tvMarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketName == null) {
        break missingId;
      }

      id = AppResources.id.tv_market_time;
      TextView tvMarketTime = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_open_time;
      TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = AppResources.id.tv_running_text;
      TextView tvRunningText = ViewBindings.findChildViewById(rootView, id);
      if (tvRunningText == null) {
        break missingId;
      }

      id = AppResources.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      id = AppResources.id.tv_status_text;
      TextView tvStatusText = ViewBindings.findChildViewById(rootView, id);
      if (tvStatusText == null) {
        break missingId;
      }

      // The root cast needs the layout's top element to be a LinearLayout; any other type throws
      // ClassCastException before the instance exists.
      return new ItemMarketBinding((LinearLayout) rootView, bidTimesLayout, circularElement,
          dividerLine, ivInfo, ivPlayPause, tvCloseTime, tvMarketName, tvMarketTime, tvOpenTime,
          tvResult, tvRunningText, tvStatus, tvStatusText);
    }
    // Only a break reaches here, so id is always the first lookup that returned null, and its full
    // name is put into the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
