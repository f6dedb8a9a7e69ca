/*
 * Binds the custom_bottom_navigation layout, whose LinearLayout root doubles as the bottomBar
 * field, to its funds, home1, myBids, passbook and support children. inflate inflates the layout,
 * optionally attaches it, then calls bind. bind resolves the children in order and throws on the
 * first one missing.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class CustomBottomNavigationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout bottomBar;

  @NonNull
  public final LinearLayout funds;

  @NonNull
  public final LinearLayout home1;

  @NonNull
  public final LinearLayout myBids;

  @NonNull
  public final LinearLayout passbook;

  @NonNull
  public final LinearLayout support;

  private CustomBottomNavigationBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bottomBar, @NonNull LinearLayout funds, @NonNull LinearLayout home1,
      @NonNull LinearLayout myBids, @NonNull LinearLayout passbook, @NonNull LinearLayout support) {
    this.rootView = rootView;
    this.bottomBar = bottomBar;
    this.funds = funds;
    this.home1 = home1;
    this.myBids = myBids;
    this.passbook = passbook;
    this.support = support;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomBottomNavigationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomBottomNavigationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.custom_bottom_navigation, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomBottomNavigationBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    missingId: {
      // bottomBar is the root itself, cast rather than searched for. findChildViewById only looks
      // below the root, so a lookup could not return it. This step sets no id and cannot cause a
      // missing-view error; a non-LinearLayout root throws ClassCastException instead.
      LinearLayout bottomBar = (LinearLayout) rootView;

      // From here each child is looked up by id in turn. The first absent one breaks out with id
      // still set to it.
      id = AppResources.id.funds;
      LinearLayout funds = ViewBindings.findChildViewById(rootView, id);
      if (funds == null) {
        break missingId;
      }

      id = AppResources.id.home1;
      LinearLayout home1 = ViewBindings.findChildViewById(rootView, id);
      if (home1 == null) {
        break missingId;
      }

      id = AppResources.id.my_bids;
      LinearLayout myBids = ViewBindings.findChildViewById(rootView, id);
      if (myBids == null) {
        break missingId;
      }

      id = AppResources.id.passbook;
      LinearLayout passbook = ViewBindings.findChildViewById(rootView, id);
      if (passbook == null) {
        break missingId;
      }

      id = AppResources.id.support;
      LinearLayout support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      // rootView and bottomBar are passed as the same object, so getRoot() and bottomBar refer to
      // one view.
      return new CustomBottomNavigationBinding((LinearLayout) rootView, bottomBar, funds, home1,
          myBids, passbook, support);
    }
    // The message names the id of the failed lookup, for example my_bids when home1 was found but
    // my_bids was not.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
