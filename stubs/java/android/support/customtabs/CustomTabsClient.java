/*
 * Stand-in for the unserved library customtabs (android.support.customtabs, support 27.0.2 API),
 * with only the members this app and AppAuth 0.7.1 call.
 */
package android.support.customtabs;

import android.content.ComponentName;
import android.content.Context;
import android.util.Log;

/**
 * A connection to a browser's custom-tabs service. This device has no such service, so binding
 * always answers false and AppAuth goes on without a session.
 */
public class CustomTabsClient {

    private static final String TAG = "CustomTabsClient";

    private final ComponentName mServiceComponentName;

    CustomTabsClient(ComponentName componentName) {
        mServiceComponentName = componentName;
    }

    /**
     * Would bind to the custom-tabs service of the given browser package; there is none here, so
     * the connection is never called back.
     *
     * @return false: no service was bound
     */
    public static boolean bindCustomTabsService(Context context, String packageName,
                                                CustomTabsServiceConnection connection) {
        Log.d(TAG, "No custom tabs service to bind for " + packageName);
        return false;
    }

    /**
     * @return false: the service was not warmed up
     */
    public boolean warmup(long flags) {
        Log.d(TAG, "warmup " + mServiceComponentName);
        return false;
    }

    /**
     * @return null: no session could be opened
     */
    public CustomTabsSession newSession(CustomTabsCallback callback) {
        Log.d(TAG, "newSession " + mServiceComponentName);
        return null;
    }
}
