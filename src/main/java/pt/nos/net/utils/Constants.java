/*
 * Holds app-wide settings as static fields, most set once in a static block on first use of the
 * class. The build environment is resolved first. Maps keyed by environment then supply the
 * bootstrap host, the bootstrap path and the HTTP interceptor, and fixed timings for sync, token
 * refresh and heart rate are set. Many fields are public and non-final, so other code can change
 * them at run time.
 */
package pt.nos.net.utils;

import okhttp3.Interceptor;

import java.util.HashMap;
import java.util.Map;

public class Constants {
    public static final String EMPTY_STRING = "";
    public static final int SERVICE_TIMEOUT_IN_MILLISECONDS = 60000;
    /**
     * This is set before the maps below because static initializers run in textual order. That is
     * safe here, since the method reads none of them.
     */
    public static Environment CURRENT_ENVIRONEMENT = getEnvironmentBasedOnFlavor();
    private static final Map<Environment, String> BASE_URL_MAP = new HashMap<Environment, String>(Environment.values().length);
    private static final Map<Environment, String> BOOTSTRAP_BASEURL_MAP = new HashMap<Environment, String>(Environment.values().length);
    private static final Map<Environment, String> BOOTSTRAP_PATH_MAP = new HashMap<Environment, String>(Environment.values().length);
    private static final Map<Environment, Interceptor> INTERCEPTOR_MAP = new HashMap<Environment, Interceptor>(Environment.values().length);
    public static String BOOTSTRAP_BASE_URL;
    public static final String BOOTSTRAP_PATH_URL;
    public static Interceptor INTERCEPTOR;
    public static boolean PICASSO_DEBUG;
    public static boolean HTTP_REQUEST_DEBUG;
    public static int DELAY_TO_SYNC;
    public static int SLEEP_TIME_TO_REQUEST_AFTER_REFRESHTOKEN;
    private static int maxHeartRateFrequencyInMinutes;
    public static int maxHeartRateFrequency;
    public static int defaultHeartRateFrequency;
    private Environment environement;

    /**
     * Get The current environment building the application.
     *
     * @return Environment
     */
    public static Environment getEnvironmentBasedOnFlavor() {
        Environment current = Environment.PRD;
        // The switch value is a fixed literal, so neither case matches and the default always
        // yields PRD.
        switch ("PRODUCTION".toUpperCase()) {
            case "ALPHA":
                current = Environment.QA;
                break;
            case "BETA":
                current = Environment.PRD;
                break;
            default:
                current = Environment.PRD;
                break;
        }

        return current;
    }

    static {
        BASE_URL_MAP.put(Environment.PRD, "");

        BOOTSTRAP_BASEURL_MAP.put(Environment.QA, "https://qa-host.example:8443/");
        BOOTSTRAP_BASEURL_MAP.put(Environment.PRD, "https://prod-host.example/");
        BOOTSTRAP_PATH_MAP.put(Environment.QA, "bootstrap/qa/nosnet_android_v3_staging.json");
        BOOTSTRAP_PATH_MAP.put(Environment.PRD, "bootstrap/nosnet_android_v2.json");

        INTERCEPTOR_MAP.put(Environment.PRD, null);
        INTERCEPTOR_MAP.put(Environment.PP, null);

        // For PRD these lookups give the PRD bootstrap host and path and a null interceptor. Any
        // environment missing from a map, such as QA in the interceptor map, would also give null.
        BOOTSTRAP_BASE_URL = BOOTSTRAP_BASEURL_MAP.get(Constants.CURRENT_ENVIRONEMENT);
        INTERCEPTOR = INTERCEPTOR_MAP.get(Constants.CURRENT_ENVIRONEMENT);
        BOOTSTRAP_PATH_URL = BOOTSTRAP_PATH_MAP.get(Constants.CURRENT_ENVIRONEMENT);
        PICASSO_DEBUG = false;
        HTTP_REQUEST_DEBUG = false;
        DELAY_TO_SYNC = 5000;
        SLEEP_TIME_TO_REQUEST_AFTER_REFRESHTOKEN = 2000;
        maxHeartRateFrequencyInMinutes = 10;
        // 60000 ms per minute times 10 minutes gives 600000 ms.
        maxHeartRateFrequency = 60000 * maxHeartRateFrequencyInMinutes;
        defaultHeartRateFrequency = maxHeartRateFrequency;
    }
}
