package com.alipay.gateway;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import standin.gateway.StandInGateway;

/**
 * Starts, once per test JVM, the stand-in gateway and then the test client, each by its own
 * start, and calls the test client over HTTP.
 */
public final class Programs {

    private static boolean started;

    private Programs() {
    }

    public static synchronized void start() throws Exception {
        if (!started) {
            StandInGateway.start(null);
            TestClientStarter.main(new String[0]);
            started = true;
        }
    }

    /**
     * Calls the running test client; answers "<status> <body>".
     */
    public static String call(String method, String path, String json) throws IOException {
        HttpURLConnection conn = (HttpURLConnection) new URL("http://127.0.0.1:8080" + path).openConnection();
        conn.setRequestMethod(method);
        if (json != null) {
            conn.setDoOutput(true);
            conn.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = conn.getOutputStream()) {
                out.write(json.getBytes(StandardCharsets.UTF_8));
            }
        }
        int code = conn.getResponseCode();
        try (InputStream in = code >= 400 ? conn.getErrorStream() : conn.getInputStream()) {
            return code + " " + new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
