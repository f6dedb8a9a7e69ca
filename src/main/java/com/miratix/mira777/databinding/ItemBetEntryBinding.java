/*
 * Binds the bet entry card layout and exposes a delete ImageButton and three text views as final
 * fields. inflate builds the view from AppResources.layout.item_bet_entry and passes it to bind.
 * bind resolves each child by id in a fixed order, then either constructs the binding or throws a
 * NullPointerException naming the first id it could not find.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class ItemBetEntryBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageButton btnDelete;

  @NonNull
  public final TextView tvDigit;

  @NonNull
  public final TextView tvGameType;

  @NonNull
  public final TextView tvPoints;

  private ItemBetEntryBinding(@NonNull CardView rootView, @NonNull ImageButton btnDelete,
      @NonNull TextView tvDigit, @NonNull TextView tvGameType, @NonNull TextView tvPoints) {
    this.rootView = rootView;
    this.btnDelete = btnDelete;
    this.tvDigit = tvDigit;
    this.tvGameType = tvGameType;
    this.tvPoints = tvPoints;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemBetEntryBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form that creates a detached view with no parent to take layout params from.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBetEntryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so the returned view is the CardView root itself; attaching
    // it afterwards through addView needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_bet_entry, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBetEntryBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // btn_delete is checked first, so if both it and tv_points are absent, the error names
      // btn_delete.
      id = AppResources.id.btn_delete;
      ImageButton btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = AppResources.id.tv_digit;
      TextView tvDigit = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit == null) {
        break missingId;
      }

      id = AppResources.id.tv_game_type;
      TextView tvGameType = ViewBindings.findChildViewById(rootView, id);
      if (tvGameType == null) {
        break missingId;
      }

      id = AppResources.id.tv_points;
      TextView tvPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvPoints == null) {
        break missingId;
      }

      // The cast to CardView is what lets getRoot return that type; a root of any other class
      // raises ClassCastException here.
      return new ItemBetEntryBinding((CardView) rootView, btnDelete, tvDigit, tvGameType,
          tvPoints);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
