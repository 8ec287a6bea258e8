/*
 * Stand-in for the app's backend, which can't be had. A small JDK HTTP server on 127.0.0.1 that answers
 * every POST path in the app's envelope {"returnData":{"head":{"code":"00","msg":""},"body":BODY}}, where
 * BODY is the JSON stored for that path (stubs/server/data/bodies.json, or put by a test or a run), else {}.
 * It records each request, answers a multipart upload with a URL on itself, and serves a placeholder
 * image for any GET. It has no per-endpoint logic.
 */
package com.quanora.dragonservicecenter.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Base64;

public class StandInServer {

    /** One request as the server received it. */
    public static class Request {
        public final String method, path, body;

        Request(String method, String path, String body) {
            this.method = method;
            this.path = path;
            this.body = body;
        }

        /** The JSON body as an object (an empty one when the body is not a JSON object). */
        public JsonObject json() {
            try {
                return JsonParser.parseString(body).getAsJsonObject();
            } catch (RuntimeException e) {
                return new JsonObject();
            }
        }

        @Override
        public String toString() {
            return method + " " + path + " " + body;
        }
    }

    // a 1x1 grey PNG
    private static final byte[] IMAGE = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAIAAACQd1PeAAAADElEQVR4nGNoaGgAAAMEAYFL09IAAAAASUVORK5CYII=");

    private static StandInServer shared;

    /**
     * The one stand-in of this JVM, started on first use. It sets what a device's settings would:
     * dragon.server (the app's server setting) and the HTTP proxy, so that absolute URLs the code
     * names (image hosts) reach this machine too.
     */
    public static synchronized StandInServer shared() throws IOException {
        if (shared == null) {
            shared = new StandInServer().start();
            System.setProperty("dragon.server", shared.url());
            System.setProperty("http.proxyHost", "127.0.0.1");
            System.setProperty("http.proxyPort", String.valueOf(shared.port()));
        }
        return shared;
    }

    /** Forgets what tests stored and the requests seen, and reloads the data files. */
    public void reset() throws IOException {
        answers.clear();
        requests.clear();
        load();
    }

    private final Map<String, String[]> answers = Collections.synchronizedMap(new LinkedHashMap<>());
    private final List<Request> requests = Collections.synchronizedList(new ArrayList<>());
    private HttpServer server;

    /** Starts on a free port of 127.0.0.1 and loads stubs/server/data/bodies.json when it is there. */
    public StandInServer start() throws IOException {
        load();
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    private void load() throws IOException {
        File data = new File("stubs/server/data/bodies.json");
        if (data.isFile()) {
            JsonObject all = JsonParser.parseString(new String(Files.readAllBytes(data.toPath()),
                    StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : all.entrySet()) {
                put(e.getKey(), e.getValue().toString());
            }
        }
    }

    public void stop() {
        server.stop(0);
    }

    /** The base URL, e.g. http://127.0.0.1:40123/ — what the system property dragon.server takes. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** Answers a path (or any path that ends with "/" + path) with code "00" and this body. */
    public void put(String path, String bodyJson) {
        put(path, "00", "", bodyJson);
    }

    /** Answers a path with this head code and message, and this body (JSON, or null for none). */
    public void put(String path, String code, String msg, String bodyJson) {
        answers.put(path.startsWith("/") ? path.substring(1) : path, new String[]{code, msg, bodyJson});
    }

    /** Every request so far, in order. */
    public List<Request> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    /** The last request whose path ends with this path, or null. */
    public Request last(String path) {
        List<Request> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            if (all.get(i).path.endsWith(path)) {
                return all.get(i);
            }
        }
        return null;
    }

    private String[] answerFor(String path) {
        String p = path.startsWith("/") ? path.substring(1) : path;
        String[] best = null;
        int bestLength = -1;
        synchronized (answers) {
            for (Map.Entry<String, String[]> e : answers.entrySet()) {
                String key = e.getKey();
                if ((p.equals(key) || p.endsWith("/" + key)) && key.length() > bestLength) {
                    best = e.getValue();
                    bestLength = key.length();
                }
            }
        }
        return best;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        byte[] in = readAll(exchange.getRequestBody());
        String contentType = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
        boolean multipart = contentType.startsWith("multipart/");
        requests.add(new Request(method, path, multipart ? "(multipart, " + in.length + " bytes)"
                : new String(in, StandardCharsets.UTF_8)));
        byte[] out;
        if ("GET".equals(method)) {
            exchange.getResponseHeaders().set("Content-Type", "image/png");
            out = IMAGE;
        } else {
            String[] answer = answerFor(path);
            if (answer == null) {
                answer = new String[]{"00", "", multipart
                        ? "\"" + url() + "upload/" + requests.size() + ".png\"" : "{}"};
            }
            JsonObject head = new JsonObject();
            head.addProperty("code", answer[0]);
            head.addProperty("msg", answer[1]);
            JsonObject returnData = new JsonObject();
            returnData.add("head", head);
            if (answer[2] != null) {
                returnData.add("body", JsonParser.parseString(answer[2]));
            }
            JsonObject envelope = new JsonObject();
            envelope.add("returnData", returnData);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            out = envelope.toString().getBytes(StandardCharsets.UTF_8);
        }
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        byte[] chunk = new byte[8192];
        for (int n; (n = in.read(chunk)) > 0; ) {
            buffer.write(chunk, 0, n);
        }
        return buffer.toByteArray();
    }
}
