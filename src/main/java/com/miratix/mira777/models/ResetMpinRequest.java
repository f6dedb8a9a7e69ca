/*
 * Holds the mobile number and new MPIN for an MPIN reset request.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

public class ResetMpinRequest {
    private String mobile;
    
    /**
     * The MPIN goes out under the JSON key password, while getMpin and setMpin keep the mpin name.
     */
    @SerializedName("password")
    private String mpin;

    // Constructor
    public ResetMpinRequest(String mobile, String mpin) {
        this.mobile = mobile;
        this.mpin = mpin;
    }

    // Getters
    public String getMobile() {
        return mobile;
    }

    public String getMpin() {
        return mpin;
    }

    // Setters
    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setMpin(String mpin) {
        this.mpin = mpin;
    }
}
