/*
 * Reply to a message fetch for one chat: a success flag, the chat status text, the server time and
 * the list of messages. Messages can be null when the key is absent.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChatMessagesResponse {
    @SerializedName("success")
    private boolean success;
    
    @SerializedName("chat_status")
    private String chatStatus;
     
    @SerializedName("server_time")
    private long serverTime;
    
    @SerializedName("messages")
    private List<ChatMessage> messages;
    
    public boolean isSuccess() {
        return success;
    }
    
    public String getChatStatus() {
        return chatStatus;
    }
    
    public long getServerTime() {
        return serverTime;
    }
    
    public List<ChatMessage> getMessages() {
        return messages;
    }
    
    /**
     * Matches only the exact lowercase "closed", so a null or differently spelled status counts as
     * open.
     */
    public boolean isChatClosed() {
        return "closed".equals(chatStatus);
    }
}
