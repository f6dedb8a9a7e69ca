/*
 * Popup content parsed by Gson from title, content, image_url and button_text. Setters exist for
 * content, image and button text but not for the title. Code can therefore replace those three
 * after parsing, while the title always stays as the server sent it.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

/**
 * What the welcome popup shows. A null or empty title hides the title view.
 */
public class WelcomePopup {

    @SerializedName("title")
    private String title;

    @SerializedName("content")
    private String content;

    @SerializedName("image_url")
    private String image_url;

    @SerializedName("button_text")
    private String button_text;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getImage_url() {
        return image_url;
    }

    public String getButton_text() {
        return button_text;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setImage_url(String image_url) {
        this.image_url = image_url;
    }

    public void setButton_text(String button_text) {
        this.button_text = button_text;
    }
}
