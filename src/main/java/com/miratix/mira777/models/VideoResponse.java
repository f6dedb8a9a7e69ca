/*
 * Wraps a list of Video entries with a success flag and message; data is null when the key is
 * absent, so check it before iterating.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class VideoResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("data")
    private List<Video> data;

    @SerializedName("message")
    private String message;

    public List<Video> getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
