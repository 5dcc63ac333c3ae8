/*
 * Holds the cached LAN interface list, stored and returned by reference. It starts as null and has
 * no invalidate method; it is cleared only when the orchestrator replaces this whole object.
 */
package pt.nos.net.cache;

import java.util.List;

import pt.nos.net.model.routermanager.interfaces.LanInterface;

public class LanInterfaceCache {

    private List<LanInterface> lanInterfaceList;

    // GETTER **************************************************************************************************************
    public List<LanInterface> getLanInterfaceList() {
        return lanInterfaceList;
    }
    // END ******************************************************************************************************************

    // SETTERS **************************************************************************************************************
    public void setLanInterfaceList(List<LanInterface> lanInterfaceList) {
        this.lanInterfaceList = lanInterfaceList;
    }
    // END ******************************************************************************************************************

}
