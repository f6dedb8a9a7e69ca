/*
 * Holds one wallet ledger entry and formats its amount and resulting balance for display, choosing
 * the sign from the type string.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

public class PassbookItem {

    @SerializedName("type")
    private String type;

    @SerializedName("remark")
    private String remark;

    @SerializedName("amount")
    private double amount;

    @SerializedName("before_wallet")
    private double before_wallet;

    @SerializedName("after_wallet")
    private double after_wallet;

    @SerializedName("date")
    private String date;

    // Getters
    public String getType() {
        return type;
    }

    public String getRemark() {
        // Never returns null, so callers can show the remark without a null check.
        return remark != null ? remark : "";
    }

    public double getAmount() {
        return amount;
    }

    public double getBefore_wallet() {
        return before_wallet;
    }

    public double getAfter_wallet() {
        return after_wallet;
    }

    public String getDate() {
        return date;
    }

    // Helper methods
    public boolean isDebit() {
        // Case-insensitive; a null type is not a debit, and every other type, including unknown
        // ones, is shown as a credit.
        return "debit".equalsIgnoreCase(type) || "withdrawal".equalsIgnoreCase(type);
    }

    public String getFormattedAmount() {
        // The sign comes from isDebit, not from amount: a debit of -150.6 and one of 150.6 both
        // give "- ₹151", since %.0f rounds half up.
        double absAmount = Math.abs(amount);
        if (isDebit()) {
            return "- ₹" + String.format("%.0f", absAmount);
        } else {
            return "+ ₹" + String.format("%.0f", absAmount);
        }
    }

    public String getFormattedBalance() {
        // after_wallet is not made absolute, so a negative balance prints as, for example, "₹-20".
        return "₹" + String.format("%.0f", after_wallet);
    }
}
