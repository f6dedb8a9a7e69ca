/*
 * Request body pairing a withdrawal amount with a bank_id, both as strings; the constructor sets
 * both, and setters allow changes afterwards.
 */
package com.miratix.mira777.models;

public class WithdrawRequest {
    private String amount;
    private String bank_id;

    public WithdrawRequest(String amount, String bank_id) {
        this.amount = amount;
        this.bank_id = bank_id;
    }

    public String getAmount() {
        return amount;
    }

    public String getBank_id() {
        return bank_id;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBank_id(String bank_id) {
        this.bank_id = bank_id;
    }
}
