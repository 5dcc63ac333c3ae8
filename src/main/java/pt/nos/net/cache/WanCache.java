/*
 * Keeps one WAN interface in memory; invalidateWanInterface sets it to null until setWanInterface
 * stores a new value.
 */
package pt.nos.net.cache;

import pt.nos.net.model.routermanager.interfaces.WanInterface;

public class WanCache {

    private WanInterface wanInterface;


    public WanInterface getWanInterface() {
        return wanInterface;
    }

    public void invalidateWanInterface(){
        wanInterface = null;
    }

    public void setWanInterface(WanInterface wanInterface) {
        this.wanInterface = wanInterface;
    }
}
