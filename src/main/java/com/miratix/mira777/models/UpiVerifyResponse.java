/*
 * Gson target with only a private success flag and message, and no accessors.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of api/verify_direct_upi. Nothing reads this reply yet.
 */
public class UpiVerifyResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;
}
