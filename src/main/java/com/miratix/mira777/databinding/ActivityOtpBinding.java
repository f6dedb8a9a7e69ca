/*
 * Binds the inflated layout AppResources.layout.activity_otp, whose root is a RelativeLayout, and
 * holds eight of its child views as final fields. These are a verify button, the four EditText
 * fields etOtp1 to etOtp4, two TextViews and a LinearLayout container. Both inflate overloads
 * route through bind, the sole caller of the private constructor, which either returns a binding
 * with every field set or throws.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class ActivityOtpBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final Button btnVerifyOtp;

  @NonNull
  public final EditText etOtp1;

  @NonNull
  public final EditText etOtp2;

  @NonNull
  public final EditText etOtp3;

  @NonNull
  public final EditText etOtp4;

  @NonNull
  public final TextView tvMobileNumber;

  @NonNull
  public final TextView tvResendOtp;

  @NonNull
  public final LinearLayout verifyBtnContainer;

  /**
   * Private; bind calls it only after all eight lookups succeed.
   */
  private ActivityOtpBinding(@NonNull RelativeLayout rootView, @NonNull Button btnVerifyOtp,
      @NonNull EditText etOtp1, @NonNull EditText etOtp2, @NonNull EditText etOtp3,
      @NonNull EditText etOtp4, @NonNull TextView tvMobileNumber, @NonNull TextView tvResendOtp,
      @NonNull LinearLayout verifyBtnContainer) {
    this.rootView = rootView;
    this.btnVerifyOtp = btnVerifyOtp;
    this.etOtp1 = etOtp1;
    this.etOtp2 = etOtp2;
    this.etOtp3 = etOtp3;
    this.etOtp4 = etOtp4;
    this.tvMobileNumber = tvMobileNumber;
    this.tvResendOtp = tvResendOtp;
    this.verifyBtnContainer = verifyBtnContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Single-argument form with no parent and no attachment; the caller must place getRoot() itself.
   */
  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params for the root while attachToRoot stays
   * false. Attachment happens afterwards through addView, so parent must be non-null whenever
   * attachToParent is true.
   */
  @NonNull
  public static ActivityOtpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_otp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the eight ids in order and throws NullPointerException naming the first missing one;
   * a root that is not a RelativeLayout fails the final cast with ClassCastException.
   */
  @NonNull
  public static ActivityOtpBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each break carries id out to the throw below. If et_otp3 is absent, id equals
    // AppResources.id.et_otp3 there, and the four lookups after it are skipped.
    missingId: {
      id = AppResources.id.btn_verify_otp;
      Button btnVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOtp == null) {
        break missingId;
      }

      id = AppResources.id.et_otp1;
      EditText etOtp1 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp1 == null) {
        break missingId;
      }

      id = AppResources.id.et_otp2;
      EditText etOtp2 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp2 == null) {
        break missingId;
      }

      id = AppResources.id.et_otp3;
      EditText etOtp3 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp3 == null) {
        break missingId;
      }

      id = AppResources.id.et_otp4;
      EditText etOtp4 = ViewBindings.findChildViewById(rootView, id);
      if (etOtp4 == null) {
        break missingId;
      }

      id = AppResources.id.tv_mobile_number;
      TextView tvMobileNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvMobileNumber == null) {
        break missingId;
      }

      id = AppResources.id.tv_resend_otp;
      TextView tvResendOtp = ViewBindings.findChildViewById(rootView, id);
      if (tvResendOtp == null) {
        break missingId;
      }

      id = AppResources.id.verifyBtnContainer;
      LinearLayout verifyBtnContainer = ViewBindings.findChildViewById(rootView, id);
      if (verifyBtnContainer == null) {
        break missingId;
      }

      return new ActivityOtpBinding((RelativeLayout) rootView, btnVerifyOtp, etOtp1, etOtp2, etOtp3,
          etOtp4, tvMobileNumber, tvResendOtp, verifyBtnContainer);
    }
    // getResourceName maps the integer id back to its declared name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
