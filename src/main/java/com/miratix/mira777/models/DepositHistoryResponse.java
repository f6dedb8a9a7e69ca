/*
 * Reply that Gson maps from the data key to a list of DepositItem rows.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Null data means the reply had no "data" key; callers treat that as an empty history.
 */
public class DepositHistoryResponse {

    @SerializedName("data")
    private List<DepositItem> data;

    /**
     * Returns the list Gson built, not a copy.
     */
    public List<DepositItem> getData() {
        return data;
    }

    /**
     * One row of item_deposit_history: amount, order id, date, deposit mode (source) and status.
     */
    public static class DepositItem {

        /**
         * Kept as a string, so the adapter formats it as text and never parses it here.
         */
        @SerializedName("amount")
        private String amount;

        @SerializedName("order_id")
        private String order_id;

        @SerializedName("date")
        private String date;

        /**
         * Deposit mode; the adapter upper-cases it and shows AUTO when it is null.
         */
        @SerializedName("source")
        private String source;

        /**
         * Free text; the adapter matches it ignoring case and treats unknown values as pending.
         */
        @SerializedName("status")
        private String status;

        public String getAmount() {
            return amount;
        }

        public String getOrderId() {
            return order_id;
        }

        public String getDate() {
            return date;
        }

        public String getSource() {
            return source;
        }

        public String getStatus() {
            return status;
        }
    }
}
