// Part of the backend replacement (see Backend): bets on the markets' games.
package backend;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static backend.Backend.fail;
import static backend.Backend.map;

final class Bets {
    private Bets() {}

    static void register(Backend b) {
        b.route("api/place-bet", req -> {
            Backend.User user = b.user(req);
            if (user == null) return fail("Session expired. Please login again.");
            return place(b, user, req.str("market"), req.str("timing"), req.str("number"), req.str("amount"), req.str("types"));
        });
    }

    /**
     * Places one request's bets, which carries parallel lists joined by commas: numbers, amounts and
     * types ("open"/"close"); checks each against the market's bet windows and the whole against the
     * wallet, then stores the bets and debits the wallet.
     */
    static Map<String, Object> place(Backend b, Backend.User user, String marketName, String timing,
                                     String numberList, String amountList, String typeList) {
        Map<String, Object> market = market(b, marketName, timing);
        if (market == null) return fail("Market not found");
        String[] numbers = numberList.split(",", -1);
        String[] amounts = amountList.split(",", -1);
        String[] types = typeList.split(",", -1);
        if (numbers.length != amounts.length || numbers.length != types.length) return fail("Invalid bet data");
        List<Backend.Bet> placed = new ArrayList<>();
        long total = 0;
        for (int i = 0; i < numbers.length; i++) {
            String number = numbers[i].trim();
            String game = game(number);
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
            placed.add(new Backend.Bet(0, user.mobile, (String) market.get("market"),
                    "main".equals(market.get("market_type")) ? "" : (String) market.get("time"), number, session, amount));
        }
        synchronized (b) {
            if (total > user.wallet) return fail("Insufficient wallet balance");
            for (Backend.Bet bet : placed) {
                Backend.Bet stored = new Backend.Bet(b.bets.size() + 1, bet.mobile, bet.market, bet.timing, bet.number, bet.session, bet.amount);
                b.bets.add(stored);
                b.ledger(user, -bet.amount, "BID (" + bet.market + " " + bet.session.toUpperCase() + " : " + bet.number
                        + " : " + Math.round(bet.amount) + ")");
            }
        }
        return map("success", true, "message", placed.size() + " bet(s) placed", "wallet", user.wallet);
    }

    /**
     * The market a bet names, with its bet windows as they stand now: a main market by name, a starline
     * or jackpot slot by its name or time; null if none.
     */
    static Map<String, Object> market(Backend b, String name, String timing) {
        if (name.isEmpty()) return null;
        if (timing.isEmpty()) {
            for (Map<String, Object> m : Home.markets(b)) {
                if (name.equalsIgnoreCase((String) m.get("market"))) return with(m, "main");
            }
        }
        for (String type : new String[] {"starline", "jackpot"}) {
            for (Map<String, Object> m : History.slots(b, type, 0)) {
                String slot = (String) m.get("market");
                if (name.equalsIgnoreCase(slot) || name.toUpperCase().endsWith(" " + slot.toUpperCase())
                        || (!timing.isEmpty() && (timing.equalsIgnoreCase(slot) || timing.equals(m.get("time"))))) {
                    return with(m, type);
                }
            }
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
