/*
 * Request body that Gson turns into a JSON object with one payment_id string, set once in the
 * constructor.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

/**
 * The gateway payment to cancel, by the id GatewayPaymentResponse returned. No caller yet.
 */
public class CancelPaymentRequest {

    /**
     * With no getter, the value leaves this object only through serialization.
     */
    @SerializedName("payment_id")
    private String payment_id;

    public CancelPaymentRequest(String payment_id) {
        this.payment_id = payment_id;
    }
}
