/*
 * Request body holding one device_id string, which Gson serializes under the key device_id.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

/**
 * Asks whether this device is blocked or tied to a user (DeviceCheckResponse). No caller yet.
 */
public class DeviceCheckRequest {

    /**
     * Set only in the constructor, with no getter.
     */
    @SerializedName("device_id")
    private String device_id;

    public DeviceCheckRequest(String device_id) {
        this.device_id = device_id;
    }
}
