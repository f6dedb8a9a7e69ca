package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

/**
 * This class contains a view binding of layout file<br> <ul> <li><b>Source file:</b>
 * res/layout/activity_forgot_mpin.xml</li> </ul>
 */
public final class ActivityForgotMpinBinding implements ViewBinding {
  /**
   * The root needs no id of its own. bind takes whatever view it is given as the root and casts
   * it, and getRoot returns exactly that view.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * The view identified by {@code AppResources.id.btn_verify_otp} in layout file {@code
   * activity_forgot_mpin.xml}.
   */
  @NonNull
  public final Button btnVerifyOtp;

  /**
   * The view identified by {@code AppResources.id.cc} in layout file {@code activity_forgot_mpin.xml}.
   */
  @NonNull
  public final View cc;

  /**
   * The view identified by {@code AppResources.id.et_new_mpin} in layout file {@code activity_forgot_mpin.xml}.
   */
  @NonNull
  public final EditText etNewMpin;

  /**
   * The view identified by {@code AppResources.id.et_otp1} in layout file {@code activity_forgot_mpin.xml}.
   */
  @NonNull
  public final EditText etOtp1;

  /**
   * The view identified by {@code AppResources.id.et_otp2} in layout file {@code activity_forgot_mpin.xml}.
   */
  @NonNull
  public final EditText etOtp2;

  /**
   * The view identified by {@code AppResources.id.et_otp3} in layout file {@code activity_forgot_mpin.xml}.
   */
  @NonNull
  public final EditText etOtp3;

  /**
   * The view identified by {@code AppResources.id.et_otp4} in layout file {@code activity_forgot_mpin.xml}.
   */
  @NonNull
  public final EditText etOtp4;

  /**
   * The view identified by {@code AppResources.id.header_bar} in layout file {@code activity_forgot_mpin.xml}.
   */
  @NonNull
  public final RelativeLayout headerBar;

  /**
   * The view identified by {@code AppResources.id.innerContent} in layout file {@code activity_forgot_mpin.xml}.
   */
  @NonNull
  public final LinearLayout innerContent;

  /**
   * The view identified by {@code AppResources.id.scrollContent} in layout file {@code
   * activity_forgot_mpin.xml}.
   */
  @NonNull
  public final ScrollView scrollContent;

  /**
   * The view identified by {@code AppResources.id.tv_mobile_number} in layout file {@code
   * activity_forgot_mpin.xml}.
   */
  @NonNull
  public final TextView tvMobileNumber;

  /**
   * The view identified by {@code AppResources.id.tv_resend_otp} in layout file {@code activity_forgot_mpin.xml}.
   */
  @NonNull
  public final TextView tvResendOtp;

  /**
   * Private, so every instance comes through bind, which guarantees that all of the documented
   * fields below are present.
   */
  private ActivityForgotMpinBinding(@NonNull RelativeLayout rootView, @NonNull Button btnVerifyOtp,
      @NonNull View cc, @NonNull EditText etNewMpin, @NonNull EditText etOtp1,
      @NonNull EditText etOtp2, @NonNull EditText etOtp3, @NonNull EditText etOtp4,
      @NonNull RelativeLayout headerBar, @NonNull LinearLayout innerContent,
      @NonNull ScrollView scrollContent, @NonNull TextView tvMobileNumber,
      @NonNull TextView tvResendOtp) {
    this.rootView = rootView;
    this.btnVerifyOtp = btnVerifyOtp;
    this.cc = cc;
    this.etNewMpin = etNewMpin;
    this.etOtp1 = etOtp1;
    this.etOtp2 = etOtp2;
    this.etOtp3 = etOtp3;
    this.etOtp4 = etOtp4;
    this.headerBar = headerBar;
    this.innerContent = innerContent;
    this.scrollContent = scrollContent;
    this.tvMobileNumber = tvMobileNumber;
    this.tvResendOtp = tvResendOtp;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityForgotMpinBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityForgotMpinBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the generated layout params. Attaching happens solely through the
    // addView below, which throws a NullPointerException if attachToParent is true while parent is
    // null.
    View root = inflater.inflate(AppResources.layout.activity_forgot_mpin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityForgotMpinBinding bind(@NonNull View rootView) {
    // Each lookup records its id so the first missing view can be reported by name.
    int id;
    // Lookups run in the order below and stop at the first absent view, so the error names the
    // earliest missing id, not all of them.
    missingId: {
      id = AppResources.id.btn_verify_otp;
      Button btnVerifyOtp = ViewBindings.findChildViewById(rootView, id);
      if (btnVerifyOtp == null) {
        break missingId;
      }

      id = AppResources.id.cc;
      // Declared as a plain View, so any view type with this id satisfies the check.
      View cc = ViewBindings.findChildViewById(rootView, id);
      if (cc == null) {
        break missingId;
      }

      id = AppResources.id.et_new_mpin;
      EditText etNewMpin = ViewBindings.findChildViewById(rootView, id);
      if (etNewMpin == null) {
        break missingId;
      }

      // The four OTP boxes are separate required views checked in sequence. If etOtp2 and etOtp4
      // are both missing, only etOtp2 is reported.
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

      id = AppResources.id.header_bar;
      // headerBar has the same type as the root but is a different view, found by its own id.
      RelativeLayout headerBar = ViewBindings.findChildViewById(rootView, id);
      if (headerBar == null) {
        break missingId;
      }

      id = AppResources.id.innerContent;
      LinearLayout innerContent = ViewBindings.findChildViewById(rootView, id);
      if (innerContent == null) {
        break missingId;
      }

      id = AppResources.id.scrollContent;
      ScrollView scrollContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollContent == null) {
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

      // A root that is not a RelativeLayout throws a ClassCastException here, after all the id
      // lookups have already passed.
      return new ActivityForgotMpinBinding((RelativeLayout) rootView, btnVerifyOtp, cc, etNewMpin,
          etOtp1, etOtp2, etOtp3, etOtp4, headerBar, innerContent, scrollContent, tvMobileNumber,
          tvResendOtp);
    }
    // Only a break reaches this point, so id is always the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
