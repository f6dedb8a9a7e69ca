/*
 * Binds the app update bottom sheet layout: an update button, a download progress bar, a
 * progress_download container and five text views for hint, percent, size, new version and log.
 * All fields are final and set once in the private constructor, so a binding holds the views bind
 * found at that moment. Both inflate overloads end in bind, which looks up the eight child ids in
 * declaration order and throws naming the first absent one.
 */
package com.miratix.mira777.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.miratix.mira777.AppResources;

public final class BottomSheetAppUpdateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button btnUpdateNow;

  /**
   * The ProgressBar and the LinearLayout below are distinct views with separate ids, pb_download
   * and progress_download; bind requires both.
   */
  @NonNull
  public final ProgressBar pbDownload;

  @NonNull
  public final LinearLayout progressDownload;

  @NonNull
  public final TextView tvDownloadHint;

  @NonNull
  public final TextView tvDownloadPercent;

  @NonNull
  public final TextView tvDownloadSize;

  @NonNull
  public final TextView tvNewVersion;

  @NonNull
  public final TextView tvUpdateLog;

  /**
   * Private, so instances come only from bind after every id has resolved; no field can be null.
   */
  private BottomSheetAppUpdateBinding(@NonNull LinearLayout rootView, @NonNull Button btnUpdateNow,
      @NonNull ProgressBar pbDownload, @NonNull LinearLayout progressDownload,
      @NonNull TextView tvDownloadHint, @NonNull TextView tvDownloadPercent,
      @NonNull TextView tvDownloadSize, @NonNull TextView tvNewVersion,
      @NonNull TextView tvUpdateLog) {
    this.rootView = rootView;
    this.btnUpdateNow = btnUpdateNow;
    this.pbDownload = pbDownload;
    this.progressDownload = progressDownload;
    this.tvDownloadHint = tvDownloadHint;
    this.tvDownloadPercent = tvDownloadPercent;
    this.tvDownloadSize = tvDownloadSize;
    this.tvNewVersion = tvNewVersion;
    this.tvUpdateLog = tvUpdateLog;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BottomSheetAppUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment, leaving both to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BottomSheetAppUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed for layout parameters only; addView attaches on request and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(AppResources.layout.bottom_sheet_app_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BottomSheetAppUpdateBinding bind(@NonNull View rootView) {
    int id;
    // id is overwritten before each lookup, so the break path always reports the id just tried;
    // with tv_download_hint and tv_update_log both missing, the message names tv_download_hint.
    missingId: {
      id = AppResources.id.btn_update_now;
      Button btnUpdateNow = ViewBindings.findChildViewById(rootView, id);
      if (btnUpdateNow == null) {
        break missingId;
      }

      id = AppResources.id.pb_download;
      ProgressBar pbDownload = ViewBindings.findChildViewById(rootView, id);
      if (pbDownload == null) {
        break missingId;
      }

      id = AppResources.id.progress_download;
      LinearLayout progressDownload = ViewBindings.findChildViewById(rootView, id);
      if (progressDownload == null) {
        break missingId;
      }

      id = AppResources.id.tv_download_hint;
      TextView tvDownloadHint = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadHint == null) {
        break missingId;
      }

      id = AppResources.id.tv_download_percent;
      TextView tvDownloadPercent = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadPercent == null) {
        break missingId;
      }

      id = AppResources.id.tv_download_size;
      TextView tvDownloadSize = ViewBindings.findChildViewById(rootView, id);
      if (tvDownloadSize == null) {
        break missingId;
      }

      id = AppResources.id.tv_new_version;
      TextView tvNewVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvNewVersion == null) {
        break missingId;
      }

      id = AppResources.id.tv_update_log;
      TextView tvUpdateLog = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateLog == null) {
        break missingId;
      }

      // The root cast happens only after all eight lookups succeed, so a layout missing an id
      // reports that id even if its root is not a LinearLayout.
      return new BottomSheetAppUpdateBinding((LinearLayout) rootView, btnUpdateNow, pbDownload,
          progressDownload, tvDownloadHint, tvDownloadPercent, tvDownloadSize, tvNewVersion,
          tvUpdateLog);
    }
    // Maps the numeric id to its resource name so the thrown message identifies the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
