/*
 * Binds AppResources.layout.activity_permission, a layout rooted at a ScrollView, and exposes its
 * single button btnGrantPermissions; the inflate overloads funnel into bind, which alone creates
 * instances.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class ActivityPermissionBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final Button btnGrantPermissions;

  private ActivityPermissionBinding(@NonNull ScrollView rootView,
      @NonNull Button btnGrantPermissions) {
    this.rootView = rootView;
    this.btnGrantPermissions = btnGrantPermissions;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false for the inflater; addView attaches afterwards and needs parent
   * non-null when attachToParent is true.
   */
  @NonNull
  public static ActivityPermissionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_permission, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * With only one child there is no labelled block. A missing btn_grant_permissions throws
   * NullPointerException with its resource name at once, and a root that is not a ScrollView fails
   * the cast with ClassCastException.
   */
  @NonNull
  public static ActivityPermissionBinding bind(@NonNull View rootView) {
    int id = AppResources.id.btn_grant_permissions;
    Button btnGrantPermissions = ViewBindings.findChildViewById(rootView, id);
    if (btnGrantPermissions == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new ActivityPermissionBinding((ScrollView) rootView, btnGrantPermissions);
  }
}
