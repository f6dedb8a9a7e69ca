/*
 * Chat message read through Gson and also built locally for messages being sent. Text may arrive
 * under "content" or "message", and getMessage prefers content. The image and audio helpers read
 * through getMessage, so they see the same text. Sender and admin status come from userId when it
 * is positive, with user 1 treated as the admin side, and from the server flags otherwise. Media
 * are marked by an "[image]" or "[audio]" prefix on the text, or for images by a separate image
 * URL.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

public class ChatMessage {
    @SerializedName("id")
    private int id;
    
    @SerializedName("message")
    private String message;
    
    @SerializedName(value = "content")
    private String content;
    
    @SerializedName(value = "user_id")
    private int userId;
    
    @SerializedName("is_admin")
    private boolean isAdmin;
    
    @SerializedName("timestamp")
    private String timestampStr;
    
    @SerializedName("created_at")
    private String createdAt;
    
    @SerializedName("formatted_time")
    private String formattedTime;
    
    @SerializedName("is_mine")
    private boolean isMine;
    
    @SerializedName("image_url")
    private String imageUrl;
    
    @SerializedName("category")
    private String category;

    public ChatMessage() {
    }

    /**
     * Sets both content and message, so getMessage returns the given text whichever field a reader
     * looks at.
     */
    public ChatMessage(String message, boolean isMine, String createdAt) {
        this.message = message;
        this.content = message;
        this.isMine = isMine;
        this.createdAt = createdAt;
    }

    public int getId() {
        return id;
    }

    public String getMessage() {
        // Never returns null. For example, content "" with message "hi" returns "hi", and both
        // null returns "".
        return content != null && !content.isEmpty() ? content : message != null ? message : "";
    }

    public int getUserId() {
        return userId;
    }

    public boolean isAdmin() {
        // For userId 1 this returns true, for userId 5 false, and for userId 0 the server's
        // is_admin flag. isMine below is the exact opposite whenever userId is positive.
        return userId > 0 ? userId == 1 : isAdmin;
    }
    
    public boolean isMine() {
        // With a valid user ID, anyone but user 1 is the sender;
        // otherwise fall back to the value from the API
        return userId > 0 ? userId != 1 : isMine;
    }

    public long getTimestamp() {
        return 0L;
    }

    public void setTimestamp(long timestamp) {
    }

    public String getFormattedTime() {
        return formattedTime;
    }

    public String getTimestampStr() {
        return timestampStr;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public String getImageUrl() {
        return imageUrl;
    }
    
    public String getCategory() {
        return category;
    }
    
    public boolean isChatEndedMessage() {
        return "system_end".equals(this.category);
    }

    public void setId(int id) {
        this.id = id;
    }

    /**
     * Writes both fields, because an older content value would otherwise take priority in
     * getMessage and hide the new text.
     */
    public void setMessage(String message) {
        this.message = message;
        this.content = message;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setAdmin(boolean admin) {
        isAdmin = admin;
    }

    public void setMine(boolean mine) {
        isMine = mine;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
    
    public void setCategory(String category) {
        this.category = category;
    }
    
    // Helper methods for image handling
    public boolean isImageMessage() {
        // True for text starting with "[image]" or for any non-empty imageUrl, so a message can
        // count as an image even when its text is plain.
        return getMessage().startsWith("[image]") || (imageUrl != null && !imageUrl.isEmpty());
    }
    
    /**
     * The imageUrl field takes priority. Otherwise the 7-character "[image]" prefix is cut off, so
     * "[image]pic.jpg" gives "pic.jpg", and text without the prefix gives null.
     */
    public String getImageUrlFromContent() {
        if (imageUrl != null && !imageUrl.isEmpty()) {
            return imageUrl;
        }
        String content = getMessage();
        if (content.startsWith("[image]")) {
            return content.substring(7);
        }
        return null;
    }

    // Helper methods for audio handling
    public boolean isAudioMessage() {
        return getMessage().startsWith("[audio]");
    }

    /**
     * Same as the image case with the 7-character "[audio]" prefix: "[audio]clip.m4a" gives
     * "clip.m4a", and anything else gives null.
     */
    public String getAudioUrlFromContent() {
        String content = getMessage();
        if (content.startsWith("[audio]")) {
            return content.substring(7);
        }
        return null;
    }
}
