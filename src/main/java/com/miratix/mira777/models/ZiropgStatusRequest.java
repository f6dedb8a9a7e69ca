/*
 * One-field body; the constructor stores the id and Gson writes it under payment_id, not
 * paymentId.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

/**
 * The payment id that GatewayPaymentResponse returned as "paymentId".
 */
public class ZiropgStatusRequest {

    @SerializedName("payment_id")
    private String payment_id;

    public ZiropgStatusRequest(String payment_id) {
        this.payment_id = payment_id;
    }
}
