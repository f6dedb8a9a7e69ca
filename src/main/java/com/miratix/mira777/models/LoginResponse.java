/*
 * Gson fills only the fields the reply carries and leaves the rest at their defaults: absent
 * strings and objects stay null, and an absent user_exist reads false. A reader therefore picks
 * token with getUser, or isUserExist with getUserInfo, according to the call it made, since the
 * other pair is empty.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

/**
 * Reply of login, register, verifyOtp, verifyForgotOTP and recoverAccount. Login and register fill
 * token and user; OTP verification fills user_exist and user_info, whose session is the token.
 */
public class LoginResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    /**
     * "blocked" when the account is blocked.
     */
    @SerializedName("error")
    private String error;

    @SerializedName("token")
    private String token;

    @SerializedName("user")
    private User user;

    @SerializedName("user_exist")
    private boolean user_exist;

    @SerializedName("user_info")
    private User user_info;

    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getError() {
        return error;
    }

    public String getToken() {
        return token;
    }

    public User getUser() {
        return user;
    }

    /**
     * False both when the server says no and when user_exist is missing, as in login and register
     * replies.
     */
    public boolean isUserExist() {
        return user_exist;
    }

    public User getUserInfo() {
        return user_info;
    }
}
