/*
 * Wraps the activity_jodi_bulk2_game layout in a typed holder of its views. inflate builds the
 * layout and passes its root to bind, or a caller hands bind an existing root. bind resolves
 * eleven required child ids one after another, keeping the current id in a local so that the first
 * failed lookup can be reported by name. Only when all are found does it call the private
 * constructor, so every public field of an instance refers to a real view.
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

public final class ActivityJodiBulk2GameBinding implements ViewBinding {
  /**
   * CoordinatorLayout root returned by getRoot; bind casts the view it receives to this type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnAddBid;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etBetAmount;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final LinearLayout llLeftDigits;

  @NonNull
  public final LinearLayout llRightDigits;

  @NonNull
  public final LinearLayout llTableHeader;

  @NonNull
  public final RecyclerView rvBets;

  @NonNull
  public final TextView tvBidsCount;

  @NonNull
  public final TextView tvPointsTotal;

  @NonNull
  public final View vHeaderDivider;

  /**
   * Private: instances are created only by bind, after each argument has been checked for null.
   */
  private ActivityJodiBulk2GameBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnAddBid, @NonNull Button btnSubmit, @NonNull EditText etBetAmount,
      @NonNull LinearLayout llBottomBar, @NonNull LinearLayout llLeftDigits,
      @NonNull LinearLayout llRightDigits, @NonNull LinearLayout llTableHeader,
      @NonNull RecyclerView rvBets, @NonNull TextView tvBidsCount,
      @NonNull TextView tvPointsTotal, @NonNull View vHeaderDivider) {
    this.rootView = rootView;
    this.btnAddBid = btnAddBid;
    this.btnSubmit = btnSubmit;
    this.etBetAmount = etBetAmount;
    this.llBottomBar = llBottomBar;
    this.llLeftDigits = llLeftDigits;
    this.llRightDigits = llRightDigits;
    this.llTableHeader = llTableHeader;
    this.rvBets = rvBets;
    this.tvBidsCount = tvBidsCount;
    this.tvPointsTotal = tvPointsTotal;
    this.vHeaderDivider = vHeaderDivider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument overload with no parent, so the root is neither attached nor given
   * a container's layout params.
   */
  @NonNull
  public static ActivityJodiBulk2GameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJodiBulk2GameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root itself; a non-null parent
    // still shapes that root's LayoutParams.
    View root = inflater.inflate(AppResources.layout.activity_jodi_bulk2_game, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the returned view as the layout root, which is what bind expects;
      // parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJodiBulk2GameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The block exits at the first null lookup with id naming that view; checks run in declaration
    // order, so if both ll_left_digits and rv_bets are absent, the message names ll_left_digits.
    missingId: {
      id = AppResources.id.btn_add_bid;
      Button btnAddBid = ViewBindings.findChildViewById(rootView, id);
      if (btnAddBid == null) {
        break missingId;
      }

      id = AppResources.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = AppResources.id.et_bet_amount;
      EditText etBetAmount = ViewBindings.findChildViewById(rootView, id);
      if (etBetAmount == null) {
        break missingId;
      }

      id = AppResources.id.ll_bottom_bar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      // The left and right digit containers are separate ids with separate checks, so a layout
      // missing one of them reports that one by name.
      id = AppResources.id.ll_left_digits;
      LinearLayout llLeftDigits = ViewBindings.findChildViewById(rootView, id);
      if (llLeftDigits == null) {
        break missingId;
      }

      id = AppResources.id.ll_right_digits;
      LinearLayout llRightDigits = ViewBindings.findChildViewById(rootView, id);
      if (llRightDigits == null) {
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

      // The id name here is tv_points_total, not the tv_total_points id used by the half sangam
      // binding.
      id = AppResources.id.tv_points_total;
      TextView tvPointsTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsTotal == null) {
        break missingId;
      }

      id = AppResources.id.v_header_divider;
      View vHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderDivider == null) {
        break missingId;
      }

      // Reached only after all eleven lookups succeed; the cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new ActivityJodiBulk2GameBinding((CoordinatorLayout) rootView, btnAddBid, btnSubmit,
          etBetAmount, llBottomBar, llLeftDigits, llRightDigits, llTableHeader, rvBets, tvBidsCount,
          tvPointsTotal, vHeaderDivider);
    }
    // Only a break reaches this line; the resource name turns the numeric id into a readable
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
