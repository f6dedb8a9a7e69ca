/*
 * Result of a session check, parsed by Gson into a validity flag plus optional message and error
 * strings; valid reads false when the key is absent.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

public class SessionValidateResponse {
    @SerializedName("valid") private boolean valid;
    @SerializedName("message") private String message;
    @SerializedName("error")   private String error;

    public boolean isValid()   { return valid; }
    public String getMessage() { return message; }
    public String getError()   { return error; }
}
