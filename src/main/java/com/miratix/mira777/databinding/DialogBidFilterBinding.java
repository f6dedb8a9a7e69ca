/*
 * Binds the dialog_bid_filter layout: a RelativeLayout root that holds a LinearLayout, two text
 * views used as cancel and set actions, three check boxes and a RecyclerView. Both inflate
 * overloads lead into bind, which checks each child in a fixed order. bind either builds the
 * binding or throws on the first view it cannot find. Callers read the public final fields after
 * construction, and the class keeps no other state.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class DialogBidFilterBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottoms;

  @NonNull
  public final TextView btnFilterCancel;

  @NonNull
  public final TextView btnFilterSet;

  @NonNull
  public final AppCompatCheckBox cbLoss;

  @NonNull
  public final AppCompatCheckBox cbPending;

  @NonNull
  public final AppCompatCheckBox cbWin;

  @NonNull
  public final RecyclerView rvGamesFilter;

  /**
   * Only bind calls this, once all seven children have been resolved.
   */
  private DialogBidFilterBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottoms,
      @NonNull TextView btnFilterCancel, @NonNull TextView btnFilterSet,
      @NonNull AppCompatCheckBox cbLoss, @NonNull AppCompatCheckBox cbPending,
      @NonNull AppCompatCheckBox cbWin, @NonNull RecyclerView rvGamesFilter) {
    this.rootView = rootView;
    this.bottoms = bottoms;
    this.btnFilterCancel = btnFilterCancel;
    this.btnFilterSet = btnFilterSet;
    this.cbLoss = cbLoss;
    this.cbPending = cbPending;
    this.cbWin = cbWin;
    this.rvGamesFilter = rvGamesFilter;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBidFilterBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the root is detached and has no parent layout
    // parameters.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBidFilterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is never asked to attach the view. addView below does that only when
    // attachToParent is true, and bind runs on the same root either way.
    View root = inflater.inflate(AppResources.layout.dialog_bid_filter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBidFilterBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its resource id for the error message.
    int id;
    // If cb_pending is absent, then bottoms, btn_filter_cancel, btn_filter_set and cb_loss
    // resolve, id becomes cb_pending, the lookup returns null and the break skips the return.
    // cb_win and rv_games_filter are never checked, so only the first missing view is reported.
    missingId: {
      id = AppResources.id.bottoms;
      LinearLayout bottoms = ViewBindings.findChildViewById(rootView, id);
      if (bottoms == null) {
        break missingId;
      }

      id = AppResources.id.btn_filter_cancel;
      TextView btnFilterCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterCancel == null) {
        break missingId;
      }

      id = AppResources.id.btn_filter_set;
      TextView btnFilterSet = ViewBindings.findChildViewById(rootView, id);
      if (btnFilterSet == null) {
        break missingId;
      }

      id = AppResources.id.cb_loss;
      AppCompatCheckBox cbLoss = ViewBindings.findChildViewById(rootView, id);
      if (cbLoss == null) {
        break missingId;
      }

      id = AppResources.id.cb_pending;
      AppCompatCheckBox cbPending = ViewBindings.findChildViewById(rootView, id);
      if (cbPending == null) {
        break missingId;
      }

      id = AppResources.id.cb_win;
      AppCompatCheckBox cbWin = ViewBindings.findChildViewById(rootView, id);
      if (cbWin == null) {
        break missingId;
      }

      id = AppResources.id.rv_games_filter;
      RecyclerView rvGamesFilter = ViewBindings.findChildViewById(rootView, id);
      if (rvGamesFilter == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new DialogBidFilterBinding((RelativeLayout) rootView, bottoms, btnFilterCancel,
          btnFilterSet, cbLoss, cbPending, cbWin, rvGamesFilter);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message joins a fixed prefix with the resource name of id, which Resources gives in
    // package:type/entry form.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
