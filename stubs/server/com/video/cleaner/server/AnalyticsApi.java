/*
 * Stand-in for the analytics SDK's report server (com.zalmevio, "https://report.zalmevio.com/"):
 * the upload path "report", which takes a JSON array of events (POST, application/json), keeps
 * each event and answers {"code":0,"count":n}. The SDK's server-time sync posts "[]" to the same
 * path and reads the server's clock from the Date header of the answer.
 */
package com.video.cleaner.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class AnalyticsApi {

    private static final Map<HttpServer, AnalyticsApi> BY_SERVER = new ConcurrentHashMap<>();

    private final List<JsonObject> events = new ArrayList<>();
    private volatile boolean failUploads;

    private AnalyticsApi() {
    }

    public static void register(HttpServer http) {
        AnalyticsApi api = new AnalyticsApi();
        BY_SERVER.put(http, api);
        http.createContext("/report", api::report);
    }

    /** The analytics server registered on this HTTP server. */
    public static AnalyticsApi of(HttpServer http) {
        return BY_SERVER.get(http);
    }

    /** The events received so far, in order. */
    public synchronized List<JsonObject> events() {
        return new ArrayList<>(events);
    }

    /** While set, uploads are answered 500 and nothing is kept. */
    public void failUploads(boolean fail) {
        failUploads = fail;
    }

    private void report(HttpExchange exchange) throws IOException {
        try {
            if (!"POST".equals(exchange.getRequestMethod())) {
                answer(exchange, 405, "{\"code\":405,\"msg\":\"POST only\"}");
                return;
            }
            String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            JsonArray batch;
            try {
                batch = JsonParser.parseString(body).getAsJsonArray();
            } catch (RuntimeException e) {
                answer(exchange, 400, "{\"code\":400,\"msg\":\"body is not a JSON array\"}");
                return;
            }
            if (failUploads) {
                answer(exchange, 500, "{\"code\":500,\"msg\":\"upload refused\"}");
                return;
            }
            synchronized (this) {
                for (JsonElement event : batch) {
                    events.add(event.getAsJsonObject());
                }
            }
            answer(exchange, 200, "{\"code\":0,\"count\":" + batch.size() + "}");
        } finally {
            exchange.close();
        }
    }

    private static void answer(HttpExchange exchange, int code, String json) throws IOException {
        byte[] bytes = json.getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
