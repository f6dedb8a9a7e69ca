/*
 * Binds the custom_toolbar layout to nine typed fields under a RelativeLayout root. It checks the
 * same ids that ContentMainBinding checks for its toolbar group. inflate inflates the layout,
 * optionally adds it to a parent, and passes the root to bind. bind resolves each child in a fixed
 * order, returning a filled instance or throwing for the first absent view.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class CustomToolbarBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind obtains it by casting its argument, so the layout's top view
   * must be a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView coin;

  @NonNull
  public final RelativeLayout notIcon;

  @NonNull
  public final LinearLayout notView;

  @NonNull
  public final ImageView toolbarLogo;

  @NonNull
  public final ImageView toolbarMenuButton;

  @NonNull
  public final TextView toolbarNotificationBadge;

  @NonNull
  public final ImageView toolbarNotificationBell;

  @NonNull
  public final TextView toolbarWalletBalance;

  @NonNull
  public final LinearLayout toolbarWalletSection;

  /**
   * The constructor is private and reached only from bind after every lookup has succeeded, so no
   * field is ever null on a live instance.
   */
  private CustomToolbarBinding(@NonNull RelativeLayout rootView, @NonNull ImageView coin,
      @NonNull RelativeLayout notIcon, @NonNull LinearLayout notView,
      @NonNull ImageView toolbarLogo, @NonNull ImageView toolbarMenuButton,
      @NonNull TextView toolbarNotificationBadge, @NonNull ImageView toolbarNotificationBell,
      @NonNull TextView toolbarWalletBalance, @NonNull LinearLayout toolbarWalletSection) {
    this.rootView = rootView;
    this.coin = coin;
    this.notIcon = notIcon;
    this.notView = notView;
    this.toolbarLogo = toolbarLogo;
    this.toolbarMenuButton = toolbarMenuButton;
    this.toolbarNotificationBadge = toolbarNotificationBadge;
    this.toolbarNotificationBell = toolbarNotificationBell;
    this.toolbarWalletBalance = toolbarWalletBalance;
    this.toolbarWalletSection = toolbarWalletSection;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A true attachToParent needs a non-null parent, because parent.addView is called on it. A false
   * value leaves the root unattached for the caller to place.
   */
  @NonNull
  public static CustomToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the return value is the toolbar's own root, which bind then casts;
    // attaching is done below.
    View root = inflater.inflate(AppResources.layout.custom_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomToolbarBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in this order, and the first null breaks out. If coin and toolbar_logo are both
    // missing, the error names coin.
    missingId: {
      id = AppResources.id.coin;
      ImageView coin = ViewBindings.findChildViewById(rootView, id);
      if (coin == null) {
        break missingId;
      }

      id = AppResources.id.not_icon;
      // Each result is cast to its declared type on assignment. An existing view with this id that
      // is not a RelativeLayout throws ClassCastException rather than the missing-view error.
      RelativeLayout notIcon = ViewBindings.findChildViewById(rootView, id);
      if (notIcon == null) {
        break missingId;
      }

      id = AppResources.id.not_view;
      LinearLayout notView = ViewBindings.findChildViewById(rootView, id);
      if (notView == null) {
        break missingId;
      }

      id = AppResources.id.toolbar_logo;
      ImageView toolbarLogo = ViewBindings.findChildViewById(rootView, id);
      if (toolbarLogo == null) {
        break missingId;
      }

      id = AppResources.id.toolbar_menu_button;
      ImageView toolbarMenuButton = ViewBindings.findChildViewById(rootView, id);
      if (toolbarMenuButton == null) {
        break missingId;
      }

      id = AppResources.id.toolbar_notification_badge;
      // Both badge and balance must be TextViews. Their ids must also exist in this layout alone,
      // since this binding searches only below its own root.
      TextView toolbarNotificationBadge = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNotificationBadge == null) {
        break missingId;
      }

      id = AppResources.id.toolbar_notification_bell;
      ImageView toolbarNotificationBell = ViewBindings.findChildViewById(rootView, id);
      if (toolbarNotificationBell == null) {
        break missingId;
      }

      id = AppResources.id.toolbar_wallet_balance;
      TextView toolbarWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWalletBalance == null) {
        break missingId;
      }

      id = AppResources.id.toolbar_wallet_section;
      LinearLayout toolbarWalletSection = ViewBindings.findChildViewById(rootView, id);
      if (toolbarWalletSection == null) {
        break missingId;
      }

      // The order here must match the constructor's parameter order; two swapped ImageView
      // arguments would still compile but bind the wrong views.
      return new CustomToolbarBinding((RelativeLayout) rootView, coin, notIcon, notView, toolbarLogo,
          toolbarMenuButton, toolbarNotificationBadge, toolbarNotificationBell, toolbarWalletBalance,
          toolbarWalletSection);
    }
    // id holds the lookup that failed, and getResourceName turns it into package:id/name text for
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
