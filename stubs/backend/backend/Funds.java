// Part of the backend replacement (see Backend): wallet, deposits, withdrawals, bank accounts.
package backend;

import static backend.Backend.fail;
import static backend.Backend.map;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Bank accounts, gateway deposits and withdraw requests of the users, with the IFSC lookup. A
 * deposit stays pending until a test's own call ({@link #settle}) reports the gateway's answer;
 * only a paid deposit credits the wallet. A withdraw request holds its amount at once.
 */
public final class Funds {
    private static final Map<Backend, Funds> OF = Collections.synchronizedMap(new WeakHashMap<>());

    private static final class Bank {
        int id;
        String name, acno, ifsc, bank, branch, created;
        boolean isDefault;
    }

    /** A deposit (source = its gateway) or a withdraw request (source = "bank"). */
    private static final class Txn {
        String orderId, paymentId, mobile, source, status, date;
        double amount;
    }

    private interface UserHandler {
        Object handle(Backend.User user, Backend.Req req) throws Exception;
    }

    private final Backend b;
    private final JsonObject conf;
    private final Map<String, List<Bank>> banks = new HashMap<>();
    private final List<Txn> deposits = new ArrayList<>();
    private final List<Txn> withdrawals = new ArrayList<>();
    private int nextId = 1;

    private Funds(Backend b) {
        this.b = b;
        this.conf = b.data.getAsJsonObject("funds");
    }

    static void register(Backend b) {
        Funds f = new Funds(b);
        OF.put(b, f);
        f.route("api/withdraw-info", (u, req) -> {
            Bank bank = f.defaultBank(u);
            return map("success", true, "withdrawFrom", f.conf.get("withdraw_from").getAsString(),
                    "withdrawTo", f.conf.get("withdraw_to").getAsString(),
                    "content", f.conf.get("withdraw_rules").getAsString(), "withdrawPopupInfo", "",
                    "bank_details_available", bank != null, "bank_details", bank == null ? null : f.row(u, bank));
        });
        f.route("api/withdraw-details-get", (u, req) -> {
            List<Object> rows = new ArrayList<>();
            for (Bank bank : f.banksOf(u)) rows.add(f.row(u, bank));
            return map("success", true, "bank_add_charges", f.conf.get("bank_add_charges").getAsDouble(), "data", rows);
        });
        f.route("api/withdraw-details-update", (u, req) ->
                f.addBank(u, req.str("name"), req.str("acno"), req.str("ifsc"), req.str("bank")));
        f.route("api2/withdraw-details-default", (u, req) -> {
            Bank bank = f.bank(u, req.str("bank_id"));
            if (bank == null) return fail("Bank account not found");
            for (Bank other : f.banksOf(u)) other.isDefault = other == bank;
            return map("success", true, "message", "Default account updated");
        });
        f.route("api2/withdraw-details-delete", (u, req) -> {
            Bank bank = f.bank(u, req.str("bank_id"));
            if (bank == null) return new Backend.Status(404, fail("Bank account not found"));
            List<Bank> list = f.banksOf(u);
            list.remove(bank);
            if (bank.isDefault && !list.isEmpty()) list.get(0).isDefault = true;
            return map("success", true, "message", "Bank account deleted successfully");
        });
        f.route("api/withdraw", (u, req) -> f.withdraw(u, req.num("amount"), req.str("bank_id")));
        f.route("api2/withdraw-requests", (u, req) -> map("success", true, "msg", "Withdraw requests",
                "data", f.rows(u, f.withdrawals)));
        f.route("api/deposit-history2", (u, req) -> map("success", true, "data", f.rows(u, f.deposits)));
        f.route("api/gateway-limit", (u, req) -> map("success", true, "message", "Gateway limits",
                "data", f.conf.get("gateways")));
        // A deposit opens pending at the gateway the path names; the UPI link carries its payment id.
        f.route("gateway/*", (u, req) -> {
            Map<String, Object> opened = f.deposit(u, req.path.substring("gateway/".length()), req.num("amount"));
            if (!Boolean.TRUE.equals(opened.get("success"))) return opened;
            String link = "upi://pay?pa=" + f.conf.get("upi_payee").getAsString() + "&am=" + money(req.num("amount"))
                    + "&cu=INR&tr=" + opened.get("paymentId");
            opened.put("payment_url", link);
            opened.put("payment_link", link);
            return opened;
        });
        f.route("api/ziropg/payin/status", (u, req) -> {
            Txn d = f.find(req.str("payment_id"));
            if (d == null || !d.mobile.equals(u.mobile)) return new Backend.Status(404, fail("Payment not found"));
            return map("success", true, "status", d.status, "txn_status", d.status, "txn_id", d.paymentId,
                    "order_id", d.orderId, "amount", d.amount);
        });
        // The IFSC lookup: GET /<IFSC> answers from the table; an unknown code is not found (404).
        for (Map.Entry<String, JsonElement> e : b.data.getAsJsonObject("ifsc").entrySet()) {
            b.route(e.getKey(), req -> e.getValue());
        }
    }

    /** A route for signed-in users only; the area's state is used by one request at a time. */
    private void route(String path, UserHandler h) {
        b.route(path, req -> {
            Backend.User u = b.user(req);
            if (u == null) return new Backend.Status(401, fail("Session expired. Please login again."));
            synchronized (this) {
                return h.handle(u, req);
            }
        });
    }

    /** Test hook: the gateway's answer for a pending deposit, paid (the wallet is credited) or failed. */
    public static void settle(Backend b, String paymentId, boolean paid) {
        Funds f = OF.get(b);
        synchronized (f) {
            Txn d = f.find(paymentId);
            if (d == null || !"pending".equals(d.status)) throw new IllegalStateException("no pending deposit " + paymentId);
            d.status = paid ? "success" : "failed";
            if (paid) b.ledger(b.users.get(d.mobile), d.amount, "Deposit " + d.orderId + " via " + d.source);
        }
    }

    /** Test hook: a user adds a bank account, as api/withdraw-details-update does. */
    public static Map<String, Object> addBank(Backend b, Backend.User u, String name, String acno, String ifsc) {
        Funds f = OF.get(b);
        synchronized (f) {
            return f.addBank(u, name, acno, ifsc, "");
        }
    }

    /** Test hook: a user opens a gateway deposit, as gateway/{type} does; answers its payment id. */
    public static String deposit(Backend b, Backend.User u, String gateway, double amount) {
        Funds f = OF.get(b);
        synchronized (f) {
            return (String) f.deposit(u, gateway, amount).get("paymentId");
        }
    }

    /** Test hook: a user asks for a withdrawal, as api/withdraw does. */
    public static Map<String, Object> withdraw(Backend b, Backend.User u, double amount) {
        Funds f = OF.get(b);
        synchronized (f) {
            return f.withdraw(u, amount, "");
        }
    }

    /** Test hook: the ids of a user's bank accounts in order, the default one marked with "*". */
    public static List<String> bankIds(Backend b, Backend.User u) {
        Funds f = OF.get(b);
        synchronized (f) {
            List<String> ids = new ArrayList<>();
            for (Bank bank : f.banksOf(u)) ids.add(bank.id + (bank.isDefault ? "*" : ""));
            return ids;
        }
    }

    private Map<String, Object> addBank(Backend.User u, String name, String acno, String ifsc, String bankName) {
        JsonObject branch = b.data.getAsJsonObject("ifsc").getAsJsonObject(ifsc.toUpperCase());
        List<Bank> list = banksOf(u);
        double charge = list.isEmpty() ? 0 : conf.get("bank_add_charges").getAsDouble();
        if (name.trim().isEmpty()) return fail("Account holder name is required");
        if (branch == null) return fail("Invalid IFSC code");
        if (!acno.matches("\\d{9,18}")) return fail("Account number should be 9-18 digits");
        if (list.size() >= conf.get("max_bank_accounts").getAsInt()) {
            return fail("Maximum " + conf.get("max_bank_accounts").getAsInt() + " bank accounts allowed");
        }
        if (charge > u.wallet) return fail("Insufficient balance for the new account charges ₹" + money(charge));
        Bank bank = new Bank();
        bank.id = nextId++;
        bank.name = name.trim();
        bank.acno = acno;
        bank.ifsc = ifsc.toUpperCase();
        bank.bank = bankName.isEmpty() ? branch.get("BANK").getAsString() : bankName;
        bank.branch = branch.get("BRANCH").getAsString();
        bank.created = now();
        bank.isDefault = list.isEmpty();
        list.add(bank);
        if (charge > 0) b.ledger(u, -charge, "New bank account charges");
        return map("success", true, "message", "Bank account added successfully");
    }

    private Map<String, Object> deposit(Backend.User u, String gateway, double amount) {
        JsonObject g = null;
        for (JsonElement e : conf.getAsJsonArray("gateways")) {
            if (e.getAsJsonObject().get("gateway_name").getAsString().equals(gateway)) g = e.getAsJsonObject();
        }
        if (g == null) return fail("Unknown payment gateway");
        if (amount < g.get("min_amount").getAsDouble() || amount > g.get("max_amount").getAsDouble()) {
            return fail("Amount must be between ₹" + g.get("min_amount").getAsLong() + " and ₹"
                    + g.get("max_amount").getAsLong() + " for this gateway");
        }
        Txn d = txn(u, amount, gateway, "DEP");
        d.paymentId = Long.toHexString(Backend.RANDOM.nextLong() & Long.MAX_VALUE);
        deposits.add(d);
        return map("success", true, "message", "Payment started", "paymentId", d.paymentId, "txn_id", d.paymentId,
                "txn_status", d.status, "collect", false, "intent", true);
    }

    private Map<String, Object> withdraw(Backend.User u, double amount, String bankId) {
        // The limits the app reads from api/home's settings.
        JsonObject limits = b.data.getAsJsonObject("home").getAsJsonObject("settings");
        double min = limits.get("min_withdraw").getAsDouble(), max = limits.get("max_withdraw").getAsDouble();
        Bank bank = bankId.isEmpty() ? defaultBank(u) : bank(u, bankId);
        if (amount <= 0) return fail("Please enter valid amount");
        if (amount < min) return fail("Minimum withdrawal amount is ₹" + money(min));
        if (amount > max) return fail("Maximum withdrawal amount is ₹" + money(max));
        if (bank == null) return fail("Please add your withdraw details first");
        if (amount > u.wallet) return fail("Insufficient balance. Your current balance is ₹" + money(u.wallet));
        Txn w = txn(u, amount, "bank", "WD");
        withdrawals.add(w);
        b.ledger(u, -amount, "Withdraw request " + w.orderId + " to " + bank.bank + " " + bank.acno);
        return map("success", true, "message", "Withdraw request submitted successfully");
    }

    private Txn txn(Backend.User u, double amount, String source, String prefix) {
        Txn t = new Txn();
        t.orderId = prefix + (1000 + nextId++);
        t.mobile = u.mobile;
        t.amount = amount;
        t.source = source;
        t.status = "pending";
        t.date = now();
        return t;
    }


    private List<Bank> banksOf(Backend.User u) {
        return banks.computeIfAbsent(u.mobile, m -> new ArrayList<>());
    }

    private Bank bank(Backend.User u, String id) {
        for (Bank bank : banksOf(u)) if (String.valueOf(bank.id).equals(id)) return bank;
        return null;
    }

    private Bank defaultBank(Backend.User u) {
        for (Bank bank : banksOf(u)) if (bank.isDefault) return bank;
        return null;
    }

    private Txn find(String paymentId) {
        for (Txn d : deposits) if (d.paymentId.equals(paymentId)) return d;
        return null;
    }

    private Map<String, Object> row(Backend.User u, Bank bank) {
        return map("id", bank.id, "name", bank.name, "bank", bank.bank, "branch", bank.branch, "ifsc", bank.ifsc,
                "acno", bank.acno, "default_ac", bank.isDefault ? 1 : 0, "user", u.mobile, "created_at", bank.created);
    }

    /** A user's deposits or withdraw requests, newest first. */
    private List<Object> rows(Backend.User u, List<Txn> all) {
        List<Object> rows = new ArrayList<>();
        for (Txn t : all) {
            if (t.mobile.equals(u.mobile)) {
                rows.add(0, map("amount", money(t.amount), "order_id", t.orderId, "date", t.date,
                        "source", t.source, "status", t.status));
            }
        }
        return rows;
    }

    private static String money(double amount) {
        return amount == Math.floor(amount) ? String.valueOf((long) amount) : String.format(Locale.US, "%.2f", amount);
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(new Date());
    }
}
