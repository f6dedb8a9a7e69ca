/*
 * Reply to opening a chat. It holds a success flag and the chat id. It also says whether the chat
 * was just created, whether category information is still needed, and gives error text on failure.
 * Values come only from Gson through the annotated keys. Absent flags read false and an absent
 * chat id reads 0.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

public class ChatCreateResponse {
    @SerializedName("success")
    private boolean success;
    
    @SerializedName("chat_id")
    private int chatId;
    
    @SerializedName("is_new_chat")
    private boolean isNewChat;
    
    @SerializedName("needs_category_info")
    private boolean needsCategoryInfo;
    
    @SerializedName("error")
    private String error;
    
    public boolean isSuccess() {
        return success;
    }
    
    public int getChatId() {
        return chatId;
    }
    
    public boolean isNewChat() {
        return isNewChat;
    }
    
    public boolean isNeedsCategoryInfo() {
        return needsCategoryInfo;
    }
    
    public String getError() {
        return error;
    }
}
