package com.miratix.mira777.utils;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.miratix.mira777.AppResources;
import com.miratix.mira777.TextHelpers;

import helpers.WindowHelper;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Handles showing the Welcome popup.
 * Rules:
 * - Show at most once per day.
 * - Content comes from a HomeScreenMessage.
 * - If the message is null, show nothing.
 */
public class WelcomePopupHelper {

    private static final String PREFS_NAME = "WelcomePopupPrefs";
    /**
     * Holds the last shown date as a string. It is compared with today's by plain equality.
     */
    private static final String KEY_LAST_SHOWN_DATE = "last_shown_date";

    // In-memory guard: only show popup once per app session.
    private static boolean sShownThisSession = false;
    // Date on which sShownThisSession was last set — cleared when the date changes.
    private static String sShownDate = "";

    public static void onOkClick(Dialog dialog, Context context, View v) {
        handleOkClick(dialog, context, v);
    }

    public static void onCloseClick(Dialog dialog, Context context, View v) {
        handleCloseClick(dialog, context, v);
    }

    public static void showWelcomePopupIfNeeded(Context context) {
        // No-op: the popup is shown via
        // showWelcomePopupIfNeeded(Context, HomeScreenMessage).
    }

    /**
     * Checks run in order: session guard, stored date, then null message. A null message leaves
     * both guards untouched, so a later call can still show.
     */
    public static void showWelcomePopupIfNeeded(Context context, com.miratix.mira777.models.HomeScreenMessage homeMessage) {
        // In-memory session guard checked first.
        if (sShownThisSession) return;

        // Skip if already shown today.
        if (!shouldShowPopup(context)) {
            return;
        }

        // Nothing to show — suppress silently
        if (homeMessage == null) {
            return;
        }

        // Null text or image become "". An empty image URL hides the ImageView below.
        String content = homeMessage.getTextMsg() != null ? homeMessage.getTextMsg() : "";
        String imageUrl = homeMessage.getImageMsg() != null ? homeMessage.getImageMsg() : "";

        // Set session guard and persist date only when we actually show.
        sShownThisSession = true;
        // Uses the same date expression as shouldShowPopup, so both compare equal on the same day.
        sShownDate = TextHelpers.format(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        // Recorded before the dialog is built. If showPopupDialog returns early or throws, today
        // still counts as shown.
        markPopupAsShown(context);

        // Build a WelcomePopup instance so existing showPopupDialog() can be reused
        com.miratix.mira777.models.WelcomePopup popup = new com.miratix.mira777.models.WelcomePopup();
        popup.setContent(content);
        popup.setImage_url(imageUrl);
        popup.setButton_text("OK");

        showPopupDialog(context, popup);
    }

    private static void showPopupDialog(Context context, com.miratix.mira777.models.WelcomePopup popup) {
        // Only Activity contexts are checked. Any other context goes straight to building the
        // dialog.
        if (context instanceof Activity&& (((Activity) context).isFinishing() || ((Activity) context).isDestroyed())) return;

        Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Cancelable: back press or outside touch close it, and the dismiss listener still records
        // the date.
        dialog.setCancelable(true);

        // Inflate custom layout
        LayoutInflater inflater = LayoutInflater.from(context);
        View dialogView = inflater.inflate(AppResources.layout.dialog_welcome_popup, null);
        dialog.setContentView(dialogView);

        if (dialog.getWindow() != null) {
            WindowHelper.apply(0, dialog.getWindow());
        }

        // Views
        ImageView ivClose = dialogView.findViewById(AppResources.id.iv_close);
        ImageView ivImage = dialogView.findViewById(AppResources.id.iv_popup_image);
        TextView tvTitle = dialogView.findViewById(AppResources.id.tv_popup_title);
        TextView tvContent = dialogView.findViewById(AppResources.id.tv_popup_content);
        Button btnOkay = dialogView.findViewById(AppResources.id.btn_okay);

        // Set data - Handle title if it becomes available, otherwise hide it
        if (popup.getTitle() != null && !popup.getTitle().isEmpty()) {
            tvTitle.setText(popup.getTitle());
            tvTitle.setVisibility(View.VISIBLE);
        } else {
            tvTitle.setVisibility(View.GONE);
        }

        tvContent.setText(popup.getContent());

        if (popup.getButton_text() != null && !popup.getButton_text().isEmpty()) {
            btnOkay.setText(popup.getButton_text());
        }

        // Load Image
        if (popup.getImage_url() != null && !popup.getImage_url().isEmpty()) {
            ivImage.setVisibility(View.VISIBLE);
            AppLogger.d("WelcomePopup", "Loading image URL: " + popup.getImage_url());

            boolean canLoadImage = true;
            if (context instanceof Activity) {
                canLoadImage = !((Activity) context).isFinishing() && !((Activity) context).isDestroyed();
            }

            if (canLoadImage) {
                // Glide throws when asked to load for a destroyed activity, hence the check above.
                Glide.with(context)
                        .load(popup.getImage_url())
                        .into(ivImage);
            }
        } else {
            AppLogger.d("WelcomePopup", "No image URL, hiding ImageView");
            ivImage.setVisibility(View.GONE);
        }

        // Listeners
        ivClose.setOnClickListener(new com.miratix.mira777.utils.DialogClickListener(dialog, context, 0));
        // Type 0 is close and type 1 is OK. Both dismiss the dialog and record today's date.
        btnOkay.setOnClickListener(new com.miratix.mira777.utils.DialogClickListener(dialog, context, 1));

        // Also mark as shown whenever the dialog is dismissed.
        dialog.setOnDismissListener(di -> markShownOnDismiss(context, di));

        // Show
        dialog.show();
    }

    /**
     * dismiss() also fires markShownOnDismiss, so the same date is written twice. The second write
     * changes nothing.
     */
    private static void handleOkClick(Dialog dialog, Context context, View v) {
        dialog.dismiss();
        markPopupAsShown(context);
    }

    private static void handleCloseClick(Dialog dialog, Context context, View v) {
        dialog.dismiss();
        markPopupAsShown(context);
    }

    private static void markShownOnDismiss(Context context, DialogInterface di) {
        markPopupAsShown(context);
    }

    /**
     * Side effect: resets the session guard when the date differs from sShownDate. Returns true
     * when no date is stored or the stored date is not today.
     */
    public static boolean shouldShowPopup(Context context) {
        // Local date
        String currentDateStr = TextHelpers.format(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));

        // Clear the session guard when the date has changed.
        if (!currentDateStr.equals(sShownDate)) {
            sShownThisSession = false;
            sShownDate = "";
        }

        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // The "" default means a first run always shows.
        String lastShownDateStr = prefs.getString(KEY_LAST_SHOWN_DATE, "");

        // Show if the dates are different (it's a new day)
        return !currentDateStr.equals(lastShownDateStr);
    }

    /**
     * apply() writes to disk asynchronously, but later reads in this process see the new value at
     * once.
     */
    public static void markPopupAsShown(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String currentDateStr = TextHelpers.format(new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()));
        prefs.edit().putString(KEY_LAST_SHOWN_DATE, currentDateStr).apply();
    }

    /**
     * Clears the stored date and the session guard together, so the next call can show again the
     * same day.
     */
    public static void resetPopupStatus(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        prefs.edit().remove(KEY_LAST_SHOWN_DATE).apply();
        // Clear the session guard together with the stored date.
        sShownThisSession = false;
        sShownDate = "";
    }
}
