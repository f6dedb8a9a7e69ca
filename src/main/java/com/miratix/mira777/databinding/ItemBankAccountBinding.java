/*
 * Binds one bank-account row: a RelativeLayout root with two action buttons, an active radio
 * button and badge, two inner layouts, and text labels for holder name, account number, bank name,
 * IFSC code and status. inflate creates the row and passes its root to bind. bind resolves all
 * eleven children before the private constructor runs, so every public field is final and
 * non-null. The binding holds only these references, so they stay valid for as long as the object
 * exists.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class ItemBankAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnActiveNow;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final RelativeLayout layout2;

  @NonNull
  public final LinearLayout llActiveBadge;

  @NonNull
  public final LinearLayout nee;

  @NonNull
  public final RadioButton rbActive;

  @NonNull
  public final TextView tvAccountHolderName;

  @NonNull
  public final TextView tvAccountNumber;

  @NonNull
  public final TextView tvBankName;

  @NonNull
  public final TextView tvIfscCode;

  @NonNull
  public final TextView tvStatus;

  /**
   * Private; bind is the only caller, so its argument order must match these parameters, several
   * of which share a type and could be swapped without a compile error.
   */
  private ItemBankAccountBinding(@NonNull RelativeLayout rootView, @NonNull Button btnActiveNow,
      @NonNull Button btnDelete, @NonNull RelativeLayout layout2,
      @NonNull LinearLayout llActiveBadge, @NonNull LinearLayout nee, @NonNull RadioButton rbActive,
      @NonNull TextView tvAccountHolderName, @NonNull TextView tvAccountNumber,
      @NonNull TextView tvBankName, @NonNull TextView tvIfscCode, @NonNull TextView tvStatus) {
    this.rootView = rootView;
    this.btnActiveNow = btnActiveNow;
    this.btnDelete = btnDelete;
    this.layout2 = layout2;
    this.llActiveBadge = llActiveBadge;
    this.nee = nee;
    this.rbActive = rbActive;
    this.tvAccountHolderName = tvAccountHolderName;
    this.tvAccountNumber = tvAccountNumber;
    this.tvBankName = tvBankName;
    this.tvIfscCode = tvIfscCode;
    this.tvStatus = tvStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Returns the RelativeLayout given to bind, so it is also the row view that inflate produced.
    return rootView;
  }

  @NonNull
  public static ItemBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates a detached row with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns the row root; a parent, if given, only supplies
    // layout params.
    View root = inflater.inflate(AppResources.layout.item_bank_account, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemBankAccountBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    missingId: {
      // First of eleven lookups, done in the constructor's parameter order; the first null skips
      // the rest.
      id = AppResources.id.btn_active_now;
      Button btnActiveNow = ViewBindings.findChildViewById(rootView, id);
      if (btnActiveNow == null) {
        break missingId;
      }

      id = AppResources.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      // The resource id is layout while the field is layout2, so searching the layout file for
      // layout2 finds nothing.
      id = AppResources.id.layout;
      RelativeLayout layout2 = ViewBindings.findChildViewById(rootView, id);
      if (layout2 == null) {
        break missingId;
      }

      id = AppResources.id.ll_active_badge;
      LinearLayout llActiveBadge = ViewBindings.findChildViewById(rootView, id);
      if (llActiveBadge == null) {
        break missingId;
      }

      id = AppResources.id.nee;
      LinearLayout nee = ViewBindings.findChildViewById(rootView, id);
      if (nee == null) {
        break missingId;
      }

      id = AppResources.id.rb_active;
      RadioButton rbActive = ViewBindings.findChildViewById(rootView, id);
      if (rbActive == null) {
        break missingId;
      }

      id = AppResources.id.tv_account_holder_name;
      TextView tvAccountHolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountHolderName == null) {
        break missingId;
      }

      id = AppResources.id.tv_account_number;
      TextView tvAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvAccountNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      id = AppResources.id.tv_ifsc_code;
      TextView tvIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (tvIfscCode == null) {
        break missingId;
      }

      id = AppResources.id.tv_status;
      TextView tvStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvStatus == null) {
        break missingId;
      }

      // Reached only when all eleven children exist; the cast throws ClassCastException if the row
      // root is not a RelativeLayout.
      return new ItemBankAccountBinding((RelativeLayout) rootView, btnActiveNow, btnDelete, layout2,
          llActiveBadge, nee, rbActive, tvAccountHolderName, tvAccountNumber, tvBankName, tvIfscCode,
          tvStatus);
    }
    // Example: with tv_ifsc_code missing, the nine lookups before it pass, the tenth breaks,
    // tv_status is never looked up, and the message names tv_ifsc_code.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
