/*
 * Wraps one inflated layout whose root is a RelativeLayout, exposing eleven descendant containers
 * as typed fields: six LinearLayouts and five RelativeLayouts. An instance comes either from
 * inflate, which inflates the layout resource and forwards its root to bind, or from bind itself,
 * which resolves each view by ID in declaration order. Because the constructor is private and bind
 * reaches it only after every lookup succeeds, no field of an instance is ever null.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class ActivityFundsBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the passed view to RelativeLayout, so binding a tree whose
   * root is another type fails with ClassCastException before any field is set.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout fundsBtn;

  @NonNull
  public final LinearLayout homeBtn;

  @NonNull
  public final RelativeLayout llAddFund;

  @NonNull
  public final RelativeLayout llBankDetails;

  @NonNull
  public final RelativeLayout llDepositHistory;

  @NonNull
  public final RelativeLayout llWithdrawFund;

  @NonNull
  public final RelativeLayout llWithdrawHistory;

  @NonNull
  public final LinearLayout myBids;

  @NonNull
  public final LinearLayout passbook;

  @NonNull
  public final LinearLayout supportBtn;

  /**
   * Reached only from bind, after all eleven lookups have returned non-null views.
   */
  private ActivityFundsBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout bottomBar,
      @NonNull LinearLayout fundsBtn, @NonNull LinearLayout homeBtn,
      @NonNull RelativeLayout llAddFund, @NonNull RelativeLayout llBankDetails,
      @NonNull RelativeLayout llDepositHistory, @NonNull RelativeLayout llWithdrawFund,
      @NonNull RelativeLayout llWithdrawHistory, @NonNull LinearLayout myBids,
      @NonNull LinearLayout passbook, @NonNull LinearLayout supportBtn) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.fundsBtn = fundsBtn;
    this.homeBtn = homeBtn;
    this.llAddFund = llAddFund;
    this.llBankDetails = llBankDetails;
    this.llDepositHistory = llDepositHistory;
    this.llWithdrawFund = llWithdrawFund;
    this.llWithdrawHistory = llWithdrawHistory;
    this.myBids = myBids;
    this.passbook = passbook;
    this.supportBtn = supportBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFundsBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attachment, so the returned root carries no parent-derived layout
    // parameters until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; parent serves only to compute layout parameters, and addView
    // below does the attaching, so bind always sees the layout root and not parent. A true
    // attachToParent with a null parent fails at addView.
    View root = inflater.inflate(AppResources.layout.activity_funds, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFundsBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // Breaking out of this block jumps past the return straight to the throw, and id is left at
    // the last ID tried. For example, if bottom_bar through ll_add_fund are found but
    // ll_bank_details is not, id holds AppResources.id.ll_bank_details and the exception names it.
    missingId: {
      id = AppResources.id.bottom_bar;
      LinearLayout bottomBar = ViewBindings.findChildViewById(rootView, id);
      if (bottomBar == null) {
        break missingId;
      }

      id = AppResources.id.funds_btn;
      LinearLayout fundsBtn = ViewBindings.findChildViewById(rootView, id);
      if (fundsBtn == null) {
        break missingId;
      }

      id = AppResources.id.home_btn;
      LinearLayout homeBtn = ViewBindings.findChildViewById(rootView, id);
      if (homeBtn == null) {
        break missingId;
      }

      id = AppResources.id.ll_add_fund;
      RelativeLayout llAddFund = ViewBindings.findChildViewById(rootView, id);
      if (llAddFund == null) {
        break missingId;
      }

      id = AppResources.id.ll_bank_details;
      RelativeLayout llBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (llBankDetails == null) {
        break missingId;
      }

      id = AppResources.id.ll_deposit_history;
      RelativeLayout llDepositHistory = ViewBindings.findChildViewById(rootView, id);
      if (llDepositHistory == null) {
        break missingId;
      }

      id = AppResources.id.ll_withdraw_fund;
      RelativeLayout llWithdrawFund = ViewBindings.findChildViewById(rootView, id);
      if (llWithdrawFund == null) {
        break missingId;
      }

      id = AppResources.id.ll_withdraw_history;
      RelativeLayout llWithdrawHistory = ViewBindings.findChildViewById(rootView, id);
      if (llWithdrawHistory == null) {
        break missingId;
      }

      id = AppResources.id.my_bids;
      LinearLayout myBids = ViewBindings.findChildViewById(rootView, id);
      if (myBids == null) {
        break missingId;
      }

      id = AppResources.id.passbook;
      LinearLayout passbook = ViewBindings.findChildViewById(rootView, id);
      if (passbook == null) {
        break missingId;
      }

      id = AppResources.id.support_btn;
      LinearLayout supportBtn = ViewBindings.findChildViewById(rootView, id);
      if (supportBtn == null) {
        break missingId;
      }

      // Runs only when every lookup above succeeded, so every argument is non-null.
      return new ActivityFundsBinding((RelativeLayout) rootView, bottomBar, fundsBtn, homeBtn,
          llAddFund, llBankDetails, llDepositHistory, llWithdrawFund, llWithdrawHistory, myBids,
          passbook, supportBtn);
    }
    // The numeric id is converted to its full resource name so the failure points at the layout
    // entry that is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
