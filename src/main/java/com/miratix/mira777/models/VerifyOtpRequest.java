/*
 * Body for checking an OTP: the mobile number and code, the purpose, and the device id and name,
 * all set by the single constructor.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

public class VerifyOtpRequest {

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("otp")
    private String otp;

    /**
     * The same purpose the OTP was sent for, e.g. "signup".
     */
    @SerializedName("type")
    private String type;

    /**
     * Unlike OtpRequest, this class has no constructor without the device pair; passing null for
     * either value drops that key from the JSON.
     */
    @SerializedName("device_id")
    private String device_id;

    @SerializedName("device_name")
    private String device_name;

    public VerifyOtpRequest(String mobile, String otp, String type, String device_id, String device_name) {
        this.mobile = mobile;
        this.otp = otp;
        this.type = type;
        this.device_id = device_id;
        this.device_name = device_name;
    }
}
