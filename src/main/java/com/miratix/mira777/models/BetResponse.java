/*
 * Reply to a bet placement: a success flag, a message, separate error text and the wallet balance
 * returned by the server. getErrorMessage picks the text to show to the user.
 */
package com.miratix.mira777.models;

public class BetResponse {
    private boolean success;
    private String message;
    private String error;
    /**
     * Reads 0.0 when the reply has no wallet value, so it cannot tell an empty wallet from a
     * missing field.
     */
    private double wallet;

    // Getters
    public boolean isSuccess() {
        return success;
    }

    public String getMessage() {
        return message;
    }

    public String getError() {
        return error;
    }

    public double getWallet() {
        return wallet;
    }

    /**
     * Error wins over message, and empty strings are skipped. For example, error "" with message
     * "Low balance" returns "Low balance". If both are null or empty, the result is "Failed to
     * place bet".
     */
    public String getErrorMessage() {
        if (error != null && !error.isEmpty()) {
            return error;
        }
        if (message != null && !message.isEmpty()) {
            return message;
        }
        return "Failed to place bet";
    }

    // Setters
    public void setSuccess(boolean success) {
        this.success = success;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setError(String error) {
        this.error = error;
    }

    public void setWallet(double wallet) {
        this.wallet = wallet;
    }
}
