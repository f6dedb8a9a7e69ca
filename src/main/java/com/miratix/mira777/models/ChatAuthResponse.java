/*
 * Reply to chat sign-in: a success flag, the numeric user id and error text on failure. Getters
 * only, filled through Gson annotations; an absent user id reads 0.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

public class ChatAuthResponse {
    @SerializedName("success")
    private boolean success;
    
    @SerializedName("user_id")
    private int userId;
    
    @SerializedName("error")
    private String error;
    
    public boolean isSuccess() {
        return success;
    }
    
    public int getUserId() {
        return userId;
    }
    
    public String getError() {
        return error;
    }
}
