// Stand-in for the app's backend (not the app's code): a small in-memory HTTP server that speaks the wire
// format of network/api/REST.kt (sign-in, wallet and subscriptions, crypto payment orders, file storage) so the
// app and its tests can run against something real. Every answer is computed from in-memory state; nothing is
// persisted. Nothing credits a wallet except the test-only payment call (POST /test/orders/{id}/pay or
// markOrderPaid). Run: java -cp <classes>:<gson.jar> backend.BackendStub [port]   (default 8080)
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendStub {
    record Plan(int id, String name, int days, BigDecimal cost) {}
    record Currency(String currency, String network, boolean available, String min, String max,
                    String fee, String percent, String addressPrefix) {}
    record StoredFile(byte[] bytes, Instant expiry) {}
    record Reply(int code, String contentType, byte[] body) {}

    static final class User {
        final String name, password;
        BigDecimal balance = BigDecimal.ZERO;
        String planName;        // null until a subscription is bought
        LocalDate expiry;
        User(String name, String password) { this.name = name; this.password = password; }
    }

    static final class Order {
        String id, owner, currency, network, address, status = "check";
        BigDecimal amount;
        long createdAt, expiredAt;
    }

    /** Becomes a 4xx (or 5xx) ResponseItem error whose error.reason is the message. */
    static final class ApiError extends IllegalArgumentException {
        final int code;
        ApiError(int code, String reason) { super(reason); this.code = code; }
    }

    private static final List<Plan> PLANS = List.of(
            new Plan(1, "Week", 7, new BigDecimal("5")),
            new Plan(2, "Month", 30, new BigDecimal("15")),
            new Plan(3, "Year", 365, new BigDecimal("120")));
    private static final List<Currency> CURRENCIES = List.of(
            new Currency("USDT", "TRON", true, "10", "1000", "0", "2", "T"),
            new Currency("USDT", "ETH", true, "20", "5000", "1", "1.5", "0x"),
            new Currency("BTC", "BITCOIN", true, "0.001", "1", "0", "1", "bc1q"),
            new Currency("LTC", "LITECOIN", false, "0.1", "100", "0", "1", "ltc1q"));
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final SecureRandom RANDOM = new SecureRandom();
    private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
    private static final Pattern PART_NAME = Pattern.compile("(?i)content-disposition:[^\r\n]*?;\\s*name=\"([^\"]*)\"");
    private static final Pattern PAY_PATH = Pattern.compile("/test/orders/([^/]+)/pay");

    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final List<Order> orders = new ArrayList<>();               // oldest first
    private final Map<String, StoredFile> files = new HashMap<>();
    private int orderSeq;
    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final HttpServer server;

    private BackendStub(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public static void main(String[] args) {
        System.out.println(start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).baseUri());
    }

    /** Binds to 127.0.0.1:port (0 = any free port) and starts serving. */
    public static BackendStub start(int port) {
        try { return new BackendStub(port); } catch (IOException e) { throw new UncheckedIOException(e); }
    }

    public String baseUri() { return "http://127.0.0.1:" + server.getAddress().getPort() + "/"; }

    public void stop() { server.stop(0); executor.shutdownNow(); }

    /** Test-only: the order becomes "paid" and its amount is credited once to the owner's wallet. */
    public synchronized void markOrderPaid(String orderId) { pay(orderId); }

    /** Test-only: moves the end date (yyyy-MM-dd or yyyyMMdd) of a user who already bought a subscription. */
    public synchronized void setSubscriptionExpiry(String username, String yyyyMMdd) {
        User u = users.get(username);
        if (u == null || u.expiry == null) throw new IllegalStateException(username + " has not bought a subscription");
        u.expiry = LocalDate.parse(yyyyMMdd, yyyyMMdd.contains("-") ? DateTimeFormatter.ISO_LOCAL_DATE : DateTimeFormatter.BASIC_ISO_DATE);
    }

    private void handle(HttpExchange ex) throws IOException {
        Reply r;
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            r = route(ex.getRequestMethod(), ex.getRequestURI().getPath(), ex.getRequestHeaders(), body);
        } catch (ApiError e) {
            r = json(e.code, null, e.getMessage());
        } catch (RuntimeException e) {
            r = json(500, null, "internal error: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", r.contentType());
        ex.sendResponseHeaders(r.code(), r.body().length == 0 ? -1 : r.body().length);
        try (OutputStream os = ex.getResponseBody()) { os.write(r.body()); }
    }

    private synchronized Reply route(String method, String path, Headers h, byte[] body) {
        Matcher pay = PAY_PATH.matcher(path);
        if (method.equals("POST") && pay.matches()) return ok(orderJson(pay(pay.group(1))));
        if (method.equals("GET") && path.startsWith("/download/")) return download(path.substring("/download/".length()));
        return switch (method + " " + path) {
            case "POST /api/v1/auth/register" -> ok(register(jsonBody(body)));
            case "POST /api/v1/auth/login" -> ok(login(jsonBody(body)));
            case "GET /api/v1/account/info" -> ok(accountInfo(user(h)));
            case "GET /api/v1/subscription/list" -> { user(h); yield ok(PLANS.stream().map(p -> map(
                    "id", p.id(), "name", p.name(), "amount_of_days", p.days(), "cost", p.cost())).toList()); }
            case "POST /api/v1/account/buy-subscription" -> ok(buy(user(h), jsonBody(body)));
            case "GET /api/v1/payment/currencies" -> { user(h); yield ok(CURRENCIES.stream().map(c -> map(
                    "network", c.network(), "currency", c.currency(), "is_available", c.available(),
                    "limit", map("min_amount", c.min(), "max_amount", c.max()),
                    "commission", map("fee_amount", c.fee(), "percent", c.percent()))).toList()); }
            case "POST /api/v1/payment/create" -> ok(orderJson(createOrder(user(h), jsonBody(body))));
            case "GET /api/v1/payment/orders" -> { User u = user(h);
                List<Object> mine = new ArrayList<>();
                for (int i = orders.size() - 1; i >= 0; i--) if (orders.get(i).owner.equals(u.name)) mine.add(orderJson(orders.get(i)));
                yield ok(map("data", mine, "counter", mine.size())); }
            case "POST /api/v1/storage/upload" -> ok(upload(user(h), h.getFirst("Content-Type"), body));
            default -> throw new ApiError(404, "no such endpoint: " + method + " " + path);
        };
    }

    // ---- auth and account ----

    private Map<String, Object> register(JsonObject o) {
        String name = str(o, "username"), pass = str(o, "password"), confirm = str(o, "password_confirmation");
        if (name == null || name.isBlank() || pass == null || pass.isEmpty()) throw new ApiError(400, "username and password are required");
        if (!pass.equals(confirm)) throw new ApiError(400, "passwords do not match");
        if (users.containsKey(name)) throw new ApiError(409, "username already taken");
        User u = new User(name, pass);
        users.put(name, u);
        return map("token", newToken(u), "username", name);
    }

    private Map<String, Object> login(JsonObject o) {
        User u = users.get(String.valueOf(str(o, "username")));
        if (u == null || !u.password.equals(str(o, "password"))) throw new ApiError(401, "invalid username or password");
        return map("token", newToken(u));
    }

    private String newToken(User u) { String t = randomHex(24); tokens.put(t, u); return t; }

    private User user(Headers h) {
        String auth = h.getFirst("Authorization");
        User u = auth != null && auth.startsWith("Bearer ") ? tokens.get(auth.substring(7).trim()) : null;
        if (u == null) throw new ApiError(401, auth == null ? "authorization required" : "invalid or unknown token");
        return u;
    }

    private static Map<String, Object> accountInfo(User u) {
        return map("wallet", map("balance", u.balance), "subscription", u.expiry == null ? null : subscription(u));
    }

    private static Map<String, Object> subscription(User u) { return map("name", u.planName, "expiry_date", u.expiry.toString()); }

    private Map<String, Object> buy(User u, JsonObject o) {
        BigDecimal id = num(o, "subscription_id");
        Plan p = PLANS.stream().filter(x -> BigDecimal.valueOf(x.id()).compareTo(id) == 0).findFirst()
                .orElseThrow(() -> new ApiError(404, "unknown subscription id " + id));
        if (u.balance.compareTo(p.cost()) < 0) throw new ApiError(402, "insufficient balance");
        LocalDate today = LocalDate.now();
        u.balance = u.balance.subtract(p.cost());
        u.expiry = (u.expiry != null && u.expiry.isAfter(today) ? u.expiry : today).plusDays(p.days());
        u.planName = p.name();
        return subscription(u);
    }

    // ---- payments ----

    private Order createOrder(User u, JsonObject o) {
        BigDecimal amount = num(o, "amount");
        String cur = str(o, "currency"), net = str(o, "network");
        Currency c = CURRENCIES.stream().filter(x -> x.currency().equals(cur) && x.network().equals(net)).findFirst()
                .orElseThrow(() -> new ApiError(400, "unknown currency/network " + cur + "/" + net));
        if (!c.available()) throw new ApiError(400, c.currency() + " on " + c.network() + " is not available");
        if (amount.compareTo(new BigDecimal(c.min())) < 0 || amount.compareTo(new BigDecimal(c.max())) > 0)
            throw new ApiError(400, "amount must be between " + c.min() + " and " + c.max() + " " + c.currency());
        Order ord = new Order();
        ord.id = String.format("ord-%06d", ++orderSeq);
        ord.owner = u.name; ord.currency = cur; ord.network = net; ord.amount = amount;
        ord.address = c.addressPrefix() + sha256Hex(ord.id).substring(0, 34 - c.addressPrefix().length());
        ord.createdAt = Instant.now().getEpochSecond();
        ord.expiredAt = ord.createdAt + 3600;
        orders.add(ord);
        return ord;
    }

    private Order pay(String orderId) {
        Order o = orders.stream().filter(x -> x.id.equals(orderId)).findFirst()
                .orElseThrow(() -> new ApiError(404, "unknown order " + orderId));
        if (!o.status.equals("paid")) {
            o.status = "paid";
            User u = users.get(o.owner);
            u.balance = u.balance.add(o.amount);
        }
        return o;
    }

    private static Map<String, Object> orderJson(Order o) {
        return map("order_id", o.id, "currency", o.currency, "network", o.network, "status", o.status, "address", o.address,
                "payer_amount", o.amount, "payment_amount", o.amount, "expired_at", o.expiredAt, "created_at", o.createdAt);
    }

    // ---- storage ----

    private Map<String, Object> upload(User u, String contentType, byte[] body) {
        Matcher bm = BOUNDARY.matcher(contentType == null ? "" : contentType);
        if (contentType == null || !contentType.startsWith("multipart/form-data") || !bm.find())
            throw new ApiError(400, "multipart/form-data body expected");
        String text = new String(body, StandardCharsets.ISO_8859_1);   // byte-preserving
        byte[] file = null;
        String expiry = null;
        for (String part : text.split(Pattern.quote("--" + bm.group(1)), -1)) {
            int sep = part.indexOf("\r\n\r\n");
            Matcher name = PART_NAME.matcher(sep < 0 ? "" : part.substring(0, sep));
            if (!name.find()) continue;                                  // preamble or closing delimiter
            String headers = part.substring(0, sep), content = part.substring(sep + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            if (name.group(1).equals("file") && headers.contains("filename=")) file = content.getBytes(StandardCharsets.ISO_8859_1);
            else if (name.group(1).equals("expiry_at")) expiry = content.trim();
        }
        if (file == null) throw new ApiError(400, "file part missing");
        Instant expiresAt;
        try { expiresAt = Instant.parse(String.valueOf(expiry)); } catch (DateTimeParseException e) {
            throw new ApiError(400, "expiry_at must be a UTC timestamp like 2026-12-19T10:00:00.000Z");
        }
        String id = randomHex(16);
        files.put(id, new StoredFile(file, expiresAt));
        return map("url", baseUri() + "download/" + id);
    }

    private Reply download(String id) {
        StoredFile f = files.get(id);
        if (f == null || !Instant.now().isBefore(f.expiry())) {
            files.remove(id);
            throw new ApiError(404, "file not found or expired");
        }
        return new Reply(200, "application/octet-stream", f.bytes());
    }

    // ---- helpers ----

    private static Reply ok(Object data) { return json(200, data, null); }

    private static Reply json(int code, Object data, String reason) {
        Map<String, Object> item = map("data", data, "message", null, "error", reason == null ? null : map("reason", reason));
        return new Reply(code, "application/json; charset=utf-8", GSON.toJson(item).getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    private static JsonObject jsonBody(byte[] body) {
        try {
            JsonElement e = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
            if (e.isJsonObject()) return e.getAsJsonObject();
        } catch (JsonParseException ignored) { }
        throw new ApiError(400, "a JSON object body is expected");
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? null : e.getAsString();
    }

    private static BigDecimal num(JsonObject o, String key) {
        try { return new BigDecimal(String.valueOf(str(o, key))); }
        catch (NumberFormatException e) { throw new ApiError(400, key + " must be a number"); }
    }

    private static String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        RANDOM.nextBytes(b);
        return HexFormat.of().formatHex(b);
    }

    private static String sha256Hex(String s) {
        try { return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes(StandardCharsets.UTF_8))); }
        catch (NoSuchAlgorithmException e) { throw new IllegalStateException(e); }
    }
}
