/*
 * Part of the backend stand-in: a stand-in for the app's backend server (app/network/ApiService),
 * for running and testing here. This dispatcher answers every ApiService endpoint, and the few
 * pages the answers link to, computing each answer from BackendStore's data and the request.
 */
package stubs.backend;

import static stubs.backend.BackendStore.list;
import static stubs.backend.BackendStore.merge;
import static stubs.backend.BackendStore.num;
import static stubs.backend.BackendStore.obj;
import static stubs.backend.BackendStore.str;
import static stubs.backend.BackendStore.strings;

import com.google.gson.JsonArray;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

import app.network.AppConfig;
import okhttp3.Credentials;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

final class BackendApi extends Dispatcher {

    private static final String API = "/api/v1/shipment/";
    private final BackendServer server;
    private final BackendStore store;

    BackendApi(BackendServer server, BackendStore store) {
        this.server = server;
        this.store = store;
    }

    @Override
    public MockResponse dispatch(RecordedRequest rq) {
        try {
            synchronized (store) {
                String path = rq.getRequestUrl().encodedPath();
                if (!path.startsWith(API)) return page(path.substring(1).split("/"));
                String[] seg = path.substring(API.length()).split("/");
                if (isBlank(rq.getHeader("X-ClientId"))) return json(400, status(400, "The X-ClientId header is missing"));
                String body = rq.getBody().readUtf8();
                JsonObject in = body.isBlank() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
                String name = seg[0].toLowerCase(Locale.ROOT);
                store.calls.add(in.has("eventTypeId") ? name + "/" + num(in, "eventTypeId", 0) : name);
                switch (name) {
                    case "login": return ok(login(in));
                    case "forgotpassword": return ok(forgotPassword(in));
                    case "termsandconditions": return ok(terms(in));
                    case "applanguages": return ok(merge(obj("statusCode", 200, "statusMessage", "OK",
                            "appLanguages", store.data.get("languages")), versions(in)));
                    case "getsslcertificatedetails": case "mobiletoken": case "ssologin":
                        if (!basicCredentials().equals(rq.getHeader("Authorization")))
                            return json(401, status(401, "Invalid client credentials"));
                        if (name.equals("mobiletoken") && store.loginUser(str(in, "webLoginId")) != null) store.portalLogins.add(str(in, "webLoginId"));
                        return ok(name.equals("mobiletoken") ? tokensFor(store.loginUser(str(in, "webLoginId")), str(in, "webLoginId"), "Unknown web login id")
                                : name.equals("ssologin") ? tokensFor(ssoUser(str(in, "ssoDetails")), null, "No account for this Microsoft sign-in")
                                : merge(status(200, "OK"), server.pinsJson()));
                    default:
                }
                BackendStore.Session s = store.session(rq.getHeader("Authorization"));
                if (s == null) return json(401, status(401, "Unauthorized: the access token is missing, unknown or expired"));
                JsonObject user = s.user();
                switch (name) {
                    case "country": return ok(merge(status(200, "OK"), merge(obj("countryModel", countries(user)), versionInfo(seg))));
                    case "lsps": return ok(merge(status(200, "OK"), merge(obj("lsps", lsps(user, seg.length > 3 ? seg[3] : "")), versionInfo(seg))));
                    case "facilities": return ok(merge(status(200, "OK"), merge(obj("facilities", facilities(user, in)), versions(in))));
                    case "dashboard": return ok(dashboard(user, in));
                    case "submitshipments": return ok(shipments(user, in));
                    case "shipmentsautoupdate": return ok(merge(status(200, "OK"), obj("updateTime", store.updateTime,
                            "updateStatus", store.updateTime.equals(str(in, "updateTime")) ? "No" : "Yes", "serverUtcDateTime", BackendStore.utcNow())));
                    case "shipmentsubmission": return ok(submit(user, in));
                    case "shipmentimages": return ok(images(user, in));
                    case "shipmentshistory": return ok(history(user, in));
                    case "getdocuments": return ok(document(in));
                    case "updatehistoryemail": return ok(email(in));
                    case "getfeedbackdetails": return ok(feedbackTypes());
                    case "apprating": return ok(rating(user, in));
                    case "wdconfigfiledownload": return ok(config(user, in));
                    case "checkversion": return ok(checkVersion(in));
                    case "checkiotnumber": return ok(iot(user, in, false));
                    case "updateiotshipments": return ok(iot(user, in, true));
                    case "erpstatus": return ok(erpStatus(user, in));
                    case "updateerpstatus": return ok(erpUpdate(user, in));
                    case "references": return ok(merge(status(200, "OK"), obj("eventStatus", filter(list(store.data, "eventStatuses"),
                            e -> num(e, "eventTypeId", 0) == num(in, "eventTypeId", 0)))));
                    case "getshipmentsignatures": return ok(signatures(in, false));
                    case "updateshipmentsignatures": return ok(signatures(in, true));
                    case "versionhistory": return ok(versionHistory(in));
                    case "gettourguide": return ok(tour(in));
                    case "logout":
                        store.logout(s);
                        return ok(status(200, "Logged out " + str(user, "userName")));
                    default: return json(404, status(404, "No endpoint " + path));
                }
            }
        } catch (RuntimeException e) {
            return json(400, status(400, "Bad request: " + e));
        }
    }

    // ---- responses ----

    private static MockResponse json(int code, JsonObject body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", "application/json; charset=utf-8").setBody(body.toString());
    }

    private static MockResponse ok(JsonObject body) {
        return json(200, body);
    }

    private static JsonObject status(int code, String message) {
        return obj("statusCode", code, "statusMessage", message, "serverUtcDateTime", BackendStore.utcNow());
    }

    private static boolean isBlank(String s) {
        return s == null || s.trim().isEmpty();
    }

    private static String basicCredentials() {
        return System.getProperty("wd.stub.basicAuth", Credentials.basic(AppConfig.storedValueOne, AppConfig.storedValueTwo));
    }

    private JsonObject versions(JsonObject in) {
        return store.versionInfo(str(in, "appType") + str(in, "OS"), str(in, "appVersion"));
    }

    /** GET .../country|lsps/{os}/{appVersion}/{id} */
    private JsonObject versionInfo(String[] seg) {
        return store.versionInfo(seg.length > 1 ? seg[1] : "", seg.length > 2 ? seg[2] : "");
    }

    private static List<JsonObject> filter(List<JsonObject> items, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : items) if (p.test(o)) out.add(o);
        return out;
    }

    // ---- sign-in ----

    private JsonObject login(JsonObject in) {
        if (!"password".equalsIgnoreCase(str(in, "grantType")) && !isBlank(str(in, "refereshToken"))) {
            // not single-use: screens that hit 401 together may each refresh with the same token
            BackendStore.Session old = store.refreshTokens.get(str(in, "refereshToken"));
            return old == null ? status(401, "The refresh token is unknown or was logged out") : tokensFor(old.user(), old.loginId(), "");
        }
        JsonObject user = store.user(str(in, "userName"));
        if (user == null || str(user, "password").isEmpty() || !str(user, "password").equals(str(in, "password")))
            return status(401, "Invalid user name or password");
        return tokensFor(user, null, "");
    }

    private JsonObject tokensFor(JsonObject user, String loginId, String unknownMessage) {
        if (user == null) return status(401, unknownMessage);
        JsonObject tokens = store.issueTokens(user, loginId);
        return merge(tokens, obj("webUrl", server.url() + "/portal/" + (loginId == null ? str(tokens, "tokenId") : loginId),
                "logibotUrl", System.getProperty("wd.stub.chatUrl", ""), "logibotChannelId", str(store.data, "chatChannelId")));
    }

    /** ssoDetails is "access_token=...&expires_in=..."; the token (a JWT) names the account in its preferred_username claim. */
    private JsonObject ssoUser(String ssoDetails) {
        String token = "";
        for (String part : ssoDetails.split("&")) if (part.startsWith("access_token=")) token = part.substring(13);
        String[] jwt = token.split("\\.");
        if (jwt.length < 2) return null;
        JsonObject claims = JsonParser.parseString(new String(Base64.getUrlDecoder().decode(jwt[1]))).getAsJsonObject();
        JsonObject user = store.user(str(claims, "preferred_username"));
        return user != null && user.has("sso") ? user : null;
    }

    private JsonObject forgotPassword(JsonObject in) {
        String email = str(in, "email");
        JsonObject user = store.find("users", "email", email);
        if (user == null) return status(204, "No account is registered with " + email);
        if (user.has("sso")) return status(206, email + " signs in with the employee sign-in; reset the password there");
        store.outbox.add("password reset -> " + email);
        return status(200, "A link to reset your password was sent to " + email);
    }

    private JsonObject terms(JsonObject in) {
        JsonObject pages = store.data.getAsJsonObject("pages");
        String lang = pages.has(str(in, "languageCode")) ? str(in, "languageCode") : "en";
        JsonObject p = pages.getAsJsonObject(lang);
        JsonObject out = merge(status(200, "OK"), obj("htmlPage", str(p, "terms"), "privacyPolicy", str(p, "privacy")));
        for (String k : new String[]{"termsName", "privacyName", "acceptButtonName", "acceptDescription", "agreeButtonName",
                "agreeDescription", "nextButtonName", "previousButtonName"}) out.addProperty(k, str(p, k));
        return out;
    }

    // ---- locations ----

    private Set<String> userFacilities(JsonObject user) {
        Set<String> codes = new HashSet<>();
        for (JsonObject l : list(store.data, "lsps"))
            if (strings(user, "lspCodes").contains(str(l, "lspCode"))) codes.addAll(strings(l, "facilities"));
        return codes;
    }

    private List<JsonObject> countries(JsonObject user) {
        Set<String> codes = new HashSet<>();
        for (String f : userFacilities(user)) codes.add(store.countryOf(f));
        return filter(list(store.data, "countries"), c -> codes.contains(str(c, "countryCode")));
    }

    private List<JsonObject> facilities(JsonObject user, JsonObject in) {
        Set<String> mine = userFacilities(user);
        List<String> countryIds = strings(in, "countryIds");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : list(store.data, "facilities"))
            if (mine.contains(str(f, "facilityCode")) && countryIds.contains(str(f, "countryId")))
                out.add(obj("facilityCode", str(f, "facilityCode"), "facilityId", num(f, "facilityId", 0),
                        "facilityName", str(f, "facilityName"), "iotStatus", str(f, "iotStatus")));
        return out;
    }

    /** The LSPs of a facility (id from the URL), or the user's own LSPs when the id is the user's id. */
    private List<JsonObject> lsps(JsonObject user, String id) {
        JsonObject facility = store.find("facilities", "facilityId", id);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject l : list(store.data, "lsps"))
            if (strings(user, "lspCodes").contains(str(l, "lspCode"))
                    && (id.equals(str(user, "userId")) || strings(l, "facilities").contains(str(facility, "facilityCode"))))
                out.add(obj("lspId", num(l, "lspId", 0), "lspName", str(l, "lspName"), "lspCode", str(l, "lspCode"),
                        "logo", logo(l), "iotStatus", str(l, "iotStatus"), "lspLogoName", str(l, "lspCode").toLowerCase(Locale.ROOT) + ".png"));
        return out;
    }

    private static String logo(JsonObject lsp) {
        return lsp == null ? "" : Base64.getEncoder().encodeToString(BackendStore.png(str(lsp, "color"), 48));
    }

    // ---- shipments ----

    /** Which shipments a request may see: a trucker's LSP and countries, a warehouse's facility and LSP, a wd user's facilities. */
    private final class Scope {
        final JsonObject user;
        final String role, lsp, mode, filterType;
        final Set<String> facilities, countries;
        final LocalDate date;

        Scope(JsonObject user, JsonObject in) {
            this.user = user;
            role = str(user, "role");
            lsp = role.equalsIgnoreCase("trucker") ? str(user, "lspCode") : str(in, "lspCode");
            mode = str(in, "mode");
            filterType = str(in, "filterType");
            facilities = new HashSet<>(strings(in, "facilityCodes"));
            countries = new HashSet<>(strings(in, "countryCodes"));
            LocalDate d;
            try {
                d = LocalDate.parse(str(in, "mobDate").substring(0, 10));
            } catch (RuntimeException e) {
                d = store.today;
            }
            date = d;
        }

        boolean place(String facility) {
            return role.equalsIgnoreCase("trucker") ? countries.isEmpty() || countries.contains(store.countryOf(facility))
                    : facilities.isEmpty() || facilities.contains(facility);
        }

        boolean lspOk(JsonObject s) {
            return isBlank(lsp) || lsp.equalsIgnoreCase("null") ? !role.equalsIgnoreCase("warehouse") || strings(user, "lspCodes").contains(str(s, "lspCode"))
                    : lsp.equalsIgnoreCase(str(s, "lspCode"));
        }

        boolean pickup(JsonObject s) {
            return lspOk(s) && place(str(s, "from"));
        }

        boolean delivery(JsonObject s) {
            return lspOk(s) && (place(str(s, "to")) || place(str(s, "from")));
        }

        boolean filtered(JsonObject s) {
            LocalDate d = store.dateOf(s);
            return (isBlank(mode) || mode.equalsIgnoreCase(str(s, "serviceMode")))
                    && (!filterType.equalsIgnoreCase("today") || d.equals(date))
                    && (!filterType.equalsIgnoreCase("pending") || d.isBefore(date));
        }

        String access(String facility) {
            return role.equalsIgnoreCase("trucker") || facilities.isEmpty() || facilities.contains(facility) ? "Yes" : "No";
        }
    }

    private static int count(JsonObject s, Predicate<JsonObject> p) {
        return filter(list(s, "pickTickets"), p).size();
    }

    private static boolean picked(JsonObject pt) { return pt.has("picked"); }

    private static boolean delivered(JsonObject pt) { return pt.has("delivered"); }

    private static boolean toPick(JsonObject s) { return count(s, pt -> !picked(pt)) > 0; }

    private static boolean toDeliver(JsonObject s) { return count(s, pt -> picked(pt) && !delivered(pt)) > 0; }

    private static boolean completed(JsonObject s) { return count(s, pt -> !delivered(pt)) == 0; }

    /** The newest event of a kind on the shipment's tickets, or null. */
    private static JsonObject lastEvent(JsonObject s, String kind) {
        JsonObject last = null;
        for (JsonObject pt : list(s, "pickTickets"))
            if (pt.has(kind) && (last == null || str(pt.getAsJsonObject(kind), "date").compareTo(str(last, "date")) > 0))
                last = pt.getAsJsonObject(kind);
        return last;
    }

    private JsonObject ticket(JsonObject s, JsonObject pt, String kind, int eventTypeId) {
        JsonObject e = pt.has(kind) ? pt.getAsJsonObject(kind) : null;
        String invoice = str(pt, "invoice");
        return obj("ptId", num(pt, "ptId", 0), "ptNumber", str(pt, "ptNumber"), "ptCommInvoiceNumber", invoice,
                "ptNumberandInvoiceNumber", str(pt, "ptNumber") + (invoice.isEmpty() ? "" : " / " + invoice),
                "ptStatusId", e == null ? JsonNull.INSTANCE : e.get("status"), "eventTypeId", eventTypeId,
                "shipmentId", num(s, "shipmentId", 0), "lastUpdatedDate", str(e, "date"), "lastUpdatedDateLocal", str(e, "local"),
                "receivedByOrFrom", str(e, "receivedBy"), "deliveredBy", str(e, "by"), "comments", str(e, "comments"), "remarks", str(e, "remarks"));
    }

    /** Fields shared by the pickup, delivery and completed list entries. */
    private JsonObject base(JsonObject s) {
        JsonObject collected = lastEvent(s, "picked"), delivered = completed(s) ? lastEvent(s, "delivered") : null;
        return obj("shipmentId", num(s, "shipmentId", 0), "shipmentNumber", str(s, "shipmentNumber"), "agent", str(s, "agent"),
                "hawb", str(s, "hawb"), "serviceMode", str(s, "serviceMode"), "serviceLevel", str(s, "serviceLevel"),
                "serviceType", str(s, "serviceType"), "serviceCode", str(s, "serviceCode"), "shipmentDate", store.dateOf(s).toString(),
                "fromLocation", str(s, "from"), "fromLocationName", str(store.facility(str(s, "from")), "facilityName"),
                "toLocation", str(s, "to"), "toLocationName", str(store.facility(str(s, "to")), "facilityName"),
                "collectedDate", str(collected, "date"), "collectedDateLocal", str(collected, "local"),
                "deliveredDate", str(delivered, "date"), "deliveredDateLocal", str(delivered, "local"),
                "imagesCount", num(s, "imagesCount", 0), "imagesSize", num(s, "imagesSize", 0),
                "iotTrackLink", isBlank(str(s, "iotNumber")) ? "" : server.url() + "/track/" + str(s, "iotNumber"));
    }

    private JsonObject inProcess(JsonObject s, Scope scope, boolean pickup) {
        String facility = pickup ? str(s, "from") : str(s, "to");
        JsonObject f = store.facility(facility);
        JsonArray tickets = new JsonArray();
        for (JsonObject pt : list(s, "pickTickets"))
            if (pickup || picked(pt)) tickets.add(ticket(s, pt, pickup ? "picked" : "delivered", pickup ? 1 : 2));
        return merge(base(s), obj("accessStatus", scope.access(facility), "facilityCategoryName", str(f, "category"),
                "erpStatus", str(f == null ? null : f.getAsJsonObject("erp"), pickup ? "pickup" : "delivery"),
                "securityCount", securityCount(s, f, pickup ? 1 : 2), "pickTickets", tickets,
                "totalPickTickets", list(s, "pickTickets").size(), "picked", count(s, BackendApi::picked),
                "notPicked", count(s, pt -> !picked(pt)), "delivered", count(s, BackendApi::delivered),
                "notDelivered", count(s, pt -> picked(pt) && !delivered(pt))));
    }

    private String securityCount(JsonObject s, JsonObject facility, int eventTypeId) {
        int required = list(facility, "security").size();
        if (required == 0) return "";
        JsonArray done = store.securityChecks.get(str(s, "shipmentId") + "/" + eventTypeId);
        return "Security " + Math.min(done == null ? 0 : done.size(), required) + "/" + required;
    }

    private List<JsonObject> truckDrivers(Scope scope) {
        List<JsonObject> out = new ArrayList<>();
        if (scope.role.equalsIgnoreCase("warehouse"))
            for (JsonObject u : list(store.data, "users"))
                if (str(u, "role").equalsIgnoreCase("trucker") && (isBlank(scope.lsp) || scope.lsp.equalsIgnoreCase(str(u, "lspCode"))))
                    out.add(obj("driverName", str(u, "firstName") + " " + str(u, "lastName"),
                            "driverFirstName", str(u, "firstName"), "driverLastName", str(u, "lastName")));
        return out;
    }

    private JsonObject shipments(JsonObject user, JsonObject in) {
        Scope scope = new Scope(user, in);
        JsonArray pickups = new JsonArray(), deliveries = new JsonArray(), done = new JsonArray();
        JsonArray pickupSecurity = new JsonArray(), deliverySecurity = new JsonArray();
        for (JsonObject s : list(store.data, "shipments")) {
            if (!scope.filtered(s)) continue;
            if (scope.pickup(s) && toPick(s)) pickups.add(inProcess(s, scope, true));
            if (scope.delivery(s) && toDeliver(s)) deliveries.add(inProcess(s, scope, false));
            if (scope.delivery(s) && completed(s))
                done.add(merge(base(s), obj("receivedByOrFrom", str(lastEvent(s, "delivered"), "receivedBy"))));
        }
        for (JsonObject f : list(store.data, "facilities"))
            for (JsonObject sec : list(f, "security")) {
                JsonObject entry = obj("categoryName", str(f, "category"), "detailsName", sec.get("detailsName"),
                        "facilityCode", str(f, "facilityCode"), "securityCode", str(sec, "securityCode"), "securityTypeCode", str(sec, "securityTypeCode"));
                if (scope.place(str(f, "facilityCode"))) {
                    pickupSecurity.add(merge(entry.deepCopy(), obj("eventTypeId", 1)));
                    deliverySecurity.add(merge(entry, obj("eventTypeId", 2)));
                }
            }
        return merge(merge(status(200, "OK"), versions(in)), obj("appConfigVersion", str(store.data, "configVersion"),
                "updateTime", store.updateTime, "truckDrivers", truckDrivers(scope),
                "pickupShipments", obj("inProcess", pickups, "securityDetails", pickupSecurity),
                "deliveryShipments", obj("inProcess", deliveries, "completed", done, "securityDetails", deliverySecurity)));
    }

    /** Totals by transport mode: air/ocean/rail/ltl/tl, totalCount and the non-zero modes as key/value rows. */
    private JsonObject modes(List<JsonObject> shipments) {
        Map<String, Integer> byMode = new LinkedHashMap<>();
        for (JsonObject s : shipments) byMode.merge(str(s, "serviceMode"), 1, Integer::sum);
        JsonArray rows = new JsonArray();
        JsonObject out = obj("totalCount", shipments.size());
        for (String m : new String[]{"air", "ocean", "rail", "ltl", "tl"}) out.addProperty(m, 0);
        for (Map.Entry<String, Integer> e : byMode.entrySet()) {
            rows.add(obj("key", e.getKey(), "value", e.getValue()));
            out.addProperty(e.getKey().toLowerCase(Locale.ROOT), e.getValue());
        }
        out.add("modes", rows);
        return out;
    }

    private JsonObject dashboard(JsonObject user, JsonObject in) {
        Scope scope = new Scope(user, in);
        List<JsonObject> pickups = filter(list(store.data, "shipments"), scope::pickup);
        List<JsonObject> deliveries = filter(filter(list(store.data, "shipments"), scope::delivery), s -> count(s, BackendApi::picked) > 0);
        Predicate<JsonObject> today = s -> store.dateOf(s).equals(scope.date), before = s -> store.dateOf(s).isBefore(scope.date);
        JsonObject lsp = store.find("lsps", "lspCode", scope.lsp);
        return merge(merge(status(200, "OK"), versions(in)), obj("updateTime", store.updateTime,
                "lspName", str(lsp, "lspName"), "lspLogoName", logo(lsp), "truckDrivers", truckDrivers(scope),
                "collection", obj("shipments", modes(pickups), "collected", modes(filter(pickups, s -> !toPick(s))),
                        "notCollected", modes(filter(pickups, BackendApi::toPick)),
                        "todayShipments", String.valueOf(filter(filter(pickups, BackendApi::toPick), today).size()),
                        "pendingShipments", String.valueOf(filter(filter(pickups, BackendApi::toPick), before).size())),
                "delivery", obj("shipments", modes(deliveries), "delivered", modes(filter(deliveries, BackendApi::completed)),
                        "notDelivered", modes(filter(deliveries, BackendApi::toDeliver)),
                        "todayShipments", String.valueOf(filter(filter(deliveries, BackendApi::toDeliver), today).size()),
                        "pendingShipments", String.valueOf(filter(filter(deliveries, BackendApi::toDeliver), before).size()))));
    }

    private String documentUrl(JsonObject s, int eventTypeId) {
        return server.url() + "/documents/" + BackendStore.encodeNumber(str(s, "shipmentNumber")) + (eventTypeId == 2 ? "/ePOD.pdf" : "/ePOC.pdf");
    }

    private boolean printStatus(JsonObject s, int eventTypeId) {
        return "YES".equalsIgnoreCase(str(store.facility(str(s, eventTypeId == 2 ? "to" : "from")), "printStatus"));
    }

    private boolean feedbackDue(JsonObject user) {
        return filter(store.ratings, r -> str(r, "user").equals(str(user, "userName"))).isEmpty();
    }

    /** A pickup (eventTypeId 1) or delivery (2) of the listed tickets of one or several shipments. */
    private JsonObject submit(JsonObject user, JsonObject in) {
        int type = num(in, "eventTypeId", 1);
        String kind = type == 2 ? "delivered" : "picked";
        List<JsonObject> targets = list(in, "multiShipments");
        if (targets.isEmpty()) targets = List.of(in);
        JsonArray results = new JsonArray();
        Set<Integer> codes = new HashSet<>();
        for (JsonObject target : targets) {
            JsonObject s = store.shipment(str(target, "shipmentId"));
            if (s == null) s = store.shipment(str(target, "shipmentNumber"));
            int code = 404;
            int batch = 0;
            if (s != null) {
                List<JsonObject> wanted = list(target, "pickTickets");
                code = 209;
                for (JsonObject pt : list(s, "pickTickets")) {
                    JsonObject sent = null;
                    for (JsonObject w : wanted)
                        if (str(w, "ptId").equals(str(pt, "ptId")) || str(w, "ptNumber").equalsIgnoreCase(str(pt, "ptNumber"))) sent = w;
                    boolean due = type == 2 ? picked(pt) && !delivered(pt) : !picked(pt);
                    if (!due || (!wanted.isEmpty() && sent == null)) continue;
                    int statusId = num(sent, "ptStatusId", num(in, "eventStatusId", type == 2 ? 3 : 1));
                    String receiver = (str(in, "receivedByOrFrom") + " " + str(in, "receivedByOrFromLastName")).trim();
                    pt.add(kind, obj("date", BackendStore.utcNow(), "local", BackendStore.localTime(str(in, "mobDateTime")),
                            "by", isBlank(str(in, "deliveredBy")) ? str(user, "firstName") + " " + str(user, "lastName") : str(in, "deliveredBy"),
                            "receivedBy", receiver, "via", "MOBILE", "status", statusId, "comments", str(in, "finalComments"),
                            "remarks", str(in, "remarks"), "emails", in.get("email"), "latitude", in.get("latitude"), "longitude", in.get("longitude")));
                    code = 200;
                }
                if (code == 200) {
                    batch = ++store.batchSeq;
                    store.touch();
                }
            }
            codes.add(code);
            results.add(obj("shipmentId", s == null ? num(target, "shipmentId", 0) : num(s, "shipmentId", 0),
                    "shipmentNumber", s == null ? str(target, "shipmentNumber") : str(s, "shipmentNumber"), "statusCode", code,
                    "batchId", batch, "documentStatusCode", code == 200 ? 200 : code, "documentUrl", s == null || code != 200 ? "" : documentUrl(s, type),
                    "printStatus", s != null && printStatus(s, type)));
        }
        int overall = codes.size() == 1 ? codes.iterator().next() : 500;
        String what = type == 2 ? "delivery" : "pickup";
        return merge(status(overall, overall == 200 ? "The " + what + " of " + results.size() + " shipment(s) was saved"
                : overall == 209 ? "These pick tickets were already submitted" : overall == 404 ? "Shipment not found"
                : "Some shipments could not be saved"), obj("shipmentsResponse", results, "feedBackStatus", feedbackDue(user)));
    }

    private JsonObject images(JsonObject user, JsonObject in) {
        int count = list(in, "images").size() + (isBlank(str(in, "documentImage")) ? 0 : 1);
        JsonObject target = num(in, "shipmentId", 0) > 0 ? store.shipment(str(in, "shipmentId"))
                : store.find("iotDevices", "iotNumber", str(in, "iotNumber"));
        if (target == null) return status(404, "No shipment or IoT device for these images");
        target.addProperty("imagesCount", num(target, "imagesCount", 0) + count);
        target.addProperty("imagesSize", num(target, "imagesSize", 0) + num(in, "processedImagesSizeKB", 0));
        store.touch();
        boolean shipment = target.has("shipmentId");
        int type = num(in, "eventTypeId", 1);
        return merge(status(200, count + " image(s) stored for " + (shipment ? str(target, "shipmentNumber") : str(target, "iotNumber"))),
                obj("batchId", num(in, "batchId", 0), "documentStatusCode", 200, "documentUrl", shipment ? documentUrl(target, type) : "",
                        "printStatus", shipment && printStatus(target, type), "feedBackStatus", feedbackDue(user)));
    }

    // ---- history and documents ----

    private static String via(JsonObject s, String kind) {
        String via = "";
        for (JsonObject pt : list(s, "pickTickets"))
            if (pt.has(kind)) via = "MOBILE".equals(via) ? via : str(pt.getAsJsonObject(kind), "via");
        return via;
    }

    private JsonObject history(JsonObject user, JsonObject in) {
        Scope scope = new Scope(user, in);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : store.history()) {
            if (!scope.delivery(s) || count(s, BackendApi::picked) == 0) continue;
            JsonArray tickets = new JsonArray();
            for (JsonObject pt : list(s, "pickTickets")) {
                if (!picked(pt)) continue;
                JsonObject p = pt.getAsJsonObject("picked"), d = pt.has("delivered") ? pt.getAsJsonObject("delivered") : null;
                tickets.add(obj("ptNumber", str(pt, "ptNumber"), "shipmentId", num(s, "shipmentId", 0), "agent", str(s, "agent"),
                        "collectedBy", str(p, "by"), "collectedComments", str(p, "comments"), "collectedLocalDate", str(p, "local"),
                        "collectedRemarks", str(p, "remarks"), "deliveredBy", str(d, "by"), "deliveredComments", str(d, "comments"),
                        "deliveredLocalDate", str(d, "local"), "deliveredRemarks", str(d, "remarks"),
                        "comments", d == null ? str(p, "comments") : str(d, "comments"), "remarks", d == null ? str(p, "remarks") : str(d, "remarks")));
            }
            String pickupType = via(s, "picked"), deliveryType = via(s, "delivered");
            boolean done = completed(s);
            rows.add(obj("shipmentId", num(s, "shipmentId", 0), "shipmentNumber", str(s, "shipmentNumber"),
                    "encryptedShipmentNumber", BackendStore.encodeNumber(str(s, "shipmentNumber")), "ptsCount", tickets.size(),
                    "collectedLocalDate", str(lastEvent(s, "picked"), "local"), "deliveredLocalDate", done ? str(lastEvent(s, "delivered"), "local") : "",
                    "pickupType", pickupType, "deliveryType", deliveryType, "deliveryStatus", done ? "Yes" : "No",
                    "pickupDocumentStatus", "MOBILE".equals(pickupType) ? "Yes" : "No",
                    "deliveryDocumentStatus", done && "MOBILE".equals(deliveryType) ? "Yes" : "No", "historyPickTickets", tickets,
                    "_last", str(lastEvent(s, "picked"), "date").compareTo(str(lastEvent(s, "delivered"), "date")) > 0
                            ? str(lastEvent(s, "picked"), "date") : str(lastEvent(s, "delivered"), "date")));
        }
        rows.sort((a, b) -> str(b, "_last").compareTo(str(a, "_last")));
        rows.forEach(r -> r.remove("_last"));
        return merge(status(200, "OK"), obj("shipmentsHistory", rows));
    }

    private boolean hasDocument(JsonObject s, int type) {
        return type == 2 ? completed(s) && "MOBILE".equals(via(s, "delivered")) : "MOBILE".equals(via(s, "picked"));
    }

    private JsonObject document(JsonObject in) {
        JsonObject s = store.historyShipment(str(in, "shipmentNumber"));
        int type = num(in, "documentType", 1);
        if (s == null || !hasDocument(s, type))
            return status(404, "No " + (type == 2 ? "ePOD" : "ePOC") + " document is available for this shipment");
        return merge(status(200, "OK"), obj("documentUrl", documentUrl(s, type), "printStatus", printStatus(s, type)));
    }

    /** The app sends the document type in userProfileId: 1 ePOC, 2 ePOD, 3 both. */
    private JsonObject email(JsonObject in) {
        int type = num(in, "userProfileId", 3);
        List<String> sent = new ArrayList<>();
        Set<String> to = new LinkedHashSet<>(strings(in, "email"));
        for (JsonObject e : list(in, "shipmentsEmails")) {
            JsonObject s = store.historyShipment(str(e, "shipmentNumber"));
            if (s == null) return status(404, "Unknown shipment " + str(e, "shipmentNumber"));
            to.addAll(strings(e, "email"));
            for (int t = 1; t <= 2; t++)
                if ((type & t) != 0 && hasDocument(s, t)) sent.add(str(s, "shipmentNumber") + (t == 2 ? " ePOD" : " ePOC"));
        }
        if (list(in, "shipmentsEmails").isEmpty() || to.isEmpty()) return status(400, "Select at least one shipment and one e-mail address");
        if (sent.isEmpty()) return status(404, "No " + (type == 1 ? "ePOC" : type == 2 ? "ePOD" : "ePOC or ePOD") + " document is available for these shipments");
        store.outbox.add("documents " + sent + " -> " + to);
        return status(200, "The documents " + String.join(", ", sent) + " were e-mailed to " + String.join(", ", to));
    }

    /** The ePOC/ePOD PDF behind a documentUrl. */
    byte[] documentPdf(String encoded, String name) {
        JsonObject s = store.historyShipment(encoded);
        int type = name.startsWith("ePOD") ? 2 : 1;
        if (s == null || !hasDocument(s, type)) return null;
        String kind = type == 2 ? "delivered" : "picked";
        List<String> lines = new ArrayList<>(List.of(type == 2 ? "Electronic Proof of Delivery" : "Electronic Proof of Collection", "",
                "Shipment " + str(s, "shipmentNumber") + "   " + str(s, "serviceMode") + "   LSP " + str(store.find("lsps", "lspCode", str(s, "lspCode")), "lspName"),
                "From " + str(store.facility(str(s, "from")), "facilityName") + " to " + str(store.facility(str(s, "to")), "facilityName"), ""));
        for (JsonObject pt : list(s, "pickTickets"))
            if (pt.has(kind)) {
                JsonObject e = pt.getAsJsonObject(kind);
                lines.add(str(pt, "ptNumber") + "  " + str(e, "local").replace(" (UTC", "") + "  by " + str(e, "by")
                        + (isBlank(str(e, "receivedBy")) ? "" : ", signed by " + str(e, "receivedBy")) + (isBlank(str(e, "comments")) ? "" : "  - " + str(e, "comments")));
            }
        return BackendStore.pdf(lines);
    }

    // ---- feedback, settings, versions ----

    private JsonObject feedbackTypes() {
        JsonArray out = new JsonArray();
        int order = 0;
        for (JsonObject f : list(store.data, "feedbackTypes"))
            for (String type : strings(f, "types"))
                out.add(obj("number", num(f, "number", 0), "title", str(f, "title"), "description", type, "sortOrder", ++order));
        return merge(status(200, "OK"), obj("feedbackDetails", out));
    }

    private JsonObject rating(JsonObject user, JsonObject in) {
        int number = num(in, "number", 0);
        if (number < 1 || number > 5) return status(400, "Please give 1 to 5 stars");
        store.ratings.add(obj("number", number, "user", str(user, "userName"), "feedBack", in.get("feedBack"),
                "eventTypeId", in.get("eventTypeId"), "shipmentId", in.get("shipmentId"), "iotNumber", in.get("iotNumber")));
        int[] stars = new int[6];
        for (JsonObject r : store.ratings) stars[num(r, "number", 0)]++;
        int total = store.ratings.size(), sum = 0;
        for (int i = 1; i <= 5; i++) sum += i * stars[i];
        JsonObject out = merge(status(200, "Thank you for your feedback"), obj("totalRating", String.valueOf(total),
                "totalAvgRating", Math.round(sum * 10.0 / total) / 10.0,
                "totalProcessed", String.valueOf(filter(list(store.data, "shipments"), s -> "MOBILE".equals(via(s, "picked")) || "MOBILE".equals(via(s, "delivered"))).size())));
        String[] names = {"", "One", "Two", "Three", "Four", "Five"};
        for (int i = 1; i <= 5; i++) {
            out.addProperty("total" + names[i] + "Rating", String.valueOf(stars[i]));
            out.addProperty("total" + names[i] + "RatingPercent", Math.round(stars[i] * 1000.0 / total) / 10.0);
        }
        return out;
    }

    private JsonObject config(JsonObject user, JsonObject in) {
        JsonObject all = store.data.getAsJsonObject("config");
        String lang = all.has(str(in, "langCode")) ? str(in, "langCode") : "en";
        JsonObject out = all.getAsJsonObject(lang).deepCopy();
        merge(out.getAsJsonObject("appDetails"), obj("app", str(in, "appName"), "langcode", lang, "system", str(in, "system"),
                "version", str(store.data, "configVersion"), "region", isBlank(str(user, "region")) ? "GLOBAL" : str(user, "region")));
        return out;
    }

    private JsonObject checkVersion(JsonObject in) {
        JsonObject v = versions(in);
        return merge(status(200, "OK"), obj("appVersion", str(v, "latestVersion"), "configVersion", str(v, "configVersion"),
                "systemAccess", "Yes", "versionErrorMessage", str(v, "versionErrorMessage"), "versionSuccessMessage", str(v, "versionSuccessMessage")));
    }

    private JsonObject erpStatus(JsonObject user, JsonObject in) {
        JsonObject facility = null;
        for (String code : strings(in, "facilityCodes")) if (facility == null) facility = store.facility(code);
        JsonObject erp = facility == null ? null : facility.getAsJsonObject("erp");
        JsonObject profile = user.getAsJsonObject("erpProfile"), mine = user.getAsJsonObject("erp");
        return merge(status(200, "OK"), obj("facilityPickupErpStatus", erp == null ? "NO" : str(erp, "pickup"),
                "facilityDeliveryErpStatus", erp == null ? "NO" : str(erp, "delivery"),
                "facilityPrintStatus", facility == null ? "NO" : str(facility, "printStatus"),
                "facilityPrintMessage", facility == null ? "No facility selected" : str(facility, "printMessage"),
                "profilePickupErpStatus", str(profile, "pickup"), "profileDeliveryErpStatus", str(profile, "delivery"),
                "userPickupErpStatus", str(mine, "pickup"), "userDeliveryErpStatus", str(mine, "delivery")));
    }

    private JsonObject erpUpdate(JsonObject user, JsonObject in) {
        int type = num(in, "erpTypeId", 0);
        String value = str(in, "erpStatus").toUpperCase(Locale.ROOT);
        if ((type != 1 && type != 2) || !(value.equals("YES") || value.equals("NO"))) return status(400, "erpTypeId must be 1 or 2 and erpStatus YES or NO");
        user.getAsJsonObject("erp").addProperty(type == 1 ? "pickup" : "delivery", value);
        return status(200, (type == 1 ? "Goods issue" : "Goods receipt") + " posting is now " + (value.equals("YES") ? "on" : "off"));
    }

    private JsonObject versionHistory(JsonObject in) {
        String latest = str(store.app(str(in, "appType")), "latestVersion");
        JsonArray out = new JsonArray();
        for (JsonObject v : list(store.data, "versionHistory"))
            if (BackendStore.compareVersions(str(v, "version"), latest) <= 0)
                out.add(obj("version", str(v, "version"), "versionDate", store.today.plusDays(num(v, "day", 0)).format(
                        java.time.format.DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US)), "versionHistoryDetails", v.get("details")));
        return merge(status(200, "OK"), obj("versionHistory", out));
    }

    private JsonObject tour(JsonObject in) {
        JsonArray out = new JsonArray();
        List<JsonObject> pages = list(store.data, "tour");
        for (int i = 0; i < pages.size(); i++)
            out.add(obj("imageTitle", str(pages.get(i), "title"), "imageDescription", str(pages.get(i), "description"),
                    "imageUrl", server.url() + "/tour/" + i + ".png?deviceType=" + str(in, "deviceType"), "colorCode", str(pages.get(i), "color")));
        return merge(status(200, "OK"), obj("tourGuideList", out));
    }

    // ---- IoT and security checks ----

    private JsonObject iot(JsonObject user, JsonObject in, boolean collect) {
        JsonObject device = store.find("iotDevices", "iotNumber", str(in, "iotNumber").trim());
        if (device == null) return status(404, "IoT device " + str(in, "iotNumber") + " is not registered");
        if (device.has("collected")) {
            JsonObject c = device.getAsJsonObject("collected");
            return status(209, "IoT device " + str(device, "iotNumber") + " was already collected on " + str(c, "local").replace(" (UTC", "") + " by " + str(c, "by"));
        }
        if (!collect) return status(200, "IoT device " + str(device, "iotNumber") + " is ready for collection");
        device.add("collected", obj("date", BackendStore.utcNow(), "local", BackendStore.localTime(str(in, "mobDateTime")),
                "by", isBlank(str(in, "deliveredBy")) ? str(user, "firstName") + " " + str(user, "lastName") : str(in, "deliveredBy"),
                "receivedBy", (str(in, "receivedByOrFrom") + " " + str(in, "receivedByOrFromLastName")).trim(),
                "comments", str(in, "finalComments"), "remarks", str(in, "iotRemarks"), "latitude", in.get("latitude"), "longitude", in.get("longitude")));
        store.touch();
        return status(200, "IoT device " + str(device, "iotNumber") + " collected");
    }

    private JsonObject signatures(JsonObject in, boolean update) {
        JsonObject s = store.shipment(str(in, "shipmentId"));
        if (s == null) return status(404, "Shipment not found");
        String key = str(s, "shipmentId") + "/" + num(in, "eventTypeId", 1);
        JsonArray details = store.securityChecks.computeIfAbsent(key, k -> new JsonArray());
        if (!update) return merge(status(200, "OK"), obj("securityDetails", details));
        JsonObject entry = new JsonObject();
        for (String k : new String[]{"comments", "documentDetails", "mobDateTime", "personFirstName", "personId", "personSignature", "pgIorTruckNo", "securityCode"})
            entry.add(k, in.has(k) ? in.get(k) : JsonNull.INSTANCE);
        details.add(entry);
        store.touch();
        return merge(status(200, "Security check saved for " + str(s, "shipmentNumber")), obj("mobDateTime", str(in, "mobDateTime")));
    }

    // ---- pages the answers link to ----

    private MockResponse page(String[] seg) {
        String html = null;
        switch (seg[0]) {
            case "tour": {
                List<JsonObject> pages = list(store.data, "tour");
                int i = seg.length > 1 ? Integer.parseInt(seg[1].replace(".png", "")) : -1;
                if (i < 0 || i >= pages.size()) break;
                return new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(BackendStore.png(str(pages.get(i), "color"), 320)));
            }
            case "documents": {
                byte[] pdf = seg.length > 2 ? documentPdf(seg[1], seg[2]) : null;
                if (pdf == null) break;
                return new MockResponse().setHeader("Content-Type", "application/pdf").setBody(new Buffer().write(pdf));
            }
            case "pages": {
                JsonObject pages = store.data.getAsJsonObject("pages");
                JsonObject p = pages.getAsJsonObject(seg.length > 2 && pages.has(seg[2]) ? seg[2] : "en");
                html = str(p, seg.length > 1 && seg[1].equals("terms") ? "terms" : "privacy");
                break;
            }
            case "portal":
                if (seg.length > 1 && seg[1].equals("error")) {
                    html = "<h2>Admin portal</h2><p>Error: this device has no portal session.</p>";
                    break;
                }
                if (seg.length < 2 || !store.portalLogins.contains(seg[1])) return new MockResponse().setResponseCode(302).setHeader("Location", "/portal/error");
                html = "<h2>Admin portal</h2><p>Users: " + list(store.data, "users").size() + ", shipments: " + list(store.data, "shipments").size() + "</p>";
                break;
            case "track": {
                JsonObject d = seg.length > 1 ? store.find("iotDevices", "iotNumber", seg[1]) : null;
                if (d != null) html = "<h2>IoT tracker " + str(d, "iotNumber") + "</h2><p>" + (d.has("collected")
                        ? "Collected " + str(d.getAsJsonObject("collected"), "local").replace(" (UTC", "") + " by " + str(d.getAsJsonObject("collected"), "by")
                        + (isBlank(str(d.getAsJsonObject("collected"), "latitude")) ? "" : " at " + str(d.getAsJsonObject("collected"), "latitude")
                        + ", " + str(d.getAsJsonObject("collected"), "longitude")) + ", " + num(d, "imagesCount", 0) + " image(s)"
                        : "Waiting for collection") + "</p>";
                break;
            }
            case "trucker": {
                StringBuilder countries = new StringBuilder();
                for (JsonObject c : list(store.data, "countries")) countries.append("<option>").append(str(c, "countryName")).append("</option>");
                html = "<h2>Register as a trucker</h2><form action=\"success\"><input name=\"email\" placeholder=\"E-mail\">"
                        + "<select name=\"country\">" + countries + "</select><button>Register</button></form>";
                break;
            }
            case "appdownload":
                html = "<h2>Install WD Delivers " + str(store.app("android"), "latestVersion") + "</h2><p>Download the new version from the app store"
                        + " and open it once; your settings are kept. Version " + str(store.app("android"), "supportedVersion") + " or newer is required.</p>";
                break;
            default:
        }
        if (html == null) return new MockResponse().setResponseCode(404).setBody("Not found");
        return new MockResponse().setHeader("Content-Type", "text/html; charset=utf-8").setBody("<html><body>" + html + "</body></html>");
    }
}
