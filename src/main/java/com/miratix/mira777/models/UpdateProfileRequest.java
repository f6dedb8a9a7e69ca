/*
 * Body with name and email set by the constructor; Gson omits either key when its value is null.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

/**
 * The profile fields a User carries that the user may change. No caller yet.
 */
public class UpdateProfileRequest {

    @SerializedName("name")
    private String name;

    @SerializedName("email")
    private String email;

    public UpdateProfileRequest(String name, String email) {
        this.name = name;
        this.email = email;
    }
}
