/*
 * Stand-in for the app's backend servers (DY, CPA, CIRCLE, IM, RE, CASH, MOVIE, NOVEL, BEAUTY,
 * DUTE, CDN): one HTTP server on 127.0.0.1 that hands each request to the Api whose base path
 * starts the request's path. A request for one of the fixed hosts the app's code names (HOSTS),
 * which the host setting sends here as to a proxy, goes to that host's Api. The Apis keep their
 * state in memory, seeded from stubs/data.
 */
package com.mimeno.stubs.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BackendServer {

    private static BackendServer instance;

    /**
     * The fixed hosts of the app's code, each with the base path of the Api that serves it: the
     * chat's emoticon packs and the uploads it names at cdn.example and media.example, the
     * circle's pictures at img.example and the chat's default head at static.example (the CDN).
     */
    private static final Map<String, String> HOSTS = Map.of("cdn.example", "/app", "media.example", "/app", "img.example", "/app",
            "static.example", "/app");

    private final HttpServer server;
    private final List<Api> apis;

    private BackendServer() throws IOException {
        apis = Apis.all();
        apis.sort(Comparator.comparingInt((Api a) -> a.basePath().length()).reversed());
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::serve);
        server.start();
    }

    /** The running server, started on first use. */
    public static synchronized BackendServer get() {
        if (instance == null) {
            try {
                instance = new BackendServer();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
        }
        return instance;
    }

    /** http://127.0.0.1:port, with no trailing slash. */
    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /** The fixed hosts this server answers for, as a proxy. */
    public Set<String> hosts() {
        return HOSTS.keySet();
    }

    /** The Api of the given class, to read or set its state. */
    public <T extends Api> T api(Class<T> type) {
        for (Api a : apis) {
            if (type.isInstance(a)) {
                return type.cast(a);
            }
        }
        throw new IllegalArgumentException(type.getName());
    }

    private void serve(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String host = ex.getRequestURI().getHost();
        if (host != null && HOSTS.containsKey(host)) {
            path = HOSTS.get(host) + path;
        }
        Object result = null;
        int status = 404;
        for (Api api : apis) {
            if (path.equals(api.basePath()) || path.startsWith(api.basePath() + "/")) {
                Call call = new Call(ex.getRequestMethod(), path.substring(api.basePath().length()),
                        ex.getRequestHeaders().getFirst("Content-Type"), read(ex.getRequestBody()),
                        ex.getRequestURI().getRawQuery());
                synchronized (api) {
                    result = api.handle(call);
                }
                status = result == null ? 404 : 200;
                break;
            }
        }
        byte[] out;
        if (result instanceof byte[]) {
            out = (byte[]) result;
        } else {
            // Written out in full where one object stands twice (a post's video in both of the
            // search's lists): fastjson's "$ref" for the second is nothing the app can read.
            out = (result instanceof String ? (String) result
                    : JSON.toJSONString(result, SerializerFeature.DisableCircularReferenceDetect)).getBytes(StandardCharsets.UTF_8);
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        }
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream b = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) {
            b.write(buf, 0, n);
        }
        return b.toByteArray();
    }

    /** One request: method, the path below the Api's base path, and its parameters. */
    public static final class Call {
        public final String method;
        public final String path;
        public final byte[] body;
        /** Query and form fields (x-www-form-urlencoded) together. */
        public final Map<String, String> params = new LinkedHashMap<>();

        Call(String method, String path, String contentType, byte[] body, String query) {
            this.method = method;
            this.path = path;
            this.body = body;
            parse(query);
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                parse(new String(body, StandardCharsets.UTF_8));
            }
        }

        private void parse(String s) {
            if (s == null || s.isEmpty()) {
                return;
            }
            for (String pair : s.split("&")) {
                int i = pair.indexOf('=');
                String k = i < 0 ? pair : pair.substring(0, i);
                String v = i < 0 ? "" : pair.substring(i + 1);
                params.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
            }
        }

        public String param(String name) {
            return params.get(name);
        }

        public String bodyText() {
            return new String(body, StandardCharsets.UTF_8);
        }
    }

    /** One backend API: the requests under its base path. */
    public interface Api {
        /** The path the base URL ends with, e.g. "/center_api". */
        String basePath();

        /** The answer (a String of JSON, bytes, or an object that becomes JSON); null for 404. */
        Object handle(Call call);
    }

    /** Reads a seed file of stubs/data from the class path; the CDN takes in the pictures it names. */
    public static <T> T seed(String name, Class<T> type) {
        try (InputStream in = BackendServer.class.getResourceAsStream("/" + name)) {
            String text = new String(read(in), StandardCharsets.UTF_8);
            CdnBackend.name(text);
            return JSON.parseObject(text, type);
        } catch (IOException e) {
            throw new IllegalStateException(name, e);
        }
    }
}
