/*
 * Wraps one inflated layout whose root is a CoordinatorLayout, exposing twelve descendant views as
 * typed final fields: two Buttons, two EditTexts, three LinearLayouts, a RecyclerView, three
 * TextViews and a plain View. inflate inflates the layout resource and passes the root to bind;
 * callers holding a tree already can call bind directly. bind resolves the views by ID one after
 * another and builds the instance only when none is missing, so every field of an instance is
 * non-null; on the first missing view it throws NullPointerException carrying that view's resource
 * name.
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

public final class ActivityGameBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; its type depends on the cast in bind, so a layout whose root is
   * not a CoordinatorLayout throws ClassCastException there.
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
  public final EditText etBetNumber;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final LinearLayout llSessionPicker;

  @NonNull
  public final LinearLayout llTableHeader;

  @NonNull
  public final RecyclerView rvBets;

  @NonNull
  public final TextView tvBidsCount;

  @NonNull
  public final TextView tvPointsTotal;

  @NonNull
  public final TextView tvSelectedSession;

  @NonNull
  public final View vHeaderDivider;

  /**
   * Private, so instances exist only through bind, and each argument has already been checked
   * against null there.
   */
  private ActivityGameBinding(@NonNull CoordinatorLayout rootView, @NonNull Button btnAddMore,
      @NonNull Button btnSubmit, @NonNull EditText etBetAmount, @NonNull EditText etBetNumber,
      @NonNull LinearLayout llBottomBar, @NonNull LinearLayout llSessionPicker,
      @NonNull LinearLayout llTableHeader, @NonNull RecyclerView rvBets,
      @NonNull TextView tvBidsCount, @NonNull TextView tvPointsTotal,
      @NonNull TextView tvSelectedSession, @NonNull View vHeaderDivider) {
    this.rootView = rootView;
    this.btnAddMore = btnAddMore;
    this.btnSubmit = btnSubmit;
    this.etBetAmount = etBetAmount;
    this.etBetNumber = etBetNumber;
    this.llBottomBar = llBottomBar;
    this.llSessionPicker = llSessionPicker;
    this.llTableHeader = llTableHeader;
    this.rvBets = rvBets;
    this.tvBidsCount = tvBidsCount;
    this.tvPointsTotal = tvPointsTotal;
    this.tvSelectedSession = tvSelectedSession;
    this.vHeaderDivider = vHeaderDivider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand with a null parent and no attaching; the caller is responsible for placing the
    // returned root in a hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told never to attach, so it returns the layout root itself; parent only
    // supplies layout parameters. Attaching is done by addView below, which needs a non-null
    // parent whenever attachToParent is true.
    View root = inflater.inflate(AppResources.layout.activity_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityGameBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    // The lookups run in field order, and each break exits this block with id still set to the
    // failing ID. For example, if the first five views are found but ll_session_picker is not, id
    // equals AppResources.id.ll_session_picker and the thrown message ends with
    // id/ll_session_picker; later views are not looked up at all.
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

      id = AppResources.id.et_bet_amount;
      EditText etBetAmount = ViewBindings.findChildViewById(rootView, id);
      if (etBetAmount == null) {
        break missingId;
      }

      id = AppResources.id.et_bet_number;
      EditText etBetNumber = ViewBindings.findChildViewById(rootView, id);
      if (etBetNumber == null) {
        break missingId;
      }

      id = AppResources.id.ll_bottom_bar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = AppResources.id.ll_session_picker;
      LinearLayout llSessionPicker = ViewBindings.findChildViewById(rootView, id);
      if (llSessionPicker == null) {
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

      id = AppResources.id.tv_points_total;
      TextView tvPointsTotal = ViewBindings.findChildViewById(rootView, id);
      if (tvPointsTotal == null) {
        break missingId;
      }

      id = AppResources.id.tv_selected_session;
      TextView tvSelectedSession = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectedSession == null) {
        break missingId;
      }

      id = AppResources.id.v_header_divider;
      View vHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderDivider == null) {
        break missingId;
      }

      // Reached only after all twelve lookups returned views; the cast to CoordinatorLayout is the
      // last point where binding can fail.
      return new ActivityGameBinding((CoordinatorLayout) rootView, btnAddMore, btnSubmit,
          etBetAmount, etBetNumber, llBottomBar, llSessionPicker, llTableHeader, rvBets,
          tvBidsCount, tvPointsTotal, tvSelectedSession, vHeaderDivider);
    }
    // Reached only via a break; getResourceName maps the failing ID to its package:type/entry name
    // for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
