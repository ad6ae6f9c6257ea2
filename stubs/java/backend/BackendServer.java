// Stand-in for the app's HTTP backend (the maker's *.ashx services, which can't be had): one small
// server on 127.0.0.1:80 that answers every host of stubs/hosts, keeps what the app sends and answers
// from it. Actions are looked up as "<Service>/<action>" (Service = the .ashx file name, so /v1 and
// /Api vs /Page fold together); seed tables are the JSON arrays in stubs/backend/<Table>.json.
// Files uploaded to /upload are served back on every image host.
package backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.parser.Feature;
import com.alibaba.fastjson.serializer.PropertyFilter;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

public class BackendServer {
    /** One action: gets the request parameters (names matched case-insensitively), returns the answer. */
    public interface Action {
        JSONObject run(Map<String, String> p);
    }

    /** Row fields whose name starts with "_" (passwords, session keys) are kept but never sent. */
    private static final PropertyFilter HIDDEN = (o, name, v) -> !name.startsWith("_");

    private final HttpServer http;
    private final Map<String, Action> actions = new HashMap<>();
    private final Map<String, JSONArray> tables = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, Integer> answered = new HashMap<>();
    /** Uploaded files by object name; every image host serves them back. */
    private final Map<String, byte[]> files = new HashMap<>();

    private BackendServer() throws IOException {
        File[] seeds = new File(System.getProperty("backend.seed", "stubs/backend")).listFiles();
        for (File f : seeds == null ? new File[0] : seeds) {
            if (f.getName().endsWith(".json")) {
                tables.put(f.getName().replace(".json", ""), (JSONArray) JSON.parse(
                        new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8), Feature.OrderedField));
            }
        }
        UserActions.install(this);
        CatalogActions.install(this);
        LocationActions.install(this);
        PublicActions.install(this);
        WalletActions.install(this);
        CashActions.install(this);
        CompanyActions.install(this);
        ComWelfareActions.install(this);
        ProductActions.install(this);
        OrderActions.install(this);
        OrderBillActions.install(this);
        ShiledCompanyActions.install(this);
        SysConfigActions.install(this);
        AdviceActions.install(this);
        FundActions.install(this);
        PositionActions.install(this);
        ResumeActions.install(this);
        WorkExpActions.install(this);
        EducationExpActions.install(this);
        SkillCertActions.install(this);
        CollectionActions.install(this);
        SeeRecordActions.install(this);
        HotSearchActions.install(this);
        ApplyRecordActions.install(this);
        PositionInviteActions.install(this);
        CollectionRActions.install(this);
        ContactInfoActions.install(this);
        NoReadActions.install(this);
        ChatsRecordActions.install(this);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 50);
        http.createContext("/", this::handle);
        http.start();
    }

    /** A running server on 127.0.0.1:80, fresh from the seed files. */
    public static BackendServer start() {
        try {
            return new BackendServer();
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in cannot start", e);
        }
    }

    /** Stops at once and frees the port. */
    public void stop() {
        http.stop(0);
    }

    /** The last SMS code sent to this phone, or null. */
    public synchronized String lastSmsCode(String phone) {
        return lastSms.get(phone);
    }

    /** For tests: adds a row to a table of the store, with the next ID, and returns it. */
    public synchronized JSONObject put(String table, JSONObject row) {
        return insert(table, row);
    }

    /** For tests: how many answers to this action ("Service/action") have been sent. */
    public synchronized int answered(String serviceAction) {
        return answered.getOrDefault(serviceAction, 0);
    }

    /** For tests: the rows of a table of the store. */
    public synchronized JSONArray rows(String table) {
        return table(table);
    }

    /**
     * For tests only: WeChat Pay's notice that this order was paid (no payment can be made here, so the
     * stand-in's orders stay unpaid until a test says so). The company gets the package's quotas.
     */
    public synchronized void wxPayNotify(String orderNo) {
        OrderActions.paid(this, orderNo);
    }

    public static void main(String[] args) {
        start();
        System.out.println("backend stand-in listening on 127.0.0.1:80");
    }

    // ---- for the services ----

    void on(String serviceAction, Action action) {
        actions.put(serviceAction, action);
    }

    void sms(String phone, String code) {
        lastSms.put(phone, code);
        System.out.println("[backend SMS] to " + phone + ": " + code);
    }

    /** Serves these bytes under this object name on every image host, as an upload is served. */
    void serve(String name, byte[] data) {
        files.put(name, data);
    }

    JSONArray table(String name) {
        return tables.computeIfAbsent(name, n -> new JSONArray());
    }

    /** First row of the table whose field equals the value (compared as text), or null. */
    JSONObject find(String table, String field, Object value) {
        for (Object o : table(table)) {
            JSONObject row = (JSONObject) o;
            if (value != null && String.valueOf(value).equals(row.getString(field))) {
                return row;
            }
        }
        return null;
    }

    /** Adds the row with the next ID and returns it. */
    JSONObject insert(String table, JSONObject row) {
        int id = 0;
        for (Object o : table(table)) {
            id = Math.max(id, ((JSONObject) o).getIntValue("ID"));
        }
        row.put("ID", id + 1);
        table(table).add(row);
        return row;
    }

    static final String EXPIRED = "登录已失效，请重新登录";

    /** The user of the request's session key, or null. */
    JSONObject me(Map<String, String> p) {
        return find("User", "_key", p.get("key"));
    }

    /** The time now as the server writes dates: "yyyy-MM-ddTHH:mm:ss". */
    static String now() {
        return new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss").format(new Date());
    }

    static JSONObject ok(Object datas) {
        JSONObject o = ok();
        o.put("datas", datas);
        return o;
    }

    static JSONObject ok() {
        JSONObject o = new JSONObject(true);
        o.put("code", 200);
        return o;
    }

    static JSONObject fail(String message) {
        JSONObject o = new JSONObject(true);
        o.put("code", -1);
        o.put("message", message);
        o.put("messge", message);
        return o;
    }

    private void handle(HttpExchange ex) throws IOException {
        Map<String, String> p = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        form(ex.getRequestURI().getRawQuery(), p);
        String path = ex.getRequestURI().getPath();
        if (!path.endsWith(".ashx")) {
            file(ex, path, p.get("name"));
            return;
        }
        form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8), p);
        String service = path.substring(path.lastIndexOf('/') + 1).replace(".ashx", "");
        JSONObject answer;
        synchronized (this) {
            Action action = actions.get(service + "/" + p.get("action"));
            try {
                answer = action == null ? fail("unknown action " + service + "/" + p.get("action")) : action.run(p);
            } catch (RuntimeException e) {
                answer = fail(e.toString());
            }
        }
        byte[] body = JSON.toJSONString(answer, HIDDEN, SerializerFeature.WriteMapNullValue)
                .getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
        synchronized (this) {
            answered.merge(service + "/" + p.get("action"), 1, Integer::sum);
        }
    }

    /** POST /upload?name=... keeps the body under a new object name; GET /<name>[@style] gives it back. */
    private void file(HttpExchange ex, String path, String name) throws IOException {
        byte[] body;
        if (path.equals("/upload")) {
            byte[] data = ex.getRequestBody().readAllBytes();
            synchronized (this) {
                String key = (files.size() + 1) + "_" + (name == null ? "file" : name.replaceAll("[^\\w.]", "_"));
                files.put(key, data);
                body = JSON.toJSONString(ok(key)).getBytes(StandardCharsets.UTF_8);
            }
            ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        } else {
            String key = path.substring(1).replaceAll("@.*", "");
            synchronized (this) {
                body = files.get(key);
            }
            if (body == null) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
        }
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private static void form(String text, Map<String, String> into) {
        if (text == null || text.isEmpty()) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            String name = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(name, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }
}
