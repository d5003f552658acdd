/*
 * Stand-in for the app's own servers (the business and common hosts and the timestamp URL), which
 * can't be had here. It speaks the app's protocol (AES bodies with the iv in X-Yolo-Auth, the
 * HmacMD5 Authorization, x-token; replies {"data":…,"msg":"","error":n}), keeps in memory what it
 * is sent and answers from that and its clock:
 *   business host: login/visitor, hi (region check), install_call, goddo/block_white_list,
 *                  usage/user, fcm, /feedback
 *   common host:   hi, api/first_open/, api/anchor_log, /cfg, /api/ad_unit/cfg (ad config)
 *   /timestamp:    the server clock (plain JSON; the app calls it through its plain client)
 * The business and common hosts may share one base URL: a body is decrypted with the business key
 * or else the common key, and the reply is encrypted with the key that fitted.
 * Settings (system properties): stub.keys (folder of the raw key files, default src/main/res/raw),
 * stub.hmacKey (the signature key, default the one the app is configured with),
 * stub.blockedCountries (comma-separated ISO codes the region check refuses), stub.adUnitCfg and
 * stub.cfg (JSON files of the ad configuration /api/ad_unit/cfg and /cfg answer with).
 */
package com.video.cleaner.server;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public final class AppApi {

    /** Reply codes: 0 success; 1 the request can't be read or its signature is wrong; 6 unknown uid or token; 9 region refused. */
    public static final int OK = 0;
    public static final int BAD_REQUEST = 1;
    public static final int BAD_TOKEN = 6;
    public static final int REGION_REFUSED = 9;

    private static final Gson GSON = new Gson();
    private static final Map<String, String> MCC_COUNTRY =
            GSON.fromJson(MccCountries.TABLE, new TypeToken<Map<String, String>>() { }.getType());

    public static volatile String hmacKey = System.getProperty("stub.hmacKey", "j2AboEBQEJIvxl");
    public static final Set<String> blockedCountries = ConcurrentHashMap.newKeySet();

    // What the server keeps, readable by tests.
    /** Visitors by uid: uid, token, did, created_at. */
    public static final Map<String, Map<String, Object>> users = new ConcurrentHashMap<>();
    public static final List<Map<String, Object>> installCalls = Collections.synchronizedList(new ArrayList<>());
    public static final List<Map<String, Object>> firstOpens = Collections.synchronizedList(new ArrayList<>());
    public static final List<Map<String, Object>> usage = Collections.synchronizedList(new ArrayList<>());
    public static final List<Map<String, Object>> feedback = Collections.synchronizedList(new ArrayList<>());
    /** Anchor-log events as uploaded, each with the did of the device that sent it. */
    public static final List<Map<String, Object>> anchorLogs = Collections.synchronizedList(new ArrayList<>());
    /** Number of anchor-log uploads (batches) received. */
    public static final AtomicLong anchorLogBatches = new AtomicLong();
    /** FCM tokens by did. */
    public static final Map<String, String> fcmTokens = new ConcurrentHashMap<>();
    public static final Set<String> whiteList = ConcurrentHashMap.newKeySet();
    /** Last greeting (common hi) time by did. */
    public static final Map<String, Long> lastSeen = new ConcurrentHashMap<>();
    /** Ad configuration served by /cfg and /api/ad_unit/cfg, as the operator set it (empty objects until then). */
    public static final Map<String, JsonElement> adConfigs = new ConcurrentHashMap<>();

    private static volatile AppCrypto business;
    private static volatile AppCrypto common;

    private AppApi() {
    }

    public static void register(HttpServer http) {
        Path keys = Paths.get(System.getProperty("stub.keys", "src/main/res/raw"));
        try {
            business = AppCrypto.fromKeyFile(keys.resolve("xcleaner"));
            common = AppCrypto.fromKeyFile(keys.resolve("xcleaner_common"));
        } catch (IOException e) {
            throw new IllegalStateException("key files not readable in " + keys.toAbsolutePath(), e);
        }
        String blocked = System.getProperty("stub.blockedCountries", "");
        for (String c : blocked.split(",")) {
            if (!c.trim().isEmpty()) blockedCountries.add(c.trim().toUpperCase());
        }
        loadAdConfig("ad_unit_cfg", System.getProperty("stub.adUnitCfg"));
        loadAdConfig("cfg", System.getProperty("stub.cfg"));
        String[] paths = {"/login/visitor", "/hi", "/install_call", "/goddo/block_white_list", "/usage/user",
                "/fcm", "/feedback", "/api/first_open/", "/api/anchor_log", "/cfg", "/api/ad_unit/cfg"};
        for (String path : paths) {
            http.createContext(path, exchange -> handleEncrypted(exchange, path));
        }
        http.createContext("/timestamp", AppApi::handleTimestamp);
    }

    /** Takes the ad configuration the operator keeps in a JSON file, when a file is set. */
    private static void loadAdConfig(String key, String file) {
        if (file == null || file.isEmpty()) return;
        try {
            adConfigs.put(key, JsonParser.parseString(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException("ad config not readable: " + file, e);
        }
    }

    /** Forgets everything the server was sent. */
    public static void clear() {
        users.clear();
        installCalls.clear();
        firstOpens.clear();
        usage.clear();
        feedback.clear();
        anchorLogs.clear();
        anchorLogBatches.set(0);
        fcmTokens.clear();
        whiteList.clear();
        lastSeen.clear();
        adConfigs.clear();
        blockedCountries.clear();
    }

    private static void handleTimestamp(HttpExchange exchange) throws IOException {
        JsonObject data = new JsonObject();
        data.addProperty("ts", System.currentTimeMillis());
        byte[] out = envelope(OK, "", data).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static void handleEncrypted(HttpExchange exchange, String path) throws IOException {
        try {
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            String iv = exchange.getRequestHeaders().getFirst("X-Yolo-Auth");
            JsonObject params;
            AppCrypto key;
            boolean commonHost;
            if (body.trim().isEmpty()) {
                // GET calls (the ad config) carry their fields in the query and go to the common host.
                params = queryParams(exchange.getRequestURI().getRawQuery());
                key = common;
                commonHost = true;
            } else {
                if (iv == null || iv.length() != 16) {
                    replyPlain(exchange, envelope(BAD_REQUEST, "missing X-Yolo-Auth", null));
                    return;
                }
                String json = tryDecrypt(business, body, iv);
                commonHost = json == null;
                key = commonHost ? common : business;
                if (commonHost) json = tryDecrypt(common, body, iv);
                if (json == null) {
                    replyPlain(exchange, envelope(BAD_REQUEST, "body not readable", null));
                    return;
                }
                if (!AppCrypto.signatureMatches(body, exchange.getRequestHeaders().getFirst("Authorization"), hmacKey)) {
                    replyEncrypted(exchange, key, envelope(BAD_REQUEST, "bad signature", null));
                    return;
                }
                params = JsonParser.parseString(json).getAsJsonObject();
            }
            replyEncrypted(exchange, key, answer(path, commonHost, params));
        } catch (Exception e) {
            replyPlain(exchange, envelope(BAD_REQUEST, String.valueOf(e.getMessage()), null));
        }
    }

    private static String tryDecrypt(AppCrypto crypto, String body, String iv) {
        try {
            String json = crypto.decryptRequest(body, iv);
            JsonElement parsed = JsonParser.parseString(json);
            return parsed.isJsonObject() ? json : null;
        } catch (Exception e) {
            return null;
        }
    }

    private static String answer(String path, boolean commonHost, JsonObject params) {
        String did = text(params, "did");
        String uid = text(params, "uid");
        // A request that names a visitor must carry the token issued to it.
        if (!uid.isEmpty() && !"empty".equals(uid)) {
            Map<String, Object> user = users.get(uid);
            if (user == null || !user.get("token").equals(text(params, "token"))) {
                return envelope(BAD_TOKEN, "unknown uid or token", null);
            }
        }
        long now = System.currentTimeMillis();
        Map<String, Object> record = GSON.fromJson(params, new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
        record.put("received_at", now);
        switch (path) {
            case "/login/visitor": {
                Map<String, Object> user = new LinkedHashMap<>();
                user.put("uid", AppCrypto.randomHex(8));
                user.put("token", AppCrypto.randomHex(16));
                user.put("did", did);
                user.put("created_at", now);
                users.put((String) user.get("uid"), user);
                JsonObject data = new JsonObject();
                data.addProperty("uid", (String) user.get("uid"));
                data.addProperty("token", (String) user.get("token"));
                data.add("profile", new JsonObject());
                return envelope(OK, "", data);
            }
            case "/hi": {
                if (commonHost) {
                    lastSeen.put(did, now);
                    JsonObject data = new JsonObject();
                    data.addProperty("ts", now);
                    return envelope(OK, "", data);
                }
                String country = MCC_COUNTRY.getOrDefault(text(params, "mcc"), "");
                boolean refused = !country.isEmpty() && blockedCountries.contains(country);
                JsonObject data = new JsonObject();
                data.addProperty("error", refused ? REGION_REFUSED : OK);
                data.addProperty("msg", refused ? "not served in " + country : "");
                data.addProperty("lock", refused ? "1" : "0");
                return envelope(refused ? REGION_REFUSED : OK, refused ? "not served in " + country : "", data);
            }
            case "/install_call": {
                installCalls.add(record);
                JsonObject data = new JsonObject();
                data.addProperty("cnl", channel(params));
                return envelope(OK, "", data);
            }
            case "/api/first_open/": {
                firstOpens.add(record);
                String cnl = channel(params);
                synchronized (installCalls) {
                    for (Map<String, Object> call : installCalls) {
                        if (did.equals(call.get("did"))) cnl = channel(GSON.toJsonTree(call).getAsJsonObject());
                    }
                }
                JsonObject data = new JsonObject();
                data.addProperty("cnl", cnl);
                return envelope(OK, "", data);
            }
            case "/goddo/block_white_list":
                whiteList.add(did);
                return envelope(OK, "", GSON.toJsonTree(true));
            case "/usage/user": {
                usage.add(record);
                long count;
                synchronized (usage) {
                    count = usage.stream().filter(u -> did.equals(u.get("did"))).count();
                }
                JsonObject data = new JsonObject();
                data.addProperty("count", count);
                return envelope(OK, "", data);
            }
            case "/api/anchor_log": {
                int n = 0;
                if (params.has("events") && params.get("events").isJsonArray()) {
                    for (JsonElement event : params.getAsJsonArray("events")) {
                        Map<String, Object> e = GSON.fromJson(event, new TypeToken<LinkedHashMap<String, Object>>() { }.getType());
                        e.put("did", did);
                        anchorLogs.add(e);
                        n++;
                    }
                }
                anchorLogBatches.incrementAndGet();
                JsonObject data = new JsonObject();
                data.addProperty("received", n);
                return envelope(OK, "", data);
            }
            case "/fcm": {
                String token = text(params, "fcm_token");
                if (token.isEmpty()) return envelope(BAD_REQUEST, "fcm_token missing", null);
                fcmTokens.put(did, token);
                return envelope(OK, "", GSON.toJsonTree(true));
            }
            case "/feedback": {
                feedback.add(record);
                JsonObject data = new JsonObject();
                data.addProperty("id", feedback.size());
                return envelope(OK, "", data);
            }
            case "/cfg":
                return envelope(OK, "", adConfigs.getOrDefault("cfg", new JsonObject()));
            case "/api/ad_unit/cfg":
                return envelope(OK, "", adConfigs.getOrDefault("ad_unit_cfg", new JsonObject()));
            default:
                return envelope(BAD_REQUEST, "unknown path " + path, null);
        }
    }

    /** The channel an install came from: the utm_source of its referrer, else "organic". */
    private static String channel(JsonObject params) {
        for (String field : new String[]{"referrer", "gp_referrer", "ad_referrer", "af_referrer"}) {
            String referrer = text(params, field);
            for (String pair : referrer.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0 && "utm_source".equals(pair.substring(0, eq)) && eq < pair.length() - 1) {
                    return URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                }
            }
        }
        return "organic";
    }

    private static String text(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() || !e.isJsonPrimitive() ? "" : e.getAsString();
    }

    private static JsonObject queryParams(String rawQuery) {
        JsonObject o = new JsonObject();
        if (rawQuery == null) return o;
        for (String pair : rawQuery.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                o.addProperty(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return o;
    }

    private static String envelope(int error, String msg, JsonElement data) {
        JsonObject o = new JsonObject();
        o.add("data", data);
        o.addProperty("msg", msg);
        o.addProperty("error", error);
        return GSON.toJson(o);
    }

    private static void replyEncrypted(HttpExchange exchange, AppCrypto key, String json) throws Exception {
        String[] sealed = key.encryptReply(json);
        exchange.getResponseHeaders().set("X-Yolo-Auth", sealed[0]);
        send(exchange, sealed[1]);
    }

    private static void replyPlain(HttpExchange exchange, String json) throws IOException {
        send(exchange, json);
    }

    private static void send(HttpExchange exchange, String text) throws IOException {
        byte[] out = text.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }
}
