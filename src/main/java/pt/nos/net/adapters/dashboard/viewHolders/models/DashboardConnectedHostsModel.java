/*
 * Pairs a connected host with the interface it was found on. The LAN or WLAN constructor fills one
 * interface and leaves the other null, although setters can later set either or both. The
 * connected-hosts view holder reads the host and the WLAN interface when its card is tapped.
 */
package pt.nos.net.adapters.dashboard.viewHolders.models;

import pt.nos.net.model.routermanager.interfaces.ConnectedHost;
import pt.nos.net.model.routermanager.interfaces.LanInterface;
import pt.nos.net.model.routermanager.interfaces.WlanInterface;

public class DashboardConnectedHostsModel {
    private ConnectedHost connectedHost;
    private LanInterface lanInterface;
    private WlanInterface wlanInterface;

    /**
     * Leaves wlanInterface null, so a tap on a card for this model passes a null interface to the
     * listener.
     */
    public DashboardConnectedHostsModel(ConnectedHost connectedHost, LanInterface lanInterface) {
        this.connectedHost = connectedHost;
        this.lanInterface = lanInterface;
    }

    /**
     * Leaves lanInterface null; getLanInterface returns null unless setLanInterface is called
     * later.
     */
    public DashboardConnectedHostsModel(ConnectedHost connectedHost, WlanInterface wlanInterface) {
        this.connectedHost = connectedHost;
        this.wlanInterface = wlanInterface;
    }

    public ConnectedHost getConnectedHost() {
        return connectedHost;
    }

    public LanInterface getLanInterface() {
        return lanInterface;
    }

    public WlanInterface getWlanInterface() {
        return wlanInterface;
    }

    public void setConnectedHost(ConnectedHost connectedHost) {
        this.connectedHost = connectedHost;
    }

    public void setLanInterface(LanInterface lanInterface) {
        this.lanInterface = lanInterface;
    }

    public void setWlanInterface(WlanInterface wlanInterface) {
        this.wlanInterface = wlanInterface;
    }
}
