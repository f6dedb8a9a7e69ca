/*
 * Gson fills a success flag, a message and a list of Deposit entries, and these fields have no
 * accessors.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of api/payment-requests: the user's deposit requests. Nothing reads this reply yet.
 */
public class PaymentRequestsResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<Deposit> data;
}
