/*
 * Binds the activity_bank_details layout, a RelativeLayout holding a bank-account RecyclerView, an
 * empty-state container and a bottom bar with an add button. inflate builds the tree and calls
 * bind, which resolves the four children by id and throws NullPointerException naming the first
 * one absent. Unlike the other bindings shown, it has no nested toolbar binding.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class ActivityBankDetailsBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final Button btnAddNewBank;

  @NonNull
  public final LinearLayout llEmptyState;

  @NonNull
  public final RecyclerView rvBankAccounts;

  private ActivityBankDetailsBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull Button btnAddNewBank,
      @NonNull LinearLayout llEmptyState, @NonNull RecyclerView rvBankAccounts) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.btnAddNewBank = btnAddNewBank;
    this.llEmptyState = llEmptyState;
    this.rvBankAccounts = rvBankAccounts;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBankDetailsBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching, so the caller must place the returned root itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBankDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches; when attachToParent is true the root is added here, which
    // requires parent to be non-null.
    View root = inflater.inflate(AppResources.layout.activity_bank_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBankDetailsBinding bind(@NonNull View rootView) {
    int id;
    // A break from any failed lookup skips the return and leaves id at the failing view; e.g. a
    // missing ll_empty_state breaks after two lookups with id equal to
    // AppResources.id.ll_empty_state.
    missingId: {
      id = AppResources.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = AppResources.id.btn_add_new_bank;
      Button btnAddNewBank = ViewBindings.findChildViewById(rootView, id);
      if (btnAddNewBank == null) {
        break missingId;
      }

      id = AppResources.id.ll_empty_state;
      LinearLayout llEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (llEmptyState == null) {
        break missingId;
      }

      id = AppResources.id.rv_bank_accounts;
      RecyclerView rvBankAccounts = ViewBindings.findChildViewById(rootView, id);
      if (rvBankAccounts == null) {
        break missingId;
      }

      // Only reached when all four views were found; the root cast throws ClassCastException if
      // the layout root is not a RelativeLayout.
      return new ActivityBankDetailsBinding((RelativeLayout) rootView, bottomBar, btnAddNewBank,
          llEmptyState, rvBankAccounts);
    }
    // Builds the error message from the resource name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
