/*
 * Holds one notification entry and splits its date string at the first space into a date part and
 * a time part for display.
 */
package com.miratix.mira777.models;

public class Notification {
    private int id;
    private String title;
    private String notification;
    private String image;
    private String date;

    // Getters
    public int getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    public String getNotification() {
        return notification;
    }

    public String getImage() {
        return image;
    }

    public String getDate() {
        return date;
    }

    // Extract date part (text before the first space)
    public String getDatePart() {
        // Null gives "". The split needs a space after index 0, so "A B C" gives "A", while a
        // string with no space, or with a space only at index 0, is returned whole.
        if (date == null) return "";
        int spaceIndex = date.indexOf(' ');
        if (spaceIndex > 0) {
            return date.substring(0, spaceIndex);
        }
        return date; // fallback
    }

    // Extract time part (text after the first space)
    public String getTimePart() {
        // Returns everything after the first space, so "A B C" gives "B C"; no space, a leading
        // space or a null date gives "".
        if (date == null) return "";
        int spaceIndex = date.indexOf(' ');
        return spaceIndex > 0 ? date.substring(spaceIndex + 1) : "";
    }

    // Setters
    public void setId(int id) {
        this.id = id;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setNotification(String notification) {
        this.notification = notification;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setDate(String date) {
        this.date = date;
    }
}
