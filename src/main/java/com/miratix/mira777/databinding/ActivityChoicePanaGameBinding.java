/*
 * Binds the choice pana game screen's layout so callers get each of its required children as a
 * typed field. The inflate methods build the view tree and pass its root to bind. bind looks up
 * seventeen children by ID in a fixed order, throws when the first one is absent, and otherwise
 * creates one instance through the private constructor. The root is a CoordinatorLayout, and every
 * field is final, so a binding never points at a different view once built.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class ActivityChoicePanaGameBinding implements ViewBinding {
  /**
   * Kept private and exposed through getRoot as the CoordinatorLayout that bind received.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnAddMore;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final CheckBox cbDp;

  @NonNull
  public final CheckBox cbSp;

  @NonNull
  public final CheckBox cbTp;

  @NonNull
  public final EditText etLeftDigit;

  @NonNull
  public final EditText etMiddleDigit;

  @NonNull
  public final EditText etPoints;

  @NonNull
  public final EditText etRightDigit;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final LinearLayout llGameTypeSelector;

  @NonNull
  public final LinearLayout llTableHeader;

  @NonNull
  public final RecyclerView rvBets;

  @NonNull
  public final TextView tvBidsCount;

  @NonNull
  public final TextView tvSelectedGameType;

  @NonNull
  public final TextView tvTotalPoints;

  /**
   * Typed as plain View, so whatever view class carries v_header_divider is accepted without a
   * cast failure.
   */
  @NonNull
  public final View vHeaderDivider;

  /**
   * Private, so the only way to get an instance is through bind, which passes in only views it has
   * found.
   */
  private ActivityChoicePanaGameBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnAddMore, @NonNull Button btnSubmit, @NonNull CheckBox cbDp,
      @NonNull CheckBox cbSp, @NonNull CheckBox cbTp, @NonNull EditText etLeftDigit,
      @NonNull EditText etMiddleDigit, @NonNull EditText etPoints, @NonNull EditText etRightDigit,
      @NonNull LinearLayout llBottomBar, @NonNull LinearLayout llGameTypeSelector,
      @NonNull LinearLayout llTableHeader, @NonNull RecyclerView rvBets,
      @NonNull TextView tvBidsCount, @NonNull TextView tvSelectedGameType,
      @NonNull TextView tvTotalPoints, @NonNull View vHeaderDivider) {
    this.rootView = rootView;
    this.btnAddMore = btnAddMore;
    this.btnSubmit = btnSubmit;
    this.cbDp = cbDp;
    this.cbSp = cbSp;
    this.cbTp = cbTp;
    this.etLeftDigit = etLeftDigit;
    this.etMiddleDigit = etMiddleDigit;
    this.etPoints = etPoints;
    this.etRightDigit = etRightDigit;
    this.llBottomBar = llBottomBar;
    this.llGameTypeSelector = llGameTypeSelector;
    this.llTableHeader = llTableHeader;
    this.rvBets = rvBets;
    this.tvBidsCount = tvBidsCount;
    this.tvSelectedGameType = tvSelectedGameType;
    this.tvTotalPoints = tvTotalPoints;
    this.vHeaderDivider = vHeaderDivider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Without a parent the root element's layout params are not generated, so this suits callers
   * that attach getRoot() themselves.
   */
  @NonNull
  public static ActivityChoicePanaGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChoicePanaGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false even when attaching, because true would make LayoutInflater
    // return the parent; bind needs the layout root itself, so attaching happens separately below.
    View root = inflater.inflate(AppResources.layout.activity_choice_pana_game, parent, false);
    // A true attachToParent with a null parent throws NullPointerException here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the CoordinatorLayout at the top of this layout; the cast in the final return
   * fails with ClassCastException for any other type.
   */
  @NonNull
  public static ActivityChoicePanaGameBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the exception.
    int id;
    // The block is left early by the first null lookup; falling through to its return requires all
    // seventeen views to exist.
    missingId: {
      id = AppResources.id.btn_add_more;
      Button btnAddMore = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMore == null) {
        break missingId;
      }

      id = AppResources.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = AppResources.id.cb_dp;
      // The assignment casts the found view to CheckBox, so a different view class with this ID
      // throws ClassCastException.
      CheckBox cbDp = ViewBindings.findChildViewById(rootView, id);
      if (cbDp == null) {
        break missingId;
      }

      id = AppResources.id.cb_sp;
      CheckBox cbSp = ViewBindings.findChildViewById(rootView, id);
      if (cbSp == null) {
        break missingId;
      }

      id = AppResources.id.cb_tp;
      CheckBox cbTp = ViewBindings.findChildViewById(rootView, id);
      if (cbTp == null) {
        break missingId;
      }

      id = AppResources.id.et_left_digit;
      EditText etLeftDigit = ViewBindings.findChildViewById(rootView, id);
      if (etLeftDigit == null) {
        break missingId;
      }

      id = AppResources.id.et_middle_digit;
      EditText etMiddleDigit = ViewBindings.findChildViewById(rootView, id);
      if (etMiddleDigit == null) {
        break missingId;
      }

      id = AppResources.id.et_points;
      EditText etPoints = ViewBindings.findChildViewById(rootView, id);
      if (etPoints == null) {
        break missingId;
      }

      id = AppResources.id.et_right_digit;
      EditText etRightDigit = ViewBindings.findChildViewById(rootView, id);
      if (etRightDigit == null) {
        break missingId;
      }

      id = AppResources.id.ll_bottom_bar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = AppResources.id.ll_game_type_selector;
      LinearLayout llGameTypeSelector = ViewBindings.findChildViewById(rootView, id);
      if (llGameTypeSelector == null) {
        break missingId;
      }

      id = AppResources.id.ll_table_header;
      LinearLayout llTableHeader = ViewBindings.findChildViewById(rootView, id);
      if (llTableHeader == null) {
        break missingId;
      }

      id = AppResources.id.rv_bets;
      RecyclerView rvBets = ViewBindings.findChildViewById(rootView, id);
      if (rvBets == null) {
        break missingId;
      }

      id = AppResources.id.tv_bids_count;
      TextView tvBidsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBidsCount == null) {
        break missingId;
      }

      id = AppResources.id.tv_selected_game_type;
      TextView tvSelectedGameType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedGameType == null) {
        break missingId;
      }

      id = AppResources.id.tv_total_points;
      TextView tvTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoints == null) {
        break missingId;
      }

      id = AppResources.id.v_header_divider;
      View vHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderDivider == null) {
        break missingId;
      }

      // Every local passed here was checked non-null, matching the constructor's @NonNull
      // parameters.
      return new ActivityChoicePanaGameBinding((CoordinatorLayout) rootView, btnAddMore, btnSubmit,
          cbDp, cbSp, cbTp, etLeftDigit, etMiddleDigit, etPoints, etRightDigit, llBottomBar,
          llGameTypeSelector, llTableHeader, rvBets, tvBidsCount, tvSelectedGameType, tvTotalPoints,
          vHeaderDivider);
    }
    // id holds the ID that failed. For example, if cb_tp is missing after btn_add_more,
    // btn_submit, cb_dp and cb_sp were found, the exception names cb_tp in the form
    // package:id/cb_tp, and the partial lookups are dropped.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
