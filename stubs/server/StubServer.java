/*
 * Stand-in for the app's project and document server, which can't be had here (see README).
 * A small working replacement on the JDK's HTTP server and Gson: in-memory records loaded from the
 * seed files beside this class (seed-*.json), changed by the calls the app makes. It answers both of
 * the app's base URLs (the main one, ".../SVC/AtomSVC.svc/", and the Nucleus one that
 * FileManager/GetServerDetails hands out, ".../Nucleus/"), the file vault (SVC/Upload.aspx, read back
 * with GET .../TEMP/<path>) and the site directory (GetMobileService.php). Requests are routed by
 * their last two path segments, so any prefix the user types before them works.
 *
 * Start: mvn -q compile exec:java -Dexec.mainClass=server.StubServer -Dexec.arguments=8080
 * Tests: StubServer.start(0), then url() is the address to type on the server screen.
 */
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.HashSet;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;

public class StubServer {

    /** One call: what the handler gets. */
    public static class Call {
        public String method;
        public String path;
        public Map<String, String> query = new HashMap<>();
        public JsonObject body = new JsonObject();
        public byte[] raw = new byte[0];
        public String contentType = "";
        /** The user whose token the request carries (null on GET and Login). */
        public JsonObject user;
        public String token;

        public String str(String key) {
            return StubServer.str(body, key);
        }

        public int num(String key) {
            return StubServer.num(body, key);
        }
    }

    /** An endpoint. The JSON it returns is sent as the answer; on a non-GET call the token is added. */
    public interface Handler {
        JsonElement handle(Call call) throws Exception;
    }

    /** Thrown by a handler to answer with the server's error message (ErrorMsg) and no data. */
    public static class Refused extends RuntimeException {
        public Refused(String message) {
            super(message);
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();
    public static final String[] SEEDS = {"seed-session.json", "seed-documents.json", "seed-tasks.json",
            "seed-workflow.json", "seed-defects.json", "seed-ncr.json", "seed-correspondence.json", "seed-dashboard.json"};

    private final HttpServer http;
    private final Map<String, Handler> routes = new HashMap<>();
    /** Main API endpoints whose request carries no token, so none is checked or added. */
    private final Set<String> open = new HashSet<>();
    /** The records, one array of JSON objects a table, from the seed files. */
    public final Map<String, JsonArray> tables = new LinkedHashMap<>();
    /** The vault: stored file bytes by file name. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** Issued tokens and the login name each belongs to. */
    public final Map<String, String> tokens = new ConcurrentHashMap<>();

    private StubServer(int port) throws IOException {
        for (String seed : SEEDS) {
            InputStream in = StubServer.class.getResourceAsStream(seed);
            if (in == null) continue;
            JsonObject data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            for (Map.Entry<String, JsonElement> e : data.entrySet()) {
                tables.computeIfAbsent(e.getKey(), k -> new JsonArray()).addAll(e.getValue().getAsJsonArray());
            }
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.setExecutor(Executors.newFixedThreadPool(4));
        http.createContext("/", this::serve);
        SessionApi.register(this);
        for (String part : new String[]{"server.DocumentApi", "server.TaskApi", "server.WorkflowApi",
                "server.DefectApi", "server.NcrApi", "server.CorrespondenceApi", "server.DashboardApi"}) {
            try {
                Class.forName(part).getMethod("register", StubServer.class).invoke(null, this);
            } catch (ClassNotFoundException notYetWritten) {
                // that part's endpoints are not served
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }
        http.start();
    }

    public static StubServer start(int port) throws IOException {
        return new StubServer(port);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("Server stand-in on " + server.url() + " (site directory: " + server.directoryUrl() + ")");
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The address to type on the app's server screen. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/app/SVC/AtomSVC.svc";
    }

    /** The Nucleus base URL handed out by FileManager/GetServerDetails. */
    public String nucleusUrl() {
        return "http://127.0.0.1:" + port() + "/app/Nucleus/";
    }

    /** The site directory's base URL (the app's setting "server.directory.url" points here). */
    public String directoryUrl() {
        return "http://127.0.0.1:" + port() + "/mservice/";
    }

    public void stop() {
        http.stop(0);
    }

    /** Main API endpoint, e.g. "Access/Login". */
    public void on(String path, Handler handler) {
        add(path.toLowerCase(Locale.ROOT), handler);
    }

    /** Main API endpoint that takes no token (Access/Login, and calls whose request has no Token). */
    public void onOpen(String path, Handler handler) {
        on(path, handler);
        open.add(path.toLowerCase(Locale.ROOT));
    }

    /** Nucleus API endpoint, e.g. "Master/GetUser". */
    public void onNucleus(String path, Handler handler) {
        add("nucleus:" + path.toLowerCase(Locale.ROOT), handler);
    }

    private void add(String key, Handler handler) {
        if (routes.putIfAbsent(key, handler) != null) throw new IllegalStateException("served twice: " + key);
    }

    /** Makes every issued token invalid, as when the session expires on the server. */
    public void expireSessions() {
        tokens.clear();
    }

    // ---- records ----

    public JsonArray table(String name) {
        return tables.computeIfAbsent(name, k -> new JsonArray());
    }

    public JsonObject find(String table, String field, Object value) {
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull() && o.get(field).getAsString().equalsIgnoreCase(String.valueOf(value)))
                return o;
        }
        return null;
    }

    public List<JsonObject> where(String table, String field, Object value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (value == null || (o.has(field) && !o.get(field).isJsonNull()
                    && o.get(field).getAsString().equalsIgnoreCase(String.valueOf(value))))
                out.add(o);
        }
        return out;
    }

    public int nextId(String table, String field) {
        int max = 0;
        for (JsonElement e : table(table)) {
            JsonObject o = e.getAsJsonObject();
            if (o.has(field) && !o.get(field).isJsonNull()) max = Math.max(max, o.get(field).getAsInt());
        }
        return max + 1;
    }

    public static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    public static int num(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() || e.getAsString().isEmpty() ? 0 : e.getAsInt();
    }

    public static JsonArray array(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        for (JsonElement e : items) a.add(e);
        return a;
    }

    /** An answer of the app's BaseResponse shape with the given fields added. */
    public static JsonObject ok(Object... keyValues) {
        JsonObject o = new JsonObject();
        o.add("ErrorMsg", JsonNull.INSTANCE);
        o.add("WarningMsg", JsonNull.INSTANCE);
        o.addProperty("OperationStatus", 1);
        for (int i = 0; i + 1 < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            o.add((String) keyValues[i], v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    // ---- HTTP ----

    private void serve(HttpExchange ex) throws IOException {
        byte[] out;
        int status = 200;
        try {
            Call call = new Call();
            call.method = ex.getRequestMethod();
            call.path = ex.getRequestURI().getPath();
            String q = ex.getRequestURI().getRawQuery();
            if (q != null) {
                for (String kv : q.split("&")) {
                    int i = kv.indexOf('=');
                    if (i > 0) call.query.put(URLDecoder.decode(kv.substring(0, i), "UTF-8").toLowerCase(Locale.ROOT),
                            URLDecoder.decode(kv.substring(i + 1), "UTF-8"));
                }
            }
            int temp = call.path.toUpperCase(Locale.ROOT).indexOf("/TEMP/");
            if (call.method.equalsIgnoreCase("GET") && temp >= 0) {
                // The server's temp folder, where downloads are placed: the stored bytes at that path.
                String name = call.path.substring(temp + 6);
                byte[] data = files.get(name);
                if (data == null) throw new NotFound(call.path);
                String mime = URLConnection.guessContentTypeFromName(name);
                send(ex, 200, mime == null ? "application/octet-stream" : mime, data);
                return;
            }
            call.raw = readAll(ex.getRequestBody());
            call.contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(call.raw, StandardCharsets.UTF_8).trim();
            if (text.startsWith("{")) call.body = JsonParser.parseString(text).getAsJsonObject();
            JsonElement answer = route(call);
            out = GSON.toJson(answer).getBytes(StandardCharsets.UTF_8);
        } catch (NotFound e) {
            status = 404;
            out = ("{\"Message\":\"No endpoint " + e.getMessage() + "\"}").getBytes(StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
            status = 500;
            out = GSON.toJson(errorAnswer(String.valueOf(e), null)).getBytes(StandardCharsets.UTF_8);
        }
        send(ex, status, "application/json; charset=utf-8", out);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    private static class NotFound extends RuntimeException {
        NotFound(String path) {
            super(path);
        }
    }

    private JsonElement route(Call call) throws Exception {
        String[] seg = call.path.replaceAll("/+$", "").split("/");
        String last = seg[seg.length - 1].toLowerCase(Locale.ROOT);
        if (last.equals("getmobileservice.php") || last.equals("upload.aspx")) {
            return routes.get(last).handle(call);
        }
        if (seg.length < 2) throw new NotFound(call.path);
        String key = (seg[seg.length - 2] + "/" + seg[seg.length - 1]).toLowerCase(Locale.ROOT);
        boolean nucleus = call.path.toLowerCase(Locale.ROOT).contains("/nucleus/");
        Handler h = routes.get(nucleus ? "nucleus:" + key : key);
        if (h == null) throw new NotFound(call.path);
        boolean checked = !call.method.equalsIgnoreCase("GET") && (nucleus || !open.contains(key));
        if (checked) {
            call.token = call.str("Token");
            if (call.token == null) call.token = formField(call, "token");
            String login = call.token == null ? null : tokens.get(call.token);
            if (login == null) return errorAnswer("Session expired. Please log in again.", "");
            call.user = find("users", "LoginName", login);
        }
        JsonElement answer;
        try {
            answer = h.handle(call);
        } catch (Refused r) {
            answer = errorAnswer(r.getMessage(), null);
        }
        if (checked && answer.isJsonObject()) answer.getAsJsonObject().addProperty("Token", call.token);
        return answer;
    }

    private static JsonObject errorAnswer(String message, String token) {
        JsonObject o = new JsonObject();
        JsonArray msgs = new JsonArray();
        msgs.add(new JsonPrimitive(message));
        o.add("ErrorMsg", msgs);
        o.add("WarningMsg", JsonNull.INSTANCE);
        o.addProperty("OperationStatus", 0);
        if (token != null) o.addProperty("Token", token);
        return o;
    }

    public String issueToken(String loginName) {
        String t = UUID.randomUUID().toString();
        tokens.put(t, loginName);
        return t;
    }

    private static String formField(Call call, String name) {
        if (!call.contentType.contains("x-www-form-urlencoded")) return null;
        for (String kv : new String(call.raw, StandardCharsets.UTF_8).split("&")) {
            int i = kv.indexOf('=');
            if (i > 0 && kv.substring(0, i).equalsIgnoreCase(name))
                return URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8);
        }
        return null;
    }

    /** The parts of a multipart/form-data body: part name (or file name) to bytes. */
    public static Map<String, byte[]> multipart(Call call) {
        Map<String, byte[]> parts = new LinkedHashMap<>();
        int b = call.contentType.indexOf("boundary=");
        if (b < 0) return parts;
        byte[] delim = ("--" + call.contentType.substring(b + 9).replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        List<Integer> starts = new ArrayList<>();
        for (int i = indexOf(call.raw, delim, 0); i >= 0; i = indexOf(call.raw, delim, i + delim.length)) starts.add(i);
        for (int k = 0; k + 1 < starts.size(); k++) {
            int from = starts.get(k) + delim.length + 2, to = starts.get(k + 1) - 2;
            int headEnd = indexOf(call.raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), from);
            if (headEnd < 0 || headEnd > to) continue;
            String head = new String(call.raw, from, headEnd - from, StandardCharsets.UTF_8);
            String name = attr(head, "filename");
            if (name == null) name = attr(head, "name");
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            data.write(call.raw, headEnd + 4, Math.max(0, to - headEnd - 4));
            parts.put(name, data.toByteArray());
        }
        return parts;
    }

    private static String attr(String head, String key) {
        int i = head.indexOf(key + "=\"");
        if (i < 0) return null;
        int s = i + key.length() + 2;
        return head.substring(s, head.indexOf('"', s));
    }

    private static int indexOf(byte[] data, byte[] pat, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pat.length; i++) {
            for (int j = 0; j < pat.length; j++) if (data[i + j] != pat[j]) continue outer;
            return i;
        }
        return -1;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }
}
