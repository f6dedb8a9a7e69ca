/*
 * Gives typed access to the views of the Starline screen's layout, so calling code needs no
 * lookups of its own. Either inflate overload builds the view tree from the layout resource and
 * passes its root to bind. bind finds each required child by id, wraps the included progress
 * overlay in its own binding, and returns an instance holding all of them; getRoot hands back that
 * root. Lookups run in a fixed order and stop at the first absent view, whose resource name is
 * reported in a NullPointerException. Instances are immutable and can only be created through
 * bind.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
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

public final class ActivityStarlineBinding implements ViewBinding {
  /**
   * The layout's top view, cast to RelativeLayout in bind. It is reached through getRoot rather
   * than a public field.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout llBidHistory;

  /**
   * This is not a plain view but the binding object of the included overlay layout, so the
   * overlay's inner views are reached through it.
   */
  @NonNull
  public final LoadingOverlayBinding progressBar;

  @NonNull
  public final RecyclerView rvStarlineMarkets;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final SwitchCompat switchNotifications;

  @NonNull
  public final TextView tvDoublePanaRate;

  @NonNull
  public final TextView tvSinglePanaRate;

  @NonNull
  public final TextView tvSingleRate;

  @NonNull
  public final TextView tvTriplePanaRate;

  /**
   * Only bind calls this, and only after every argument has been checked as non-null, so each
   * field is set once and is never null.
   */
  private ActivityStarlineBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout llBidHistory, @NonNull LoadingOverlayBinding progressBar,
      @NonNull RecyclerView rvStarlineMarkets, @NonNull SwipeRefreshLayout swipeRefreshLayout,
      @NonNull SwitchCompat switchNotifications, @NonNull TextView tvDoublePanaRate,
      @NonNull TextView tvSinglePanaRate, @NonNull TextView tvSingleRate,
      @NonNull TextView tvTriplePanaRate) {
    this.rootView = rootView;
    this.llBidHistory = llBidHistory;
    this.progressBar = progressBar;
    this.rvStarlineMarkets = rvStarlineMarkets;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.switchNotifications = switchNotifications;
    this.tvDoublePanaRate = tvDoublePanaRate;
    this.tvSinglePanaRate = tvSinglePanaRate;
    this.tvSingleRate = tvSingleRate;
    this.tvTriplePanaRate = tvTriplePanaRate;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityStarlineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere; the caller must add getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityStarlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attachToRoot so that the root view, not the parent, comes
    // back for bind; the parent still supplies layout params. When attachToParent is true the root
    // is added by hand, which needs a non-null parent or addView throws.
    View root = inflater.inflate(AppResources.layout.activity_starline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityStarlineBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // The labeled block lets every failed lookup jump to the single error path below with id still
    // holding the id that failed. For example, if ll_bid_history is found but progress_bar is not,
    // the second break leaves id equal to progress_bar's id.
    missingId: {
      id = AppResources.id.ll_bid_history;
      LinearLayout llBidHistory = ViewBindings.findChildViewById(rootView, id);
      if (llBidHistory == null) {
        break missingId;
      }

      id = AppResources.id.progress_bar;
      View progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }
      // The included overlay's root is handed to its own binding class at this point, before the
      // remaining lookups run.
      LoadingOverlayBinding binding_progressBar = LoadingOverlayBinding.bind(progressBar);

      id = AppResources.id.rv_starline_markets;
      RecyclerView rvStarlineMarkets = ViewBindings.findChildViewById(rootView, id);
      if (rvStarlineMarkets == null) {
        break missingId;
      }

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

      id = AppResources.id.tv_double_pana_rate;
      TextView tvDoublePanaRate = ViewBindings.findChildViewById(rootView, id);
      if (tvDoublePanaRate == null) {
        break missingId;
      }

      id = AppResources.id.tv_single_pana_rate;
      TextView tvSinglePanaRate = ViewBindings.findChildViewById(rootView, id);
      if (tvSinglePanaRate == null) {
        break missingId;
      }

      id = AppResources.id.tv_single_rate;
      TextView tvSingleRate = ViewBindings.findChildViewById(rootView, id);
      if (tvSingleRate == null) {
        break missingId;
      }

      id = AppResources.id.tv_triple_pana_rate;
      TextView tvTriplePanaRate = ViewBindings.findChildViewById(rootView, id);
      if (tvTriplePanaRate == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the given root is not a RelativeLayout, so bind fits
      // only a view tree whose root has that type.
      return new ActivityStarlineBinding((RelativeLayout) rootView, llBidHistory,
          binding_progressBar, rvStarlineMarkets, swipeRefreshLayout, switchNotifications,
          tvDoublePanaRate, tvSinglePanaRate, tvSingleRate, tvTriplePanaRate);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message. This line is reached only through a break, so id is always one of the ids checked
    // above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
