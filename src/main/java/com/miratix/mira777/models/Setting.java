/*
 * Key/value pair parsed by Gson from the JSON keys data_key and data. Both are plain strings with
 * setters, so an instance can also be built and changed locally.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

public class Setting {

    @SerializedName("data")
    private String data;

    @SerializedName("data_key")
    private String dataKey;

    public String getData() {
        return data;
    }

    public String getDataKey() {
        return dataKey;
    }

    public void setData(String data) {
        this.data = data;
    }

    public void setDataKey(String dataKey) {
        this.dataKey = dataKey;
    }
}
