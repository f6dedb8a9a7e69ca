/*
 * Holds a list of Market entries under games and a StarlineRates block under rates, both parsed
 * from one JSON response. The rates are strings, not numbers, so any arithmetic on them needs
 * parsing first.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class StarlineResponse {
    /**
     * Null when the response has no games key; an empty JSON array gives an empty list instead.
     */
    private List<Market> games;
    private StarlineRates rates;

    public List<Market> getGames() {
        return games;
    }

    public StarlineRates getRates() {
        return rates;
    }

    public void setGames(List<Market> games) {
        this.games = games;
    }

    public void setRates(StarlineRates rates) {
        this.rates = rates;
    }

    public static class StarlineRates {
        /**
         * single needs no annotation because the field name already matches its JSON key; the
         * three pana fields map snake_case keys onto camelCase names.
         */
        private String single;
        @SerializedName("single_pana")
        private String singlePana;
        @SerializedName("double_pana")
        private String doublePana;
        @SerializedName("triple_pana")
        private String triplePana;

        public String getDoublePana() {
            return doublePana;
        }

        public String getSingle() {
            return single;
        }

        public String getSinglePana() {
            return singlePana;
        }

        public String getTriplePana() {
            return triplePana;
        }

        public void setDoublePana(String doublePana) {
            this.doublePana = doublePana;
        }

        public void setSingle(String single) {
            this.single = single;
        }

        public void setSinglePana(String singlePana) {
            this.singlePana = singlePana;
        }

        public void setTriplePana(String triplePana) {
            this.triplePana = triplePana;
        }
    }
}
