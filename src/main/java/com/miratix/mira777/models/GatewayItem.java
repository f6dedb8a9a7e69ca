package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

/**
 * A single payment gateway entry with the amount range it accepts.
 */
public class GatewayItem {

    /**
     * A missing min_amount or max_amount reads as 0.0, which can shrink the range to [0, 0].
     */
    @SerializedName("id")
    private int id;

    @SerializedName("gateway_name")
    private String gatewayName;

    /** Minimum amount (inclusive) this gateway accepts */
    @SerializedName("min_amount")
    private double minAmount;

    /** Maximum amount (inclusive) this gateway accepts */
    @SerializedName("max_amount")
    private double maxAmount;

    // ── Getters / setters ────────────────────────────────────────────────────────

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getGatewayName() {
        return gatewayName;
    }

    public void setGatewayName(String gatewayName) {
        this.gatewayName = gatewayName;
    }

    public double getMinAmount() {
        return minAmount;
    }

    public void setMinAmount(double minAmount) {
        this.minAmount = minAmount;
    }

    public double getMaxAmount() {
        return maxAmount;
    }

    public void setMaxAmount(double maxAmount) {
        this.maxAmount = maxAmount;
    }

    /** Convenience check – returns true when {@code amount} falls in [min, max]. */
    public boolean supportsAmount(double amount) {
        // Both ends are inclusive. With min 200 and max 10000, 200 and 10000 pass and 199.99
        // fails. If min exceeds max, nothing passes.
        return amount >= minAmount && amount <= maxAmount;
    }
}
