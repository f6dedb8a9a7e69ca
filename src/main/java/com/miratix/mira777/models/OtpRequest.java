/*
 * Body of an OTP request: the mobile number, the purpose and optionally the device id, each
 * written by Gson under its SerializedName key.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

public class OtpRequest {

    @SerializedName("mobile")
    private String mobile;

    /**
     * The purpose of the OTP, e.g. "signup".
     */
    @SerializedName("type")
    private String type;

    @SerializedName("device_id")
    private String device_id;

    /**
     * Leaves device_id null, so Gson sends no device_id key.
     */
    public OtpRequest(String mobile, String type) {
        this.mobile = mobile;
        this.type = type;
    }

    /**
     * Passing null as device_id produces the same body as the two-argument constructor.
     */
    public OtpRequest(String mobile, String type, String device_id) {
        this.mobile = mobile;
        this.type = type;
        this.device_id = device_id;
    }
}
