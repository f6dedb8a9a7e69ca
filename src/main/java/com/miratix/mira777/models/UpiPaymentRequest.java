/*
 * Request body holding an amount and a UPI ID, both as strings; the amount is kept as text, so any
 * number formatting must happen before construction.
 */
package com.miratix.mira777.models;

public class UpiPaymentRequest {
    private String amount;
    private String upi_id;

    public UpiPaymentRequest(String amount, String upi_id) {
        this.amount = amount;
        this.upi_id = upi_id;
    }

    public String getAmount() {
        return amount;
    }

    public String getUpi_id() {
        return upi_id;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setUpi_id(String upi_id) {
        this.upi_id = upi_id;
    }
}
