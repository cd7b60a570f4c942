/*
 * Stand-in for the forum server the app talks to (not available here): a small working server on
 * the JDK's HTTP server, started in-process on a free loopback port. It answers the mobile
 * actions (index.php?app=mobile&mod=...&act=...) from its seed data (forum-seed.json), computing
 * each answer from that data and the request's parameters, and keeps what is posted in memory.
 */
package standin.forum;

import com.alibaba.fastjson.JSON;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

public class ForumServer {

    /** One action of the server: the answer (a JSON value, or bytes) to a request. */
    public interface Action {
        Object answer(Request request) throws Exception;
    }

    /** A request's parameters (query and form body), headers and body. */
    public static class Request {
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public byte[] body = new byte[0];
        public String method;
        public String path;

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value;
        }

        public int intParam(String name, int defaultValue) {
            try {
                return Integer.parseInt(param(name).trim());
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }
    }

    private static ForumServer running;

    public final ForumData data = new ForumData();
    private final Map<String, Action> actions = new HashMap<>();
    private final java.util.List<Request> requests = new java.util.concurrent.CopyOnWriteArrayList<>();
    private HttpServer http;

    /** The server of this process, started on first use; the app's server setting points at it. */
    public static synchronized ForumServer start() throws IOException {
        if (running == null) {
            ForumServer server = new ForumServer();
            server.http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
            server.http.createContext("/", server::handle);
            server.http.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(r -> {
                Thread thread = new Thread(r, "forum-standin");
                thread.setDaemon(true);
                return thread;
            }));
            server.http.start();
            running = server;
        }
        System.setProperty("forum.server.url", running.baseUrl());
        return running;
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    ForumServer() {
        ForumActions.register(this);
        HomeActions.register(this);
        HotActions.register(this);
        MyTopicActions.register(this);
        SpecialActions.register(this);
        InformActions.register(this);
        PostActions.register(this);
        AdminActions.register(this);
        RequestActions.register(this);
    }

    public void on(String mod, String act, Action action) {
        actions.put(key(mod, act), action);
    }

    /** The requests received so far, oldest first. */
    public java.util.List<Request> requests() {
        return requests;
    }

    /** Drops the posted data and the request log: the seed data as it ships. */
    public void reset() {
        data.reset();
        requests.clear();
    }

    private static String key(String mod, String act) {
        return mod.toLowerCase(Locale.ROOT) + "/" + act.toLowerCase(Locale.ROOT);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.path = exchange.getRequestURI().getPath();
        exchange.getRequestHeaders().forEach((name, values) ->
                request.headers.put(name.toLowerCase(Locale.ROOT), String.join(",", values)));
        request.body = exchange.getRequestBody().readAllBytes();
        parse(exchange.getRequestURI().getRawQuery(), request.params);
        String type = request.headers.getOrDefault("content-type", "");
        if (type.startsWith("application/x-www-form-urlencoded")) {
            parse(new String(request.body, StandardCharsets.UTF_8), request.params);
        } else if (type.startsWith("application/json") && request.body.length > 0) {
            JSON.parseObject(new String(request.body, StandardCharsets.UTF_8))
                    .forEach((name, value) -> request.params.put(name, String.valueOf(value)));
        }
        requests.add(request);
        int status = 200;
        byte[] bytes;
        String contentType = "application/json; charset=utf-8";
        try {
            Action action = request.path.startsWith("/img/") ? actions.get("img/get")
                    : actions.get(key(request.param("mod"), request.param("act")));
            if (action == null) {
                status = 404;
                bytes = JSON.toJSONString(error("no such action")).getBytes(StandardCharsets.UTF_8);
            } else {
                Object answer = action.answer(request);
                if (answer instanceof byte[]) {
                    bytes = (byte[]) answer;
                    contentType = "image/png";
                } else {
                    bytes = JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
                }
            }
        } catch (Exception e) {
            status = 500;
            bytes = JSON.toJSONString(error(String.valueOf(e))).getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The answer {"code":0,"desc":reason}. */
    public static Map<String, Object> error(String reason) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 0);
        answer.put("desc", reason);
        return answer;
    }

    /** The answer {"code":1,"result":result}. */
    public static Map<String, Object> ok(Object result) {
        Map<String, Object> answer = new LinkedHashMap<>();
        answer.put("code", 1);
        answer.put("result", result);
        return answer;
    }

    /** Page page (from 1; lower is the first) of rows, size rows a page. */
    static <T> java.util.List<T> page(java.util.List<T> rows, int page, int size) {
        int start = Math.max(0, Math.min((Math.max(page, 1) - 1) * size, rows.size()));
        return rows.subList(start, Math.max(start, Math.min(start + size, rows.size())));
    }

    static void parse(String query, Map<String, String> into) {
        if (query == null || query.isEmpty()) {
            return;
        }
        for (String pair : query.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(decode(name), decode(value));
        }
    }

    private static String decode(String text) {
        try {
            return URLDecoder.decode(text, "UTF-8");
        } catch (Exception e) {
            return text;
        }
    }
}
