/*
 * Part of the backend stand-in: a stand-in for the app's backend server (app/network/ApiService),
 * for running and testing here. This class keeps the server's data in memory, seeded from
 * backend-data.json, and computes the shipment views, counts, tokens and documents from it.
 */
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

final class BackendStore {

    static final Gson GSON = new Gson();
    static final DateTimeFormatter LOCAL = DateTimeFormatter.ofPattern("dd MMM yyyy HH:mm", Locale.US);
    static final DateTimeFormatter MOB = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss", Locale.US);

    final JsonObject data;
    final LocalDate today = LocalDate.now();
    final Map<String, Session> accessTokens = new ConcurrentHashMap<>();
    final Map<String, Session> refreshTokens = new ConcurrentHashMap<>();
    /** Login ids whose app has taken a mobile token: the admin portal lets them in. */
    final java.util.Set<String> portalLogins = ConcurrentHashMap.newKeySet();
    final Map<String, JsonArray> securityChecks = new ConcurrentHashMap<>();
    final List<JsonObject> ratings = new ArrayList<>();
    final List<String> outbox = new ArrayList<>();
    final List<String> calls = new ArrayList<>();
    final long tokenSeconds = Long.getLong("wd.stub.tokenSeconds", 3600L);
    private final byte[] signingKey = new byte[32];
    String updateTime = utcNow();
    int batchSeq = 9000;

    /** loginId is shared by the sessions a login and its refreshes made; logout ends them all. */
    record Session(JsonObject user, String tokenId, String loginId, long expiresAt) { }

    BackendStore() throws Exception {
        String file = System.getProperty("wd.stub.data");
        try (InputStream in = file != null ? Files.newInputStream(Paths.get(file))
                : BackendStore.class.getResourceAsStream("/stubs/backend/backend-data.json");
             Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        new SecureRandom().nextBytes(signingKey);
        // seeded events carry day offsets from today: give them dates
        for (JsonObject s : history())
            for (JsonObject pt : list(s, "pickTickets"))
                for (String kind : new String[]{"picked", "delivered"})
                    if (pt.has(kind)) stamp(pt.getAsJsonObject(kind));
        for (JsonObject d : list(data, "iotDevices"))
            if (d.has("collected")) stamp(d.getAsJsonObject("collected"));
        for (JsonElement r : data.getAsJsonArray("ratings"))
            ratings.add(obj("number", r.getAsInt(), "user", "seed"));
    }

    private void stamp(JsonObject event) {
        LocalDateTime at = LocalDateTime.of(today.plusDays(num(event, "day", 0)), LocalTime.parse(str(event, "time")));
        event.addProperty("date", at.toInstant(ZoneOffset.UTC).toString());
        event.addProperty("local", at.format(LOCAL) + " (UTC");
    }

    // ---- JSON helpers ----

    static String str(JsonObject o, String key) {
        return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }

    static int num(JsonObject o, String key, int def) {
        try {
            return o != null && o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsInt() : def;
        } catch (RuntimeException e) {
            return def;
        }
    }

    static List<JsonObject> list(JsonObject o, String key) {
        List<JsonObject> out = new ArrayList<>();
        if (o != null && o.has(key) && o.get(key).isJsonArray())
            for (JsonElement e : o.getAsJsonArray(key)) if (e.isJsonObject()) out.add(e.getAsJsonObject());
        return out;
    }

    static List<String> strings(JsonObject o, String key) {
        List<String> out = new ArrayList<>();
        if (o != null && o.has(key) && o.get(key).isJsonArray())
            for (JsonElement e : o.getAsJsonArray(key))
                if (!e.isJsonNull() && !e.getAsString().trim().isEmpty()) out.add(e.getAsString().trim());
        return out;
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v : GSON.toJsonTree(v));
        }
        return o;
    }

    static JsonObject merge(JsonObject target, JsonObject extra) {
        for (Map.Entry<String, JsonElement> e : extra.entrySet()) target.add(e.getKey(), e.getValue());
        return target;
    }

    static String utcNow() {
        return Instant.now().truncatedTo(java.time.temporal.ChronoUnit.SECONDS).toString();
    }

    /** The device's local time as the app sent it ("yyyy-MM-dd HH:mm:ss"), in the list format. */
    static String localTime(String mobDateTime) {
        try {
            return LocalDateTime.parse(mobDateTime, MOB).format(LOCAL) + " (UTC";
        } catch (RuntimeException e) {
            return LocalDateTime.now().format(LOCAL) + " (UTC";
        }
    }

    // ---- lookups ----

    JsonObject find(String listKey, String key, String value) {
        for (JsonObject o : list(data, listKey)) if (str(o, key).equalsIgnoreCase(value)) return o;
        return null;
    }

    JsonObject user(String nameOrEmail) {
        JsonObject u = find("users", "userName", nameOrEmail);
        return u != null ? u : find("users", "email", nameOrEmail);
    }

    JsonObject facility(String code) {
        return find("facilities", "facilityCode", code);
    }

    String countryOf(String facilityCode) {
        JsonObject c = find("countries", "countryId", str(facility(facilityCode), "countryId"));
        return str(c, "countryCode");
    }

    JsonObject shipment(String idOrNumber) {
        JsonObject s = find("shipments", "shipmentId", idOrNumber);
        if (s == null) s = find("shipments", "shipmentNumber", idOrNumber);
        return s != null ? s : find("shipments", "shipmentNumber", decodeNumber(idOrNumber));
    }

    /** The current shipments, then the archived (closed) ones that only the history shows. */
    List<JsonObject> history() {
        List<JsonObject> all = list(data, "shipments");
        all.addAll(list(data, "archivedShipments"));
        return all;
    }

    /** A current or archived shipment by number or encoded number. */
    JsonObject historyShipment(String number) {
        JsonObject s = shipment(number);
        for (JsonObject a : list(data, "archivedShipments"))
            if (s == null && (str(a, "shipmentNumber").equalsIgnoreCase(number) || str(a, "shipmentNumber").equals(decodeNumber(number)))) s = a;
        return s;
    }

    static String encodeNumber(String shipmentNumber) {
        return Base64.getUrlEncoder().withoutPadding().encodeToString(shipmentNumber.getBytes(StandardCharsets.UTF_8));
    }

    private static String decodeNumber(String encoded) {
        try {
            return new String(Base64.getUrlDecoder().decode(encoded), StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            return "";
        }
    }

    LocalDate dateOf(JsonObject shipment) {
        return today.plusDays(num(shipment, "day", 0));
    }

    void touch() {
        updateTime = utcNow() + "#" + (++batchSeq);
    }

    // ---- versions ----

    /** The app's versions; the settings wd.stub.android.latestVersion etc. serve others (a release while the app runs). */
    JsonObject app(String os) {
        String name = os.toLowerCase(Locale.ROOT).contains("ios") ? "ios" : "android";
        JsonObject app = data.getAsJsonObject("apps").getAsJsonObject(name).deepCopy();
        for (String key : new String[]{"latestVersion", "supportedVersion"})
            if (System.getProperty("wd.stub." + name + "." + key) != null) app.addProperty(key, System.getProperty("wd.stub." + name + "." + key));
        return app;
    }

    static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? parse(x[i]) : 0, q = i < y.length ? parse(y[i]) : 0;
            if (p != q) return Integer.compare(p, q);
        }
        return 0;
    }

    private static int parse(String s) {
        try {
            return Integer.parseInt(s.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** The version fields most list responses carry, for the app version and OS the app sent. */
    JsonObject versionInfo(String os, String appVersion) {
        JsonObject app = app(os);
        String latest = str(app, "latestVersion"), supported = str(app, "supportedVersion");
        boolean ok = compareVersions(appVersion, supported) >= 0;
        boolean newest = compareVersions(appVersion, latest) >= 0;
        return obj("versionStatus", ok, "latestVersion", latest, "supportedVersion", supported,
                "configVersion", str(data, "configVersion"),
                "androidVersion", str(app("android"), "latestVersion"), "iosVersion", str(app("ios"), "latestVersion"),
                "versionUpdateStatus", newest ? 0 : ok ? 1 : 2,
                "versionErrorMessage", ok ? "" : "Version " + appVersion + " is no longer supported. Please install " + latest + ".",
                "versionSuccessMessage", newest ? "You are using the latest version " + latest + "." : "Version " + latest + " is available.");
    }

    // ---- tokens ----

    JsonObject issueTokens(JsonObject user, String loginId) {
        String tokenId = UUID.randomUUID().toString();
        long now = Instant.now().getEpochSecond(), exp = now + tokenSeconds;
        JsonObject claims = obj("sub", str(user, "userName"), "name", str(user, "firstName") + " " + str(user, "lastName"),
                "role", str(user, "role"), "UserEmail", str(user, "email"), "UserId", str(user, "userId"),
                "LspCode", str(user, "lspCode"), "LspName", str(find("lsps", "lspCode", str(user, "lspCode")), "lspName"),
                "UserFirstName", str(user, "firstName"), "UserLastName", str(user, "lastName"),
                "iat", now, "exp", exp, "jti", tokenId);
        String access = jwt(claims);
        String refresh = UUID.randomUUID().toString().replace("-", "") + UUID.randomUUID().toString().replace("-", "");
        Session session = new Session(user, tokenId, loginId == null ? tokenId : loginId, exp * 1000);
        accessTokens.put(access, session);
        refreshTokens.put(refresh, session);
        return obj("statusCode", 200, "statusMessage", "Login successful", "accessToken", access, "refreshToken", refresh, "tokenId", tokenId);
    }

    private String jwt(JsonObject claims) {
        Base64.Encoder b64 = Base64.getUrlEncoder().withoutPadding();
        String unsigned = b64.encodeToString("{\"alg\":\"HS256\",\"typ\":\"JWT\"}".getBytes(StandardCharsets.UTF_8)) + "."
                + b64.encodeToString(claims.toString().getBytes(StandardCharsets.UTF_8));
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(signingKey, "HmacSHA256"));
            return unsigned + "." + b64.encodeToString(mac.doFinal(unsigned.getBytes(StandardCharsets.UTF_8)));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The user of the sessions that a login started (its login id). */
    JsonObject loginUser(String loginId) {
        for (Session s : refreshTokens.values()) if (s.loginId().equals(loginId)) return s.user();
        return null;
    }

    /** The session of a "Bearer" header, or null when the token is unknown or expired. */
    Session session(String authorization) {
        if (authorization == null || !authorization.startsWith("Bearer ")) return null;
        Session s = accessTokens.get(authorization.substring(7).trim());
        return s != null && s.expiresAt() > System.currentTimeMillis() ? s : null;
    }

    void expireAccessTokens() {
        accessTokens.replaceAll((k, s) -> new Session(s.user(), s.tokenId(), s.loginId(), 0));
    }

    void logout(Session s) {
        accessTokens.values().removeIf(x -> x.loginId().equals(s.loginId()));
        refreshTokens.values().removeIf(x -> x.loginId().equals(s.loginId()));
    }

    // ---- generated content ----

    /** A plain square PNG in the given colour (LSP logos, tour pictures). */
    static byte[] png(String colour, int size) {
        BufferedImage img = new BufferedImage(size, size, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.decode(colour.isEmpty() ? "#607D8B" : colour).getRGB();
        for (int x = 0; x < size; x++) for (int y = 0; y < size; y++) img.setRGB(x, y, rgb);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(img, "png", out);
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    /** A one-page PDF listing the given lines (the ePOC/ePOD documents). */
    static byte[] pdf(List<String> lines) {
        StringBuilder text = new StringBuilder("BT /F1 11 Tf 50 790 Td 16 TL\n");
        for (String line : lines)
            text.append('(').append(line.replaceAll("[^\\x20-\\x7E]", "?").replace("\\", "\\\\")
                    .replace("(", "\\(").replace(")", "\\)")).append(") '\n");
        text.append("ET");
        String[] objects = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + text.length() + " >>\nstream\n" + text + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        List<Integer> offsets = new ArrayList<>();
        for (int i = 0; i < objects.length; i++) {
            offsets.add(pdf.length());
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int off : offsets) pdf.append(String.format("%010d 00000 n \n", off));
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.ISO_8859_1);
    }
}
