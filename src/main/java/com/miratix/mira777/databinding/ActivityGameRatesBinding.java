/*
 * Wraps the activity_game_rates layout in typed, final references to its views, so callers reach
 * them without repeated lookups. Callers can use inflate, which inflates the layout and passes its
 * root to bind, or they can call bind directly on a root that is already inflated. bind looks up
 * each required ID in a fixed order and hands the included bottom_nav and tool_top views to their
 * own binding classes. It throws on the first ID it cannot find, so a constructed instance never
 * holds a null field. getRoot returns the RelativeLayout that every lookup started from.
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
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.R;

public final class ActivityGameRatesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Holds the binding for the included bottom_nav view rather than the view itself; bind builds it
   * by passing that view to CustomBottomNavigationBinding.bind.
   */
  @NonNull
  public final CustomBottomNavigationBinding bottomNav;

  @NonNull
  public final LinearLayout contentGame;

  @NonNull
  public final LinearLayout contentJackpot;

  @NonNull
  public final LinearLayout contentStarline;

  @NonNull
  public final LinearLayout headerGame;

  @NonNull
  public final LinearLayout headerJackpot;

  @NonNull
  public final LinearLayout headerStarline;

  @NonNull
  public final ImageView ivChevronGame;

  @NonNull
  public final ImageView ivChevronJackpot;

  @NonNull
  public final ImageView ivChevronStarline;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * Holds the binding for the included tool_top view, built in bind by ToolbarGameBinding.bind
   * after every other lookup has passed.
   */
  @NonNull
  public final ToolbarGameBinding toolTop;

  /**
   * The constructor is private, so instances come only from bind, which supplies each argument
   * only after its null check.
   */
  private ActivityGameRatesBinding(@NonNull RelativeLayout rootView,
      @NonNull CustomBottomNavigationBinding bottomNav, @NonNull LinearLayout contentGame,
      @NonNull LinearLayout contentJackpot, @NonNull LinearLayout contentStarline,
      @NonNull LinearLayout headerGame, @NonNull LinearLayout headerJackpot,
      @NonNull LinearLayout headerStarline, @NonNull ImageView ivChevronGame,
      @NonNull ImageView ivChevronJackpot, @NonNull ImageView ivChevronStarline,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull ToolbarGameBinding toolTop) {
    this.rootView = rootView;
    this.bottomNav = bottomNav;
    this.contentGame = contentGame;
    this.contentJackpot = contentJackpot;
    this.contentStarline = contentStarline;
    this.headerGame = headerGame;
    this.headerJackpot = headerJackpot;
    this.headerStarline = headerStarline;
    this.ivChevronGame = ivChevronGame;
    this.ivChevronJackpot = ivChevronJackpot;
    this.ivChevronStarline = ivChevronStarline;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.toolTop = toolTop;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameRatesBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container; the caller must
    // attach the root itself, for example through setContentView(binding.getRoot()).
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameRatesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so inflate returns the layout's own root rather than
    // parent, while parent still supplies layout params. When attachToParent is true, parent must
    // be non-null or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_game_rates, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameRatesBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to the ID just tried,
    // and control falls through to the throw below; success returns from inside the block.
    missingId: {
      id = R.id.bottom_nav;
      View bottomNav = ViewBindings.findChildViewById(rootView, id);
      if (bottomNav == null) {
        break missingId;
      }
      // The included view is wrapped by its own binding class before the remaining lookups run.
      CustomBottomNavigationBinding bindingBottomNav = CustomBottomNavigationBinding.bind(bottomNav);

      id = R.id.content_game;
      LinearLayout contentGame = ViewBindings.findChildViewById(rootView, id);
      if (contentGame == null) {
        break missingId;
      }

      id = R.id.content_jackpot;
      LinearLayout contentJackpot = ViewBindings.findChildViewById(rootView, id);
      if (contentJackpot == null) {
        break missingId;
      }

      id = R.id.content_starline;
      LinearLayout contentStarline = ViewBindings.findChildViewById(rootView, id);
      if (contentStarline == null) {
        break missingId;
      }

      id = R.id.header_game;
      LinearLayout headerGame = ViewBindings.findChildViewById(rootView, id);
      if (headerGame == null) {
        break missingId;
      }

      id = R.id.header_jackpot;
      LinearLayout headerJackpot = ViewBindings.findChildViewById(rootView, id);
      if (headerJackpot == null) {
        break missingId;
      }

      id = R.id.header_starline;
      LinearLayout headerStarline = ViewBindings.findChildViewById(rootView, id);
      if (headerStarline == null) {
        break missingId;
      }

      id = R.id.iv_chevron_game;
      ImageView ivChevronGame = ViewBindings.findChildViewById(rootView, id);
      if (ivChevronGame == null) {
        break missingId;
      }

      id = R.id.iv_chevron_jackpot;
      ImageView ivChevronJackpot = ViewBindings.findChildViewById(rootView, id);
      if (ivChevronJackpot == null) {
        break missingId;
      }

      id = R.id.iv_chevron_starline;
      ImageView ivChevronStarline = ViewBindings.findChildViewById(rootView, id);
      if (ivChevronStarline == null) {
        break missingId;
      }

      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.tool_top;
      View toolTop = ViewBindings.findChildViewById(rootView, id);
      if (toolTop == null) {
        break missingId;
      }
      ToolbarGameBinding bindingToolTop = ToolbarGameBinding.bind(toolTop);

      // The cast requires the layout's root to be a RelativeLayout; a root of any other type
      // throws ClassCastException here.
      return new ActivityGameRatesBinding((RelativeLayout) rootView, bindingBottomNav, contentGame,
          contentJackpot, contentStarline, headerGame, headerJackpot, headerStarline, ivChevronGame,
          ivChevronJackpot, ivChevronStarline, swipeRefreshLayout, bindingToolTop);
    }
    // Example: if content_jackpot is absent, bottom_nav and content_game are found, id ends as
    // R.id.content_jackpot, and getResourceName turns it into a full name of the form
    // package:id/content_jackpot for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
