/*
 * Holds typed references to the views of the activity_bets layout so callers can reach them
 * without doing their own id lookups. A caller gets an instance in one of two ways: from inflate,
 * which builds the layout and then calls bind, or from bind on a root that is already inflated.
 * bind looks up eighteen required child views by id in a fixed order. It passes them, with the
 * root cast to RelativeLayout, to the private constructor. The first view that cannot be found
 * stops the lookup and raises a NullPointerException naming its id. Every reference is final and
 * set once, so an instance always describes one specific view tree.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class ActivityBetsBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot. bind fills it by casting the view it was given, so
   * the layout's root must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout fundsBtn;

  @NonNull
  public final LinearLayout homeBtn;

  @NonNull
  public final ImageView imgGameBid;

  @NonNull
  public final ImageView imgGameResult;

  @NonNull
  public final ImageView imgJackpotBid;

  @NonNull
  public final ImageView imgJackpotResult;

  @NonNull
  public final ImageView imgStarlineBid;

  @NonNull
  public final ImageView imgStarlineResult;

  @NonNull
  public final RelativeLayout llGameBidHistory;

  @NonNull
  public final RelativeLayout llGameResultHistory;

  @NonNull
  public final RelativeLayout llJackpotBidHistory;

  @NonNull
  public final RelativeLayout llJackpotResultHistory;

  @NonNull
  public final RelativeLayout llStarlineBidHistory;

  @NonNull
  public final RelativeLayout llStarlineResultHistory;

  @NonNull
  public final LinearLayout myBids;

  @NonNull
  public final LinearLayout passbook;

  @NonNull
  public final LinearLayout supportBtn;

  /**
   * Private, so instances come only from bind, which has already checked every argument. The
   * constructor itself only stores the references and validates nothing.
   */
  private ActivityBetsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomBar,
      @NonNull LinearLayout fundsBtn, @NonNull LinearLayout homeBtn,
      @NonNull ImageView imgGameBid, @NonNull ImageView imgGameResult,
      @NonNull ImageView imgJackpotBid, @NonNull ImageView imgJackpotResult,
      @NonNull ImageView imgStarlineBid, @NonNull ImageView imgStarlineResult,
      @NonNull RelativeLayout llGameBidHistory, @NonNull RelativeLayout llGameResultHistory,
      @NonNull RelativeLayout llJackpotBidHistory, @NonNull RelativeLayout llJackpotResultHistory,
      @NonNull RelativeLayout llStarlineBidHistory, @NonNull RelativeLayout llStarlineResultHistory,
      @NonNull LinearLayout myBids, @NonNull LinearLayout passbook,
      @NonNull LinearLayout supportBtn) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.fundsBtn = fundsBtn;
    this.homeBtn = homeBtn;
    this.imgGameBid = imgGameBid;
    this.imgGameResult = imgGameResult;
    this.imgJackpotBid = imgJackpotBid;
    this.imgJackpotResult = imgJackpotResult;
    this.imgStarlineBid = imgStarlineBid;
    this.imgStarlineResult = imgStarlineResult;
    this.llGameBidHistory = llGameBidHistory;
    this.llGameResultHistory = llGameResultHistory;
    this.llJackpotBidHistory = llJackpotBidHistory;
    this.llJackpotResultHistory = llJackpotResultHistory;
    this.llStarlineBidHistory = llStarlineBidHistory;
    this.llStarlineResultHistory = llStarlineResultHistory;
    this.myBids = myBids;
    this.passbook = passbook;
    this.supportBtn = supportBtn;
  }

  /**
   * Returns the same view that was passed to bind, which is the view a caller places on screen.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBetsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout parameters from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBetsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. With true, the inflater would return the parent instead
    // of the inflated root, and bind needs the root itself. Attaching is done separately below.
    View root = inflater.inflate(AppResources.layout.activity_bets, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true. With a null parent, this
      // call throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBetsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // Before each lookup, its id is stored in id, so a break leaves id naming the missing view.
    // For example, if bottom_bar and funds_btn are present but home_btn is absent, the block exits
    // at the third check with id equal to AppResources.id.home_btn.
    missingId: {
      id = AppResources.id.bottom_bar;
      // findChildViewById searches the views under rootView and returns null if none has the id.
      // Its generic result is assigned straight to the declared widget type, so a view of a
      // different class with this id fails with a ClassCastException rather than a null.
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = AppResources.id.funds_btn;
      LinearLayout fundsBtn = ViewBindings.findChildViewById(rootView, id);
      if (fundsBtn == null) {
        break missingId;
      }

      id = AppResources.id.home_btn;
      LinearLayout homeBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeBtn == null) {
        break missingId;
      }

      id = AppResources.id.img_game_bid;
      ImageView imgGameBid = ViewBindings.findChildViewById(rootView, id);
      if (imgGameBid == null) {
        break missingId;
      }

      id = AppResources.id.img_game_result;
      ImageView imgGameResult = ViewBindings.findChildViewById(rootView, id);
      if (imgGameResult == null) {
        break missingId;
      }

      id = AppResources.id.img_jackpot_bid;
      ImageView imgJackpotBid = ViewBindings.findChildViewById(rootView, id);
      if (imgJackpotBid == null) {
        break missingId;
      }

      id = AppResources.id.img_jackpot_result;
      ImageView imgJackpotResult = ViewBindings.findChildViewById(rootView, id);
      if (imgJackpotResult == null) {
        break missingId;
      }

      id = AppResources.id.img_starline_bid;
      ImageView imgStarlineBid = ViewBindings.findChildViewById(rootView, id);
      if (imgStarlineBid == null) {
        break missingId;
      }

      id = AppResources.id.img_starline_result;
      ImageView imgStarlineResult = ViewBindings.findChildViewById(rootView, id);
      if (imgStarlineResult == null) {
        break missingId;
      }

      id = AppResources.id.ll_game_bid_history;
      RelativeLayout llGameBidHistory = ViewBindings.findChildViewById(rootView, id);
      if (llGameBidHistory == null) {
        break missingId;
      }

      id = AppResources.id.ll_game_result_history;
      RelativeLayout llGameResultHistory = ViewBindings.findChildViewById(rootView, id);
      if (llGameResultHistory == null) {
        break missingId;
      }

      id = AppResources.id.ll_jackpot_bid_history;
      RelativeLayout llJackpotBidHistory = ViewBindings.findChildViewById(rootView, id);
      if (llJackpotBidHistory == null) {
        break missingId;
      }

      id = AppResources.id.ll_jackpot_result_history;
      RelativeLayout llJackpotResultHistory = ViewBindings.findChildViewById(rootView, id);
      if (llJackpotResultHistory == null) {
        break missingId;
      }

      id = AppResources.id.ll_starline_bid_history;
      RelativeLayout llStarlineBidHistory = ViewBindings.findChildViewById(rootView, id);
      if (llStarlineBidHistory == null) {
        break missingId;
      }

      id = AppResources.id.ll_starline_result_history;
      RelativeLayout llStarlineResultHistory = ViewBindings.findChildViewById(rootView, id);
      if (llStarlineResultHistory == null) {
        break missingId;
      }

      id = AppResources.id.my_bids;
      LinearLayout myBids = ViewBindings.findChildViewById(rootView, id);
      if (myBids == null) {
        break missingId;
      }

      id = AppResources.id.passbook;
      LinearLayout passbook = ViewBindings.findChildViewById(rootView, id);
      if (passbook == null) {
        break missingId;
      }

      id = AppResources.id.support_btn;
      LinearLayout supportBtn = ViewBindings.findChildViewById(rootView, id);
      if (supportBtn == null) {
        break missingId;
      }

      // Reached only when all eighteen lookups succeeded. The cast requires the layout root to be
      // a RelativeLayout and throws ClassCastException otherwise.
      return new ActivityBetsBinding((RelativeLayout) rootView, bottomBar, fundsBtn, homeBtn,
          imgGameBid, imgGameResult, imgJackpotBid, imgJackpotResult, imgStarlineBid,
          imgStarlineResult, llGameBidHistory, llGameResultHistory, llJackpotBidHistory,
          llJackpotResultHistory, llStarlineBidHistory, llStarlineResultHistory, myBids, passbook,
          supportBtn);
    }
    // getResourceName turns the numeric id into its full package:type/entry form, so in the
    // example above the message ends with id/home_btn.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means callers never receive a partly bound
    // instance.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
