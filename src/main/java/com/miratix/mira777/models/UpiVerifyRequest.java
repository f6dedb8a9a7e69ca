/*
 * Request body pairing a transaction_id with a utr_number, both strings; with no annotations the
 * field names serve as the JSON keys.
 */
package com.miratix.mira777.models;

public class UpiVerifyRequest {
    private String transaction_id;
    private String utr_number;

    /**
     * Takes the transaction ID first and the UTR number second; both are strings, so the compiler
     * does not catch a swapped order.
     */
    public UpiVerifyRequest(String transaction_id, String utr_number) {
        this.transaction_id = transaction_id;
        this.utr_number = utr_number;
    }

    public String getTransaction_id() {
        return transaction_id;
    }

    public String getUtr_number() {
        return utr_number;
    }

    public void setTransaction_id(String transaction_id) {
        this.transaction_id = transaction_id;
    }

    public void setUtr_number(String utr_number) {
        this.utr_number = utr_number;
    }
}
