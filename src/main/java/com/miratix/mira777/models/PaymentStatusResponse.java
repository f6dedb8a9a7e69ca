/*
 * Holds the server's reply about a payment: a success flag with message and status, transaction
 * fields at the top level, and a nested data block with the credited amount, new wallet balance,
 * transaction id and utr. Both levels carry an amount, read separately through each class's
 * getAmount, and nothing copies one into the other.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

public class PaymentStatusResponse {
    private boolean success;
    private String message;
    private String status;

    /**
     * These annotations repeat the field names, so the keys stay txn_status, txn_id, order_id,
     * amount and payment_link.
     */
    @SerializedName("txn_status") private String txn_status;
    @SerializedName("txn_id") private String txn_id;
    @SerializedName("order_id") private String order_id;
    /**
     * A missing amount leaves 0.0, which cannot be told apart from a real zero.
     */
    @SerializedName("amount") private double amount;
    @SerializedName("payment_link") private String payment_link;

    /**
     * Null when the data key is absent, so check it before calling its getters.
     */
    private PaymentStatusData data;

    // Nested payment data
    public static class PaymentStatusData {
        private double amount;
        private double new_balance;
        private String transaction_id;
        private String utr;

        public double getAmount() { return amount; }
        public double getNew_balance() { return new_balance; }
        public String getTransaction_id() { return transaction_id; }
        public String getUtr() { return utr; }

        public void setAmount(double amount) { this.amount = amount; }
        public void setNew_balance(double new_balance) { this.new_balance = new_balance; }
        public void setTransaction_id(String transaction_id) { this.transaction_id = transaction_id; }
        public void setUtr(String utr) { this.utr = utr; }
    }

    // Getters
    public boolean isSuccess() { return success; }
    public String getMessage() { return message; }
    public String getStatus() { return status; }
    public String getTxn_status() { return txn_status; }
    public String getTxn_id() { return txn_id; }
    public String getOrder_id() { return order_id; }
    public double getAmount() { return amount; }
    public String getPayment_link() { return payment_link; }
    public PaymentStatusData getData() { return data; }

    // Setters
    public void setSuccess(boolean success) { this.success = success; }
    public void setMessage(String message) { this.message = message; }
    public void setStatus(String status) { this.status = status; }
    public void setTxn_status(String txn_status) { this.txn_status = txn_status; }
    public void setTxn_id(String txn_id) { this.txn_id = txn_id; }
    public void setOrder_id(String order_id) { this.order_id = order_id; }
    public void setAmount(double amount) { this.amount = amount; }
    public void setPayment_link(String payment_link) { this.payment_link = payment_link; }
    public void setData(PaymentStatusData data) { this.data = data; }
}
