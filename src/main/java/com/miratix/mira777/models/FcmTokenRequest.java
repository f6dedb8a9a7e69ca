/*
 * Request body that Gson sends as one fcm_token field.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

public class FcmTokenRequest {

    @SerializedName("fcm_token")
    private String fcm_token;

    public FcmTokenRequest(String fcm_token) {
        this.fcm_token = fcm_token;
    }
}
