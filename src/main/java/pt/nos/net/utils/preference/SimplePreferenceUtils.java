/*
 * Saves and reads the last known latitude and longitude in the default shared preferences. Each
 * value is written as its decimal string and parsed back with Double.valueOf, so setLastLat(ctx,
 * 38.72) stores "38.72" and getLastLat then returns 38.72.
 */
package pt.nos.net.utils.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class SimplePreferenceUtils {

    private static final String PREFERENCES_GOOGLE_ANALYTICS_ID = "preferences_google_analytics_id";
    private static final String PREFERENCES_HOSTNAMES_CUSTOM = "preferences_hostnames_custom";
    private static final String PREFERENCES_SSIDS_CUSTOM = "preferences_ssids_custom";
    private static final String PREFERENCES_WISPR_LOGOUT_URL = "preferences_wispr_logout_url";
    private static final String PREFERENCES_GOOGLE_ANALYTICS_BOOLEAN = "preferences_google_analytics_boolean";
    private static final String PREFERENCES_LAST_LATITUDE = "preferences_last_latitude";
    private static final String PREFERENCES_LAST_LONGITUDE = "preferences_last_longitude";
    private static final String PREFERENCES_WAS_IN_PAUSE = "preferenceutils_was_in_pause";
    private static final String PREFERENCES_FIRST_TIME_OPENING = "preferences_first_time_opening";

    public static double getLastLat(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        // Before any set call the value is missing and the "0" default yields 0.0, which callers
        // cannot tell apart from a real zero coordinate.
        String lat = sharedPreferences.getString(PREFERENCES_LAST_LATITUDE, "0");
        return Double.valueOf(lat);
    }

    public static double getLastLong(Context context) {
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
        String longitude = sharedPreferences.getString(PREFERENCES_LAST_LONGITUDE, "0");
        return Double.valueOf(longitude);
    }

    public static boolean setLastLat(Context context, double lat) {
        // commit writes synchronously, and its boolean result reports whether the write reached
        // storage; setLastLong behaves the same way.
        return PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(PREFERENCES_LAST_LATITUDE, String.valueOf(lat))
                .commit();
    }

    /**
     * Latitude and longitude are separate commits, so a read between the two set calls can see a
     * new latitude with the old longitude.
     */
    public static boolean setLastLong(Context context, double longttude) {
        return PreferenceManager.getDefaultSharedPreferences(context)
                .edit()
                .putString(PREFERENCES_LAST_LONGITUDE, String.valueOf(longttude))
                .commit();
    }
}
