// Stands in for the app's HTTP API server: accounts and tokens, albums, ownerships and settings per
// user, sale-point ratings, push tokens and sync by timestamp over the catalogue in catalogue.json,
// plus placeholder images under /content/. Serves 127.0.0.1 on a free port.
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.security.SecureRandom;
import java.time.Duration;
import java.time.Instant;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;

import static java.nio.charset.StandardCharsets.UTF_8;

public final class ApiServer {

    private static final DateTimeFormatter STAMP =
            DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss.SSS'Z'").withZone(ZoneOffset.UTC);
    private static final Duration TOKEN_LIFETIME = Duration.ofHours(24);
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Instant started = Instant.now();
    private final SecureRandom random = new SecureRandom();
    private final byte[] image = png(96, 64, 0x9EB8C8);

    // Catalogue, read once; timestamps are computed from the start.
    private final JsonArray categories;
    private final JsonArray countries;
    private final List<JsonObject> places;
    private final List<JsonObject> banknotes;
    private final List<JsonObject> banknotesPlaces;
    private final List<JsonObject> actualities;

    // User data, guarded by this.
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, Token> tokens = new HashMap<>();
    private final Map<String, String> pushTokens = new HashMap<>();
    private final List<Album> albums = new ArrayList<>();
    private final List<Ownership> ownerships = new ArrayList<>();
    private final List<Rating> ratings = new ArrayList<>();
    private int nextId = 1;

    private ApiServer() throws IOException {
        InputStream in = ApiServer.class.getResourceAsStream("/apiserver/catalogue.json");
        if (in == null) throw new IllegalStateException("/apiserver/catalogue.json is not on the class path");
        JsonObject data;
        try (InputStreamReader reader = new InputStreamReader(in, UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        categories = data.getAsJsonArray("categories");
        countries = data.getAsJsonArray("countries");
        places = records(data, "places");
        banknotes = records(data, "banknotes");
        banknotesPlaces = records(data, "banknotesPlaces");
        actualities = records(data, "actualities");
        for (JsonObject o : records(data, "ratings")) {
            Rating r = GSON.fromJson(o, Rating.class);
            r.id = id("r");
            r.placeId = o.get("placeId").getAsString();
            ratings.add(r);
        }

        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
        executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "api-server");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(executor);
        http.createContext("/", this::handle);
    }

    public static ApiServer start() {
        try {
            ApiServer server = new ApiServer();
            server.http.start();
            return server;
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Scheme, host and port, e.g. http://127.0.0.1:41234; the app appends /api/ and /content/. */
    public String prefix() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** Lets every issued token run out: it then answers 401 but can still be renewed at auth/token/reset. */
    public synchronized void expireTokens() {
        for (Token t : tokens.values()) t.expires = Instant.now().minusSeconds(1);
    }

    // HTTP

    private void handle(HttpExchange ex) throws IOException {
        int code = 200;
        String message = "OK";
        JsonElement data = JsonNull.INSTANCE;
        try (ex) {
            String path = ex.getRequestURI().getRawPath();
            String method = ex.getRequestMethod();
            if (path.startsWith("/content/") && path.length() > "/content/".length() && method.equals("GET")) {
                send(ex, 200, "image/png", image);
                return;
            }
            if (path.startsWith("/api/")) path = path.substring("/api".length());
            try {
                String text = new String(ex.getRequestBody().readAllBytes(), UTF_8);
                JsonElement parsed = text.isBlank() ? JsonNull.INSTANCE : JsonParser.parseString(text);
                JsonObject body = parsed.isJsonObject() ? parsed.getAsJsonObject() : new JsonObject();
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                String bearer = auth == null ? null : auth.replaceFirst("^Bearer ", "").trim();
                synchronized (this) {
                    data = GSON.toJsonTree(route(method, path.substring(1).split("/"), query(ex), bearer, body));
                }
            } catch (Fail e) {
                code = e.code;
                message = e.getMessage();
            } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | NumberFormatException e) {
                code = 400;
                message = "Bad request: " + e.getMessage();
            } catch (RuntimeException e) {
                code = 500;
                message = String.valueOf(e);
            }
            JsonObject envelope = new JsonObject();
            envelope.addProperty("status", code < 300 ? "success" : "error");
            envelope.addProperty("message", message);
            envelope.addProperty("code", code);
            envelope.add("data", data);
            send(ex, code, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(UTF_8));
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(HttpExchange ex) {
        Map<String, String> q = new HashMap<>();
        String raw = ex.getRequestURI().getRawQuery();
        if (raw != null) for (String pair : raw.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) q.put(URLDecoder.decode(pair.substring(0, i), UTF_8), URLDecoder.decode(pair.substring(i + 1), UTF_8));
        }
        return q;
    }

    private Object route(String method, String[] p, Map<String, String> q, String bearer, JsonObject in) {
        String path = String.join("/", p);
        if (method.equals("POST")) switch (path) {
            case "auth/register": return register(in);
            case "auth/login": return login(in);
            case "auth/logout": return logout(in, bearer);
            case "auth/token/reset": return resetToken(in, bearer);
            case "auth/password/reset": return forgotPassword(in);
            case "auth/password/change": return changePassword(in, bearer);
            case "sync": return syncPost(in, bearer);
            case "notifications/token": return pushToken(in, bearer);
            default: break;
        }
        if (method.equals("DELETE") && p.length == 2 && p[0].equals("users")) return deleteUser(p[1], bearer);
        if (method.equals("GET") && p.length == 2 && p[0].equals("sync")) return syncGet(q, bearer);
        if (p.length == 3 && p[0].equals("places")) {
            if (find(places, p[1]) == null) throw new Fail(404, "Unknown place");
            if (method.equals("GET") && p[2].equals("userRating")) return userRating(p[1], user(bearer, true));
            if (method.equals("GET") && p[2].equals("ratings")) return ratings(p[1], q, bearer);
            if (method.equals("POST") && p[2].equals("ratings")) return postRating(p[1], in, user(bearer, true));
        }
        throw new Fail(404, "Not found");
    }

    // Accounts

    private Object register(JsonObject in) {
        String email = required(in, "email").trim();
        String password = required(in, "password");
        if (userByEmail(email) != null) throw new Fail(409, "E-mail already registered");
        User u = new User();
        u.id = id("u");
        u.email = email;
        u.name = email.contains("@") ? email.substring(0, email.indexOf('@')) : email;
        u.password = password;
        u.createdAt = now();
        users.put(u.id, u);
        return session(u, str(in, "fcmToken"));
    }

    private Object login(JsonObject in) {
        String email = str(in, "email");
        User u = email == null ? null : userByEmail(email.trim());
        if (u == null || !u.password.equals(str(in, "password"))) throw new Fail(453, "Wrong e-mail or password");
        return session(u, str(in, "fcmToken"));
    }

    private JsonObject session(User u, String fcmToken) {
        if (fcmToken != null) pushTokens.put(fcmToken, u.id);
        JsonObject result = new JsonObject();
        result.addProperty("id", u.id);
        result.addProperty("email", u.email);
        result.addProperty("token", issueToken(u));
        return result;
    }

    private String issueToken(User u) {
        byte[] bytes = new byte[24];
        random.nextBytes(bytes);
        StringBuilder token = new StringBuilder();
        for (byte b : bytes) token.append(String.format("%02x", b));
        tokens.put(token.toString(), new Token(u.id, Instant.now().plus(TOKEN_LIFETIME)));
        return token.toString();
    }

    private Object logout(JsonObject in, String bearer) {
        user(bearer, true);
        tokens.remove(bearer);
        String fcmToken = str(in, "fcmToken");
        if (fcmToken != null) pushTokens.put(fcmToken, null);
        return null;
    }

    // Never 401, or the client's interceptor would call it again.
    private Object resetToken(JsonObject in, String bearer) {
        String old = str(in, "token") != null ? str(in, "token") : bearer;
        Token t = old == null ? null : tokens.remove(old);
        User u = t == null ? null : users.get(t.userId);
        if (u == null) throw new Fail(403, "Token cannot be renewed");
        JsonObject result = new JsonObject();
        result.addProperty("token", issueToken(u));
        return result;
    }

    private Object forgotPassword(JsonObject in) {
        String email = str(in, "email");
        if (email == null || userByEmail(email.trim()) == null) throw new Fail(452, "Unknown e-mail");
        return null;
    }

    private Object changePassword(JsonObject in, String bearer) {
        User u = user(bearer, true);
        if (!u.password.equals(str(in, "oldPassword"))) throw new Fail(412, "Wrong current password");
        u.password = required(in, "newPassword");
        return null;
    }

    private Object deleteUser(String id, String bearer) {
        User u = user(bearer, true);
        if (!u.id.equals(id)) throw new Fail(403, "Not your account");
        users.remove(id);
        tokens.values().removeIf(t -> t.userId.equals(id));
        pushTokens.replaceAll((token, userId) -> id.equals(userId) ? null : userId);
        albums.removeIf(a -> a.userId.equals(id));
        ownerships.removeIf(o -> o.userId.equals(id));
        for (Rating r : ratings) if (id.equals(r.userId)) r.userId = null;
        return null;
    }

    private Object pushToken(JsonObject in, String bearer) {
        User u = user(bearer, false);
        String token = required(in, "token");
        String old = str(in, "oldToken");
        if (old != null) pushTokens.remove(old);
        pushTokens.put(token, u == null ? null : u.id);
        return null;
    }

    private User user(String bearer, boolean required) {
        if (bearer == null) {
            if (required) throw new Fail(401, "Missing token");
            return null;
        }
        Token t = tokens.get(bearer);
        if (t == null || t.expires.isBefore(Instant.now()) || !users.containsKey(t.userId))
            throw new Fail(401, "Invalid or expired token");
        return users.get(t.userId);
    }

    private User userByEmail(String email) {
        for (User u : users.values()) if (u.email.equalsIgnoreCase(email)) return u;
        return null;
    }

    // Sync

    private Object syncGet(Map<String, String> q, String bearer) {
        String timestamp = q.get("timestamp");
        Instant since = timestamp == null || timestamp.isEmpty() ? null : parse(timestamp);
        boolean allUserData = "true".equals(q.get("allUserData"));
        User u = user(bearer, false);

        for (JsonObject place : places) place.addProperty("overallRating", overallRating(str(place, "id")));
        JsonObject d = new JsonObject();
        d.add("categories", categories);
        d.add("countries", countries);
        d.add("places", changed(places, since));
        d.add("banknotes", changed(banknotes, since));
        d.add("banknotesPlaces", changed(banknotesPlaces, since));
        d.add("actualities", changed(actualities, since));

        Instant userSince = allUserData ? null : since;
        List<Album> userAlbums = new ArrayList<>();
        List<Ownership> userOwnerships = new ArrayList<>();
        if (u != null) {
            for (Album a : albums)
                if (a.userId.equals(u.id) && changed(userSince, a.createdAt, a.updatedAt, a.deletedAt)) userAlbums.add(a);
            // A deleted ownership is left out while its banknote+album pair has a live one: the
            // client matches deletions by pair and would drop the live one.
            Set<String> livePairs = new HashSet<>();
            for (Ownership o : ownerships) if (o.userId.equals(u.id) && o.deletedAt == null) livePairs.add(o.pair());
            for (Ownership o : ownerships)
                if (o.userId.equals(u.id) && changed(userSince, o.createdAt, o.updatedAt, o.deletedAt)
                        && (o.deletedAt == null || !livePairs.contains(o.pair()))) userOwnerships.add(o);
        }
        d.add("albums", GSON.toJsonTree(userAlbums));
        d.add("albumsBanknotes", GSON.toJsonTree(userOwnerships));
        d.add("user", u != null && changed(userSince, u.createdAt, u.updatedAt, u.deletedAt) ? GSON.toJsonTree(u) : JsonNull.INSTANCE);
        return d;
    }

    private Object syncPost(JsonObject in, String bearer) {
        User u = user(bearer, true);
        SyncBody body = GSON.fromJson(in, SyncBody.class);
        String now = now();

        if (body.user != null) {
            if (body.user.settingsNotifications != null) u.settingsNotifications = body.user.settingsNotifications;
            if (body.user.settingsEmails != null) u.settingsEmails = body.user.settingsEmails;
            if (body.user.settingsFilterCountries != null) u.settingsFilterCountries = known(countries, body.user.settingsFilterCountries);
            if (body.user.settingsFilterCategories != null) u.settingsFilterCategories = known(categories, body.user.settingsFilterCategories);
            u.updatedAt = now;
        }

        JsonArray albumResults = new JsonArray();
        if (body.albums != null) for (AlbumIn x : body.albums) {
            if (x.localId == null) continue;
            Album a = x.id == null ? null : owned(albums, x.id, u);
            if (a == null) {
                a = new Album();
                a.id = id("a");
                a.userId = u.id;
                a.createdAt = stamp(x.createdAt, now);
                albums.add(a);
            }
            a.name = x.name == null ? "" : x.name;
            a.filterIssueYearFrom = x.filterIssueYearFrom;
            a.filterIssueYearTo = x.filterIssueYearTo;
            a.filterCategories = known(categories, x.filterCategories);
            a.filterCountries = known(countries, x.filterCountries);
            a.updatedAt = now;
            a.deletedAt = x.deletedAt == null ? null : stamp(x.deletedAt, now);
            albumResults.add(postResult(a.id, x.localId));
        }

        JsonArray ownershipResults = new JsonArray();
        if (body.albumsBanknotes != null) for (OwnershipIn x : body.albumsBanknotes) {
            // An ownership whose album or banknote has no server id yet ("") is skipped; the
            // client sends it again once the album has one.
            if (x.localId == null || x.albumId == null || owned(albums, x.albumId, u) == null
                    || x.banknoteId == null || find(banknotes, x.banknoteId) == null) continue;
            Ownership o = x.id == null ? null : owned(ownerships, x.id, u);
            if (o == null) {
                o = new Ownership();
                o.id = id("o");
                o.userId = u.id;
                o.createdAt = stamp(x.createdAt, now);
                ownerships.add(o);
            }
            o.banknoteId = x.banknoteId;
            o.albumId = x.albumId;
            o.count = x.count == null ? 1 : x.count;
            o.purchaseValue = x.purchaseValue == null ? 0.0 : x.purchaseValue;
            o.purchaseDate = x.purchaseDate == null ? o.createdAt : x.purchaseDate;
            o.sellValue = x.sellValue == null ? 0.0 : x.sellValue;
            o.note = x.note;
            o.updatedAt = now;
            o.deletedAt = x.deletedAt == null ? null : stamp(x.deletedAt, now);
            ownershipResults.add(postResult(o.id, x.localId));
        }

        JsonObject result = new JsonObject();
        result.add("albums", albumResults);
        result.add("albumsBanknotes", ownershipResults);
        return result;
    }

    private static JsonObject postResult(String id, String localId) {
        JsonObject r = new JsonObject();
        r.addProperty("id", id);
        r.addProperty("localId", localId);
        return r;
    }

    private static JsonArray changed(List<JsonObject> records, Instant since) {
        JsonArray out = new JsonArray();
        for (JsonObject o : records)
            if (changed(since, str(o, "createdAt"), str(o, "updatedAt"), str(o, "deletedAt"))) out.add(o);
        return out;
    }

    private static boolean changed(Instant since, String... stamps) {
        if (since == null) return true;
        for (String s : stamps) if (s != null && parse(s).isAfter(since)) return true;
        return false;
    }

    /** Keeps the ids the catalogue knows, so the client never meets an unknown one. */
    private static List<String> known(JsonArray catalogue, List<String> ids) {
        List<String> out = new ArrayList<>();
        if (ids != null) for (String id : ids) if (find(catalogue, id) != null && !out.contains(id)) out.add(id);
        return out;
    }

    private static <T extends Owned> T owned(List<T> list, String id, User u) {
        for (T t : list) if (t.id.equals(id) && t.userId.equals(u.id)) return t;
        return null;
    }

    // Ratings

    private Object userRating(String placeId, User u) {
        for (Rating r : ratings)
            if (r.placeId.equals(placeId) && u.id.equals(r.userId) && r.deletedAt == null) return r;
        return null;
    }

    private Object ratings(String placeId, Map<String, String> q, String bearer) {
        user(bearer, false);
        int skip = Integer.parseInt(q.getOrDefault("skip", "0"));
        int limit = Integer.parseInt(q.getOrDefault("limit", "30"));
        if (skip < 0 || limit < 0) throw new Fail(400, "Negative skip or limit");
        List<Rating> list = new ArrayList<>();
        for (Rating r : ratings) if (r.placeId.equals(placeId) && r.deletedAt == null) list.add(r);
        list.sort(Comparator.comparing((Rating r) -> r.createdAt).reversed());
        return list.subList(Math.min(skip, list.size()), (int) Math.min((long) skip + limit, list.size()));
    }

    private Object postRating(String placeId, JsonObject in, User u) {
        if (userRating(placeId, u) != null) throw new Fail(409, "Place already rated");
        int stars = Integer.parseInt(required(in, "stars"));
        if (stars < 1 || stars > 5) throw new Fail(400, "Stars must be 1 to 5");
        Rating r = new Rating();
        r.id = id("r");
        r.placeId = placeId;
        r.userId = u.id;
        r.stars = stars;
        r.wasAvailable = "true".equals(str(in, "wasAvailable"));
        r.text = str(in, "text") == null ? "" : str(in, "text");
        r.createdAt = now();
        ratings.add(r);
        // The overall rating changed, so the place goes out with the next sync.
        find(places, placeId).addProperty("updatedAt", r.createdAt);
        return r;
    }

    private float overallRating(String placeId) {
        int sum = 0, count = 0;
        for (Rating r : ratings) if (r.placeId.equals(placeId) && r.deletedAt == null) { sum += r.stars; count++; }
        return count == 0 ? 0f : (float) sum / count;
    }

    // Helpers

    private String id(String kind) {
        return kind + nextId++;
    }

    private static String now() {
        return STAMP.format(Instant.now());
    }

    private static Instant parse(String s) {
        try {
            return Instant.from(STAMP.parse(s));
        } catch (DateTimeParseException e) {
            throw new Fail(400, "Timestamp not in yyyy-MM-dd'T'HH:mm:ss.SSS'Z' form: " + s);
        }
    }

    /** The stamp in the wire form, or the fallback when absent or unreadable. */
    private static String stamp(String s, String fallback) {
        if (s == null) return fallback;
        try {
            return STAMP.format(STAMP.parse(s, Instant::from));
        } catch (DateTimeParseException e) {
            return fallback;
        }
    }

    /** Reads a list from the catalogue, turning createdDaysAgo etc. into createdAt etc. */
    private List<JsonObject> records(JsonObject data, String key) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray(key)) {
            JsonObject o = e.getAsJsonObject();
            for (String field : new String[]{"created", "updated", "deleted"}) {
                JsonElement days = o.remove(field + "DaysAgo");
                if (days != null)
                    o.addProperty(field + "At", STAMP.format(started.minus(Duration.ofMinutes(Math.round(days.getAsDouble() * 1440)))));
            }
            out.add(o);
        }
        return out;
    }

    private static JsonObject find(Iterable<? extends JsonElement> records, String id) {
        for (JsonElement e : records) if (id.equals(str(e.getAsJsonObject(), "id"))) return e.getAsJsonObject();
        return null;
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static String required(JsonObject o, String key) {
        String s = str(o, key);
        if (s == null || s.isBlank()) throw new Fail(400, key + " is required");
        return s;
    }

    /** A PNG of one solid colour, written by hand so no image library is needed. */
    private static byte[] png(int width, int height, int rgb) {
        try {
            ByteArrayOutputStream pixels = new ByteArrayOutputStream();
            try (DeflaterOutputStream z = new DeflaterOutputStream(pixels)) {
                for (int y = 0; y < height; y++) {
                    z.write(0);
                    for (int x = 0; x < width; x++) z.write(new byte[]{(byte) (rgb >> 16), (byte) (rgb >> 8), (byte) rgb});
                }
            }
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            DataOutputStream out = new DataOutputStream(bytes);
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream header = new ByteArrayOutputStream();
            DataOutputStream h = new DataOutputStream(header);
            h.writeInt(width);
            h.writeInt(height);
            h.write(new byte[]{8, 2, 0, 0, 0});
            chunk(out, "IHDR", header.toByteArray());
            chunk(out, "IDAT", pixels.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return bytes.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(DataOutputStream out, String type, byte[] data) throws IOException {
        CRC32 crc = new CRC32();
        crc.update(type.getBytes(UTF_8));
        crc.update(data);
        out.writeInt(data.length);
        out.write(type.getBytes(UTF_8));
        out.write(data);
        out.writeInt((int) crc.getValue());
    }

    // Records; field names are the wire keys, transient fields stay on the server.

    private static final class Fail extends RuntimeException {
        final int code;

        Fail(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static final class Token {
        final String userId;
        Instant expires;

        Token(String userId, Instant expires) {
            this.userId = userId;
            this.expires = expires;
        }
    }

    private static final class User {
        String id, name, email;
        boolean settingsNotifications = true, settingsEmails = false;
        List<String> settingsFilterCountries = new ArrayList<>(), settingsFilterCategories = new ArrayList<>();
        String createdAt, updatedAt, deletedAt;
        transient String password;
    }

    private abstract static class Owned {
        String id;
        transient String userId;
    }

    private static class Album extends Owned {
        String name;
        Integer filterIssueYearFrom, filterIssueYearTo;
        List<String> filterCategories, filterCountries;
        String createdAt, updatedAt, deletedAt;
    }

    private static class Ownership extends Owned {
        String banknoteId, albumId;
        Integer count;
        Double purchaseValue;
        String purchaseDate;
        Double sellValue;
        String note, createdAt, updatedAt, deletedAt;

        String pair() {
            return banknoteId + "/" + albumId;
        }
    }

    private static final class Rating {
        String id;
        int stars;
        boolean wasAvailable;
        String text, createdAt, updatedAt, deletedAt;
        transient String placeId, userId;
    }

    private static final class AlbumIn extends Album {
        String localId;
    }

    private static final class OwnershipIn extends Ownership {
        String localId;
    }

    private static final class UserIn {
        Boolean settingsNotifications, settingsEmails;
        List<String> settingsFilterCountries, settingsFilterCategories;
    }

    private static final class SyncBody {
        UserIn user;
        List<AlbumIn> albums;
        List<OwnershipIn> albumsBanknotes;
    }
}
