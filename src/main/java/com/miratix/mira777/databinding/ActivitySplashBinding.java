/*
 * Binds the activity_splash layout, whose root must be a RelativeLayout, to two typed children
 * through the same path of inflate, bind and a private constructor; bind throws a
 * NullPointerException naming splash_logo or splashlogo, whichever it finds absent first.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * splashLogo and splashlogo differ only in letter case but come from distinct ids, splash_logo
   * and splashlogo, and hold different view types: an ImageView and a LinearLayout.
   */
  @NonNull
  public final ImageView splashLogo;

  @NonNull
  public final LinearLayout splashlogo;

  private ActivitySplashBinding(@NonNull RelativeLayout rootView, @NonNull ImageView splashLogo,
      @NonNull LinearLayout splashlogo) {
    this.rootView = rootView;
    this.splashLogo = splashLogo;
    this.splashlogo = splashlogo;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(AppResources.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // id keeps the last id tried, so after a break it names the view that was absent.
    int id;
    missingId: {
      id = AppResources.id.splash_logo;
      ImageView splashLogo = ViewBindings.findChildViewById(rootView, id);
      if (splashLogo == null) {
        break missingId;
      }

      id = AppResources.id.splashlogo;
      LinearLayout splashlogo = ViewBindings.findChildViewById(rootView, id);
      if (splashlogo == null) {
        break missingId;
      }

      // The cast throws ClassCastException when the layout's root is not a RelativeLayout.
      return new ActivitySplashBinding((RelativeLayout) rootView, splashLogo, splashlogo);
    }
    // Resolves the id to its resource name only on this failure path, so a successful bind never
    // calls into Resources.
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
