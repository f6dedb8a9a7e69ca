package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response holding the list of payment gateways and their amount limits.
 */
public class GatewayLimitResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<GatewayItem> data;

    // ── Helpers ──────────────────────────────────────────────────────────────────

    /**
     * Returns the gateway name whose [min, max] range contains {@code amount},
     * or {@code null} if no gateway supports it.
     */
    public String selectGatewayForAmount(double amount) {
        if (data == null || data.isEmpty()) return null;
        // Returns the first match in list order, so overlapping ranges favour the earlier gateway.
        // With [200–10000, 500–200000], an amount of 600 picks the first.
        for (GatewayItem item : data) {
            if (item.supportsAmount(amount)) {
                return item.getGatewayName();
            }
        }
        return null; // caller decides fallback
    }

    /**
     * Returns a human-readable summary of the supported amount ranges,
     * e.g. "₹200 – ₹10000, ₹500 – ₹200000".
     */
    public String getValidRangeDescription() {
        // Returns an empty string, not null, when there are no gateways.
        if (data == null || data.isEmpty()) return "";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            GatewayItem g = data.get(i);
            if (i > 0) sb.append(", ");
            // The cast to long drops decimals, so a 199.5 minimum shows as ₹199.
            sb.append("₹").append((long) g.getMinAmount())
              .append(" – ₹").append((long) g.getMaxAmount());
        }
        return sb.toString();
    }

    // ── Getters / setters ────────────────────────────────────────────────────────

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public List<GatewayItem> getData() {
        return data;
    }

    public void setData(List<GatewayItem> data) {
        this.data = data;
    }
}
