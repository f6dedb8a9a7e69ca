/*
 * Drives a required app update through static state. showUpdateIfPossible builds the sheet on the
 * current activity, and its Update Now button resets the byte counters and calls download, which
 * runs downloadApk on a new thread. downloadApk streams the file, posting each new whole percent
 * to showProgress, then checks the file's size and PK header. A good file is posted to the main
 * thread in a TaskRunner, while a bad file or an exception posts an AppUpdateRunner. The sheet,
 * its binding and the byte counters are shared static fields: the download thread writes the
 * counters and the main thread reads them.
 */
package com.miratix.mira777.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.miratix.mira777.App;
import com.miratix.mira777.databinding.BottomSheetAppUpdateBinding;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Locale;
import java.util.function.IntConsumer;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Shows the app-update bottom sheet, downloads the new APK with its progress on the sheet and
 * hands the file to the system installer. The sheet cannot be dismissed: the update is required.
 */
public class AppUpdateHelper {

    /**
     * Main-looper handler; every UI change coming from the download thread goes through it.
     */
    private static final Handler mainHandler = new Handler(Looper.getMainLooper());

    /** The sheet on screen (one at a time) and its views. */
    private static BottomSheetDialog activeDialog = null;
    /**
     * Never cleared in this class, so it always refers to the last sheet shown.
     */
    private static BottomSheetAppUpdateBinding activeBinding = null;

    /** Written by the download thread, read for the size label. */
    private static volatile long downloadedBytes = 0;
    /**
     * -1 until a download reports its length, and it stays -1 when OkHttp's contentLength returns
     * -1 because the length is unknown.
     */
    private static volatile long totalBytes = -1;

    public static boolean isShowing() {
        // A sheet that was dismissed but is still held here reports false, so a new sheet may be
        // shown.
        return activeDialog != null && activeDialog.isShowing();
    }

    /**
     * Shows the sheet on the screen in front. Safe from any thread: the sheet is built in a post to
     * the main thread.
     */
    public static void showOnCurrentActivity(String link, String newVersion, String updateLog) {
        // Posting instead of running directly means the sheet is built only after any work already
        // queued on the main thread.
        mainHandler.post(new ActionRunner(link, newVersion, updateLog, 1));
    }

    public static void showUpdateIfPossible(String link, String newVersion, String updateLog) {
        // Nothing is shown when no current activity is available.
        Activity activity = App.getCurrentActivity();
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;
        // Prevents a second sheet from being stacked over one already on screen.
        if (isShowing()) return;
        // The click listener captures this activity and link, so the download and install use the
        // screen the sheet was shown on.
        show(activity, newVersion, updateLog, v -> download(activity, link));
    }

    /**
     * Shows the sheet on the given screen; Update Now disables itself, shows the progress row and
     * runs onUpdate, which starts the download.
     */
    public static void show(Activity activity, String newVersion, String updateLog,
                            View.OnClickListener onUpdate) {
        if (activity == null || activity.isFinishing() || activity.isDestroyed()) return;

        // Styled with Material's light bottom-sheet dialog theme regardless of the activity's
        // theme.
        BottomSheetDialog dialog = new BottomSheetDialog(activity,
                com.google.android.material.R.style.Theme_MaterialComponents_Light_BottomSheetDialog);
        dialog.setCancelable(false);
        dialog.setCanceledOnTouchOutside(false);

        BottomSheetAppUpdateBinding binding = BottomSheetAppUpdateBinding.inflate(activity.getLayoutInflater());
        dialog.setContentView(binding.getRoot());
        // Opens fully expanded and skips the collapsed state.
        dialog.getBehavior().setSkipCollapsed(true);
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);

        // A null version or a blank log leaves the layout's default text in place.
        if (newVersion != null) {
            binding.tvNewVersion.setText("Version " + newVersion);
        }
        if (updateLog != null && !updateLog.trim().isEmpty()) {
            binding.tvUpdateLog.setText(updateLog);
        }
        // The progress row stays hidden until Update Now is tapped.
        binding.progressDownload.setVisibility(View.GONE);

        binding.btnUpdateNow.setOnClickListener(v -> {
            // Disabled first so repeated taps cannot start parallel downloads; only
            // installDownloadedApk or showCorruptDownloadToast enables it again.
            binding.btnUpdateNow.setEnabled(false);
            binding.progressDownload.setVisibility(View.VISIBLE);
            // Reset before the download thread starts, because downloadApk only adds to
            // downloadedBytes; without this reset, a retry would continue counting from the
            // previous attempt.
            downloadedBytes = 0;
            totalBytes = -1;
            // Shows 0% and 0.0 MB right away, before the first chunk arrives.
            showProgress(0);
            onUpdate.onClick(v);
        });

        dialog.show();
        // Stored after show; any previous sheet is not dismissed here.
        activeDialog = dialog;
        activeBinding = binding;
    }

    /** Main thread only. */
    public static void showProgress(int percent) {
        // Copied to a local so the null check and the later uses see the same binding.
        BottomSheetAppUpdateBinding binding = activeBinding;
        if (binding == null) return;
        binding.pbDownload.setProgress(percent);
        binding.tvDownloadPercent.setText(percent + "%");
        // The total is -1 when the server sends no length.
        String size = totalBytes > 0
                ? String.format(Locale.US, "%.1f MB / %.1f MB", downloadedBytes / 1048576f, totalBytes / 1048576f)
                : String.format(Locale.US, "%.1f MB", downloadedBytes / 1048576f);
        // For 5,242,880 of 10,485,760 bytes the label reads 5.0 MB / 10.0 MB, and with no length
        // it reads 5.0 MB; Locale.US keeps the decimal separator a dot.
        binding.tvDownloadSize.setText(size);
    }

    /**
     * Downloads the APK at link into the app's files folder, reporting whole percents to
     * onProgress. Runs on the calling (background) thread. Returns null after posting the
     * corrupt-download toast when the file is cut short or is not an APK (zip) file.
     */
    public static File downloadApk(Context context, String link, IntConsumer onProgress) throws IOException {
        // Uses the app's external files folder, falling back to internal files when that folder is
        // unavailable and getExternalFilesDir returns null.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) dir = context.getFilesDir();
        // Fixed file name, so each attempt overwrites the previous file.
        File apk = new File(dir, "update.apk");

        Request request = new Request.Builder().url(link).build();
        // Blocking execute on a fresh client, so this must never run on the main thread;
        // try-with-resources closes the response on every path.
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            ResponseBody body = response.body();
            if (!response.isSuccessful() || body == null) {
                // A non-success status throws here, and download turns that into a log line and an
                // AppUpdateRunner post.
                throw new IOException("HTTP " + response.code());
            }
            // -1 when the server sends no Content-Length; in that case no percents are reported at
            // all.
            totalBytes = body.contentLength();
            int lastPercent = -1;
            try (InputStream in = body.byteStream(); OutputStream out = new FileOutputStream(apk)) {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    downloadedBytes += read;
                    if (totalBytes > 0) {
                        // Multiplying before dividing keeps precision: 3,000,000 of 12,000,000
                        // bytes gives 300,000,000 / 12,000,000 = 25. Doing it in long arithmetic
                        // avoids overflowing an int on the multiply.
                        int percent = (int) (downloadedBytes * 100 / totalBytes);
                        // Reports only changes, so even a large file posts at most about 101
                        // updates rather than one per 8 KB chunk.
                        if (percent != lastPercent) {
                            lastPercent = percent;
                            onProgress.accept(percent);
                        }
                    }
                }
            }
        }

        // Checked after both streams are closed, so the file length is final.
        if (!isCompleteApk(apk)) {
            // Posted to the main thread; returning null tells the caller not to install.
            mainHandler.post(new AppUpdateRunner());
            return null;
        }
        return apk;
    }

    private static boolean isCompleteApk(File apk) {
        // A length mismatch fails at once; when the length is unknown this test is skipped and
        // only the header is checked.
        if (totalBytes > 0 && apk.length() != totalBytes) return false;
        try (InputStream in = new FileInputStream(apk)) {
            // APK files are zip archives, and zip files begin with the bytes P and K.
            return in.read() == 'P' && in.read() == 'K';
        } catch (IOException e) {
            return false;
        }
    }

    /** The sheet's own download, for a sheet shown by showUpdateIfPossible. */
    private static void download(Activity activity, String link) {
        // A plain thread not tied to the activity's lifecycle; it keeps running even if the screen
        // goes away.
        new Thread(() -> {
            try {
                // Each percent is passed to the main thread because showProgress touches views.
                File apk = downloadApk(activity, link, percent -> mainHandler.post(() -> showProgress(percent)));
                if (apk != null) {
                    // Only a file that passed the check reaches TaskRunner; a null result means
                    // downloadApk has already posted AppUpdateRunner.
                    mainHandler.post(new TaskRunner(apk, 2, activity));
                }
            } catch (Exception e) {
                // Catches IOExceptions and runtime errors alike, such as a malformed link rejected
                // by Request.Builder.
                AppLogger.e("AppUpdateHelper", "APK download failed: " + e.getMessage());
                mainHandler.post(new AppUpdateRunner());
            }
        }).start();
    }

    /**
     * Opens the system installer for the downloaded APK. The file goes as a content Uri of the
     * app's FileProvider (res/xml/file_paths), which the installer may read through the grant.
     */
    public static void installDownloadedApk(Activity activity, File apk) {
        // The authority must match the one declared for the app's FileProvider, or getUriForFile
        // throws.
        Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // This MIME type makes the system offer the package installer for the Uri.
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // NEW_TASK starts the installer in its own task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        activity.startActivity(intent);
        // The sheet stays up; the button is enabled again so a cancelled install can be retried.
        if (activeBinding != null) {
            activeBinding.btnUpdateNow.setEnabled(true);
        }
    }

    /** Main thread only. Also resets the sheet so the download can be tried again. */
    public static void showCorruptDownloadToast() {
        BottomSheetAppUpdateBinding binding = activeBinding;
        // Does nothing if no sheet has been shown yet.
        if (binding == null) return;
        Toast.makeText(binding.getRoot().getContext(),
                "The download is incomplete or corrupt. Please try again.", Toast.LENGTH_LONG).show();
        // Hiding the row and re-enabling the button return the sheet to its state before the tap;
        // the old bar value stays until the next tap resets it to 0.
        binding.progressDownload.setVisibility(View.GONE);
        binding.btnUpdateNow.setEnabled(true);
    }
}
