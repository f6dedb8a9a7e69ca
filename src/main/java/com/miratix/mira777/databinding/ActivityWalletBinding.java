/*
 * Binds the wallet layout, exposing its two action buttons, quick-amount grid, transaction list,
 * amount entry field and two user text views as typed fields. Callers get an instance from either
 * inflate overload, or from bind on a view they have already inflated. Every path ends in bind,
 * which checks the seven child ids in a fixed order and either constructs the binding or throws.
 * Instances hold only final references, so the set of views is fixed once bind returns.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class ActivityWalletBinding implements ViewBinding {
  /**
   * Root returned by getRoot; bind casts the given view to LinearLayout, so any other root type
   * fails with ClassCastException once all seven lookups have passed.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button buttonAddMoney;

  @NonNull
  public final Button buttonWithdraw;

  @NonNull
  public final GridLayout gridQuickAmounts;

  @NonNull
  public final RecyclerView recyclerViewTransactions;

  /**
   * Typed as EditText, so the view under tv_amount_display must be an EditText; a plain TextView
   * there would fail the implicit cast at its lookup in bind.
   */
  @NonNull
  public final EditText tvAmountDisplay;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  private ActivityWalletBinding(@NonNull LinearLayout rootView, @NonNull Button buttonAddMoney,
      @NonNull Button buttonWithdraw, @NonNull GridLayout gridQuickAmounts,
      @NonNull RecyclerView recyclerViewTransactions, @NonNull EditText tvAmountDisplay,
      @NonNull TextView tvUserName, @NonNull TextView tvUserPhone) {
    this.rootView = rootView;
    this.buttonAddMoney = buttonAddMoney;
    this.buttonWithdraw = buttonWithdraw;
    this.gridQuickAmounts = gridQuickAmounts;
    this.recyclerViewTransactions = recyclerViewTransactions;
    this.tvAmountDisplay = tvAmountDisplay;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root has no parent-supplied layout
    // parameters until the caller places it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWalletBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach set to false lets the inflater size the root for that parent; the
    // explicit addView then attaches it, and it needs a non-null parent when attachToParent is
    // true.
    View root = inflater.inflate(AppResources.layout.activity_wallet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWalletBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump straight to the error path; id always holds
    // the last id tried, so with both buttons missing the message names buttonAddMoney, the first
    // in this order.
    missingId: {
      id = AppResources.id.buttonAddMoney;
      Button buttonAddMoney = ViewBindings.findChildViewById(rootView, id);
      if (buttonAddMoney == null) {
        break missingId;
      }

      id = AppResources.id.buttonWithdraw;
      Button buttonWithdraw = ViewBindings.findChildViewById(rootView, id);
      if (buttonWithdraw == null) {
        break missingId;
      }

      id = AppResources.id.gridQuickAmounts;
      GridLayout gridQuickAmounts = ViewBindings.findChildViewById(rootView, id);
      if (gridQuickAmounts == null) {
        break missingId;
      }

      id = AppResources.id.recyclerViewTransactions;
      RecyclerView recyclerViewTransactions = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewTransactions == null) {
        break missingId;
      }

      id = AppResources.id.tv_amount_display;
      EditText tvAmountDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvAmountDisplay == null) {
        break missingId;
      }

      id = AppResources.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = AppResources.id.tv_user_phone;
      TextView tvUserPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvUserPhone == null) {
        break missingId;
      }

      return new ActivityWalletBinding((LinearLayout) rootView, buttonAddMoney, buttonWithdraw,
          gridQuickAmounts, recyclerViewTransactions, tvAmountDisplay, tvUserName, tvUserPhone);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message shows
    // a readable id rather than a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
