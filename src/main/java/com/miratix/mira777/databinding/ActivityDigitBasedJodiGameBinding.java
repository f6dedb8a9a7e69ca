/*
 * Holds typed references to the views of one layout, created either by inflating that layout or by
 * binding an already inflated root. Both inflate overloads end in bind, which looks up every child
 * by ID and calls the private constructor only when all of them are found. Callers then use the
 * public final fields and getRoot. No field changes after construction, so one binding stays tied
 * to one view tree.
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

public final class ActivityDigitBasedJodiGameBinding implements ViewBinding {
  /**
   * The layout's top view; getRoot returns it already typed as CoordinatorLayout, so callers need
   * no cast.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnAddMore;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etLeftDigit;

  @NonNull
  public final EditText etPoints;

  @NonNull
  public final EditText etRightDigit;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final LinearLayout llTableHeader;

  @NonNull
  public final RecyclerView rvBets;

  @NonNull
  public final TextView tvBidsCount;

  @NonNull
  public final TextView tvTotalPoints;

  @NonNull
  public final View vHeaderDivider;

  private ActivityDigitBasedJodiGameBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnAddMore, @NonNull Button btnSubmit, @NonNull EditText etLeftDigit,
      @NonNull EditText etPoints, @NonNull EditText etRightDigit, @NonNull LinearLayout llBottomBar,
      @NonNull LinearLayout llTableHeader, @NonNull RecyclerView rvBets,
      @NonNull TextView tvBidsCount, @NonNull TextView tvTotalPoints, @NonNull View vHeaderDivider) {
    this.rootView = rootView;
    this.btnAddMore = btnAddMore;
    this.btnSubmit = btnSubmit;
    this.etLeftDigit = etLeftDigit;
    this.etPoints = etPoints;
    this.etRightDigit = etRightDigit;
    this.llBottomBar = llBottomBar;
    this.llTableHeader = llTableHeader;
    this.rvBets = rvBets;
    this.tvBidsCount = tvBidsCount;
    this.tvTotalPoints = tvTotalPoints;
    this.vHeaderDivider = vHeaderDivider;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityDigitBasedJodiGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and no attaching, so the new tree stays detached until the caller adds
    // it, for example with setContentView.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityDigitBasedJodiGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attaching turned off and then adds the view by hand. Inflating with
    // attaching on would return the parent instead of the new root, and bind would then search the
    // wrong tree.
    View root = inflater.inflate(AppResources.layout.activity_digit_based_jodi_game, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityDigitBasedJodiGameBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // Each break leaves the labelled block with id still holding the ID of the lookup that failed,
    // so the error below names that view. For example, if et_points is absent, the first four
    // lookups succeed, id is AppResources.id.et_points, and the message ends with that resource's
    // name.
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

      id = AppResources.id.et_left_digit;
      EditText etLeftDigit = ViewBindings.findChildViewById(rootView, id);
      if (etLeftDigit == null) {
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

      // Reached only when all eleven lookups succeeded. The cast needs the layout's root to be a
      // CoordinatorLayout; any other type throws ClassCastException here rather than the
      // missing-view error.
      return new ActivityDigitBasedJodiGameBinding((CoordinatorLayout) rootView, btnAddMore,
          btnSubmit, etLeftDigit, etPoints, etRightDigit, llBottomBar, llTableHeader, rvBets,
          tvBidsCount, tvTotalPoints, vHeaderDivider);
    }
    // Turns the numeric ID into its resource name so the message says which view the layout is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Reports the layout mismatch at binding time rather than letting a null field fail later.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
