/*
 * Holds one page of passbook entries from the server together with its paging counters: current
 * page, page size, page count and total entry count.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PassbookResponse {

    /**
     * Null when the key is absent; getData returns this same list, not a copy, so changes a caller
     * makes show up here.
     */
    @SerializedName("data")
    private List<PassbookItem> data;

    /**
     * Each counter is a plain int, so a missing key leaves 0.
     */
    @SerializedName("current_page")
    private int current_page;

    @SerializedName("per_page")
    private int per_page;

    @SerializedName("total_pages")
    private int total_pages;

    @SerializedName("total_count")
    private int total_count;

    // Getters
    public List<PassbookItem> getData() {
        return data;
    }

    public int getCurrent_page() {
        return current_page;
    }

    public int getPer_page() {
        return per_page;
    }

    public int getTotal_pages() {
        return total_pages;
    }

    public int getTotal_count() {
        return total_count;
    }

    // Setters
    public void setData(List<PassbookItem> data) {
        this.data = data;
    }

    public void setCurrent_page(int current_page) {
        this.current_page = current_page;
    }

    public void setPer_page(int per_page) {
        this.per_page = per_page;
    }

    public void setTotal_pages(int total_pages) {
        this.total_pages = total_pages;
    }

    public void setTotal_count(int total_count) {
        this.total_count = total_count;
    }
}
