/*
 * Generic server reply read through Gson annotations. It carries a success flag, a message, a
 * numeric message id and a server time. Each field also has a setter, so the object can be built
 * locally as well.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

public class ApiResponse {
    /**
     * Gson fills this from "success" or from the alternate key "auth". If neither key is present
     * it stays false.
     */
    @SerializedName(value = "success", alternate = {"auth"})
    private boolean success;

    /**
     * Text can come under "message", "msg" or "error". When several appear, whichever Gson reads
     * last wins.
     */
    @SerializedName(value = "message", alternate = {"msg", "error"})
    private String message;
    
    @SerializedName("message_id")
    private int messageId;
    
    @SerializedName("server_time")
    private long serverTime;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        // Never returns null: a missing message becomes "Unknown error", so callers can show it
        // directly.
        return (message == null) ? "Unknown error" : message;
    }

    public int getMessageId() {
        return messageId;
    }

    public long getServerTime() {
        return serverTime;
    }
    
    // Setters
    public void setSuccess(boolean success) {
        this.success = success;
    }
    
    public void setMessage(String message) {
        this.message = message;
    }
    
    public void setMessageId(int messageId) {
        this.messageId = messageId;
    }
    
    public void setServerTime(long serverTime) {
        this.serverTime = serverTime;
    }
}
