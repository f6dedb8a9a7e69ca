/*
 * Title and content text filled by Gson and read through plain getters; each stays null when its
 * key is absent.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

public class HowToPlay {

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
