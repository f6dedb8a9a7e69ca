/*
 * Gives typed access to a layout's text input and submit view, rooted in a LinearLayout. The
 * inflate overloads create the tree from the layout resource and pass its root to bind, which
 * finds both children by id. If either child is absent, a NullPointerException names it.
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

public final class ActivityUserIdeaBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText input;

  /**
   * Typed as TextView, not Button, so callers use the TextView API, such as a click listener, on
   * it.
   */
  @NonNull
  public final TextView submit;

  private ActivityUserIdeaBinding(@NonNull LinearLayout rootView, @NonNull EditText input,
      @NonNull TextView submit) {
    this.rootView = rootView;
    this.input = input;
    this.submit = submit;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserIdeaBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserIdeaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false so the root is returned; a true attachToParent then adds it by
    // hand and needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_user_idea, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserIdeaBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported by its id.
    int id;
    // input is checked before submit, so if both are missing, the message names input.
    missingId: {
      id = AppResources.id.input;
      EditText input = ViewBindings.findChildViewById(rootView, id);
      if (input == null) {
        break missingId;
      }

      id = AppResources.id.submit;
      TextView submit = ViewBindings.findChildViewById(rootView, id);
      if (submit == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a LinearLayout.
      return new ActivityUserIdeaBinding((LinearLayout) rootView, input, submit);
    }
    // Reached only through a break, so id is always one of the two ids above; getResourceName
    // turns it into its package:type/entry name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
