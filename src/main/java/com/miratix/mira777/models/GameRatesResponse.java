/*
 * Gson target for a success flag plus a GameRates payload, both returned by the getters exactly as
 * parsed.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

public class GameRatesResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("data")
    private GameRates data;

    public boolean isSuccess() {
        return success;
    }

    public GameRates getData() {
        return data;
    }
}
