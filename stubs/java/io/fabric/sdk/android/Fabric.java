/*
 * Stand-in for the unserved library Fabric (io.fabric.sdk.android), with only the members this
 * app calls. It starts nothing: it logs the kits it is given.
 */
package io.fabric.sdk.android;

import android.content.Context;
import android.util.Log;

/**
 * One instance for the whole process, returned by every call to with.
 */
public class Fabric {

    private static final String TAG = "Fabric";

    private static Fabric sInstance;

    private Fabric() {
    }

    public static synchronized Fabric with(Context context, Kit... kits) {
        if (sInstance == null) {
            sInstance = new Fabric();
        }
        for (Kit kit : kits) {
            Log.i(TAG, "with " + kit.getClass().getName());
        }
        return sInstance;
    }
}
