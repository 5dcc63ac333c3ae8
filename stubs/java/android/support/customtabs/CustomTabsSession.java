/*
 * Stand-in for the unserved library customtabs (android.support.customtabs, support 27.0.2 API),
 * with only the members this app and AppAuth 0.7.1 call.
 */
package android.support.customtabs;

import android.net.Uri;
import android.os.Bundle;

import java.util.List;

/**
 * A session with a custom-tabs service. CustomTabsClient never opens one on this device.
 */
public final class CustomTabsSession {

    private CustomTabsSession() {
    }

    /**
     * @return false: nothing is preloaded
     */
    public boolean mayLaunchUrl(Uri url, Bundle extras, List<Bundle> otherLikelyBundles) {
        return false;
    }
}
