/*
 * Request body whose constructor sets both fields; Gson writes them under mobile and device_id and
 * omits either one passed as null.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

/**
 * The account's mobile and this device's id; the reply is a LoginResponse. No caller yet.
 */
public class RecoverAccountRequest {

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("device_id")
    private String device_id;

    public RecoverAccountRequest(String mobile, String device_id) {
        this.mobile = mobile;
        this.device_id = device_id;
    }
}
