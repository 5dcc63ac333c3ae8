// A stand-in for the configuration server the app boots from, which can't be had here. It serves
// the bootstrap JSON (every URL in it points at the stand-ins on 127.0.0.1), the welcome messages
// and a plain help page.
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;

import pt.nos.net.utils.Constants;

/**
 * Paths: the bootstrap where the app asks for it (Constants.BOOTSTRAP_PATH_URL below the base URL),
 * /welcome_messages.json and /help.html. The bootstrap and the messages
 * are kept as JSON trees a test may change before the app asks for them.
 */
public class ConfigServer {

    private static final String HOST = "127.0.0.1";

    private final HttpServer server;
    private final JsonObject bootstrap;
    private final JsonArray welcomeMessages = new JsonArray();

    /**
     * @param signIn        the sign-in stand-in, for the oauth2 endpoints
     * @param routerBaseUrl base URL of the router-manager stand-in
     */
    public ConfigServer(SignInServer signIn, String routerBaseUrl) throws IOException {
        server = HttpServer.create(new InetSocketAddress(HOST, 0), 0);
        server.createContext("/" + Constants.BOOTSTRAP_PATH_URL, exchange -> serveJson(exchange, bootstrap()));
        server.createContext("/welcome_messages.json", exchange -> serveJson(exchange, welcomeMessages()));
        server.createContext("/help.html", this::help);
        server.start();

        bootstrap = buildBootstrap(signIn, routerBaseUrl);
        welcomeMessages.add(message("Bem-vindo", "Veja e configure o seu router a partir do telemóvel."));
        welcomeMessages.add(message("Wi-Fi", "Mude o nome e a palavra-passe da sua rede Wi-Fi."));
        welcomeMessages.add(message("Equipamentos", "Saiba que equipamentos estão ligados à sua rede."));
    }

    private String url(String path) {
        return "http://" + HOST + ":" + server.getAddress().getPort() + "/" + path;
    }

    /** The base URL the app's "BOOTSTRAP_URL" setting takes; the app adds the bootstrap's path. */
    public String bootstrapUrl() {
        return url("");
    }

    public String welcomeMessagesUrl() {
        return url("welcome_messages.json");
    }

    public String helpPageUrl() {
        return url("help.html");
    }

    /** The live bootstrap tree (keys as the Bootstrap model's @SerializedName). */
    public JsonObject bootstrap() {
        return bootstrap;
    }

    /** The live welcome messages list ({"title", "message"} objects). */
    public JsonArray welcomeMessages() {
        return welcomeMessages;
    }

    public void close() {
        server.stop(0);
    }

    private JsonObject buildBootstrap(SignInServer signIn, String routerBaseUrl) {
        JsonObject root = new JsonObject();
        root.addProperty("app.name", "Router");
        root.addProperty("app.client.id", signIn.clientId());
        root.addProperty("bootstrap.version", "1");
        root.addProperty("bootstrap.refresh.rate", "86400");

        JsonObject appState = new JsonObject();
        appState.addProperty("app.maintenance.mode", false);
        appState.addProperty("app.upgrade.required", false);
        appState.addProperty("app.upgrade.url", "");
        root.add("app.state", appState);

        JsonObject analytics = new JsonObject();
        JsonObject firebase = new JsonObject();
        firebase.addProperty("enabled", false);
        analytics.add("firebase.analytics", firebase);
        JsonObject google = new JsonObject();
        google.addProperty("enabled", false);
        google.addProperty("ga.tracking.id", "");
        analytics.add("google.analytics", google);
        root.add("analytics", analytics);

        JsonArray services = new JsonArray();
        JsonObject routerManager = new JsonObject();
        routerManager.addProperty("name", "routermanager");
        // Service.getUrl() appends the "/" itself.
        routerManager.addProperty("url", routerBaseUrl.replaceAll("/+$", ""));
        routerManager.addProperty("timeout", 30000);
        services.add(routerManager);
        root.add("services", services);

        JsonArray customSettings = new JsonArray();
        customSettings.add(setting("welcome_messages_url", welcomeMessagesUrl()));
        customSettings.add(setting("help_page_url", helpPageUrl()));
        root.add("custom.settings", customSettings);

        String oauth = signIn.baseUrl();
        JsonObject oauth2 = new JsonObject();
        oauth2.addProperty("oauth2.flow", "code");
        oauth2.addProperty("authorize.url", oauth + "authorize");
        oauth2.addProperty("token.url", oauth + "token");
        oauth2.addProperty("userinfo.url", oauth + "userinfo");
        oauth2.addProperty("useraccessnetwork.url", oauth + "useraccessnetwork");
        oauth2.addProperty("logout.url", oauth + "logout");
        JsonArray scopes = new JsonArray();
        scopes.add("openid");
        oauth2.add("scopes", scopes);
        JsonObject refresh = new JsonObject();
        refresh.addProperty("url", oauth + "token");
        refresh.addProperty("method", "POST");
        oauth2.add("refreshtoken", refresh);
        root.add("oauth2", oauth2);
        return root;
    }

    private static JsonObject setting(String name, String value) {
        JsonObject setting = new JsonObject();
        setting.addProperty("name", name);
        setting.addProperty("value", value);
        return setting;
    }

    private static JsonObject message(String title, String message) {
        JsonObject item = new JsonObject();
        item.addProperty("title", title);
        item.addProperty("message", message);
        return item;
    }

    private void serveJson(HttpExchange exchange, com.google.gson.JsonElement body) throws IOException {
        String text;
        synchronized (this) {
            text = body.toString();
        }
        Http.send(exchange, 200, "application/json; charset=utf-8", text);
    }

    private void help(HttpExchange exchange) throws IOException {
        Http.send(exchange, 200, "text/html; charset=utf-8",
                "<!DOCTYPE html>\n<html lang=\"pt\"><head><meta charset=\"utf-8\"><title>Ajuda</title></head>\n"
                        + "<body><h1>Ajuda</h1>\n"
                        + "<h2>Como mudo a palavra-passe do Wi-Fi?</h2>"
                        + "<p>No menu Wi-Fi, escolha Configurar Wi-Fi, altere a palavra-passe e guarde.</p>\n"
                        + "<h2>Como reinicio o router?</h2>"
                        + "<p>No menu Gestão do router, escolha Reiniciar.</p>\n"
                        + "</body></html>\n");
    }
}
