/*
 * Payment response with a success flag, a message and a nested PaymentData block. There are no
 * annotations, so the JSON keys must match the field names exactly, which is why the nested fields
 * keep snake_case names such as payment_url and order_id.
 */
package com.miratix.mira777.models;

public class SevenSevenSevenPayResponse {
    private boolean success;
    private PaymentData data;
    private String message;

    public PaymentData getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setData(PaymentData data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * Details nested under the data key; getData returns null when the response has no data
     * object, so check it before reading these fields.
     */
    public static class PaymentData
    {
        /**
         * Kept as a double, so decimal amounts parse directly; a missing amount reads as 0.0.
         */
        private double amount;
        private String order_id;
        private String payment_url;
        private String status;
        private String transaction_id;

        public double getAmount()
        {
            return amount;
        }

        public String getOrder_id()
        {
            return order_id;
        }

        public String getPayment_url()
        {
            return payment_url;
        }

        public String getStatus()
        {
            return status;
        }

        public String getTransaction_id()
        {
            return transaction_id;
        }

        public void setAmount(double amount)
        {
            this.amount = amount;
        }

        public void setOrder_id(String order_id)
        {
            this.order_id = order_id;
        }

        public void setPayment_url(String payment_url)
        {
            this.payment_url = payment_url;
        }

        public void setStatus(String status)
        {
            this.status = status;
        }

        public void setTransaction_id(String transaction_id)
        {
            this.transaction_id = transaction_id;
        }
    }


}
