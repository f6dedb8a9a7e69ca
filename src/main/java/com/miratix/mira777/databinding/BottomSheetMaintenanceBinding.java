/*
 * Holds the close button, message label and title label of the bottom_sheet_maintenance layout
 * under a LinearLayout root. inflate creates the tree and calls bind, which finds
 * btn_maintenance_close, tv_maintenance_message and tv_maintenance_title in that order. Every
 * lookup must succeed; the first one that fails ends binding with an exception naming its ID.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class BottomSheetMaintenanceBinding implements ViewBinding {
  /**
   * This is the root passed to bind and returned by getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnMaintenanceClose;

  @NonNull
  public final TextView tvMaintenanceMessage;

  @NonNull
  public final TextView tvMaintenanceTitle;

  private BottomSheetMaintenanceBinding(@NonNull LinearLayout rootView,
      @NonNull Button btnMaintenanceClose, @NonNull TextView tvMaintenanceMessage,
      @NonNull TextView tvMaintenanceTitle) {
    this.rootView = rootView;
    this.btnMaintenanceClose = btnMaintenanceClose;
    this.tvMaintenanceMessage = tvMaintenanceMessage;
    this.tvMaintenanceTitle = tvMaintenanceTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetMaintenanceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetMaintenanceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false and then calling addView keeps attaching in one place;
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(AppResources.layout.bottom_sheet_maintenance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetMaintenanceBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores its ID in id before the lookup, so a break leaves the missing view's ID for
    // the throw below.
    missingId: {
      id = AppResources.id.btn_maintenance_close;
      Button btnMaintenanceClose = ViewBindings.findChildViewById(rootView, id);
      if (btnMaintenanceClose == null) {
        break missingId;
      }

      id = AppResources.id.tv_maintenance_message;
      TextView tvMaintenanceMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceMessage == null) {
        break missingId;
      }

      id = AppResources.id.tv_maintenance_title;
      TextView tvMaintenanceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvMaintenanceTitle == null) {
        break missingId;
      }

      // The cast fails with ClassCastException if the root is not a LinearLayout.
      return new BottomSheetMaintenanceBinding((LinearLayout) rootView, btnMaintenanceClose,
          tvMaintenanceMessage, tvMaintenanceTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException with the resource name, such as ...:id/tv_maintenance_title,
    // instead of returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
