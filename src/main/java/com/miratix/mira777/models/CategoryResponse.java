/*
 * Gson fills this list reply and each Category by reflection from the JSON keys. A missing key
 * leaves the default: success false, categories null, id 0.
 */
package com.miratix.mira777.models;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Chat support categories. The cache code stores each Category under the same keys, id, name and
 * description.
 */
public class CategoryResponse {

    @SerializedName("success")
    private boolean success;

    /**
     * Null when the reply has no categories key, so callers must check before iterating.
     */
    @SerializedName("categories")
    private List<Category> categories;

    public boolean isSuccess() {
        return success;
    }

    public List<Category> getCategories() {
        return categories;
    }

    /**
     * Setters let code build a Category without Gson, for example when rebuilding one from stored
     * values.
     */
    public static class Category {

        /**
         * Stays 0 if the JSON has no id, so 0 cannot tell a real id from a missing one.
         */
        @SerializedName("id")
        private int id;

        @SerializedName("name")
        private String name;

        @SerializedName("description")
        private String description;

        public int getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getDescription() {
            return description;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setDescription(String description) {
            this.description = description;
        }
    }
}
