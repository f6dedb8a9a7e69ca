/*
 * Holds typed references to the views of the double pana game layout so callers can reach them
 * without repeated id lookups. Either inflate overload builds the view tree and hands its root to
 * bind. bind looks up each required child by id in a fixed order and only then calls the private
 * constructor, so every public field of a returned instance is non-null. If any lookup fails, bind
 * stops at the first missing view and throws a NullPointerException naming that view's resource
 * id, and the root itself must be a CoordinatorLayout.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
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

public final class ActivityDoublePanaGameBinding implements ViewBinding {
  /**
   * Root of the inflated tree, kept private and exposed only through getRoot so its
   * CoordinatorLayout type reaches callers.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnAddMore;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etBetAmount;

  @NonNull
  public final AutoCompleteTextView etBetNumber;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final LinearLayout llGameTypeSelector;

  @NonNull
  public final LinearLayout llTableHeader;

  @NonNull
  public final RecyclerView rvBets;

  @NonNull
  public final TextView tvBetNumberLabel;

  @NonNull
  public final TextView tvBidsCount;

  @NonNull
  public final TextView tvGameTypeLabel;

  @NonNull
  public final TextView tvPointsTotal;

  @NonNull
  public final TextView tvSelectedGameType;

  /**
   * Typed as plain View, so whatever widget class carries this id in the layout satisfies the
   * lookup.
   */
  @NonNull
  public final View vHeaderDivider;

  /**
   * Reached only from bind after all fourteen child lookups have succeeded; it stores the
   * references as given and does no checking of its own.
   */
  private ActivityDoublePanaGameBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnAddMore, @NonNull Button btnSubmit, @NonNull EditText etBetAmount,
      @NonNull AutoCompleteTextView etBetNumber, @NonNull LinearLayout llBottomBar,
      @NonNull LinearLayout llGameTypeSelector, @NonNull LinearLayout llTableHeader,
      @NonNull RecyclerView rvBets, @NonNull TextView tvBetNumberLabel,
      @NonNull TextView tvBidsCount, @NonNull TextView tvGameTypeLabel,
      @NonNull TextView tvPointsTotal, @NonNull TextView tvSelectedGameType,
      @NonNull View vHeaderDivider) {
    this.rootView = rootView;
    this.btnAddMore = btnAddMore;
    this.btnSubmit = btnSubmit;
    this.etBetAmount = etBetAmount;
    this.etBetNumber = etBetNumber;
    this.llBottomBar = llBottomBar;
    this.llGameTypeSelector = llGameTypeSelector;
    this.llTableHeader = llTableHeader;
    this.rvBets = rvBets;
    this.tvBetNumberLabel = tvBetNumberLabel;
    this.tvBidsCount = tvBidsCount;
    this.tvGameTypeLabel = tvGameTypeLabel;
    this.tvPointsTotal = tvPointsTotal;
    this.tvSelectedGameType = tvSelectedGameType;
    this.vHeaderDivider = vHeaderDivider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDoublePanaGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is not attached anywhere and gets no layout params
    // built for a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDoublePanaGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so layout params can be built for it, and attachment is always
    // deferred, because inflating with attach set to true would return the parent instead of the
    // layout root that bind needs.
    View root = inflater.inflate(AppResources.layout.activity_double_pana_game, parent, false);
    // When attachToParent is true, parent must be non-null or addView throws; the root is added
    // before binding, so a failed bind still leaves it attached.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDoublePanaGameBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Every failed lookup breaks out of this labeled block, skipping the constructor call and
    // leaving id set to the view that was not found.
    missingId: {
      // Lookups run in this fixed order, so only the first missing view is reported; for example,
      // if both btn_submit and rv_bets are absent, the error names btn_submit.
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

      id = AppResources.id.et_bet_amount;
      EditText etBetAmount = ViewBindings.findChildViewById(rootView, id);
      if (etBetAmount == null) {
        break missingId;
      }

      id = AppResources.id.et_bet_number;
      AutoCompleteTextView etBetNumber = ViewBindings.findChildViewById(rootView, id);
      if (etBetNumber == null) {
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

      id = AppResources.id.tv_bet_number_label;
      TextView tvBetNumberLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvBetNumberLabel == null) {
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

      id = AppResources.id.tv_points_total;
      TextView tvPointsTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsTotal == null) {
        break missingId;
      }

      id = AppResources.id.tv_selected_game_type;
      TextView tvSelectedGameType = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedGameType == null) {
        break missingId;
      }

      id = AppResources.id.v_header_divider;
      View vHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderDivider == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; a root of another type fails here
      // with a ClassCastException even though every child was found.
      return new ActivityDoublePanaGameBinding((CoordinatorLayout) rootView, btnAddMore, btnSubmit,
          etBetAmount, etBetNumber, llBottomBar, llGameTypeSelector, llTableHeader, rvBets,
          tvBetNumberLabel, tvBidsCount, tvGameTypeLabel, tvPointsTotal, tvSelectedGameType,
          vHeaderDivider);
    }
    // Converts the numeric id into its full resource name, one ending in id/tv_bids_count for
    // example, so the message identifies the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown as an unchecked exception, so it propagates out of bind and both inflate overloads to
    // whoever requested the binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
