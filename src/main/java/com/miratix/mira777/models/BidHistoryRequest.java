/*
 * Request body for one page of bid history. It holds a type, a page number and a known total. It
 * also holds optional win, loss, pending and game filters and a page size. The basic constructor
 * leaves every filter null and per_page at 0. The full constructor turns each true flag into "1",
 * and each false flag or empty game list into null. Only type, page and known_total have setters,
 * so one object can be reused for later pages while its filters stay fixed.
 */
package com.miratix.mira777.models;

public class BidHistoryRequest {
    private String type;
    private int page;
    private int known_total;
    
    // Optional filters
    private String win;
    private String loss;
    private String pending;
    private String selected_games;
    private int per_page;

    // Basic constructor
    public BidHistoryRequest(String type, int page, int known_total) {
        this.type = type;
        this.page = page;
        this.known_total = known_total;
    }
    
    // Full constructor with filters
    public BidHistoryRequest(String type, int page, int known_total, 
                           boolean win, boolean loss, boolean pending, 
                           String selectedGames, int perPage) {
        this.type = type;
        this.page = page;
        this.known_total = known_total;
        // False becomes null rather than "0". With default Gson settings that filter is then left
        // out of the body entirely.
        this.win = win ? "1" : null;
        this.loss = loss ? "1" : null;
        this.pending = pending ? "1" : null;
        // An empty string is treated the same as null, so an empty game selection never sends a
        // blank filter.
        this.selected_games = (selectedGames != null && !selectedGames.isEmpty()) ? selectedGames : null;
        this.per_page = perPage;
    }

    // Getters
    public String getType() { return type; }
    public int getPage() { return page; }
    public int getKnown_total() { return known_total; }
    public String getWin() { return win; }
    public String getLoss() { return loss; }
    public String getPending() { return pending; }
    public String getSelected_games() { return selected_games; }
    public int getPer_page() { return per_page; }

    // Setters
    public void setType(String type) { this.type = type; }
    public void setPage(int page) { this.page = page; }
    public void setKnown_total(int known_total) { this.known_total = known_total; }
}
