/*
 * Wraps a pagination bar layout with a RelativeLayout root, exposing its btnPrev and btnNext
 * containers, the llPageNumbers LinearLayout and the TextViews fDigit, sDigit and tDigit. inflate
 * inflates the layout resource and passes the tree to bind, and bind can also wrap a tree inflated
 * elsewhere. bind resolves six children by id, takes the root itself as layoutPagination, and
 * builds the instance through the private constructor, so all fields are set once bind returns.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class PaginationBarBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout btnNext;

  @NonNull
  public final LinearLayout btnPrev;

  @NonNull
  public final TextView fDigit;

  /**
   * Not found by id; bind sets it to the root view, so it is the same object getRoot returns.
   */
  @NonNull
  public final RelativeLayout layoutPagination;

  @NonNull
  public final LinearLayout llPageNumbers;

  @NonNull
  public final TextView sDigit;

  @NonNull
  public final TextView tDigit;

  /**
   * Private, so an instance exists only after bind has found all six children.
   */
  private PaginationBarBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout btnNext,
      @NonNull LinearLayout btnPrev, @NonNull TextView fDigit,
      @NonNull RelativeLayout layoutPagination, @NonNull LinearLayout llPageNumbers,
      @NonNull TextView sDigit, @NonNull TextView tDigit) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnPrev = btnPrev;
    this.fDigit = fDigit;
    this.layoutPagination = layoutPagination;
    this.llPageNumbers = llPageNumbers;
    this.sDigit = sDigit;
    this.tDigit = tDigit;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaginationBarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PaginationBarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; attaching happens below by hand, so a null parent
    // with attachToParent true throws NullPointerException at addView.
    View root = inflater.inflate(AppResources.layout.pagination_bar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaginationBarBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the id of the first missing one is reported.
    int id;
    missingId: {
      id = AppResources.id.btn_next;
      LinearLayout btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = AppResources.id.btn_prev;
      LinearLayout btnPrev = ViewBindings.findChildViewById(rootView, id);
      if (btnPrev == null) {
        break missingId;
      }

      id = AppResources.id.f_digit;
      // The assignment casts the lookup result, so a view with this id that is not a TextView
      // throws ClassCastException instead of being reported missing.
      TextView fDigit = ViewBindings.findChildViewById(rootView, id);
      if (fDigit == null) {
        break missingId;
      }

      // The cast sits between lookups, so a root that is not a RelativeLayout throws
      // ClassCastException once btn_next, btn_prev and f_digit have been found, before
      // ll_page_numbers is checked.
      RelativeLayout layoutPagination = (RelativeLayout) rootView;

      id = AppResources.id.ll_page_numbers;
      LinearLayout llPageNumbers = ViewBindings.findChildViewById(rootView, id);
      if (llPageNumbers == null) {
        break missingId;
      }

      id = AppResources.id.s_digit;
      TextView sDigit = ViewBindings.findChildViewById(rootView, id);
      if (sDigit == null) {
        break missingId;
      }

      id = AppResources.id.t_digit;
      TextView tDigit = ViewBindings.findChildViewById(rootView, id);
      if (tDigit == null) {
        break missingId;
      }

      return new PaginationBarBinding((RelativeLayout) rootView, btnNext, btnPrev, fDigit,
          layoutPagination, llPageNumbers, sDigit, tDigit);
    }
    // Reached only by break, so id names the failed lookup; if only s_digit is absent, four
    // lookups pass, id stays at s_digit and its resource name ends the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
