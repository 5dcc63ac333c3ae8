/*
 * Adds a list of LAN interfaces to the connected-host state; clearLanInterfaceList empties
 * whichever list is current, including one handed in through the setter.
 */
package pt.nos.net.managers.lan;

import java.util.ArrayList;
import java.util.List;

import pt.nos.net.managers.wlan.ConnectedHostManager;
import pt.nos.net.model.routermanager.interfaces.LanInterface;

public class LanManager extends ConnectedHostManager {

    private List<LanInterface> lanInterfaceList = new ArrayList<>();

    public void clearLanInterfaceList() {
        this.lanInterfaceList.clear();
    }

    public List<LanInterface> getLanInterfaceList() {
        return this.lanInterfaceList;
    }

    public void setLanInterfaceList(List<LanInterface> lanInterfaceList) {
        this.lanInterfaceList = lanInterfaceList;
    }
}
