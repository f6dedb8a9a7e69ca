/*
 * Binds the activity_bet_history layout, whose root is a LinearLayout holding a back image, a bets
 * RecyclerView, an empty-state container and two text views. inflate creates the tree and hands it
 * to bind, which resolves the five children by id in a fixed order. The first absent view stops
 * bind with a NullPointerException naming it, so a returned binding always has every field set.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class ActivityBetHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final RecyclerView rvBets;

  /**
   * Typed as LinearLayout, so the tv_empty_message view in the layout must be a LinearLayout or
   * subclass; the generic lookup in bind would otherwise fail with ClassCastException on
   * assignment.
   */
  @NonNull
  public final LinearLayout tvEmptyMessage;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvWalletBalance;

  private ActivityBetHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull RecyclerView rvBets, @NonNull LinearLayout tvEmptyMessage,
      @NonNull TextView tvTitle, @NonNull TextView tvWalletBalance) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.rvBets = rvBets;
    this.tvEmptyMessage = tvEmptyMessage;
    this.tvTitle = tvTitle;
    this.tvWalletBalance = tvWalletBalance;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBetHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBetHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater; the root is added manually when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_bet_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBetHistoryBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves it at the missing view; for instance,
    // without rv_bets the block exits after one successful lookup with id equal to
    // AppResources.id.rv_bets.
    missingId: {
      id = AppResources.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.rv_bets;
      RecyclerView rvBets = ViewBindings.findChildViewById(rootView, id);
      if (rvBets == null) {
        break missingId;
      }

      id = AppResources.id.tv_empty_message;
      LinearLayout tvEmptyMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvEmptyMessage == null) {
        break missingId;
      }

      id = AppResources.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_wallet_balance;
      TextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      // Runs only when all five views were found; the cast requires the root to be a LinearLayout.
      return new ActivityBetHistoryBinding((LinearLayout) rootView, ivBack, rvBets, tvEmptyMessage,
          tvTitle, tvWalletBalance);
    }
    // Resolves the failing id to its resource name so the thrown exception says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
