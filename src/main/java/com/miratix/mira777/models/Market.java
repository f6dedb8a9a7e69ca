/*
 * Describes one betting market as received from the server and works out which bets it currently
 * accepts. getCurrentPhase is the core: it reads the is_open and is_close flags first and falls
 * back to comparing the current HH:mm time against open_time and close_time, returning "open",
 * "close_only" or "closed". getDisplayStatus, getStatusColor, getBettingInfo and the shouldBe
 * methods each call it afresh, so every call recomputes and logs, and two calls made across a
 * boundary minute can disagree. The isOpen, isCloseOnly and isClosed methods instead compare the
 * stored status string and never consult the phase.
 */
package com.miratix.mira777.models;

import android.graphics.Color;

import com.google.gson.annotations.SerializedName;
import com.miratix.mira777.TextHelpers;
import com.miratix.mira777.utils.AppLogger;

import java.io.Serializable;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * Serializable lets a Market be written with Java object serialization; every field is a String,
 * int or boolean.
 */
public class Market implements Serializable {

    private int id;

    @SerializedName("market")
    private String name;

    /**
     * Only the exact string "1" counts as allowed; null means the key was absent, and
     * getCurrentPhase treats that as a different kind of market.
     */
    @SerializedName("is_open")
    private String isOpenString;

    /**
     * A null here while is_open is set sends getCurrentPhase down its single-flag branch;
     * otherwise "1" means close bets are allowed.
     */
    @SerializedName("is_close")
    private String isCloseString;

    /**
     * Either a bare time such as "16:00:00" or a date-time whose second space-separated token is
     * the time; getCurrentPhase reads hour and minute from both forms.
     */
    private String open_time;

    private String close_time;

    /**
     * Gson fills this from the open_result key; close_result_time has no annotation and maps from
     * its own name.
     */
    @SerializedName("open_result")
    private String open_result_time;

    private String close_result_time;

    private String effective_status;
    private String updated_at;
    private String time;

    @SerializedName("single")
    private String singleRate;

    @SerializedName("single_pana")
    private String singlePanaRate;

    @SerializedName("double_pana")
    private String doublePanaRate;

    @SerializedName("triple_pana")
    private String triplePanaRate;

    private String market_type;
    private String description;
    private String created_at;

    @SerializedName("market_key")
    private String marketKey;

    /**
     * Plain server string compared by isOpen, isCloseOnly and isClosed; getCurrentPhase neither
     * reads nor writes it.
     */
    private String status;
    private String slug;
    private int sort_order;
    private String days;
    private String result;

    private String close_result;

    private boolean is_active;
    private boolean is_holiday;
    private boolean is_market_day_today;


    // ================= 3 PHASE SYSTEM =================
    public String getCurrentPhase() {
        // The result is one of "open", "close_only" or "closed", and the API flags decide it
        // whenever is_open is present, so the clock is used only when is_open is null.
        AppLogger.d("MarketModel", "=== " + name + " ===");
        AppLogger.d("MarketModel", "isOpenString: " + isOpenString);
        AppLogger.d("MarketModel", "isCloseString: " + isCloseString);

        // 1. Starline markets - check both fields
        if (isOpenString != null && isCloseString == null) {
            // Starline market - only open bets
            if ("1".equals(isOpenString)) {
                // Any value other than "1", for example "0", falls to the closed branch.
                AppLogger.d("MarketModel", name + " - Starline Phase: OPEN from API");
                return "open";
            } else {
                AppLogger.d("MarketModel", name + " - Starline Phase: CLOSED from API");
                return "closed";
            }
        }

        // 2. Regular markets with both bet types
        if (isOpenString != null && isCloseString != null) {
            boolean canOpenBet = "1".equals(isOpenString);
            boolean canCloseBet = "1".equals(isCloseString);

            // Outcomes: both "1" gives open, only close "1" gives close_only, and open "1" with
            // close not "1", or neither "1", gives closed.
            if (canOpenBet && canCloseBet) {
                AppLogger.d("MarketModel", name + " - Phase: OPEN (Both bets) from API");
                return "open";
            } else if (!canOpenBet && canCloseBet) {
                AppLogger.d("MarketModel", name + " - Phase: CLOSE_ONLY from API");
                return "close_only";
            } else {
                AppLogger.d("MarketModel", name + " - Phase: CLOSED from API");
                return "closed";
            }
        }

        // 3. Fallback: calculate based on time
        if (open_time != null && close_time != null) {
            // Any failure below, such as a time token shorter than five characters or a
            // non-numeric hour, lands in the catch and yields "closed".
            try {
                String openTimeHHMM = open_time;
                String closeTimeHHMM = close_time;

                // For a date-time value, take the HH:mm of its time part
                if (open_time.contains(" ")) {
                    // split(" ") breaks on every space, so parts[1] is the second token; a value
                    // with no space is used whole, and the later split on ":" reads only its first
                    // two fields, so "16:00:00" still works.
                    String[] parts = open_time.split(" ");
                    if (parts.length > 1) {
                        openTimeHHMM = parts[1].substring(0, 5); // "16:00:00" -> "16:00"
                    }
                }

                if (close_time.contains(" ")) {
                    String[] parts = close_time.split(" ");
                    if (parts.length > 1) {
                        closeTimeHHMM = parts[1].substring(0, 5); // "16:00:00" -> "16:00"
                    }
                }

                // now must split on ":" into at least two numeric parts, or the catch returns
                // closed.
                String now = getCurrentTimeHHMM();
                // Markets open at 00:00 daily
                String opens = "00:00";

                AppLogger.d("MarketModel", "3-Phase Logic - Current: "
                        + now + ", Opens: " + opens
                        + ", Open Bid: " + openTimeHHMM
                        + ", Close Bid: " + closeTimeHHMM);

                // Parse current time
                String[] nowParts = now.split(":");
                // Times become minutes since midnight, e.g. 16:00 gives 16*60+0 = 960.
                int nowMinutes = Integer.parseInt(nowParts[0]) * 60 + Integer.parseInt(nowParts[1]);

                // Parse open time
                String[] openParts = openTimeHHMM.split(":");
                int openMinutes = Integer.parseInt(openParts[0]) * 60 + Integer.parseInt(openParts[1]);

                // Parse close time
                String[] closeParts = closeTimeHHMM.split(":");
                int closeMinutes = Integer.parseInt(closeParts[0]) * 60 + Integer.parseInt(closeParts[1]);

                // 3-Phase Logic:
                if (nowMinutes >= 0 && nowMinutes < openMinutes) {
                    // Phase 1: 00:00 to Open Bid - Both Open and Close bets allowed
                    AppLogger.d("MarketModel", "Phase: OPEN (Both bets allowed)");
                    return "open";

                } else if (nowMinutes >= openMinutes && nowMinutes < closeMinutes) {
                    // Phase 2: Open Bid to Close Bid - Only Close bets allowed
                    AppLogger.d("MarketModel", "Phase: CLOSE_ONLY (Only close bets allowed)");
                    return "close_only";

                } else {
                    // Phase 3: After Close Bid - All bets closed
                    AppLogger.d("MarketModel", "Phase: CLOSED (No bets allowed)");
                    return "closed";
                }

            } catch (Exception e) {
                AppLogger.e("MarketModel", "Parse error: " + e.getMessage());
                return "closed";
            }
        }

        // Reached when is_open is null and either open_time or close_time is null.
        return "closed";
    }


    // ================= HELPER METHODS =================
    public boolean isOpen() {
        // Compares the stored status field, not getCurrentPhase; a null status makes all three of
        // these methods return false.
        return "open".equals(status);
    }

    public boolean isCloseOnly() {
        return "close_only".equals(status);
    }

    public boolean isClosed() {
        return "closed".equals(status);
    }

    // ================= GETTER METHODS =================
    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getIsOpenString() {
        return isOpenString;
    }

    public String getIsCloseString() {
        return isCloseString;
    }

    public String getOpen_time() {
        return open_time;
    }

    public String getClose_time() {
        return close_time;
    }

    public String getEffective_status() {
        return effective_status;
    }

    public String getUpdated_at() {
        return updated_at;
    }

    public String getTime() {
        return time;
    }

    public String getSingleRate() {
        return singleRate;
    }

    public String getSinglePanaRate() {
        return singlePanaRate;
    }

    public String getDoublePanaRate() {
        return doublePanaRate;
    }

    public String getTriplePanaRate() {
        return triplePanaRate;
    }

    public String getMarket_type() {
        return market_type;
    }

    public String getDescription() {
        return description;
    }

    public String getCreated_at() {
        return created_at;
    }

    public String getMarketKey() {
        return marketKey;
    }

    public String getStatus() {
        return status;
    }

    public String getSlug() {
        return slug;
    }

    public int getSort_order() {
        return sort_order;
    }

    public String getDays() {
        return days;
    }

    public String getResult() {
        return result;
    }

    public String getClose_result() {
        return close_result;
    }

    public boolean isIs_active() {
        return is_active;
    }

    public boolean isIs_holiday() {
        return is_holiday;
    }

    public boolean isIs_market_day_today() {
        return is_market_day_today;
    }


    // ================= SETTER METHODS =================
    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setIsOpenString(String isOpenString) {
        this.isOpenString = isOpenString;
    }

    public void setIsCloseString(String isCloseString) {
        this.isCloseString = isCloseString;
    }

    public void setOpen_time(String open_time) {
        this.open_time = open_time;
    }

    public void setClose_time(String close_time) {
        this.close_time = close_time;
    }


    public void setEffective_status(String effective_status) {
        this.effective_status = effective_status;
    }

    public void setUpdated_at(String updated_at) {
        this.updated_at = updated_at;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public void setSingleRate(String singleRate) {
        this.singleRate = singleRate;
    }

    public void setSinglePanaRate(String singlePanaRate) {
        this.singlePanaRate = singlePanaRate;
    }

    public void setDoublePanaRate(String doublePanaRate) {
        this.doublePanaRate = doublePanaRate;
    }

    public void setTriplePanaRate(String triplePanaRate) {
        this.triplePanaRate = triplePanaRate;
    }

    public void setMarket_type(String market_type) {
        this.market_type = market_type;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setMarketKey(String marketKey) {
        this.marketKey = marketKey;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setSlug(String slug) {
        this.slug = slug;
    }

    public void setSort_order(int sort_order) {
        this.sort_order = sort_order;
    }

    public void setDays(String days) {
        this.days = days;
    }

    public void setResult(String result) {
        this.result = result;
    }

    public void setClose_result(String close_result) {
        this.close_result = close_result;
    }

    public void setIs_active(boolean is_active) {
        this.is_active = is_active;
    }

    public void setIs_holiday(boolean is_holiday) {
        this.is_holiday = is_holiday;
    }

    public void setIs_market_day_today(boolean is_market_day_today) {
        this.is_market_day_today = is_market_day_today;
    }

    public void setOpen_result_time(String open_result_time) {
        this.open_result_time = open_result_time;
    }

    public void setClose_result_time(String close_result_time) {
        this.close_result_time = close_result_time;
    }

    public String getOpen_result_time() {
        return open_result_time;
    }

    public String getClose_result_time() {
        return close_result_time;
    }

    // ================= UTILITY METHODS =================
    public String getDisplayStatus() {
        // Each call recomputes the phase and logs; getCurrentPhase only returns the three listed
        // values, so default is not reached from it.
        String phase = getCurrentPhase();
        switch (phase) {
            case "open":
                return "OPEN (Both Bets)";
            case "close_only":
                return "CLOSE ONLY";
            case "closed":
                return "CLOSED";
            default:
                return "CLOSED";
        }
    }

    public int getStatusColor() {
        String phase = getCurrentPhase();
        // These are ARGB ints with full alpha, usable directly as Android color values.
        switch (phase) {
            case "open":
                return 0xFF00FF00; // Green
            case "close_only":
                return Color.parseColor("#FFA500"); // Orange
            case "closed":
                return 0xFFFF0000; // Red
            default:
                return 0xFFFF0000; // Red
        }
    }

    /**
     * open_time and close_time are shown as stored, so a date-time value appears with its date
     * part; the closed text is fixed and reads no field.
     */
    public String getBettingInfo() {
        String phase = getCurrentPhase();

        switch (phase) {
            case "open":
                return "Open Bid: " + open_time + " | Close Bid closes: " + close_time;
            case "close_only":
                return "Only Close Bets | Close Bid closes: " + close_time;
            case "closed":
                return "Market Closed | Opens at: 12:00 AM";
            default:
                return "Market Closed | Opens at: 12:00 AM";
        }
    }

    // ================= HELPERS =================
    private String getCurrentTimeHHMM() {
        // A new SimpleDateFormat per call avoids sharing one across threads, as SimpleDateFormat
        // is not thread-safe; getCurrentPhase then parses the result as HH:mm.
        return TextHelpers.format(new SimpleDateFormat("HH:mm"));
    }

    // ================= HELPER METHODS =================
    public boolean shouldBeOpen() {
        // Unlike isOpen, these derive from getCurrentPhase, so they follow the is_open and
        // is_close flags or the clock rather than the status field.
        return "open".equals(getCurrentPhase());
    }

    public boolean shouldBeCloseOnly() {
        return "close_only".equals(getCurrentPhase());
    }

    public boolean shouldBeClosed() {
        return "closed".equals(getCurrentPhase());
    }

    public boolean isJackpotMarket() {
        return "jackpot".equals(market_type);
    }

    public boolean isStarlineMarket() {
        // Independent of the single-flag branch in getCurrentPhase, which looks only at is_close
        // being null, so a market can pass one test and fail the other.
        return time != null && !time.isEmpty() && !"jackpot".equals(market_type);
    }

    public static boolean isMidnight() {
        // Uses the default time zone and locale, so this is true for every second of the first
        // minute after local midnight.
        SimpleDateFormat sdf = new SimpleDateFormat("HH:mm");
        String currentTime = sdf.format(new Date());
        return "00:00".equals(currentTime);
    }

    // Get current time in HH:mm:ss format
    private String getCurrentTime() {
        return TextHelpers.format(new SimpleDateFormat("HH:mm:ss"));
    }
}
