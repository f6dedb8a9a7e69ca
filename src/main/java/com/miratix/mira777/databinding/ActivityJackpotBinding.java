/*
 * Holds the views of the activity_jackpot layout, whose root must be a RelativeLayout. The inflate
 * overloads create that layout and pass its root to bind, which checks six required child ids in a
 * fixed order and builds the binding only once all of them are found. A missing child stops bind
 * with a NullPointerException carrying that child's resource name, so no instance exists with a
 * null field.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class ActivityJackpotBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the given root to RelativeLayout, so a layout with any other
   * root type fails there.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBidHistory;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvJackpotMarkets;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final SwitchCompat switchNotifications;

  @NonNull
  public final TextView tvJodiRate;

  /**
   * Only bind calls this, after it has resolved and null-checked each view it passes in.
   */
  private ActivityJackpotBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBidHistory, @NonNull ProgressBar progressBar,
      @NonNull RecyclerView rvJackpotMarkets, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull SwitchCompat switchNotifications, @NonNull TextView tvJodiRate) {
    this.rootView = rootView;
    this.llBidHistory = llBidHistory;
    this.progressBar = progressBar;
    this.rvJackpotMarkets = rvJackpotMarkets;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.switchNotifications = switchNotifications;
    this.tvJodiRate = tvJodiRate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJackpotBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must be non-null because it receives the inflated root
   * through addView.
   */
  @NonNull
  public static ActivityJackpotBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate from attaching the view itself, so it returns the layout root;
    // the parent is still used to give that root matching LayoutParams.
    View root = inflater.inflate(AppResources.layout.activity_jackpot, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJackpotBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // id is reassigned before each lookup so that a break leaves it pointing at the view that was
    // not found, e.g. a layout lacking progress_bar fails with that name even if later ids are
    // missing too.
    missingId: {
      id = AppResources.id.ll_bid_history;
      LinearLayout llBidHistory = ViewBindings.findChildViewById(rootView, id);
      if (llBidHistory == null) {
        break missingId;
      }

      id = AppResources.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.id.rv_jackpot_markets;
      RecyclerView rvJackpotMarkets = ViewBindings.findChildViewById(rootView, id);
      if (rvJackpotMarkets == null) {
        break missingId;
      }

      // Looks up the id named swipe_refresh_layout, a different id name from the
      // swipeRefreshLayout id that the how-to-play binding uses.
      id = AppResources.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = AppResources.id.switch_notifications;
      SwitchCompat switchNotifications = ViewBindings.findChildViewById(rootView, id);
      if (switchNotifications == null) {
        break missingId;
      }

      id = AppResources.id.tv_jodi_rate;
      TextView tvJodiRate = ViewBindings.findChildViewById(rootView, id);
      if (tvJodiRate == null) {
        break missingId;
      }

      // Reached only when all six lookups succeed; the cast to RelativeLayout throws
      // ClassCastException for any other root type.
      return new ActivityJackpotBinding((RelativeLayout) rootView, llBidHistory, progressBar,
          rvJackpotMarkets, swipeRefreshLayout, switchNotifications, tvJodiRate);
    }
    // Only the break path gets here; the resource name makes the exception message identify the
    // missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
