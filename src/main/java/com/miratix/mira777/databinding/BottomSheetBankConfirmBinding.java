/*
 * Wraps the bank confirmation bottom-sheet layout and holds typed references to its two buttons
 * and four text views, so callers need no repeated id lookups. A binding comes from inflate, which
 * builds the layout and hands its root to bind, or from bind alone on a view tree that already
 * exists. bind looks up each required view in a fixed order and builds nothing if any is absent,
 * so every public field is non-null on a returned instance.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class BottomSheetBankConfirmBinding implements ViewBinding {
  /**
   * The layout's outermost view, returned by getRoot. bind casts the given root to RelativeLayout,
   * so a tree with another root type fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnBankNo;

  @NonNull
  public final Button btnBankYes;

  @NonNull
  public final TextView tvBankAcno;

  @NonNull
  public final TextView tvBankHolderName;

  @NonNull
  public final TextView tvBankIfsc;

  @NonNull
  public final TextView tvBankName;

  /**
   * Private, so every instance has passed through bind's lookups. The arguments are stored as
   * given.
   */
  private BottomSheetBankConfirmBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnBankNo, @NonNull Button btnBankYes, @NonNull TextView tvBankAcno,
      @NonNull TextView tvBankHolderName, @NonNull TextView tvBankIfsc,
      @NonNull TextView tvBankName) {
    this.rootView = rootView;
    this.btnBankNo = btnBankNo;
    this.btnBankYes = btnBankYes;
    this.tvBankAcno = tvBankAcno;
    this.tvBankHolderName = tvBankHolderName;
    this.tvBankIfsc = tvBankIfsc;
    this.tvBankName = tvBankName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBankConfirmBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the caller must add getRoot() to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBankConfirmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater create layout params for the root. Passing false keeps it
    // detached, so attaching happens only in the step below and only when asked for.
    View root = inflater.inflate(AppResources.layout.bottom_sheet_bank_confirm, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBankConfirmBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: if both buttons are found but tv_bank_acno is not, the break leaves id holding
    // tv_bank_acno, and the holder-name, IFSC and bank-name lookups are skipped.
    missingId: {
      id = AppResources.id.btn_bank_no;
      Button btnBankNo = ViewBindings.findChildViewById(rootView, id);
      if (btnBankNo == null) {
        break missingId;
      }

      id = AppResources.id.btn_bank_yes;
      Button btnBankYes = ViewBindings.findChildViewById(rootView, id);
      if (btnBankYes == null) {
        break missingId;
      }

      id = AppResources.id.tv_bank_acno;
      TextView tvBankAcno = ViewBindings.findChildViewById(rootView, id);
      if (tvBankAcno == null) {
        break missingId;
      }

      id = AppResources.id.tv_bank_holder_name;
      TextView tvBankHolderName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankHolderName == null) {
        break missingId;
      }

      id = AppResources.id.tv_bank_ifsc;
      TextView tvBankIfsc = ViewBindings.findChildViewById(rootView, id);
      if (tvBankIfsc == null) {
        break missingId;
      }

      id = AppResources.id.tv_bank_name;
      TextView tvBankName = ViewBindings.findChildViewById(rootView, id);
      if (tvBankName == null) {
        break missingId;
      }

      return new BottomSheetBankConfirmBinding((RelativeLayout) rootView, btnBankNo, btnBankYes,
          tvBankAcno, tvBankHolderName, tvBankIfsc, tvBankName);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
