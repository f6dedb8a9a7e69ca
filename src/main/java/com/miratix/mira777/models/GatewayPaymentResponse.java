/*
 * Maps a payment gateway reply: Gson fills the success flag, the message, the transaction fields
 * and two booleans. The class exposes only getters, so the values cannot be changed after parsing.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

public class GatewayPaymentResponse {
    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    // Additional fields that might be present in the response
    @SerializedName("txn_status")
    private String txn_status;

    @SerializedName("payment_link")
    private String payment_link;

    @SerializedName("txn_id")
    private String txn_id;

    @SerializedName("payment_url")
    private String payment_url;

    /**
     * collect and intent default to false when the reply omits them, so a false value cannot tell
     * an omitted key from an explicit false.
     */
    @SerializedName("collect")
    private boolean collect;

    @SerializedName("intent")
    private boolean intent;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    // Getters for additional fields
    public String getTxn_status() {
        return txn_status;
    }

    public String getPayment_link() {
        return payment_link;
    }

    public String getTxn_id() {
        return txn_id;
    }

    public String getPayment_url() {
        return payment_url;
    }

    public boolean isCollect() {
        return collect;
    }

    public boolean isIntent() {
        return intent;
    }

    /**
     * This key is camelCase, "paymentId", unlike the snake_case txn_id beside it; the annotation
     * must keep that exact spelling.
     */
    @SerializedName("paymentId")
    private String paymentId;

    public String getPaymentId() {
        return paymentId;
    }
}
