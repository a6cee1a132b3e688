// Stand-in for the app's config backend: answers POST api/queryConfigByKey from a file of stored configs keyed by `key`.
package configserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

public class ConfigServer {
    private final HttpServer server;
    private final JsonObject configs;

    private ConfigServer(HttpServer server, JsonObject configs) {
        this.server = server;
        this.configs = configs;
    }

    /** Reads the configs file and serves it on 127.0.0.1:port (0 = any free port). */
    public static ConfigServer start(int port, Path configsFile) throws IOException {
        JsonObject configs;
        try (Reader reader = Files.newBufferedReader(configsFile, StandardCharsets.UTF_8)) {
            configs = JsonParser.parseReader(reader).getAsJsonObject();
        }
        ConfigServer cs = new ConfigServer(HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0), configs);
        cs.server.createContext("/", cs::handle);
        cs.server.start();
        return cs;
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod()) || !exchange.getRequestURI().getPath().endsWith("/api/queryConfigByKey")) {
            exchange.sendResponseHeaders(404, -1);
            exchange.close();
            return;
        }
        String body = new BufferedReader(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).readLine();
        String key = null;
        for (String field : body == null ? new String[0] : body.split("&")) {
            String[] pair = field.split("=", 2);
            if (pair.length == 2 && "key".equals(URLDecoder.decode(pair[0], "UTF-8"))) {
                key = URLDecoder.decode(pair[1], "UTF-8");
            }
        }
        JsonElement config = key == null ? null : configs.get(key);
        if (config == null) {
            JsonObject unknown = new JsonObject();
            unknown.addProperty("code", 0);
            unknown.addProperty("msg", "no config for this key");
            config = unknown;
        }
        byte[] out = config.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    /** Arguments: port, configs file. */
    public static void main(String[] args) throws IOException {
        System.out.println(start(Integer.parseInt(args[0]), Paths.get(args[1])).url());
    }
}
