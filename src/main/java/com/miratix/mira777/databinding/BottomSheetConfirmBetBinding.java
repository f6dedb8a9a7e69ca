/*
 * Binds the bet confirmation bottom sheet, a LinearLayout root with a RecyclerView for the bet
 * list and twelve TextViews for the header, game details, totals, wallet figures and three
 * button-named controls. inflate builds the layout and hands its root to bind, and bind can also
 * wrap an existing tree. bind resolves all thirteen child views one after another and throws as
 * soon as one is absent, so a returned binding has every field non-null. This class sets no
 * adapter or layout manager on the list; it only exposes the view.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class BottomSheetConfirmBetBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the root to LinearLayout, so any other root type fails with
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * This and the two other btn fields are TextViews, so callers use TextView click and text APIs
   * on them.
   */
  @NonNull
  public final TextView btnCancel;

  @NonNull
  public final TextView btnConfirmClose;

  @NonNull
  public final TextView btnConfirmSubmit;

  /**
   * The list view that shows the bets. Its adapter and layout manager have to be set by whoever
   * uses this binding.
   */
  @NonNull
  public final RecyclerView rvConfirmBets;

  @NonNull
  public final TextView tvConfirmDate;

  @NonNull
  public final TextView tvConfirmGame;

  @NonNull
  public final TextView tvConfirmGameType;

  @NonNull
  public final TextView tvConfirmHeader;

  @NonNull
  public final TextView tvConfirmMarket;

  @NonNull
  public final TextView tvTotalAmount;

  @NonNull
  public final TextView tvTotalBids;

  @NonNull
  public final TextView tvWalletAfter;

  @NonNull
  public final TextView tvWalletBefore;

  /**
   * Takes the root and the thirteen views in the same order bind looks them up, and stores each
   * reference unchanged.
   */
  private BottomSheetConfirmBetBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnCancel, @NonNull TextView btnConfirmClose,
      @NonNull TextView btnConfirmSubmit, @NonNull RecyclerView rvConfirmBets,
      @NonNull TextView tvConfirmDate, @NonNull TextView tvConfirmGame,
      @NonNull TextView tvConfirmGameType, @NonNull TextView tvConfirmHeader,
      @NonNull TextView tvConfirmMarket, @NonNull TextView tvTotalAmount,
      @NonNull TextView tvTotalBids, @NonNull TextView tvWalletAfter,
      @NonNull TextView tvWalletBefore) {
    this.rootView = rootView;
    this.btnCancel = btnCancel;
    this.btnConfirmClose = btnConfirmClose;
    this.btnConfirmSubmit = btnConfirmSubmit;
    this.rvConfirmBets = rvConfirmBets;
    this.tvConfirmDate = tvConfirmDate;
    this.tvConfirmGame = tvConfirmGame;
    this.tvConfirmGameType = tvConfirmGameType;
    this.tvConfirmHeader = tvConfirmHeader;
    this.tvConfirmMarket = tvConfirmMarket;
    this.tvTotalAmount = tvTotalAmount;
    this.tvTotalBids = tvTotalBids;
    this.tvWalletAfter = tvWalletAfter;
    this.tvWalletBefore = tvWalletBefore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetConfirmBetBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent. The caller must add getRoot() to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetConfirmBetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent without attaching gives the root layout params that fit the
    // container. Attaching, if requested, happens separately below.
    View root = inflater.inflate(AppResources.layout.bottom_sheet_confirm_bet, parent, false);
    // With attachToParent true, parent must be non-null, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetConfirmBetBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in alphabetical order of id names. When several views are missing, only the
    // first in this order is reported. Example: if both tv_total_bids and tv_wallet_after are
    // missing, the message names tv_total_bids.
    missingId: {
      id = AppResources.id.btn_cancel;
      TextView btnCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnCancel == null) {
        break missingId;
      }

      id = AppResources.id.btn_confirm_close;
      TextView btnConfirmClose = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmClose == null) {
        break missingId;
      }

      id = AppResources.id.btn_confirm_submit;
      TextView btnConfirmSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirmSubmit == null) {
        break missingId;
      }

      id = AppResources.id.rv_confirm_bets;
      // The assigned type decides the cast, so a view with this id that is not a RecyclerView
      // throws ClassCastException here rather than being treated as missing.
      RecyclerView rvConfirmBets = ViewBindings.findChildViewById(rootView, id);
      if (rvConfirmBets == null) {
        break missingId;
      }

      id = AppResources.id.tv_confirm_date;
      TextView tvConfirmDate = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmDate == null) {
        break missingId;
      }

      id = AppResources.id.tv_confirm_game;
      TextView tvConfirmGame = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmGame == null) {
        break missingId;
      }

      id = AppResources.id.tv_confirm_game_type;
      TextView tvConfirmGameType = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmGameType == null) {
        break missingId;
      }

      id = AppResources.id.tv_confirm_header;
      TextView tvConfirmHeader = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmHeader == null) {
        break missingId;
      }

      id = AppResources.id.tv_confirm_market;
      TextView tvConfirmMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmMarket == null) {
        break missingId;
      }

      id = AppResources.id.tv_total_amount;
      TextView tvTotalAmount = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalAmount == null) {
        break missingId;
      }

      id = AppResources.id.tv_total_bids;
      TextView tvTotalBids = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBids == null) {
        break missingId;
      }

      id = AppResources.id.tv_wallet_after;
      TextView tvWalletAfter = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletAfter == null) {
        break missingId;
      }

      id = AppResources.id.tv_wallet_before;
      TextView tvWalletBefore = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBefore == null) {
        break missingId;
      }

      // Reached only after all thirteen lookups succeed. The root cast to LinearLayout must also
      // succeed.
      return new BottomSheetConfirmBetBinding((LinearLayout) rootView, btnCancel, btnConfirmClose,
          btnConfirmSubmit, rvConfirmBets, tvConfirmDate, tvConfirmGame, tvConfirmGameType,
          tvConfirmHeader, tvConfirmMarket, tvTotalAmount, tvTotalBids, tvWalletAfter,
          tvWalletBefore);
    }
    // Uses the id left by the break to name the missing view in the NullPointerException message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
