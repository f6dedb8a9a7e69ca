/*
 * Wraps one inflated market-info dialog layout and exposes its button, close image and five text
 * views as final fields. Callers get an instance from either inflate overload, which inflates the
 * layout and hands the root to bind, or from bind directly when the view tree already exists. bind
 * looks up every child by id in a fixed order and constructs the object only once all seven are
 * found, so every public field is non-null for the life of the instance.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class DialogMarketInfoSimpleBinding implements ViewBinding {
  /**
   * The same object bind received, cast to LinearLayout; getRoot returns it unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnOk;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvCloseResultTime;

  @NonNull
  public final TextView tvCloseTime;

  @NonNull
  public final TextView tvMarketName;

  @NonNull
  public final TextView tvOpenResultTime;

  @NonNull
  public final TextView tvOpenTime;

  /**
   * Private, so the only way to create an instance is through bind, which passes only views it has
   * found.
   */
  private DialogMarketInfoSimpleBinding(@NonNull LinearLayout rootView, @NonNull Button btnOk,
      @NonNull ImageView ivClose, @NonNull TextView tvCloseResultTime,
      @NonNull TextView tvCloseTime, @NonNull TextView tvMarketName,
      @NonNull TextView tvOpenResultTime, @NonNull TextView tvOpenTime) {
    this.rootView = rootView;
    this.btnOk = btnOk;
    this.ivClose = ivClose;
    this.tvCloseResultTime = tvCloseResultTime;
    this.tvCloseTime = tvCloseTime;
    this.tvMarketName = tvMarketName;
    this.tvOpenResultTime = tvOpenResultTime;
    this.tvOpenTime = tvOpenTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogMarketInfoSimpleBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent: layout params declared on the layout's root element are dropped and
    // the view is never attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogMarketInfoSimpleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while forcing attachToRoot false lets the inflater build layout params from
    // the parent's type without adding the view. Attachment is then done by hand below, so bind
    // always receives the layout's own root rather than the parent.
    View root = inflater.inflate(AppResources.layout.dialog_market_info_simple, parent, false);
    if (attachToParent) {
      // With attachToParent true, parent must be non-null or this call throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogMarketInfoSimpleBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = AppResources.id.btn_ok;
      // Lookups run in field order, so when several ids are absent, the first one in this sequence
      // is reported. For example, with both iv_close and tv_market_name gone, the block breaks at
      // iv_close with id still set to it.
      Button btnOk = ViewBindings.findChildViewById(rootView, id);
      if (btnOk == null) {
        break missingId;
      }

      id = AppResources.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = AppResources.id.tv_close_result_time;
      TextView tvCloseResultTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseResultTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_close_time;
      TextView tvCloseTime = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_market_name;
      TextView tvMarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketName == null) {
        break missingId;
      }

      id = AppResources.id.tv_open_result_time;
      TextView tvOpenResultTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenResultTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_open_time;
      TextView tvOpenTime = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTime == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed. The cast throws a ClassCastException if the
      // root view is not a LinearLayout.
      return new DialogMarketInfoSimpleBinding((LinearLayout) rootView, btnOk, ivClose,
          tvCloseResultTime, tvCloseTime, tvMarketName, tvOpenResultTime, tvOpenTime);
    }
    // Reached only through a break, so id holds the resource id of the view that could not be
    // found. getResourceName turns that id into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
