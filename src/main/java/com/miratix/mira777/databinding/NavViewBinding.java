/*
 * Wraps an inflated navigation drawer layout with a LinearLayout root, exposing a close button, a
 * profile ImageView, user name and number TextViews and a set of LinearLayout entries. inflate
 * turns the layout resource into a view tree and delegates to bind, and bind can also wrap a tree
 * inflated elsewhere. bind resolves eighteen children by id, in alphabetical order of their field
 * names, then passes them with the root to the private constructor, so every public field of a
 * returned instance is non-null.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class NavViewBinding implements ViewBinding {
  /**
   * The view getRoot returns; the same object is also exposed publicly as navView.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout navChangeMpin;

  @NonNull
  public final LinearLayout navCharts;

  @NonNull
  public final ImageView navCloseButton;

  @NonNull
  public final LinearLayout navFunds;

  @NonNull
  public final LinearLayout navGameRates;

  @NonNull
  public final LinearLayout navHowToPlay;

  @NonNull
  public final LinearLayout navInnerLayout;

  @NonNull
  public final LinearLayout navLogout;

  @NonNull
  public final LinearLayout navNoticeBoard;

  @NonNull
  public final LinearLayout navNotifications;

  @NonNull
  public final LinearLayout navPassbook;

  @NonNull
  public final ImageView navProfileImage;

  @NonNull
  public final LinearLayout navSettings;

  @NonNull
  public final LinearLayout navShareApp;

  @NonNull
  public final TextView navUserName;

  @NonNull
  public final TextView navUserNumber;

  @NonNull
  public final LinearLayout navUsersIdea;

  @NonNull
  public final LinearLayout navVideos;

  /**
   * Not looked up by id; bind assigns it the root itself, so it can never be reported missing.
   */
  @NonNull
  public final LinearLayout navView;

  /**
   * Private, so instances come only from bind, after all eighteen lookups have returned non-null
   * views.
   */
  private NavViewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout navChangeMpin,
      @NonNull LinearLayout navCharts, @NonNull ImageView navCloseButton,
      @NonNull LinearLayout navFunds, @NonNull LinearLayout navGameRates,
      @NonNull LinearLayout navHowToPlay, @NonNull LinearLayout navInnerLayout,
      @NonNull LinearLayout navLogout, @NonNull LinearLayout navNoticeBoard,
      @NonNull LinearLayout navNotifications, @NonNull LinearLayout navPassbook,
      @NonNull ImageView navProfileImage, @NonNull LinearLayout navSettings,
      @NonNull LinearLayout navShareApp, @NonNull TextView navUserName,
      @NonNull TextView navUserNumber, @NonNull LinearLayout navUsersIdea,
      @NonNull LinearLayout navVideos, @NonNull LinearLayout navView) {
    // All fields are final, so a binding keeps pointing at the views found when it was bound; a
    // newly inflated tree needs a new instance.
    this.rootView = rootView;
    this.navChangeMpin = navChangeMpin;
    this.navCharts = navCharts;
    this.navCloseButton = navCloseButton;
    this.navFunds = navFunds;
    this.navGameRates = navGameRates;
    this.navHowToPlay = navHowToPlay;
    this.navInnerLayout = navInnerLayout;
    this.navLogout = navLogout;
    this.navNoticeBoard = navNoticeBoard;
    this.navNotifications = navNotifications;
    this.navPassbook = navPassbook;
    this.navProfileImage = navProfileImage;
    this.navSettings = navSettings;
    this.navShareApp = navShareApp;
    this.navUserName = navUserName;
    this.navUserNumber = navUserNumber;
    this.navUsersIdea = navUsersIdea;
    this.navVideos = navVideos;
    this.navView = navView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavViewBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has nothing to build layout params from, so layout attributes
    // on the root element are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; it is attached manually below, so
    // attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(AppResources.layout.nav_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavViewBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = AppResources.id.nav_change_mpin;
      // findChildViewById's generic result is cast at this assignment, so a view with this id
      // whose type is not LinearLayout throws ClassCastException rather than being reported
      // missing.
      LinearLayout navChangeMpin = ViewBindings.findChildViewById(rootView, id);
      if (navChangeMpin == null) {
        break missingId;
      }

      id = AppResources.id.nav_charts;
      LinearLayout navCharts = ViewBindings.findChildViewById(rootView, id);
      if (navCharts == null) {
        break missingId;
      }

      id = AppResources.id.nav_close_button;
      ImageView navCloseButton = ViewBindings.findChildViewById(rootView, id);
      if (navCloseButton == null) {
        break missingId;
      }

      id = AppResources.id.nav_funds;
      LinearLayout navFunds = ViewBindings.findChildViewById(rootView, id);
      if (navFunds == null) {
        break missingId;
      }

      id = AppResources.id.nav_game_rates;
      LinearLayout navGameRates = ViewBindings.findChildViewById(rootView, id);
      if (navGameRates == null) {
        break missingId;
      }

      id = AppResources.id.nav_how_to_play;
      LinearLayout navHowToPlay = ViewBindings.findChildViewById(rootView, id);
      if (navHowToPlay == null) {
        break missingId;
      }

      id = AppResources.id.nav_inner_layout;
      LinearLayout navInnerLayout = ViewBindings.findChildViewById(rootView, id);
      if (navInnerLayout == null) {
        break missingId;
      }

      id = AppResources.id.nav_logout;
      LinearLayout navLogout = ViewBindings.findChildViewById(rootView, id);
      if (navLogout == null) {
        break missingId;
      }

      id = AppResources.id.nav_notice_board;
      LinearLayout navNoticeBoard = ViewBindings.findChildViewById(rootView, id);
      if (navNoticeBoard == null) {
        break missingId;
      }

      id = AppResources.id.nav_notifications;
      LinearLayout navNotifications = ViewBindings.findChildViewById(rootView, id);
      if (navNotifications == null) {
        break missingId;
      }

      id = AppResources.id.nav_passbook;
      LinearLayout navPassbook = ViewBindings.findChildViewById(rootView, id);
      if (navPassbook == null) {
        break missingId;
      }

      id = AppResources.id.nav_profile_image;
      ImageView navProfileImage = ViewBindings.findChildViewById(rootView, id);
      if (navProfileImage == null) {
        break missingId;
      }

      id = AppResources.id.nav_settings;
      LinearLayout navSettings = ViewBindings.findChildViewById(rootView, id);
      if (navSettings == null) {
        break missingId;
      }

      id = AppResources.id.nav_share_app;
      LinearLayout navShareApp = ViewBindings.findChildViewById(rootView, id);
      if (navShareApp == null) {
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

      id = AppResources.id.nav_users_idea;
      LinearLayout navUsersIdea = ViewBindings.findChildViewById(rootView, id);
      if (navUsersIdea == null) {
        break missingId;
      }

      id = AppResources.id.nav_videos;
      LinearLayout navVideos = ViewBindings.findChildViewById(rootView, id);
      if (navVideos == null) {
        break missingId;
      }

      // Done after every lookup has succeeded; the cast throws ClassCastException if the layout
      // root is not a LinearLayout.
      LinearLayout navView = (LinearLayout) rootView;

      // rootView is passed twice, once as the private root and once as navView.
      return new NavViewBinding((LinearLayout) rootView, navChangeMpin, navCharts, navCloseButton,
          navFunds, navGameRates, navHowToPlay, navInnerLayout, navLogout, navNoticeBoard,
          navNotifications, navPassbook, navProfileImage, navSettings, navShareApp, navUserName,
          navUserNumber, navUsersIdea, navVideos, navView);
    }
    // Reached only by break, with id left at the failed lookup; if nav_funds and nav_videos were
    // both absent, only nav_funds is reported, because it is checked first. The label and this
    // local share a name, which Java allows because labels have their own namespace.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
