/*
 * Deposit record read by Gson, with getters that format the amount and test the status word;
 * amount stays a string as received.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

/**
 * One deposit request. The status tests ignore case; any other status counts as pending.
 */
public class Deposit {

    @SerializedName("date")
    private String date;

    @SerializedName("amount")
    private String amount;

    @SerializedName("order_id")
    private String order_id;

    @SerializedName("request_type")
    private String request_type;

    @SerializedName("credit_at")
    private String credit_at;

    @SerializedName("status")
    private String status;

    public String getDate() {
        return date;
    }

    public String getFormattedAmount() {
        // Concatenation yields "₹null" when the amount is missing, and "₹500" for "500".
        return "₹" + amount;
    }

    public String getOrderId() {
        return order_id;
    }

    public String getRequestType() {
        return request_type;
    }

    public String getCreditAt() {
        return credit_at;
    }

    public String getStatus() {
        return status;
    }

    public boolean isSuccess() {
        // The literal is the receiver, so a null status returns false here and in the two tests
        // below rather than throwing.
        return "success".equalsIgnoreCase(status);
    }

    public boolean isFailed() {
        return "failed".equalsIgnoreCase(status);
    }

    public boolean isCancelled() {
        return "cancelled".equalsIgnoreCase(status);
    }
}
