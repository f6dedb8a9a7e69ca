/*
 * Binds the chat message screen's layout so callers get each required child view as a typed field.
 * The inflate methods build the view tree from the layout resource and pass its root to bind. bind
 * looks up sixteen children by ID in a fixed order, throws on the first one that is absent, and
 * otherwise builds one instance through the private constructor. The shimmer section is held as
 * its own binding rather than as a raw View, so its children are reached through shimmerContainer.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class ActivityChatMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnAttachImage;

  @NonNull
  public final ImageButton btnBack;

  @NonNull
  public final ImageButton btnMic;

  @NonNull
  public final ImageButton btnRecordCancel;

  @NonNull
  public final ImageButton btnRecordSend;

  @NonNull
  public final ImageButton btnSend;

  @NonNull
  public final LinearLayout chatEndBanner;

  @NonNull
  public final LinearLayout chatToolbar;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final LinearLayout recordingBar;

  @NonNull
  public final LinearLayout replyBox;

  @NonNull
  public final RecyclerView rvMessages;

  /**
   * Holds the binding built from the shimmer_container view, not the view itself.
   */
  @NonNull
  public final LayoutChatShimmerBinding shimmerContainer;

  @NonNull
  public final TextView tvChatTitle;

  @NonNull
  public final TextView tvRecordingTimer;

  @NonNull
  public final ProgressBar uploadProgressBar;

  /**
   * Private, so instances come only from bind, which has already checked that every argument is
   * non-null; each field is assigned once here and never changes.
   */
  private ActivityChatMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnAttachImage, @NonNull ImageButton btnBack,
      @NonNull ImageButton btnMic, @NonNull ImageButton btnRecordCancel,
      @NonNull ImageButton btnRecordSend, @NonNull ImageButton btnSend,
      @NonNull LinearLayout chatEndBanner, @NonNull LinearLayout chatToolbar,
      @NonNull EditText etMessage, @NonNull LinearLayout recordingBar,
      @NonNull LinearLayout replyBox, @NonNull RecyclerView rvMessages,
      @NonNull LayoutChatShimmerBinding shimmerContainer, @NonNull TextView tvChatTitle,
      @NonNull TextView tvRecordingTimer, @NonNull ProgressBar uploadProgressBar) {
    this.rootView = rootView;
    this.btnAttachImage = btnAttachImage;
    this.btnBack = btnBack;
    this.btnMic = btnMic;
    this.btnRecordCancel = btnRecordCancel;
    this.btnRecordSend = btnRecordSend;
    this.btnSend = btnSend;
    this.chatEndBanner = chatEndBanner;
    this.chatToolbar = chatToolbar;
    this.etMessage = etMessage;
    this.recordingBar = recordingBar;
    this.replyBox = replyBox;
    this.rvMessages = rvMessages;
    this.shimmerContainer = shimmerContainer;
    this.tvChatTitle = tvChatTitle;
    this.tvRecordingTimer = tvRecordingTimer;
    this.uploadProgressBar = uploadProgressBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root element gets no layout params from
   * a parent; the caller attaches getRoot() itself.
   */
  @NonNull
  public static ActivityChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, because a true value would make LayoutInflater return the
    // parent instead of the layout root that bind needs; the parent only supplies layout params,
    // and attaching is done by hand below.
    View root = inflater.inflate(AppResources.layout.activity_chat_message, parent, false);
    // parent must be non-null whenever attachToParent is true, since it is dereferenced here.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * rootView must be the layout's LinearLayout root: children are searched beneath it, and the
   * cast in the final return throws ClassCastException for any other view type.
   */
  @NonNull
  public static ActivityChatMessageBinding bind(@NonNull View rootView) {
    // The last looked-up ID is kept so a missing view can be named in the exception.
    int id;
    // Each step stores its ID in id before searching, and a null result breaks out of this block,
    // so the return at its end is reached only when all sixteen lookups succeed.
    missingId: {
      id = AppResources.id.btn_attach_image;
      // The generic result is cast to ImageButton on assignment, so a view of another class
      // carrying this ID would throw ClassCastException rather than return null.
      ImageButton btnAttachImage = ViewBindings.findChildViewById(rootView, id);
      if (btnAttachImage == null) {
        break missingId;
      }

      id = AppResources.id.btn_back;
      ImageButton btnBack = ViewBindings.findChildViewById(rootView, id);
      if (btnBack == null) {
        break missingId;
      }

      id = AppResources.id.btn_mic;
      ImageButton btnMic = ViewBindings.findChildViewById(rootView, id);
      if (btnMic == null) {
        break missingId;
      }

      id = AppResources.id.btn_record_cancel;
      ImageButton btnRecordCancel = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordCancel == null) {
        break missingId;
      }

      id = AppResources.id.btn_record_send;
      ImageButton btnRecordSend = ViewBindings.findChildViewById(rootView, id);
      if (btnRecordSend == null) {
        break missingId;
      }

      id = AppResources.id.btn_send;
      ImageButton btnSend = ViewBindings.findChildViewById(rootView, id);
      if (btnSend == null) {
        break missingId;
      }

      id = AppResources.id.chat_end_banner;
      LinearLayout chatEndBanner = ViewBindings.findChildViewById(rootView, id);
      if (chatEndBanner == null) {
        break missingId;
      }

      id = AppResources.id.chat_toolbar;
      LinearLayout chatToolbar = ViewBindings.findChildViewById(rootView, id);
      if (chatToolbar == null) {
        break missingId;
      }

      id = AppResources.id.et_message;
      EditText etMessage = ViewBindings.findChildViewById(rootView, id);
      if (etMessage == null) {
        break missingId;
      }

      id = AppResources.id.recording_bar;
      LinearLayout recordingBar = ViewBindings.findChildViewById(rootView, id);
      if (recordingBar == null) {
        break missingId;
      }

      id = AppResources.id.reply_box;
      LinearLayout replyBox = ViewBindings.findChildViewById(rootView, id);
      if (replyBox == null) {
        break missingId;
      }

      id = AppResources.id.rv_messages;
      RecyclerView rvMessages = ViewBindings.findChildViewById(rootView, id);
      if (rvMessages == null) {
        break missingId;
      }

      id = AppResources.id.shimmer_container;
      View shimmerContainer = ViewBindings.findChildViewById(rootView, id);
      if (shimmerContainer == null) {
        break missingId;
      }
      // The nested bind runs before tv_chat_title and the later IDs are checked, so any exception
      // it raises comes first.
      LayoutChatShimmerBinding binding_shimmerContainer = LayoutChatShimmerBinding.bind(shimmerContainer);

      id = AppResources.id.tv_chat_title;
      TextView tvChatTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvChatTitle == null) {
        break missingId;
      }

      id = AppResources.id.tv_recording_timer;
      TextView tvRecordingTimer = ViewBindings.findChildViewById(rootView, id);
      if (tvRecordingTimer == null) {
        break missingId;
      }

      id = AppResources.id.upload_progress_bar;
      ProgressBar uploadProgressBar = ViewBindings.findChildViewById(rootView, id);
      if (uploadProgressBar == null) {
        break missingId;
      }

      return new ActivityChatMessageBinding((LinearLayout) rootView, btnAttachImage, btnBack, btnMic,
          btnRecordCancel, btnRecordSend, btnSend, chatEndBanner, chatToolbar, etMessage,
          recordingBar, replyBox, rvMessages, binding_shimmerContainer, tvChatTitle, tvRecordingTimer,
          uploadProgressBar);
    }
    // Reached only through a break, with id still holding the ID that failed. For example, if
    // btn_send is absent, the five earlier lookups have succeeded, and the message ends with a
    // name of the form package:id/btn_send.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
