// Stand-in of the app's PHP backend, which can't be had here: a plain HTTP server on loopback that
// serves every script ApiService calls, from in-memory state seeded from data/seed.json.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

public class BackendStub {
    /** Profile keys a member carries besides name, mobile and balance (ProfileData's keys). */
    static final String[] PAYMENT_KEYS = {"paytm_no", "google_pay_no", "phone_pay_no", "account_no", "ac_holder_name",
            "ifsc_code", "bank_name", "branch_name", "amazon_pay_n", "whatsapp_pay_no"};
    /** The kinds sent in "status" to updateMemberPaymentDetails.php, and the profile key each fills. */
    static final Map<String, String> UPI_KINDS = Map.of("paytm", "paytm_no", "gpay", "google_pay_no",
            "phonepe", "phone_pay_no", "amazon", "amazon_pay_n", "whatsapp", "whatsapp_pay_no");

    final HttpServer server;
    public final JsonObject seed;
    final Map<String, JsonObject> members = new LinkedHashMap<>();
    final Map<String, String> otps = new HashMap<>();
    final Set<String> verifiedMobiles = new HashSet<>();
    final Map<String, JsonObject> orders = new HashMap<>();
    /** Records of every kind (wallet entries, bids, wins, deposits, withdrawals), each with member_id, kind, remark, amount and date. */
    final List<JsonObject> records = new ArrayList<>();
    public final JsonArray notices;
    final Random random = new Random();
    int lastId = 0;

    BackendStub(int port) throws IOException {
        try (InputStream in = BackendStub.class.getResourceAsStream("seed.json")) {
            seed = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        notices = seed.getAsJsonArray("notices").deepCopy();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /** Starts the stand-in on loopback; port 0 takes a free one. */
    public static BackendStub start(int port) throws IOException {
        return new BackendStub(port);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 && !args[0].isEmpty() ? Integer.parseInt(args[0]) : 8080;
        BackendStub stub = start(port);
        System.out.println("Backend stand-in on http://localhost:" + stub.port() + "/");
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    /** Stands in for the payment gateway's confirmation: only a test calls this. */
    public synchronized void markPaid(String transactionId) {
        orders.get(transactionId).addProperty("paid", true);
    }

    /** Stands in for a declared result: credits a win to the member. */
    public synchronized void addWin(String memberId, String kind, String remark, int amount) {
        credit(members.get(memberId), amount, remark);
        record(memberId, kind, remark, amount);
    }

    /** The code last sent to a mobile, as the SMS would show it. */
    public synchronized String otpFor(String mobile) {
        return otps.get(mobile);
    }

    void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().substring(1);
        byte[] body;
        String type = "application/json";
        int code = 200;
        if (path.startsWith("uploads/images/")) {
            try (InputStream in = BackendStub.class.getResourceAsStream(path.substring("uploads/images/".length()))) {
                body = in == null ? new byte[0] : in.readAllBytes();
                code = in == null ? 404 : 200;
                type = "image/png";
            }
        } else if (path.equals("resultChart.php")) {
            body = chartPage().getBytes(StandardCharsets.UTF_8);
            type = "text/html; charset=utf-8";
        } else {
            Map<String, String> form = form(exchange.getRequestURI().getRawQuery());
            form.putAll(form(new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
            JsonObject reply;
            synchronized (this) {
                reply = reply(path, form);
            }
            code = reply == null ? 404 : 200;
            body = (reply == null ? "{\"status\":\"failure\"}" : reply.toString()).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    static Map<String, String> form(String encoded) {
        Map<String, String> form = new HashMap<>();
        if (encoded == null || encoded.isEmpty()) return form;
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq), value = eq < 0 ? "" : pair.substring(eq + 1);
            form.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return form;
    }

    JsonObject reply(String path, Map<String, String> f) {
        JsonObject member = members.get(f.getOrDefault("member_id", ""));
        switch (path) {
            case "admin_details.php": return list("admin_Details", array(seed.get("admin")));
            case "gatewayStatus.php": return ok("isGatewayEnable", seed.get("gateway").getAsString());
            case "fetchAppDetails.php": {
                JsonObject reply = seed.getAsJsonObject("app_update").deepCopy();
                reply.addProperty("status", "success");
                return reply;
            }
            case "getMarketDetails.php": return list("marketList", seed.get("markets"));
            case "getDelhiMarket.php": return with(list("marketList", seed.get("delhi_markets")), "DelhiRate", seed.get("delhi_rate").getAsString());
            case "starLineMarketList.php": return list("starLineMarketList", seed.get("starline_markets"));
            case "gameRate.php": return list("gameRateList", seed.get("game_rates"));
            case "gameRateDelhi.php": return list("gameRateList", seed.get("delhi_rates"));
            case "starLineRate.php": return list("starLineRateList", seed.get("starline_rates"));
            case "offerTable.php": return list("Alloffercode", seed.get("banners"));
            case "userRegistration.php": return register(f);
            case "userLogin.php": {
                JsonObject m = byMobile(f.get("mobileNum"));
                if (m == null || !m.get("password").getAsString().equals(f.get("password"))) return failure();
                return ok("member_id", m.get("member_id").getAsString());
            }
            case "otpVerificationRegistration.php": {
                String mobile = f.getOrDefault("mobileNum", "");
                if (!f.containsKey("otp")) {
                    if (mobile.isEmpty()) return failure();
                    String otp = String.format("%04d", random.nextInt(10000));
                    otps.put(mobile, otp);
                    System.out.println("OTP for " + mobile + ": " + otp);
                    return ok();
                }
                return checkOtp(mobile, f.get("otp")) ? ok() : failure();
            }
            case "verifyOtp.php": {
                String mobile = f.getOrDefault("mobileNum", "");
                return checkOtp(mobile, f.get("otp")) ? ok("mobile", mobile) : failure();
            }
            case "forgatePassword.php": {
                if (member == null || !verifiedMobiles.remove(member.get("member_mobile").getAsString())
                        || f.getOrDefault("new_password", "").isEmpty()) return failure();
                member.addProperty("password", f.get("new_password"));
                return ok();
            }
            case "userDetails.php": {
                JsonObject m = members.get(f.getOrDefault("user_id", ""));
                if (m == null) return failure("message", "Member not found");
                JsonObject data = new JsonObject();
                data.addProperty("user_id", m.get("member_id").getAsString());
                data.addProperty("usrname", m.get("member_name").getAsString());
                data.addProperty("phone", m.get("member_mobile").getAsString());
                JsonObject reply = ok("message", "");
                reply.add("data", data);
                return reply;
            }
            case "membeProfileDetails.php": {
                if (member == null) return failure();
                JsonObject profile = member.deepCopy();
                profile.remove("password");
                profile.remove("member_passcode");
                profile.remove("token");
                return list("profile_details", array(profile));
            }
            case "passcode.php": {
                JsonObject m = members.get(f.getOrDefault("memberId", ""));
                return m != null && m.get("member_passcode").getAsString().equals(f.get("passcode")) ? ok() : failure();
            }
            case "passCodeManipulation.php": {
                JsonObject m = members.get(f.getOrDefault("user_id", ""));
                String pin = f.getOrDefault("new_passcode", "");
                // "forgot" is the action the app sends: a new passcode without the old one.
                if (m == null || !"forgot".equals(f.get("action")) || !pin.matches("\\d{4}")) return failure();
                m.addProperty("member_passcode", pin);
                return ok();
            }
            case "change_password.php": {
                if (member == null || !member.get("password").getAsString().equals(f.get("member_password_old"))
                        || f.getOrDefault("new_password", "").isEmpty()) return failure();
                member.addProperty("password", f.get("new_password"));
                return ok();
            }
            case "updateMemberPaymentDetails.php": {
                String kind = f.getOrDefault("status", "");
                if (member == null || !kind.equals("bank") && !UPI_KINDS.containsKey(kind)) return failure();
                if (kind.equals("bank")) {
                    for (String key : new String[]{"ac_holder_name", "account_no", "ifsc_code", "bank_name", "branch_name"}) {
                        member.addProperty(key, f.getOrDefault(key, ""));
                    }
                } else {
                    member.addProperty(UPI_KINDS.get(kind), f.getOrDefault("mobileno", ""));
                }
                return ok();
            }
            case "sendNotficationDetails.php": {
                if (member == null) return failure("Message", "Member not found");
                member.addProperty("token", f.getOrDefault("token", ""));
                return ok("Message", "Token saved");
            }
            case "withdrawalrequest.php": {
                if (member == null) return failure("Message", "Member not found");
                int amount = amount(f.get("amount"));
                if (amount <= 0) return failure("Message", "Please enter a valid amount");
                if (!debit(member, amount, "Withdrawal request")) return failure("Message", "Insufficient balance");
                record(f.get("member_id"), "withdraw", "Withdrawal request (pending)", amount);
                return ok("Message", "Withdrawal request of " + amount + " points placed");
            }
            case "ManualDeposit.php": {
                String id = f.getOrDefault("user_id", "");
                int amount = amount(f.get("amount"));
                if (!members.containsKey(id)) return failure("Message", "Member not found");
                if (amount <= 0 || f.getOrDefault("transaction_id", "").isEmpty()) {
                    return failure("Message", "Please enter the amount and the UTR number");
                }
                record(id, "deposit", "Deposit request, UTR " + f.get("transaction_id") + " (pending)", amount);
                return ok("Message", "Deposit request received; points are added once the payment is checked");
            }
            case "transectionId.php": {
                if (member == null) return failure();
                String id = "TXN" + (++lastId);
                JsonObject order = new JsonObject();
                order.addProperty("member_id", f.get("member_id"));
                order.addProperty("paid", false);
                order.addProperty("credited", false);
                orders.put(id, order);
                return ok("transection_id", id);
            }
            case "verify_order.php":
            case "verify_order_imb.php": {
                JsonObject order = orders.get(f.getOrDefault("order_id", ""));
                return paid(order, f.get("member_id")) ? ok("Message", "Payment received") : failure("Message", "Payment not received");
            }
            case "addMoney.php": {
                JsonObject order = orders.get(f.getOrDefault("transection_id", ""));
                int amount = amount(f.get("amount"));
                if (member == null || !paid(order, f.get("member_id")) || order.get("credited").getAsBoolean() || amount <= 0) {
                    return failure("Message", "Payment not received");
                }
                order.addProperty("credited", true);
                credit(member, amount, "Points added (" + f.get("PaymentType") + ")");
                record(f.get("member_id"), "deposit", "Deposit " + f.get("transection_id"), amount);
                return ok("Message", amount + " points added");
            }
            case "sangamBat.php": {
                int amount = amount(f.get("bat_amount"));
                String remark = f.get("market_name") + " " + f.get("game_name") + " " + f.get("bat_number_sangam_one") + "-" + f.get("bat_number_sangam_second");
                if (member == null || amount <= 0 || !debit(member, amount, remark)) return failure();
                JsonObject bid = record(f.get("member_id"), "bid", remark, amount);
                JsonObject reply = ok("betid", bid.get("id").getAsString());
                reply.addProperty("get_new_wallet_amt_openGame", member.get("member_wallet_balance").getAsInt());
                return reply;
            }
            case "openGame.php": return placeBets(f.get("openGame_bet_datails"), "bid");
            case "starLineBid.php": return placeBets(f.get("star_line_bid"), "starline_bid");
            case "transectionHistory.php": return history(f, "bid", "TransectionHistoryList");
            case "GetWinningTransactionDetails.php": return history(f, "win", "TransectionHistoryList");
            case "starLineTrasectionHistory.php": return history(f, "starline_bid", "starLineTransectionHistory");
            case "starLineWinHistory.php": return history(f, "starline_win", "starLineWinHistory");
            case "getdelhiBidHistory.php": return history(f, "delhi_bid", "TransectionHistoryList");
            case "getDelhiWinningHistory.php": return history(f, "delhi_win", "TransectionHistoryList");
            case "GetDepositeHistory.php": return history(f, "deposit", "TransectionHistoryList");
            case "GetWithDrawHistory.php": return history(f, "withdraw", "TransectionHistoryList");
            case "GetWalletTransactionHistory.php": return history(f, "wallet", "TransectionHistoryList");
            case "getNotificationList.php": {
                String last = f.getOrDefault("lastid", "");
                JsonArray newer = new JsonArray();
                for (JsonElement n : notices) {
                    if (last.isEmpty() || n.getAsJsonObject().get("id").getAsInt() > Integer.parseInt(last)) newer.add(n);
                }
                return newer.isEmpty() ? failure() : list("Notificationlist", newer);
            }
            default: return null;
        }
    }

    JsonObject register(Map<String, String> f) {
        String mobile = f.getOrDefault("mobileNum", "");
        if (f.getOrDefault("name", "").isEmpty() || mobile.isEmpty() || f.getOrDefault("password", "").isEmpty()) {
            return failure("msg", "Name, mobile and password are needed");
        }
        if (byMobile(mobile) != null) return failure("msg", "Mobile number already registered");
        String id = String.valueOf(members.size() + 1);
        JsonObject m = new JsonObject();
        m.addProperty("member_id", id);
        m.addProperty("member_name", f.get("name"));
        m.addProperty("member_mobile", mobile);
        m.addProperty("member_status", "1");
        m.addProperty("member_wallet_balance", 0);
        m.addProperty("member_bettingstatus", "1");
        m.addProperty("member_transferstatus", "1");
        for (String key : PAYMENT_KEYS) m.addProperty(key, "");
        m.addProperty("email", f.getOrDefault("email", ""));
        m.addProperty("password", f.get("password"));
        m.addProperty("member_passcode", f.getOrDefault("member_passcode", ""));
        members.put(id, m);
        JsonObject reply = ok("msg", "Registration successful", "MemberStatus", "1");
        reply.addProperty("member_id", id);
        return reply;
    }

    /** Bets sent as one JSON string: {"member_id": "1", "bets": [{"game_name", "number", "amount"}, ...]}. */
    JsonObject placeBets(String json, String kind) {
        JsonObject bets;
        try {
            bets = JsonParser.parseString(json == null ? "" : json).getAsJsonObject();
        } catch (RuntimeException e) {
            return failure();
        }
        JsonObject member = bets.has("member_id") ? members.get(bets.get("member_id").getAsString()) : null;
        if (member == null || !bets.has("bets")) return failure();
        int total = 0;
        for (JsonElement bet : bets.getAsJsonArray("bets")) {
            int amount = amount(bet.getAsJsonObject().get("amount").getAsString());
            if (amount <= 0) return failure();
            total += amount;
        }
        if (!debit(member, total, kind.startsWith("starline") ? "Starline bids" : "Bids")) return failure();
        for (JsonElement bet : bets.getAsJsonArray("bets")) {
            JsonObject b = bet.getAsJsonObject();
            record(member.get("member_id").getAsString(), kind, b.get("game_name").getAsString() + " " + b.get("number").getAsString(),
                    b.get("amount").getAsInt());
        }
        return ok();
    }

    JsonObject history(Map<String, String> f, String kind, String key) {
        String memberId = f.getOrDefault("member_id", "");
        if (!members.containsKey(memberId)) return failure();
        String from = f.getOrDefault("date_from", ""), to = f.getOrDefault("date_to", "");
        JsonArray list = new JsonArray();
        for (int i = records.size() - 1; i >= 0; i--) {
            JsonObject r = records.get(i);
            String day = r.get("date").getAsString().substring(0, 10);
            if (r.get("member_id").getAsString().equals(memberId) && r.get("kind").getAsString().equals(kind)
                    && (from.isEmpty() || day.compareTo(from) >= 0) && (to.isEmpty() || day.compareTo(to) <= 0)) {
                list.add(r);
            }
        }
        return list(key, list);
    }

    boolean checkOtp(String mobile, String otp) {
        if (otp == null || !otp.equals(otps.get(mobile))) return false;
        otps.remove(mobile);
        verifiedMobiles.add(mobile);
        return true;
    }

    /** An order of this member that the payment gateway (a test) has marked paid. */
    static boolean paid(JsonObject order, String memberId) {
        return order != null && order.get("member_id").getAsString().equals(memberId) && order.get("paid").getAsBoolean();
    }

    void credit(JsonObject member, int amount, String remark) {
        member.addProperty("member_wallet_balance", member.get("member_wallet_balance").getAsInt() + amount);
        record(member.get("member_id").getAsString(), "wallet", remark, amount);
    }

    boolean debit(JsonObject member, int amount, String remark) {
        int balance = member.get("member_wallet_balance").getAsInt();
        if (amount > balance) return false;
        member.addProperty("member_wallet_balance", balance - amount);
        record(member.get("member_id").getAsString(), "wallet", remark, -amount);
        return true;
    }

    JsonObject record(String memberId, String kind, String remark, int amount) {
        JsonObject r = new JsonObject();
        r.addProperty("id", records.size() + 1);
        r.addProperty("member_id", memberId);
        r.addProperty("kind", kind);
        r.addProperty("remark", remark);
        r.addProperty("amount", String.valueOf(amount));
        r.addProperty("date", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        records.add(r);
        return r;
    }

    JsonObject byMobile(String mobile) {
        for (JsonObject m : members.values()) {
            if (m.get("member_mobile").getAsString().equals(mobile)) return m;
        }
        return null;
    }

    static int amount(String value) {
        try {
            return Integer.parseInt(value == null ? "" : value.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    String chartPage() {
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><title>Result Chart</title></head><body>"
                + "<table border=\"1\"><tr><th>Date</th><th>Market</th><th>Result</th></tr>");
        for (JsonElement row : seed.getAsJsonArray("chart")) {
            JsonObject r = row.getAsJsonObject();
            html.append("<tr><td>").append(escape(r.get("date").getAsString())).append("</td><td>").append(escape(r.get("market").getAsString()))
                    .append("</td><td>").append(escape(r.get("result").getAsString())).append("</td></tr>");
        }
        return html.append("</table></body></html>").toString();
    }

    static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    static JsonArray array(JsonElement element) {
        JsonArray array = new JsonArray();
        array.add(element);
        return array;
    }

    static JsonObject list(String key, JsonElement list) {
        JsonObject reply = ok();
        reply.add(key, list.deepCopy());
        return reply;
    }

    static JsonObject ok(String... pairs) {
        return with(new JsonObject(), "status", "success", pairs);
    }

    static JsonObject failure(String... pairs) {
        return with(new JsonObject(), "status", "failure", pairs);
    }

    /** Adds string properties, given as key, value, key, value... */
    static JsonObject with(JsonObject reply, String key, String value, String... more) {
        reply.addProperty(key, value);
        for (int i = 0; i + 1 < more.length; i += 2) reply.addProperty(more[i], more[i + 1]);
        return reply;
    }
}
