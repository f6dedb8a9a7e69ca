/*
 * Four-string request body filled in one constructor call. The argument order is name, acno, ifsc,
 * bank, so swapping two strings still compiles but sends the wrong values.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

/**
 * A new bank account, under the keys WithdrawDetailsResponse.BankDetail reads back: name (holder),
 * acno, ifsc and bank.
 */
public class UpdateWithdrawDetailsRequest {

    @SerializedName("name")
    private String name;

    @SerializedName("acno")
    private String acno;

    @SerializedName("ifsc")
    private String ifsc;

    @SerializedName("bank")
    private String bank;

    public UpdateWithdrawDetailsRequest(String name, String acno, String ifsc, String bank) {
        this.name = name;
        this.acno = acno;
        this.ifsc = ifsc;
        this.bank = bank;
    }
}
