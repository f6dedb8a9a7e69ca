/*
 * Request body pairing a title with the idea text, serialized under the keys title and idea; the
 * constructor sets both and setters allow later edits.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

public class SubmitIdeaRequest {

    @SerializedName("title")
    private String title;

    @SerializedName("idea")
    private String idea;

    public SubmitIdeaRequest(String title, String idea) {
        this.title = title;
        this.idea = idea;
    }

    public String getIdea() {
        return idea;
    }

    public String getTitle() {
        return title;
    }

    public void setIdea(String idea) {
        this.idea = idea;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
