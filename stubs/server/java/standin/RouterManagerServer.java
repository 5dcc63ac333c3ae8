// A stand-in for the router-manager REST server (it commands customers' routers), which can't be
// had here. It answers the app's calls from state held in memory, loaded from routers.json; writes
// change that state, so later reads return them.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.TimeZone;
import java.util.function.Predicate;

/**
 * Paths are relative to {@link #baseUrl()}: device, device/{mac}, menu/{mac}/ and
 * device/{mac}/(wan | settings/interfaces | capabilities | info | reboot | factoryreset | voip |
 * lans | host | hosts | radio | radio/survey | wlans | wlan | wlan/wps | acl | acl/GreenWifi |
 * acl/GuestWifi). Enum values are kept as the strings the models' @SerializedName give them.
 *
 * <p>State: {@link #state()} is the tree read from routers.json: "Routers" (each with Device, Menu,
 * Info, Wan, Interfaces, Radios, Wlans, Hosts, Lans, Voip, Acl, GreenWifi, GuestWifi) plus
 * "Capabilities" and "SurveyResults", shared by routers that lack their own. Hosts name their
 * Wi-Fi or LAN interface in "InterfaceId"; the Host lists of WLANs and LANs are built from them.
 * Synchronize on this server when changing the state while the app may be calling.
 */
public class RouterManagerServer {

    private static final String HOST = "127.0.0.1";
    private static final String CONTEXT = "/routermanager/";

    private static final String READY = "1";
    private static final String BOOTING = "2";
    private static final String WPS_STOPPED = "0";
    private static final String WPS_WAITING = "3";
    private static final String WPS_FAILED = "4";
    private static final String WPS_SUCCESS = "5";
    private static final String SURVEY_NO_DATA = "0";
    private static final String SURVEY_SUCCESS = "1";
    private static final String SURVEY_IN_PROGRESS = "2";
    private static final int WPS_SECONDS = 120;

    private final HttpServer server;
    private final Predicate<String> tokenCheck;
    private final JsonObject state;
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    /** Polls still to answer "in progress", keyed by router MAC and operation. */
    private final Map<String, Integer> pending = new HashMap<>();
    private int pollsUntilDone = 1;
    private int nextAclId = 1;
    private boolean failMenu;
    private boolean failNextWps;

    /**
     * @param tokenCheck accepts the access tokens the sign-in stand-in issued; null accepts any
     *                   non-empty token
     */
    public RouterManagerServer(Predicate<String> tokenCheck) throws IOException {
        this.tokenCheck = tokenCheck;
        this.state = load();
        server = HttpServer.create(new InetSocketAddress(HOST, 0), 0);
        server.createContext(CONTEXT, this::handle);
        server.start();
    }

    private static JsonObject load() throws IOException {
        try (InputStream in = RouterManagerServer.class.getResourceAsStream("/routers.json")) {
            if (in == null) {
                throw new IOException("/routers.json is not on the classpath");
            }
            Reader reader = new InputStreamReader(in, StandardCharsets.UTF_8);
            return new JsonParser().parse(reader).getAsJsonObject();
        }
    }

    /* Public API for tests */

    /** Ends with "/": the "routermanager" service url of the bootstrap. */
    public String baseUrl() {
        return "http://" + HOST + ":" + server.getAddress().getPort() + CONTEXT;
    }

    /** The live state tree. */
    public JsonObject state() {
        return state;
    }

    /** The live "Routers" array. */
    public JsonArray routers() {
        return state.getAsJsonArray("Routers");
    }

    /** The live router whose Device.Mac is mac (any case), or null. */
    public synchronized JsonObject router(String mac) {
        for (JsonElement element : routers()) {
            JsonObject router = element.getAsJsonObject();
            if (router.getAsJsonObject("Device").get("Mac").getAsString().equalsIgnoreCase(mac)) {
                return router;
            }
        }
        return null;
    }

    /** The menu request answers 500 while set. */
    public synchronized void setFailMenu(boolean fail) {
        failMenu = fail;
    }

    /** The next WPS pairing ends FAILED instead of SUCCESS. */
    public synchronized void failNextWps() {
        failNextWps = true;
    }

    /** How many polls after a reboot, factory reset, WPS or survey start still answer "in progress" (default 1). */
    public synchronized void setPollsUntilDone(int polls) {
        pollsUntilDone = polls;
    }

    /** Every request so far, as "VERB path?query" without access_token and client_id. */
    public List<String> requests() {
        synchronized (requests) {
            return new ArrayList<>(requests);
        }
    }

    public void close() {
        server.stop(0);
    }

    /* Dispatch */

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String path = exchange.getRequestURI().getPath().substring(CONTEXT.length());
            while (path.endsWith("/")) {
                path = path.substring(0, path.length() - 1);
            }
            Map<String, String> q = Http.query(exchange);
            String token = q.remove("access_token");
            q.remove("client_id");
            requests.add(method + " " + path + (q.isEmpty() ? "" : "?" + queryText(q)));

            if (token == null || token.isEmpty() || (tokenCheck != null && !tokenCheck.test(token))) {
                error(exchange, 401, "Unauthorized", "invalid_access_token");
                return;
            }
            String body = Http.body(exchange);
            synchronized (this) {
                route(exchange, method, path, q, body.isEmpty() ? null : new JsonParser().parse(body));
            }
        } catch (RuntimeException e) {
            error(exchange, 400, "Bad request", String.valueOf(e));
        }
    }

    private void route(HttpExchange ex, String method, String path, Map<String, String> q, JsonElement body)
            throws IOException {
        String[] parts = path.split("/");
        if (parts.length == 1 && parts[0].equals("device")) {
            if (!method.equals("GET")) {
                error(ex, 405, "Method not allowed", method);
            } else {
                JsonArray devices = new JsonArray();
                for (JsonElement router : routers()) {
                    devices.add(copy(router.getAsJsonObject().get("Device")));
                }
                Http.json(ex, 200, devices);
            }
            return;
        }
        JsonObject router = parts.length >= 2 ? router(parts[1]) : null;
        if (router == null) {
            error(ex, 404, "Not found", path);
            return;
        }
        if (parts[0].equals("menu") && parts.length == 2 && method.equals("GET")) {
            if (failMenu) {
                error(ex, 500, "Internal error", "menu switched off by the test");
            } else {
                Http.json(ex, 200, router.get("Menu"));
            }
            return;
        }
        if (!parts[0].equals("device")) {
            error(ex, 404, "Not found", path);
            return;
        }
        if (parts.length == 2 && method.equals("PATCH")) {
            patchDevice(ex, router, body.getAsJsonObject());
            return;
        }
        String rest = String.join("/", Arrays.copyOfRange(parts, 2, parts.length));
        String call = method + " " + rest;
        switch (call) {
            case "GET wan":
                JsonArray wans = array(router, "Wan");
                one(ex, q.get("id") == null && wans.size() > 0 ? wans.get(0).getAsJsonObject() : find(wans, "Id", q.get("id")));
                break;
            case "GET settings/interfaces":
                Http.json(ex, 200, filter(array(router, "Interfaces"), "Name", q.get("InterfaceName")));
                break;
            case "GET capabilities":
                Http.json(ex, 200, shared(router, "Capabilities"));
                break;
            case "GET info":
                Http.json(ex, 200, info(router));
                break;
            case "GET reboot":
            case "GET factoryreset":
                Http.json(ex, 200, bootStatus(router, rest, false));
                break;
            case "POST reboot":
            case "POST factoryreset":
                Http.json(ex, 200, bootStatus(router, rest, true));
                break;
            case "GET voip":
                Http.json(ex, 200, array(router, "Voip"));
                break;
            case "GET lans":
                lans(ex, router, expand(q));
                break;
            case "GET host":
            case "GET hosts":
            case "PUT host":
                hosts(ex, router, call, q, body);
                break;
            case "GET radio":
            case "PUT radio":
                radios(ex, router, method, q, body);
                break;
            case "GET radio/survey":
            case "POST radio/survey":
                survey(ex, router, method, q.get("band"));
                break;
            case "GET wlans":
            case "PUT wlans":
                wlans(ex, router, method, q, body);
                break;
            case "GET wlan":
            case "PUT wlan":
                wlan(ex, router, method, q, body);
                break;
            case "GET wlan/wps":
            case "PUT wlan/wps":
                wps(ex, router, method, q.get("type"));
                break;
            case "GET acl":
            case "PUT acl":
            case "DELETE acl":
                acl(ex, router, method, q, body);
                break;
            case "GET acl/GreenWifi":
            case "GET acl/GuestWifi":
                Http.json(ex, 200, schedule(router, parts[3]));
                break;
            case "PUT acl/GreenWifi":
            case "PUT acl/GuestWifi":
                router.add(parts[3], copy(body));
                Http.send(ex, 204, null, null);
                break;
            default:
                error(ex, 404, "Not found", call);
        }
    }

    /* Handlers */

    /** Body {"IsDefault": b} (only one router stays default) or {"FriendlyName": s}. */
    private void patchDevice(HttpExchange ex, JsonObject router, JsonObject body) throws IOException {
        JsonObject device = router.getAsJsonObject("Device");
        for (Map.Entry<String, JsonElement> entry : body.entrySet()) {
            if (entry.getKey().equals("IsDefault") && entry.getValue().getAsBoolean()) {
                for (JsonElement other : routers()) {
                    other.getAsJsonObject().getAsJsonObject("Device").addProperty("IsDefault", false);
                }
            }
            if (!entry.getKey().equals("Mac")) {
                device.add(entry.getKey(), copy(entry.getValue()));
            }
        }
        Http.json(ex, 200, copy(device));
    }

    /** CpeInfo, with the host counts taken from the router's active hosts. */
    private JsonObject info(JsonObject router) {
        JsonObject info = copy(router.get("Info")).getAsJsonObject();
        if (!info.has("Status")) {
            info.add("Status", new JsonObject());
        }
        int wifi = 0;
        int lan = 0;
        for (JsonElement element : array(router, "Hosts")) {
            JsonObject host = element.getAsJsonObject();
            if (bool(host, "Active")) {
                if ("2".equals(text(host, "PhyType"))) {
                    wifi++;
                } else {
                    lan++;
                }
            }
        }
        info.getAsJsonObject("Status").addProperty("WifiHostsNum", wifi);
        info.getAsJsonObject("Status").addProperty("LanHostsNum", lan);
        return info;
    }

    /** READY until a POST; then BOOTING for pollsUntilDone GETs, then READY again. */
    private JsonObject bootStatus(JsonObject router, String what, boolean start) {
        String key = "Reboot";
        if (what.equals("factoryreset")) {
            key = "FactoryReset";
        }
        if (!router.has(key)) {
            JsonObject status = new JsonObject();
            status.addProperty("State", READY);
            router.add(key, status);
        }
        JsonObject status = router.getAsJsonObject(key);
        String poll = mac(router) + "|" + key;
        if (start) {
            status.addProperty("State", BOOTING);
            pending.put(poll, pollsUntilDone);
        } else if (BOOTING.equals(text(status, "State")) && !stillPending(poll)) {
            status.addProperty("State", READY);
        }
        return copy(status).getAsJsonObject();
    }

    private void lans(HttpExchange ex, JsonObject router, Set<String> expand) throws IOException {
        JsonArray lans = new JsonArray();
        for (JsonElement element : array(router, "Lans")) {
            JsonObject lan = copy(element).getAsJsonObject();
            JsonArray hosts = hostsOn(router, text(lan, "Id"));
            int active = 0;
            for (JsonElement host : hosts) {
                if (bool(host.getAsJsonObject(), "Active")) {
                    active++;
                }
            }
            lan.addProperty("HostCount", active);
            if (expand.contains("host")) {
                lan.add("Host", hosts);
            }
            lans.add(lan);
        }
        Http.json(ex, 200, lans);
    }

    /** host and hosts match on hostMac, hostName and hostIp, whichever are given. */
    private void hosts(HttpExchange ex, JsonObject router, String call, Map<String, String> q, JsonElement body)
            throws IOException {
        JsonArray found = new JsonArray();
        for (JsonElement element : array(router, "Hosts")) {
            JsonObject host = element.getAsJsonObject();
            if (matches(host, "Mac", q.get("hostMac")) && matches(host, "Hostname", q.get("hostName"))
                    && matches(host, "Ip", q.get("hostIp"))) {
                found.add(host);
            }
        }
        if (call.equals("GET hosts")) {
            Http.json(ex, 200, copy(found));
            return;
        }
        if (found.size() == 0) {
            error(ex, 404, "Not found", "host");
            return;
        }
        JsonObject host = found.get(0).getAsJsonObject();
        if (call.equals("PUT host")) {
            merge(host, body.getAsJsonObject(), "Mac");
        }
        Http.json(ex, 200, copy(host));
    }

    /** GET radio?band=&expand= and PUT radio?band= (merges the body, e.g. AutoChannel). */
    private void radios(HttpExchange ex, JsonObject router, String method, Map<String, String> q, JsonElement body)
            throws IOException {
        Set<String> expand = expand(q);
        JsonArray radios = filter(array(router, "Radios"), "Band", q.get("band"));
        if (method.equals("GET")) {
            JsonArray views = new JsonArray();
            for (JsonElement radio : radios) {
                views.add(radioView(router, radio.getAsJsonObject(), expand));
            }
            Http.json(ex, 200, views);
            return;
        }
        if (radios.size() == 0) {
            error(ex, 404, "Not found", "radio");
            return;
        }
        for (JsonElement radio : radios) {
            merge(radio.getAsJsonObject(), body.getAsJsonObject(), "Band");
        }
        expand.add("wlaninterface");
        Http.json(ex, 200, radioView(router, radios.get(0).getAsJsonObject(), expand));
    }

    /** NO_DATA until a POST; then IN_PROGRESS for pollsUntilDone GETs, then SUCCESS with the data. */
    private void survey(HttpExchange ex, JsonObject router, String method, String band) throws IOException {
        if (band == null || filter(array(router, "Radios"), "Band", band).size() == 0) {
            error(ex, 404, "Not found", "band " + band);
            return;
        }
        if (!router.has("Survey")) {
            router.add("Survey", new JsonObject());
        }
        JsonObject surveys = router.getAsJsonObject("Survey");
        if (!surveys.has(band)) {
            JsonObject empty = new JsonObject();
            empty.addProperty("Band", band);
            empty.addProperty("Status", SURVEY_NO_DATA);
            surveys.add(band, empty);
        }
        JsonObject survey = surveys.getAsJsonObject(band);
        String poll = mac(router) + "|survey|" + band;
        if (method.equals("POST")) {
            survey.addProperty("Status", SURVEY_IN_PROGRESS);
            pending.put(poll, pollsUntilDone);
            Http.send(ex, 204, null, null);
            return;
        }
        if (SURVEY_IN_PROGRESS.equals(text(survey, "Status")) && !stillPending(poll)) {
            JsonObject results = shared(router, "SurveyResults").getAsJsonObject();
            survey.addProperty("Status", SURVEY_SUCCESS);
            survey.addProperty("TimeStamp", now());
            survey.add("Result", results.has(band) ? copy(results.get(band)) : new JsonArray());
        }
        Http.json(ex, 200, copy(survey));
    }

    /**
     * GET wlans?type=&band=&expand=. PUT wlans: an array merges each element into the WLAN with its
     * Id and answers the list; an object merges into every WLAN of type/band and answers one WLAN
     * when it only sets "Enabled", nothing when it only sets "Wps", else the list.
     */
    private void wlans(HttpExchange ex, JsonObject router, String method, Map<String, String> q, JsonElement body)
            throws IOException {
        JsonArray chosen = filter(filter(array(router, "Wlans"), "Type", q.get("type")), "Band", q.get("band"));
        boolean withHosts = expand(q).contains("host");
        if (method.equals("PUT")) {
            if (body.isJsonArray()) {
                chosen = new JsonArray();
                for (JsonElement element : body.getAsJsonArray()) {
                    JsonObject change = element.getAsJsonObject();
                    JsonObject wlan = find(array(router, "Wlans"), "Id", text(change, "Id"));
                    if (wlan == null) {
                        error(ex, 404, "Not found", "wlan " + text(change, "Id"));
                        return;
                    }
                    merge(wlan, change, "Id");
                    chosen.add(wlan);
                }
            } else {
                JsonObject change = body.getAsJsonObject();
                for (JsonElement wlan : chosen) {
                    merge(wlan.getAsJsonObject(), change, "Id");
                }
                Set<String> keys = new HashSet<>();
                for (Map.Entry<String, JsonElement> entry : change.entrySet()) {
                    keys.add(entry.getKey());
                }
                if (keys.equals(Collections.singleton("Wps"))) {
                    Http.send(ex, 204, null, null);
                    return;
                }
                if (keys.equals(Collections.singleton("Enabled"))) {
                    if (chosen.size() == 0) {
                        error(ex, 404, "Not found", "wlan");
                    } else {
                        Http.json(ex, 200, wlanView(router, chosen.get(0).getAsJsonObject(), false));
                    }
                    return;
                }
            }
        }
        JsonArray views = new JsonArray();
        for (JsonElement wlan : chosen) {
            views.add(wlanView(router, wlan.getAsJsonObject(), withHosts));
        }
        Http.json(ex, 200, views);
    }

    /** GET wlan?id=&expand= and PUT wlan?id= (merges the body). */
    private void wlan(HttpExchange ex, JsonObject router, String method, Map<String, String> q, JsonElement body)
            throws IOException {
        JsonObject wlan = find(array(router, "Wlans"), "Id", q.get("id"));
        if (wlan == null) {
            error(ex, 404, "Not found", "wlan " + q.get("id"));
            return;
        }
        if (method.equals("PUT")) {
            merge(wlan, body.getAsJsonObject(), "Id");
        }
        Http.json(ex, 200, wlanView(router, wlan, expand(q).contains("host")));
    }

    /**
     * The Wps object of the WLANs of that type (default HOME). PUT starts a pairing (WAITING), or
     * stops one that is waiting; WAITING lasts pollsUntilDone GETs, then SUCCESS (or FAILED once
     * after failNextWps).
     */
    private void wps(HttpExchange ex, JsonObject router, String method, String type) throws IOException {
        if (type == null || type.isEmpty()) {
            type = "0";
        }
        JsonArray chosen = filter(array(router, "Wlans"), "Type", type);
        if (chosen.size() == 0) {
            error(ex, 404, "Not found", "wlan type " + type);
            return;
        }
        JsonObject first = chosen.get(0).getAsJsonObject();
        if (!first.has("Wps")) {
            JsonObject wps = new JsonObject();
            wps.addProperty("Enabled", false);
            wps.addProperty("Status", WPS_STOPPED);
            wps.addProperty("TimeRemaining", 0);
            first.add("Wps", wps);
        }
        JsonObject wps = copy(first.get("Wps")).getAsJsonObject();
        String poll = mac(router) + "|wps|" + type;
        boolean waiting = WPS_WAITING.equals(text(wps, "Status"));
        if (method.equals("PUT")) {
            if (waiting) {
                wps.addProperty("Status", WPS_STOPPED);
                wps.addProperty("TimeRemaining", 0);
                pending.remove(poll);
            } else {
                wps.addProperty("Status", WPS_WAITING);
                wps.addProperty("TimeRemaining", WPS_SECONDS);
                pending.put(poll, pollsUntilDone);
            }
        } else if (waiting) {
            if (stillPending(poll)) {
                wps.addProperty("TimeRemaining", Math.max(0, wps.get("TimeRemaining").getAsInt() - 5));
            } else {
                wps.addProperty("Status", failNextWps ? WPS_FAILED : WPS_SUCCESS);
                wps.addProperty("TimeRemaining", 0);
                failNextWps = false;
            }
        }
        for (JsonElement wlan : chosen) {
            wlan.getAsJsonObject().add("Wps", copy(wps));
        }
        Http.json(ex, 200, wps);
    }

    /**
     * GET acl (all), acl?type=0,2 (by Type) or acl?aclId= (one). PUT acl?aclId= replaces that rule,
     * PUT acl without aclId adds one with a new Id. DELETE acl?aclId= removes it.
     */
    private void acl(HttpExchange ex, JsonObject router, String method, Map<String, String> q, JsonElement body)
            throws IOException {
        JsonArray rules = array(router, "Acl");
        String id = q.get("aclId");
        boolean hasId = id != null && !id.isEmpty();
        int index = -1;
        for (int i = 0; hasId && i < rules.size(); i++) {
            if (id.equals(text(rules.get(i).getAsJsonObject(), "Id"))) {
                index = i;
            }
        }
        if (hasId && index < 0) {
            error(ex, 404, "Not found", "acl " + id);
            return;
        }
        switch (method) {
            case "GET":
                if (hasId) {
                    Http.json(ex, 200, copy(rules.get(index)));
                } else {
                    Http.json(ex, 200, copy(filter(rules, "Type", q.get("type"))));
                }
                return;
            case "PUT":
                JsonObject rule = copy(body).getAsJsonObject();
                if (hasId) {
                    rule.addProperty("Id", id);
                    rules.set(index, rule);
                } else {
                    while (find(rules, "Id", "acl-new" + nextAclId) != null) {
                        nextAclId++;
                    }
                    rule.addProperty("Id", "acl-new" + nextAclId++);
                    rules.add(rule);
                }
                break;
            default:
                if (!hasId) {
                    error(ex, 400, "Bad request", "aclId");
                    return;
                }
                rules.remove(index);
        }
        Http.send(ex, 204, null, null);
    }

    private JsonObject schedule(JsonObject router, String key) {
        if (!router.has(key)) {
            JsonObject schedule = new JsonObject();
            schedule.addProperty("Enabled", false);
            schedule.addProperty("WifiStateDuringRule", !key.equals("GreenWifi"));
            schedule.add("Rule", new JsonArray());
            router.add(key, schedule);
        }
        return copy(router.get(key)).getAsJsonObject();
    }

    /* Views: what a read returns, built from the state */

    private JsonObject wlanView(JsonObject router, JsonObject wlan, boolean withHosts) {
        JsonObject view = copy(wlan).getAsJsonObject();
        view.remove("Host");
        if (withHosts) {
            view.add("Host", hostsOn(router, text(wlan, "Id")));
        }
        return view;
    }

    private JsonObject radioView(JsonObject router, JsonObject radio, Set<String> expand) {
        JsonObject view = copy(radio).getAsJsonObject();
        view.remove("WlanInterface");
        if (expand.contains("wlaninterface")) {
            JsonArray wlans = new JsonArray();
            for (JsonElement wlan : filter(array(router, "Wlans"), "Band", text(radio, "Band"))) {
                wlans.add(wlanView(router, wlan.getAsJsonObject(), expand.contains("host")));
            }
            view.add("WlanInterface", wlans);
        }
        return view;
    }

    private JsonArray hostsOn(JsonObject router, String interfaceId) {
        return copy(filter(array(router, "Hosts"), "InterfaceId", interfaceId)).getAsJsonArray();
    }

    /* Helpers */

    /** Counts one poll down; false once none is left (and forgets the key). */
    private boolean stillPending(String poll) {
        Integer left = pending.get(poll);
        if (left != null && left > 0) {
            pending.put(poll, left - 1);
            return true;
        }
        pending.remove(poll);
        return false;
    }

    private JsonElement shared(JsonObject router, String key) {
        return copy(router.has(key) ? router.get(key) : state.get(key));
    }

    private static JsonArray array(JsonObject router, String key) {
        if (!router.has(key) || !router.get(key).isJsonArray()) {
            router.add(key, new JsonArray());
        }
        return router.getAsJsonArray(key);
    }

    /** The elements (live) whose key holds one of the comma-separated values; all if values is null or empty. */
    private static JsonArray filter(JsonArray items, String key, String values) {
        if (values == null || values.isEmpty()) {
            return items;
        }
        Set<String> wanted = new HashSet<>(Arrays.asList(values.toLowerCase(Locale.ROOT).split(",")));
        JsonArray found = new JsonArray();
        for (JsonElement item : items) {
            String value = text(item.getAsJsonObject(), key);
            if (value != null && wanted.contains(value.toLowerCase(Locale.ROOT))) {
                found.add(item);
            }
        }
        return found;
    }

    /** The first element (live) whose key equals value ignoring case; null if none or value is null. */
    private static JsonObject find(JsonArray items, String key, String value) {
        if (value == null || value.isEmpty()) {
            return null;
        }
        JsonArray found = filter(items, key, value);
        return found.size() > 0 ? found.get(0).getAsJsonObject() : null;
    }

    private static boolean matches(JsonObject item, String key, String value) {
        return value == null || value.isEmpty() || value.equalsIgnoreCase(text(item, key));
    }

    private void one(HttpExchange ex, JsonObject item) throws IOException {
        if (item == null) {
            error(ex, 404, "Not found", "item");
        } else {
            Http.json(ex, 200, copy(item));
        }
    }

    /** Objects merge key by key, anything else replaces; the key named keep is never changed. */
    private static void merge(JsonObject target, JsonObject change, String keep) {
        for (Map.Entry<String, JsonElement> entry : change.entrySet()) {
            String key = entry.getKey();
            JsonElement value = entry.getValue();
            if (key.equals(keep)) {
                continue;
            }
            if (value.isJsonObject() && target.has(key) && target.get(key).isJsonObject()) {
                merge(target.getAsJsonObject(key), value.getAsJsonObject(), null);
            } else {
                target.add(key, copy(value));
            }
        }
    }

    private static Set<String> expand(Map<String, String> q) {
        Set<String> options = new HashSet<>();
        String expand = q.get("expand");
        if (expand != null) {
            for (String option : expand.toLowerCase(Locale.ROOT).split(",")) {
                options.add(option.trim());
            }
        }
        return options;
    }

    private static String text(JsonObject item, String key) {
        JsonElement value = item.get(key);
        return value != null && value.isJsonPrimitive() ? value.getAsString() : null;
    }

    private static boolean bool(JsonObject item, String key) {
        JsonElement value = item.get(key);
        return value != null && value.isJsonPrimitive() && value.getAsBoolean();
    }

    private static String mac(JsonObject router) {
        return router.getAsJsonObject("Device").get("Mac").getAsString().toUpperCase(Locale.ROOT);
    }

    private static JsonElement copy(JsonElement element) {
        return new JsonParser().parse(element.toString());
    }

    private static String now() {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss'Z'", Locale.ROOT);
        format.setTimeZone(TimeZone.getTimeZone("UTC"));
        return format.format(new Date());
    }

    private static String queryText(Map<String, String> q) {
        StringBuilder text = new StringBuilder();
        for (Map.Entry<String, String> entry : q.entrySet()) {
            text.append(text.length() == 0 ? "" : "&").append(entry.getKey()).append('=').append(entry.getValue());
        }
        return text.toString();
    }

    /** Error body in the shape NosError reads: {"Error": {"Code", "Title", "Message"}}. */
    private static void error(HttpExchange ex, int status, String title, String message) throws IOException {
        JsonObject inner = new JsonObject();
        inner.addProperty("Code", String.valueOf(status));
        inner.addProperty("Title", title);
        inner.addProperty("Message", message);
        JsonObject error = new JsonObject();
        error.add("Error", inner);
        Http.json(ex, status, error);
    }
}
