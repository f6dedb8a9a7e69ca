/*
 * Sign-up body holding the account fields, both password entries, and optionally the device id and
 * name. Gson writes each field under its snake_case key and omits any field left null. The two
 * constructors differ only in whether the device pair is set.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

public class RegisterRequest {

    @SerializedName("user_number")
    private String user_number;

    @SerializedName("username")
    private String username;

    @SerializedName("mobile")
    private String mobile;

    @SerializedName("email")
    private String email;

    @SerializedName("password")
    private String password;

    /**
     * Sent exactly as given; nothing in this class compares it with password.
     */
    @SerializedName("password_confirmation")
    private String password_confirmation;

    @SerializedName("device_id")
    private String device_id;

    @SerializedName("device_name")
    private String device_name;

    /**
     * Leaves the device fields null, so Gson sends no device keys.
     */
    public RegisterRequest(String user_number, String username, String mobile, String email,
                           String password, String password_confirmation) {
        this.user_number = user_number;
        this.username = username;
        this.mobile = mobile;
        this.email = email;
        this.password = password;
        this.password_confirmation = password_confirmation;
    }

    /**
     * Fills all eight fields. Passing null for device_id or device_name drops that key, just as
     * the six-argument form drops both.
     */
    public RegisterRequest(String user_number, String username, String mobile, String email,
                           String password, String password_confirmation, String device_id,
                           String device_name) {
        this.user_number = user_number;
        this.username = username;
        this.mobile = mobile;
        this.email = email;
        this.password = password;
        this.password_confirmation = password_confirmation;
        this.device_id = device_id;
        this.device_name = device_name;
    }
}
