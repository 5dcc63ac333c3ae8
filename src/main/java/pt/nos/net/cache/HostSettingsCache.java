/*
 * Keeps two separate host collections: a list set wholesale, and a per-host detail list that is
 * looked up, replaced and pruned one host at a time. The two collections never touch each other.
 */
package pt.nos.net.cache;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import pt.nos.net.model.routermanager.interfaces.ConnectedHost;

public class HostSettingsCache {

    private List<ConnectedHost> aclHostList;
    private List<ConnectedHost> connectedHostsList = new ArrayList<>();

    /**
     * Returns the first cached host whose MAC, host name or IP matches, ignoring case; any one
     * field matching is enough, and null means no match.
     */
    public ConnectedHost getHostDetail(String mac, String hostName, String ip) {
        ConnectedHost connectedHost = null;

        for (ConnectedHost host : connectedHostsList) {
            if(host.getMac().equalsIgnoreCase(mac) || host.getHostname().equalsIgnoreCase(hostName) || host.getIp().equalsIgnoreCase(ip)){
                connectedHost = host;
                break;
            }
        }

        return connectedHost;
    }

    public List<ConnectedHost> getHostLists() {
        return aclHostList;
    }

    /**
     * Removes every host matching any one of the three fields; going through the iterator lets the
     * list shrink during the walk.
     */
    public void invalidateConnectedHost(String mac, String hostName, String ip){
        Iterator<ConnectedHost> iterator = connectedHostsList.iterator();
        while (iterator.hasNext()) {
            ConnectedHost host = iterator.next();
            if(host.getMac().equalsIgnoreCase(mac) || host.getHostname().equalsIgnoreCase(hostName) || host.getIp().equalsIgnoreCase(ip)){
                iterator.remove();
            }
        }
    }

    /**
     * Replaces by MAC only: a matching entry is removed and the new one appended at the end. The
     * immediate return stops the for-each loop from continuing over the changed list.
     */
    public void setHostDetail(ConnectedHost connectedHost) {
        for (ConnectedHost cachedHost : connectedHostsList) {
            if(cachedHost.getMac().equalsIgnoreCase(connectedHost.getMac())){
                connectedHostsList.remove(cachedHost);
                connectedHostsList.add(connectedHost);
                return;
            }
        }
        connectedHostsList.add(connectedHost);
    }

    public void setHostLists(List<ConnectedHost> aclHostList) {
        this.aclHostList=aclHostList;
    }

}
