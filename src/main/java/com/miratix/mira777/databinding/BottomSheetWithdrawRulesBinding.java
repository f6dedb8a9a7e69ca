/*
 * Binds the bottom_sheet_withdraw_rules layout: a RelativeLayout root with an understand Button, a
 * LinearLayout timing container and two text views, one for the rules content and one for the
 * withdraw timing. Callers reach each view through its public final field and the root through
 * getRoot. inflate inflates the layout and hands the tree to bind. bind requires all four views
 * and checks them in a fixed order before calling the private constructor.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class BottomSheetWithdrawRulesBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnUnderstand;

  /**
   * A layout container rather than a text view. bind looks it up as a LinearLayout, so the view
   * with the ll_timing id must be one.
   */
  @NonNull
  public final LinearLayout llTiming;

  @NonNull
  public final TextView tvRulesContent;

  @NonNull
  public final TextView tvWithdrawTiming;

  private BottomSheetWithdrawRulesBinding(@NonNull RelativeLayout rootView,
      @NonNull Button btnUnderstand, @NonNull LinearLayout llTiming,
      @NonNull TextView tvRulesContent, @NonNull TextView tvWithdrawTiming) {
    this.rootView = rootView;
    this.btnUnderstand = btnUnderstand;
    this.llTiming = llTiming;
    this.tvRulesContent = tvRulesContent;
    this.tvWithdrawTiming = tvWithdrawTiming;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetWithdrawRulesBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for an unattached tree: it passes a null parent with false, which the
    // three-argument overload accepts.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetWithdrawRulesBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.bottom_sheet_withdraw_rules, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetWithdrawRulesBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.id.btn_understand;
      Button btnUnderstand = ViewBindings.findChildViewById(rootView, id);
      if (btnUnderstand == null) {
        break missingId;
      }

      id = AppResources.id.ll_timing;
      LinearLayout llTiming = ViewBindings.findChildViewById(rootView, id);
      if (llTiming == null) {
        break missingId;
      }

      id = AppResources.id.tv_rules_content;
      TextView tvRulesContent = ViewBindings.findChildViewById(rootView, id);
      if (tvRulesContent == null) {
        break missingId;
      }

      id = AppResources.id.tv_withdraw_timing;
      TextView tvWithdrawTiming = ViewBindings.findChildViewById(rootView, id);
      if (tvWithdrawTiming == null) {
        break missingId;
      }

      return new BottomSheetWithdrawRulesBinding((RelativeLayout) rootView, btnUnderstand, llTiming,
          tvRulesContent, tvWithdrawTiming);
    }
    // Runs only after a break, when id holds the failed lookup's id. For example, id is
    // tv_rules_content's id when the button and timing container were found but the rules text was
    // not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
