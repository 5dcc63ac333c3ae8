package pt.nos.net;

import android.content.Context;

import pt.nos.net.managers.devicesList.DeviceListManager;
import pt.nos.net.services.generic.entities.Bootstrap;
import pt.nos.net.utils.cache.BootstrapCacheManager;
import pt.nos.nosauth.NOSAuth;
import pt.nos.nosauth.entities.NOSAuthUserInfo;

/**
 * Process-wide session state: the sign-in helper, the bootstrap, the tokens and the user's
 * devices. Everything here lives in memory only, except the bootstrap, which is also persisted.
 */
public class StaticClass {

    /**
     * Set up by the splash screen once a bootstrap is known; null before that.
     */
    public static NOSAuth mNOSAuth;

    private static Context appContext;
    private static Bootstrap myBootstrap;
    private static String access_token;
    private static String refresh_token;
    private static DeviceListManager deviceListManager;

    public static Context getAppContext() {
        return appContext;
    }

    public static void setAppContext(Context context) {
        appContext = context;
    }

    /**
     * The bootstrap in memory; every router service wrapper reads its URLs from it.
     */
    public static Bootstrap getMyBootstrap() {
        return myBootstrap;
    }

    /**
     * The persisted bootstrap, or null when none is stored. When memory holds none yet, the
     * persisted one is kept in memory too.
     */
    public static Bootstrap getMyBootstrap(Context context) {
        // Storage is read on every call, even when memory already holds a bootstrap.
        Bootstrap bootstrap = new BootstrapCacheManager(context).get(null);
        // An in-memory bootstrap is never replaced here, so the one returned and getMyBootstrap()
        // can differ.
        if (bootstrap != null && myBootstrap == null) {
            myBootstrap = bootstrap;
        }
        return bootstrap;
    }

    /**
     * Keeps the bootstrap in memory and persists it for the next start.
     */
    public static void setMyBootstrap(Context context, Bootstrap bootstrap) {
        // Memory is set before the write, so the new bootstrap is in use even if persisting it
        // throws.
        myBootstrap = bootstrap;
        new BootstrapCacheManager(context).put(null, bootstrap);
    }

    public static String get_access_token() {
        return access_token;
    }

    public static void set_access_token(String token) {
        access_token = token;
    }

    public static void set_refresh_token(String token) {
        refresh_token = token;
    }

    /**
     * The signed-in user's details from the last sign-in, or null when there are none.
     */
    public static NOSAuthUserInfo getUserInfo() {
        // Covers the time before the splash screen sets mNOSAuth.
        return mNOSAuth != null ? mNOSAuth.getUserInfo() : null;
    }

    public static DeviceListManager getDeviceListManager() {
        return deviceListManager;
    }

    public static void setDeviceListManager(DeviceListManager manager) {
        deviceListManager = manager;
    }

    /**
     * Forgets the session: tokens and devices. The bootstrap and mNOSAuth stay, so the user can
     * sign in again at once.
     */
    public static void mLogoff() {
        access_token = null;
        refresh_token = null;
        // From here getDeviceListManager() returns null until a new manager is set, so screens
        // that read the current device need one set first.
        deviceListManager = null;
    }
}
