/*
 * Wraps the item_digit_card layout as an EditText for an amount and a TextView label under a
 * LinearLayout root. inflate loads the layout and delegates to bind, which checks both children
 * and throws, naming the absent one, before any instance exists.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class ItemDigitCardBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText etDigitAmount;

  @NonNull
  public final TextView tvDigitLabel;

  /**
   * Private; every instance holds two non-null children found by bind.
   */
  private ItemDigitCardBinding(@NonNull LinearLayout rootView, @NonNull EditText etDigitAmount,
      @NonNull TextView tvDigitLabel) {
    this.rootView = rootView;
    this.etDigitAmount = etDigitAmount;
    this.tvDigitLabel = tvDigitLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemDigitCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemDigitCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so the LinearLayout itself comes back; adding to the parent is
    // a separate step that needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.item_digit_card, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemDigitCardBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one is reported by its resource name.
    int id;
    // et_digit_amount is checked first, so if both children are gone its name is the one reported.
    missingId: {
      id = AppResources.id.et_digit_amount;
      // The generic lookup is assigned to an EditText, so a view with this ID that is not an
      // EditText throws ClassCastException rather than returning null.
      EditText etDigitAmount = ViewBindings.findChildViewById(rootView, id);
      if (etDigitAmount == null) {
        break missingId;
      }

      id = AppResources.id.tv_digit_label;
      TextView tvDigitLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvDigitLabel == null) {
        break missingId;
      }

      return new ItemDigitCardBinding((LinearLayout) rootView, etDigitAmount, tvDigitLabel);
    }
    // Reached only by a break, with id still set to the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
