/*
 * Stand-in for the app's web API (the real server can't be had): a small working replacement.
 * Start it with `java stubs/api/ApiServer.java [port] [data file]` (port 8087 and
 * stubs/api/beneficiarios.csv by default), from the project's root.
 *   POST /api/v2/auth  {"user": key, "client": nis}, header x-android-package
 *        200 {"error": false, "message": token}; wrong key or package 401; unknown NIS 404
 *   GET  /api/v2/beneficio/1/view, header x-access-token
 *        200 the benefit of the token's NIS; a bad token 401
 * Errors are {"error": true, "message": text}. Tokens are random and remembered while it runs.
 */
package api;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {
    static final String KEY = "33labs";
    static final String PACKAGE = "com.minonor.dark";
    static final String[] FIELDS = {"nis", "nome", "programa", "valor", "estado", "cidade", "mensagem", "mesref"};

    private final Map<String, Map<String, String>> byNis = new HashMap<>();
    private final Map<String, String> tokens = new ConcurrentHashMap<>();
    private final SecureRandom random = new SecureRandom();

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8087;
        String data = args.length > 1 ? args[1] : "stubs/api/beneficiarios.csv";
        start(port, data);
        System.out.println("API stand-in on http://127.0.0.1:" + port + " with " + data);
    }

    public static HttpServer start(int port, String dataFile) throws IOException {
        ApiServer api = new ApiServer();
        List<String> lines = Files.readAllLines(Path.of(dataFile), StandardCharsets.UTF_8);
        for (String line : lines.subList(1, lines.size())) {
            String[] cols = line.split(";", -1);
            Map<String, String> row = new HashMap<>();
            for (int i = 0; i < FIELDS.length; i++) {
                row.put(FIELDS[i], cols[i]);
            }
            api.byNis.put(cols[0], row);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/api/v2/auth", api::auth);
        server.createContext("/api/v2/beneficio/1/view", api::view);
        server.start();
        return server;
    }

    private void auth(HttpExchange ex) throws IOException {
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        if (!ex.getRequestMethod().equals("POST")) {
            send(ex, 405, error("use POST"));
        } else if (!KEY.equals(field(body, "user")) || !PACKAGE.equals(ex.getRequestHeaders().getFirst("x-android-package"))) {
            send(ex, 401, error("Acesso não autorizado."));
        } else if (!byNis.containsKey(field(body, "client"))) {
            send(ex, 404, error("NIS não encontrado."));
        } else {
            byte[] b = new byte[16];
            random.nextBytes(b);
            StringBuilder token = new StringBuilder();
            for (byte x : b) {
                token.append(String.format("%02x", x));
            }
            tokens.put(token.toString(), field(body, "client"));
            send(ex, 200, "{\"error\":false,\"message\":\"" + token + "\"}");
        }
    }

    private void view(HttpExchange ex) throws IOException {
        String token = ex.getRequestHeaders().getFirst("x-access-token");
        String nis = token == null ? null : tokens.get(token);
        if (nis == null) {
            send(ex, 401, error("Token inválido ou expirado."));
            return;
        }
        StringBuilder json = new StringBuilder("{");
        for (String f : FIELDS) {
            json.append(json.length() > 1 ? "," : "").append('"').append(f).append("\":\"")
                    .append(escape(byNis.get(nis).get(f))).append('"');
        }
        send(ex, 200, json.append('}').toString());
    }

    /** The string value of a top-level field of a flat JSON object, or null. */
    static String field(String json, String name) {
        Matcher m = Pattern.compile("\"" + Pattern.quote(name) + "\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"").matcher(json);
        return m.find() ? m.group(1).replace("\\\"", "\"").replace("\\\\", "\\") : null;
    }

    static String escape(String s) {
        return s.replace("\\", "\\\\").replace("\"", "\\\"");
    }

    static String error(String message) {
        return "{\"error\":true,\"message\":\"" + escape(message) + "\"}";
    }

    public static void send(HttpExchange ex, int status, String json) throws IOException {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, b.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(b);
        }
    }
}
