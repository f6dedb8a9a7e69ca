/*
 * Holds typed references to the views of the activity_add_bank_account layout, rooted in a
 * RelativeLayout. Callers get an instance either from inflate, which builds the view tree and then
 * calls bind, or from bind on a root that is already inflated. bind looks up each required child
 * by resource id in a fixed order and wraps the tool_top view in a nested ToolbarGameBinding. All
 * fields are final and set once by the private constructor, which only bind calls after every
 * lookup has succeeded, so no returned instance holds a null view.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class ActivityAddBankAccountBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout bottomButtons;

  @NonNull
  public final Button btnAddAccount;

  @NonNull
  public final Button btnDelete;

  @NonNull
  public final EditText etAccountHolderName;

  @NonNull
  public final EditText etAccountNumber;

  @NonNull
  public final EditText etBankName;

  @NonNull
  public final EditText etBranchName;

  @NonNull
  public final EditText etIfscCode;

  /**
   * Nested binding for the included toolbar, built from the tool_top view instead of being stored
   * as a plain View.
   */
  @NonNull
  public final ToolbarGameBinding toolTop;

  @NonNull
  public final TextView tvFeeDisplay;

  @NonNull
  public final TextView tvIfscStatus;

  private ActivityAddBankAccountBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout bottomButtons, @NonNull Button btnAddAccount, @NonNull Button btnDelete,
      @NonNull EditText etAccountHolderName, @NonNull EditText etAccountNumber,
      @NonNull EditText etBankName, @NonNull EditText etBranchName, @NonNull EditText etIfscCode,
      @NonNull ToolbarGameBinding toolTop, @NonNull TextView tvFeeDisplay,
      @NonNull TextView tvIfscStatus) {
    this.rootView = rootView;
    this.bottomButtons = bottomButtons;
    this.btnAddAccount = btnAddAccount;
    this.btnDelete = btnDelete;
    this.etAccountHolderName = etAccountHolderName;
    this.etAccountNumber = etAccountNumber;
    this.etBankName = etBankName;
    this.etBranchName = etBranchName;
    this.etIfscCode = etIfscCode;
    this.toolTop = toolTop;
    this.tvFeeDisplay = tvFeeDisplay;
    this.tvIfscStatus = tvIfscStatus;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddBankAccountBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and no attaching, so the returned root is not part of any view
    // hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddBankAccountBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is always passed here so parent only supplies layout params; the root is added by hand
    // below when attachToParent is true, which then needs a non-null parent or parent.addView
    // throws NullPointerException.
    View root = inflater.inflate(AppResources.layout.activity_add_bank_account, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddBankAccountBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump past the return to the error path; id keeps
    // the last id tried, so the message names the missing view. Example: if et_bank_name is
    // absent, the break happens with id equal to AppResources.id.et_bank_name after five
    // successful lookups.
    missingId: {
      id = AppResources.id.bottom_buttons;
      LinearLayout bottomButtons = ViewBindings.findChildViewById(rootView, id);
      if (bottomButtons == null) {
        break missingId;
      }

      id = AppResources.id.btn_add_account;
      Button btnAddAccount = ViewBindings.findChildViewById(rootView, id);
      if (btnAddAccount == null) {
        break missingId;
      }

      id = AppResources.id.btn_delete;
      Button btnDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnDelete == null) {
        break missingId;
      }

      id = AppResources.id.et_account_holder_name;
      EditText etAccountHolderName = ViewBindings.findChildViewById(rootView, id);
      if (etAccountHolderName == null) {
        break missingId;
      }

      id = AppResources.id.et_account_number;
      EditText etAccountNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAccountNumber == null) {
        break missingId;
      }

      id = AppResources.id.et_bank_name;
      EditText etBankName = ViewBindings.findChildViewById(rootView, id);
      if (etBankName == null) {
        break missingId;
      }

      id = AppResources.id.et_branch_name;
      EditText etBranchName = ViewBindings.findChildViewById(rootView, id);
      if (etBranchName == null) {
        break missingId;
      }

      id = AppResources.id.et_ifsc_code;
      EditText etIfscCode = ViewBindings.findChildViewById(rootView, id);
      if (etIfscCode == null) {
        break missingId;
      }

      id = AppResources.id.tool_top;
      View toolTop = ViewBindings.findChildViewById(rootView, id);
      if (toolTop == null) {
        break missingId;
      }
      // The found tool_top view is wrapped by ToolbarGameBinding.bind before the remaining lookups
      // continue.
      ToolbarGameBinding binding_toolTop = ToolbarGameBinding.bind(toolTop);

      id = AppResources.id.tv_fee_display;
      TextView tvFeeDisplay = ViewBindings.findChildViewById(rootView, id);
      if (tvFeeDisplay == null) {
        break missingId;
      }

      id = AppResources.id.tv_ifsc_status;
      TextView tvIfscStatus = ViewBindings.findChildViewById(rootView, id);
      if (tvIfscStatus == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeed; the cast requires the layout root to be a
      // RelativeLayout, otherwise ClassCastException is thrown.
      return new ActivityAddBankAccountBinding((RelativeLayout) rootView, bottomButtons,
          btnAddAccount, btnDelete, etAccountHolderName, etAccountNumber, etBankName, etBranchName,
          etIfscCode, binding_toolTop, tvFeeDisplay, tvIfscStatus);
    }
    // Converts the failing numeric id into its full resource name so the NullPointerException
    // message identifies which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
