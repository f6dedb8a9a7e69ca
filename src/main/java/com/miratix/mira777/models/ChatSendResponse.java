/*
 * Holds the server's reply to sending a chat message: Gson fills each field from the snake_case
 * key named in its annotation, and the getters only read the values back.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

public class ChatSendResponse {

    @SerializedName("success")    private boolean success;
    @SerializedName("message_id") private int messageId;
    @SerializedName("chat_id")    private int chatId;
    @SerializedName("user_id")    private int userId;
    @SerializedName("content")    private String content;
    @SerializedName("timestamp")  private String timestamp;
    /**
     * When a key is absent, the numeric ids stay at 0 and strings such as error stay null, so
     * check isSuccess before using messageId.
     */
    @SerializedName("error")      private String error;

    public boolean isSuccess()   { return success; }
    public int getMessageId()    { return messageId; }
    public int getChatId()       { return chatId; }
    public int getUserId()       { return userId; }
    public String getContent()   { return content; }
    public String getTimestamp() { return timestamp; }
    public String getError()     { return error; }
}
