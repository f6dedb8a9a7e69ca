/*
 * Request body for placing a bet, with every value held as a string, including the amount. The
 * five-argument constructor leaves timing null, and the six-argument one also sets it. Setters
 * allow any field to be changed before sending.
 */
package com.miratix.mira777.models;

public class BetRequest {
    private String number;
    /**
     * Amount is a string, so the caller decides its formatting; "100" and "100.0" are sent
     * differently.
     */
    private String amount;
    private String market;
    private String types;
    private String session;
    private String timing;

    /**
     * Timing stays null here. With default Gson settings a null field is left out of the JSON
     * rather than sent empty.
     */
    public BetRequest(String number, String amount, String market, String types, String session) {
        this.number = number;
        this.amount = amount;
        this.market = market;
        this.types = types;
        this.session = session;
    }

    public BetRequest(String number, String amount, String market, String types, String session, String timing) {
        this.number = number;
        this.amount = amount;
        this.market = market;
        this.types = types;
        this.session = session;
        this.timing = timing;
    }

    // Getters
    public String getNumber() {
        return number;
    }

    public String getAmount() {
        return amount;
    }

    public String getMarket() {
        return market;
    }

    public String getTypes() {
        return types;
    }

    public String getSession() {
        return session;
    }

    public String getTiming() {
        return timing;
    }

    // Setters
    public void setNumber(String number) {
        this.number = number;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public void setMarket(String market) {
        this.market = market;
    }

    public void setTypes(String types) {
        this.types = types;
    }

    public void setSession(String session) {
        this.session = session;
    }

    public void setTiming(String timing) {
        this.timing = timing;
    }
}
