/*
 * Wraps an inflated bet card layout and exposes its seven text views as final fields, so callers
 * read them without repeating view lookups. The two inflate methods inflate
 * AppResources.layout.item_bet and hand the result to bind. bind finds each required child by id
 * and then builds the binding through the private constructor, or it throws an exception naming
 * the first view it could not find. No method changes the references after construction.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.card.MaterialCardView;
import com.miratix.mira777.AppResources;

public final class ItemBetBinding implements ViewBinding {
  @NonNull
  private final MaterialCardView rootView;

  @NonNull
  public final TextView tvBetAmount;

  @NonNull
  public final TextView tvBetDate;

  @NonNull
  public final TextView tvBetNumber;

  @NonNull
  public final TextView tvGameName;

  @NonNull
  public final TextView tvMarketName;

  @NonNull
  public final TextView tvPotentialWin;

  @NonNull
  public final TextView tvStatus;

  private ItemBetBinding(@NonNull MaterialCardView rootView, @NonNull TextView tvBetAmount,
      @NonNull TextView tvBetDate, @NonNull TextView tvBetNumber, @NonNull TextView tvGameName,
      @NonNull TextView tvMarketName, @NonNull TextView tvPotentialWin,
      @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.tvBetAmount = tvBetAmount;
    this.tvBetDate = tvBetDate;
    this.tvBetNumber = tvBetNumber;
    this.tvGameName = tvGameName;
    this.tvMarketName = tvMarketName;
    this.tvPotentialWin = tvPotentialWin;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public MaterialCardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBetBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, so the root gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot to false lets the inflater build layout params
    // from parent but leaves the view detached, so bind receives the card root rather than the
    // parent.
    View root = inflater.inflate(AppResources.layout.item_bet, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, because addView is called on it
      // directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Setting id before each lookup keeps it pointing at the view that failed, so the message
      // after the block names it; with both tv_bet_amount and tv_status absent, only tv_bet_amount
      // is reported.
      id = AppResources.id.tv_bet_amount;
      TextView tvBetAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvBetAmount == null) {
        break missingId;
      }

      id = AppResources.id.tv_bet_date;
      TextView tvBetDate = ViewBindings.findChildViewById(rootView, id);
      if (tvBetDate == null) {
        break missingId;
      }

      id = AppResources.id.tv_bet_number;
      TextView tvBetNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBetNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_game_name;
      TextView tvGameName = ViewBindings.findChildViewById(rootView, id);
      if (tvGameName == null) {
        break missingId;
      }

      id = AppResources.id.tv_market_name;
      TextView tvMarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketName == null) {
        break missingId;
      }

      id = AppResources.id.tv_potential_win;
      TextView tvPotentialWin = ViewBindings.findChildViewById(rootView, id);
      if (tvPotentialWin == null) {
        break missingId;
      }

      id = AppResources.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // The cast comes after the child checks, so a missing child is reported before a wrong root
      // type.
      return new ItemBetBinding((MaterialCardView) rootView, tvBetAmount, tvBetDate, tvBetNumber,
          tvGameName, tvMarketName, tvPotentialWin, tvStatus);
    }
    // Reached only through a break; getResourceName turns the stored integer id into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
