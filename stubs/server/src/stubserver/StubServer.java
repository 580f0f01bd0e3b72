// Stands in for the app's API server, which cannot be had: a small HTTP server on the JDK alone
// (com.sun.net.httpserver) serving every endpoint the app calls, with users, tokens, login codes
// and follows kept in memory. Settings: stubs/server/server.properties. Start it from the project
// root with `java stubs/server/src/stubserver/StubServer.java`; tests start it in-process.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;

public class StubServer {

    /** A failed call: its HTTP status and the message the app shows. */
    static class ApiError extends RuntimeException {
        final int status;

        ApiError(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static class User {
        final String userId;
        String nickname = "";
        String mobile = "";
        /** dramaId to the followed episode, the latest follow first. */
        final LinkedHashMap<Long, Integer> follows = new LinkedHashMap<>();

        User(String userId) {
            this.userId = userId;
        }
    }

    private final Properties settings;
    private final HttpServer http;
    private final SecureRandom random = new SecureRandom();
    private final Map<Long, Map<String, Object>> dramas = new LinkedHashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>();
    private final Map<String, String> loginCodes = new HashMap<>();
    private final Map<String, String> wxUsers = new HashMap<>();
    private final Map<String, Integer> requests = new HashMap<>();
    private final byte[] apk;
    private int nextUserId = 100001;

    public StubServer(String settingsFile) throws IOException {
        settings = new Properties();
        try (Reader in = Files.newBufferedReader(Paths.get(settingsFile), StandardCharsets.UTF_8)) {
            settings.load(in);
        }
        String catalogue = new String(Files.readAllBytes(Paths.get(settings.getProperty("dramaCatalogue"))), StandardCharsets.UTF_8);
        for (Object item : (List<?>) new JsonReader(catalogue).value()) {
            @SuppressWarnings("unchecked") Map<String, Object> drama = (Map<String, Object>) item;
            dramas.put(((Number) drama.get("id")).longValue(), drama);
        }
        apk = new byte[Integer.parseInt(settings.getProperty("apkSize"))];
        random.nextBytes(apk);
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(settings.getProperty("port"))), 0);
        http.createContext("/", this::handle);
    }

    public static StubServer start(String settingsFile) throws IOException {
        StubServer server = new StubServer(settingsFile);
        server.http.start();
        return server;
    }

    public void stop() {
        http.stop(0);
    }

    /** How many requests for [path] this server has had. */
    public synchronized int requests(String path) {
        return requests.getOrDefault(path, 0);
    }

    public static void main(String[] args) throws IOException {
        StubServer server = start(args.length > 0 ? args[0] : "stubs/server/server.properties");
        System.out.println("Stub API server on http://127.0.0.1:" + server.http.getAddress().getPort() + "/");
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        try {
            if (path.startsWith("/page/")) {
                String title = settings.getProperty("page." + path.substring(6), "");
                send(exchange, 200, "text/html; charset=utf-8", ("<html><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/download/app.apk")) {
                send(exchange, 200, "application/vnd.android.package-archive", apk);
            } else {
                Map<String, String> params = params(exchange);
                Object answer;
                synchronized (this) {
                    requests.merge(path, 1, Integer::sum);
                    answer = answer(path, params, exchange.getRequestHeaders().getFirst("token"));
                }
                send(exchange, 200, "application/json; charset=utf-8", Json.write(answer).getBytes(StandardCharsets.UTF_8));
            }
        } catch (ApiError e) {
            Map<String, Object> body = new LinkedHashMap<>();
            body.put("code", e.status);
            body.put("error", e.status == 401 ? "Unauthorized" : e.status == 404 ? "Not Found" : "Bad Request");
            body.put("message", e.getMessage());
            body.put("errorCode", 0);
            send(exchange, e.status, "application/json; charset=utf-8", Json.write(body).getBytes(StandardCharsets.UTF_8));
        }
    }

    private Object answer(String path, Map<String, String> params, String token) {
        switch (path) {
            case "/api/config/init":
                return configInit();
            case "/api/config/app/upgrade":
                return upgrade(params.getOrDefault("version", ""));
            case "/api/sms/send/login/code": {
                String phone = phone(params);
                String code = String.format("%06d", random.nextInt(1000000));
                loginCodes.put(phone, code);
                System.out.println("login code for " + phone + ": " + code);
                return map("code", code);
            }
            case "/api/auth/phone": {
                String phone = phone(params);
                String code = params.getOrDefault("code", "");
                if (code.isEmpty() || !code.equals(loginCodes.get(phone))) {
                    throw new ApiError(400, "验证码错误");
                }
                loginCodes.remove(phone);
                User user = null;
                for (User u : users.values()) {
                    if (u.mobile.equals(phone)) user = u;
                }
                boolean first = user == null;
                if (first) {
                    user = newUser();
                    user.mobile = phone;
                }
                return login(user, first);
            }
            case "/api/auth/wx": {
                String utdid = params.getOrDefault("utdid", "");
                if (utdid.isEmpty() || params.getOrDefault("credential", "").isEmpty()) {
                    throw new ApiError(400, "微信授权失败");
                }
                User user = users.get(wxUsers.get(utdid));
                boolean first = user == null;
                if (first) {
                    user = newUser();
                    wxUsers.put(utdid, user.userId);
                }
                return login(user, first);
            }
            case "/api/auth/out":
                user(token);
                tokens.remove(token);
                return map("result", true, "message", "已退出登录");
            case "/api/user/fq/auth": {
                User user = user(token);
                return map("token", newToken(user));
            }
            case "/api/user/home": {
                String userId = params.get("userId");
                if (userId == null || userId.isEmpty()) {
                    return userInfo(user(token));
                }
                User user = users.get(userId);
                if (user == null) throw new ApiError(404, "用户不存在");
                return userInfo(user);
            }
            case "/api/user/save/nickname": {
                User user = user(token);
                String nickname = params.getOrDefault("nickname", "").trim();
                if (nickname.isEmpty()) throw new ApiError(400, "请输入你的昵称");
                user.nickname = nickname;
                return map("result", true, "message", "修改成功");
            }
            case "/api/user/cancel/account":
            case "/api/user/destroy/account": {
                User user = user(token);
                users.remove(user.userId);
                tokens.values().removeIf(user.userId::equals);
                wxUsers.values().removeIf(user.userId::equals);
                return map("result", true, "message", "账号已注销");
            }
            case "/api/drama/collect": {
                User user = user(token);
                Map<String, Object> drama = drama(params);
                int index = number(params, "index");
                if (index < 1 || index > ((Number) drama.get("total")).intValue()) {
                    throw new ApiError(400, "集数不存在");
                }
                long id = ((Number) drama.get("id")).longValue();
                user.follows.remove(id);
                user.follows.put(id, index);
                return map("result", true, "message", "追剧成功");
            }
            case "/api/drama/cancel/collect": {
                User user = user(token);
                long id = ((Number) drama(params).get("id")).longValue();
                boolean followed = user.follows.remove(id) != null;
                return map("result", followed, "message", followed ? "已取消追剧" : "还没有追这部剧");
            }
            case "/api/drama/favorite":
                return follows(user(token), number(params, "page"), params.containsKey("pageSize") ? number(params, "pageSize") : 200);
            default:
                throw new ApiError(404, "接口不存在：" + path);
        }
    }

    private Map<String, Object> configInit() {
        Map<String, Object> config = new LinkedHashMap<>();
        config.put("userCashAgreement", "");
        config.put("imageUploadRule", "");
        config.put("userAgreement", settings.getProperty("userAgreement"));
        config.put("privacyPolicy", settings.getProperty("privacyPolicy"));
        config.put("openRobotInShuntMode", false);
        config.put("androidAppVersion", settings.getProperty("androidAppVersion"));
        config.put("appUrl", downloadUrl());
        config.put("upgradeTips", false);
        config.put("maxDisplay", "");
        config.put("openGameAuth", false);
        config.put("expressTips", "");
        List<String> limited = new ArrayList<>();
        for (String v : settings.getProperty("androidLimitLoginVersion", "").split(",")) {
            if (!v.trim().isEmpty()) limited.add(v.trim());
        }
        config.put("androidLimitLoginVersion", limited);
        config.put("bannerAdList", new ArrayList<>());
        config.put("splashAdList", new ArrayList<>());
        config.put("defaultDungeonMode", 0);
        return config;
    }

    /** An upgrade only when the settings' latest version is above the caller's. */
    private Map<String, Object> upgrade(String version) {
        String latest = settings.getProperty("latestVersionName");
        boolean newer = compareVersions(latest, version) > 0;
        Map<String, Object> upgrade = new LinkedHashMap<>();
        upgrade.put("apkMd5", md5(apk));
        upgrade.put("apkSize", (long) apk.length);
        upgrade.put("code", 200);
        upgrade.put("downloadUrl", downloadUrl());
        upgrade.put("modifyContent", settings.getProperty("upgradeContent"));
        upgrade.put("updateStatus", newer ? Integer.parseInt(settings.getProperty("upgradeStatus")) : 0);
        upgrade.put("versionCode", Integer.parseInt(settings.getProperty("latestVersionCode")));
        upgrade.put("versionName", latest);
        return upgrade;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parseOrZero(x[i]) : 0, q = i < y.length ? parseOrZero(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parseOrZero(String s) {
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private Map<String, Object> follows(User user, int page, int pageSize) {
        if (page < 1 || pageSize < 1) throw new ApiError(400, "分页参数错误");
        List<Map<String, Object>> all = new ArrayList<>();
        List<Long> ids = new ArrayList<>(user.follows.keySet());
        for (int i = ids.size() - 1; i >= 0; i--) {
            Map<String, Object> drama = dramas.get(ids.get(i));
            all.add(map("coverImage", settings.getProperty("coverBase") + drama.get("coverImage"),
                    "dramaId", ids.get(i), "duration", "", "index", String.valueOf(user.follows.get(ids.get(i))),
                    "title", drama.get("title"), "total", String.valueOf(drama.get("total"))));
        }
        int from = Math.min((page - 1) * pageSize, all.size()), to = Math.min(from + pageSize, all.size());
        return map("next", page + 1, "hasMore", to < all.size(), "list", all.subList(from, to));
    }

    private Map<String, Object> drama(Map<String, String> params) {
        Map<String, Object> drama = dramas.get((long) number(params, "dramaId"));
        if (drama == null) throw new ApiError(404, "剧集不存在");
        return drama;
    }

    private User user(String token) {
        User user = token == null ? null : users.get(tokens.get(token));
        if (user == null) throw new ApiError(401, "请先登录");
        return user;
    }

    private User newUser() {
        User user = new User(String.valueOf(nextUserId++));
        users.put(user.userId, user);
        return user;
    }

    private String newToken(User user) {
        String token = UUID.randomUUID().toString().replace("-", "");
        tokens.put(token, user.userId);
        return token;
    }

    private Map<String, Object> login(User user, boolean first) {
        return map("userId", user.userId, "token", newToken(user), "isFirst", first);
    }

    private static Map<String, Object> userInfo(User user) {
        Map<String, Object> info = map("userId", user.userId, "nickname", user.nickname, "avatar", "", "mobile", user.mobile,
                "isCertified", 0, "isFinishedGuide", false, "hasVipService", false, "hasNewVote", false);
        info.putAll(map("isFirstLottery", false, "isRebind", false, "aliNickname", null));
        return info;
    }

    private static String phone(Map<String, String> params) {
        String phone = params.getOrDefault("phone", "").trim();
        if (phone.isEmpty()) throw new ApiError(400, "请输入手机号");
        if (!phone.matches("1\\d{10}")) throw new ApiError(400, "请输入正确的手机号");
        return phone;
    }

    private static int number(Map<String, String> params, String name) {
        try {
            return Integer.parseInt(params.getOrDefault(name, "").trim());
        } catch (NumberFormatException e) {
            throw new ApiError(400, "参数错误：" + name);
        }
    }

    private String downloadUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/download/app.apk";
    }

    private static String md5(byte[] bytes) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, Object> map(Object... pairs) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put((String) pairs[i], pairs[i + 1]);
        return map;
    }

    /** The query's and the form body's fields. */
    private static Map<String, String> params(HttpExchange exchange) throws IOException {
        Map<String, String> params = new HashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        try (InputStream in = exchange.getRequestBody()) {
            String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
            if (type != null && type.startsWith("application/x-www-form-urlencoded")) parseForm(body, params);
        }
        return params;
    }

    private static void parseForm(String form, Map<String, String> into) {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
            into.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
        }
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Writes maps, lists, strings, numbers, booleans and null as JSON. */
    static class Json {
        static String write(Object value) {
            StringBuilder out = new StringBuilder();
            write(value, out);
            return out.toString();
        }

        private static void write(Object value, StringBuilder out) {
            if (value == null || value instanceof Number || value instanceof Boolean) {
                out.append(value);
            } else if (value instanceof Map) {
                out.append('{');
                Iterator<? extends Map.Entry<?, ?>> it = ((Map<?, ?>) value).entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<?, ?> e = it.next();
                    write(String.valueOf(e.getKey()), out);
                    out.append(':');
                    write(e.getValue(), out);
                    if (it.hasNext()) out.append(',');
                }
                out.append('}');
            } else if (value instanceof List) {
                out.append('[');
                List<?> list = (List<?>) value;
                for (int i = 0; i < list.size(); i++) {
                    if (i > 0) out.append(',');
                    write(list.get(i), out);
                }
                out.append(']');
            } else {
                out.append('"');
                for (char c : value.toString().toCharArray()) {
                    if (c == '"' || c == '\\') out.append('\\').append(c);
                    else if (c < 0x20) out.append(String.format("\\u%04x", (int) c));
                    else out.append(c);
                }
                out.append('"');
            }
        }
    }

    /** Reads the drama catalogue: JSON objects, arrays, strings, numbers, booleans and null. */
    static class JsonReader {
        private final String s;
        private int i;

        JsonReader(String s) {
            this.s = s;
        }

        Object value() {
            skip();
            char c = s.charAt(i);
            if (c == '{') {
                Map<String, Object> map = new LinkedHashMap<>();
                i++;
                while (true) {
                    skip();
                    if (s.charAt(i) == '}') { i++; return map; }
                    String key = (String) value();
                    skip();
                    i++; // ':'
                    map.put(key, value());
                    skip();
                    if (s.charAt(i) == ',') i++;
                }
            } else if (c == '[') {
                List<Object> list = new ArrayList<>();
                i++;
                while (true) {
                    skip();
                    if (s.charAt(i) == ']') { i++; return list; }
                    list.add(value());
                    skip();
                    if (s.charAt(i) == ',') i++;
                }
            } else if (c == '"') {
                StringBuilder out = new StringBuilder();
                i++;
                while (s.charAt(i) != '"') {
                    char ch = s.charAt(i++);
                    if (ch == '\\') {
                        char e = s.charAt(i++);
                        if (e == 'u') { out.append((char) Integer.parseInt(s.substring(i, i + 4), 16)); i += 4; }
                        else out.append(e == 'n' ? '\n' : e == 't' ? '\t' : e);
                    } else {
                        out.append(ch);
                    }
                }
                i++;
                return out.toString();
            }
            int start = i;
            while (i < s.length() && ",}] \n\r\t".indexOf(s.charAt(i)) < 0) i++;
            String word = s.substring(start, i);
            if (word.equals("true") || word.equals("false")) return Boolean.valueOf(word);
            if (word.equals("null")) return null;
            return word.contains(".") ? (Object) Double.valueOf(word) : (Object) Long.valueOf(word);
        }

        private void skip() {
            while (i < s.length() && Character.isWhitespace(s.charAt(i))) i++;
        }
    }
}
