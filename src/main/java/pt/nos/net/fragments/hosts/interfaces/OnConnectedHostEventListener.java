/*
 * Callback contract for a tap on a connected host; it passes the host together with a WLAN
 * interface.
 */
package pt.nos.net.fragments.hosts.interfaces;

import pt.nos.net.model.routermanager.interfaces.ConnectedHost;
import pt.nos.net.model.routermanager.interfaces.WlanInterface;

public interface OnConnectedHostEventListener {
    void onHostClick(ConnectedHost connectedHost, WlanInterface wlanInterface);
}
