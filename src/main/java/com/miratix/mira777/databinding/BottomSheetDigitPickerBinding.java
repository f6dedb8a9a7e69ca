/*
 * Holds typed references to the views of the bottom_sheet_digit_picker layout under a LinearLayout
 * root: a close label, a done button, ten digit rows numbered 0 to 9 and a date label. Either
 * inflate overload creates the view tree and passes it to bind. bind looks up every child by ID
 * and stops at the first one it cannot find; if all are found, it calls the private constructor
 * with them. Callers then read the public fields directly, and the binding never looks in the tree
 * again.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class BottomSheetDigitPickerBinding implements ViewBinding {
  /**
   * This is the view passed to bind, and getRoot exposes it so the caller can place the whole
   * sheet in a dialog or parent.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnClosePicker;

  @NonNull
  public final Button btnDoneDigit;

  /**
   * This is the first of ten digit rows, llDigit0 through llDigit9, each filled from its own ID in
   * bind. They are separate fields rather than an array, so code that handles all ten must name
   * each one.
   */
  @NonNull
  public final LinearLayout llDigit0;

  @NonNull
  public final LinearLayout llDigit1;

  @NonNull
  public final LinearLayout llDigit2;

  @NonNull
  public final LinearLayout llDigit3;

  @NonNull
  public final LinearLayout llDigit4;

  @NonNull
  public final LinearLayout llDigit5;

  @NonNull
  public final LinearLayout llDigit6;

  @NonNull
  public final LinearLayout llDigit7;

  @NonNull
  public final LinearLayout llDigit8;

  @NonNull
  public final LinearLayout llDigit9;

  @NonNull
  public final TextView tvPickerDate;

  private BottomSheetDigitPickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnClosePicker, @NonNull Button btnDoneDigit,
      @NonNull LinearLayout llDigit0, @NonNull LinearLayout llDigit1,
      @NonNull LinearLayout llDigit2, @NonNull LinearLayout llDigit3,
      @NonNull LinearLayout llDigit4, @NonNull LinearLayout llDigit5,
      @NonNull LinearLayout llDigit6, @NonNull LinearLayout llDigit7,
      @NonNull LinearLayout llDigit8, @NonNull LinearLayout llDigit9,
      @NonNull TextView tvPickerDate) {
    this.rootView = rootView;
    this.btnClosePicker = btnClosePicker;
    this.btnDoneDigit = btnDoneDigit;
    this.llDigit0 = llDigit0;
    this.llDigit1 = llDigit1;
    this.llDigit2 = llDigit2;
    this.llDigit3 = llDigit3;
    this.llDigit4 = llDigit4;
    this.llDigit5 = llDigit5;
    this.llDigit6 = llDigit6;
    this.llDigit7 = llDigit7;
    this.llDigit8 = llDigit8;
    this.llDigit9 = llDigit9;
    this.tvPickerDate = tvPickerDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetDigitPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetDigitPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params, with attach false, so the root is added once,
    // by addView below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.bottom_sheet_digit_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetDigitPickerBinding bind(@NonNull View rootView) {
    // Set before each lookup so that after a break it still holds the ID of the view that was not
    // found.
    int id;
    // A break leaves this block, skips the return and falls through to the exception; reaching the
    // end returns the binding.
    missingId: {
      id = AppResources.id.btn_close_picker;
      TextView btnClosePicker = ViewBindings.findChildViewById(rootView, id);
      if (btnClosePicker == null) {
        break missingId;
      }

      id = AppResources.id.btn_done_digit;
      Button btnDoneDigit = ViewBindings.findChildViewById(rootView, id);
      if (btnDoneDigit == null) {
        break missingId;
      }

      // The digit rows are checked in order 0 to 9, so if several are missing only the
      // lowest-numbered one is named in the error.
      id = AppResources.id.ll_digit_0;
      LinearLayout llDigit0 = ViewBindings.findChildViewById(rootView, id);
      if (llDigit0 == null) {
        break missingId;
      }

      id = AppResources.id.ll_digit_1;
      LinearLayout llDigit1 = ViewBindings.findChildViewById(rootView, id);
      if (llDigit1 == null) {
        break missingId;
      }

      id = AppResources.id.ll_digit_2;
      LinearLayout llDigit2 = ViewBindings.findChildViewById(rootView, id);
      if (llDigit2 == null) {
        break missingId;
      }

      id = AppResources.id.ll_digit_3;
      LinearLayout llDigit3 = ViewBindings.findChildViewById(rootView, id);
      if (llDigit3 == null) {
        break missingId;
      }

      id = AppResources.id.ll_digit_4;
      LinearLayout llDigit4 = ViewBindings.findChildViewById(rootView, id);
      if (llDigit4 == null) {
        break missingId;
      }

      id = AppResources.id.ll_digit_5;
      LinearLayout llDigit5 = ViewBindings.findChildViewById(rootView, id);
      if (llDigit5 == null) {
        break missingId;
      }

      id = AppResources.id.ll_digit_6;
      LinearLayout llDigit6 = ViewBindings.findChildViewById(rootView, id);
      if (llDigit6 == null) {
        break missingId;
      }

      id = AppResources.id.ll_digit_7;
      LinearLayout llDigit7 = ViewBindings.findChildViewById(rootView, id);
      if (llDigit7 == null) {
        break missingId;
      }

      id = AppResources.id.ll_digit_8;
      LinearLayout llDigit8 = ViewBindings.findChildViewById(rootView, id);
      if (llDigit8 == null) {
        break missingId;
      }

      id = AppResources.id.ll_digit_9;
      LinearLayout llDigit9 = ViewBindings.findChildViewById(rootView, id);
      if (llDigit9 == null) {
        break missingId;
      }

      id = AppResources.id.tv_picker_date;
      TextView tvPickerDate = ViewBindings.findChildViewById(rootView, id);
      if (tvPickerDate == null) {
        break missingId;
      }

      // The cast expects a LinearLayout root; any other root type throws ClassCastException here
      // even though every child was found.
      return new BottomSheetDigitPickerBinding((LinearLayout) rootView, btnClosePicker,
          btnDoneDigit, llDigit0, llDigit1, llDigit2, llDigit3, llDigit4, llDigit5, llDigit6,
          llDigit7, llDigit8, llDigit9, tvPickerDate);
    }
    // getResourceName turns the numeric ID into its package:type/entry name, so the message shows
    // something like ...:id/tv_picker_date instead of an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
