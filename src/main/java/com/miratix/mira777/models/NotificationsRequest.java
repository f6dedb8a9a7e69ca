/*
 * Request body for one page of notifications, filled once by the constructor and written by Gson
 * under the keys page and limit.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

/**
 * Page number and page size, both sent as strings.
 */
public class NotificationsRequest {

    @SerializedName("page")
    private String page;

    @SerializedName("limit")
    private String limit;

    public NotificationsRequest(String page, String limit) {
        this.page = page;
        this.limit = limit;
    }
}
