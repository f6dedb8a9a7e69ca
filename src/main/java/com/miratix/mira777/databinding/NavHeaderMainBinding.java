/*
 * Wraps an inflated navigation header layout whose root is a RelativeLayout, holding typed
 * references to its close button and three TextViews for profile, user name and user number.
 * inflate builds the view tree from the layout resource and passes it to bind, while bind alone
 * can wrap a tree inflated elsewhere. bind resolves every child once and hands them to the private
 * constructor, so a returned instance always has all four references set.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class NavHeaderMainBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView navCloseButton;

  @NonNull
  public final TextView navProfileImage;

  @NonNull
  public final TextView navUserName;

  @NonNull
  public final TextView navUserNumber;

  /**
   * Private, so bind is the only path to an instance, and only after each lookup has succeeded.
   */
  private NavHeaderMainBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView navCloseButton, @NonNull TextView navProfileImage,
      @NonNull TextView navUserName, @NonNull TextView navUserNumber) {
    this.rootView = rootView;
    this.navCloseButton = navCloseButton;
    this.navProfileImage = navProfileImage;
    this.navUserName = navUserName;
    this.navUserNumber = navUserNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavHeaderMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given to the inflater only so the root gets layout params from it; attaching
    // is done by hand below, so parent must be non-null when attachToParent is true or addView
    // throws NullPointerException.
    View root = inflater.inflate(AppResources.layout.nav_header_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavHeaderMainBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = AppResources.id.nav_close_button;
      // The generic result is cast at this assignment, so a view with this id but of another type
      // throws ClassCastException instead of being reported as missing.
      ImageView navCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (navCloseButton == null) {
        break missingId;
      }

      id = AppResources.id.nav_profile_image;
      TextView navProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (navProfileImage == null) {
        break missingId;
      }

      id = AppResources.id.nav_user_name;
      TextView navUserName = ViewBindings.findChildViewById(rootView, id);
      if (navUserName == null) {
        break missingId;
      }

      id = AppResources.id.nav_user_number;
      TextView navUserNumber = ViewBindings.findChildViewById(rootView, id);
      if (navUserNumber == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout root is not a RelativeLayout.
      return new NavHeaderMainBinding((RelativeLayout) rootView, navCloseButton, navProfileImage,
          navUserName, navUserNumber);
    }
    // Reached only through a break, so id still holds the lookup that failed; if nav_user_name
    // were absent, the message would end with that id's full resource name of the form
    // package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
