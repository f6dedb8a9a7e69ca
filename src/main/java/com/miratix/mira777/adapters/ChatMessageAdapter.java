/*
 * Each row holds both a sent and a received bubble; binding shows one and fills it by message
 * type. One MediaPlayer is shared by the whole adapter, keyed by the URL it plays and the button
 * that shows its state, so only one voice note plays at a time. The owning screen must call
 * releasePlayer when it is done.
 */
package com.miratix.mira777.adapters;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.miratix.mira777.AppResources;
import com.miratix.mira777.FullScreenImageActivity;
import com.miratix.mira777.databinding.ItemChatMessageBinding;
import com.miratix.mira777.models.ChatMessage;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

/**
 * Chat bubbles: own messages on the sent side, the rest on the received side. A message shows
 * as text, an image or a voice note, as ChatMessage says. Tapping text copies it, tapping an
 * image opens it full screen, and the play button plays the voice note.
 */
public class ChatMessageAdapter extends RecyclerView.Adapter<ChatMessageAdapter.ViewHolder> {

    private final Context context;
    private final List<ChatMessage> messages;

    // ── Voice note playback (one at a time) ──────────────────
    private MediaPlayer mediaPlayer;
    /**
     * URL of the note the player holds; bindBubble compares it with each row to spot the row that
     * is playing.
     */
    private String      playingUrl;
    /**
     * Button whose icon follows the player; it moves to whichever recycled button now shows the
     * playing URL.
     */
    private ImageButton playingButton;
    /**
     * Stays false from player creation until onPrepared, so taps and rebinds make no isPlaying or
     * getDuration calls while the player is preparing.
     */
    private boolean     prepared;

    public ChatMessageAdapter(Context context, List<ChatMessage> messages) {
        this.context  = context;
        this.messages = messages;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ViewHolder(ItemChatMessageBinding.inflate(LayoutInflater.from(context), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        ChatMessage message = messages.get(position);
        ItemChatMessageBinding b = holder.binding;

        boolean mine = message.isMine();
        b.layoutSent.setVisibility(mine ? View.VISIBLE : View.GONE);
        b.layoutReceived.setVisibility(mine ? View.GONE : View.VISIBLE);

        if (mine) {
            bindBubble(message, b.tvSentMessage, b.ivSentImage, b.layoutSentAudio,
                    b.btnSentAudioPlay, b.tvSentAudioDuration, b.tvSentTime);
        } else {
            bindBubble(message, b.tvReceivedMessage, b.ivReceivedImage, b.layoutReceivedAudio,
                    b.btnReceivedAudioPlay, b.tvReceivedAudioDuration, b.tvReceivedTime);
        }
    }

    private void bindBubble(ChatMessage message, TextView tvMessage, ImageView ivImage,
                            LinearLayout layoutAudio, ImageButton btnPlay, TextView tvDuration,
                            TextView tvTime) {
        // Rows are recycled, so all three content views are hidden first, and a row that once held
        // an image does not still show it under new text.
        tvMessage.setVisibility(View.GONE);
        ivImage.setVisibility(View.GONE);
        layoutAudio.setVisibility(View.GONE);

        if (message.isAudioMessage()) {
            String audioUrl = message.getAudioUrlFromContent();
            layoutAudio.setVisibility(View.VISIBLE);
            // A row counts as playing only while a player exists and its URL matches; after
            // releasePlayer clears playingUrl no row matches.
            boolean current = audioUrl.equals(playingUrl) && mediaPlayer != null;
            if (current) playingButton = btnPlay;
            // The pause icon needs the player prepared and running; a paused or preparing note
            // shows play.
            btnPlay.setImageResource(current && prepared && mediaPlayer.isPlaying()
                    ? android.R.drawable.ic_media_pause : android.R.drawable.ic_media_play);
            // Until prepared the duration is blank, so a note still loading shows no time.
            tvDuration.setText(current && prepared ? formatDuration(mediaPlayer.getDuration()) : "");
            btnPlay.setOnClickListener(new ChatMessageClickListener(this, audioUrl, 1));
        } else if (message.isImageMessage()) {
            String imageUrl = message.getImageUrlFromContent();
            ivImage.setVisibility(View.VISIBLE);
            Glide.with(context)
                    .load(imageUrl)
                    .into(ivImage);
            ivImage.setOnClickListener(new ChatMessageClickListener(this, imageUrl, 1));
        } else {
            tvMessage.setVisibility(View.VISIBLE);
            tvMessage.setText(message.getMessage());
            // Text taps pass code 0 and both media taps pass 1; for code 1 onMessageClick tells
            // image from audio by the clicked view's type.
            tvMessage.setOnClickListener(new ChatMessageClickListener(this, message.getMessage(), 0));
        }

        String time = message.getFormattedTime();
        // Falls back from the formatted time to the raw createdAt, and to an empty label when both
        // are missing.
        if (time == null || time.isEmpty()) time = message.getCreatedAt();
        tvTime.setText(time != null ? time : "");
    }

    @Override
    public int getItemCount() {
        return messages.size();
    }

    /** Replace all messages (full history from the server) and refresh */
    public void setMessages(List<ChatMessage> newMessages) {
        // Empties and refills the list given to the constructor in place, so any caller holding
        // that list sees the new contents too.
        messages.clear();
        messages.addAll(newMessages);
        notifyDataSetChanged();
    }

    /** Append one message (optimistic send) */
    public void addMessage(ChatMessage message) {
        messages.add(message);
        // Only the new last row is announced, so rows already on screen are not rebound.
        notifyItemInserted(messages.size() - 1);
    }

    // ── Clicks (through ChatMessageClickListener) ─────────────

    void onMessageCopy(String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        clipboard.setPrimaryClip(ClipData.newPlainText("message", text));
        Toast.makeText(context, "Message copied", Toast.LENGTH_SHORT).show();
    }

    /** The play button of a voice note plays it; an image opens full screen. */
    void onMessageClick(String url, View view) {
        // ImageButton extends ImageView, so this test must check ImageButton; a plain ImageView
        // falls through to the full-screen image.
        if (view instanceof ImageButton) {
            togglePlayback(url, (ImageButton) view);
        } else {
            Intent intent = new Intent(context, FullScreenImageActivity.class);
            intent.putExtra(FullScreenImageActivity.EXTRA_IMAGE_URL, url);
            context.startActivity(intent);
        }
    }

    // ── Voice note playback ───────────────────────────────────

    private void togglePlayback(String url, ImageButton button) {
        // A second tap on the note already loaded toggles pause and play and keeps the player and
        // its position.
        if (mediaPlayer != null && url.equals(playingUrl)) {
            // Taps during prepareAsync are ignored; onPrepared will start playback.
            if (!prepared) return;
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                button.setImageResource(android.R.drawable.ic_media_play);
            } else {
                mediaPlayer.start();
                button.setImageResource(android.R.drawable.ic_media_pause);
            }
            playingButton = button;
            return;
        }

        // A different note frees the old player first, which also resets the old button to the
        // play icon.
        releasePlayer();
        // The duration label is looked up next to the button, and the button's id decides between
        // the sent and the received label.
        View audioRow = (View) button.getParent();
        TextView tvDuration = audioRow.findViewById(button.getId() == AppResources.id.btn_sent_audio_play
                ? AppResources.id.tv_sent_audio_duration : AppResources.id.tv_received_audio_duration);

        playingUrl    = url;
        playingButton = button;
        mediaPlayer   = new MediaPlayer();
        try {
            mediaPlayer.setDataSource(url);
            // Reads playingButton when it fires, not the button passed in, so a row rebound during
            // preparation still gets the pause icon.
            mediaPlayer.setOnPreparedListener(mp -> {
                prepared = true;
                mp.start();
                if (playingButton != null) playingButton.setImageResource(android.R.drawable.ic_media_pause);
                if (tvDuration != null) tvDuration.setText(formatDuration(mp.getDuration()));
            });
            // Also called after a playback error, which then frees the player as well.
            mediaPlayer.setOnCompletionListener(mp -> releasePlayer());
            // Prepares on a background thread and returns at once; the listener above starts
            // playback.
            mediaPlayer.prepareAsync();
        } catch (IOException e) {
            releasePlayer();
            Toast.makeText(context, "Unable to play audio", Toast.LENGTH_SHORT).show();
        }
    }

    /** Stop and free the voice note player (ChatActivity calls this in onDestroy). */
    public void releasePlayer() {
        // Calling it with no player only resets the fields, so repeated calls do no harm.
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (playingButton != null) playingButton.setImageResource(android.R.drawable.ic_media_play);
        playingButton = null;
        playingUrl    = null;
        prepared      = false;
    }

    private static String formatDuration(int millis) {
        // Negative durations show as 0:00; 75000 ms gives 75 seconds, shown as "1:15".
        int seconds = Math.max(0, millis) / 1000;
        return String.format(Locale.getDefault(), "%d:%02d", seconds / 60, seconds % 60);
    }

    // ── ViewHolder ────────────────────────────────────────────
    public static class ViewHolder extends RecyclerView.ViewHolder {
        final ItemChatMessageBinding binding;

        public ViewHolder(@NonNull ItemChatMessageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
