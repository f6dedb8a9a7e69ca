/*
 * Binds the withdrawal history layout: a list, an empty-state container and an included pagination
 * bar whose view is wrapped in its own PaginationBarBinding. Both inflate overloads end in bind.
 * bind resolves the pagination bar first, then the empty-state container and the list, and throws
 * naming the first id it cannot find.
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

public final class ActivityWithdrawalHistoryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding for the pagination bar, built from the layout_pagination view during bind
   * rather than exposed as that view.
   */
  @NonNull
  public final PaginationBarBinding layoutPagination;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final RecyclerView rvWithdrawHistory;

  private ActivityWithdrawalHistoryBinding(@NonNull LinearLayout rootView,
      @NonNull PaginationBarBinding layoutPagination, @NonNull LinearLayout llEmptyState,
      @NonNull RecyclerView rvWithdrawHistory) {
    this.rootView = rootView;
    this.layoutPagination = layoutPagination;
    this.llEmptyState = llEmptyState;
    this.rvWithdrawHistory = rvWithdrawHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalHistoryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalHistoryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout parameters; the root is attached by the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.activity_withdrawal_history, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalHistoryBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its id before looking it up, so the error path below always knows which id
    // failed.
    missingId: {
      id = AppResources.id.layout_pagination;
      View layoutPagination = ViewBindings.findChildViewById(rootView, id);
      if (layoutPagination == null) {
        break missingId;
      }
      // Built before the remaining two lookups, so an exception raised inside
      // PaginationBarBinding.bind takes precedence over a missing ll_empty_state or
      // rv_withdraw_history.
      PaginationBarBinding binding_layoutPagination = PaginationBarBinding.bind(layoutPagination);

      id = AppResources.id.ll_empty_state;
      LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = AppResources.id.rv_withdraw_history;
      RecyclerView rvWithdrawHistory = ViewBindings.findChildViewById(rootView, id);
      if (rvWithdrawHistory == null) {
        break missingId;
      }

      return new ActivityWithdrawalHistoryBinding((LinearLayout) rootView,
          binding_layoutPagination, llEmptyState, rvWithdrawHistory);
    }
    // Resolves the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
