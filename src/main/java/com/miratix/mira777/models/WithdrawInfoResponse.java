/*
 * Withdrawal info parsed by Gson: a success flag, withdrawFrom and withdrawTo strings, content and
 * popup text, and an optional bank account. The account reuses WithdrawDetailsResponse.BankDetail,
 * so most of its text getters give empty strings instead of null.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

public class WithdrawInfoResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("withdrawFrom")
    private String withdrawFrom;

    @SerializedName("withdrawTo")
    private String withdrawTo;

    @SerializedName("content")
    private String content;

    @SerializedName("withdrawPopupInfo")
    private String withdrawPopupInfo;

    /**
     * A separate flag from bankDetails; nothing in this class ties the two together, so
     * bankDetails can still be null while this is true if the response omits the object.
     */
    @SerializedName("bank_details_available")
    private boolean bankDetailsAvailable;

    /**
     * Parsed from the bank_details object into the same BankDetail type that
     * WithdrawDetailsResponse uses; null when the key is absent.
     */
    @SerializedName("bank_details")
    private WithdrawDetailsResponse.BankDetail bankDetails;


    public WithdrawDetailsResponse.BankDetail getBankDetails() {
        return bankDetails;
    }

    public String getContent() {
        return content;
    }

    public String getWithdrawFrom() {
        return withdrawFrom;
    }

    public String getWithdrawPopupInfo() {
        return withdrawPopupInfo;
    }

    public String getWithdrawTo() {
        return withdrawTo;
    }

    public boolean isBankDetailsAvailable() {
        return bankDetailsAvailable;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setBankDetails(WithdrawDetailsResponse.BankDetail bankDetails) {
        this.bankDetails = bankDetails;
    }

    public void setBankDetailsAvailable(boolean bankDetailsAvailable) {
        this.bankDetailsAvailable = bankDetailsAvailable;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setWithdrawFrom(String withdrawFrom) {
        this.withdrawFrom = withdrawFrom;
    }

    public void setWithdrawPopupInfo(String withdrawPopupInfo) {
        this.withdrawPopupInfo = withdrawPopupInfo;
    }

    public void setWithdrawTo(String withdrawTo) {
        this.withdrawTo = withdrawTo;
    }
}
