/*
 * Gson target for a withdrawal reply's success flag and message, both returned by the getters as
 * parsed.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

public class WithdrawResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }
}
