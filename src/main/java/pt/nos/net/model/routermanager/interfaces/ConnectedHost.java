/*
 * Models one host attached to a router interface: its address data, lease, groups, access-control
 * schedule events and Wi-Fi link details. Every field except the MAC is marked @Expose(serialize =
 * false), so under a Gson that honors @Expose all fields are read in but only the MAC is written
 * out, and JSON built from this class identifies the host by MAC alone. getHostnameString gives a
 * display name that falls back to the MAC.
 */
package pt.nos.net.model.routermanager.interfaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

import pt.nos.net.model.routermanager.acl.AccessControlSchedulerEvent;
import pt.nos.net.model.routermanager.interfaces.enums.HostTypeEnum;
import pt.nos.net.model.routermanager.interfaces.enums.PhyTypeEnum;
import pt.nos.net.model.routermanager.interfaces.enums.WlanModeTypeEnum;

@SuppressWarnings({ "unused", "CanBeFinal" })
public class ConnectedHost implements Serializable {

    // Read from "Active" but never written; LanInterface.getActiveHosts filters on this flag.
    @Expose(serialize = false)
    @SerializedName("Active")
    private boolean active;

    @Expose(serialize = false)
    @SerializedName("ACL")
    private List<AccessControlSchedulerEvent> aCL = null;

    @Expose(serialize = false)
    @SerializedName("Type")
    private HostTypeEnum hostType;

    @Expose(serialize = false)
    @SerializedName("Hostname")
    private String hostname;

    @Expose(serialize = false)
    @SerializedName("InterfaceId")
    private String interfaceId;

    @Expose(serialize = false)
    @SerializedName("Ip")
    private String ip;

    // The JSON key "Lease" fills this field, which is reached through getDhcpServerLease and
    // setDhcpServerLease.
    @Expose(serialize = false)
    @SerializedName("Lease")
    private DhcpServerLease lease;

    @Expose(serialize = false)
    @SerializedName("Group")
    private List<Group> group = null;

    // The one field Gson serializes, so it must be set before this object is written as JSON;
    // otherwise Gson, which skips null fields by default, writes an object with no host
    // identifier.
    @Expose
    @SerializedName("Mac")
    private String mac;

    // Primitive int, so a missing key reads as 0.
    @Expose(serialize = false)
    @SerializedName("PhyRate")
    private int phyRate;

    @Expose(serialize = false)
    @SerializedName("PhyType")
    private PhyTypeEnum phyType;

    @Expose(serialize = false)
    @SerializedName("WlanBoost")
    private WlanBoost wlanBoost;

    @Expose(serialize = false)
    @SerializedName("WlanMode")
    private WlanModeTypeEnum wlanMode;

    // Also a primitive, so 0 stands for both a missing key and a reported zero.
    @Expose(serialize = false)
    @SerializedName("WlanRssi")
    private int wlanRssi;


    public List<AccessControlSchedulerEvent> getACL() {
        return aCL;
    }

    public DhcpServerLease getDhcpServerLease() {
        return lease;
    }

    public List<Group> getGroup() {
        return group;
    }

    public HostTypeEnum getHostType() {
        return hostType;
    }

    public String getHostname() {
        return hostname;
    }

    // Returns the hostname when it is non-null, otherwise the MAC; a host with a null hostname and
    // a set MAC yields the MAC string. Only null triggers the fallback, and if both are null the
    // result is null.
    public String getHostnameString() {
        return (hostname != null) ? hostname : mac;
    }

    public String getInterfaceId() {
        return interfaceId;
    }

    public String getIp() {
        return ip;
    }

    public String getMac() {
        return mac;
    }

    public int getPhyRate() {
        return phyRate;
    }

    public PhyTypeEnum getPhyType() {
        return phyType;
    }

    public WlanBoost getWlanBoost() {
        return wlanBoost;
    }

    public WlanModeTypeEnum getWlanMode() {
        return wlanMode;
    }

    public int getWlanRssi() {
        return wlanRssi;
    }

    public boolean isActive() {
        return active;
    }

    public void setACL(List<AccessControlSchedulerEvent> aCL) {
        this.aCL = aCL;
    }

    public void setActive(boolean active) {
        this.active = active;
    }

    public void setDhcpServerLease(DhcpServerLease lease) {
        this.lease = lease;
    }

    public void setGroup(List<Group> group) {
        this.group = group;
    }

    public void setHostType(HostTypeEnum hostType) {
        this.hostType = hostType;
    }

    public void setHostname(String hostname) {
        this.hostname = hostname;
    }

    public void setInterfaceId(String interfaceId) {
        this.interfaceId = interfaceId;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setPhyRate(int phyRate) {
        this.phyRate = phyRate;
    }

    public void setPhyType(PhyTypeEnum phyType) {
        this.phyType = phyType;
    }

    public void setWlanBoost(WlanBoost wlanBoost) {
        this.wlanBoost = wlanBoost;
    }

    public void setWlanMode(WlanModeTypeEnum wlanMode) {
        this.wlanMode = wlanMode;
    }

    public void setWlanRssi(int wlanRssi) {
        this.wlanRssi = wlanRssi;
    }

}
