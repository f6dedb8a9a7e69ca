/*
 * Binds the funds screen, a ScrollView root, and exposes five LinearLayout children for adding
 * funds, bank details, deposit history, withdrawing funds and withdraw history. Both inflate
 * overloads end in bind. bind calls the constructor only after all five lookups succeed, so a
 * created object never holds a null field. The binding keeps no other state: the root and the five
 * children are all it holds.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class FragmentFundsBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final LinearLayout llAddFund;

  @NonNull
  public final LinearLayout llBankDetails;

  @NonNull
  public final LinearLayout llDepositHistory;

  @NonNull
  public final LinearLayout llWithdrawFund;

  @NonNull
  public final LinearLayout llWithdrawHistory;

  private FragmentFundsBinding(@NonNull ScrollView rootView, @NonNull LinearLayout llAddFund,
      @NonNull LinearLayout llBankDetails, @NonNull LinearLayout llDepositHistory,
      @NonNull LinearLayout llWithdrawFund, @NonNull LinearLayout llWithdrawHistory) {
    this.rootView = rootView;
    this.llAddFund = llAddFund;
    this.llBankDetails = llBankDetails;
    this.llDepositHistory = llDepositHistory;
    this.llWithdrawFund = llWithdrawFund;
    this.llWithdrawHistory = llWithdrawHistory;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    // Returns the same ScrollView that bind was given, whether it came from inflate or from the
    // caller.
    return rootView;
  }

  @NonNull
  public static FragmentFundsBinding inflate(@NonNull LayoutInflater inflater) {
    // For callers with no container: the root gets no parent layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFundsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root, not the parent; passing true here
    // would hand bind the parent instead.
    View root = inflater.inflate(AppResources.layout.fragment_funds, parent, false);
    if (attachToParent) {
      // This path needs a non-null parent; a null parent with attachToParent true throws
      // NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFundsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // Lookups run in field order, from ll_add_fund to ll_withdraw_history, and the first null
      // skips all later ones.
      id = AppResources.id.ll_add_fund;
      LinearLayout llAddFund = ViewBindings.findChildViewById(rootView, id);
      if (llAddFund == null) {
        break missingId;
      }

      id = AppResources.id.ll_bank_details;
      LinearLayout llBankDetails = ViewBindings.findChildViewById(rootView, id);
      if (llBankDetails == null) {
        break missingId;
      }

      id = AppResources.id.ll_deposit_history;
      LinearLayout llDepositHistory = ViewBindings.findChildViewById(rootView, id);
      if (llDepositHistory == null) {
        break missingId;
      }

      id = AppResources.id.ll_withdraw_fund;
      LinearLayout llWithdrawFund = ViewBindings.findChildViewById(rootView, id);
      if (llWithdrawFund == null) {
        break missingId;
      }

      id = AppResources.id.ll_withdraw_history;
      LinearLayout llWithdrawHistory = ViewBindings.findChildViewById(rootView, id);
      if (llWithdrawHistory == null) {
        break missingId;
      }

      // Throws ClassCastException if the given view is not a ScrollView, even when all five
      // children were found.
      return new FragmentFundsBinding((ScrollView) rootView, llAddFund, llBankDetails,
          llDepositHistory, llWithdrawFund, llWithdrawHistory);
    }
    // id is the last value set before the break: if only ll_deposit_history is missing, the
    // message ends with its resource name, in the form package:id/ll_deposit_history.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
