/*
 * Holds three rate tables, each a RateData read from its own key: "main_rates", "delhi_rates" and
 * "starline_rates". RateData mixes unannotated one-word fields, which map to keys of the same
 * name, with annotated multi-word fields that map camelCase names to snake_case keys. Every rate
 * is kept as a String, so any arithmetic needs the caller to parse it first.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

/**
 * Model for game rates API response
 */
public class GameRates {
    /**
     * A table absent from the reply stays null, so each getter needs a null check before its
     * RateData is read.
     */
    @SerializedName("main_rates")
    private RateData mainRates;
    
    @SerializedName("delhi_rates")
    private RateData delhiRates;
    
    @SerializedName("starline_rates")
    private RateData starlineRates;

    public RateData getMainRates() {
        return mainRates;
    }

    public void setMainRates(RateData mainRates) {
        this.mainRates = mainRates;
    }

    public RateData getDelhiRates() {
        return delhiRates;
    }

    public void setDelhiRates(RateData delhiRates) {
        this.delhiRates = delhiRates;
    }

    public RateData getStarlineRates() {
        return starlineRates;
    }

    public void setStarlineRates(RateData starlineRates) {
        this.starlineRates = starlineRates;
    }

    /**
     * Data class for rate values
     */
    public static class RateData {
        /**
         * The values stay as text, so a rate such as "9.5" must be parsed before use, and a
         * malformed one only fails where it is parsed.
         */
        private String single;
        private String jodi;
        
        /**
         * Without this annotation Gson would look for the key "singlePana" and leave the field
         * null.
         */
        @SerializedName("single_pana")
        private String singlePana;
        
        /**
         * These single-word fields use the field name itself as the JSON key, so renaming one
         * breaks its mapping unless an annotation is added.
         */
        private String motor;
        private String fp;
        private String cp;
        private String dp;
        private String sp;
        private String tp;
        
        @SerializedName("double_pana")
        private String doublePana;
        
        @SerializedName("half_sangam")
        private String halfSangam;
        
        @SerializedName("full_sangam")
        private String fullSangam;
        
        /**
         * All four multi-word keys follow the same pattern: snake_case in the JSON, camelCase in
         * Java.
         */
        @SerializedName("triple_pana")
        private String triplePana;

        /**
         * The getters and setters do no conversion; a missing key returns null.
         */
        public String getSingle() {
            return single;
        }

        public void setSingle(String single) {
            this.single = single;
        }

        public String getJodi() {
            return jodi;
        }

        public void setJodi(String jodi) {
            this.jodi = jodi;
        }

        public String getSinglePana() {
            return singlePana;
        }

        public void setSinglePana(String singlePana) {
            this.singlePana = singlePana;
        }

        public String getMotor() {
            return motor;
        }

        public void setMotor(String motor) {
            this.motor = motor;
        }

        public String getFp() {
            return fp;
        }

        public void setFp(String fp) {
            this.fp = fp;
        }

        public String getCp() {
            return cp;
        }

        public void setCp(String cp) {
            this.cp = cp;
        }

        public String getDp() {
            return dp;
        }

        public void setDp(String dp) {
            this.dp = dp;
        }

        public String getSp() {
            return sp;
        }

        public void setSp(String sp) {
            this.sp = sp;
        }

        public String getTp() {
            return tp;
        }

        public void setTp(String tp) {
            this.tp = tp;
        }

        public String getDoublePana() {
            return doublePana;
        }

        public void setDoublePana(String doublePana) {
            this.doublePana = doublePana;
        }

        public String getHalfSangam() {
            return halfSangam;
        }

        public void setHalfSangam(String halfSangam) {
            this.halfSangam = halfSangam;
        }

        public String getFullSangam() {
            return fullSangam;
        }

        public void setFullSangam(String fullSangam) {
            this.fullSangam = fullSangam;
        }

        public String getTriplePana() {
            return triplePana;
        }

        public void setTriplePana(String triplePana) {
            this.triplePana = triplePana;
        }
    }
}
