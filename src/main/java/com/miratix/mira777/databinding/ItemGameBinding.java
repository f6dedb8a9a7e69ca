/*
 * Wraps the item_game layout, whose RelativeLayout root holds an icon, a LinearLayout and a name
 * label. Each inflate path passes its view to bind, which looks up the three children in a fixed
 * order. bind returns an instance only when all three are present and otherwise throws with the
 * name of the first one missing.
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

public final class ItemGameBinding implements ViewBinding {
  /**
   * Typed as RelativeLayout so getRoot returns it without a cast at call sites.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivGameIcon;

  @NonNull
  public final LinearLayout singleFull;

  @NonNull
  public final TextView tvGameName;

  private ItemGameBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivGameIcon,
      @NonNull LinearLayout singleFull, @NonNull TextView tvGameName) {
    this.rootView = rootView;
    this.ivGameIcon = ivGameIcon;
    this.singleFull = singleFull;
    this.tvGameName = tvGameName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent lets its layout parameters apply while attachToRoot stays false, so the
    // returned root is the inflated RelativeLayout. Attaching happens below, and only on request.
    View root = inflater.inflate(AppResources.layout.item_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemGameBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Order is iv_game_icon, single_full, tv_game_name. With the icon present and single_full
    // missing, id equals single_full's value when the block exits.
    missingId: {
      id = AppResources.id.iv_game_icon;
      ImageView ivGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (ivGameIcon == null) {
        break missingId;
      }

      id = AppResources.id.single_full;
      LinearLayout singleFull = ViewBindings.findChildViewById(rootView, id);
      if (singleFull == null) {
        break missingId;
      }

      id = AppResources.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound view's root is not a RelativeLayout.
      return new ItemGameBinding((RelativeLayout) rootView, ivGameIcon, singleFull, tvGameName);
    }
    // The message carries the resource name, for example package:id/tv_game_name, which locates
    // the ID to restore in the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
