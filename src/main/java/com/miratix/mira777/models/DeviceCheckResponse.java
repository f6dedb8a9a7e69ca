/*
 * Holds the result of a device check: a success flag, a message, block details and an optional
 * user record. None of the fields carries @SerializedName, so a name-based mapper like Gson
 * matches JSON keys to the field names exactly as written.
 */
package com.miratix.mira777.models;

public class DeviceCheckResponse {
    private boolean success;
    private String message;
    /**
     * The fields keep snake_case while the accessors are camelCase, e.g. getBlockType reads
     * block_type; renaming the field changes the key it is read from.
     */
    private String block_type;
    private String blocked_mobile;
    private UserInfo user;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getBlockType() {
        return block_type;
    }

    public void setBlockType(String block_type) {
        this.block_type = block_type;
    }

    public String getBlockedMobile() {
        return blocked_mobile;
    }

    public void setBlockedMobile(String blocked_mobile) {
        this.blocked_mobile = blocked_mobile;
    }

    public UserInfo getUser() {
        return user;
    }

    public void setUser(UserInfo user) {
        this.user = user;
    }

    public static class UserInfo {
        private String mobile;
        private String username;

        public String getMobile() {
            return mobile;
        }

        public void setMobile(String mobile) {
            this.mobile = mobile;
        }

        public String getUsername() {
            return username;
        }

        public void setUsername(String username) {
            this.username = username;
        }
    }
}
