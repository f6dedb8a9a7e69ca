/*
 * Binds a layout whose root is itself a RecyclerView, so the binding holds that one view twice: as
 * the root and as rvCharts. There are no child lookups; bind only checks for null and casts.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.miratix.mira777.AppResources;

public final class FragmentChartTabBinding implements ViewBinding {
  @NonNull
  private final RecyclerView rootView;

  /**
   * The same instance as rootView, since bind assigns the cast root to both.
   */
  @NonNull
  public final RecyclerView rvCharts;

  private FragmentChartTabBinding(@NonNull RecyclerView rootView,
      @NonNull RecyclerView rvCharts) {
    this.rootView = rootView;
    this.rvCharts = rvCharts;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChartTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChartTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.fragment_chart_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChartTabBinding bind(@NonNull View rootView) {
    // An explicit check is needed because there is no child lookup to fail first. A null root
    // throws a NullPointerException with the message rootView.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws a ClassCastException if the root is not a RecyclerView.
    RecyclerView rvCharts = (RecyclerView) rootView;

    return new FragmentChartTabBinding((RecyclerView) rootView, rvCharts);
  }
}
