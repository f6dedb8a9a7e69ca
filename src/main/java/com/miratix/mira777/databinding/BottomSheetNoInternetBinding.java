/*
 * Binds the bottom_sheet_no_internet layout, a CardView root holding a close-app text view and a
 * try-again text view. inflate creates the tree and defers to bind. bind looks the two views up in
 * a fixed order, close-app first, and builds the binding only if both are found.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class BottomSheetNoInternetBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final TextView btnCloseApp;

  @NonNull
  public final TextView btnTryAgain;

  private BottomSheetNoInternetBinding(@NonNull CardView rootView, @NonNull TextView btnCloseApp,
      @NonNull TextView btnTryAgain) {
    this.rootView = rootView;
    this.btnCloseApp = btnCloseApp;
    this.btnTryAgain = btnTryAgain;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetNoInternetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetNoInternetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent with attach set to false gives the root layout params from that
    // parent without adding it; addView below does the attaching only when asked.
    View root = inflater.inflate(AppResources.layout.bottom_sheet_no_internet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetNoInternetBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required view that is missing.
    int id;
    missingId: {
      id = AppResources.id.btn_close_app;
      TextView btnCloseApp = ViewBindings.findChildViewById(rootView, id);
      if (btnCloseApp == null) {
        break missingId;
      }

      // Reached only when the close-app view exists. id is reassigned before each lookup so that,
      // if this one fails, the error names try-again and not close-app.
      id = AppResources.id.btn_try_again;
      TextView btnTryAgain = ViewBindings.findChildViewById(rootView, id);
      if (btnTryAgain == null) {
        break missingId;
      }

      return new BottomSheetNoInternetBinding((CardView) rootView, btnCloseApp, btnTryAgain);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
