/*
 * Holds the result history for one date and type as a list of ResultHistoryItem rows.
 */
package com.miratix.mira777.models;

import java.util.List;

public class ResultHistoryApiResponse {

    private String date;
    private String type;
    /**
     * Null when the key is absent from the response; getResults returns this list itself.
     */
    private List<ResultHistoryItem> results;

    // Getters
    public String getDate() { return date; }
    public String getType() { return type; }
    public List<ResultHistoryItem> getResults() { return results; }

    // Setters
    public void setDate(String date) { this.date = date; }
    public void setType(String type) { this.type = type; }
    public void setResults(List<ResultHistoryItem> results) { this.results = results; }
}
