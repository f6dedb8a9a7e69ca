/*
 * Gson fills a success flag, a message and a list of Video entries, and no getters expose them.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of api2/video-list. Nothing reads this reply yet.
 */
public class VideoListResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<Video> data;
}
