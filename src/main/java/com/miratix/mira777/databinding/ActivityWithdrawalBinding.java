/*
 * Binds the withdrawal screen layout: a RelativeLayout root holding a submit button, an image
 * view, an inner linear container, an amount entry field, four text views and an included toolbar.
 * The toolbar is not exposed as a raw view. bind finds its root by id and hands it to
 * ToolbarGameBinding.bind, keeping the result as toolTop. Both inflate overloads end in bind,
 * which validates ids in declaration order and throws on the first one absent.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class ActivityWithdrawalBinding implements ViewBinding {
  /**
   * Held as RelativeLayout; bind casts the supplied root to that type, so this binding cannot wrap
   * a layout whose root is a different class.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button buttonSubmit;

  @NonNull
  public final ImageView ivDotted;

  @NonNull
  public final LinearLayout lay;

  /**
   * Holds the nested binding built from the tool_top view, not that view itself.
   */
  @NonNull
  public final ToolbarGameBinding toolTop;

  @NonNull
  public final EditText tvAmountDisplay;

  @NonNull
  public final TextView tvUserName;

  @NonNull
  public final TextView tvUserPhone;

  @NonNull
  public final TextView tvWallet;

  @NonNull
  public final TextView tvWithdrawRules;

  private ActivityWithdrawalBinding(@NonNull RelativeLayout rootView, @NonNull Button buttonSubmit,
      @NonNull ImageView ivDotted, @NonNull LinearLayout lay, @NonNull ToolbarGameBinding toolTop,
      @NonNull EditText tvAmountDisplay, @NonNull TextView tvUserName, @NonNull TextView tvUserPhone,
      @NonNull TextView tvWallet, @NonNull TextView tvWithdrawRules) {
    this.rootView = rootView;
    this.buttonSubmit = buttonSubmit;
    this.ivDotted = ivDotted;
    this.lay = lay;
    this.toolTop = toolTop;
    this.tvAmountDisplay = tvAmountDisplay;
    this.tvUserName = tvUserName;
    this.tvUserPhone = tvUserPhone;
    this.tvWallet = tvWallet;
    this.tvWithdrawRules = tvWithdrawRules;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving attachment and layout parameters to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWithdrawalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout parameters only; attachment happens through addView, which needs
    // a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.activity_withdrawal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWithdrawalBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every lookup, so a break leaves the id that failed; if buttonSubmit
    // and lay are both missing, the message names buttonSubmit because it is checked first.
    missingId: {
      id = AppResources.id.buttonSubmit;
      Button buttonSubmit = ViewBindings.findChildViewById(rootView, id);
      if (buttonSubmit == null) {
        break missingId;
      }

      id = AppResources.id.iv_dotted;
      ImageView ivDotted = ViewBindings.findChildViewById(rootView, id);
      if (ivDotted == null) {
        break missingId;
      }

      id = AppResources.id.lay;
      LinearLayout lay = ViewBindings.findChildViewById(rootView, id);
      if (lay == null) {
        break missingId;
      }

      id = AppResources.id.tool_top;
      // Looked up as a plain View because only the nested binding needs its concrete type; a
      // missing tool_top still takes the normal missing-id path.
      View toolTop = ViewBindings.findChildViewById(rootView, id);
      if (toolTop == null) {
        break missingId;
      }
      // Runs before the five later lookups, so anything thrown inside ToolbarGameBinding.bind
      // surfaces before a missing tv_amount_display or any later id could be reported.
      ToolbarGameBinding binding_toolTop = ToolbarGameBinding.bind(toolTop);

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

      id = AppResources.id.tv_wallet;
      TextView tvWallet = ViewBindings.findChildViewById(rootView, id);
      if (tvWallet == null) {
        break missingId;
      }

      id = AppResources.id.tv_withdraw_rules;
      TextView tvWithdrawRules = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawRules == null) {
        break missingId;
      }

      // The root cast comes after every lookup and the nested bind, so missing ids are always
      // reported ahead of a wrong root type.
      return new ActivityWithdrawalBinding((RelativeLayout) rootView, buttonSubmit, ivDotted, lay,
          binding_toolTop, tvAmountDisplay, tvUserName, tvUserPhone, tvWallet, tvWithdrawRules);
    }
    // Converts the failing numeric id to its resource name so the exception message identifies the
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
