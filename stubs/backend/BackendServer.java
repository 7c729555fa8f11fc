// Stand-in for the app's REST backend, which can't be had here: a small working server on this machine
// for every endpoint of network/ApiServices.kt. This file is the HTTP plumbing: it listens on loopback,
// reads each request (query, form, JSON body, multipart parts and files), hands it to Api for the work,
// writes the {"status_code","message","results"} envelope the app reads, and serves stored files back.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

public final class BackendServer {

    static final String API = "/api/v3/";
    static final String FILES = "/files/";

    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer server;
    private final Store store;
    private final Api api;

    private BackendServer(HttpServer server, Store store) {
        this.server = server;
        this.store = store;
        this.api = new Api(store);
    }

    /** Listens on 127.0.0.1 at system property backend.port (default 8080, 0 = a free port). */
    public static void main(String[] args) {
        BackendServer backend = start(Integer.getInteger("backend.port", 8080));
        System.out.println("Backend stand-in listening at " + backend.baseUrl());
    }

    /** Starts a server on 127.0.0.1 at the given port (0 = a free one) with fresh in-memory state. */
    public static BackendServer start(int port) {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            BackendServer backend = new BackendServer(http, Store.load());
            http.createContext("/", backend::handle);
            http.start();
            return backend;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + port() + API;
    }

    public void stop() {
        server.stop(0);
    }

    /** For tests only: sets one field of the app/version answer for device type 1; returns the value it had. */
    public String setAppVersionField(String field, String value) {
        synchronized (store) {
            JsonObject version = store.refItem("app_versions", "1");
            String old = version.get(field).getAsString();
            version.addProperty(field, value);
            return old;
        }
    }

    /** For tests only: the push token the account with this email last sent to user/device/token. */
    public String deviceTokenOf(String email) {
        synchronized (store) {
            return store.userByEmail(email).deviceToken;
        }
    }

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith(FILES)) {
                serveFile(ex, path.substring(FILES.length()));
            } else if (path.startsWith(API)) {
                Req req = Req.read(ex, path.substring(API.length()), port());
                Api.Reply reply;
                synchronized (store) {
                    reply = api.dispatch(req);
                }
                sendEnvelope(ex, reply);
            } else {
                send(ex, 404, "text/plain", "Not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            sendEnvelope(ex, new Api.Reply(500, "Server error: " + e, null));
        } finally {
            ex.close();
        }
    }

    private static void sendEnvelope(HttpExchange ex, Api.Reply reply) throws IOException {
        Map<String, Object> envelope = new LinkedHashMap<>();
        envelope.put("status_code", reply.code());
        envelope.put("message", reply.message());
        envelope.put("results", reply.results());
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    /** Uploaded files by their stored name; reference art ("ref-*.png") is drawn as a plain solid square. */
    private void serveFile(HttpExchange ex, String name) throws IOException {
        Store.Upload file;
        synchronized (store) {
            file = store.files.get(name);
        }
        if (file != null) {
            send(ex, 200, file.contentType(), file.data());
        } else if (name.startsWith("ref-") && name.endsWith(".png")) {
            send(ex, 200, "image/png", solidPng(48, 0x404040 | (name.hashCode() & 0xBFBFBF)));
        } else {
            send(ex, 404, "text/plain", "No such file".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    /** A size x size PNG of one RGB colour. */
    static byte[] solidPng(int size, int rgb) throws IOException {
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        try (DeflaterOutputStream z = new DeflaterOutputStream(raw)) {
            for (int y = 0; y < size; y++) {
                z.write(0); // filter type: none
                for (int x = 0; x < size; x++) {
                    z.write(rgb >> 16);
                    z.write(rgb >> 8);
                    z.write(rgb);
                }
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        png.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
        pngChunk(png, "IHDR", ByteBuffer.allocate(13).putInt(size).putInt(size).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0).array());
        pngChunk(png, "IDAT", raw.toByteArray());
        pngChunk(png, "IEND", new byte[0]);
        return png.toByteArray();
    }

    private static void pngChunk(ByteArrayOutputStream png, String type, byte[] data) throws IOException {
        byte[] typeBytes = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(typeBytes);
        crc.update(data);
        png.write(ByteBuffer.allocate(4).putInt(data.length).array());
        png.write(typeBytes);
        png.write(data);
        png.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }

    /** One API request: route, bearer token, query, form or multipart text fields, uploaded files, JSON body. */
    static final class Req {
        final String method;
        final String route;
        final String token;
        final String host;
        final Map<String, String> query = new HashMap<>();
        final Map<String, String> fields = new LinkedHashMap<>();
        final Map<String, Store.Upload> files = new LinkedHashMap<>();
        JsonObject json;

        private Req(String method, String route, String token, String host) {
            this.method = method;
            this.route = route;
            this.token = token;
            this.host = host;
        }

        static Req read(HttpExchange ex, String route, int port) throws IOException {
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            String token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
            String host = ex.getRequestHeaders().getFirst("Host");
            Req req = new Req(ex.getRequestMethod(), route, token.isEmpty() ? null : token,
                    host == null || host.isEmpty() ? "127.0.0.1:" + port : host);
            parseForm(ex.getRequestURI().getRawQuery(), req.query);

            byte[] body = ex.getRequestBody().readAllBytes();
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type;
            if (type.startsWith("multipart/form-data")) {
                req.parseMultipart(body, type);
            } else if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8), req.fields);
            } else if (body.length > 0) {
                try {
                    JsonElement json = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                    req.json = json.isJsonObject() ? json.getAsJsonObject() : null;
                } catch (JsonParseException e) {
                    req.json = null; // a malformed body is read as one without fields
                }
            }
            return req;
        }

        /** A text value from the JSON body or the form/multipart fields; null when absent. */
        String str(String key) {
            if (json != null && json.has(key) && !json.get(key).isJsonNull()) {
                JsonElement e = json.get(key);
                return e.isJsonPrimitive() ? e.getAsString() : e.toString();
            }
            return fields.get(key);
        }

        /** A text value, trimmed; "" when absent. */
        String text(String key) {
            String s = str(key);
            return s == null ? "" : s.trim();
        }

        int integer(String key, int fallback) {
            try {
                return Integer.parseInt(text(key));
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        int page() {
            try {
                return Math.max(1, Integer.parseInt(query.getOrDefault("page", "1").trim()));
            } catch (NumberFormatException e) {
                return 1;
            }
        }

        /** Absolute URL of a stored file, built from the Host the client used to reach us. */
        String url(String fileName) {
            return "http://" + host + FILES + fileName;
        }

        private static void parseForm(String raw, Map<String, String> into) {
            if (raw == null || raw.isEmpty()) return;
            for (String pair : raw.split("&")) {
                if (pair.isEmpty()) continue;
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }

        private static final Pattern BOUNDARY = Pattern.compile("boundary=\"?([^\";]+)\"?");
        private static final Pattern NAME = Pattern.compile("[; ]name=\"([^\"]*)\"");
        private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"");

        /** Parts without a filename are text fields; parts with one are files. */
        private void parseMultipart(byte[] body, String contentType) {
            Matcher m = BOUNDARY.matcher(contentType);
            if (!m.find()) return;
            byte[] delimiter = ("--" + m.group(1)).getBytes(StandardCharsets.ISO_8859_1);
            byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break; // closing delimiter
                start += 2; // CRLF after the delimiter
                int headersEnd = indexOf(body, headerEnd, start);
                int next = indexOf(body, delimiter, start);
                if (headersEnd < 0 || next < 0) break;
                String headers = new String(body, start, headersEnd - start, StandardCharsets.UTF_8);
                int dataStart = headersEnd + 4;
                int dataEnd = Math.max(dataStart, next - 2); // CRLF before the next delimiter
                byte[] data = java.util.Arrays.copyOfRange(body, dataStart, dataEnd);

                String disposition = "", partType = "application/octet-stream";
                for (String line : headers.split("\r\n")) {
                    String lower = line.toLowerCase();
                    if (lower.startsWith("content-disposition:")) disposition = line;
                    else if (lower.startsWith("content-type:")) partType = line.substring(13).trim();
                }
                Matcher name = NAME.matcher(disposition);
                if (name.find()) {
                    Matcher file = FILENAME.matcher(disposition);
                    if (file.find()) {
                        files.put(name.group(1), new Store.Upload(file.group(1), partType, data));
                    } else {
                        fields.put(name.group(1), new String(data, StandardCharsets.UTF_8));
                    }
                }
                pos = next;
            }
        }

        private static int indexOf(byte[] haystack, byte[] needle, int from) {
            outer:
            for (int i = from; i <= haystack.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) {
                    if (haystack[i + j] != needle[j]) continue outer;
                }
                return i;
            }
            return -1;
        }
    }
}
