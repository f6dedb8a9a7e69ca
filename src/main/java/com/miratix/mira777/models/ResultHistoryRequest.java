/*
 * Two-string request body filled once by the constructor; Gson writes game_type and date under
 * those keys, with no validation or formatting done here.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

/**
 * game_type is the screen's "game_type" extra ("main" by default); date is the chosen day as
 * formatted by the caller.
 */
public class ResultHistoryRequest {

    @SerializedName("game_type")
    private String game_type;

    @SerializedName("date")
    private String date;

    public ResultHistoryRequest(String game_type, String date) {
        this.game_type = game_type;
        this.date = date;
    }
}
