/*
 * Keeps the last dashboard response in "SattaMatkaPrefs" as Gson JSON with a save timestamp, and
 * copies selected values (wallet balance, contact numbers, marquee text, deposit amounts, bet
 * limits) into their own keys so screens can read them without parsing the JSON. loadDashboard
 * turns the JSON back into an object, returning null when it is missing or unreadable, while
 * hasCachedDashboard and getCacheAgeMs report whether a cache exists and how old it is.
 * clearDashboard removes the JSON, the timestamp and some of the copied keys.
 */
package com.miratix.mira777.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.miratix.mira777.models.DashboardResponse;
import com.miratix.mira777.models.Setting;

import java.util.Locale;

/**
 * Caches dashboard data in SharedPreferences.
 * Saves and loads the full dashboard response from SharedPreferences.
 */
public class AppDataCache {

    private static final String TAG = "AppDataCache";
    /**
     * This is the same preferences file the messaging service uses for its counter and auth token.
     */
    private static final String PREFS_NAME = "SattaMatkaPrefs";
    private static final String KEY_DASHBOARD_JSON = "cached_dashboard_json";
    private static final String KEY_CACHE_TIMESTAMP = "cache_timestamp";

    /**
     * Save the full dashboard response to the cache.
     */
    public static void saveDashboard(Context context, DashboardResponse response) {
        // A null response leaves the existing cache untouched.
        if (response == null) return;

        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

        try {
            // Serialize the full dashboard response
            Gson gson = new Gson();
            String json = gson.toJson(response);

            // Every value goes through one editor, so an exception before apply means none of them
            // are written.
            SharedPreferences.Editor editor = prefs.edit();
            editor.putString(KEY_DASHBOARD_JSON, json);
            editor.putLong(KEY_CACHE_TIMESTAMP, System.currentTimeMillis());

            // Also save the wallet balance separately
            if (response.getWallet() != null && !response.getWallet().isEmpty()) {
                try {
                    // Example: "1,234.56" becomes "1234.56", then 1234.56, and "%.0f" with
                    // Locale.US stores "1235". A value that still doesn't parse is stored
                    // unchanged.
                    String walletStr = response.getWallet().replace(",", "");
                    double walletValue = Double.parseDouble(walletStr);
                    editor.putString("wallet_balance", String.format(Locale.US, "%.0f", walletValue));
                } catch (NumberFormatException e) {
                    editor.putString("wallet_balance", response.getWallet());
                }
            }

            // Save WhatsApp number
            if (response.getWhatsapp() != null && !response.getWhatsapp().isEmpty()) {
                // An empty or null number leaves any previously cached value in place.
                editor.putString("cached_whatsapp_number", response.getWhatsapp());
            }

            // Save call number
            if (response.getCallNumber() != null && !response.getCallNumber().isEmpty()) {
                editor.putString("cached_call_number", response.getCallNumber());
            }

            // Save marquee text from dashboard settings
            if (response.getData() != null && response.getData().getData() != null) {
                // Settings are matched by data key, and if a key appears more than once the last
                // non-null value wins.
                for (Setting setting : response.getData().getData()) {
                    // Marquee text
                    if ("homescreen_text".equals(setting.getDataKey()) && setting.getData() != null) {
                        editor.putString("cached_marquee_text", setting.getData());
                    }
                    // Quick deposit amounts
                    if ("quick_deposit_amounts".equals(setting.getDataKey()) && setting.getData() != null) {
                        editor.putString("quick_deposit_amounts", setting.getData());
                    }
                    // Bid limits
                    if ("min_single_bet_amount".equals(setting.getDataKey()) && setting.getData() != null) {
                        editor.putString("min_single_bet_amount", setting.getData());
                    }
                    if ("max_single_bet_amount".equals(setting.getDataKey()) && setting.getData() != null) {
                        editor.putString("max_single_bet_amount", setting.getData());
                    }
                    if ("min_bet".equals(setting.getDataKey()) && setting.getData() != null) {
                        editor.putString("min_bet", setting.getData());
                    }
                }
            }

            editor.apply();
            AppLogger.d(TAG, "Dashboard cached successfully");

        } catch (Exception e) {
            AppLogger.e(TAG, "Failed to save dashboard cache: " + e.getMessage());
        }
    }

    /**
     * Load the cached dashboard response.
     */
    public static DashboardResponse loadDashboard(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String json = prefs.getString(KEY_DASHBOARD_JSON, null);

        if (json == null || json.isEmpty()) {
            return null;
        }

        try {
            Gson gson = new Gson();
            // Malformed JSON throws and falls into the catch below, so callers see null just as
            // they would with no cache.
            DashboardResponse response = gson.fromJson(json, DashboardResponse.class);
            AppLogger.d(TAG, "Dashboard loaded from cache");
            return response;
        } catch (Exception e) {
            AppLogger.e(TAG, "Failed to load dashboard cache: " + e.getMessage());
            return null;
        }
    }

    /**
     * Check if cached dashboard exists.
     */
    public static boolean hasCachedDashboard(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        String json = prefs.getString(KEY_DASHBOARD_JSON, null);
        return json != null && !json.isEmpty();
    }

    /**
     * Get the age of the cached data in milliseconds.
     */
    public static long getCacheAgeMs(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // With no stored timestamp the default of 0 makes the age equal to the current epoch time,
        // so a missing cache always looks very old.
        long timestamp = prefs.getLong(KEY_CACHE_TIMESTAMP, 0);
        return System.currentTimeMillis() - timestamp;
    }

    /**
     * Clear cached dashboard.
     */
    public static void clearDashboard(Context context) {
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        // Only these five keys are removed; wallet_balance, quick_deposit_amounts and the
        // bet-limit keys written by saveDashboard remain.
        prefs.edit()
                .remove(KEY_DASHBOARD_JSON)
                .remove(KEY_CACHE_TIMESTAMP)
                .remove("cached_whatsapp_number")
                .remove("cached_call_number")
                .remove("cached_marquee_text")
                .apply();
        AppLogger.d(TAG, "Dashboard cache cleared");
    }
}
