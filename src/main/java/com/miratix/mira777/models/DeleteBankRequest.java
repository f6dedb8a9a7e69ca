/*
 * Request body carrying one bank_id string, set in the constructor and read only by Gson when it
 * serializes.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

/**
 * The id of the bank account to delete, sent as a string like WithdrawRequest's bank_id.
 */
public class DeleteBankRequest {

    /**
     * A string field, so an id is sent quoted in the JSON, for example "12", not 12.
     */
    @SerializedName("bank_id")
    private String bank_id;

    public DeleteBankRequest(String bank_id) {
        this.bank_id = bank_id;
    }
}
