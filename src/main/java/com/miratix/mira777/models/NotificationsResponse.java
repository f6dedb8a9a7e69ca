/*
 * Gson target for a success flag and a list of Notification entries; getData returns null when the
 * reply has no data key.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class NotificationsResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("data")
    private List<Notification> data;

    public boolean isSuccess() {
        return success;
    }

    public List<Notification> getData() {
        return data;
    }
}
