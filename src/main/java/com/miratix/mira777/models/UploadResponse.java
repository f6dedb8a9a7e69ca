/*
 * Upload result parsed by Gson with separate image, audio and generic URL fields, a message ID and
 * an error string; getUrl folds the three URLs into one link.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

public class UploadResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("audio_url")
    private String audioUrl;

    @SerializedName("image_url")
    private String imageUrl;

    @SerializedName("url")
    private String url;

    @SerializedName("message_id")
    private int messageId;

    @SerializedName("error")
    private String error;

    public String getError() {
        return error;
    }

    public int getMessageId() {
        return messageId;
    }

    /**
     * Prefers image_url, then audio_url, then url, skipping null or empty values; e.g. image_url
     * "" with audio_url "a.mp3" yields "a.mp3", and all three missing yields "" rather than null.
     */
    public String getUrl() {
        if (imageUrl != null && !imageUrl.isEmpty()) {
            return imageUrl;
        } else if (audioUrl != null && !audioUrl.isEmpty()) {
            return audioUrl;
        }
        return url != null ? url : "";
    }

    public boolean isSuccess() {
        return success;
    }
}
