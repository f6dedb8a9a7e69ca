/*
 * Holds references to the views of the bulk single-digit game screen: ten badge text views, ten
 * digit buttons, a submit button, a points input, three layouts and three text views. inflate
 * creates the layout and hands its root to bind, and bind can also be called alone on a root
 * inflated elsewhere. bind searches for all 28 views in a fixed order and only then calls the
 * private constructor, so a returned binding never holds a null field. The first view it cannot
 * find stops the search and is reported by resource name in a NullPointerException.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class ActivitySingleDigitBulkGameBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot; bind casts the passed view to FrameLayout, so any
   * other root type throws ClassCastException.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * badge0 to badge9 come from ids badge_0 to badge_9, the number in each field name matching the
   * number in its id.
   */
  @NonNull
  public final TextView badge0;

  @NonNull
  public final TextView badge1;

  @NonNull
  public final TextView badge2;

  @NonNull
  public final TextView badge3;

  @NonNull
  public final TextView badge4;

  @NonNull
  public final TextView badge5;

  @NonNull
  public final TextView badge6;

  @NonNull
  public final TextView badge7;

  @NonNull
  public final TextView badge8;

  @NonNull
  public final TextView badge9;

  /**
   * btnDigit0 to btnDigit9 map to btn_digit_0 to btn_digit_9 the same way, so the digit in a field
   * name equals the suffix of the id it was found by.
   */
  @NonNull
  public final Button btnDigit0;

  @NonNull
  public final Button btnDigit1;

  @NonNull
  public final Button btnDigit2;

  @NonNull
  public final Button btnDigit3;

  @NonNull
  public final Button btnDigit4;

  @NonNull
  public final Button btnDigit5;

  @NonNull
  public final Button btnDigit6;

  @NonNull
  public final Button btnDigit7;

  @NonNull
  public final Button btnDigit8;

  @NonNull
  public final Button btnDigit9;

  @NonNull
  public final Button btnSubmit;

  @NonNull
  public final EditText etPoints;

  @NonNull
  public final LinearLayout llBottomBar;

  @NonNull
  public final LinearLayout llGameTypeCol;

  @NonNull
  public final LinearLayout llSessionPicker;

  @NonNull
  public final TextView tvBidsCount;

  @NonNull
  public final TextView tvPointsTotal;

  @NonNull
  public final TextView tvSelectedSession;

  /**
   * Called only from bind, after every lookup has succeeded; the parameters follow the same order
   * as the lookups in bind.
   */
  private ActivitySingleDigitBulkGameBinding(@NonNull FrameLayout rootView,
      @NonNull TextView badge0, @NonNull TextView badge1, @NonNull TextView badge2,
      @NonNull TextView badge3, @NonNull TextView badge4, @NonNull TextView badge5,
      @NonNull TextView badge6, @NonNull TextView badge7, @NonNull TextView badge8,
      @NonNull TextView badge9, @NonNull Button btnDigit0, @NonNull Button btnDigit1,
      @NonNull Button btnDigit2, @NonNull Button btnDigit3, @NonNull Button btnDigit4,
      @NonNull Button btnDigit5, @NonNull Button btnDigit6, @NonNull Button btnDigit7,
      @NonNull Button btnDigit8, @NonNull Button btnDigit9, @NonNull Button btnSubmit,
      @NonNull EditText etPoints, @NonNull LinearLayout llBottomBar,
      @NonNull LinearLayout llGameTypeCol, @NonNull LinearLayout llSessionPicker,
      @NonNull TextView tvBidsCount, @NonNull TextView tvPointsTotal,
      @NonNull TextView tvSelectedSession) {
    this.rootView = rootView;
    this.badge0 = badge0;
    this.badge1 = badge1;
    this.badge2 = badge2;
    this.badge3 = badge3;
    this.badge4 = badge4;
    this.badge5 = badge5;
    this.badge6 = badge6;
    this.badge7 = badge7;
    this.badge8 = badge8;
    this.badge9 = badge9;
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
    this.etPoints = etPoints;
    this.llBottomBar = llBottomBar;
    this.llGameTypeCol = llGameTypeCol;
    this.llSessionPicker = llSessionPicker;
    this.tvBidsCount = tvBidsCount;
    this.tvPointsTotal = tvPointsTotal;
    this.tvSelectedSession = tvSelectedSession;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySingleDigitBulkGameBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching, so the root has no layout params from a container
    // until it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySingleDigitBulkGameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent without
    // attaching it; addView below does the attaching instead. attachToParent true with a null
    // parent makes addView throw NullPointerException.
    View root = inflater.inflate(AppResources.layout.activity_single_digit_bulk_game, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so when a view is missing the exception is thrown after the
    // root has already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ActivitySingleDigitBulkGameBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run in field order: badges, digit buttons, submit, points field, the three layouts,
    // then the three text views. Only the first missing view is reported; e.g. with badge_3 and
    // btn_submit both absent, id still holds badge_3 at the break and btn_submit is never checked.
    missingId: {
      id = AppResources.id.badge_0;
      // findChildViewById searches below rootView and returns null when the id is absent instead
      // of throwing, which is what lets each check break out of the block.
      TextView badge0 = ViewBindings.findChildViewById(rootView, id);
      if (badge0 == null) {
        break missingId;
      }

      id = AppResources.id.badge_1;
      TextView badge1 = ViewBindings.findChildViewById(rootView, id);
      if (badge1 == null) {
        break missingId;
      }

      id = AppResources.id.badge_2;
      TextView badge2 = ViewBindings.findChildViewById(rootView, id);
      if (badge2 == null) {
        break missingId;
      }

      id = AppResources.id.badge_3;
      TextView badge3 = ViewBindings.findChildViewById(rootView, id);
      if (badge3 == null) {
        break missingId;
      }

      id = AppResources.id.badge_4;
      TextView badge4 = ViewBindings.findChildViewById(rootView, id);
      if (badge4 == null) {
        break missingId;
      }

      id = AppResources.id.badge_5;
      TextView badge5 = ViewBindings.findChildViewById(rootView, id);
      if (badge5 == null) {
        break missingId;
      }

      id = AppResources.id.badge_6;
      TextView badge6 = ViewBindings.findChildViewById(rootView, id);
      if (badge6 == null) {
        break missingId;
      }

      id = AppResources.id.badge_7;
      TextView badge7 = ViewBindings.findChildViewById(rootView, id);
      if (badge7 == null) {
        break missingId;
      }

      id = AppResources.id.badge_8;
      TextView badge8 = ViewBindings.findChildViewById(rootView, id);
      if (badge8 == null) {
        break missingId;
      }

      id = AppResources.id.badge_9;
      TextView badge9 = ViewBindings.findChildViewById(rootView, id);
      if (badge9 == null) {
        break missingId;
      }

      id = AppResources.id.btn_digit_0;
      Button btnDigit0 = ViewBindings.findChildViewById(rootView, id);
      if (btnDigit0 == null) {
        break missingId;
      }

      id = AppResources.id.btn_digit_1;
      Button btnDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (btnDigit1 == null) {
        break missingId;
      }

      id = AppResources.id.btn_digit_2;
      Button btnDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (btnDigit2 == null) {
        break missingId;
      }

      id = AppResources.id.btn_digit_3;
      Button btnDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (btnDigit3 == null) {
        break missingId;
      }

      id = AppResources.id.btn_digit_4;
      Button btnDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (btnDigit4 == null) {
        break missingId;
      }

      id = AppResources.id.btn_digit_5;
      Button btnDigit5 = ViewBindings.findChildViewById(rootView, id);
      if (btnDigit5 == null) {
        break missingId;
      }

      id = AppResources.id.btn_digit_6;
      Button btnDigit6 = ViewBindings.findChildViewById(rootView, id);
      if (btnDigit6 == null) {
        break missingId;
      }

      id = AppResources.id.btn_digit_7;
      Button btnDigit7 = ViewBindings.findChildViewById(rootView, id);
      if (btnDigit7 == null) {
        break missingId;
      }

      id = AppResources.id.btn_digit_8;
      Button btnDigit8 = ViewBindings.findChildViewById(rootView, id);
      if (btnDigit8 == null) {
        break missingId;
      }

      id = AppResources.id.btn_digit_9;
      Button btnDigit9 = ViewBindings.findChildViewById(rootView, id);
      if (btnDigit9 == null) {
        break missingId;
      }

      id = AppResources.id.btn_submit;
      Button btnSubmit = ViewBindings.findChildViewById(rootView, id);
      if (btnSubmit == null) {
        break missingId;
      }

      id = AppResources.id.et_points;
      // If et_points names a view that is not an EditText, this assignment fails with
      // ClassCastException rather than being reported as a missing view.
      EditText etPoints = ViewBindings.findChildViewById(rootView, id);
      if (etPoints == null) {
        break missingId;
      }

      id = AppResources.id.ll_bottom_bar;
      LinearLayout llBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (llBottomBar == null) {
        break missingId;
      }

      id = AppResources.id.ll_game_type_col;
      LinearLayout llGameTypeCol = ViewBindings.findChildViewById(rootView, id);
      if (llGameTypeCol == null) {
        break missingId;
      }

      id = AppResources.id.ll_session_picker;
      LinearLayout llSessionPicker = ViewBindings.findChildViewById(rootView, id);
      if (llSessionPicker == null) {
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

      // Reached only when all 28 lookups succeeded; returning here skips the throw below.
      return new ActivitySingleDigitBulkGameBinding((FrameLayout) rootView, badge0, badge1, badge2,
          badge3, badge4, badge5, badge6, badge7, badge8, badge9, btnDigit0, btnDigit1, btnDigit2,
          btnDigit3, btnDigit4, btnDigit5, btnDigit6, btnDigit7, btnDigit8, btnDigit9, btnSubmit,
          etPoints, llBottomBar, llGameTypeCol, llSessionPicker, tvBidsCount, tvPointsTotal,
          tvSelectedSession);
    }
    // Runs only after a break; getResourceName yields the full package:type/entry name, so the
    // message carries the id's readable name rather than its number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
