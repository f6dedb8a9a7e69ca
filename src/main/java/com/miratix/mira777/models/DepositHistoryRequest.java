/*
 * Request body with type and date filters, both set once in the constructor.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

/**
 * Filters like PassbookRequest's type and date. Empty strings ask for the whole history.
 */
public class DepositHistoryRequest {

    @SerializedName("type")
    private String type;

    @SerializedName("date")
    private String date;

    /**
     * With Gson's default settings a null is left out of the JSON while an empty string is sent as
     * "", so the two can reach the server differently.
     */
    public DepositHistoryRequest(String type, String date) {
        this.type = type;
        this.date = date;
    }
}
