/*
 * Request body with a single amount, set once by the constructor and written by Gson under the key
 * amount.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

/**
 * The amount goes out as a JSON number; the gateway is named by the path, not the body.
 */
public class GatewayPaymentRequest {

    @SerializedName("amount")
    private double amount;

    public GatewayPaymentRequest(double amount) {
        this.amount = amount;
    }
}
