/*
 * Keeps the interface list in memory; invalidateInterfaces sets it to null, so callers get null
 * until setInterfaces stores a list again.
 */
package pt.nos.net.cache;

import java.util.List;

import pt.nos.net.model.routermanager.interfaces.Interface;

public class SettingsCache {

    private List<Interface> interfaces;

    SettingsCache(){}

    public List<Interface> getInterfaces() {
        return interfaces;
    }

    public void invalidateInterfaces(){
        interfaces = null;
    }

    public void setInterfaces(List<Interface> interfaces) {
        this.interfaces = interfaces;
    }
}
