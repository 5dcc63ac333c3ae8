// Starts the stand-ins for the three servers the app talks to, which can't be had here (sign-in,
// router manager, configuration), on 127.0.0.1 with ephemeral ports, and wires them together.
package standin;

import java.io.Closeable;
import java.io.IOException;

/**
 * Usage from a test:
 * <pre>
 *     try (StandIns standIns = StandIns.start()) {
 *         prefs.edit().putString("BOOTSTRAP_URL", standIns.bootstrapUrl()).commit();
 *         ...
 *     }
 * </pre>
 * The configuration server's bootstrap points at the other two, and the router-manager server
 * accepts only the access tokens the sign-in server issued.
 */
public final class StandIns implements Closeable {

    /** The app.client.id of the bootstrap, which the sign-in server expects. */
    public static final String CLIENT_ID = "standin-client";

    private final SignInServer signIn;
    private final RouterManagerServer routers;
    private final ConfigServer config;

    private StandIns(SignInServer signIn, RouterManagerServer routers, ConfigServer config) {
        this.signIn = signIn;
        this.routers = routers;
        this.config = config;
    }

    public static StandIns start() throws IOException {
        SignInServer signIn = new SignInServer(CLIENT_ID);
        RouterManagerServer routers = null;
        try {
            routers = new RouterManagerServer(signIn::isValidAccessToken);
            return new StandIns(signIn, routers, new ConfigServer(signIn, routers.baseUrl()));
        } catch (IOException | RuntimeException e) {
            signIn.close();
            if (routers != null) {
                routers.close();
            }
            throw e;
        }
    }

    /** Base URL of the configuration server, for the app's "BOOTSTRAP_URL" preference. */
    public String bootstrapUrl() {
        return config.bootstrapUrl();
    }

    public ConfigServer config() {
        return config;
    }

    public SignInServer signIn() {
        return signIn;
    }

    public RouterManagerServer routers() {
        return routers;
    }

    @Override
    public void close() {
        config.close();
        routers.close();
        signIn.close();
    }
}
