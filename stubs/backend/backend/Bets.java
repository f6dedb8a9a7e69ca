// Part of the backend replacement (see Backend): bets on the markets' games.
package backend;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.map;

@SuppressWarnings("unchecked")
final class Bets {
    private Bets() {}

    static void register(Backend b) {
        // One request carries parallel lists: number, amount and types ("open"/"close") joined by commas.
        b.route("api/place-bet", req -> {
            Backend.User user = b.user(req);
            if (user == null) return fail("Session expired. Please login again.");
            Map<String, Object> market = market(b, req.str("market"), req.str("timing"));
            if (market == null) return fail("Market not found");
            String[] numbers = req.str("number").split(",", -1);
            String[] amounts = req.str("amount").split(",", -1);
            String[] types = req.str("types").split(",", -1);
            if (numbers.length != amounts.length || numbers.length != types.length) return fail("Invalid bet data");
            List<Map<String, Object>> placed = new ArrayList<>();
            long total = 0;
            for (int i = 0; i < numbers.length; i++) {
                String game = game(numbers[i].trim());
                if (game == null) return fail("Invalid number " + numbers[i]);
                String session = types[i].trim().toLowerCase();
                if (!session.equals("open") && !session.equals("close")) return fail("Invalid session " + types[i]);
                // Jodi and sangam bets need the open result still to come; other bets need their own session running.
                boolean both = game.equals("jodi") || game.endsWith("sangam");
                String flag = both || session.equals("open") ? "is_open" : "is_close";
                if (market.containsKey(flag) && !"1".equals(market.get(flag))) {
                    return fail("Bid closed for " + (flag.equals("is_open") ? "Open" : "Close"));
                }
                int amount;
                try {
                    amount = Integer.parseInt(amounts[i].trim());
                } catch (NumberFormatException e) {
                    return fail("Invalid amount " + amounts[i]);
                }
                if (amount <= 0) return fail("Invalid amount " + amounts[i]);
                total += amount;
                LocalDateTime now = LocalDateTime.now();
                placed.add(map("bid_id", "", "mobile", user.mobile, "market", market.get("market"),
                        "market_type", market.get("market_type"),
                        "game", game, "session", session, "number", numbers[i].trim(), "amount", (double) amount,
                        "date", now.format(DateTimeFormatter.ISO_LOCAL_DATE),
                        "time", now.format(DateTimeFormatter.ofPattern("hh:mm a")), "bid_status", "pending"));
            }
            synchronized (b.bets) {
                if (total > user.wallet) return fail("Insufficient wallet balance");
                user.wallet -= total;
                for (Map<String, Object> bet : placed) {
                    bet.put("bid_id", String.valueOf(b.bets.size() + 1));
                    b.bets.add(bet);
                }
            }
            return map("success", true, "message", placed.size() + " bet(s) placed", "wallet", user.wallet);
        });
    }

    /**
     * The market a bet names, with its bet windows as they stand now: a main market by name, a starline
     * slot by its time, a jackpot slot by name; null if none.
     */
    static Map<String, Object> market(Backend b, String name, String timing) {
        if (name.isEmpty()) return null;
        List<Map<String, Object>> all = new ArrayList<>();
        for (Map<String, Object> m : Home.markets(b)) all.add(with(m, "main"));
        for (Object m : Home.slots(b.data.getAsJsonObject("starline"), "STARLINE ")) all.add(with((Map<String, Object>) m, "starline"));
        for (Object m : Home.slots(b.data.getAsJsonObject("jackpot"), null)) all.add(with((Map<String, Object>) m, "jackpot"));
        for (Map<String, Object> m : all) {
            boolean slot = !"main".equals(m.get("market_type"));
            if (timing.isEmpty() ? name.equalsIgnoreCase((String) m.get("market"))
                    : slot && (timing.equals(m.get("time")) || timing.equals(m.get("market")))) return m;
        }
        return null;
    }

    private static Map<String, Object> with(Map<String, Object> market, String type) {
        market.put("market_type", type);
        return market;
    }

    /** The game a number belongs to, by its shape: digit, jodi, pana, "pana-digit"/"digit-pana", "pana-pana". */
    static String game(String n) {
        if (n.matches("\\d")) return "single";
        if (n.matches("\\d\\d")) return "jodi";
        if (n.matches("\\d{3}")) {
            long distinct = n.chars().distinct().count();
            return distinct == 3 ? "single_pana" : distinct == 2 ? "double_pana" : "triple_pana";
        }
        if (n.matches("\\d{3}-\\d|\\d-\\d{3}")) return "half_sangam";
        if (n.matches("\\d{3}-\\d{3}")) return "full_sangam";
        return null;
    }

}
