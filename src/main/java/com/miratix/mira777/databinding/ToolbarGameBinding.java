/*
 * Wraps a game toolbar layout with a RelativeLayout root, exposing the back ImageView, the wallet
 * LinearLayout, an inner RelativeLayout and TextViews for market name and wallet balance. inflate
 * builds the tree from the layout resource and hands it to bind, and bind can also wrap a tree
 * inflated elsewhere. bind resolves five children by id, uses the root itself as toolbarGameRoot,
 * and passes everything to the private constructor, so a returned instance has every field set.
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

public final class ToolbarGameBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final RelativeLayout toolbarGameInner;

  /**
   * Same object as rootView; bind assigns the root rather than searching for it.
   */
  @NonNull
  public final RelativeLayout toolbarGameRoot;

  @NonNull
  public final TextView tvMarketName;

  @NonNull
  public final TextView tvWalletBalance;

  /**
   * Private, so instances come only from bind after all five lookups succeed.
   */
  private ToolbarGameBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivBack,
      @NonNull LinearLayout llWallet, @NonNull RelativeLayout toolbarGameInner,
      @NonNull RelativeLayout toolbarGameRoot, @NonNull TextView tvMarketName,
      @NonNull TextView tvWalletBalance) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.llWallet = llWallet;
    this.toolbarGameInner = toolbarGameInner;
    this.toolbarGameRoot = toolbarGameRoot;
    this.tvMarketName = tvMarketName;
    this.tvWalletBalance = tvWalletBalance;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout params from it; attaching is manual below,
    // so attachToParent true with a null parent throws NullPointerException at addView.
    View root = inflater.inflate(AppResources.layout.toolbar_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarGameBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = AppResources.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.ll_wallet;
      LinearLayout llWallet = ViewBindings.findChildViewById(rootView, id);
      if (llWallet == null) {
        break missingId;
      }

      id = AppResources.id.toolbar_game_inner;
      // The assignment casts the result, so a view with this id that is not a RelativeLayout
      // throws ClassCastException, unlike an absent id, which is reported by name.
      RelativeLayout toolbarGameInner = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGameInner == null) {
        break missingId;
      }

      // This cast runs after the first three lookups, so a root that is not a RelativeLayout fails
      // here with ClassCastException before tv_market_name is checked.
      RelativeLayout toolbarGameRoot = (RelativeLayout) rootView;

      id = AppResources.id.tv_market_name;
      TextView tvMarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketName == null) {
        break missingId;
      }

      id = AppResources.id.tv_wallet_balance;
      TextView tvWalletBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvWalletBalance == null) {
        break missingId;
      }

      return new ToolbarGameBinding((RelativeLayout) rootView, ivBack, llWallet, toolbarGameInner,
          toolbarGameRoot, tvMarketName, tvWalletBalance);
    }
    // Reached only through a break, so id holds the lookup that failed; if only tv_wallet_balance
    // is absent, four lookups pass and the exception names tv_wallet_balance.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
