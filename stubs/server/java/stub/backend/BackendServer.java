// Backend stand-in for tests and the launcher: an HTTP server on 127.0.0.1 serving the app's backend API.
package stub.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class BackendServer {

    private final Store store = new Store();
    private final Api api = new Api(store);
    private final HttpServer server;
    private final ExecutorService executor = Executors.newCachedThreadPool();

    private BackendServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.setExecutor(executor);
        server.start();
    }

    /** Starts a server with a fresh store from the seed; port 0 picks a free port. */
    public static BackendServer start(int port) {
        try {
            return new BackendServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot listen on " + port, e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code "sent" to the phone, or null. */
    public String smsCode(String phone) {
        synchronized (store) {
            return store.sms.get(phone);
        }
    }

    /** The store's current JSON for one collection: schools, users, courses, plans, comments or records. */
    public String dump(String collection) {
        synchronized (store) {
            return JSON.toJSONString(store.seed.get(collection));
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        Map<String, String> query = new HashMap<>(), headers = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null)
            for (String pair : raw.split("&")) {
                int eq = pair.indexOf('=');
                if (eq > 0) query.put(decode(pair.substring(0, eq)), decode(pair.substring(eq + 1)));
            }
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet())
            headers.put(h.getKey().toLowerCase(), h.getValue().get(0));
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        Object answer;
        try {
            answer = api.handle(new Api.Req(ex.getRequestMethod(), ex.getRequestURI().getPath(), query, headers, body));
        } catch (RuntimeException e) {
            answer = Api.fail(0, "请求参数错误");
        }
        int status = answer == null ? 404 : 200;
        if (answer == null) answer = Api.fail(404, "接口不存在");
        boolean page = answer instanceof String;
        byte[] bytes = (page ? (String) answer : JSON.toJSONString(answer, SerializerFeature.WriteMapNullValue,
                SerializerFeature.DisableCircularReferenceDetect))
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", page ? "text/html; charset=utf-8" : "application/json;charset=UTF-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IllegalArgumentException | IOException e) {
            return s;
        }
    }

    public static void main(String[] args) throws InterruptedException {
        BackendServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Backend stand-in listening on " + server.baseUrl());
        Thread.currentThread().join();
    }
}
