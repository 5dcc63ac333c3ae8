/*
 * Stand-in for the unserved library customtabs (android.support.customtabs, support 27.0.2 API),
 * with only the members this app and AppAuth 0.7.1 call.
 */
package android.support.customtabs;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * Connection to a custom-tabs service: hands the connected service on as a CustomTabsClient.
 * Subclasses still implement onServiceDisconnected.
 */
public abstract class CustomTabsServiceConnection implements ServiceConnection {

    @Override
    public final void onServiceConnected(ComponentName name, IBinder service) {
        onCustomTabsServiceConnected(name, new CustomTabsClient(name));
    }

    public abstract void onCustomTabsServiceConnected(ComponentName name, CustomTabsClient client);
}
