/*
 * Binds the session-picker dialog layout: a close control held as a TextView, two LinearLayout
 * option rows, and a title, subtitle and check TextView for each of the open and close options.
 * inflate builds the view tree and passes its root to bind, and bind can also be called on a tree
 * inflated elsewhere. bind resolves all nine children by id before calling the private
 * constructor, so an instance either has every field set or is never created.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class DialogSessionPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnDialogClose;

  @NonNull
  public final LinearLayout llOptionClose;

  @NonNull
  public final LinearLayout llOptionOpen;

  @NonNull
  public final TextView tvCloseCheck;

  @NonNull
  public final TextView tvCloseSubtitle;

  @NonNull
  public final TextView tvCloseTitle;

  @NonNull
  public final TextView tvOpenCheck;

  @NonNull
  public final TextView tvOpenSubtitle;

  @NonNull
  public final TextView tvOpenTitle;

  /**
   * Only bind calls this, after every lookup has returned a non-null view.
   */
  private DialogSessionPickerBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnDialogClose, @NonNull LinearLayout llOptionClose,
      @NonNull LinearLayout llOptionOpen, @NonNull TextView tvCloseCheck,
      @NonNull TextView tvCloseSubtitle, @NonNull TextView tvCloseTitle,
      @NonNull TextView tvOpenCheck, @NonNull TextView tvOpenSubtitle,
      @NonNull TextView tvOpenTitle) {
    this.rootView = rootView;
    this.btnDialogClose = btnDialogClose;
    this.llOptionClose = llOptionClose;
    this.llOptionOpen = llOptionOpen;
    this.tvCloseCheck = tvCloseCheck;
    this.tvCloseSubtitle = tvCloseSubtitle;
    this.tvCloseTitle = tvCloseTitle;
    this.tvOpenCheck = tvOpenCheck;
    this.tvOpenSubtitle = tvOpenSubtitle;
    this.tvOpenTitle = tvOpenTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogSessionPickerBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: layout params declared on the layout's root element are dropped and nothing is
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogSessionPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false even when a parent is given, so the return value is the layout's
    // root and not the parent. The parent is used only to build layout params.
    View root = inflater.inflate(AppResources.layout.dialog_session_picker, parent, false);
    if (attachToParent) {
      // Attaching by hand keeps the root, not the parent, as the value passed to bind. A null
      // parent here throws a NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogSessionPickerBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then names it in the exception.
    int id;
    missingId: {
      id = AppResources.id.btn_dialog_close;
      TextView btnDialogClose = ViewBindings.findChildViewById(rootView, id);
      if (btnDialogClose == null) {
        break missingId;
      }

      id = AppResources.id.ll_option_close;
      // llOptionClose and llOptionOpen are looked up as containers. The check, subtitle and title
      // views found after them are still searched from rootView, not from inside these rows.
      LinearLayout llOptionClose = ViewBindings.findChildViewById(rootView, id);
      if (llOptionClose == null) {
        break missingId;
      }

      id = AppResources.id.ll_option_open;
      LinearLayout llOptionOpen = ViewBindings.findChildViewById(rootView, id);
      if (llOptionOpen == null) {
        break missingId;
      }

      id = AppResources.id.tv_close_check;
      TextView tvCloseCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseCheck == null) {
        break missingId;
      }

      id = AppResources.id.tv_close_subtitle;
      TextView tvCloseSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseSubtitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_close_title;
      TextView tvCloseTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvCloseTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_open_check;
      TextView tvOpenCheck = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenCheck == null) {
        break missingId;
      }

      id = AppResources.id.tv_open_subtitle;
      TextView tvOpenSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenSubtitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_open_title;
      TextView tvOpenTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvOpenTitle == null) {
        break missingId;
      }

      // The cast to LinearLayout throws a ClassCastException if bind is given a tree whose root is
      // some other view type.
      return new DialogSessionPickerBinding((LinearLayout) rootView, btnDialogClose, llOptionClose,
          llOptionOpen, tvCloseCheck, tvCloseSubtitle, tvCloseTitle, tvOpenCheck, tvOpenSubtitle,
          tvOpenTitle);
    }
    // id still holds the last value assigned before the break. For example, if only tv_open_check
    // is absent, the six earlier lookups succeed and the message names tv_open_check.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
