/*
 * Holds the jackpot game list and its rates; the reply has no success key, so isSuccess is derived
 * from whether any games arrived.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class JackpotResponse {
    @SerializedName("games")
    private List<Market> games;
    
    /**
     * Has no annotation, so its JSON key is the field name, "rates".
     */
    private JackpotRates rates;
    
    // Getters and setters
    public List<Market> getGames() { return games; }
    public void setGames(List<Market> games) { this.games = games; }
    
    /**
     * Returns the same list as getGames, not a copy.
     */
    public List<Market> getData() { return games; } // Alias for games
    
    public JackpotRates getRates() { return rates; }
    public void setRates(JackpotRates rates) { this.rates = rates; }
    
    // Helper method to check if response is successful
    public boolean isSuccess() {
        // A reply with "games": [] counts as a failure, just like a missing key.
        return games != null && !games.isEmpty();
    }
    
    // Inner class for rates
    public static class JackpotRates {
        private String single;
        private String jodi;
        
        public String getSingle() { return single; }
        public void setSingle(String single) { this.single = single; }
        
        public String getJodi() { return jodi; }
        public void setJodi(String jodi) { this.jodi = jodi; }
    }
}
