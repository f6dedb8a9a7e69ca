/*
 * Request body for setting up a user, filled through the five-argument constructor and changeable
 * through setters. The fields carry no annotations, so Gson would use the field names as JSON
 * keys, including the underscore in device_id.
 */
package com.miratix.mira777.models;

public class SetupUserRequest {

    private String mobile;
    private String username;
    private String name;
    private String mpin;
    private String device_id;

    /**
     * Argument order is mobile, username, name, mpin, device_id; since all five are strings,
     * swapping two of them still compiles but sends the wrong values.
     */
    public SetupUserRequest(String mobile, String username,String name, String mpin, String device_id) {
        this.mobile = mobile;
        this.username = username;
        this.name = name;
        this.mpin = mpin;
        this.device_id = device_id;
    }

    public String getDevice_id() {
        return device_id;
    }

    public String getMobile() {
        return mobile;
    }

    public String getMpin() {
        return mpin;
    }

    public String getName() {
        return name;
    }
    public String getUsername() {
        return username;
    }

    public void setDevice_id(String device_id) {
        this.device_id = device_id;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMpin(String mpin) {
        this.mpin = mpin;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
