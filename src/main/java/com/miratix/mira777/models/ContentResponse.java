/*
 * Carries a text payload from the server along with an error string and an auth flag; Gson fills
 * the three annotated fields, and the setters let the caller build or adjust one by hand.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

public class ContentResponse {
    @SerializedName("content")
    private String content;
    
    @SerializedName("error")
    private String error;

    @SerializedName("auth")
    private boolean auth;

    public String getContent() {
        return content;
    }

    public String getError() {
        return error;
    }

    public boolean isAuth() {
        return auth;
    }

    public void setAuth(boolean auth) {
        this.auth = auth;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setError(String error) {
        this.error = error;
    }
}
