/*
 * Shows Notification items as RecyclerView rows with a title, a body and a time of day. Binding
 * strips any ".00" with no digit after it from the title and body, and formatTime turns the item's
 * date-time string into hour and minute. When that string cannot be parsed, formatTime falls back
 * to the text after the first space. showFullScreenImage opens a full-screen dialog that loads an
 * image URL with Glide and closes when the image is tapped.
 */
package com.miratix.mira777.adapters;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.miratix.mira777.AppResources;
import com.miratix.mira777.models.Notification;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Adapter for displaying notification list.
 */
public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.NotificationViewHolder> {

    /**
     * Held by reference and read by position on each bind.
     */
    private final List<Notification> notificationList;
    private final Context context;
    // Pre-computed formatters (static for reuse)
    private static final SimpleDateFormat INPUT_FMT = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
    /**
     * Output is the 12-hour hour and minute plus the day-period marker in the device's default
     * locale, so a time part of "14:05:00" becomes "02:05 PM" in an English locale.
     */
    private static final SimpleDateFormat OUTPUT_FMT = new SimpleDateFormat("hh:mm a", Locale.getDefault());

    public NotificationAdapter(Context context, List<Notification> notificationList) {
        this.context = context;
        this.notificationList = notificationList;
    }

    @NonNull
    @Override
    public NotificationViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(AppResources.layout.item_notification, parent, false);
        return new NotificationViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull NotificationViewHolder holder, int position) {
        Notification item = notificationList.get(position);

        // Title - remove .00 immediately
        String title = item.getTitle() != null ? item.getTitle() : "";
        // The lookahead keeps any ".00" followed by a digit, so "500.00 added" becomes "500 added"
        // while "1.005" is left alone.
        holder.tvTitle.setText(title.replaceAll("\\.00(?!\\d)", ""));
        holder.tvTitle.setSelected(true); // Enable marquee

        // Description - remove .00 immediately
        String description = item.getNotification() != null ? item.getNotification() : "";
        holder.tvDescription.setText(description.replaceAll("\\.00(?!\\d)", ""));

        // Time only
        holder.tvTime.setText(formatTime(item.getDate()));
    }

    @Override
    public int getItemCount() {
        return notificationList.size();
    }

    private String formatTime(String dateStr) {
        // Null or empty dates show as an empty string.
        if (dateStr == null || dateStr.isEmpty()) return "";
        try {
            Date date = INPUT_FMT.parse(dateStr);
            return date != null ? OUTPUT_FMT.format(date) : dateStr;
        } catch (ParseException e) {
            // Fallback to substring
            int spaceIndex = dateStr.indexOf(' ');
            // Fallback example: "x 14:05" gives "14:05"; with no space, or with a space only at
            // the start, the whole string is returned.
            return spaceIndex > 0 ? dateStr.substring(spaceIndex + 1) : dateStr;
        }
    }

    public static class NotificationViewHolder extends RecyclerView.ViewHolder {
        TextView tvTitle, tvDescription, tvTime, tvDate;
        ImageView ivImage;

        public NotificationViewHolder(@NonNull View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(AppResources.id.tv_notification_title);
            tvDescription = itemView.findViewById(AppResources.id.tv_notification_description);
            tvTime = itemView.findViewById(AppResources.id.tv_notification_time);
            tvDate = itemView.findViewById(AppResources.id.tv_notification_date);
            ivImage = itemView.findViewById(AppResources.id.iv_notification_image);
        }
    }

    private void showFullScreenImage(String imageUrl) {
        Dialog dialog = new Dialog(context, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // The no-title feature has to be requested before setContentView, because a window's
        // features cannot be changed once content has been added.
        dialog.requestWindowFeature(android.view.Window.FEATURE_NO_TITLE);
        dialog.setContentView(AppResources.layout.dialog_image_fullscreen);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.BLACK));
            // Match-parent in both directions makes the dialog window fill the screen behind the
            // image.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }

        ImageView fullscreenView = dialog.findViewById(AppResources.id.iv_fullscreen_image);

        Glide.with(context)
                .load(imageUrl)
                .into(fullscreenView);

        // Tapping anywhere on the image closes the dialog.
        fullscreenView.setOnClickListener(v -> dismissDialog(dialog, v));
        dialog.show();
    }

    static void dismissDialog(Dialog dialog, View v) {
        dialog.dismiss();
    }
}
