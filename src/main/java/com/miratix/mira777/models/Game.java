/*
 * Describes one game, either built in code from a name and icon name or filled field by field
 * through setters; it implements Serializable so whole instances can be written out with Java
 * serialization.
 */
package com.miratix.mira777.models;

import java.io.Serializable;

public class Game implements Serializable {
    private int id;
    private String name;
    private String game_type;
    private double payout_ratio;
    private String description;
    private boolean is_active;

    // Constructor with name and icon
    public Game(String name, String iconName) {
        // The two-argument form leaves id at 0, payout_ratio at 0.0 and is_active false, and
        // leaves every text field except name and iconName null.
        this.name = name;
        this.iconName = iconName;
    }

    // Default constructor
    public Game() {}

    // Getters and setters
    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getGame_type() {
        return game_type;
    }

    public void setGame_type(String game_type) {
        this.game_type = game_type;
    }

    public double getPayout_ratio() {
        return payout_ratio;
    }

    public void setPayout_ratio(double payout_ratio) {
        this.payout_ratio = payout_ratio;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public boolean isIs_active() {
        return is_active;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    /**
     * Declared after the methods, but still part of the serialized state because it is neither
     * static nor transient.
     */
    private String iconName;

    public String getIconName() {
        return iconName;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }
}
