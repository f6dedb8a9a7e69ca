/*
 * Holds the filter and paging values of a passbook page request: entry type, date, page number and
 * a known total.
 */
package com.miratix.mira777.models;

public class PassbookRequest {

    private int current_page;
    private String date;
    private String type;
    private int known_total;

    /**
     * The parameter order is type, date, page, known total, not the field order; two Strings and
     * two ints mean swapping either pair still compiles.
     */
    public PassbookRequest(String type, String date, int current_page, int known_total) {
        this.type = type;
        this.date = date;
        this.current_page = current_page;
        this.known_total = known_total;
    }

    // Getters
    public String getType() { return type; }
    public String getDate() { return date; }
    public int getCurrent_page() { return current_page; }
    public int getKnown_total() { return known_total; }

    // Setters
    public void setType(String type) { this.type = type; }
    public void setDate(String date) { this.date = date; }
    public void setCurrent_page(int current_page) { this.current_page = current_page; }
    public void setKnown_total(int known_total) { this.known_total = known_total; }
}
