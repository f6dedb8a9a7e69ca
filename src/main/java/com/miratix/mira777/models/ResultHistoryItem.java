/*
 * Holds one row of result history and picks the label shown for it.
 */
package com.miratix.mira777.models;

public class ResultHistoryItem {
    private String market;
    private String time;
    private String result;

    public ResultHistoryItem(String market, String time, String result) {
        this.market = market;
        this.time = time;
        this.result = result;
    }

    // Getters
    public String getMarket() { return market; }
    public String getTime() { return time; }
    public String getResult() { return result; }
    
    public String getDisplayLabel() {
        // time wins when it is non-null and non-empty; otherwise market is returned, even if null.
        // Example: time "" and market "A" gives "A".
        return (time != null && !time.isEmpty()) ? time : market;
    }

    // Setters
    public void setMarket(String market) { this.market = market; }
    public void setTime(String time) { this.time = time; }
    public void setResult(String result) { this.result = result; }
}
