// Part of the backend replacement (see Backend): home screen, markets, notifications, profile.
package backend;

import static backend.Backend.fail;
import static backend.Backend.map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The dashboard (markets with their bet windows by the server's clock, wallet, settings),
 * bell notifications and the referral text. The state lives
 * here and starts afresh with each backend.
 */
public final class Home {
    private Home() {}

    private static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    /** The server's time of day for the bet windows; null: the real clock. */
    private static volatile LocalTime time;
    /** Bell notifications, oldest first. */
    private static final List<Map<String, Object>> notifications = new CopyOnWriteArrayList<>();
    /** The push token each user's device registered, by mobile. */

    static void register(Backend b) {
        time = null;
        notifications.clear();
        JsonObject home = b.data.getAsJsonObject("home");
        for (JsonElement n : home.getAsJsonArray("notifications")) {
            addNotification(n.getAsJsonObject().get("title").getAsString(), n.getAsJsonObject().get("notification").getAsString());
        }

        // Main markets: a bet on the open is taken until the open time, on the close until the close time.
        b.route("api/home", req -> {
            Backend.User u = b.user(req);
            if (u == null) return new Backend.Status(401, fail("Unauthenticated"));
            List<Object> settings = new ArrayList<>();
            home.getAsJsonObject("settings").entrySet().forEach(s -> settings.add(map("data_key", s.getKey(), "data", s.getValue().getAsString())));
            return map("success", true, "result", markets(b), "data", settings,
                    "msgs", map("text_msg", home.get("welcome").getAsString(), "image_msg", ""),
                    "wallet", String.format(Locale.US, "%.2f", u.wallet),
                    "call_number", home.get("call_number").getAsString(), "whatsapp", home.get("whatsapp").getAsString());
        });
        // The share text carries the download link and the user's number.
        b.route("api/getReferral", req -> {
            Backend.User u = b.user(req);
            if (u == null) return new Backend.Status(401, fail("Unauthenticated"));
            return map("success", true, "message", String.format(home.get("share").getAsString(), b.url() + "download/app.apk", u.mobile));
        });
        // Newest first, one page of the given size.
        b.route("api/bell-notifications", req -> {
            if (b.user(req) == null) return new Backend.Status(401, fail("Unauthenticated"));
            int limit = Math.max(1, (int) req.num("limit"));
            int from = (Math.max(1, (int) req.num("page")) - 1) * limit;
            List<Map<String, Object>> newest = new ArrayList<>(notifications);
            java.util.Collections.reverse(newest);
            return map("success", true, "data", newest.subList(Math.min(from, newest.size()), Math.min(from + limit, newest.size())));
        });
    }

    /** The main markets with their open and close bet windows as they stand now, and today's declared results. */
    static List<Map<String, Object>> markets(Backend b) {
        LocalTime now = now();
        Map<String, String> today = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        today.putAll(b.results.getOrDefault(LocalDate.now().toString(), Map.of()));
        List<Map<String, Object>> markets = new ArrayList<>();
        for (JsonElement e : b.data.getAsJsonArray("markets")) {
            JsonObject m = e.getAsJsonObject();
            LocalTime open = LocalTime.parse(m.get("open_time").getAsString());
            LocalTime close = LocalTime.parse(m.get("close_time").getAsString());
            boolean holiday = m.has("holiday") && m.get("holiday").getAsBoolean();
            String name = m.get("market").getAsString();
            markets.add(map("id", m.get("id").getAsInt(), "market", name, "result", today.get(name),
                    "open_time", open + ":00", "close_time", close + ":00", "open_result", open + ":00", "close_result", close + ":00",
                    "is_open", !holiday && now.isBefore(open) ? "1" : "0", "is_close", !holiday && now.isBefore(close) ? "1" : "0",
                    "is_holiday", holiday, "is_active", true));
        }
        return markets;
    }

    private static LocalTime now() {
        return time != null ? time : LocalTime.now();
    }

    /** Sets the server's time of day ("HH:mm") for the bet windows. */
    public static void setTime(String hhmm) {
        time = LocalTime.parse(hhmm);
    }

    /** Adds a bell notification, as the operator does. */
    public static void addNotification(String title, String text) {
        notifications.add(map("id", notifications.size() + 1, "title", title, "notification", text,
                "date", LocalDateTime.now().format(STAMP)));
    }

}
