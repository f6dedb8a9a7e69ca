/*
 * Carries the server's view of one chat: Gson fills the annotated fields, and the three helper
 * methods turn the status text and the has_active_chat flag into yes/no answers.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

public class ChatStatusResponse {

    @SerializedName("success")  private boolean success;
    @SerializedName("chat_id")  private int chatId;
    @SerializedName("status")   private String status;       // e.g. "active" | "new" | "ended"
    @SerializedName("user_id")  private int userId;
    @SerializedName("category_id") private int categoryId;
    @SerializedName("has_active_chat") private boolean hasActiveChat;
    @SerializedName("error")    private String error;

    public boolean isSuccess()    { return success; }
    public int getChatId()        { return chatId; }
    public String getStatus()     { return status; }
    public int getUserId()        { return userId; }
    public int getCategoryId()    { return categoryId; }
    public boolean isHasActiveChat() { return hasActiveChat; }
    public String getError()      { return error; }

    /** True when the server flags an active chat or the status is "active" */
    public boolean isActive()     { return hasActiveChat || "active".equals(status); }
    /**
     * Unlike isActive, the server flag vetoes here: status "new" with has_active_chat true gives
     * false. Comparing from the literal makes a null status give false instead of throwing.
     */
    public boolean isNew()        { return !hasActiveChat && "new".equals(status); }
    /**
     * Looks at status alone, so with has_active_chat true and status "ended" both isActive and
     * isEnded return true.
     */
    public boolean isEnded()      { return "ended".equals(status); }
}
