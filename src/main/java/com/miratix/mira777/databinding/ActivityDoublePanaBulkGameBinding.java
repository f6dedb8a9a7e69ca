/*
 * Binds the views of the activity_double_pana_bulk_game layout to typed, final fields so callers
 * can reach them without their own id lookups. Control runs one way: the one-argument inflate
 * delegates to the three-argument inflate, which inflates the layout, attaches it only on request,
 * and hands the root to bind. bind resolves every required id under that root in a fixed order and
 * either builds the object through the private constructor or throws, naming the first id it could
 * not find. Once built, an instance holds no state beyond the view references fixed at
 * construction.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.R;

/**
 * Instances come only from bind, since the constructor is private, so every field below is
 * non-null whenever an instance exists.
 */
public final class ActivityDoublePanaBulkGameBinding implements ViewBinding {
  /**
   * Holds the inflated layout root, cast to CoordinatorLayout in bind; getRoot returns it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * btnDigit0 through btnDigit9 are the ten FrameLayouts found under ids btn_digit_0 to
   * btn_digit_9, looked up in ascending digit order in bind.
   */
  @NonNull
  public final FrameLayout btnDigit0;

  @NonNull
  public final FrameLayout btnDigit1;

  @NonNull
  public final FrameLayout btnDigit2;

  @NonNull
  public final FrameLayout btnDigit3;

  @NonNull
  public final FrameLayout btnDigit4;

  @NonNull
  public final FrameLayout btnDigit5;

  @NonNull
  public final FrameLayout btnDigit6;

  @NonNull
  public final FrameLayout btnDigit7;

  @NonNull
  public final FrameLayout btnDigit8;

  @NonNull
  public final FrameLayout btnDigit9;

  /**
   * Found under btn_submit; bind requires it to be a Button, and the generic lookup casts to that
   * type.
   */
  @NonNull
  public final Button btnSubmit;

  /**
   * The EditText under et_bet_amount; this binding only holds the reference and does not read or
   * validate its text.
   */
  @NonNull
  public final EditText etBetAmount;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final LinearLayout llGameTypeSelector;

  @NonNull
  public final LinearLayout llTableHeader;

  /**
   * The RecyclerView under rv_bets; no adapter or layout manager is set here, so the caller must
   * supply both before it shows rows.
   */
  @NonNull
  public final RecyclerView rvBets;

  /**
   * tvDigitNCheck and tvDigitNPts come in pairs for each digit N from 0 to 9, and bind looks up
   * the Check view of a pair before its Pts view.
   */
  @NonNull
  public final TextView tvDigit0Check;

  @NonNull
  public final TextView tvDigit0Pts;

  @NonNull
  public final TextView tvDigit1Check;

  @NonNull
  public final TextView tvDigit1Pts;

  @NonNull
  public final TextView tvDigit2Check;

  @NonNull
  public final TextView tvDigit2Pts;

  @NonNull
  public final TextView tvDigit3Check;

  @NonNull
  public final TextView tvDigit3Pts;

  @NonNull
  public final TextView tvDigit4Check;

  @NonNull
  public final TextView tvDigit4Pts;

  @NonNull
  public final TextView tvDigit5Check;

  @NonNull
  public final TextView tvDigit5Pts;

  @NonNull
  public final TextView tvDigit6Check;

  @NonNull
  public final TextView tvDigit6Pts;

  @NonNull
  public final TextView tvDigit7Check;

  @NonNull
  public final TextView tvDigit7Pts;

  @NonNull
  public final TextView tvDigit8Check;

  @NonNull
  public final TextView tvDigit8Pts;

  @NonNull
  public final TextView tvDigit9Check;

  @NonNull
  public final TextView tvDigit9Pts;

  @NonNull
  public final TextView tvGameTypeLabel;

  @NonNull
  public final TextView tvSelectedGameType;

  @NonNull
  public final TextView tvTotalBids;

  @NonNull
  public final TextView tvTotalPoints;

  /**
   * The divider is typed as a plain View, so whatever widget the layout places under
   * v_header_divider is accepted.
   */
  @NonNull
  public final View vHeaderDivider;

  /**
   * Takes each view already resolved by bind and only stores it, so its parameter order must match
   * the argument order of the single call in bind exactly; swapping two views of the same type
   * would compile but wire the wrong widget to a field.
   */
  private ActivityDoublePanaBulkGameBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout btnDigit0, @NonNull FrameLayout btnDigit1,
      @NonNull FrameLayout btnDigit2, @NonNull FrameLayout btnDigit3,
      @NonNull FrameLayout btnDigit4, @NonNull FrameLayout btnDigit5,
      @NonNull FrameLayout btnDigit6, @NonNull FrameLayout btnDigit7,
      @NonNull FrameLayout btnDigit8, @NonNull FrameLayout btnDigit9, @NonNull Button btnSubmit,
      @NonNull EditText etBetAmount, @NonNull LinearLayout llBottomBar,
      @NonNull LinearLayout llGameTypeSelector, @NonNull LinearLayout llTableHeader,
      @NonNull RecyclerView rvBets, @NonNull TextView tvDigit0Check, @NonNull TextView tvDigit0Pts,
      @NonNull TextView tvDigit1Check, @NonNull TextView tvDigit1Pts,
      @NonNull TextView tvDigit2Check, @NonNull TextView tvDigit2Pts,
      @NonNull TextView tvDigit3Check, @NonNull TextView tvDigit3Pts,
      @NonNull TextView tvDigit4Check, @NonNull TextView tvDigit4Pts,
      @NonNull TextView tvDigit5Check, @NonNull TextView tvDigit5Pts,
      @NonNull TextView tvDigit6Check, @NonNull TextView tvDigit6Pts,
      @NonNull TextView tvDigit7Check, @NonNull TextView tvDigit7Pts,
      @NonNull TextView tvDigit8Check, @NonNull TextView tvDigit8Pts,
      @NonNull TextView tvDigit9Check, @NonNull TextView tvDigit9Pts,
      @NonNull TextView tvGameTypeLabel, @NonNull TextView tvSelectedGameType,
      @NonNull TextView tvTotalBids, @NonNull TextView tvTotalPoints, @NonNull View vHeaderDivider) {
    this.rootView = rootView;
    this.btnDigit0 = btnDigit0;
    this.btnDigit1 = btnDigit1;
    this.btnDigit2 = btnDigit2;
    this.btnDigit3 = btnDigit3;
    this.btnDigit4 = btnDigit4;
    this.btnDigit5 = btnDigit5;
    this.btnDigit6 = btnDigit6;
    this.btnDigit7 = btnDigit7;
    this.btnDigit8 = btnDigit8;
    this.btnDigit9 = btnDigit9;
    this.btnSubmit = btnSubmit;
    this.etBetAmount = etBetAmount;
    this.llBottomBar = llBottomBar;
    this.llGameTypeSelector = llGameTypeSelector;
    this.llTableHeader = llTableHeader;
    this.rvBets = rvBets;
    this.tvDigit0Check = tvDigit0Check;
    this.tvDigit0Pts = tvDigit0Pts;
    this.tvDigit1Check = tvDigit1Check;
    this.tvDigit1Pts = tvDigit1Pts;
    this.tvDigit2Check = tvDigit2Check;
    this.tvDigit2Pts = tvDigit2Pts;
    this.tvDigit3Check = tvDigit3Check;
    this.tvDigit3Pts = tvDigit3Pts;
    this.tvDigit4Check = tvDigit4Check;
    this.tvDigit4Pts = tvDigit4Pts;
    this.tvDigit5Check = tvDigit5Check;
    this.tvDigit5Pts = tvDigit5Pts;
    this.tvDigit6Check = tvDigit6Check;
    this.tvDigit6Pts = tvDigit6Pts;
    this.tvDigit7Check = tvDigit7Check;
    this.tvDigit7Pts = tvDigit7Pts;
    this.tvDigit8Check = tvDigit8Check;
    this.tvDigit8Pts = tvDigit8Pts;
    this.tvDigit9Check = tvDigit9Check;
    this.tvDigit9Pts = tvDigit9Pts;
    this.tvGameTypeLabel = tvGameTypeLabel;
    this.tvSelectedGameType = tvSelectedGameType;
    this.tvTotalBids = tvTotalBids;
    this.tvTotalPoints = tvTotalPoints;
    this.vHeaderDivider = vHeaderDivider;
  }

  /**
   * Returns the same root stored at construction, narrowed from View to CoordinatorLayout in the
   * ViewBinding contract.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for a detached inflate: with no parent and attachToParent false, the result is not
   * added to any hierarchy.
   */
  @NonNull
  public static ActivityDoublePanaBulkGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates and binds in one step; when attachToParent is true, parent must be non-null because
   * the root is added to it directly.
   */
  @NonNull
  public static ActivityDoublePanaBulkGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false as the attach flag, so the inflater may use parent only for layout
    // parameters and returns the layout's own root rather than parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.activity_double_pana_bulk_game, parent, false);
    // Attaching after inflation keeps the root that bind receives equal to the layout root, which
    // the cast in bind depends on.
    if (attachToParent) {
      parent.addView(root);
    }
    // Any missing view surfaces here as the exception thrown by bind, after the root may already
    // have been added to parent.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout: the cast at construction requires a
   * CoordinatorLayout, and every required id must be found by ViewBindings.findChildViewById under
   * it.
   */
  @NonNull
  public static ActivityDoublePanaBulkGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id first, so a missing view can be reported by name.
    int id;
    // The labeled block lets any failed lookup break straight past the return to the error path
    // with id still holding the failing resource id; falling out of the block normally cannot
    // happen because it ends in a return.
    missingId: {
      // Lookups run in a fixed order and stop at the first null, so only the earliest missing id
      // is ever reported; for example, if btn_digit_0 is found but btn_digit_1 is not, id is left
      // at R.id.btn_digit_1 and later ids are never checked.
      id = R.id.btn_digit_0;
      FrameLayout btnDigit0 = ViewBindings.findChildViewById(rootView, id);
      if (btnDigit0 == null) {
        break missingId;
      }

      id = R.id.btn_digit_1;
      FrameLayout btnDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (btnDigit1 == null) {
        break missingId;
      }

      id = R.id.btn_digit_2;
      FrameLayout btnDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (btnDigit2 == null) {
        break missingId;
      }

      id = R.id.btn_digit_3;
      FrameLayout btnDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (btnDigit3 == null) {
        break missingId;
      }

      id = R.id.btn_digit_4;
      FrameLayout btnDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (btnDigit4 == null) {
        break missingId;
      }

      id = R.id.btn_digit_5;
      FrameLayout btnDigit5 = ViewBindings.findChildViewById(rootView, id);
      if (btnDigit5 == null) {
        break missingId;
      }

      id = R.id.btn_digit_6;
      FrameLayout btnDigit6 = ViewBindings.findChildViewById(rootView, id);
      if (btnDigit6 == null) {
        break missingId;
      }

      id = R.id.btn_digit_7;
      FrameLayout btnDigit7 = ViewBindings.findChildViewById(rootView, id);
      if (btnDigit7 == null) {
        break missingId;
      }

      id = R.id.btn_digit_8;
      FrameLayout btnDigit8 = ViewBindings.findChildViewById(rootView, id);
      if (btnDigit8 == null) {
        break missingId;
      }

      id = R.id.btn_digit_9;
      FrameLayout btnDigit9 = ViewBindings.findChildViewById(rootView, id);
      if (btnDigit9 == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_bet_amount;
      EditText etBetAmount = ViewBindings.findChildViewById(rootView, id);
      if (etBetAmount == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.ll_game_type_selector;
      LinearLayout llGameTypeSelector = ViewBindings.findChildViewById(rootView, id);
      if (llGameTypeSelector == null) {
        break missingId;
      }

      id = R.id.ll_table_header;
      LinearLayout llTableHeader = ViewBindings.findChildViewById(rootView, id);
      if (llTableHeader == null) {
        break missingId;
      }

      // The RecyclerView is found by id like any other view; a view with this id of another type
      // would fail the implicit cast instead of returning null.
      id = R.id.rv_bets;
      RecyclerView rvBets = ViewBindings.findChildViewById(rootView, id);
      if (rvBets == null) {
        break missingId;
      }

      // The Check and Pts lookups alternate per digit, so a layout missing several of these views
      // reports the lowest digit's Check view before its Pts view.
      id = R.id.tv_digit_0_check;
      TextView tvDigit0Check = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit0Check == null) {
        break missingId;
      }

      id = R.id.tv_digit_0_pts;
      TextView tvDigit0Pts = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit0Pts == null) {
        break missingId;
      }

      id = R.id.tv_digit_1_check;
      TextView tvDigit1Check = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit1Check == null) {
        break missingId;
      }

      id = R.id.tv_digit_1_pts;
      TextView tvDigit1Pts = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit1Pts == null) {
        break missingId;
      }

      id = R.id.tv_digit_2_check;
      TextView tvDigit2Check = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit2Check == null) {
        break missingId;
      }

      id = R.id.tv_digit_2_pts;
      TextView tvDigit2Pts = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit2Pts == null) {
        break missingId;
      }

      id = R.id.tv_digit_3_check;
      TextView tvDigit3Check = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit3Check == null) {
        break missingId;
      }

      id = R.id.tv_digit_3_pts;
      TextView tvDigit3Pts = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit3Pts == null) {
        break missingId;
      }

      id = R.id.tv_digit_4_check;
      TextView tvDigit4Check = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit4Check == null) {
        break missingId;
      }

      id = R.id.tv_digit_4_pts;
      TextView tvDigit4Pts = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit4Pts == null) {
        break missingId;
      }

      id = R.id.tv_digit_5_check;
      TextView tvDigit5Check = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit5Check == null) {
        break missingId;
      }

      id = R.id.tv_digit_5_pts;
      TextView tvDigit5Pts = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit5Pts == null) {
        break missingId;
      }

      id = R.id.tv_digit_6_check;
      TextView tvDigit6Check = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit6Check == null) {
        break missingId;
      }

      id = R.id.tv_digit_6_pts;
      TextView tvDigit6Pts = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit6Pts == null) {
        break missingId;
      }

      id = R.id.tv_digit_7_check;
      TextView tvDigit7Check = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit7Check == null) {
        break missingId;
      }

      id = R.id.tv_digit_7_pts;
      TextView tvDigit7Pts = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit7Pts == null) {
        break missingId;
      }

      id = R.id.tv_digit_8_check;
      TextView tvDigit8Check = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit8Check == null) {
        break missingId;
      }

      id = R.id.tv_digit_8_pts;
      TextView tvDigit8Pts = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit8Pts == null) {
        break missingId;
      }

      id = R.id.tv_digit_9_check;
      TextView tvDigit9Check = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit9Check == null) {
        break missingId;
      }

      id = R.id.tv_digit_9_pts;
      TextView tvDigit9Pts = ViewBindings.findChildViewById(rootView, id);
      if (tvDigit9Pts == null) {
        break missingId;
      }

      id = R.id.tv_game_type_label;
      TextView tvGameTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTypeLabel == null) {
        break missingId;
      }

      id = R.id.tv_selected_game_type;
      TextView tvSelectedGameType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedGameType == null) {
        break missingId;
      }

      id = R.id.tv_total_bids;
      TextView tvTotalBids = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalBids == null) {
        break missingId;
      }

      id = R.id.tv_total_points;
      TextView tvTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoints == null) {
        break missingId;
      }

      // Last lookup; reaching the return below means all forty-one required views were found.
      id = R.id.v_header_divider;
      View vHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderDivider == null) {
        break missingId;
      }

      // The CoordinatorLayout cast runs only after every lookup succeeds, so a root of the wrong
      // type throws ClassCastException rather than the missing-view error.
      return new ActivityDoublePanaBulkGameBinding((CoordinatorLayout) rootView, btnDigit0,
          btnDigit1, btnDigit2, btnDigit3, btnDigit4, btnDigit5, btnDigit6, btnDigit7, btnDigit8,
          btnDigit9, btnSubmit, etBetAmount, llBottomBar, llGameTypeSelector, llTableHeader, rvBets,
          tvDigit0Check, tvDigit0Pts, tvDigit1Check, tvDigit1Pts, tvDigit2Check, tvDigit2Pts,
          tvDigit3Check, tvDigit3Pts, tvDigit4Check, tvDigit4Pts, tvDigit5Check, tvDigit5Pts,
          tvDigit6Check, tvDigit6Pts, tvDigit7Check, tvDigit7Pts, tvDigit8Check, tvDigit8Pts,
          tvDigit9Check, tvDigit9Pts, tvGameTypeLabel, tvSelectedGameType, tvTotalBids,
          tvTotalPoints, vHeaderDivider);
    }
    // Turns the stored integer id into its full resource name through the root's Resources, so the
    // message names the view rather than showing a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as NullPointerException with the resource name appended; callers of inflate see the
    // same exception, since both inflate variants end in bind.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
