/*
 * Lists videos as cards that show a title and description. Clicking a card opens the video's link
 * through a view intent in whatever app handles it. Clicks reach openVideoUrl either through the
 * listener set on each bind or through the static openVideo entry used by a shared listener. Both
 * paths start the activity with the adapter's context.
 */
package com.miratix.mira777.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.miratix.mira777.AppResources;
import com.miratix.mira777.models.Video;

import java.util.List;

public class VideoAdapter extends RecyclerView.Adapter<VideoAdapter.VideoViewHolder> {

    private final Context context;
    /**
     * Held by reference and read on every bind and count, so whoever changes the list must call a
     * notify method for the rows to update.
     */
    private final List<Video> videoList;

    public VideoAdapter(Context context, List<Video> videoList) {
        this.context   = context;
        this.videoList = videoList;
    }

    // Entry point used by the shared click listener
    public static void openVideo(VideoAdapter adapter, Video video, View view) {
        adapter.openVideoUrl(video, view);
    }

    @NonNull
    @Override
    public VideoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(AppResources.layout.item_video, parent, false);
        return new VideoViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VideoViewHolder holder, int position) {
        Video video = videoList.get(position);

        // A null title or description shows as empty text, so a recycled card never keeps the
        // previous item's text.
        holder.tvTitle.setText(video.getTitle() != null ? video.getTitle() : "");
        holder.tvDescription.setText(video.getDescription() != null ? video.getDescription() : "");

        // Set again on every bind so the lambda captures the video now at this position.
        holder.cardView.setOnClickListener(v -> openVideoUrl(video, v));
    }

    @Override
    public int getItemCount() {
        return videoList.size();
    }

    private void openVideoUrl(Video video, View view) {
        String url = video.getVideo();
        // A null or empty link is ignored without any message.
        if (url != null && !url.isEmpty()) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                // A failure to start, such as no app being able to handle the link, is caught and
                // shown as a short toast instead of crashing.
                context.startActivity(intent);
            } catch (Exception e) {
                Toast.makeText(context, "Cannot open video", Toast.LENGTH_SHORT).show();
            }
        }
    }

    public static class VideoViewHolder extends RecyclerView.ViewHolder {
        CardView cardView;
        TextView tvTitle, tvDescription;

        public VideoViewHolder(@NonNull View itemView) {
            super(itemView);
            // The inflated root must itself be a CardView, or this cast throws when the holder is
            // created.
            cardView     = (CardView) itemView;
            tvTitle      = itemView.findViewById(AppResources.id.tv_title);
            tvDescription = itemView.findViewById(AppResources.id.tv_description);
        }
    }
}
