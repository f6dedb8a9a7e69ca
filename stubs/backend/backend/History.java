// Part of the backend replacement (see Backend): starline, jackpot, bid and result history, passbook, charts, rates.
package backend;

import static backend.Backend.map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.TreeMap;
import java.util.TreeSet;
import java.util.concurrent.ConcurrentHashMap;

public final class History {
    private static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd/MM/yyyy");
    private static final DateTimeFormatter CLOCK = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);
    private static final int PER_PAGE = 10;

    private History() {}

    static void register(Backend b) {
        b.route("api/starline", req -> map("games", slots(b, "starline", 100), "rates", rates(b).get("starline_rates")));
        b.route("api/jackpot", req -> map("games", slots(b, "jackpot", 200), "rates", rates(b).get("delhi_rates")));
        b.route("api/game-rates", req -> map("success", true, "data", rates(b)));
        b.route("api/games2", req -> b.user(req) == null ? expired() : bids(b, b.user(req), req));
        b.route("api/passbook", req -> b.user(req) == null ? expired() : passbook(b, b.user(req), (int) req.num("current_page")));
        b.route("api/result-history", req -> {
            String type = req.str("game_type").isEmpty() ? "main" : req.str("game_type");
            List<Map<String, Object>> rows = new ArrayList<>();
            b.results.getOrDefault(req.str("date"), Map.of()).forEach((market, result) -> {
                if (type(b, market).equals(type)) {
                    String time = slotTime(b, type, market);
                    rows.add(map("market", time.isEmpty() ? market : time, "time", time, "result", result));
                }
            });
            rows.sort(Comparator.comparing((Map<String, Object> r) -> (String) r.get("time")).thenComparing(r -> (String) r.get("market")));
            return map("date", req.str("date"), "type", type, "results", rows);
        });
        // The charts list the main markets that have results, and every starline and jackpot slot.
        b.route("api/game-charts", req -> {
            TreeSet<String> main = new TreeSet<>(String.CASE_INSENSITIVE_ORDER);
            b.results.values().forEach(day -> day.keySet().forEach(m -> {
                if (type(b, m).equals("main")) main.add(m);
            }));
            List<Map<String, Object>> result = new ArrayList<>();
            for (String m : main) result.add(map("market", m));
            return map("success", true, "data", map("result", result,
                    "starline", slots(b, "starline", 100), "jackpot", slots(b, "jackpot", 200)));
        });
        // A chart page: one row per day with a result, the jodi (or the whole result for panel).
        b.route("chart/*", req -> {
            String kind = req.path.substring("chart/".length());
            if (!kind.equals("jodi") && !kind.equals("panel")) return new Backend.Status(404, "");
            String market = req.str("market");
            StringBuilder rows = new StringBuilder();
            new TreeMap<>(b.results).forEach((day, markets) -> markets.forEach((m, result) -> {
                if (m.equalsIgnoreCase(market)) {
                    String[] parts = result.split("-");
                    rows.append("<tr><td>").append(LocalDate.parse(day).format(DAY)).append("</td><td>")
                            .append(kind.equals("panel") ? result : parts[parts.length > 1 ? 1 : 0]).append("</td></tr>");
                }
            }));
            String title = esc(market.toUpperCase()) + " " + kind.toUpperCase() + " CHART";
            return "<html><head><title>" + title + "</title></head><body><h3>" + title + "</h3>"
                    + (rows.length() == 0 ? "<p>No results yet</p>" : "<table>" + rows + "</table>") + "</body></html>";
        });
    }

    /** Test hook: the server declares a market's (or slot's) result for a day, and settles the bets it decides. */
    public static void declare(Backend b, String market, LocalDate day, String result) {
        b.results.computeIfAbsent(day.toString(), d -> new ConcurrentHashMap<>()).put(market, result);
        String type = type(b, market);
        synchronized (b.bets) {
            for (Backend.Bet bet : b.bets) {
                if (!bet.status.equals("pending") || !bet.market.equalsIgnoreCase(market)
                        || !bet.when.toLocalDate().equals(day)) continue;
                Boolean won = outcome(type, bet, result);
                if (won == null) continue;
                bet.status = won ? "won" : "lost";
                if (won) {
                    bet.won = bet.amount * Double.parseDouble(rates(b).getAsJsonObject(rateKey(type))
                            .get(Bets.game(bet.number)).getAsString());
                    b.ledger(b.users.get(bet.mobile), bet.won, "WIN (" + market + " : " + bet.number + " : " + Math.round(bet.won) + ")");
                }
            }
        }
    }

    /**
     * Test hook: places bets for the user as api/place-bet does, without going through a bet screen;
     * a refused bet throws with the answer's message.
     */
    public static void bet(Backend b, Backend.User u, String market, String timing, String numbers, String sessions, String amounts) {
        Map<String, Object> answer = Bets.place(b, u, market, timing, numbers, amounts, sessions);
        if (!Boolean.TRUE.equals(answer.get("success"))) throw new IllegalStateException((String) answer.get("message"));
    }

    private static Backend.Status expired() {
        return new Backend.Status(401, Backend.fail("Session expired. Please login again."));
    }

    private static JsonObject rates(Backend b) {
        return b.data.getAsJsonObject("game_rates");
    }

    private static String rateKey(String type) {
        return type.equals("starline") ? "starline_rates" : type.equals("jackpot") ? "delhi_rates" : "main_rates";
    }

    /** Slots from the data file; each stays open until its result for today is declared. */
    static List<Map<String, Object>> slots(Backend b, String type, int firstId) {
        Map<String, String> today = b.results.getOrDefault(LocalDate.now().toString(), Map.of());
        List<Map<String, Object>> games = new ArrayList<>();
        for (JsonElement e : b.data.getAsJsonArray(type)) {
            JsonObject s = e.getAsJsonObject();
            String name = s.get("market").getAsString(), time = s.get("time").getAsString();
            String result = today.get(name);
            games.add(map("id", firstId + games.size() + 1, "market", name, "time", time,
                    "is_open", result == null ? "1" : "0", "close_result", time, "result", result));
        }
        return games;
    }

    /** "starline" or "jackpot" for a slot the data file names, else "main". */
    static String type(Backend b, String market) {
        for (String type : new String[] {"starline", "jackpot"}) {
            if (!slotTime(b, type, market).isEmpty()) return type;
        }
        return "main";
    }

    private static String slotTime(Backend b, String type, String market) {
        if (type.equals("main")) return "";
        for (JsonElement e : b.data.getAsJsonArray(type)) {
            JsonObject s = e.getAsJsonObject();
            if (s.get("market").getAsString().equalsIgnoreCase(market)) return s.get("time").getAsString();
        }
        return "";
    }

    /**
     * Whether a result decides a bet: true won, false lost, null while the part it needs is not
     * declared. Results read open pana-jodi-close pana ("123-68-458", open half "123-6"), starline
     * pana-digit ("123-6", played as an open session) and jackpot a jodi ("68").
     */
    static Boolean outcome(String type, Backend.Bet bet, String result) {
        String[] p = result.split("-");
        boolean jodiOnly = p.length == 1 && p[0].length() == 2;
        String openPana = jodiOnly ? "" : p[0];
        String jodi = jodiOnly ? p[0] : p.length > 1 ? p[1] : "";
        String closePana = p.length > 2 ? p[2] : "";
        String openDigit = jodi.isEmpty() ? "" : jodi.substring(0, 1);
        String closeDigit = jodi.length() == 2 ? jodi.substring(1) : "";
        boolean close = !type.equals("starline") && bet.session.equalsIgnoreCase("close");
        String n = bet.number;
        String needed;
        if (n.contains("-")) {
            String[] s = n.split("-");
            String open = s[0].length() == 3 ? openPana : openDigit;
            String closing = s[1].length() == 3 ? closePana : closeDigit;
            if (open.isEmpty() || closing.isEmpty()) return null;
            return s[0].equals(open) && s[1].equals(closing);
        } else if (n.length() == 2) {
            needed = closeDigit.isEmpty() ? "" : jodi;
        } else if (n.length() == 1) {
            needed = close ? closeDigit : openDigit;
        } else {
            needed = close ? closePana : openPana;
        }
        return needed.isEmpty() ? null : n.equals(needed);
    }

    /** The user's bets of one type, newest first, filtered as the request asks, one page of them. */
    private static Map<String, Object> bids(Backend b, Backend.User u, Backend.Req req) {
        String type = req.str("type").isEmpty() ? "main" : req.str("type");
        boolean win = req.str("win").equals("1"), loss = req.str("loss").equals("1"), pending = req.str("pending").equals("1");
        String games = req.str("selected_games");
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (b.bets) {
            for (int i = b.bets.size() - 1; i >= 0; i--) {
                Backend.Bet bet = b.bets.get(i);
                if (!bet.mobile.equals(u.mobile) || !type(b, bet.market).equals(type)) continue;
                if ((win || loss || pending) && !(win && bet.status.equals("won") || loss && bet.status.equals("lost")
                        || pending && bet.status.equals("pending"))) continue;
                Map<String, Object> row = bid(b, type, bet);
                if (!games.isEmpty() && !matches(games, row, slotTime(b, type, bet.market))) continue;
                rows.add(row);
            }
        }
        int perPage = req.num("per_page") > 0 ? (int) req.num("per_page") : PER_PAGE;
        int page = Math.max(1, (int) req.num("page"));
        return map("current_page", page, "per_page", perPage, "total_count", rows.size(),
                "total_pages", (rows.size() + perPage - 1) / perPage, "bids", page(rows, page, perPage));
    }

    private static Map<String, Object> bid(Backend b, String type, Backend.Bet bet) {
        String session = type.equals("main") ? bet.session.toUpperCase() : type.equals("starline") ? bet.timing : "";
        String status = bet.status.equals("won") ? "Congratulations, you won ₹" + Math.round(bet.won)
                : bet.status.equals("lost") ? "Better luck next time" : "Pending";
        return map("date", bet.when.format(DAY), "time", bet.when.format(CLOCK), "game", Bets.game(bet.number),
                "market", bet.market, "session", session, "number", bet.number, "amount", bet.amount,
                "bid_status", status, "bid_id", String.valueOf(bet.id));
    }

    /**
     * Whether a bid is one of the filter's names (comma-separated): its market, its "MARKET (SESSION)"
     * header, or for a starline or jackpot slot its time as the app shows it ("2:00 PM").
     */
    static boolean matches(String names, Map<String, Object> bid, String slotTime) {
        String market = String.valueOf(bid.get("market")).toUpperCase();
        String session = String.valueOf(bid.get("session"));
        String header = session.isEmpty() ? market : market + " (" + (session.contains(":") ? amPm(session) : session) + ")";
        for (String name : names.split(",")) {
            String n = name.trim();
            if (n.equalsIgnoreCase(market) || n.equalsIgnoreCase(header) || !slotTime.isEmpty() && n.equalsIgnoreCase(amPm(slotTime))) {
                return true;
            }
        }
        return false;
    }

    /** "14:00" as "2:00 PM". */
    static String amPm(String time) {
        return LocalTime.parse(time.length() == 4 ? "0" + time : time).format(DateTimeFormatter.ofPattern("h:mm a", Locale.ENGLISH));
    }

    /** The user's wallet movements, newest first, one page of them. */
    private static Map<String, Object> passbook(Backend b, Backend.User u, int page) {
        List<Map<String, Object>> rows = new ArrayList<>();
        synchronized (b.ledger) {
            for (int i = b.ledger.size() - 1; i >= 0; i--) {
                Backend.Entry e = b.ledger.get(i);
                if (!e.mobile.equals(u.mobile)) continue;
                rows.add(map("type", e.amount < 0 ? "debit" : "credit", "remark", e.description, "amount", Math.abs(e.amount),
                        "before_wallet", e.before, "after_wallet", e.after, "date", e.when.format(DAY) + " " + e.when.format(CLOCK)));
            }
        }
        page = Math.max(1, page);
        return map("data", page(rows, page, PER_PAGE), "current_page", page, "per_page", PER_PAGE,
                "total_pages", (rows.size() + PER_PAGE - 1) / PER_PAGE, "total_count", rows.size());
    }

    private static <T> List<T> page(List<T> rows, int page, int perPage) {
        return new ArrayList<>(rows.subList(Math.min(rows.size(), (page - 1) * perPage), Math.min(rows.size(), page * perPage)));
    }

    private static String esc(String s) {
        return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }
}
