/*
 * Two-field request body, type and date, set by the constructor and written by Gson under those
 * same keys, with no getters.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

/**
 * Filters like DepositHistoryRequest's type and date; empty strings ask for all. No caller yet.
 */
public class PaymentRequestsRequest {

    @SerializedName("type")
    private String type;

    @SerializedName("date")
    private String date;

    public PaymentRequestsRequest(String type, String date) {
        this.type = type;
        this.date = date;
    }
}
