/*
 * Binds the single btnJodiClosedOk button of the bottom_sheet_jodi_closed layout under a
 * LinearLayout root. With only one view to find, bind checks it directly instead of using a
 * labeled block as the other bindings here do.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class BottomSheetJodiClosedBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnJodiClosedOk;

  private BottomSheetJodiClosedBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnJodiClosedOk) {
    this.rootView = rootView;
    this.btnJodiClosedOk = btnJodiClosedOk;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetJodiClosedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetJodiClosedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent gives layout params only. addView below attaches the view when asked, so parent must
    // then be non-null.
    View root = inflater.inflate(AppResources.layout.bottom_sheet_jodi_closed, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetJodiClosedBinding bind(@NonNull View rootView) {
    int id = AppResources.id.btn_jodi_closed_ok;
    Button btnJodiClosedOk = ViewBindings.findChildViewById(rootView, id);
    // A missing button throws NullPointerException naming the ID's resource name, so no binding
    // with a null field is ever returned.
    if (btnJodiClosedOk == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Throws ClassCastException if the root is not a LinearLayout.
    return new BottomSheetJodiClosedBinding((LinearLayout) rootView, btnJodiClosedOk);
  }
}
