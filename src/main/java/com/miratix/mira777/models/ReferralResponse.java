/*
 * Gson target with a success flag and a message; both are returned through getters, and the
 * message is null when the key is absent.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of api/getReferral. MainActivity shares the message as the app's share text.
 */
public class ReferralResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
