/*
 * Forwards messages to android.util.Log only when the compile-time flag LIVE is true. The
 * one-argument overloads add the fixed tag and delegate to the tagged ones.
 */
package pt.nos.net.utils;

public class Log {

    private final static String _tag = "wwq";
    /**
     * Because this is false, every method returns before reaching android.util.Log, so all logging
     * is currently silent.
     */
    private final static boolean LIVE = false;

    public static void v(String message) {
        v(_tag, message);
    }

    public static void d(String message) {
        d(_tag, message);
    }

    public static void i(String message) {
        i(_tag, message);
    }

    public static void e(String message) {
        e(_tag, message);
    }

    public static void w(String message) {
        w(_tag, message);
    }

    /**
     * LIVE is a compile-time constant, so turning output on means changing it and rebuilding.
     */
    public static void v(String tag, String message) {
        if (!LIVE) {
            return;
        } else {
            android.util.Log.v(tag, message);
        }
    }

    public static void d(String tag, String message) {
        if (!LIVE) {
            return;
        } else {
            android.util.Log.d(tag, message);
        }
    }

    public static void i(String tag, String message) {
        if (!LIVE) {
            return;
        } else {
            android.util.Log.i(tag, message);
        }
    }

    public static void e(String tag, String message) {
        if (!LIVE) {
            return;
        } else {
            android.util.Log.e(tag, message);
        }
    }

    public static void w(String tag, String message) {
        if (!LIVE) {
            return;
        }
    }


}
