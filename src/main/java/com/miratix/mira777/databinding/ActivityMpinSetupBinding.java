/*
 * Binds the MPIN setup layout to typed view references. inflate builds the tree and passes its
 * RelativeLayout root to bind, which resolves a setup button and three EditTexts by id and builds
 * the instance only once all four are found. A missing view ends bind with a NullPointerException
 * naming that view.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class ActivityMpinSetupBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnSetup;

  @NonNull
  public final EditText etConfirmMpin;

  @NonNull
  public final EditText etMpin;

  @NonNull
  public final EditText etUsername;

  private ActivityMpinSetupBinding(@NonNull RelativeLayout rootView, @NonNull Button btnSetup,
      @NonNull EditText etConfirmMpin, @NonNull EditText etMpin, @NonNull EditText etUsername) {
    this.rootView = rootView;
    this.btnSetup = btnSetup;
    this.etConfirmMpin = etConfirmMpin;
    this.etMpin = etMpin;
    this.etUsername = etUsername;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMpinSetupBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMpinSetupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself. addView attaches it
    // afterwards if requested, which needs a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_mpin_setup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMpinSetupBinding bind(@NonNull View rootView) {
    // Holds the id of the lookup currently being tried, so a break reports that view. The lookups
    // run in the order btnSetup, etConfirmMpin, etMpin, etUsername.
    int id;
    // Leaving this block by a break, rather than through its return, is the only path that reaches
    // the exception below.
    missingId: {
      id = AppResources.id.btn_setup;
      Button btnSetup = ViewBindings.findChildViewById(rootView, id);
      if (btnSetup == null) {
        break missingId;
      }

      id = AppResources.id.et_confirm_mpin;
      EditText etConfirmMpin = ViewBindings.findChildViewById(rootView, id);
      if (etConfirmMpin == null) {
        break missingId;
      }

      id = AppResources.id.et_mpin;
      EditText etMpin = ViewBindings.findChildViewById(rootView, id);
      if (etMpin == null) {
        break missingId;
      }

      id = AppResources.id.et_username;
      EditText etUsername = ViewBindings.findChildViewById(rootView, id);
      if (etUsername == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout; any other type throws
      // ClassCastException.
      return new ActivityMpinSetupBinding((RelativeLayout) rootView, btnSetup, etConfirmMpin, etMpin,
          etUsername);
    }
    // Resolves the id to its resource name. For example, a layout that has the first three views
    // but lacks et_username reports et_username.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
