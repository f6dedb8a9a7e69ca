/*
 * Binds the blocked-account bottom sheet, a RelativeLayout root holding a contact-support control
 * and three text views for the title, message and number. inflate creates the tree and passes it
 * to bind, and bind may also wrap a tree that already exists. The four lookups run in a fixed
 * order and stop at the first missing view, throwing with that view's resource name. Any binding
 * returned therefore has all fields set.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class BottomSheetBlockedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Typed as TextView, not Button, so click and text handling go through the TextView API.
   */
  @NonNull
  public final TextView btnContactSupport;

  @NonNull
  public final TextView tvBlockMessage;

  @NonNull
  public final TextView tvBlockTitle;

  @NonNull
  public final TextView tvBlockedNumber;

  private BottomSheetBlockedBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView btnContactSupport, @NonNull TextView tvBlockMessage,
      @NonNull TextView tvBlockTitle, @NonNull TextView tvBlockedNumber) {
    this.rootView = rootView;
    this.btnContactSupport = btnContactSupport;
    this.tvBlockMessage = tvBlockMessage;
    this.tvBlockTitle = tvBlockTitle;
    this.tvBlockedNumber = tvBlockedNumber;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetBlockedBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form: no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetBlockedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToParent is not handed to the inflater; attaching is done afterwards by addView, and
    // only when asked for.
    View root = inflater.inflate(AppResources.layout.bottom_sheet_blocked, parent, false);
    // Calling with true and a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetBlockedBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Example: with btn_contact_support and tv_block_message present but tv_block_title missing,
    // id ends at tv_block_title and tv_blocked_number is not checked.
    missingId: {
      id = AppResources.id.btn_contact_support;
      TextView btnContactSupport = ViewBindings.findChildViewById(rootView, id);
      if (btnContactSupport == null) {
        break missingId;
      }

      id = AppResources.id.tv_block_message;
      TextView tvBlockMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockMessage == null) {
        break missingId;
      }

      id = AppResources.id.tv_block_title;
      TextView tvBlockTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_blocked_number;
      TextView tvBlockedNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvBlockedNumber == null) {
        break missingId;
      }

      // The cast requires a RelativeLayout root, or ClassCastException is thrown.
      return new BottomSheetBlockedBinding((RelativeLayout) rootView, btnContactSupport,
          tvBlockMessage, tvBlockTitle, tvBlockedNumber);
    }
    // Converts the id left by the break into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
