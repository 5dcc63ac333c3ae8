/*
 * Single entry point to every in-memory cache: it owns one instance of each per-area cache and
 * either hands that instance out or forwards a query to it. The constructor builds all of them
 * through invalidateAllCache, so no cache field is null after construction. Invalidation replaces
 * each cache with a fresh empty object instead of clearing it. A cache obtained earlier through a
 * getter therefore keeps its old contents and is no longer the one this orchestrator reads.
 */
package pt.nos.net.cache;

import java.util.List;

import pt.nos.net.model.routermanager.acl.AccessControlSchedulerEvent;
import pt.nos.net.model.routermanager.acl.WifiSchedulerEvent;
import pt.nos.net.model.routermanager.customerDevices.Device;
import pt.nos.net.model.routermanager.deviceGeneric.Capabilities;
import pt.nos.net.model.routermanager.deviceGeneric.CpeInfo;
import pt.nos.net.model.routermanager.interfaces.ConnectedHost;
import pt.nos.net.model.routermanager.interfaces.LanInterface;
import pt.nos.net.model.routermanager.interfaces.WlanInterface;
import pt.nos.net.model.routermanager.interfaces.WlanRadio;
import pt.nos.net.model.routermanager.services.VoipService;

public class MemoryCacheOrchestrator {

    private AclCache aclCache;
    private DeviceGenericCache deviceGenericCache;
    private DevicesCache devicesCache;
    private HostSettingsCache hostSettingsCache;
    private LanInterfaceCache lanInterfaceCache;
    private RadioSettingsCache radioSettingsCache;
    private SettingsCache settingsCache;
    private ServicesCache servicesCache;
    private WanCache wanCache;

    /**
     * Relies on invalidateAllCache to create every cache; without that call each forwarding getter
     * would hit a null field.
     */
    public MemoryCacheOrchestrator() {
        invalidateAllCache();
    }

    //GETTERS
    public AclCache getAclCache() {
        return aclCache;
    }

    public List<AccessControlSchedulerEvent> getAclSchedulerRules() {
        return aclCache.getAclSchedulerRules();
    }


    public Capabilities getDeviceCapabilities() {
        return deviceGenericCache.getCapabilities();
    }
    public DeviceGenericCache getDeviceGenericCache() {
        return deviceGenericCache;
    }

    public CpeInfo getDeviceInfo(String sn) {
        //TODO usar o sn
        return deviceGenericCache.getDeviceInfo();
    }
    
    public List<Device> getDeviceList() {
        return devicesCache.getDeviceList();
    }

    public DevicesCache getDevicesCache() {
        return devicesCache;
    }

    public WifiSchedulerEvent getGreenWifiAcl() {
        return aclCache.getGreenWifiAcl();
    }

    public WifiSchedulerEvent getGuestWifiAcl() {
        return aclCache.getGuestWifiAcl();
    }

    /**
     * Forwards to the host cache, where a case-insensitive match on any one of MAC, host name or
     * IP is enough.
     */
    public ConnectedHost getHostDetail(String mac, String hostName, String ip) {
        return hostSettingsCache.getHostDetail(mac, hostName, ip);
    }
    public HostSettingsCache getHostSettingsCache() {
        return hostSettingsCache;
    }
    public List<ConnectedHost> getHosts() {
        return hostSettingsCache.getHostLists();
    }
    public LanInterfaceCache getLanInterfaceCache() {
        return lanInterfaceCache;
    }

    public List<LanInterface> getLans() {
        return lanInterfaceCache.getLanInterfaceList();
    }

    public RadioSettingsCache getRadioSettingsCache() {
        return radioSettingsCache;
    }

    public ServicesCache getServicesCache() {
        return servicesCache;
    }

    public SettingsCache getSettingsCache() {
        return settingsCache;
    }

    public List<VoipService> getVoip() {
        return servicesCache.getVoipServiceList();
    }

    public WanCache getWanCache() {
        return wanCache;
    }

    public WlanInterface getWlan(String wlanResource) {
        // Returns the cached interface with that id, or null when it is not cached.
        List<WlanInterface> wlans = radioSettingsCache.getWlanInterfaceList(null, null);
        // Passing null for both type and band returns the whole cached list, which is null until
        // interfaces are cached; interfaces with a null id are skipped.
        if (wlans != null) {
            for (WlanInterface wlan : wlans) {
                if (wlan.getId() != null && wlan.getId().equalsIgnoreCase(wlanResource)) {
                    return wlan;
                }
            }
        }
        return null;
    }

    /**
     * Returns a new list, empty when no radio matches or none are cached, whereas getWlanRadios
     * can return null.
     */
    public List<WlanRadio> getWlanRadio(String band) {
        return radioSettingsCache.getWlanRadio(band);
    }

    public List<WlanRadio> getWlanRadios() {
        return radioSettingsCache.getWlanRadioList();
    }
    /**
     * A non-empty type takes priority over band, and both null return the whole cached list.
     */
    public List<WlanInterface> getWlans(String type, String band) {
        return radioSettingsCache.getWlanInterfaceList(type, band);
    }

    /**
     * Every cache is recreated, so all cached data, including per-host details and Wi-Fi radios,
     * is dropped in one step.
     */
    public void invalidateAllCache(){
        //TODO confirmar as restantes nullificacoes
        //Wireless
        radioSettingsCache = new RadioSettingsCache();
        //Ethernet
        lanInterfaceCache = new LanInterfaceCache();

        aclCache = new AclCache();
        devicesCache = new DevicesCache();
        deviceGenericCache = new DeviceGenericCache();
        hostSettingsCache = new HostSettingsCache();
        servicesCache = new ServicesCache();
        wanCache = new WanCache();
        settingsCache = new SettingsCache();

    }

}
