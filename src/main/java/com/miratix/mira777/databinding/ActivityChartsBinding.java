/*
 * Binds the activity_charts layout to final typed references under a LinearLayout root: three
 * TextViews, a ViewPager2 and one included section. inflate creates the tree and passes its root
 * to bind. bind looks up the five children in a fixed order, wraps the included section in
 * ToolbarGameBinding, and throws a NullPointerException naming the first id it cannot find.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.miratix.mira777.AppResources;

public final class ActivityChartsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView tabJackpot;

  @NonNull
  public final TextView tabMarket;

  @NonNull
  public final TextView tabStarline;

  /**
   * Holds the ToolbarGameBinding built from the view with the toolbar id, not that view itself.
   */
  @NonNull
  public final ToolbarGameBinding toolbar;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityChartsBinding(@NonNull LinearLayout rootView, @NonNull TextView tabJackpot,
      @NonNull TextView tabMarket, @NonNull TextView tabStarline,
      @NonNull ToolbarGameBinding toolbar, @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.tabJackpot = tabJackpot;
    this.tabMarket = tabMarket;
    this.tabStarline = tabStarline;
    this.toolbar = toolbar;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChartsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChartsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the inflater returns this layout's root instead of the parent.
    View root = inflater.inflate(AppResources.layout.activity_charts, parent, false);
    if (attachToParent) {
      // Throws a NullPointerException if attachToParent is true while parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChartsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // tab_jackpot is checked before tab_market and tab_starline. So if both tab_jackpot and
    // view_pager are absent, the message names only tab_jackpot.
    missingId: {
      id = AppResources.id.tab_jackpot;
      TextView tabJackpot = ViewBindings.findChildViewById(rootView, id);
      if (tabJackpot == null) {
        break missingId;
      }

      id = AppResources.id.tab_market;
      TextView tabMarket = ViewBindings.findChildViewById(rootView, id);
      if (tabMarket == null) {
        break missingId;
      }

      id = AppResources.id.tab_starline;
      TextView tabStarline = ViewBindings.findChildViewById(rootView, id);
      if (tabStarline == null) {
        break missingId;
      }

      id = AppResources.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      // Wrapped only after the null check, so ToolbarGameBinding.bind never receives null.
      ToolbarGameBinding binding_toolbar = ToolbarGameBinding.bind(toolbar);

      id = AppResources.id.view_pager;
      // A view with this id that is not a ViewPager2 fails with ClassCastException rather than
      // reaching the null check.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      // Reached only once all five lookups succeed. The root must be a LinearLayout for this cast.
      return new ActivityChartsBinding((LinearLayout) rootView, tabJackpot, tabMarket, tabStarline,
          binding_toolbar, viewPager);
    }
    // Resolves the id that broke out of the block to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
