/*
 * Wraps the item_jackpot_market layout as seven typed children of a LinearLayout root: three
 * LinearLayouts, an ImageView and three TextViews. Both inflate overloads end in bind. bind
 * resolves the children in declaration order and builds the instance only after all seven are
 * non-null. A missing child ends the lookup at once and throws, naming that child's resource.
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

public final class ItemJackpotMarketBinding implements ViewBinding {
  /**
   * Returned by getRoot, typed as LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bound from the resource ID named layout; this is a child view, distinct from rootView.
   */
  @NonNull
  public final LinearLayout layout;

  @NonNull
  public final LinearLayout playButton;

  @NonNull
  public final LinearLayout playGameIcon;

  @NonNull
  public final ImageView playImage;

  @NonNull
  public final TextView tvMarketName;

  @NonNull
  public final TextView tvResult;

  @NonNull
  public final TextView tvStatus;

  /**
   * Arguments are positional and all of the same few types, so swapping two LinearLayouts or two
   * TextViews would still compile. The call in bind must keep this order.
   */
  private ItemJackpotMarketBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout layout,
      @NonNull LinearLayout playButton, @NonNull LinearLayout playGameIcon,
      @NonNull ImageView playImage, @NonNull TextView tvMarketName, @NonNull TextView tvResult,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.layout = layout;
    this.playButton = playButton;
    this.playGameIcon = playGameIcon;
    this.playImage = playImage;
    this.tvMarketName = tvMarketName;
    this.tvResult = tvResult;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJackpotMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemJackpotMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflated root is returned rather than the parent because attachToRoot is false. A null
    // parent with attachToParent true throws on addView.
    View root = inflater.inflate(AppResources.layout.item_jackpot_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJackpotMarketBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // Seven lookups share one id. If layout, play_button and play_game_icon are found but
    // play_image is not, the break leaves id at play_image and the remaining three are never
    // looked up.
    missingId: {
      id = AppResources.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      id = AppResources.id.play_button;
      // A match with the right ID but a type other than LinearLayout throws ClassCastException on
      // this assignment instead of returning null.
      LinearLayout playButton = ViewBindings.findChildViewById(rootView, id);
      if (playButton == null) {
        break missingId;
      }

      id = AppResources.id.play_game_icon;
      LinearLayout playGameIcon = ViewBindings.findChildViewById(rootView, id);
      if (playGameIcon == null) {
        break missingId;
      }

      id = AppResources.id.play_image;
      ImageView playImage = ViewBindings.findChildViewById(rootView, id);
      if (playImage == null) {
        break missingId;
      }

      id = AppResources.id.tv_market_name;
      TextView tvMarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketName == null) {
        break missingId;
      }

      id = AppResources.id.tv_result;
      TextView tvResult = ViewBindings.findChildViewById(rootView, id);
      if (tvResult == null) {
        break missingId;
      }

      id = AppResources.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The root cast requires a LinearLayout root element in the layout.
      return new ItemJackpotMarketBinding((LinearLayout) rootView, layout, playButton, playGameIcon,
          playImage, tvMarketName, tvResult, tvStatus);
    }
    // getResourceName turns the failed numeric ID into a name such as package:id/play_image; an
    // unknown ID throws Resources.NotFoundException instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
