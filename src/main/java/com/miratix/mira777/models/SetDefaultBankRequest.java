/*
 * One-field body; a numeric id must be turned into text before this constructor is called.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

/**
 * The id of the bank account to make the default, sent as a string.
 */
public class SetDefaultBankRequest {

    @SerializedName("bank_id")
    private String bank_id;

    public SetDefaultBankRequest(String bank_id) {
        this.bank_id = bank_id;
    }
}
