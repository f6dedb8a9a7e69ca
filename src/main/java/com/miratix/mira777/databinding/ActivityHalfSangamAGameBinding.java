/*
 * Binds the activity_half_sangam_a_game layout to eleven typed fields under a CoordinatorLayout
 * root. Two of the inputs differ in type: et_close_digit is an EditText and et_open_pana an
 * AutoCompleteTextView. inflate builds the tree and passes the root to bind. bind resolves the IDs
 * in declaration order and throws a NullPointerException naming the first missing one, so a
 * returned binding never holds null.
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

import com.miratix.mira777.R;

public final class ActivityHalfSangamAGameBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button btnAddMore;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etCloseDigit;

  /**
   * Declared as AutoCompleteTextView, so the view under et_open_pana must be that class or a
   * subclass; any other type fails at the assignment in bind.
   */
  @NonNull
  public final AutoCompleteTextView etOpenPana;

  @NonNull
  public final EditText etPoints;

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

  /**
   * Only bind calls this, after every view has been found, which keeps each field non-null.
   */
  private ActivityHalfSangamAGameBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button btnAddMore, @NonNull Button btnSubmit, @NonNull EditText etCloseDigit,
      @NonNull AutoCompleteTextView etOpenPana, @NonNull EditText etPoints,
      @NonNull LinearLayout llBottomBar, @NonNull LinearLayout llTableHeader,
      @NonNull RecyclerView rvBets, @NonNull TextView tvBidsCount, @NonNull TextView tvTotalPoints,
      @NonNull View vHeaderDivider) {
    this.rootView = rootView;
    this.btnAddMore = btnAddMore;
    this.btnSubmit = btnSubmit;
    this.etCloseDigit = etCloseDigit;
    this.etOpenPana = etOpenPana;
    this.etPoints = etPoints;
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
  public static ActivityHalfSangamAGameBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityHalfSangamAGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false makes the call return the layout root itself; parent is
    // used for layout params and, when attachToParent is true, must be non-null for addView.
    View root = inflater.inflate(R.layout.activity_half_sangam_a_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityHalfSangamAGameBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its ID.
    int id;
    // Any lookup that returns null leaves this block at once, keeping id on that view's ID for the
    // message below.
    missingId: {
      id = R.id.btn_add_more;
      Button btnAddMore = ViewBindings.findChildViewById(rootView, id);
      if (btnAddMore == null) {
        break missingId;
      }

      id = R.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = R.id.et_close_digit;
      EditText etCloseDigit = ViewBindings.findChildViewById(rootView, id);
      if (etCloseDigit == null) {
        break missingId;
      }

      // findChildViewById returns a generic type, so this line assigns the result straight to
      // AutoCompleteTextView and needs no explicit cast.
      id = R.id.et_open_pana;
      AutoCompleteTextView etOpenPana = ViewBindings.findChildViewById(rootView, id);
      if (etOpenPana == null) {
        break missingId;
      }

      id = R.id.et_points;
      EditText etPoints = ViewBindings.findChildViewById(rootView, id);
      if (etPoints == null) {
        break missingId;
      }

      id = R.id.ll_bottom_bar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = R.id.ll_table_header;
      LinearLayout llTableHeader = ViewBindings.findChildViewById(rootView, id);
      if (llTableHeader == null) {
        break missingId;
      }

      id = R.id.rv_bets;
      RecyclerView rvBets = ViewBindings.findChildViewById(rootView, id);
      if (rvBets == null) {
        break missingId;
      }

      id = R.id.tv_bids_count;
      TextView tvBidsCount = ViewBindings.findChildViewById(rootView, id);
      if (tvBidsCount == null) {
        break missingId;
      }

      id = R.id.tv_total_points;
      TextView tvTotalPoints = ViewBindings.findChildViewById(rootView, id);
      if (tvTotalPoints == null) {
        break missingId;
      }

      id = R.id.v_header_divider;
      View vHeaderDivider = ViewBindings.findChildViewById(rootView, id);
      if (vHeaderDivider == null) {
        break missingId;
      }

      // The constructor runs only after all eleven checks pass; the cast requires the layout root
      // to be a CoordinatorLayout.
      return new ActivityHalfSangamAGameBinding((CoordinatorLayout) rootView, btnAddMore, btnSubmit,
          etCloseDigit, etOpenPana, etPoints, llBottomBar, llTableHeader, rvBets, tvBidsCount,
          tvTotalPoints, vHeaderDivider);
    }
    // Example: if et_close_digit is missing, btn_add_more and btn_submit are found first, id ends
    // as R.id.et_close_digit, and getResourceName gives the full name used in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
