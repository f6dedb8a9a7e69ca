/*
 * Pairs a text message with an image message, as DashboardResponse reads from its "msgs" key. The
 * no-argument constructor lets Gson create an instance, and the two-argument one builds it in
 * code.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

public class HomeScreenMessage {
    @SerializedName("text_msg")
    private String textMsg;

    @SerializedName("image_msg")
    private String imageMsg;

    public HomeScreenMessage() {
    }

    public HomeScreenMessage(String textMsg, String imageMsg) {
        this.textMsg = textMsg;
        this.imageMsg = imageMsg;
    }

    public String getTextMsg() {
        return textMsg;
    }

    public void setTextMsg(String textMsg) {
        this.textMsg = textMsg;
    }

    public String getImageMsg() {
        return imageMsg;
    }

    public void setImageMsg(String imageMsg) {
        this.imageMsg = imageMsg;
    }
}
