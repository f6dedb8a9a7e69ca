/*
 * Binds the main app bar layout. Its LinearLayout root doubles as the appBarCoordinator field and
 * contains an included custom bottom navigation wrapped in its own binding. Both inflate overloads
 * lead to bind, which needs only one id lookup before constructing the binding.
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

public final class AppBarMainBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root returned by getRoot; both fields are set from the one view passed to
   * bind.
   */
  @NonNull
  public final LinearLayout appBarCoordinator;

  @NonNull
  public final CustomBottomNavigationBinding customBottomNavigation;

  private AppBarMainBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout appBarCoordinator,
      @NonNull CustomBottomNavigationBinding customBottomNavigation) {
    this.rootView = rootView;
    this.appBarCoordinator = appBarCoordinator;
    this.customBottomNavigation = customBottomNavigation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AppBarMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with the parent for layout parameters but without attaching; the addView below
    // attaches only on request and then requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.app_bar_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AppBarMainBinding bind(@NonNull View rootView) {
    // The root view itself is the app bar coordinator.
    LinearLayout appBarCoordinator = (LinearLayout) rootView;

    // The root has already been cast above this block, so a root that is not a LinearLayout fails
    // with ClassCastException before the custom_bottom_navigation lookup runs.
    int id;
    missingId: {
      id = AppResources.id.custom_bottom_navigation;
      View customBottomNavigation = ViewBindings.findChildViewById(rootView, id);
      if (customBottomNavigation == null) {
        break missingId;
      }
      // Delegates to the navigation binding; whatever it throws propagates unchanged rather than
      // through the missing-id path below.
      CustomBottomNavigationBinding binding_customBottomNavigation = CustomBottomNavigationBinding.bind(customBottomNavigation);

      return new AppBarMainBinding((LinearLayout) rootView, appBarCoordinator,
          binding_customBottomNavigation);
    }
    // Reached only when custom_bottom_navigation is absent, since it is the single id this binding
    // checks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
