// A stand-in for the OAuth2 sign-in server the app uses, which can't be had here. It serves https
// on 127.0.0.1 (AppAuth refuses anything else) with the certificate in standin.p12, and keeps the
// codes and tokens it issued in memory.
package standin;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsServer;

import java.io.IOException;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyStore;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.util.Base64;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManagerFactory;

/**
 * Endpoints, relative to {@link #baseUrl()}: authorize, token, userinfo, useraccessnetwork and
 * logout.
 */
public class SignInServer {

    private static final String KEYSTORE = "/standin.p12";
    private static final char[] KEYSTORE_PASSWORD = "standin-pass".toCharArray();
    private static final String HOST = "127.0.0.1";

    private final HttpsServer server;
    private final String clientId;

    /** code -> {redirect_uri, code_challenge} of the authorize request that got it. */
    private final Map<String, String[]> codes = new ConcurrentHashMap<>();
    private final Set<String> accessTokens = ConcurrentHashMap.newKeySet();
    private final Set<String> refreshTokens = ConcurrentHashMap.newKeySet();

    private static final long EXPIRES_IN = 3600;

    public SignInServer(String clientId) throws IOException {
        this.clientId = clientId;
        server = HttpsServer.create(new InetSocketAddress(HOST, 0), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(serverContext()));
        server.createContext("/oauth2/authorize", this::authorize);
        server.createContext("/oauth2/token", this::token);
        server.createContext("/oauth2/userinfo", this::userInfo);
        server.createContext("/oauth2/useraccessnetwork", this::userAccessNetwork);
        server.createContext("/oauth2/logout", this::logout);
        server.start();
    }

    /** Ends with "/", e.g. https://127.0.0.1:PORT/oauth2/ . */
    public String baseUrl() {
        return "https://" + HOST + ":" + server.getAddress().getPort() + "/oauth2/";
    }

    public String clientId() {
        return clientId;
    }

    public boolean isValidAccessToken(String token) {
        return token != null && accessTokens.contains(token);
    }

    public void close() {
        server.stop(0);
    }

    /* Handlers */

    private void authorize(HttpExchange exchange) throws IOException {
        Map<String, String> q = Http.query(exchange);
        String redirectUri = q.get("redirect_uri");
        if (redirectUri == null || redirectUri.isEmpty() || !clientId.equals(q.get("client_id"))
                || !"code".equals(q.get("response_type"))) {
            Http.send(exchange, 400, "text/plain; charset=utf-8", "invalid_request");
            return;
        }
        // A code is issued at once, with no sign-in page and no consent step. An OAuth2
        // authorization endpoint first authenticates the user, and only then redirects back with a
        // code.
        String code = UUID.randomUUID().toString();
        codes.put(code, new String[]{redirectUri, q.get("code_challenge")});
        StringBuilder location = new StringBuilder(redirectUri)
                .append(redirectUri.contains("?") ? '&' : '?')
                .append("code=").append(encode(code));
        if (q.get("state") != null) {
            location.append("&state=").append(encode(q.get("state")));
        }
        Http.redirect(exchange, location.toString());
    }

    private void token(HttpExchange exchange) throws IOException {
        if (!"POST".equals(exchange.getRequestMethod())) {
            Http.send(exchange, 405, null, null);
            return;
        }
        Map<String, String> form = Http.form(Http.body(exchange));
        String grantType = form.get("grant_type");
        String refreshToken;
        if ("authorization_code".equals(grantType)) {
            String[] issued = codes.remove(String.valueOf(form.get("code")));
            if (issued == null || !issued[0].equals(form.get("redirect_uri"))
                    || !challengeMatches(issued[1], form.get("code_verifier"))) {
                tokenError(exchange, "invalid_grant");
                return;
            }
            refreshToken = UUID.randomUUID().toString();
            refreshTokens.add(refreshToken);
        } else if ("refresh_token".equals(grantType)) {
            refreshToken = form.get("refresh_token");
            if (refreshToken == null || !refreshTokens.contains(refreshToken)) {
                tokenError(exchange, "invalid_grant");
                return;
            }
        } else {
            tokenError(exchange, "unsupported_grant_type");
            return;
        }
        String accessToken = UUID.randomUUID().toString();
        accessTokens.add(accessToken);

        JsonObject reply = new JsonObject();
        reply.addProperty("access_token", accessToken);
        reply.addProperty("token_type", "Bearer");
        // expires_in is always 3600, but nothing here ever expires a token. An access token stays
        // valid until logout removes it or the server stops. In OAuth2 an access token lapses
        // after expires_in seconds.
        reply.addProperty("expires_in", EXPIRES_IN);
        reply.addProperty("refresh_token", refreshToken);
        Http.json(exchange, 200, reply);
    }

    private void userInfo(HttpExchange exchange) throws IOException {
        if (bearer(exchange) == null) {
            return;
        }
        // Every valid token gets the same fixed profile, whoever signed in. A userinfo endpoint of
        // a sign-in server describes the user the token was issued to.
        JsonObject info = new JsonObject();
        info.addProperty("uid", "standin-user");
        info.addProperty("username", "utilizador.teste");
        info.addProperty("user_display_name", "Utilizador Teste");
        info.addProperty("user_picture_url", "");
        info.addProperty("user_profile_id", "profile-1");
        info.addProperty("user_ca", "CA0001");
        info.addProperty("user_sa", "SA0001");
        info.addProperty("client_ip", HOST);
        Http.json(exchange, 200, info);
    }

    private void userAccessNetwork(HttpExchange exchange) throws IOException {
        if (bearer(exchange) == null) {
            return;
        }
        JsonObject reply = new JsonObject();
        reply.addProperty("Network", "home");
        Http.json(exchange, 200, reply);
    }

    /** The app sends its redirect URI base64-encoded (android.util.Base64, NO_PADDING, wrapped). */
    private void logout(HttpExchange exchange) throws IOException {
        Map<String, String> q = Http.query(exchange);
        String encoded = q.get("redirect_uri");
        if (encoded == null) {
            Http.send(exchange, 400, "text/plain; charset=utf-8", "invalid_request");
            return;
        }
        accessTokens.remove(q.get("access_token"));
        String cleaned = encoded.replaceAll("\\s", "").replace('-', '+').replace('_', '/');
        String redirectUri;
        try {
            redirectUri = new String(Base64.getDecoder().decode(cleaned), StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            Http.send(exchange, 400, "text/plain; charset=utf-8", "invalid_request");
            return;
        }
        Http.redirect(exchange, redirectUri);
    }

    /* Helpers */

    /** Returns the Bearer token when valid; otherwise answers 401 itself and returns null. */
    private String bearer(HttpExchange exchange) throws IOException {
        String header = exchange.getRequestHeaders().getFirst("Authorization");
        String token = header != null && header.startsWith("Bearer ") ? header.substring(7).trim() : null;
        if (!isValidAccessToken(token)) {
            JsonObject error = new JsonObject();
            error.addProperty("error", "invalid_access_token");
            Http.json(exchange, 401, error);
            return null;
        }
        return token;
    }

    private static void tokenError(HttpExchange exchange, String error) throws IOException {
        JsonObject reply = new JsonObject();
        reply.addProperty("error", error);
        Http.json(exchange, 400, reply);
    }

    /** PKCE S256: no challenge asked for means nothing to check. */
    private static boolean challengeMatches(String challenge, String verifier) {
        if (challenge == null) {
            return true;
        }
        if (verifier == null) {
            return false;
        }
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(verifier.getBytes(StandardCharsets.US_ASCII));
            return challenge.equals(Base64.getUrlEncoder().withoutPadding().encodeToString(digest));
        } catch (GeneralSecurityException e) {
            return false;
        }
    }

    private static String encode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    /* TLS */

    private static KeyStore keyStore() throws IOException {
        try (InputStream in = SignInServer.class.getResourceAsStream(KEYSTORE)) {
            if (in == null) {
                throw new IOException(KEYSTORE + " is not on the classpath");
            }
            KeyStore keyStore = KeyStore.getInstance("PKCS12");
            keyStore.load(in, KEYSTORE_PASSWORD);
            return keyStore;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** The JDK's own TLS serves, whatever security provider the test has put first. */
    private static SSLContext serverContext() throws IOException {
        try {
            KeyManagerFactory kmf = KeyManagerFactory.getInstance("SunX509", "SunJSSE");
            kmf.init(keyStore(), KEYSTORE_PASSWORD);
            SSLContext context = SSLContext.getInstance("TLS", "SunJSSE");
            context.init(kmf.getKeyManagers(), null, null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    /** An SSLContext that trusts the stand-in's certificate (and nothing else). */
    public static SSLContext clientSslContext() throws IOException {
        try {
            KeyStore source = keyStore();
            KeyStore trusted = KeyStore.getInstance(KeyStore.getDefaultType());
            trusted.load(null, null);
            for (String alias : java.util.Collections.list(source.aliases())) {
                Certificate certificate = source.getCertificate(alias);
                if (certificate != null) {
                    trusted.setCertificateEntry(alias, certificate);
                }
            }
            TrustManagerFactory tmf = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            tmf.init(trusted);
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, tmf.getTrustManagers(), null);
            return context;
        } catch (GeneralSecurityException e) {
            throw new IOException(e);
        }
    }

    public static SSLSocketFactory clientSocketFactory() throws IOException {
        return clientSslContext().getSocketFactory();
    }

    /** Accepts 127.0.0.1, the only host the certificate is for. */
    public static HostnameVerifier hostnameVerifier() {
        return (hostname, session) -> HOST.equals(hostname);
    }
}
