/*
 * Binds the deposit history screen's layout: an empty-state container, a RecyclerView for the list
 * and a pagination bar held as its own PaginationBarBinding. inflate builds the tree and passes
 * its root to bind, which checks three IDs in order and throws on the first missing one. Otherwise
 * it builds an instance whose fields never change.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class ActivityDepositHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Holds the binding made from the layout_pagination view, so the bar's own children are reached
   * through this field.
   */
  @NonNull
  public final PaginationBarBinding layoutPagination;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final RecyclerView rvDepositHistory;

  /**
   * Private, so only bind creates instances, after all three children were found.
   */
  private ActivityDepositHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull PaginationBarBinding layoutPagination, @NonNull LinearLayout llEmptyState,
      @NonNull RecyclerView rvDepositHistory) {
    this.rootView = rootView;
    this.layoutPagination = layoutPagination;
    this.llEmptyState = llEmptyState;
    this.rvDepositHistory = rvDepositHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDepositHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDepositHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the layout root; the parent is used only for
    // layout params, and attaching happens below.
    View root = inflater.inflate(AppResources.layout.activity_deposit_history, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDepositHistoryBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the exception.
    int id;
    // The first null lookup breaks out of this block; its return runs only when all three views
    // exist.
    missingId: {
      id = AppResources.id.layout_pagination;
      View layoutPagination = ViewBindings.findChildViewById(rootView, id);
      if (layoutPagination == null) {
        break missingId;
      }
      // The pagination bar is bound before ll_empty_state and rv_deposit_history are checked, so
      // any exception from this nested bind comes first.
      PaginationBarBinding binding_layoutPagination = PaginationBarBinding.bind(layoutPagination);

      id = AppResources.id.ll_empty_state;
      LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = AppResources.id.rv_deposit_history;
      RecyclerView rvDepositHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvDepositHistory == null) {
        break missingId;
      }

      return new ActivityDepositHistoryBinding((LinearLayout) rootView, binding_layoutPagination,
          llEmptyState, rvDepositHistory);
    }
    // id holds the ID that failed. For example, with layout_pagination present but ll_empty_state
    // absent, the message names ll_empty_state.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
