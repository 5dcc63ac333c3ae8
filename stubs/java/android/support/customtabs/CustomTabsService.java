/*
 * Stand-in for the unserved library customtabs (android.support.customtabs, support 27.0.2 API),
 * with only the members this app and AppAuth 0.7.1 call.
 */
package android.support.customtabs;

import android.app.Service;

/**
 * The service a browser exports to offer custom tabs. Only its constants are used: AppAuth looks
 * browsers up by the action, and passes likely URLs under KEY_URL.
 */
public abstract class CustomTabsService extends Service {

    public static final String ACTION_CUSTOM_TABS_CONNECTION =
            "android.support.customtabs.action.CustomTabsService";

    public static final String KEY_URL = "android.support.customtabs.otherurls.URL";
}
