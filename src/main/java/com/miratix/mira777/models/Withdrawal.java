/*
 * One withdrawal record holding account, amount, bank, date, holder, IFSC, order ID and status,
 * all as strings with plain getters and setters. Nothing is converted or validated, so amounts and
 * dates stay in whatever text form they were given.
 */
package com.miratix.mira777.models;

public class Withdrawal {

    private String ac;
    private String amount;
    private String bank;
    private String date;
    private String holder;
    private String ifsc;
    /**
     * The only multi-word field, named in camelCase; without an annotation a Gson parse expects
     * the JSON key orderId exactly.
     */
    private String orderId;
    private String status;

    public String getAc() {
        return ac;
    }

    public String getAmount() {
        return amount;
    }

    public String getBank() {
        return bank;
    }

    public String getDate() {
        return date;
    }

    public String getHolder() {
        return holder;
    }

    public String getIfsc() {
        return ifsc;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getStatus() {
        return status;
    }

    public void setAc(String ac) {
        this.ac = ac;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setBank(String bank) {
        this.bank = bank;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setHolder(String holder) {
        this.holder = holder;
    }

    public void setIfsc(String ifsc) {
        this.ifsc = ifsc;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
