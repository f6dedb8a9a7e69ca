package com.miratix.mira777.models;

public class BidHistoryItem {
    private String date;
    private String time;
    private String game;
    private String market;
    private String session;
    private String number;
    private double amount;
    private String bid_status;
    private String bid_id;

    public String getDate() { return date; }
    public void setDate(String date) { this.date = date; }

    public String getTime() { return time; }
    public void setTime(String time) { this.time = time; }

    public String getGame() { return game; }
    public void setGame(String game) { this.game = game; }

    public String getMarket() { return market; }
    public void setMarket(String market) { 
        this.market = market; 
    }

    public String getSession() { return session; }
    public void setSession(String session) { 
        this.session = session; 
    }

    public String getNumber() { return number; }
    public void setNumber(String number) { 
        this.number = number; 
    }

    public double getAmount() { return amount; }
    public void setAmount(double amount) { this.amount = amount; }

    public String getBid_status() { return bid_status; }
    public void setBid_status(String bid_status) { this.bid_status = bid_status; }

    public String getBid_id() { return bid_id; }
    public void setBid_id(String bid_id) { this.bid_id = bid_id; }

    /**
     * Returns the formatted header for the market/session combination,
     * e.g. "MARKET (SESSION)" or just the market when there is no session.
     */
    public String getMarketHeader() {
        // A null market gives "-" and drops the session even when one is set.
        if (market == null) return "-";
        
        // When the name contains a time, the whole name is replaced by it, so "Day 13:15" becomes
        // "1:15 PM" and "Day" is lost.
        String m = market.trim();
        
        // Convert times in market name to 12-hour format if applicable
        String formattedMarket = formatSession(m);
        
        // If no time was converted, use the market name in uppercase
        if (formattedMarket.equals(m)) {
            formattedMarket = market.toUpperCase();
        }
        
        // Append the session in parentheses when one is present
        if (session != null && !session.isEmpty()) {
            // The session is converted the same way, so "21:30:00" shows as "9:30 PM" and the
            // seconds are dropped.
            String displaySession = formatSession(session);
            return formattedMarket + " (" + displaySession + ")";
        }
        
        return formattedMarket;
    }

    /**
     * Helper to format 24h time (e.g. 13:15) to 12h (e.g. 1:15 PM) within a string
     */
    private String formatSession(String value) {
        // Null and empty values come back unchanged. Otherwise only the first time found in the
        // string is used.
        if (value == null || value.isEmpty()) return value;
        
        value = value.trim();
        // Match 1 or 2 digits for hour, then colon, then 2 digits for minutes
        java.util.regex.Pattern p = java.util.regex.Pattern.compile("(\\d{1,2}):(\\d{2})(:\\d{2})?");
        java.util.regex.Matcher m = p.matcher(value);
        if (m.find()) {
            try {
                // Hours and minutes are not range-checked, so "25:70" comes out as "1:70 PM".
                int hour = Integer.parseInt(m.group(1));
                int minute = Integer.parseInt(m.group(2));
                
                String ampm = hour < 12 ? "AM" : "PM";
                // For example, 13 % 12 = 1 gives "1:xx PM". Both 0 and 12 map to 12, so midnight
                // is "12:00 AM" and noon is "12:00 PM".
                hour = hour % 12;
                if (hour == 0) hour = 12;
                
                return String.format("%d:%02d %s", hour, minute, ampm);
            } catch (Exception e) {
                // fall back to the trimmed input
            }
        }
        return value;
    }

    /**
     * Returns appropriate color based on bid status
     */
    public int getStatusColor() {
        if (bid_status == null) return 0xFF888888; // Grey as default

        // Winning keywords are checked first, so a status containing both "won" and "luck" shows
        // green. Any other non-null text, including empty, gets orange.
        String status = bid_status.toLowerCase();
        if (status.contains("winning") || status.contains("congratulations") || status.contains("won")) {
            return android.graphics.Color.parseColor("#4CAF50"); // Green
        } else if (status.contains("luck") || status.contains("better")) {
            return android.graphics.Color.parseColor("#F44336"); // Red
        } else {
            return android.graphics.Color.parseColor("#FF9800"); // Orange (pending)
        }
    }
}
