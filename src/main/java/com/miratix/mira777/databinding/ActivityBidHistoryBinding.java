/*
 * Wraps the activity_bid_history layout as typed final references to its image, text, list and
 * layout views under a LinearLayout root. inflate creates the view tree and hands its root to
 * bind. bind resolves each required child by id in a fixed order and wraps the layout_pagination
 * child in a PaginationBarBinding. It constructs an instance only when every lookup succeeds. A
 * missing view ends binding with a NullPointerException naming the first absent id.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class ActivityBidHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivBack;

  @NonNull
  public final ImageView ivFilter;

  /**
   * Typed as the nested PaginationBarBinding built in bind, not as the raw View found under
   * layout_pagination.
   */
  @NonNull
  public final PaginationBarBinding layoutPagination;

  @NonNull
  public final RecyclerView rvBids;

  @NonNull
  public final RelativeLayout toolbarGameInner;

  @NonNull
  public final RelativeLayout toolbarGameRoot;

  @NonNull
  public final TextView tvEmpty;

  @NonNull
  public final TextView tvMarketName;

  private ActivityBidHistoryBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivBack,
      @NonNull ImageView ivFilter, @NonNull PaginationBarBinding layoutPagination,
      @NonNull RecyclerView rvBids, @NonNull RelativeLayout toolbarGameInner,
      @NonNull RelativeLayout toolbarGameRoot, @NonNull TextView tvEmpty,
      @NonNull TextView tvMarketName) {
    this.rootView = rootView;
    this.ivBack = ivBack;
    this.ivFilter = ivFilter;
    this.layoutPagination = layoutPagination;
    this.rvBids = rvBids;
    this.toolbarGameInner = toolbarGameInner;
    this.toolbarGameRoot = toolbarGameRoot;
    this.tvEmpty = tvEmpty;
    this.tvMarketName = tvMarketName;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBidHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBidHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned value as the inflated root rather than the parent, which is
    // what bind expects.
    View root = inflater.inflate(AppResources.layout.activity_bid_history, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws a NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBidHistoryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that could not be found.
    int id;
    // For example, if iv_back and iv_filter exist but layout_pagination does not, the block is
    // left with id equal to AppResources.id.layout_pagination, and no nested binding is built.
    missingId: {
      id = AppResources.id.iv_back;
      ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
      if (ivBack == null) {
        break missingId;
      }

      id = AppResources.id.iv_filter;
      ImageView ivFilter = ViewBindings.findChildViewById(rootView, id);
      if (ivFilter == null) {
        break missingId;
      }

      id = AppResources.id.layout_pagination;
      // Looked up as a plain View because it is only passed on to PaginationBarBinding.bind. The
      // null check has to come first so that call never receives null.
      View layoutPagination = ViewBindings.findChildViewById(rootView, id);
      if (layoutPagination == null) {
        break missingId;
      }
      // This is built before the remaining lookups. If a later view turns out to be missing, this
      // nested binding is created and then dropped when the exception is thrown.
      PaginationBarBinding binding_layoutPagination = PaginationBarBinding.bind(layoutPagination);

      id = AppResources.id.rv_bids;
      RecyclerView rvBids = ViewBindings.findChildViewById(rootView, id);
      if (rvBids == null) {
        break missingId;
      }

      id = AppResources.id.toolbar_game_inner;
      RelativeLayout toolbarGameInner = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGameInner == null) {
        break missingId;
      }

      id = AppResources.id.toolbar_game_root;
      RelativeLayout toolbarGameRoot = ViewBindings.findChildViewById(rootView, id);
      if (toolbarGameRoot == null) {
        break missingId;
      }

      id = AppResources.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      id = AppResources.id.tv_market_name;
      TextView tvMarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketName == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout. Any other root type throws
      // ClassCastException here.
      return new ActivityBidHistoryBinding((LinearLayout) rootView, ivBack, ivFilter,
          binding_layoutPagination, rvBids, toolbarGameInner, toolbarGameRoot, tvEmpty,
          tvMarketName);
    }
    // Converts the stored numeric id to its readable resource name, so the error names the exact
    // view that was absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
