/*
 * Gives typed access to the views of the activity_add_fund layout under a RelativeLayout root,
 * including the quick-amount buttons, the amount field and a nested toolbar binding. inflate
 * creates the view tree and delegates to bind, which resolves each child by id in a fixed order
 * and stops at the first one missing by throwing NullPointerException. The private constructor is
 * called only from bind after every lookup has succeeded, so each field of a returned instance is
 * non-null.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class ActivityAddFundBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, like the other three amount fields and btnProceed, so the layout must
   * declare these views as TextView or a subclass of it.
   */
  @NonNull
  public final TextView btn100;

  @NonNull
  public final TextView btn1000;

  @NonNull
  public final TextView btn2000;

  @NonNull
  public final TextView btn500;

  @NonNull
  public final TextView btnProceed;

  @NonNull
  public final EditText etAmount;

  @NonNull
  public final GridLayout gridQuickAmounts;

  @NonNull
  public final ImageView ivDotted;

  @NonNull
  public final ToolbarGameBinding toolTop;

  @NonNull
  public final TextView tvBalance;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserNumber;

  private ActivityAddFundBinding(@NonNull RelativeLayout rootView, @NonNull TextView btn100,
      @NonNull TextView btn1000, @NonNull TextView btn2000, @NonNull TextView btn500,
      @NonNull TextView btnProceed, @NonNull EditText etAmount,
      @NonNull GridLayout gridQuickAmounts, @NonNull ImageView ivDotted,
      @NonNull ToolbarGameBinding toolTop, @NonNull TextView tvBalance,
      @NonNull TextView tvUserName, @NonNull TextView tvUserNumber) {
    this.rootView = rootView;
    this.btn100 = btn100;
    this.btn1000 = btn1000;
    this.btn2000 = btn2000;
    this.btn500 = btn500;
    this.btnProceed = btnProceed;
    this.etAmount = etAmount;
    this.gridQuickAmounts = gridQuickAmounts;
    this.ivDotted = ivDotted;
    this.toolTop = toolTop;
    this.tvBalance = tvBalance;
    this.tvUserName = tvUserName;
    this.tvUserNumber = tvUserNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddFundBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as calling the three-argument form with a null parent and false, leaving the root
    // detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddFundBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed whatever attachToParent says, so attaching is done by this method; a true
    // attachToParent with a null parent fails on parent.addView.
    View root = inflater.inflate(AppResources.layout.activity_add_fund, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddFundBinding bind(@NonNull View rootView) {
    int id;
    // Every lookup stores its id in id before searching, so a break leaves id at the first view
    // not found; for example, a layout lacking btn_500 breaks after three successful lookups with
    // id set to AppResources.id.btn_500.
    missingId: {
      id = AppResources.id.btn_100;
      TextView btn100 = ViewBindings.findChildViewById(rootView, id);
      if (btn100 == null) {
        break missingId;
      }

      id = AppResources.id.btn_1000;
      TextView btn1000 = ViewBindings.findChildViewById(rootView, id);
      if (btn1000 == null) {
        break missingId;
      }

      id = AppResources.id.btn_2000;
      TextView btn2000 = ViewBindings.findChildViewById(rootView, id);
      if (btn2000 == null) {
        break missingId;
      }

      id = AppResources.id.btn_500;
      TextView btn500 = ViewBindings.findChildViewById(rootView, id);
      if (btn500 == null) {
        break missingId;
      }

      id = AppResources.id.btn_proceed;
      TextView btnProceed = ViewBindings.findChildViewById(rootView, id);
      if (btnProceed == null) {
        break missingId;
      }

      id = AppResources.id.et_amount;
      EditText etAmount = ViewBindings.findChildViewById(rootView, id);
      if (etAmount == null) {
        break missingId;
      }

      id = AppResources.id.grid_quick_amounts;
      GridLayout gridQuickAmounts = ViewBindings.findChildViewById(rootView, id);
      if (gridQuickAmounts == null) {
        break missingId;
      }

      id = AppResources.id.iv_dotted;
      ImageView ivDotted = ViewBindings.findChildViewById(rootView, id);
      if (ivDotted == null) {
        break missingId;
      }

      id = AppResources.id.tool_top;
      View toolTop = ViewBindings.findChildViewById(rootView, id);
      if (toolTop == null) {
        break missingId;
      }
      // The toolbar root found above is wrapped in its own binding before the lookups for the
      // remaining text views.
      ToolbarGameBinding binding_toolTop = ToolbarGameBinding.bind(toolTop);

      id = AppResources.id.tv_balance;
      TextView tvBalance = ViewBindings.findChildViewById(rootView, id);
      if (tvBalance == null) {
        break missingId;
      }

      id = AppResources.id.tv_user_name;
      TextView tvUserName = ViewBindings.findChildViewById(rootView, id);
      if (tvUserName == null) {
        break missingId;
      }

      id = AppResources.id.tv_user_number;
      TextView tvUserNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvUserNumber == null) {
        break missingId;
      }

      // Reached only after all twelve lookups succeed; the cast requires the inflated root to be a
      // RelativeLayout or it throws ClassCastException.
      return new ActivityAddFundBinding((RelativeLayout) rootView, btn100, btn1000, btn2000, btn500,
          btnProceed, etAmount, gridQuickAmounts, ivDotted, binding_toolTop, tvBalance, tvUserName,
          tvUserNumber);
    }
    // Reached only through a break; getResourceName turns id into a readable resource name for the
    // exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
