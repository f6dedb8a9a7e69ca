/*
 * Binds AppResources.layout.activity_passbook, rooted at a RelativeLayout, and exposes the
 * RecyclerView rvTransactions, the LinearLayout llEmptyState and the included pagination bar. The
 * pagination child is not held as a raw view; it is wrapped in its own PaginationBarBinding, so
 * its inner views are reached through that nested binding. bind is the only path to the private
 * constructor.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class ActivityPassbookBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final PaginationBarBinding layoutPagination;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final RecyclerView rvTransactions;

  private ActivityPassbookBinding(@NonNull RelativeLayout rootView,
      @NonNull PaginationBarBinding layoutPagination, @NonNull LinearLayout llEmptyState,
      @NonNull RecyclerView rvTransactions) {
    this.rootView = rootView;
    this.layoutPagination = layoutPagination;
    this.llEmptyState = llEmptyState;
    this.rvTransactions = rvTransactions;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPassbookBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Parent only feeds the inflater's layout params; addView attaches afterwards and requires a
   * non-null parent when attachToParent is true.
   */
  @NonNull
  public static ActivityPassbookBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_passbook, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Checks the three children in order and throws NullPointerException with the resource name of
   * the first one missing; the root must be a RelativeLayout for the final cast.
   */
  @NonNull
  public static ActivityPassbookBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = AppResources.id.layout_pagination;
      View layoutPagination = ViewBindings.findChildViewById(rootView, id);
      if (layoutPagination == null) {
        break missingId;
      }
      // PaginationBarBinding.bind runs right after this lookup and before ll_empty_state and
      // rv_transactions are checked, so it sees the included view even if a later child turns out
      // to be missing.
      PaginationBarBinding binding_layoutPagination = PaginationBarBinding.bind(layoutPagination);

      id = AppResources.id.ll_empty_state;
      LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = AppResources.id.rv_transactions;
      RecyclerView rvTransactions = ViewBindings.findChildViewById(rootView, id);
      if (rvTransactions == null) {
        break missingId;
      }

      return new ActivityPassbookBinding((RelativeLayout) rootView, binding_layoutPagination,
          llEmptyState, rvTransactions);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
