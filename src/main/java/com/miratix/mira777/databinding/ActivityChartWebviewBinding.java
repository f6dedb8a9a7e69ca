/*
 * Binds the activity_chart_webview layout, which holds a ProgressBar, a WebView and two included
 * sections under a LinearLayout root. inflate builds the tree and calls bind. bind fetches the
 * four children in order, wraps the two included ones in their binding classes, and throws a
 * NullPointerException naming the first id that is absent.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class ActivityChartWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A nested binding wrapping the view found under custom_bottom_navigation.
   */
  @NonNull
  public final CustomBottomNavigationBinding customBottomNavigation;

  @NonNull
  public final ProgressBar progressWebview;

  @NonNull
  public final ToolbarGameBinding toolbar;

  @NonNull
  public final WebView webviewChart;

  private ActivityChartWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull CustomBottomNavigationBinding customBottomNavigation,
      @NonNull ProgressBar progressWebview, @NonNull ToolbarGameBinding toolbar,
      @NonNull WebView webviewChart) {
    this.rootView = rootView;
    this.customBottomNavigation = customBottomNavigation;
    this.progressWebview = progressWebview;
    this.toolbar = toolbar;
    this.webviewChart = webviewChart;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityChartWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChartWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's root for bind.
    View root = inflater.inflate(AppResources.layout.activity_chart_webview, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityChartWebviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // For example, if custom_bottom_navigation and progress_webview are present but toolbar is
    // missing, the block is left at the third check with id equal to AppResources.id.toolbar.
    missingId: {
      id = AppResources.id.custom_bottom_navigation;
      View customBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (customBottomNavigation == null) {
        break missingId;
      }
      // Built immediately after the null check and before the other lookups, so it is discarded if
      // a later view is missing.
      CustomBottomNavigationBinding binding_customBottomNavigation = CustomBottomNavigationBinding.bind(customBottomNavigation);

      id = AppResources.id.progress_webview;
      ProgressBar progressWebview = ViewBindings.findChildViewById(rootView, id);
      if (progressWebview == null) {
        break missingId;
      }

      id = AppResources.id.toolbar;
      View toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }
      ToolbarGameBinding binding_toolbar = ToolbarGameBinding.bind(toolbar);

      id = AppResources.id.webview_chart;
      // If a view with this id exists but is not a WebView, the assignment throws
      // ClassCastException instead of breaking out of the block.
      WebView webviewChart = ViewBindings.findChildViewById(rootView, id);
      if (webviewChart == null) {
        break missingId;
      }

      // Casts the root to LinearLayout. A root of any other type throws ClassCastException.
      return new ActivityChartWebviewBinding((LinearLayout) rootView,
          binding_customBottomNavigation, progressWebview, binding_toolbar, webviewChart);
    }
    // Converts the numeric id into its resource name for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
