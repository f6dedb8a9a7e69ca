/*
 * Binds the starline screen: a LinearLayout root with four CardView buttons, a number section, a
 * progress bar, a market list, a pull-to-refresh container and four rate labels. inflate builds
 * the view tree and hands its root to bind. bind resolves all twelve children in declaration order
 * and calls the private constructor only if every lookup succeeds. So all public fields are set
 * together, each is final, and no partly bound instance can exist. The binding does no work after
 * construction and holds only references to views in the tree it was given.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class FragmentStarlineBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CardView btnDoublePana;

  @NonNull
  public final CardView btnSingleDigit;

  @NonNull
  public final CardView btnSinglePana;

  @NonNull
  public final CardView btnTriplePana;

  @NonNull
  public final LinearLayout numberSection;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final RecyclerView rvStarlineMarkets;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final TextView tvDoublePanaRate;

  @NonNull
  public final TextView tvSinglePanaRate;

  @NonNull
  public final TextView tvSingleRate;

  @NonNull
  public final TextView tvTriplePanaRate;

  /**
   * Private, so bind is its only caller; parameter order must stay in step with the argument order
   * in bind, because several parameters share a type and a swap would not be caught by the
   * compiler.
   */
  private FragmentStarlineBinding(@NonNull LinearLayout rootView, @NonNull CardView btnDoublePana,
      @NonNull CardView btnSingleDigit, @NonNull CardView btnSinglePana,
      @NonNull CardView btnTriplePana, @NonNull LinearLayout numberSection,
      @NonNull ProgressBar progressBar, @NonNull RecyclerView rvStarlineMarkets,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull TextView tvDoublePanaRate,
      @NonNull TextView tvSinglePanaRate, @NonNull TextView tvSingleRate,
      @NonNull TextView tvTriplePanaRate) {
    this.rootView = rootView;
    this.btnDoublePana = btnDoublePana;
    this.btnSingleDigit = btnSingleDigit;
    this.btnSinglePana = btnSinglePana;
    this.btnTriplePana = btnTriplePana;
    this.numberSection = numberSection;
    this.progressBar = progressBar;
    this.rvStarlineMarkets = rvStarlineMarkets;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.tvDoublePanaRate = tvDoublePanaRate;
    this.tvSinglePanaRate = tvSinglePanaRate;
    this.tvSingleRate = tvSingleRate;
    this.tvTriplePanaRate = tvTriplePanaRate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout passed to bind, which is the same object inflate created.
    return rootView;
  }

  @NonNull
  public static FragmentStarlineBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStarlineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the layout root; the parent only supplies layout
    // params.
    View root = inflater.inflate(AppResources.layout.fragment_starline, parent, false);
    // Requires a non-null parent when attaching, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStarlineBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // First of twelve lookups; the sequence matches the constructor's parameters, from
      // btn_double_pana to tv_triple_pana_rate.
      id = AppResources.id.btn_double_pana;
      CardView btnDoublePana = ViewBindings.findChildViewById(rootView, id);
      if (btnDoublePana == null) {
        break missingId;
      }

      id = AppResources.id.btn_single_digit;
      CardView btnSingleDigit = ViewBindings.findChildViewById(rootView, id);
      if (btnSingleDigit == null) {
        break missingId;
      }

      id = AppResources.id.btn_single_pana;
      CardView btnSinglePana = ViewBindings.findChildViewById(rootView, id);
      if (btnSinglePana == null) {
        break missingId;
      }

      id = AppResources.id.btn_triple_pana;
      CardView btnTriplePana = ViewBindings.findChildViewById(rootView, id);
      if (btnTriplePana == null) {
        break missingId;
      }

      id = AppResources.id.number_section;
      LinearLayout numberSection = ViewBindings.findChildViewById(rootView, id);
      if (numberSection == null) {
        break missingId;
      }

      // This layout uses the id progress_bar, which is a separate resource from the progressBar id
      // used by the chat binding.
      id = AppResources.id.progress_bar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = AppResources.id.rv_starline_markets;
      RecyclerView rvStarlineMarkets = ViewBindings.findChildViewById(rootView, id);
      if (rvStarlineMarkets == null) {
        break missingId;
      }

      // Found with findChildViewById like the rest, so it must be a descendant of the root rather
      // than the root itself.
      id = AppResources.id.swipe_refresh_layout;
      SwipeRefreshLayout swipeRefreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (swipeRefreshLayout == null) {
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

      // All twelve lookups succeeded here; the cast still throws ClassCastException if the given
      // view is not a LinearLayout.
      return new FragmentStarlineBinding((LinearLayout) rootView, btnDoublePana, btnSingleDigit,
          btnSinglePana, btnTriplePana, numberSection, progressBar, rvStarlineMarkets,
          swipeRefreshLayout, tvDoublePanaRate, tvSinglePanaRate, tvSingleRate, tvTriplePanaRate);
    }
    // Example: with progress_bar missing, the five lookups before it pass, the sixth breaks with
    // id set to progress_bar, the remaining six are skipped, and that name is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
