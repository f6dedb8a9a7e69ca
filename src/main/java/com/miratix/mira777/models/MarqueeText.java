/*
 * Holds one scrolling-text banner setting, filled by Gson from the keys id, text, speed, color,
 * font_size and is_active or built directly through the full constructor.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

public class MarqueeText {

    @SerializedName("id")
    private int id;

    @SerializedName("text")
    private String text;

    @SerializedName("speed")
    private int speed;

    /**
     * color is kept as the raw string from the server; nothing in this class parses or checks it.
     */
    @SerializedName("color")
    private String color;

    /**
     * font_size and is_active are the only keys that differ from their field names; the other
     * annotations repeat the field name.
     */
    @SerializedName("font_size")
    private int fontSize;

    @SerializedName("is_active")
    private boolean isActive;

    // Constructor
    public MarqueeText(int id, String text, int speed, String color, int fontSize, boolean isActive) {
        this.id = id;
        this.text = text;
        this.speed = speed;
        this.color = color;
        this.fontSize = fontSize;
        this.isActive = isActive;
    }

    // Empty constructor
    public MarqueeText() {
    }

    // Getters
    public int getId() {
        return id;
    }

    public String getText() {
        return text;
    }

    public int getSpeed() {
        return speed;
    }

    public String getColor() {
        return color;
    }

    public int getFontSize() {
        return fontSize;
    }

    public boolean isActive() {
        return isActive;
    }

    // Setters
    public void setId(int id) {
        this.id = id;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setSpeed(int speed) {
        this.speed = speed;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setFontSize(int fontSize) {
        this.fontSize = fontSize;
    }

    /**
     * The parameter is named active, so assigning to isActive needs no this prefix.
     */
    public void setActive(boolean active) {
        isActive = active;
    }

    @Override
    public String toString() {
        // text and color are wrapped in single quotes, and a null field prints as the word null
        // instead of throwing.
        return "MarqueeText{" +
                "id=" + id +
                ", text='" + text + '\'' +
                ", speed=" + speed +
                ", color='" + color + '\'' +
                ", fontSize=" + fontSize +
                ", isActive=" + isActive +
                '}';
    }
}
