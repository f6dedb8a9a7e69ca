/*
 * Wraps the settings screen's view tree and exposes its four notification switches as fields.
 * Callers get an instance either through one of the two inflate methods, which both end in bind,
 * or by passing a root that was already inflated straight to bind. bind looks up each switch in a
 * fixed order and builds the object only when all four are present, so every public field is
 * non-null once construction succeeds.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class ActivitySettingsBinding implements ViewBinding {
  /**
   * Top view of the layout, returned by getRoot; bind casts the given view to LinearLayout, so a
   * root of any other type fails with ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final SwitchCompat switchJackpotNotification;

  @NonNull
  public final SwitchCompat switchMainNotification;

  @NonNull
  public final SwitchCompat switchMarketNotification;

  @NonNull
  public final SwitchCompat switchStarlineNotification;

  private ActivitySettingsBinding(@NonNull LinearLayout rootView,
      @NonNull SwitchCompat switchJackpotNotification,
      @NonNull SwitchCompat switchMainNotification,
      @NonNull SwitchCompat switchMarketNotification,
      @NonNull SwitchCompat switchStarlineNotification) {
    this.rootView = rootView;
    this.switchJackpotNotification = switchJackpotNotification;
    this.switchMainNotification = switchMainNotification;
    this.switchMarketNotification = switchMarketNotification;
    this.switchStarlineNotification = switchStarlineNotification;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches here; parent only supplies layout params, and addView below does
    // the attaching so the root is still what gets returned. When attachToParent is true, parent
    // must be non-null or addView throws NullPointerException.
    View root = inflater.inflate(AppResources.layout.activity_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySettingsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Each lookup stores its id before searching, so a break leaves id naming that view; e.g. if
    // the jackpot switch is found but the main one is not, the message names
    // switch_main_notification and the last two switches are never checked.
    missingId: {
      id = AppResources.id.switch_jackpot_notification;
      SwitchCompat switchJackpotNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchJackpotNotification == null) {
        break missingId;
      }

      id = AppResources.id.switch_main_notification;
      SwitchCompat switchMainNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchMainNotification == null) {
        break missingId;
      }

      id = AppResources.id.switch_market_notification;
      SwitchCompat switchMarketNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchMarketNotification == null) {
        break missingId;
      }

      id = AppResources.id.switch_starline_notification;
      SwitchCompat switchStarlineNotification = ViewBindings.findChildViewById(rootView, id);
      if (switchStarlineNotification == null) {
        break missingId;
      }

      return new ActivitySettingsBinding((LinearLayout) rootView, switchJackpotNotification,
          switchMainNotification, switchMarketNotification, switchStarlineNotification);
    }
    // Reached only after a break, since the success path returns inside the block; getResourceName
    // turns the numeric id into its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
