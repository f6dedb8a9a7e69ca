/*
 * Binds the MPIN login layout to typed view references. inflate builds the tree from the layout
 * resource and passes its LinearLayout root to bind, which resolves nine child views by id: a
 * button, four EditTexts, two ImageViews and two TextViews. The instance is built only when every
 * one of them exists. A missing view ends bind with a NullPointerException naming that view's
 * resource id, so every field of a constructed instance is non-null.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class ActivityMpinLoginBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnLogin;

  /**
   * One of four separate EditText fields, etMpin1 to etMpin4, each bound to its own id; bind
   * checks them in numeric order.
   */
  @NonNull
  public final EditText etMpin1;

  @NonNull
  public final EditText etMpin2;

  @NonNull
  public final EditText etMpin3;

  @NonNull
  public final EditText etMpin4;

  @NonNull
  public final ImageView ivBiometric;

  @NonNull
  public final TextView profileName;

  @NonNull
  public final ImageView pssS;

  @NonNull
  public final TextView tvForgotMpin;

  /**
   * Private, so bind is the sole entry point, and it passes views here only after all nine lookups
   * have succeeded.
   */
  private ActivityMpinLoginBinding(@NonNull LinearLayout rootView, @NonNull Button btnLogin,
      @NonNull EditText etMpin1, @NonNull EditText etMpin2, @NonNull EditText etMpin3,
      @NonNull EditText etMpin4, @NonNull ImageView ivBiometric, @NonNull TextView profileName,
      @NonNull ImageView pssS, @NonNull TextView tvForgotMpin) {
    this.rootView = rootView;
    this.btnLogin = btnLogin;
    this.etMpin1 = etMpin1;
    this.etMpin2 = etMpin2;
    this.etMpin3 = etMpin3;
    this.etMpin4 = etMpin4;
    this.ivBiometric = ivBiometric;
    this.profileName = profileName;
    this.pssS = pssS;
    this.tvForgotMpin = tvForgotMpin;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMpinLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMpinLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching, so the returned view is the layout root rather than the parent.
    // addView then attaches it when asked, which requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.activity_mpin_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMpinLoginBinding bind(@NonNull View rootView) {
    // Tracks the id currently being looked up, in the order btnLogin, etMpin1 to etMpin4,
    // ivBiometric, profileName, pssS, tvForgotMpin. On a break it still holds the first missing
    // one.
    int id;
    // A null lookup breaks out of this block and skips the return, so only the path where every
    // view is found constructs the binding.
    missingId: {
      id = AppResources.id.btn_login;
      Button btnLogin = ViewBindings.findChildViewById(rootView, id);
      if (btnLogin == null) {
        break missingId;
      }

      id = AppResources.id.et_mpin1;
      EditText etMpin1 = ViewBindings.findChildViewById(rootView, id);
      if (etMpin1 == null) {
        break missingId;
      }

      id = AppResources.id.et_mpin2;
      EditText etMpin2 = ViewBindings.findChildViewById(rootView, id);
      if (etMpin2 == null) {
        break missingId;
      }

      id = AppResources.id.et_mpin3;
      EditText etMpin3 = ViewBindings.findChildViewById(rootView, id);
      if (etMpin3 == null) {
        break missingId;
      }

      id = AppResources.id.et_mpin4;
      EditText etMpin4 = ViewBindings.findChildViewById(rootView, id);
      if (etMpin4 == null) {
        break missingId;
      }

      id = AppResources.id.iv_biometric;
      ImageView ivBiometric = ViewBindings.findChildViewById(rootView, id);
      if (ivBiometric == null) {
        break missingId;
      }

      id = AppResources.id.profile_name;
      TextView profileName = ViewBindings.findChildViewById(rootView, id);
      if (profileName == null) {
        break missingId;
      }

      id = AppResources.id.pss_s;
      ImageView pssS = ViewBindings.findChildViewById(rootView, id);
      if (pssS == null) {
        break missingId;
      }

      id = AppResources.id.tv_forgot_mpin;
      TextView tvForgotMpin = ViewBindings.findChildViewById(rootView, id);
      if (tvForgotMpin == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other type throws
      // ClassCastException here.
      return new ActivityMpinLoginBinding((LinearLayout) rootView, btnLogin, etMpin1, etMpin2,
          etMpin3, etMpin4, ivBiometric, profileName, pssS, tvForgotMpin);
    }
    // Resolves the stored id to its resource name for the message. For example, if etMpin3 is
    // absent while every earlier view exists, the message names et_mpin3.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
