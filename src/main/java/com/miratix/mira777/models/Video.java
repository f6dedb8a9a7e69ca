/*
 * One video entry read by Gson from the keys id, lang, description, video and title. There are
 * only getters, so values come solely from parsing, and a missing id reads as 0.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

public class Video {

    @SerializedName("id")
    private int id;

    @SerializedName("lang")
    private String lang;

    @SerializedName("description")
    private String description;

    /**
     * Holds the video key's string as given; nothing here checks its format.
     */
    @SerializedName("video")
    private String video;

    @SerializedName("title")
    private String title;

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getLang() {
        return lang;
    }

    public String getTitle() {
        return title;
    }

    public String getVideo() {
        return video;
    }


}
