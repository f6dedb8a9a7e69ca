/*
 * Single-field holder for a market name, built either by Gson from the market key or directly
 * through the constructor; getMarket returns it unchanged.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * One market row of the charts screen. Serializable because ChartTabFragment keeps its list in the
 * arguments bundle.
 */
public class MarketChart implements Serializable {

    @SerializedName("market")
    private String market;

    public MarketChart(String market) {
        this.market = market;
    }

    public String getMarket() {
        return market;
    }
}
