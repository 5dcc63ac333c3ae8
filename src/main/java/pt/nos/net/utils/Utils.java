package pt.nos.net.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.support.v4.content.ContextCompat;

/**
 * Small helpers shared by screens and views.
 */
public class Utils {

    /**
     * Joins the values with commas, e.g. ("Host", "Security") gives "Host,Security". Null
     * entries are skipped; no values at all gives "".
     */
    public static String stringToCommaString(String... values) {
        StringBuilder builder = new StringBuilder();
        if (values != null) {
            for (String value : values) {
                if (value == null) {
                    continue;
                }
                // The separator is written only once something precedes it, so (null, "Security")
                // gives "Security", not ",Security".
                if (builder.length() > 0) {
                    builder.append(",");
                }
                builder.append(value);
            }
        }
        return builder.toString();
    }

    /**
     * True on large and extra-large screens.
     */
    public static boolean isTablet(Context context) {
        // The mask keeps only the size bits of screenLayout. SIZE_LARGE is 3 and SIZE_XLARGE is 4,
        // so >= covers both.
        int size = context.getResources().getConfiguration().screenLayout
                & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    /**
     * From API 23 the colour comes through the support helper. On older releases it falls back to
     * the Resources lookup.
     */
    public static int getColor(Context context, int id) {
        final int version = Build.VERSION.SDK_INT;
        if (version >= Build.VERSION_CODES.M) {
            return ContextCompat.getColor(context, id);
        } else {
            // Resources.getColor(int) ignores the theme and is deprecated from API 23. That is why
            // it is reached only below M.
            return context.getResources().getColor(id);
        }
    }
}
