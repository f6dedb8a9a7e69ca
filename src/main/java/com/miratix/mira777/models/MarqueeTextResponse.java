/*
 * Gson fills a success flag, a message and a list of MarqueeText entries, and no getters expose
 * them.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of api/marquee-text. Nothing reads this reply yet.
 */
public class MarqueeTextResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<MarqueeText> data;
}
