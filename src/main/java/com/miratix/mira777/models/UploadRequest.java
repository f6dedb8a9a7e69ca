/*
 * Two-string body. The constructor stores the file text as given, so any Base64 encoding has to
 * happen before construction.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

/**
 * A chat file sent in the JSON body: its kind ("image" or "audio") and its content as Base64. The
 * reply is an UploadResponse. No caller yet.
 */
public class UploadRequest {

    @SerializedName("type")
    private String type;

    @SerializedName("file")
    private String file;

    public UploadRequest(String type, String file) {
        this.type = type;
        this.file = file;
    }
}
