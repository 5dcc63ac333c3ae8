/*
 * Reports a click on a connected host in a guest list.
 */
package pt.nos.net.fragments.wlan.interfaces;

import pt.nos.net.model.routermanager.interfaces.ConnectedHost;

public interface OnWlanGuestHostItemEventListener {

    void onHostClick(ConnectedHost connectedHost);

}
