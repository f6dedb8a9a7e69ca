/*
 * Binds the reset-MPIN layout, which has a ConstraintLayout root, and exposes eleven required
 * child views. These are a reset button, four numbered new-MPIN fields, four numbered confirm-MPIN
 * fields, an inner ScrollView and a LinearLayout. The inflate overloads create the tree and pass
 * its root to bind. bind resolves the eleven ids in a fixed order and either builds the binding or
 * throws a NullPointerException naming the first one missing. Fields are final and set only by the
 * private constructor, so a binding never changes which views it refers to.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.R;

public final class ActivityResetMpinBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button btnResetMpin;

  /**
   * The new and confirm entries are bound as separate numbered fields; the binding keeps them
   * apart and never combines their text.
   */
  @NonNull
  public final EditText etConfirmMpin1;

  @NonNull
  public final EditText etConfirmMpin2;

  @NonNull
  public final EditText etConfirmMpin3;

  @NonNull
  public final EditText etConfirmMpin4;

  @NonNull
  public final EditText etNewMpin1;

  @NonNull
  public final EditText etNewMpin2;

  @NonNull
  public final EditText etNewMpin3;

  @NonNull
  public final EditText etNewMpin4;

  /**
   * A child found by id, separate from the ConstraintLayout root that getRoot returns.
   */
  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final LinearLayout trustBadge;

  private ActivityResetMpinBinding(@NonNull ConstraintLayout rootView, @NonNull Button btnResetMpin,
      @NonNull EditText etConfirmMpin1, @NonNull EditText etConfirmMpin2,
      @NonNull EditText etConfirmMpin3, @NonNull EditText etConfirmMpin4,
      @NonNull EditText etNewMpin1, @NonNull EditText etNewMpin2, @NonNull EditText etNewMpin3,
      @NonNull EditText etNewMpin4, @NonNull ScrollView scrollView,
      @NonNull LinearLayout trustBadge) {
    this.rootView = rootView;
    this.btnResetMpin = btnResetMpin;
    this.etConfirmMpin1 = etConfirmMpin1;
    this.etConfirmMpin2 = etConfirmMpin2;
    this.etConfirmMpin3 = etConfirmMpin3;
    this.etConfirmMpin4 = etConfirmMpin4;
    this.etNewMpin1 = etNewMpin1;
    this.etNewMpin2 = etNewMpin2;
    this.etNewMpin3 = etNewMpin3;
    this.etNewMpin4 = etNewMpin4;
    this.scrollView = scrollView;
    this.trustBadge = trustBadge;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root captured in bind, not the inner ScrollView field.
    return rootView;
  }

  @NonNull
  public static ActivityResetMpinBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller decides where the root is
    // placed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityResetMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false gives the root suitable layout parameters while
    // still returning the root itself for bind.
    View root = inflater.inflate(R.layout.activity_reset_mpin, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true; otherwise this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityResetMpinBinding bind(@NonNull View rootView) {
    // On the first missing view, id holds its id for the error message.
    int id;
    // Lookups run button first, then the four confirm fields, then the four new fields, then the
    // ScrollView and LinearLayout. When several views are missing, that order decides which id the
    // exception reports.
    missingId: {
      id = R.id.btn_reset_mpin;
      Button btnResetMpin = ViewBindings.findChildViewById(rootView, id);
      if (btnResetMpin == null) {
        break missingId;
      }

      id = R.id.et_confirm_mpin1;
      EditText etConfirmMpin1 = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmMpin1 == null) {
        break missingId;
      }

      id = R.id.et_confirm_mpin2;
      EditText etConfirmMpin2 = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmMpin2 == null) {
        break missingId;
      }

      id = R.id.et_confirm_mpin3;
      EditText etConfirmMpin3 = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmMpin3 == null) {
        break missingId;
      }

      id = R.id.et_confirm_mpin4;
      EditText etConfirmMpin4 = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmMpin4 == null) {
        break missingId;
      }

      id = R.id.et_new_mpin1;
      EditText etNewMpin1 = ViewBindings.findChildViewById(rootView, id);
      if (etNewMpin1 == null) {
        break missingId;
      }

      id = R.id.et_new_mpin2;
      EditText etNewMpin2 = ViewBindings.findChildViewById(rootView, id);
      if (etNewMpin2 == null) {
        break missingId;
      }

      id = R.id.et_new_mpin3;
      EditText etNewMpin3 = ViewBindings.findChildViewById(rootView, id);
      if (etNewMpin3 == null) {
        break missingId;
      }

      id = R.id.et_new_mpin4;
      EditText etNewMpin4 = ViewBindings.findChildViewById(rootView, id);
      if (etNewMpin4 == null) {
        break missingId;
      }

      id = R.id.scroll_view;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.trust_badge;
      LinearLayout trustBadge = ViewBindings.findChildViewById(rootView, id);
      if (trustBadge == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; another root type throws
      // ClassCastException after all eleven lookups pass.
      return new ActivityResetMpinBinding((ConstraintLayout) rootView, btnResetMpin, etConfirmMpin1,
          etConfirmMpin2, etConfirmMpin3, etConfirmMpin4, etNewMpin1, etNewMpin2, etNewMpin3,
          etNewMpin4, scrollView, trustBadge);
    }
    // Example: if both et_confirm_mpin3 and et_new_mpin2 are missing, the search stops at
    // et_confirm_mpin3, so the message names that id and the second absence goes unreported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
