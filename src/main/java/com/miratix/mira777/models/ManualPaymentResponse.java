/*
 * Gson target holding only a success flag and a message, both private and with no accessors.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of api/manual-payment-details. Nothing reads this reply yet.
 */
public class ManualPaymentResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;
}
