/*
 * Holds one stored result: its id, the market it belongs to, the result number, its date and its
 * creation time.
 */
package com.miratix.mira777.models;

public class Result {
    private int id;
    /**
     * marketId is an int, so an absent value reads as 0, while the number and dates are Strings
     * kept exactly as given, with any leading zeros or format intact.
     */
    private int marketId;
    private String resultNumber;
    private String resultDate;
    private String createdAt;

    // Getters
    public int getId() {
        return id;
    }

    public int getMarketId() {
        return marketId;
    }

    public String getResultNumber() {
        return resultNumber;
    }

    public String getResultDate() {
        return resultDate;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    // Setters
    public void setId(int id) {
        this.id = id;
    }

    public void setMarketId(int marketId) {
        this.marketId = marketId;
    }

    public void setResultNumber(String resultNumber) {
        this.resultNumber = resultNumber;
    }

    public void setResultDate(String resultDate) {
        this.resultDate = resultDate;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
