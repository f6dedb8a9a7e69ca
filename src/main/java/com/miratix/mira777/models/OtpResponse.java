/*
 * Carries the outcome of an OTP request: a success flag, the otp with a message or error, and
 * whether the mobile already has an account and an MPIN.
 */
package com.miratix.mira777.models;

public class OtpResponse {
    private boolean success;
    private String otp;
    private String message;
    private String error;
    private String existing_mobile;
    private boolean user_exists;
    private boolean has_mpin;

    // Getters
    public boolean isSuccess() { return success; }
    public String getOtp() { return otp; }
    public String getMessage() { return message; }
    public String getError() { return error; }
    public String getExistingMobile() { return existing_mobile; }
    public boolean isUserExists() { return user_exists; }

    public boolean isHasMpin() {
        return has_mpin;
    }

    public void setHasMpin(boolean has_mpin) {
        this.has_mpin = has_mpin;
    }

    // Setters
    public void setSuccess(boolean success) { this.success = success; }
    public void setOtp(String otp) { this.otp = otp; }
    public void setMessage(String message) { this.message = message; }
    public void setError(String error) { this.error = error; }
    public void setExistingMobile(String existing_mobile) { this.existing_mobile = existing_mobile; }
    public void setUserExists(boolean user_exists) { this.user_exists = user_exists; }
}
