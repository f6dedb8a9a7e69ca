/*
 * Plain data holder for one placed bet. It covers the user, game and market ids with their names,
 * the chosen number, the amount, the status, the potential win and payout ratio, and creation and
 * update times. It has no serialization annotations. Any name-based JSON mapping therefore needs
 * keys spelled exactly like these snake_case fields, and renaming a field changes the key it
 * reads. The getters and setters keep the same underscore spelling.
 */
package com.miratix.mira777.models;

public class Bet {
    private int id;
    private int user_id;
    private String username;
    private int game_id;
    private String game_name;
    private int market_id;
    private String market_name;
    /**
     * Dates and times are kept as the strings received; nothing in this class parses or validates
     * them.
     */
    private String bet_date;
    private String bet_number;
    private double bet_amount;
    /**
     * Status is free text with no checks here, so any comparison against it must match the
     * server's exact spelling.
     */
    private String status;
    private String created_at;
    /**
     * Potential win and payout ratio are stored independently; the class does not compute one from
     * the other or from bet_amount.
     */
    private double potential_win;
    private double payout_ratio;
    private String updated_at;

    // Getters
    public int getId() { return id; }
    public int getUser_id() { return user_id; }
    public String getUsername() { return username; }
    public int getGame_id() { return game_id; }
    public String getGame_name() { return game_name; }
    public int getMarket_id() { return market_id; }
    public String getMarket_name() { return market_name; }
    public String getBet_date() { return bet_date; }
    public String getBet_number() { return bet_number; }
    public double getBet_amount() { return bet_amount; }
    public String getStatus() { return status; }
    public String getCreated_at() { return created_at; }
    public double getPotential_win() { return potential_win; }
    public double getPayout_ratio() { return payout_ratio; }
    public String getUpdated_at() { return updated_at; }

    // Setters
    public void setId(int id) { this.id = id; }
    /**
     * Setters assign directly without validation, so negative amounts or null names pass through
     * unchanged.
     */
    public void setUser_id(int user_id) { this.user_id = user_id; }
    public void setUsername(String username) { this.username = username; }
    public void setGame_id(int game_id) { this.game_id = game_id; }
    public void setGame_name(String game_name) { this.game_name = game_name; }
    public void setMarket_id(int market_id) { this.market_id = market_id; }
    public void setMarket_name(String market_name) { this.market_name = market_name; }
    public void setBet_date(String bet_date) { this.bet_date = bet_date; }
    public void setBet_number(String bet_number) { this.bet_number = bet_number; }
    public void setBet_amount(double bet_amount) { this.bet_amount = bet_amount; }
    public void setStatus(String status) { this.status = status; }
    public void setCreated_at(String created_at) { this.created_at = created_at; }
    public void setPotential_win(double potential_win) { this.potential_win = potential_win; }
    public void setPayout_ratio(double payout_ratio) { this.payout_ratio = payout_ratio; }
    public void setUpdated_at(String updated_at) { this.updated_at = updated_at; }
}
