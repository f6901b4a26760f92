// The backend replacement: an HTTP server on loopback answering the app's form POSTs with JSON, the
// configs and VIP prices from stubs/server/data.json, the users from its own store (in memory).
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Function;

public class BackendServer {
    private final HttpServer server;
    private final JsonObject data;
    private final Map<String, String> passwords = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();

    private BackendServer() throws IOException {
        data = JsonParser.parseString(Files.readString(Paths.get("stubs/server/data.json"))).getAsJsonObject();
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        route("queryConfigByKey", form -> config(data.getAsJsonObject("configs").getAsJsonObject(form.get("key"))));
        route("queryVipPriceByKey", form -> {
            JsonElement prices = data.getAsJsonObject("vipPrices").get(form.get("key"));
            return prices == null ? reply(404, "没有该配置", null) : reply(200, "成功", prices);
        });
        route("register", this::register);
        route("login", form -> user(form, false));
        route("updateVip", form -> user(form, true));
    }

    /** Starts on a free loopback port and points the app's base-URL setting (api.baseUrl) at it. */
    public static BackendServer start() throws IOException {
        BackendServer backend = new BackendServer();
        backend.server.start();
        System.setProperty("api.baseUrl", "http://127.0.0.1:" + backend.server.getAddress().getPort() + "/");
        return backend;
    }

    public void stop() {
        server.stop(0);
    }

    private void route(String name, Function<Map<String, String>, JsonObject> answer) {
        server.createContext("/api/" + name, exchange -> {
            byte[] reply = new Gson().toJson(answer.apply(form(exchange))).getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, reply.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(reply);
            }
        });
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> form = new HashMap<>();
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        for (String pair : body.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2) form.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8), URLDecoder.decode(kv[1], StandardCharsets.UTF_8));
        }
        return form;
    }

    /** A config's fields with code 200; none, code 404. */
    private static JsonObject config(JsonObject entry) {
        if (entry == null) return reply(404, "没有该配置", null);
        JsonObject reply = entry.deepCopy();
        reply.addProperty("code", 200);
        return reply;
    }

    private static JsonObject reply(int code, String msg, JsonElement obj) {
        JsonObject reply = new JsonObject();
        reply.addProperty("code", code);
        reply.addProperty("msg", msg);
        if (obj != null) reply.add("obj", obj);
        return reply;
    }

    private synchronized JsonObject register(Map<String, String> form) {
        String name = form.getOrDefault("username", "");
        if (name.isEmpty() || form.getOrDefault("psw", "").isEmpty()) return reply(400, "用户名和密码不能为空", null);
        if (users.containsKey(name)) return reply(409, "用户名已被注册", null);
        JsonObject user = new JsonObject();
        user.addProperty("username", name);
        user.addProperty("nickName", name);
        user.addProperty("loginType", "1");
        user.addProperty("isVip", 0);
        user.addProperty("vipType", 0);
        passwords.put(name, form.get("psw"));
        users.put(name, user);
        return reply(200, "注册成功", user);
    }

    /** Login; with vip (updateVip), the user is marked VIP of the form's type and order first. */
    private synchronized JsonObject user(Map<String, String> form, boolean vip) {
        String name = form.get("username");
        if (name == null || !form.getOrDefault("psw", "").equals(passwords.get(name))) return reply(401, "用户名或密码错误", null);
        JsonObject user = users.get(name);
        if (vip) {
            user.addProperty("isVip", 1);
            user.addProperty("vipType", Integer.parseInt(form.get("vipType")));
            user.addProperty("orderNo", form.get("orderNo"));
        }
        return reply(200, "成功", user);
    }
}
