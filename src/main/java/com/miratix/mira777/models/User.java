/*
 * Account record built by Gson straight from the user object. The getters return the fields
 * unchanged: id is 0 and each string is null when its key is missing.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

/**
 * The user object of LoginResponse. session is only sent in user_info after OTP verification.
 */
public class User {

    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("email")
    private String email;

    @SerializedName("session")
    private String session;

    @SerializedName("user_number")
    private String user_number;

    @SerializedName("username")
    private String username;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getMobile() {
        return mobile;
    }

    public String getEmail() {
        return email;
    }

    public String getSession() {
        return session;
    }

    /**
     * The getter names keep the JSON's underscore, so callers use getUser_number, while the
     * username getter is getUsername.
     */
    public String getUser_number() {
        return user_number;
    }

    public String getUsername() {
        return username;
    }
}
