/*
 * Stand-in for the city's servers (every host in Constants.Host, sign-in included), for tests and the launcher.
 * A small HTTP server on 127.0.0.1 that the app reaches through the JVM proxy settings http.proxyHost /
 * http.proxyPort, so the app's absolute URLs arrive here unchanged and no outside host is dialled.
 * It answers each request by host and path with the body its caller put in (a test's own data, or the files under
 * stubs/backend/data), logs every request, and answers a path with no data with an error envelope. Where several
 * requests share a path (gdmm/list with its service_name, module and code), a reply may name the parameters it is
 * for (a query string on the URL given, or a last file-name part like module=QIDONG&code=LIST); the reply whose
 * parameters all match and that names the most of them wins.
 * It has no per-endpoint logic.
 */
package backend;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.stream.Stream;

public class Backend {

    /** One request as the app sent it. */
    public static class Request {
        public final String method;
        public final String url;
        public final Map<String, String> headers;
        public final Map<String, String> form;
        public final String body;

        Request(String method, String url, Map<String, String> headers, Map<String, String> form, String body) {
            this.method = method;
            this.url = url;
            this.headers = headers;
            this.form = form;
            this.body = body;
        }

        public String header(String name) {
            for (Map.Entry<String, String> e : headers.entrySet()) {
                if (e.getKey().equalsIgnoreCase(name)) return e.getValue();
            }
            return null;
        }

        @Override
        public String toString() {
            return method + " " + url + " " + form;
        }
    }

    /** host+path → (parameters the reply is for → body) */
    private final Map<String, Map<Map<String, String>, byte[]>> replies = new ConcurrentHashMap<>();
    private final List<Request> log = Collections.synchronizedList(new ArrayList<>());
    private final java.util.concurrent.atomic.AtomicInteger inFlight = new java.util.concurrent.atomic.AtomicInteger();
    private volatile long lastActivity = System.nanoTime();
    private HttpServer server;

    /** Starts on a free port of 127.0.0.1 and points the JVM's HTTP proxy settings at it. */
    public Backend start() {
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(port()));
        System.setProperty("http.nonProxyHosts", "");
        return this;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        if (server != null) server.stop(0);
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("http.nonProxyHosts");
    }

    /**
     * The reply body for a URL: host, port and path, plus the parameters of its query string, which the request's
     * query or form fields must all carry.
     */
    public Backend raw(String url, String body) {
        return bytes(url, body.getBytes(StandardCharsets.UTF_8));
    }

    public Backend bytes(String url, byte[] body) {
        Map<String, String> params = new LinkedHashMap<>();
        parseQuery(URI.create(url).getRawQuery(), params);
        put(key(url), params, body);
        return this;
    }

    private void put(String key, Map<String, String> params, byte[] body) {
        replies.computeIfAbsent(key, k -> new ConcurrentHashMap<>()).put(params, body);
    }

    private byte[] find(String key, Map<String, String> sent) {
        Map<Map<String, String>, byte[]> candidates = replies.get(key);
        if (candidates == null) return null;
        byte[] best = null;
        int bestSize = -1;
        for (Map.Entry<Map<String, String>, byte[]> c : candidates.entrySet()) {
            if (c.getKey().size() > bestSize && sent.entrySet().containsAll(c.getKey().entrySet())) {
                best = c.getValue();
                bestSize = c.getKey().size();
            }
        }
        return best;
    }

    /** The usual envelope with error 200 around the given JSON data. */
    public Backend ok(String url, String dataJson) {
        return raw(url, envelope(200, "", dataJson));
    }

    /** The usual envelope with another error code. */
    public Backend error(String url, int error, String msg) {
        return raw(url, envelope(error, msg, "null"));
    }

    public static String envelope(int error, String msg, String dataJson) {
        return "{\"error\":" + error + ",\"msg\":\"" + msg.replace("\"", "\\\"") + "\",\"serverTime\":"
                + System.currentTimeMillis() + ",\"data\":" + dataJson + "}";
    }

    /**
     * Loads every file under dir: dir/HOST[_PORT]/PATH is the reply body for http://HOST[:PORT]/PATH
     * (a file named PATH.json also answers PATH); dir/HOST[_PORT]/PATH/k=v&k2=v2.json answers PATH when the request
     * carries those parameters.
     */
    public Backend load(File dir) {
        Path root = dir.toPath();
        try (Stream<Path> files = Files.walk(root)) {
            files.filter(Files::isRegularFile).forEach(p -> {
                Path rel = root.relativize(p);
                String host = rel.getName(0).toString().replaceFirst("_(\\d+)$", ":$1");
                String path = rel.subpath(1, rel.getNameCount()).toString().replace(File.separatorChar, '/');
                if (path.endsWith(".json")) path = path.substring(0, path.length() - 5);
                Map<String, String> params = new LinkedHashMap<>();
                int slash = path.lastIndexOf('/');
                if (path.substring(slash + 1).contains("=")) {
                    parseQuery(path.substring(slash + 1), params);
                    path = path.substring(0, slash);
                }
                try {
                    put(host + "/" + path, params, Files.readAllBytes(p));
                } catch (IOException e) {
                    throw new UncheckedIOException(e);
                }
            });
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return this;
    }

    public List<Request> requests() {
        synchronized (log) {
            return new ArrayList<>(log);
        }
    }

    /** The last request whose URL path ends with the given text, or null. */
    public Request last(String pathEnd) {
        List<Request> all = requests();
        for (int i = all.size() - 1; i >= 0; i--) {
            String path = URI.create(all.get(i).url).getPath();
            if (path.endsWith(pathEnd)) return all.get(i);
        }
        return null;
    }

    public void clearLog() {
        log.clear();
    }

    /** Forgets every reply and request. */
    public void reset() {
        replies.clear();
        log.clear();
    }

    private static String key(String url) {
        URI u = URI.create(url);
        String host = u.getHost() + (u.getPort() > 0 ? ":" + u.getPort() : "");
        String path = u.getRawPath() == null || u.getRawPath().isEmpty() ? "/" : u.getRawPath();
        return host + path;
    }

    /** True when no request is being answered and none has come or gone for the given time. */
    public boolean quietFor(long millis) {
        return inFlight.get() == 0 && System.nanoTime() - lastActivity > millis * 1_000_000L;
    }

    private void handle(HttpExchange ex) throws IOException {
        inFlight.incrementAndGet();
        lastActivity = System.nanoTime();
        try {
            answer(ex);
        } finally {
            lastActivity = System.nanoTime();
            inFlight.decrementAndGet();
        }
    }

    private void answer(HttpExchange ex) throws IOException {
        URI uri = ex.getRequestURI();
        String host = uri.getHost() != null ? uri.getHost() + (uri.getPort() > 0 ? ":" + uri.getPort() : "")
                : ex.getRequestHeaders().getFirst("Host");
        String url = "http://" + host + uri.getRawPath() + (uri.getRawQuery() != null ? "?" + uri.getRawQuery() : "");
        byte[] in = readAll(ex.getRequestBody());
        String body = new String(in, StandardCharsets.UTF_8);
        Map<String, String> headers = new LinkedHashMap<>();
        ex.getRequestHeaders().forEach((k, v) -> headers.put(k, String.join(",", v)));
        Map<String, String> form = new LinkedHashMap<>();
        parseQuery(uri.getRawQuery(), form);
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("multipart/")) {
            parseMultipart(body, type, form);
        } else if (!body.startsWith("{") && !body.startsWith("[")) {
            parseQuery(body, form);
        }
        log.add(new Request(ex.getRequestMethod(), url, headers, form, body));

        byte[] reply = find(host + uri.getRawPath(), form);
        if (reply == null) {
            // as web servers do, a doubled slash (cms "//app") reaches the same data as a single one
            reply = find(host + uri.getRawPath().replaceAll("/{2,}", "/"), form);
        }
        if (reply == null) {
            reply = envelope(404, "no data for " + host + uri.getRawPath(), "null").getBytes(StandardCharsets.UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=UTF-8");
        ex.sendResponseHeaders(200, reply.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(reply);
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseQuery(String q, Map<String, String> into) {
        if (q == null || q.isEmpty()) return;
        for (String pair : q.split("&")) {
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            try {
                into.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            } catch (Exception e) {
                into.put(k, v);
            }
        }
    }

    /** Text parts by name; a file part is recorded as its file name. */
    private static void parseMultipart(String body, String type, Map<String, String> into) {
        int b = type.indexOf("boundary=");
        if (b < 0) return;
        String boundary = "--" + type.substring(b + 9).replace("\"", "");
        for (String part : body.split(java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String value = part.substring(split + 4);
            if (value.endsWith("\r\n")) value = value.substring(0, value.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            java.util.regex.Matcher file = java.util.regex.Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
            into.put(name.group(1), file.find() ? file.group(1) : value);
        }
    }
}
