/*
 * One page of bid history from the server. It holds the current page, page size, total count and
 * total pages, plus that page's bids as BidHistoryItem objects. All counts are kept exactly as
 * sent; total_pages is not derived from total_count and per_page here. The bids field can be null
 * when the key is absent.
 */
package com.miratix.mira777.models;

import java.util.List;

public class BidHistoryResponse {
    private int current_page;
    private int per_page;
    private int total_count;
    private int total_pages;
    private List<BidHistoryItem> bids;

    // Getters
    public int getCurrent_page() { return current_page; }
    public int getPer_page() { return per_page; }
    public int getTotal_count() { return total_count; }
    public int getTotal_pages() { return total_pages; }
    public List<BidHistoryItem> getBids() { return bids; }

    // Setters
    public void setCurrent_page(int current_page) { this.current_page = current_page; }
    public void setPer_page(int per_page) { this.per_page = per_page; }
    public void setTotal_count(int total_count) { this.total_count = total_count; }
    public void setTotal_pages(int total_pages) { this.total_pages = total_pages; }
    public void setBids(List<BidHistoryItem> bids) { this.bids = bids; }
}
