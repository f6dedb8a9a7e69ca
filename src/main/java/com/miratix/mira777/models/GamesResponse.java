/*
 * Gson fills a success flag, a message and a list of Game entries into private fields, and the
 * class exposes no getters for them.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Reply of api/games and api/games2: the games of a market. Nothing reads this reply yet.
 */
public class GamesResponse {

    @SerializedName("success")
    private boolean success;

    @SerializedName("message")
    private String message;

    @SerializedName("data")
    private List<Game> data;
}
