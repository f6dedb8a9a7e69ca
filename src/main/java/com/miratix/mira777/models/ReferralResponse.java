package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of api/getReferral. Nothing reads this reply yet.
 */
public class ReferralResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;
}
