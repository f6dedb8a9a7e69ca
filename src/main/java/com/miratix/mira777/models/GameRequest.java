/*
 * Wraps a single game_type value as a request body; the field name itself serves as the key when
 * serialized by name.
 */
package com.miratix.mira777.models;

public class GameRequest {
    private String game_type;
    
    // Constructor
    public GameRequest(String game_type) {
        this.game_type = game_type;
    }
    
    // Getter and Setter
    public String getGame_type() {
        return game_type;
    }
    
    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }
}
