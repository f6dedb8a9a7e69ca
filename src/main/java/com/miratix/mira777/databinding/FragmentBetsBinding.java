/*
 * Binds the bets fragment layout to six LinearLayout rows whose ids pair bid history and result
 * history for game, jackpot and starline. Both inflate overloads create the tree and delegate to
 * bind, and bind may also wrap a root view that already exists. bind resolves all six rows by id,
 * in the order game, jackpot, starline with bid before result, and only then constructs the
 * binding. The first missing row ends the walk with a NullPointerException naming it.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class FragmentBetsBinding implements ViewBinding {
  /**
   * Typed LinearLayout because bind casts the root to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llGameBidHistory;

  @NonNull
  public final LinearLayout llGameResultHistory;

  @NonNull
  public final LinearLayout llJackpotBidHistory;

  @NonNull
  public final LinearLayout llJackpotResultHistory;

  @NonNull
  public final LinearLayout llStarlineBidHistory;

  @NonNull
  public final LinearLayout llStarlineResultHistory;

  /**
   * Private, so every instance comes from bind with all six rows present.
   */
  private FragmentBetsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout llGameBidHistory, @NonNull LinearLayout llGameResultHistory,
      @NonNull LinearLayout llJackpotBidHistory, @NonNull LinearLayout llJackpotResultHistory,
      @NonNull LinearLayout llStarlineBidHistory, @NonNull LinearLayout llStarlineResultHistory) {
    this.rootView = rootView;
    this.llGameBidHistory = llGameBidHistory;
    this.llGameResultHistory = llGameResultHistory;
    this.llJackpotBidHistory = llJackpotBidHistory;
    this.llJackpotResultHistory = llJackpotResultHistory;
    this.llStarlineBidHistory = llStarlineBidHistory;
    this.llStarlineResultHistory = llStarlineResultHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBetsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: layout params declared on the layout's root element are not applied and nothing
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false returns the layout's own root rather than the parent, while
    // still letting the parent shape its layout params.
    View root = inflater.inflate(AppResources.layout.fragment_bets, parent, false);
    if (attachToParent) {
      // A null parent here throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBetsBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = AppResources.id.ll_game_bid_history;
      // Every lookup starts from rootView. If an id occurs twice under the root, whichever view
      // the search reaches first is the one bound.
      LinearLayout llGameBidHistory = ViewBindings.findChildViewById(rootView, id);
      if (llGameBidHistory == null) {
        break missingId;
      }

      id = AppResources.id.ll_game_result_history;
      LinearLayout llGameResultHistory = ViewBindings.findChildViewById(rootView, id);
      if (llGameResultHistory == null) {
        break missingId;
      }

      id = AppResources.id.ll_jackpot_bid_history;
      LinearLayout llJackpotBidHistory = ViewBindings.findChildViewById(rootView, id);
      if (llJackpotBidHistory == null) {
        break missingId;
      }

      id = AppResources.id.ll_jackpot_result_history;
      LinearLayout llJackpotResultHistory = ViewBindings.findChildViewById(rootView, id);
      if (llJackpotResultHistory == null) {
        break missingId;
      }

      id = AppResources.id.ll_starline_bid_history;
      LinearLayout llStarlineBidHistory = ViewBindings.findChildViewById(rootView, id);
      if (llStarlineBidHistory == null) {
        break missingId;
      }

      id = AppResources.id.ll_starline_result_history;
      LinearLayout llStarlineResultHistory = ViewBindings.findChildViewById(rootView, id);
      if (llStarlineResultHistory == null) {
        break missingId;
      }

      // Throws a ClassCastException if the root is not a LinearLayout.
      return new FragmentBetsBinding((LinearLayout) rootView, llGameBidHistory, llGameResultHistory,
          llJackpotBidHistory, llJackpotResultHistory, llStarlineBidHistory,
          llStarlineResultHistory);
    }
    // id keeps the failing value. For example, a layout lacking ll_jackpot_result_history reports
    // that id after the three lookups before it succeed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
