/*
 * Maps the charts reply: a success flag and a ChartsData block that Gson fills with three market
 * lists, enable switches and contact strings. JackpotMarket and StarlineMarket have identical
 * shapes but stay separate types, so each list keeps its own element type.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GameChartsResponse {
    @SerializedName("success")
    private boolean success;

    @SerializedName("data")
    private ChartsData data;

    public boolean isSuccess() {
        return success;
    }

    public ChartsData getData() {
        return data;
    }

    public static class ChartsData {
        @SerializedName("result")
        private List<MarketResult> result;

        @SerializedName("jackpot")
        private List<JackpotMarket> jackpot;
        
        @SerializedName("starline")
        private List<StarlineMarket> starline;
        
        /**
         * The enable switches arrive as strings, not booleans, so callers compare the text
         * themselves; a missing key leaves them null.
         */
        @SerializedName("delhi_enable")
        private String delhiEnable;
        
        @SerializedName("starline_enable")
        private String starlineEnable;
        
        @SerializedName("whatsapp")
        private String whatsapp;
        
        @SerializedName("call")
        private String call;

        /**
         * Each list getter returns null, not an empty list, when its key was absent, so iterate
         * only after a null check.
         */
        public List<MarketResult> getResult() {
            return result;
        }

        public List<JackpotMarket> getJackpot() {
            return jackpot;
        }
        
        public List<StarlineMarket> getStarline() {
            return starline;
        }
        
        public String getDelhiEnable() {
            return delhiEnable;
        }
        
        public String getStarlineEnable() {
            return starlineEnable;
        }
        
        public String getWhatsapp() {
            return whatsapp;
        }
        
        public String getCall() {
            return call;
        }
    }

    /**
     * A result entry carries only the market name; Gson ignores any other key in a result object
     * when parsing.
     */
    public static class MarketResult {
        @SerializedName("market")
        private String market;

        public String getMarket() {
            return market;
        }
    }

    public static class JackpotMarket {
        @SerializedName("close")
        private String close;

        @SerializedName("market")
        private String market;

        /**
         * close is kept as raw text; nothing here parses it.
         */
        public String getClose() {
            return close;
        }

        public String getMarket() {
            return market;
        }
    }
    
    public static class StarlineMarket {
        @SerializedName("close")
        private String close;

        @SerializedName("market")
        private String market;

        public String getClose() {
            return close;
        }

        public String getMarket() {
            return market;
        }
    }
}
