/*
 * Callback for a tap on a connected host in the slow-connection device list, receiving that host.
 */
package pt.nos.net.fragments.troubleshoot.slowconnection.interfaces;

import pt.nos.net.model.routermanager.interfaces.ConnectedHost;

public interface OnTsSlowConnectionDeviceListener {
    void onDeviceClick(ConnectedHost device);
}
