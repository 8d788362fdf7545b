package server;

// Stand-in for the app's backend (the real one is not available). It serves POST
// <base>/<group>-<action> for every endpoint ServerApi calls, the multipart uploads, the
// smsActivate calls and GET for the files it stores, keeps the state of each user in memory and
// answers with the codes the app reacts to. Its starting data comes from a JSON data file.
// Users are keyed by the Authorization header (the Firebase stand-in's ID token), falling back to
// X-SyneRix-DeviceId.

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URI;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Executors;

public final class StandInServer {
    static final int OK = 0;
    static final int UNAUTHORIZED = 1001;
    static final int NOT_FOUND = 1002;
    static final int NO_CREDIT = 1003;
    static final int AD_CREDIT_LIMIT = 1004;
    static final int DELETED = 1106;
    static final int NEED_PURCHASE = 10412;
    static final int NUMBER_TAKEN = 104013;
    static final int NUMBER_UNAVAILABLE = 10414;
    static final int TEXT_REFUSED = 10330;
    static final long DAY = 24L * 3600 * 1000;

    private final JsonObject data;
    private final HttpServer http;
    private final Map<String, User> users = new HashMap<>();
    private final List<Conversation> conversations = new ArrayList<>();
    private final Map<String, StoredFile> files = new HashMap<>();
    private final Random random = new Random();
    private long nextId = 1;

    public static void main(String[] args) throws IOException {
        String dataFile = "stubs/server/data.json";
        String host = "127.0.0.1";
        int port = 0;
        for (int i = 0; i + 1 < args.length; i += 2) {
            switch (args[i]) {
                case "--data": dataFile = args[i + 1]; break;
                case "--host": host = args[i + 1]; break;
                case "--port": port = Integer.parseInt(args[i + 1]); break;
                default: throw new IllegalArgumentException("unknown option " + args[i]);
            }
        }
        StandInServer server = start(Path.of(dataFile), host, port);
        System.out.println("Stand-in server at " + server.baseUrl());
    }

    /** Starts a server with the data file's starting state; port 0 picks a free port. */
    public static StandInServer start(Path dataFile, String host, int port) throws IOException {
        return new StandInServer(JsonParser.parseString(Files.readString(dataFile)).getAsJsonObject(), host, port);
    }

    private StandInServer(JsonObject data, String host, int port) throws IOException {
        this.data = data;
        http = HttpServer.create(new InetSocketAddress(host, port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stand-in-server");
            t.setDaemon(true);
            return t;
        }));
        JsonObject seeded = obj(data, "users");
        for (String key : seeded.keySet()) {
            seedUser(key, seeded.getAsJsonObject(key));
        }
        http.start();
    }

    public String baseUrl() {
        return "http://" + http.getAddress().getHostString() + ":" + http.getAddress().getPort() + "/api";
    }

    public void stop() {
        http.stop(0);
    }

    // ---------------------------------------------------------------- state

    static final class OwnedNumber {
        String number, country, productId, transactionId, provider;
        long expiredAt;
        boolean inTrials;
        String voicemailState = "on";
        final List<JsonObject> greetings = new ArrayList<>();
        final List<JsonObject> voicemails = new ArrayList<>();
    }

    static final class Entitlement {
        String productId, transactionId;
        long expiredAt;
    }

    static final class Conversation {
        String id, ownerKey, userNumber, otherNumber, provider;
        int spam;
        boolean deleted;
        final List<JsonObject> messages = new ArrayList<>();
    }

    static final class StoredFile {
        byte[] bytes;
        String contentType;
    }

    static final class Link {
        String status, reason, value;
        boolean deleted;
    }

    static final class User {
        String key, phone;
        int credit, undistributedCredit;
        final List<JsonObject> creditHistory = new ArrayList<>();
        final List<OwnedNumber> numbers = new ArrayList<>();
        final List<Entitlement> unused = new ArrayList<>();
        final List<String> usedReceipts = new ArrayList<>();
        final Map<String, String> jwts = new HashMap<>();
        String fcmToken;
        JsonObject disturb = new JsonObject();
        int detectorStatus, filterStatus, callerNameStatus;
        long spamExpiredTs;
        JsonArray spamRecords = new JsonArray();
        final Link phoneLink = new Link(), addressLink = new Link(), identityLink = new Link();
        int rewardNumCount;
        boolean rewardNumHasExtend;
        String rewardNumber;
        LocalDate rewardNumDay;
        LocalDate rewardCreditDay;
        int rewardCreditCount;
        final List<JsonObject> smsNumbers = new ArrayList<>();
    }

    private User user(String key) {
        return users.computeIfAbsent(key, k -> {
            User u = new User();
            u.key = k;
            u.credit = intOf(obj(data, "prices"), "signupCredit", 0);
            u.disturb.addProperty("isOpen", 0);
            return u;
        });
    }

    private void seedUser(String key, JsonObject s) {
        User u = user(key);
        long now = System.currentTimeMillis();
        u.credit = intOf(s, "credit", u.credit);
        u.phone = strOf(s, "phone", null);
        for (JsonElement e : arr(s, "numbers")) {
            JsonObject n = e.getAsJsonObject();
            OwnedNumber owned = new OwnedNumber();
            owned.number = n.get("number").getAsString();
            JsonObject catalogued = catalogNumber(owned.number);
            owned.country = strOf(n, "country", catalogued == null ? "US" : strOf(catalogued, "country", "US"));
            owned.provider = strOf(n, "provider", defaultProvider());
            owned.productId = strOf(n, "productId", "");
            owned.transactionId = strOf(n, "transactionId", "seed-" + owned.number);
            owned.expiredAt = now + (long) (doubleOf(n, "days", 30) * DAY);
            owned.inTrials = n.has("inTrials") && n.get("inTrials").getAsBoolean();
            for (JsonElement v : arr(n, "voicemails")) {
                JsonObject vm = v.getAsJsonObject();
                long duration = (long) (doubleOf(vm, "seconds", 3) * 1000);
                long created = now - (long) (doubleOf(vm, "minutesAgo", 5) * 60_000);
                String url = storeFile(silentWav(duration), "audio/wav", "wav");
                JsonObject record = new JsonObject();
                record.addProperty("id", "vm-" + (nextId++));
                record.addProperty("targetId", nextId++);
                record.addProperty("provider", owned.provider);
                record.addProperty("from", vm.get("from").getAsString());
                record.addProperty("recordUrl", url);
                record.addProperty("createTs", created);
                record.addProperty("expireTs", created + 30 * DAY);
                record.addProperty("duration", duration);
                record.addProperty("index", owned.voicemails.size());
                record.addProperty("transcript", strOf(vm, "transcript", ""));
                owned.voicemails.add(record);
            }
            for (JsonElement g : arr(n, "greetings")) {
                JsonObject seed = g.getAsJsonObject();
                long duration = (long) (doubleOf(seed, "seconds", 3) * 1000);
                JsonObject greeting = new JsonObject();
                greeting.addProperty("identifier", "g" + (nextId++));
                greeting.addProperty("file", storeFile(silentWav(duration), "audio/wav", "wav"));
                greeting.addProperty("duration", duration);
                greeting.addProperty("select", seed.has("select") && seed.get("select").getAsBoolean());
                greeting.addProperty("name", strOf(seed, "name", "Greeting"));
                owned.greetings.add(greeting);
            }
            u.numbers.add(owned);
        }
        for (JsonElement e : arr(s, "unusedReceipts")) {
            JsonObject r = e.getAsJsonObject();
            addEntitlement(u, r.get("productId").getAsString(), strOf(r, "transactionId", "seed-" + (nextId++)));
        }
        for (JsonElement e : arr(s, "messages")) {
            JsonObject m = e.getAsJsonObject();
            JsonObject message = new JsonObject();
            message.addProperty("text", strOf(m, "text", ""));
            message.addProperty("contentType", "text");
            message.addProperty("uuid", "seed-" + (nextId++));
            String from = m.get("from").getAsString();
            deliver(owned(u, from) != null ? u : null, from, m.get("to").getAsString(), message);
        }
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if ("GET".equals(ex.getRequestMethod()) && path.startsWith("/files/")) {
                StoredFile file;
                synchronized (this) {
                    file = files.get(path.substring("/files/".length()));
                }
                if (file == null) {
                    send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                } else {
                    send(ex, 200, file.contentType, file.bytes);
                }
                return;
            }
            if ("POST".equals(ex.getRequestMethod()) && (path.equals("/appsOnlineVersions") || path.equals("/reportAppChannelVersion"))) {
                ex.getRequestBody().readAllBytes();
                send(ex, 200, "application/json; charset=utf-8", versionReply(path).toString().getBytes(StandardCharsets.UTF_8));
                return;
            }
            if ("GET".equals(ex.getRequestMethod()) && path.equals("/ads/verifyReward")) {
                synchronized (this) {
                    rewardVerified(query(ex.getRequestURI()).get("user_id"));
                }
                send(ex, 200, "text/plain", new byte[0]);
                return;
            }
            if (!"POST".equals(ex.getRequestMethod()) || !path.startsWith("/api/")) {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
                return;
            }
            byte[] body = ex.getRequestBody().readAllBytes();
            String key = ex.getRequestHeaders().getFirst("Authorization");
            if (key == null || key.isBlank()) {
                key = ex.getRequestHeaders().getFirst("X-SyneRix-DeviceId");
            }
            JsonObject reply;
            if (key == null || key.isBlank()) {
                reply = error(UNAUTHORIZED, "no user");
            } else {
                String contentType = ex.getRequestHeaders().getFirst("Content-Type");
                Request req = new Request(path.substring("/api/".length()), query(ex.getRequestURI()), body, contentType);
                synchronized (this) {
                    reply = route(user(key), req);
                }
            }
            send(ex, 200, "application/json; charset=utf-8", reply.toString().getBytes(StandardCharsets.UTF_8));
        } catch (RuntimeException e) {
            send(ex, 200, "application/json; charset=utf-8", error(NOT_FOUND, String.valueOf(e.getMessage())).toString().getBytes(StandardCharsets.UTF_8));
        }
    }

    /** The version service (at the server's root, not under /api): the version on sale from the data file. */
    private JsonObject versionReply(String path) {
        JsonObject reply = new JsonObject();
        if (path.equals("/appsOnlineVersions") && !data.has("onlineVersion")) {
            reply.addProperty("code", 404);
            reply.addProperty("message", "no online version");
            return reply;
        }
        reply.addProperty("code", 200);
        reply.addProperty("message", "ok");
        if (path.equals("/appsOnlineVersions")) {
            JsonObject version = new JsonObject();
            version.addProperty("version", data.get("onlineVersion").getAsString());
            reply.add("data", version);
        }
        return reply;
    }

    private static void send(HttpExchange ex, int status, String contentType, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", contentType);
        ex.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Map<String, String> query(URI uri) {
        Map<String, String> map = new HashMap<>();
        String raw = uri.getRawQuery();
        if (raw == null) return map;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                map.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
        return map;
    }

    /** A request's JSON body, multipart parts or raw text. */
    static final class Request {
        final String name;
        final Map<String, String> query;
        final byte[] body;
        final JsonObject json;
        final Map<String, String> fields = new HashMap<>();
        final Map<String, byte[]> fileParts = new HashMap<>();

        Request(String name, Map<String, String> query, byte[] body, String contentType) {
            this.name = name;
            this.query = query;
            this.body = body;
            if (contentType != null && contentType.startsWith("multipart/form-data")) {
                parseMultipart(contentType.substring(contentType.indexOf("boundary=") + 9));
                json = new JsonObject();
            } else {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                JsonElement parsed = text.startsWith("{") ? JsonParser.parseString(text) : null;
                json = parsed == null ? new JsonObject() : parsed.getAsJsonObject();
            }
        }

        private void parseMultipart(String boundary) {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
                start += 2;
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delimiter, headerEnd);
                if (headerEnd < 0 || next < 0) break;
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] content = java.util.Arrays.copyOfRange(body, headerEnd + 4, next - 2);
                String name = headerParam(headers, "name");
                if (headerParam(headers, "filename") != null) {
                    fileParts.put(name, content);
                } else if (name != null) {
                    fields.put(name, new String(content, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static String headerParam(String headers, String param) {
            int i = headers.indexOf(" " + param + "=\"");
            if (i < 0) i = headers.indexOf(";" + param + "=\"");
            if (i < 0) return null;
            int start = headers.indexOf('"', i) + 1;
            return headers.substring(start, headers.indexOf('"', start));
        }

        private static int indexOf(byte[] haystack, byte[] needle, int from) {
            outer:
            for (int i = Math.max(from, 0); i <= haystack.length - needle.length; i++) {
                for (int j = 0; j < needle.length; j++) {
                    if (haystack[i + j] != needle[j]) continue outer;
                }
                return i;
            }
            return -1;
        }

        String str(String key) {
            if (fields.containsKey(key)) return fields.get(key);
            JsonElement e = json.get(key);
            return e == null || e.isJsonNull() ? null : e.getAsString();
        }

        Integer integer(String key) {
            String s = str(key);
            return s == null || s.isBlank() ? null : Integer.valueOf(s.trim());
        }

        Long longValue(String key) {
            String s = str(key);
            return s == null || s.isBlank() ? null : Long.valueOf(s.trim());
        }
    }

    private JsonObject route(User u, Request r) {
        switch (r.name) {
            case "account-generateJWT": return generateJwt(u, r);
            case "account-revokeJWT": u.jwts.remove(r.str("provider")); return ok(null);
            case "account-credit": return credit(u);
            case "account-creditHistory": return creditHistory(u, r);
            case "account-rewardADCredits": return rewardAdCredits(u);
            case "account-updateFCMToken": u.fcmToken = r.str("token"); return ok(null);
            case "account-queryUserSetting": return userSettings(u);
            case "account-setNotDisturb": return setNotDisturb(u, r);
            case "account-setVoiceMail": return setVoicemail(u, r);
            case "account-spamCheckStatus": return spamStatus(u);
            case "account-updateSpamCheck":
                u.detectorStatus = r.integer("detectorStatus");
                u.filterStatus = r.integer("filterStatus");
                return spamStatus(u);
            case "account-callerNameStatus": return callerName(u);
            case "account-updateCallerName": u.callerNameStatus = r.integer("status"); return callerName(u);
            case "number-listAllNumbers": return listAllNumbers(u, r);
            case "number-listCountry": return listCountry();
            case "number-listSubState": return listSubState(r);
            case "number-search": return searchNumbers(r);
            case "number-saleList": return saleList(r);
            case "number-exchange": return exchange(u, r);
            case "number-renewed": return renew(u, r, false);
            case "number-unsubscribeNumber": return unsubscribe(u, r);
            case "number-testCall": return testLine(u, r, false);
            case "number-testMessage": return testLine(u, r, true);
            case "ad-getRewardNumberStatus": return rewardNumState(u);
            case "ad-upgrade": return renew(u, r, true);
            case "transaction-check": return checkReceipt(u, r);
            case "transaction-listUnuse": return listUnused(u);
            case "message-listConversation": return listConversations(u);
            case "message-createConversation": return createConversation(u, r);
            case "message-deleteConversation": return deleteConversation(u, r);
            case "message-sendAsync": return sendMessage(u, r);
            case "message-listMessages": return listMessages(u, r);
            case "upload-storage": return uploadStorage(u, r);
            case "voice-listVoiceMail": return listVoicemail(u, r);
            case "voice-updateVoicemailGreeting": return updateGreeting(u, r);
            case "voice-deleteVoicemailGreeting": return deleteGreeting(u, r);
            case "voice-voicemailToText": return voicemailToText(u, r);
            case "authen-submitPhone": return submitPhone(u);
            case "authen-queryPhone": return queryLink(u.phoneLink, "number");
            case "authen-deletePhone": return deleteLink(u.phoneLink);
            case "authen-submitAddress": return submitAddress(u, r);
            case "authen-queryAddress": return queryLink(u.addressLink, "fillinAddress");
            case "authen-deleteAddress": return deleteLink(u.addressLink);
            case "authen-submitIdentity": return submitIdentity(u, r);
            case "authen-queryIdentity": return queryLink(u.identityLink, null);
            case "authen-deleteIdentity": return deleteLink(u.identityLink);
            case "smsActivate-post": return smsActivatePost(u, r);
            case "smsActivate-get": return smsActivateGet(u, r);
            default: return error(404, "unknown endpoint " + r.name);
        }
    }

    // ---------------------------------------------------------------- account

    private JsonObject generateJwt(User u, Request r) {
        String provider = r.str("provider");
        String jwt = Base64.getUrlEncoder().withoutPadding().encodeToString(
                (u.key + ":" + provider + ":" + (nextId++)).getBytes(StandardCharsets.UTF_8));
        u.jwts.put(provider, jwt);
        JsonObject d = new JsonObject();
        d.addProperty("jwt", jwt);
        d.addProperty("provider", provider);
        d.addProperty("conversationId", "conv-" + Integer.toHexString(u.key.hashCode()));
        d.addProperty("memberId", "member-" + Integer.toHexString(u.key.hashCode()));
        return ok(d);
    }

    private JsonObject credit(User u) {
        JsonObject d = new JsonObject();
        d.addProperty("credit", u.credit);
        d.addProperty("undistributedCredit", u.undistributedCredit);
        return ok(d);
    }

    private void addCredit(User u, int amount, String type, String source, String from, String to, long duration) {
        u.credit += amount;
        JsonObject item = new JsonObject();
        item.addProperty("type", type);
        item.addProperty("source", source);
        item.addProperty("credit", amount);
        item.addProperty("duration", duration);
        item.addProperty("from", from);
        item.addProperty("to", to);
        item.addProperty("timestamp", System.currentTimeMillis());
        u.creditHistory.add(0, item);
    }

    private JsonObject creditHistory(User u, Request r) {
        int start = r.str("next") == null ? 0 : Integer.parseInt(r.str("next"));
        int size = r.integer("size") == null ? 20 : r.integer("size");
        int end = Math.min(u.creditHistory.size(), start + size);
        JsonArray list = new JsonArray();
        for (int i = start; i < end; i++) list.add(u.creditHistory.get(i));
        JsonObject d = new JsonObject();
        d.add("list", list);
        if (end < u.creditHistory.size()) d.addProperty("next", String.valueOf(end));
        return ok(d);
    }

    private JsonObject rewardAdCredits(User u) {
        JsonObject prices = obj(data, "prices");
        LocalDate today = LocalDate.now();
        if (!today.equals(u.rewardCreditDay)) {
            u.rewardCreditDay = today;
            u.rewardCreditCount = 0;
        }
        if (u.rewardCreditCount >= intOf(prices, "rewardAdDailyLimit", 5)) {
            return error(AD_CREDIT_LIMIT, "reward ad credit limit reached");
        }
        u.rewardCreditCount++;
        int credits = intOf(prices, "rewardAdCredits", 1);
        addCredit(u, credits, "ad_reward", "ad", null, null, 0);
        JsonObject d = new JsonObject();
        d.addProperty("credits", credits);
        return ok(d);
    }

    private JsonObject userSettings(User u) {
        JsonObject d = new JsonObject();
        d.add("disturb", u.disturb);
        JsonArray list = new JsonArray();
        for (OwnedNumber n : u.numbers) {
            JsonObject s = new JsonObject();
            s.addProperty("number", n.number);
            s.addProperty("voicemailState", n.voicemailState);
            JsonArray greetings = new JsonArray();
            n.greetings.forEach(greetings::add);
            s.add("greetings", greetings);
            list.add(s);
        }
        d.add("list", list);
        return ok(d);
    }

    private JsonObject setNotDisturb(User u, Request r) {
        JsonObject disturb = new JsonObject();
        disturb.addProperty("isOpen", r.integer("openNotDisturb"));
        disturb.addProperty("beginTime", r.str("beginTime"));
        disturb.addProperty("endTime", r.str("endTime"));
        disturb.addProperty("timeZone", r.integer("timeZone"));
        disturb.addProperty("timeRegion", r.str("timeRegion"));
        disturb.addProperty("weekDays", r.str("weekdays"));
        u.disturb = disturb;
        JsonObject d = new JsonObject();
        d.add("disturb", disturb);
        return ok(d);
    }

    private JsonObject setVoicemail(User u, Request r) {
        OwnedNumber n = owned(u, r.str("number"));
        if (n == null) return error(NOT_FOUND, "number not owned");
        n.voicemailState = "on".equals(r.str("state")) ? "on" : "off";
        return ok(null);
    }

    private JsonObject spamStatus(User u) {
        JsonObject d = new JsonObject();
        d.addProperty("detectorStatus", u.detectorStatus);
        d.addProperty("filterStatus", u.filterStatus);
        d.addProperty("expiredTs", u.spamExpiredTs);
        d.add("records", u.spamRecords);
        return ok(d);
    }

    private JsonObject callerName(User u) {
        JsonObject d = new JsonObject();
        d.addProperty("status", u.callerNameStatus);
        return ok(d);
    }

    // ---------------------------------------------------------------- numbers

    private String defaultProvider() {
        return strOf(data, "provider", "default");
    }

    private JsonObject catalogNumber(String number) {
        for (JsonElement e : arr(data, "numbers")) {
            if (e.getAsJsonObject().get("number").getAsString().equals(number)) return e.getAsJsonObject();
        }
        return null;
    }

    private boolean isOwnedByAnyone(String number) {
        for (User other : users.values()) {
            for (OwnedNumber n : other.numbers) {
                if (n.number.equals(number)) return true;
            }
        }
        return false;
    }

    private static OwnedNumber owned(User u, String number) {
        for (OwnedNumber n : u.numbers) {
            if (n.number.equals(number)) return n;
        }
        return null;
    }

    private static JsonObject numberItem(OwnedNumber n) {
        JsonObject o = new JsonObject();
        o.addProperty("number", n.number);
        o.addProperty("country", n.country);
        o.addProperty("productId", n.productId);
        o.addProperty("transactionId", n.transactionId);
        o.addProperty("provider", n.provider);
        o.addProperty("expiredAt", n.expiredAt);
        o.addProperty("blocked", 0);
        o.addProperty("linked", 0);
        o.addProperty("convertable", 0);
        o.addProperty("messaged", 0);
        o.addProperty("inTrials", n.inTrials);
        return o;
    }

    private JsonObject listAllNumbers(User u, Request r) {
        boolean withExpired = r.integer("expired") != null && r.integer("expired") == 1;
        long now = System.currentTimeMillis();
        // Numbers that expired within the restore period are listed too, as expired entries.
        long listedFrom = now - (long) (doubleOf(data, "restoreDays", 0) * DAY);
        JsonArray list = new JsonArray();
        for (OwnedNumber n : u.numbers) {
            if (withExpired || n.expiredAt > listedFrom) list.add(numberItem(n));
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("time", now);
        return ok(d);
    }

    private JsonObject listCountry() {
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(data, "countries")) {
            JsonObject c = e.getAsJsonObject();
            JsonObject item = new JsonObject();
            item.addProperty("country", strOf(c, "country", ""));
            item.addProperty("code", strOf(c, "code", ""));
            item.addProperty("prefix", intOf(c, "prefix", 0));
            item.addProperty("feature", strOf(c, "feature", ""));
            list.add(item);
        }
        JsonObject d = new JsonObject();
        d.addProperty("provider", defaultProvider());
        d.add("list", list);
        return ok(d);
    }

    private JsonObject listSubState(Request r) {
        JsonArray list = new JsonArray();
        for (JsonElement e : arr(data, "countries")) {
            JsonObject c = e.getAsJsonObject();
            if (strOf(c, "code", "").equals(r.str("country"))) list = arr(c, "areaCodes");
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        return ok(d);
    }

    /** Catalogue numbers nobody owns; the keyword matches the digits after the country prefix. */
    private List<JsonObject> freeNumbers(String country, String provider, Integer keyword) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement e : arr(data, "numbers")) {
            JsonObject n = e.getAsJsonObject();
            String number = n.get("number").getAsString();
            if (country != null && !strOf(n, "country", "").equals(country)) continue;
            if (provider != null && !provider.isBlank() && !strOf(n, "provider", defaultProvider()).equals(provider)) continue;
            if (keyword != null && !number.startsWith(String.valueOf(keyword))
                    && !number.substring(prefixOf(strOf(n, "country", "")).length()).startsWith(String.valueOf(keyword))) continue;
            if (isOwnedByAnyone(number)) continue;
            result.add(n);
        }
        return result;
    }

    private String prefixOf(String country) {
        for (JsonElement e : arr(data, "countries")) {
            JsonObject c = e.getAsJsonObject();
            if (strOf(c, "code", "").equals(country)) return String.valueOf(intOf(c, "prefix", 0));
        }
        return "";
    }

    private JsonObject searchNumbers(Request r) {
        int pageSize = 20;
        int index = r.integer("index") == null ? 0 : r.integer("index");
        List<JsonObject> free = freeNumbers(r.str("countryCode"), r.str("provider"), r.integer("keyword"));
        JsonArray list = new JsonArray();
        for (int i = index * pageSize; i < Math.min(free.size(), (index + 1) * pageSize); i++) {
            JsonObject item = new JsonObject();
            item.addProperty("number", free.get(i).get("number").getAsString());
            item.addProperty("cost", doubleOf(free.get(i), "cost", 0));
            list.add(item);
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("count", free.size());
        d.addProperty("pageSize", pageSize);
        return ok(d);
    }

    private JsonObject saleList(Request r) {
        int limit = r.integer("limit") == null ? 18 : r.integer("limit");
        int index = r.integer("index") == null ? 0 : r.integer("index");
        List<JsonObject> free = freeNumbers(null, r.str("provider"), r.integer("keyword"));
        JsonArray recycle = new JsonArray(), provided = new JsonArray();
        for (int i = index * limit; i < Math.min(free.size(), (index + 1) * limit); i++) {
            JsonObject n = free.get(i);
            JsonObject bean = new JsonObject();
            bean.addProperty("appName", strOf(data, "appName", ""));
            bean.addProperty("number", n.get("number").getAsString());
            bean.addProperty("provider", strOf(n, "provider", defaultProvider()));
            bean.addProperty("source", strOf(n, "source", "provider"));
            bean.addProperty("countryCode", strOf(n, "country", ""));
            bean.addProperty("isLinked", false);
            bean.addProperty("numberLevel", strOf(n, "numberLevel", "normal"));
            ("recycle".equals(strOf(n, "source", "")) ? recycle : provided).add(bean);
        }
        JsonObject d = new JsonObject();
        d.add("recycleNumberList", recycle);
        d.add("providerNumberList", provided);
        return ok(d);
    }

    private Entitlement takeEntitlement(User u) {
        long now = System.currentTimeMillis();
        u.unused.removeIf(e -> e.expiredAt <= now);
        return u.unused.isEmpty() ? null : u.unused.remove(0);
    }

    private void addEntitlement(User u, String productId, String transactionId) {
        Entitlement e = new Entitlement();
        e.productId = productId;
        e.transactionId = transactionId;
        e.expiredAt = System.currentTimeMillis() + (long) (doubleOf(obj(obj(data, "products"), productId), "days", 7) * DAY);
        u.unused.add(e);
    }

    private JsonObject exchange(User u, Request r) {
        String number = r.str("number");
        JsonObject catalogued = catalogNumber(number);
        if (catalogued == null) return error(NUMBER_UNAVAILABLE, "number unavailable");
        if (isOwnedByAnyone(number)) return error(NUMBER_TAKEN, "number taken");
        Entitlement e = takeEntitlement(u);
        if (e == null) return error(NEED_PURCHASE, "purchase needed");
        OwnedNumber n = new OwnedNumber();
        n.number = number;
        n.country = strOf(catalogued, "country", r.str("countryCode"));
        n.provider = strOf(catalogued, "provider", r.str("provider"));
        n.productId = e.productId;
        n.transactionId = e.transactionId;
        n.expiredAt = e.expiredAt;
        u.numbers.add(n);
        return ok(null);
    }

    /** number-renewed and ad-upgrade: an unused purchase extends the number to its expiry. */
    private JsonObject renew(User u, Request r, boolean upgrade) {
        OwnedNumber n = owned(u, r.str("number"));
        if (n == null) return error(NOT_FOUND, "number not owned");
        Entitlement e = takeEntitlement(u);
        if (e == null) return error(NEED_PURCHASE, "purchase needed");
        n.productId = e.productId;
        n.transactionId = e.transactionId;
        n.expiredAt = Math.max(n.expiredAt, System.currentTimeMillis()) + (e.expiredAt - System.currentTimeMillis());
        n.inTrials = false;
        if (!upgrade) return ok(null);
        JsonObject d = new JsonObject();
        d.addProperty("number", n.number);
        d.addProperty("productId", n.productId);
        d.addProperty("expiredAt", n.expiredAt);
        return ok(d);
    }

    private JsonObject unsubscribe(User u, Request r) {
        OwnedNumber n = owned(u, r.str("number"));
        if (n == null) return error(NOT_FOUND, "number not owned");
        u.numbers.remove(n);
        if (n.expiredAt > System.currentTimeMillis() && n.productId != null && !n.productId.isBlank()) {
            Entitlement e = new Entitlement();
            e.productId = n.productId;
            e.transactionId = n.transactionId;
            e.expiredAt = n.expiredAt;
            u.unused.add(e);
        }
        JsonObject d = new JsonObject();
        d.add("number", numberItem(n));
        return ok(d);
    }

    private JsonObject testLine(User u, Request r, boolean message) {
        OwnedNumber n = owned(u, r.str("number"));
        if (n == null) return error(NOT_FOUND, "number not owned");
        String testNumber = strOf(data, "testNumber", "10000000000");
        if (message) {
            JsonObject m = new JsonObject();
            m.addProperty("text", "Test message to " + n.number);
            m.addProperty("contentType", "text");
            m.addProperty("uuid", "test-" + (nextId++));
            deliver(null, testNumber, n.number, m);
        }
        JsonObject d = new JsonObject();
        d.addProperty("number", testNumber);
        return ok(d);
    }

    private JsonObject rewardNumState(User u) {
        rewardNumToday(u);
        JsonObject d = new JsonObject();
        d.addProperty("count", u.rewardNumCount);
        d.addProperty("hasExtend", u.rewardNumHasExtend);
        d.addProperty("number", u.rewardNumber);
        return ok(d);
    }

    /** A new day starts the reward-number count again. */
    private static void rewardNumToday(User u) {
        if (!LocalDate.now().equals(u.rewardNumDay)) {
            u.rewardNumDay = LocalDate.now();
            u.rewardNumCount = 0;
            u.rewardNumHasExtend = false;
        }
    }

    /**
     * The ad network's server-side verification of a rewarded ad (GET /ads/verifyReward?user_id=):
     * counts the day's ad for the user with that uid; the data file's rewardNumber.ads of them grant
     * a free number for rewardNumber.days, or extend the one granted before.
     */
    private void rewardVerified(String uid) {
        if (uid == null || uid.isBlank()) return;
        User u = user("local:" + uid);
        JsonObject reward = obj(data, "rewardNumber");
        rewardNumToday(u);
        if (u.rewardNumHasExtend || ++u.rewardNumCount < intOf(reward, "ads", 5)) return;
        OwnedNumber n = u.rewardNumber == null ? null : owned(u, u.rewardNumber);
        if (n == null) {
            List<JsonObject> free = freeNumbers(null, null, null);
            if (free.isEmpty()) return;
            n = new OwnedNumber();
            n.number = free.get(0).get("number").getAsString();
            n.country = strOf(free.get(0), "country", "US");
            n.provider = strOf(free.get(0), "provider", defaultProvider());
            n.productId = strOf(reward, "productId", "ad_number");
            n.transactionId = "reward-" + (nextId++);
            u.numbers.add(n);
        }
        n.expiredAt = Math.max(n.expiredAt, System.currentTimeMillis()) + (long) (doubleOf(reward, "days", 1) * DAY);
        u.rewardNumber = n.number;
        u.rewardNumHasExtend = true;
    }

    // ---------------------------------------------------------------- purchases

    private JsonObject checkReceipt(User u, Request r) {
        String receipt = r.str("receipt");
        String productId = r.str("productId");
        JsonObject product = obj(obj(data, "products"), productId);
        if (receipt == null || productId == null || product.size() == 0) return error(NOT_FOUND, "unknown product");
        JsonArray list = new JsonArray();
        if (!u.usedReceipts.contains(receipt)) {
            u.usedReceipts.add(receipt);
            String transactionId = r.str("orderId") == null || r.str("orderId").isBlank() ? receipt : r.str("orderId");
            int credit = intOf(product, "credit", 0);
            if (credit > 0) {
                addCredit(u, credit, "consumer", productId, null, null, 0);
            } else {
                addEntitlement(u, productId, transactionId);
            }
            JsonObject item = new JsonObject();
            item.addProperty("productId", productId);
            item.addProperty("transactionId", transactionId);
            item.addProperty("credit", credit);
            list.add(item);
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        return ok(d);
    }

    private JsonObject listUnused(User u) {
        long now = System.currentTimeMillis();
        u.unused.removeIf(e -> e.expiredAt <= now);
        JsonArray list = new JsonArray();
        for (Entitlement e : u.unused) {
            JsonObject item = new JsonObject();
            item.addProperty("productId", e.productId);
            item.addProperty("transactionId", e.transactionId);
            item.addProperty("expiredAt", e.expiredAt);
            list.add(item);
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        return ok(d);
    }

    // ---------------------------------------------------------------- messages

    private Conversation conversation(String ownerKey, String userNumber, String otherNumber, String provider) {
        for (Conversation c : conversations) {
            if (!c.deleted && c.ownerKey.equals(ownerKey) && c.userNumber.equals(userNumber) && c.otherNumber.equals(otherNumber)) {
                return c;
            }
        }
        Conversation c = new Conversation();
        c.id = "c" + (nextId++);
        c.ownerKey = ownerKey;
        c.userNumber = userNumber;
        c.otherNumber = otherNumber;
        c.provider = provider;
        conversations.add(c);
        return c;
    }

    private Conversation conversationById(User u, String id) {
        for (Conversation c : conversations) {
            if (c.id.equals(id) && c.ownerKey.equals(u.key)) return c;
        }
        return null;
    }

    private User ownerOf(String number) {
        long now = System.currentTimeMillis();
        for (User other : users.values()) {
            OwnedNumber n = owned(other, number);
            if (n != null && n.expiredAt > now) return other;
        }
        return null;
    }

    private JsonObject listConversations(User u) {
        JsonArray list = new JsonArray();
        for (Conversation c : conversations) {
            if (c.deleted || !c.ownerKey.equals(u.key)) continue;
            JsonObject item = new JsonObject();
            item.addProperty("conversationId", c.id);
            item.addProperty("userNumber", c.userNumber);
            item.addProperty("otherNumber", c.otherNumber);
            item.addProperty("provider", c.provider);
            item.addProperty("spam", c.spam);
            item.addProperty("latestIndex", c.messages.size() - 1);
            if (!c.messages.isEmpty()) item.addProperty("latestMsgId", c.messages.get(c.messages.size() - 1).get("id").getAsString());
            list.add(item);
        }
        JsonObject d = new JsonObject();
        d.add("list", list);
        return ok(d);
    }

    private JsonObject createConversation(User u, Request r) {
        OwnedNumber from = owned(u, r.str("fromNumber"));
        if (from == null || from.expiredAt <= System.currentTimeMillis()) return error(NOT_FOUND, "number not active");
        if (u.credit <= 0) return error(NO_CREDIT, "no credit");
        Conversation c = conversation(u.key, from.number, r.str("toNumber"), from.provider);
        JsonObject d = new JsonObject();
        d.addProperty("conversationId", c.id);
        return ok(d);
    }

    private JsonObject deleteConversation(User u, Request r) {
        Conversation c = conversationById(u, r.str("conversationId"));
        if (c == null) return error(NOT_FOUND, "no conversation");
        c.deleted = true;
        return ok(null);
    }

    private JsonObject sendMessage(User u, Request r) {
        OwnedNumber from = owned(u, r.str("from"));
        if (from == null || from.expiredAt <= System.currentTimeMillis()) return error(NOT_FOUND, "number not active");
        boolean image = r.str("url") != null && !r.str("url").isBlank();
        String rewrite = refusedRewrite(r.str("text"));
        if (rewrite != null) {
            JsonObject refused = error(TEXT_REFUSED, "text refused");
            refused.getAsJsonObject("data").addProperty("suggestionMsg", rewrite);
            return refused;
        }
        int cost = intOf(obj(data, "prices"), image ? "image" : "message", 1);
        if (u.credit < cost) return error(NO_CREDIT, "no credit");
        addCredit(u, -cost, "sms", image ? "image" : "message", from.number, r.str("to"), 0);
        JsonObject message = new JsonObject();
        message.addProperty("text", r.str("text"));
        message.addProperty("url", r.str("url"));
        message.addProperty("duration", r.longValue("duration") == null ? 0 : r.longValue("duration"));
        message.addProperty("contentType", r.str("contentType"));
        message.addProperty("uuid", r.str("uuid"));
        deliver(u, from.number, r.str("to"), message);
        JsonObject d = new JsonObject();
        d.addProperty("url", r.str("url"));
        return ok(d);
    }

    /**
     * The text with each word the data file's "refusedWords" lists masked but for its first
     * letter ("prize" gives "p****"), or null when the text holds none of them.
     */
    private String refusedRewrite(String text) {
        if (text == null) return null;
        String rewrite = text;
        for (JsonElement e : arr(data, "refusedWords")) {
            String word = e.getAsString();
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)\\b" + java.util.regex.Pattern.quote(word) + "\\b").matcher(rewrite);
            StringBuilder out = new StringBuilder();
            while (m.find()) {
                m.appendReplacement(out, m.group().charAt(0) + "*".repeat(m.group().length() - 1));
            }
            m.appendTail(out);
            rewrite = out.toString();
        }
        return rewrite.equals(text) ? null : rewrite;
    }

    /** Stores a message in the sender's conversation (when the sender is a user) and the recipient's. */
    private void deliver(User sender, String from, String to, JsonObject m) {
        Conversation out = null;
        if (sender != null) {
            out = conversation(sender.key, from, to, owned(sender, from).provider);
            append(out, m, from, to, "out", sender.key);
        }
        User recipient = ownerOf(to);
        if (recipient != null) {
            Conversation in = conversation(recipient.key, to, from, owned(recipient, to).provider);
            if (in != out) append(in, m, from, to, "in", recipient.key);
        }
    }

    private void append(Conversation c, JsonObject m, String from, String to, String direction, String userId) {
        JsonObject stored = new JsonObject();
        stored.addProperty("id", strOf(m, "uuid", "m" + nextId));
        stored.addProperty("from", from);
        stored.addProperty("to", to);
        stored.addProperty("conversationId", c.id);
        stored.addProperty("targetId", nextId++);
        stored.addProperty("userId", userId);
        stored.addProperty("content", strOf(m, "text", null));
        stored.addProperty("url", strOf(m, "url", null));
        stored.addProperty("duration", m.has("duration") ? m.get("duration").getAsLong() : 0);
        stored.addProperty("contentType", strOf(m, "contentType", "text"));
        stored.addProperty("uuid", c.messages.size());
        stored.addProperty("provider", c.provider);
        stored.addProperty("timestamp", System.currentTimeMillis());
        stored.addProperty("direction", direction);
        stored.addProperty("errorCode", 0);
        stored.addProperty("removed", false);
        c.messages.add(stored);
    }

    private JsonObject listMessages(User u, Request r) {
        Conversation c = conversationById(u, r.str("conversationId"));
        if (c == null) return error(NOT_FOUND, "no conversation");
        if (c.deleted) return error(DELETED, "conversation deleted");
        Long last = r.longValue("last");
        List<JsonObject> newer = new ArrayList<>();
        for (JsonObject m : c.messages) {
            if (last == null || m.get("targetId").getAsLong() > last) newer.add(m);
        }
        int pageSize = 50;
        int start = r.longValue("next") == null ? 0 : r.longValue("next").intValue();
        int end = Math.min(newer.size(), start + pageSize);
        JsonArray list = new JsonArray();
        for (int i = start; i < end; i++) list.add(newer.get(i));
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("next", end < newer.size() ? end : 0);
        return ok(d);
    }

    // ---------------------------------------------------------------- files and voicemail

    private String storeFile(byte[] bytes, String contentType, String suffix) {
        StoredFile f = new StoredFile();
        f.bytes = bytes;
        f.contentType = contentType;
        String id = "f" + (nextId++) + "." + suffix;
        files.put(id, f);
        return baseUrl().replaceFirst("/api$", "") + "/files/" + id;
    }

    private JsonObject uploadStorage(User u, Request r) {
        byte[] file = r.fileParts.get("fileData");
        if (file == null) return error(NOT_FOUND, "no file");
        if (u.credit < intOf(obj(data, "prices"), "image", 1)) return error(NO_CREDIT, "no credit");
        String suffix = r.str("fileSuffix") == null ? "bin" : r.str("fileSuffix");
        String url = storeFile(file, r.str("contentType") + "/" + suffix, suffix);
        JsonObject d = new JsonObject();
        d.addProperty("url", url);
        d.addProperty("group", r.str("group"));
        d.addProperty("fileName", url.substring(url.lastIndexOf('/') + 1));
        d.addProperty("uuid", r.str("uuid"));
        d.addProperty("fileSuffix", suffix);
        d.addProperty("contentType", r.str("contentType"));
        d.addProperty("expiredAt", System.currentTimeMillis() + 30 * DAY);
        return ok(d);
    }

    private JsonObject listVoicemail(User u, Request r) {
        OwnedNumber n = owned(u, r.str("number"));
        if (n == null) return error(NOT_FOUND, "number not owned");
        Long last = r.longValue("last");
        List<JsonObject> newer = new ArrayList<>();
        for (JsonObject v : n.voicemails) {
            if (last == null || v.get("targetId").getAsLong() > last) newer.add(v);
        }
        int pageSize = 20;
        int start = r.integer("next") == null ? 0 : r.integer("next");
        int end = Math.min(newer.size(), start + pageSize);
        JsonArray list = new JsonArray();
        for (int i = start; i < end; i++) list.add(newer.get(i));
        JsonObject d = new JsonObject();
        d.add("list", list);
        d.addProperty("next", end < newer.size() ? end : 0);
        return ok(d);
    }

    private JsonObject updateGreeting(User u, Request r) {
        OwnedNumber n = owned(u, r.str("number"));
        if (n == null) return error(NOT_FOUND, "number not owned");
        String id = r.str("id");
        if (id == null || id.isBlank()) id = "g" + (nextId++);
        JsonObject greeting = null;
        for (JsonObject g : n.greetings) {
            if (g.get("identifier").getAsString().equals(id)) greeting = g;
        }
        byte[] audio = r.fileParts.get("audio");
        if (audio != null) {
            if (greeting == null) {
                greeting = new JsonObject();
                greeting.addProperty("identifier", id);
                n.greetings.add(greeting);
            }
            greeting.addProperty("file", storeFile(audio, "audio/mp3", "mp3"));
            greeting.addProperty("duration", r.longValue("duration") == null ? 0 : r.longValue("duration"));
        } else if (greeting == null && !"default".equals(id)) {
            return error(NOT_FOUND, "no greeting");
        }
        if (greeting != null && r.str("name") != null) greeting.addProperty("name", r.str("name"));
        for (JsonObject g : n.greetings) g.addProperty("select", g == greeting);
        JsonObject d = new JsonObject();
        d.addProperty("id", id);
        d.addProperty("url", greeting == null ? "" : greeting.get("file").getAsString());
        return ok(d);
    }

    private JsonObject deleteGreeting(User u, Request r) {
        OwnedNumber n = owned(u, r.str("number"));
        if (n == null) return error(NOT_FOUND, "number not owned");
        boolean removed = n.greetings.removeIf(g -> g.get("identifier").getAsString().equals(r.str("id")));
        return removed ? ok(null) : error(NOT_FOUND, "no greeting");
    }

    private JsonObject voicemailToText(User u, Request r) {
        for (OwnedNumber n : u.numbers) {
            for (JsonObject v : n.voicemails) {
                if (v.get("recordUrl").getAsString().equals(r.str("fileUrl"))) {
                    JsonObject d = new JsonObject();
                    d.addProperty("text", v.get("transcript").getAsString());
                    return ok(d);
                }
            }
        }
        return error(NOT_FOUND, "no voicemail");
    }

    /** A WAV file of silence, 8 kHz 8-bit mono, so seeded voicemails can be downloaded and played. */
    static byte[] silentWav(long durationMs) {
        int samples = (int) (8000 * durationMs / 1000);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        writeAscii(out, "RIFF");
        writeLe(out, 36 + samples, 4);
        writeAscii(out, "WAVEfmt ");
        writeLe(out, 16, 4);
        writeLe(out, 1, 2);
        writeLe(out, 1, 2);
        writeLe(out, 8000, 4);
        writeLe(out, 8000, 4);
        writeLe(out, 1, 2);
        writeLe(out, 8, 2);
        writeAscii(out, "data");
        writeLe(out, samples, 4);
        for (int i = 0; i < samples; i++) out.write(128);
        return out.toByteArray();
    }

    private static void writeAscii(ByteArrayOutputStream out, String s) {
        out.writeBytes(s.getBytes(StandardCharsets.US_ASCII));
    }

    private static void writeLe(ByteArrayOutputStream out, int value, int bytes) {
        for (int i = 0; i < bytes; i++) out.write((value >> (8 * i)) & 0xff);
    }

    // ---------------------------------------------------------------- linked identity

    private JsonObject submitPhone(User u) {
        u.phoneLink.deleted = false;
        u.phoneLink.value = u.phone;
        u.phoneLink.status = u.phone == null || u.phone.isBlank() ? "failed" : "authed";
        u.phoneLink.reason = u.phone == null || u.phone.isBlank() ? "no verified phone number" : null;
        return linkStatus(u.phoneLink);
    }

    private JsonObject submitAddress(User u, Request r) {
        String address = r.str("fillinAddress");
        JsonObject parsed = address == null ? new JsonObject() : JsonParser.parseString(address).getAsJsonObject();
        boolean complete = true;
        for (String field : new String[]{"street1", "city", "state", "country", "zipCode"}) {
            complete &= !strOf(parsed, field, "").isBlank();
        }
        u.addressLink.deleted = false;
        u.addressLink.value = address;
        u.addressLink.status = complete ? "authed" : "failed";
        u.addressLink.reason = complete ? null : "incomplete address";
        return linkStatus(u.addressLink);
    }

    private JsonObject submitIdentity(User u, Request r) {
        byte[] image = r.fileParts.get("imageData");
        if (image == null) return error(NOT_FOUND, "no image");
        u.identityLink.deleted = false;
        u.identityLink.value = storeFile(image, "image/jpeg", "jpeg");
        u.identityLink.status = image.length > 0 ? "authed" : "failed";
        u.identityLink.reason = image.length > 0 ? null : "empty image";
        return linkStatus(u.identityLink);
    }

    private static JsonObject linkStatus(Link link) {
        JsonObject d = new JsonObject();
        d.addProperty("status", link.status);
        return ok(d);
    }

    private static JsonObject queryLink(Link link, String valueKey) {
        if (link.deleted) return error(DELETED, "deleted");
        JsonObject d = new JsonObject();
        d.addProperty("status", link.status);
        d.addProperty("reason", link.reason);
        if (valueKey != null) d.addProperty(valueKey, link.value);
        return ok(d);
    }

    private static JsonObject deleteLink(Link link) {
        if (link.deleted || link.status == null) return error(DELETED, "deleted");
        link.deleted = true;
        link.status = null;
        link.reason = null;
        link.value = null;
        return ok(null);
    }

    // ---------------------------------------------------------------- verification numbers

    private JsonObject verifyCountry(String service, int country) {
        for (JsonElement s : arr(obj(data, "verification"), "services")) {
            if (!strOf(s.getAsJsonObject(), "service", "").equals(service)) continue;
            for (JsonElement c : arr(s.getAsJsonObject(), "countries")) {
                if (intOf(c.getAsJsonObject(), "country", -1) == country) return c.getAsJsonObject();
            }
        }
        return null;
    }

    private JsonObject smsActivatePost(User u, Request r) {
        String raw = new String(r.body, StandardCharsets.UTF_8);
        JsonObject p = raw.isBlank() ? new JsonObject() : JsonParser.parseString(raw).getAsJsonObject();
        String action = r.query.get("action");
        if ("buy".equals(action)) {
            return buyVerification(u, strOf(p, "service", ""), intOf(p, "country", -1), intOf(p, "verification", 0) == 1);
        }
        if ("activate".equals(action)) {
            JsonObject n = smsNumber(u, strOf(p, "id", ""));
            if (n == null) return error(NOT_FOUND, "no such number");
            long now = System.currentTimeMillis();
            if (intOf(p, "status", 0) == 8) {
                n.addProperty("accessStatus", "cancelled");
                n.addProperty("expiredAt", now);
                if (strOf(n, "smsCode", "").isEmpty()) {
                    JsonObject c = verifyCountry(strOf(n, "service", ""), Integer.parseInt(strOf(n, "country", "-1")));
                    if (c != null) addCredit(u, intOf(c, "price", 0), "sms_activate_cancel", "verification", null, n.get("number").getAsString(), 0);
                }
            } else {
                String code = String.format("%06d", random.nextInt(1_000_000));
                n.addProperty("accessStatus", "received");
                n.addProperty("smsCode", code);
                n.addProperty("smsText", "Your " + strOf(n, "service", "") + " verification code is " + code);
                n.addProperty("receivedAt", now);
            }
            return ok(null);
        }
        if ("change".equals(action)) {
            String oldNumber = strOf(p, "oldNumber", "");
            for (JsonObject n : u.smsNumbers) {
                if (n.get("number").getAsString().equals(oldNumber) && n.get("expiredAt").getAsLong() > System.currentTimeMillis()) {
                    JsonObject c = verifyCountry(strOf(n, "service", ""), Integer.parseInt(strOf(n, "country", "-1")));
                    if (c != null) addCredit(u, intOf(c, "price", 0), "refunded", "verification", null, oldNumber, 0);
                    // Bought while the old number is still taken, so another number is given.
                    JsonObject bought = buyVerification(u, strOf(n, "service", ""), Integer.parseInt(strOf(n, "country", "-1")), n.get("verification").getAsBoolean());
                    n.addProperty("accessStatus", "cancelled");
                    n.addProperty("expiredAt", System.currentTimeMillis());
                    return bought;
                }
            }
            return error(NOT_FOUND, "no such number");
        }
        return error(404, "unknown action " + action);
    }

    private JsonObject smsNumber(User u, String activateId) {
        for (JsonObject n : u.smsNumbers) {
            if (n.get("activateId").getAsString().equals(activateId)) return n;
        }
        return null;
    }

    private JsonObject buyVerification(User u, String service, int country, boolean verification) {
        JsonObject c = verifyCountry(service, country);
        if (c == null) return error(NOT_FOUND, "service not offered in this country");
        int price = intOf(c, "price", 0);
        if (u.credit < price) return error(NO_CREDIT, "no credit");
        String number = null;
        long now = System.currentTimeMillis();
        for (JsonElement e : arr(c, "numbers")) {
            boolean busy = false;
            for (User other : users.values()) {
                for (JsonObject n : other.smsNumbers) {
                    busy |= n.get("number").getAsString().equals(e.getAsString()) && n.get("expiredAt").getAsLong() > now;
                }
            }
            if (!busy) {
                number = e.getAsString();
                break;
            }
        }
        if (number == null) return error(NUMBER_UNAVAILABLE, "no number available");
        addCredit(u, -price, "sms_activate", "verification", null, number, 0);
        JsonObject n = new JsonObject();
        n.addProperty("userId", u.key);
        n.addProperty("number", number);
        n.addProperty("activateId", "a" + (nextId++));
        n.addProperty("activateTime", now);
        n.addProperty("expiredAt", now + 20 * 60_000);
        n.addProperty("verification", verification);
        n.addProperty("country", String.valueOf(country));
        n.addProperty("service", service);
        n.addProperty("accessStatus", "waiting");
        n.addProperty("smsText", "");
        n.addProperty("smsCode", "");
        n.addProperty("receivedAt", 0);
        u.smsNumbers.add(n);
        JsonObject reply = ok(null);
        reply.add("data", n);
        return reply;
    }

    private JsonObject smsActivateGet(User u, Request r) {
        String raw = new String(r.body, StandardCharsets.UTF_8);
        JsonObject p = raw.isBlank() ? new JsonObject() : JsonParser.parseString(raw).getAsJsonObject();
        String action = r.query.get("action");
        JsonArray list = new JsonArray();
        if ("listNumber".equals(action)) {
            String id = strOf(p, "id", "");
            for (JsonObject n : u.smsNumbers) {
                if (id.isEmpty() || n.get("activateId").getAsString().equals(id)) list.add(n);
            }
        } else if ("country".equals(action)) {
            for (JsonElement s : arr(obj(data, "verification"), "services")) {
                if (!strOf(s.getAsJsonObject(), "service", "").equals(strOf(p, "service", ""))) continue;
                for (JsonElement e : arr(s.getAsJsonObject(), "countries")) {
                    JsonObject c = e.getAsJsonObject();
                    JsonObject item = new JsonObject();
                    item.addProperty("retail_price", intOf(c, "retail_price", intOf(c, "price", 0)));
                    item.addProperty("country", intOf(c, "country", 0));
                    item.addProperty("price", intOf(c, "price", 0));
                    item.addProperty("display", strOf(c, "display", ""));
                    item.addProperty("count", arr(c, "numbers").size());
                    list.add(item);
                }
            }
        } else {
            return error(404, "unknown action " + action);
        }
        JsonObject reply = ok(null);
        reply.add("data", list);
        return reply;
    }

    // ---------------------------------------------------------------- JSON helpers

    static JsonObject ok(JsonObject data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", OK);
        o.addProperty("message", "");
        o.add("data", data == null ? new JsonObject() : data);
        return o;
    }

    static JsonObject error(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.add("data", new JsonObject());
        return o;
    }

    static JsonObject obj(JsonObject o, String key) {
        JsonElement e = o == null || key == null ? null : o.get(key);
        return e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
    }

    static JsonArray arr(JsonObject o, String key) {
        JsonElement e = o.get(key);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static String strOf(JsonObject o, String key, String fallback) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsString();
    }

    static int intOf(JsonObject o, String key, int fallback) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsInt();
    }

    static double doubleOf(JsonObject o, String key, double fallback) {
        JsonElement e = o.get(key);
        return e == null || e.isJsonNull() ? fallback : e.getAsDouble();
    }
}
