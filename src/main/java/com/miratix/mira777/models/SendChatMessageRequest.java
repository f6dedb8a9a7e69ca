/*
 * Request body carrying a chat message and a category string, written by Gson under the keys named
 * in the annotations.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

public class SendChatMessageRequest {

    @SerializedName("message")
    private String message;

    @SerializedName("category")
    private String category;

    public SendChatMessageRequest(String message, String category) {
        this.message = message;
        this.category = category;
    }
    /**
     * The one-argument form sets category to an empty string, not null, so Gson's default output
     * still writes the category key.
     */
    public SendChatMessageRequest(String message) {
        this.message = message;
        this.category = "";
    }

    public String getCategory() {
        return category;
    }

    public String getMessage() {
        return message;
    }


}
