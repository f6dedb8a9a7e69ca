/*
 * Collects typed references to the views of the DP motor game layout, including two EditText
 * inputs, a RecyclerView and several labels and buttons. An instance comes from inflate, which
 * creates the tree and passes its root to bind, or from bind called directly on an existing tree.
 * bind resolves thirteen children by id. Only when all are present does it cast the root to
 * CoordinatorLayout and call the private constructor; otherwise it throws a NullPointerException
 * naming the first absent id.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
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

public final class ActivityDpMotorGameBinding implements ViewBinding {
  /**
   * Kept apart from the public child fields; getRoot returns it with its CoordinatorLayout type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnAddMore;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etDigits;

  @NonNull
  public final EditText etPoints;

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
  public final TextView tvGameTypeLabel;

  @NonNull
  public final TextView tvSelectedGameType;

  @NonNull
  public final TextView tvTotalPoints;

  /**
   * Declared as the base View type, so the lookup succeeds whatever widget carries this id.
   */
  @NonNull
  public final View vHeaderDivider;

  /**
   * Private so instances exist only after bind has found every child; the arguments are stored
   * unchanged.
   */
  private ActivityDpMotorGameBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnAddMore, @NonNull Button btnSubmit, @NonNull EditText etDigits,
      @NonNull EditText etPoints, @NonNull LinearLayout llBottomBar,
      @NonNull LinearLayout llGameTypeSelector, @NonNull LinearLayout llTableHeader,
      @NonNull RecyclerView rvBets, @NonNull TextView tvBidsCount,
      @NonNull TextView tvGameTypeLabel, @NonNull TextView tvSelectedGameType,
      @NonNull TextView tvTotalPoints, @NonNull View vHeaderDivider) {
    this.rootView = rootView;
    this.btnAddMore = btnAddMore;
    this.btnSubmit = btnSubmit;
    this.etDigits = etDigits;
    this.etPoints = etPoints;
    this.llBottomBar = llBottomBar;
    this.llGameTypeSelector = llGameTypeSelector;
    this.llTableHeader = llTableHeader;
    this.rvBets = rvBets;
    this.tvBidsCount = tvBidsCount;
    this.tvGameTypeLabel = tvGameTypeLabel;
    this.tvSelectedGameType = tvSelectedGameType;
    this.tvTotalPoints = tvTotalPoints;
    this.vHeaderDivider = vHeaderDivider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDpMotorGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Form with no parent: nothing is attached and no parent-dependent layout params are generated
    // for the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDpMotorGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false so the returned view is the layout root; attaching, when
    // asked for, is done separately below.
    View root = inflater.inflate(AppResources.layout.activity_dp_motor_game, parent, false);
    // Needs a non-null parent whenever attachToParent is true; because the root is attached before
    // bind runs, a bind failure leaves the view in the parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDpMotorGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // A break from any check lands after this block with id still holding the id that failed,
    // which is what the error message uses.
    missingId: {
      // Checks run top to bottom and stop at the first gap; if et_digits and tv_total_points were
      // both missing, only et_digits would be reported.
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

      id = AppResources.id.et_digits;
      EditText etDigits = ViewBindings.findChildViewById(rootView, id);
      if (etDigits == null) {
        break missingId;
      }

      id = AppResources.id.et_points;
      EditText etPoints = ViewBindings.findChildViewById(rootView, id);
      if (etPoints == null) {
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

      id = AppResources.id.tv_game_type_label;
      TextView tvGameTypeLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvGameTypeLabel == null) {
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

      // Reached only when all thirteen children were found; a root that is not a CoordinatorLayout
      // still fails at this cast.
      return new ActivityDpMotorGameBinding((CoordinatorLayout) rootView, btnAddMore, btnSubmit,
          etDigits, etPoints, llBottomBar, llGameTypeSelector, llTableHeader, rvBets, tvBidsCount,
          tvGameTypeLabel, tvSelectedGameType, tvTotalPoints, vHeaderDivider);
    }
    // getResourceName yields the qualified name of the failing id, ending in id/ and its entry
    // name, which goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    // Unchecked, so it needs no throws clause and surfaces from bind or either inflate overload to
    // the caller.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
