/*
 * Builds the login request body from a mobile number, username and password, optionally with a
 * device id and device info. The annotations rename user_number to "mobile" and deviceId to
 * "deviceid" in the JSON.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

public class LoginRequest {

    @SerializedName("mobile")
    private String user_number;
    
    /**
     * username and password have no annotation, so their field names are the keys.
     */
    private String username;
    private String password;
    @SerializedName("deviceid")
    private String deviceId;
    @SerializedName("device_info")
    private String deviceInfo;

    /**
     * This form leaves deviceId and deviceInfo null; under Gson's default settings null fields are
     * left out of the JSON, so the body then carries no device keys.
     */
    public LoginRequest(String user_number, String username, String password) {
        this.user_number = user_number;
        this.username = username;
        this.password = password;
    }

    public LoginRequest(String user_number, String username, String password, String deviceId, String deviceInfo) {
        this.user_number = user_number;
        this.username = username;
        this.password = password;
        this.deviceId = deviceId;
        this.deviceInfo = deviceInfo;
    }

    public String getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public String getUser_number() {
        return user_number;
    }

    public String getUsername() {
        return username;
    }

    public String getPassword() {
        return password;
    }

    public String getDeviceInfo() { return deviceInfo; }
    public void setDeviceInfo(String deviceInfo) { this.deviceInfo = deviceInfo; }

    public void setUser_number(String user_number) {
        this.user_number = user_number;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
