/*
 * Binds the item_chat_message layout, which holds a sent variant and a received variant together.
 * Each side has its own container, audio container, play button, image, message text, time text
 * and audio duration text. inflate builds the LinearLayout root and passes it to bind, which
 * resolves the fourteen children by id in a fixed order. bind calls the private constructor only
 * after all fourteen are found; the first missing one stops it with a NullPointerException that
 * names it. Nothing here changes visibility, so choosing which side to show is left to the code
 * that uses the binding.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class ItemChatMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnReceivedAudioPlay;

  @NonNull
  public final ImageButton btnSentAudioPlay;

  @NonNull
  public final ImageView ivReceivedImage;

  @NonNull
  public final ImageView ivSentImage;

  /**
   * layoutReceived and layoutSent are resolved as separate children; bind only checks that each id
   * exists below the root, not that the message views sit inside these containers.
   */
  @NonNull
  public final LinearLayout layoutReceived;

  @NonNull
  public final LinearLayout layoutReceivedAudio;

  @NonNull
  public final LinearLayout layoutSent;

  @NonNull
  public final LinearLayout layoutSentAudio;

  @NonNull
  public final TextView tvReceivedAudioDuration;

  @NonNull
  public final TextView tvReceivedMessage;

  @NonNull
  public final TextView tvReceivedTime;

  @NonNull
  public final TextView tvSentAudioDuration;

  @NonNull
  public final TextView tvSentMessage;

  @NonNull
  public final TextView tvSentTime;

  private ItemChatMessageBinding(@NonNull LinearLayout rootView,
      @NonNull ImageButton btnReceivedAudioPlay, @NonNull ImageButton btnSentAudioPlay,
      @NonNull ImageView ivReceivedImage, @NonNull ImageView ivSentImage,
      @NonNull LinearLayout layoutReceived, @NonNull LinearLayout layoutReceivedAudio,
      @NonNull LinearLayout layoutSent, @NonNull LinearLayout layoutSentAudio,
      @NonNull TextView tvReceivedAudioDuration, @NonNull TextView tvReceivedMessage,
      @NonNull TextView tvReceivedTime, @NonNull TextView tvSentAudioDuration,
      @NonNull TextView tvSentMessage, @NonNull TextView tvSentTime) {
    this.rootView = rootView;
    this.btnReceivedAudioPlay = btnReceivedAudioPlay;
    this.btnSentAudioPlay = btnSentAudioPlay;
    this.ivReceivedImage = ivReceivedImage;
    this.ivSentImage = ivSentImage;
    this.layoutReceived = layoutReceived;
    this.layoutReceivedAudio = layoutReceivedAudio;
    this.layoutSent = layoutSent;
    this.layoutSentAudio = layoutSentAudio;
    this.tvReceivedAudioDuration = tvReceivedAudioDuration;
    this.tvReceivedMessage = tvReceivedMessage;
    this.tvReceivedTime = tvReceivedTime;
    this.tvSentAudioDuration = tvSentAudioDuration;
    this.tvSentMessage = tvSentMessage;
    this.tvSentTime = tvSentTime;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent; the caller attaches the root if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemChatMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false keeps the returned view as the message row itself, which bind casts to
    // LinearLayout; when parent is given, it only supplies layout params.
    View root = inflater.inflate(AppResources.layout.item_chat_message, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemChatMessageBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first required child view that is missing.
    int id;
    missingId: {
      // Lookups go buttons, images, containers, then text views, so with both ivSentImage and
      // tvSentTime absent, the exception names iv_sent_image.
      id = AppResources.id.btn_received_audio_play;
      ImageButton btnReceivedAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnReceivedAudioPlay == null) {
        break missingId;
      }

      id = AppResources.id.btn_sent_audio_play;
      ImageButton btnSentAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnSentAudioPlay == null) {
        break missingId;
      }

      id = AppResources.id.iv_received_image;
      ImageView ivReceivedImage = ViewBindings.findChildViewById(rootView, id);
      if (ivReceivedImage == null) {
        break missingId;
      }

      id = AppResources.id.iv_sent_image;
      ImageView ivSentImage = ViewBindings.findChildViewById(rootView, id);
      if (ivSentImage == null) {
        break missingId;
      }

      id = AppResources.id.layout_received;
      LinearLayout layoutReceived = ViewBindings.findChildViewById(rootView, id);
      if (layoutReceived == null) {
        break missingId;
      }

      id = AppResources.id.layout_received_audio;
      LinearLayout layoutReceivedAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutReceivedAudio == null) {
        break missingId;
      }

      id = AppResources.id.layout_sent;
      LinearLayout layoutSent = ViewBindings.findChildViewById(rootView, id);
      if (layoutSent == null) {
        break missingId;
      }

      id = AppResources.id.layout_sent_audio;
      LinearLayout layoutSentAudio = ViewBindings.findChildViewById(rootView, id);
      if (layoutSentAudio == null) {
        break missingId;
      }

      id = AppResources.id.tv_received_audio_duration;
      TextView tvReceivedAudioDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedAudioDuration == null) {
        break missingId;
      }

      id = AppResources.id.tv_received_message;
      TextView tvReceivedMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedMessage == null) {
        break missingId;
      }

      id = AppResources.id.tv_received_time;
      TextView tvReceivedTime = ViewBindings.findChildViewById(rootView, id);
      if (tvReceivedTime == null) {
        break missingId;
      }

      id = AppResources.id.tv_sent_audio_duration;
      TextView tvSentAudioDuration = ViewBindings.findChildViewById(rootView, id);
      if (tvSentAudioDuration == null) {
        break missingId;
      }

      id = AppResources.id.tv_sent_message;
      TextView tvSentMessage = ViewBindings.findChildViewById(rootView, id);
      if (tvSentMessage == null) {
        break missingId;
      }

      id = AppResources.id.tv_sent_time;
      TextView tvSentTime = ViewBindings.findChildViewById(rootView, id);
      if (tvSentTime == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups return non-null; a root that is not a LinearLayout
      // throws ClassCastException here instead of the missing-view error.
      return new ItemChatMessageBinding((LinearLayout) rootView, btnReceivedAudioPlay,
          btnSentAudioPlay, ivReceivedImage, ivSentImage, layoutReceived, layoutReceivedAudio,
          layoutSent, layoutSentAudio, tvReceivedAudioDuration, tvReceivedMessage, tvReceivedTime,
          tvSentAudioDuration, tvSentMessage, tvSentTime);
    }
    // id holds the value set just before the failing lookup, so getResourceName reports that view
    // rather than the last id in the list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
