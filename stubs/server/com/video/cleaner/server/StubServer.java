/*
 * Stand-in for the app's own servers, which can't be had here: one small HTTP server on this
 * machine that serves what the app's code calls. AppApi answers the business and common hosts
 * and the timestamp URL; AnalyticsApi answers the analytics SDK's upload.
 * Start: mvn -q test-compile exec:java -Dexec.classpathScope=test -Dexec.mainClass=com.video.cleaner.server.StubServer [-Dstub.port=PORT]
 * (-Dexec.args would also reach the build's own exec step, so the port is a system property.)
 */
package com.video.cleaner.server;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;

public final class StubServer {

    private final HttpServer server;

    private StubServer(HttpServer server) {
        this.server = server;
    }

    /** Starts the server on the loopback address; port 0 takes a free one. */
    public static StubServer start(int port) throws IOException {
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        StubServer stub = new StubServer(server);
        AnalyticsApi.register(server);
        AppApi.register(server);
        server.start();
        return stub;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public HttpServer http() {
        return server;
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException, InterruptedException {
        StubServer stub = start(args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("stub.port", 8080));
        System.out.println("stub server on " + stub.baseUrl());
        // The server's threads serve until the process is stopped (Ctrl-C).
        Thread.currentThread().join();
    }
}
