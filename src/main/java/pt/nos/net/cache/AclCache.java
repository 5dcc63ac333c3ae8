/*
 * Holds three access-control results that are cached independently: the list of scheduler rules
 * and two single Wi-Fi scheduler events. Each slot is filled by its setter and cleared to null by
 * its invalidate method. A getter returning null therefore means the value was never cached or was
 * invalidated, and the caller must fetch it again.
 */
package pt.nos.net.cache;

import java.util.List;

import pt.nos.net.model.routermanager.acl.AccessControlSchedulerEvent;
import pt.nos.net.model.routermanager.acl.WifiSchedulerEvent;

public class AclCache {

    private List<AccessControlSchedulerEvent> aclSchedulerRules;

    private WifiSchedulerEvent greenWifiAcl;

    private WifiSchedulerEvent guestWifiAcl;

    public List<AccessControlSchedulerEvent> getAclSchedulerRules() {
        return aclSchedulerRules;
    }
    public WifiSchedulerEvent getGreenWifiAcl() {
        return greenWifiAcl;
    }
    public WifiSchedulerEvent getGuestWifiAcl() {
        return guestWifiAcl;
    }
    /**
     * Clearing to null rather than to an empty list keeps "not cached" distinguishable from
     * "fetched, no rules".
     */
    public void invalidateAclSchedulerRules(){
        this.aclSchedulerRules=null;
    }
    public void invalidateGreenWifiAcl(){
        this.greenWifiAcl=null;
    }
    public void invalidateGuestWifiAcl(){
        this.guestWifiAcl=null;
    }
    public void setAclSchedulerRules(List<AccessControlSchedulerEvent> aclSchedulerRules) {
        this.aclSchedulerRules=aclSchedulerRules;
    }
    public void setGreenWifiAcl(WifiSchedulerEvent greenWifiAcl) {
        this.greenWifiAcl=greenWifiAcl;
    }
    public void setGuestWifiAcl(WifiSchedulerEvent guestWifiAcl) {
        this.guestWifiAcl=guestWifiAcl;
    }
}
