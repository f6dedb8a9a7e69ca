/*
 * Holds typed references to the views of the bottom_sheet_exit_app layout, whose root is a
 * CardView. The inflate overloads build the tree and pass it to bind. bind finds btnExitApp,
 * btnStayInApp, close and market_name in that order. It builds the binding from all four, or
 * throws naming the first ID it could not find.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class BottomSheetExitAppBinding implements ViewBinding {
  /**
   * This is the CardView given to bind, returned by getRoot.
   */
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnExitApp;

  @NonNull
  public final TextView btnStayInApp;

  @NonNull
  public final ImageView close;

  @NonNull
  public final TextView marketName;

  private BottomSheetExitAppBinding(@NonNull CardView rootView, @NonNull TextView btnExitApp,
      @NonNull TextView btnStayInApp, @NonNull ImageView close, @NonNull TextView marketName) {
    this.rootView = rootView;
    this.btnExitApp = btnExitApp;
    this.btnStayInApp = btnStayInApp;
    this.close = close;
    this.marketName = marketName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetExitAppBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetExitAppBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is never left to the inflater. When attachToParent is true, addView below adds the
    // root, and that needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.bottom_sheet_exit_app, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetExitAppBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID of the latest lookup, so a break leaves the missing view's ID for the
    // exception message.
    missingId: {
      id = AppResources.id.btnExitApp;
      TextView btnExitApp = ViewBindings.findChildViewById(rootView, id);
      if (btnExitApp == null) {
        break missingId;
      }

      id = AppResources.id.btnStayInApp;
      TextView btnStayInApp = ViewBindings.findChildViewById(rootView, id);
      if (btnStayInApp == null) {
        break missingId;
      }

      id = AppResources.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = AppResources.id.market_name;
      TextView marketName = ViewBindings.findChildViewById(rootView, id);
      if (marketName == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a CardView.
      return new BottomSheetExitAppBinding((CardView) rootView, btnExitApp, btnStayInApp, close,
          marketName);
    }
    // Reports the resource name rather than the raw integer, and throws NullPointerException
    // instead of returning a partial binding.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
