/*
 * Withdrawal history reply: Gson fills success, msg and a list of WithdrawItem rows, each carrying
 * amount, order id, date, source and status as strings. The message key here is msg, not message
 * as in the other replies, so changing the key to message would leave getMsg null.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WithdrawHistoryResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("msg")
    private String msg;

    @SerializedName("data")
    private List<WithdrawItem> data;

    public boolean isSuccess() {
        return success;
    }

    public String getMsg() {
        return msg;
    }

    public List<WithdrawItem> getData() {
        return data;
    }

    /**
     * date is "yyyy-MM-dd HH:mm:ss"; source is the withdraw mode shown in the list.
     */
    public static class WithdrawItem {

        /**
         * Kept as text, so any arithmetic or numeric sorting requires the caller to parse it
         * first.
         */
        @SerializedName("amount")
        private String amount;

        @SerializedName("order_id")
        private String order_id;

        @SerializedName("date")
        private String date;

        @SerializedName("source")
        private String source;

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
