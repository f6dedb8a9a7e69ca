/*
 * Maps the home dashboard reply and repackages part of it. Gson fills the top-level fields, taking
 * markets from the "result" key and settings from "data". getData then builds a fresh
 * DashboardData that shares those two lists. When a wallet string was sent, it also adds a Stats
 * object holding that string parsed to a number, so getWallet gives the raw text while getData
 * gives the numeric balance.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class DashboardResponse {
    @SerializedName("success")
    private boolean success;
    
    @SerializedName("result")
    private List<Market> markets;
    
    @SerializedName("data")
    private List<Setting> settings;
    
    @SerializedName("msgs")
    private HomeScreenMessage msgs;

    /**
     * The balance arrives as text and may contain thousands separators; getData strips commas
     * before parsing it.
     */
    @SerializedName("wallet")
    private String wallet;

    @SerializedName("message")
    private String message;

    @SerializedName("call_number")
    private String callNumber;

    @SerializedName("whatsapp")
    private String whatsapp;

    @SerializedName("new_notification")
    private String newNotification;

    // Getters and setters
    public boolean isSuccess() { return success; }
    public List<Market> getMarkets() { return markets; }
    public List<Setting> getSettings() { return settings; }
    public HomeScreenMessage getMsgs() {return msgs;}
    public String getWallet() { return wallet; }
    public String getMessage() { return message; }
    public String getCallNumber() { return callNumber; }
    public String getWhatsapp() { return whatsapp; }
    public String getNewNotification() { return newNotification; }

    public void setSuccess(boolean success) { this.success = success; }
    public void setMarkets(List<Market> markets) { this.markets = markets; }
    public void setSettings(List<Setting> settings) { this.settings = settings; }
    public void setMsgs(HomeScreenMessage msgs) { this.msgs = msgs; }
    public void setWallet(String wallet) { this.wallet = wallet; }
    public void setMessage(String message) { this.message = message; }
    public void setCallNumber(String callNumber) { this.callNumber = callNumber; }
    public void setWhatsapp(String whatsapp) { this.whatsapp = whatsapp; }
    public void setNewNotification(String newNotification) { this.newNotification = newNotification; }
    /**
     * Each call builds a new DashboardData, but the markets and settings lists are the same
     * instances held here, so changing them through the result changes this object too.
     * recent_bets is never set, so it stays null.
     */
    public DashboardData getData() {
        DashboardData data = new DashboardData();
        data.setMarkets(this.markets);
        data.setData(this.settings);
        // Create stats with actual wallet balance if available
        if (this.wallet != null) {
            Stats stats = new Stats();
            try {
                // Commas are removed so that "1,250.50" parses to 1250.5; Double.parseDouble would
                // otherwise reject the separator.
                stats.setWallet_balance(Double.parseDouble(this.wallet.replace(",", "")));
            } catch (NumberFormatException e) {
                // Any text that still isn't a number, such as "N/A", falls back to a balance of
                // 0.0 instead of failing the whole call.
                stats.setWallet_balance(0.0);
            }
            data.setStats(stats);
        }
        return data;
    }

    /**
     * Holds the repackaged dashboard; its annotations name keys such as "markets" and
     * "recent_bets", which differ from the keys DashboardResponse reads.
     */
    public static class DashboardData {
        @SerializedName("markets")
        private List<Market> markets;
        
        @SerializedName("recent_bets")
        private List<Bet> recent_bets;
        
        @SerializedName("data")
        private List<Setting> data;
        
        @SerializedName("stats")
        private Stats stats;

        public List<Market> getMarkets() { return markets; }
        public List<Bet> getRecent_bets() { return recent_bets; }
        public List<Setting> getData() { return data; }
        public Stats getStats() { return stats; }

        public void setMarkets(List<Market> markets) { this.markets = markets; }
        public void setRecent_bets(List<Bet> recent_bets) { this.recent_bets = recent_bets; }
        public void setData(List<Setting> data) { this.data = data; }
        public void setStats(Stats stats) { this.stats = stats; }
    }

    /**
     * getData fills only wallet_balance; total_bets, total_winnings and active_markets keep their
     * default of 0 unless set elsewhere.
     */
    public static class Stats {
        @SerializedName("wallet_balance")
        private double wallet_balance;
        
        @SerializedName("total_bets")
        private int total_bets;
        
        @SerializedName("total_winnings")
        private double total_winnings;
        
        @SerializedName("active_markets")
        private int active_markets;

        public double getWallet_balance() { return wallet_balance; }
        public int getTotal_bets() { return total_bets; }
        public double getTotal_winnings() { return total_winnings; }
        public int getActive_markets() { return active_markets; }

        public void setWallet_balance(double wallet_balance) { this.wallet_balance = wallet_balance; }
        public void setTotal_bets(int total_bets) { this.total_bets = total_bets; }
        public void setTotal_winnings(double total_winnings) { this.total_winnings = total_winnings; }
        public void setActive_markets(int active_markets) { this.active_markets = active_markets; }
    }
}
