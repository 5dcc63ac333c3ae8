/*
 * Records one network interface as a flat set of fields: naming (alias, name), addressing (IPv4,
 * IPv6, netmask, gateway, MAC, DNS servers), state (enabled, link state, connected time) and
 * classification values. Every field is plain @Expose, so it is both read from and written to
 * JSON, and every accessor returns or stores the field directly with no conversion. Unlike
 * LanInterface it carries no host list.
 */
package pt.nos.net.model.routermanager.interfaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import pt.nos.net.model.routermanager.interfaces.enums.NetworkTypeEnum;

@SuppressWarnings({ "CanBeFinal", "unused" })
public class Interface {

    @Expose
    @SerializedName("Alias")
    private String alias;

    // Kept as a raw int, unlike the network type, which is an enum, so callers compare numeric
    // codes themselves; a missing key reads as 0.
    @Expose
    @SerializedName("Allocation")
    private int allocation;

    // A long, so values beyond int range fit; a missing key reads as 0 and no unit is applied
    // here.
    @Expose
    @SerializedName("ConnectedTime")
    private long connectedTime;

    // Not initialized, so it is null when "DnsServer" is absent; each entry is a server string as
    // sent.
    @Expose
    @SerializedName("DnsServer")
    private List<String> dnsServer;

    @Expose
    @SerializedName("Enabled")
    private boolean enabled;

    @Expose
    @SerializedName("Gateway")
    private String gateway;

    @Expose
    @SerializedName("Ip")
    private String ip;

    @Expose
    @SerializedName("IpV6")
    private String ipV6;

    // A boolean separate from enabled; both default to false when their keys are missing.
    @Expose
    @SerializedName("LinkState")
    private boolean linkState;

    @Expose
    @SerializedName("Mac")
    private String mac;

    @Expose
    @SerializedName("Name")
    private String name;

    @Expose
    @SerializedName("Netmask")
    private String netmask;

    @Expose
    @SerializedName("NetworkType")
    private NetworkTypeEnum networkType;

    // Also a raw int code, distinct from networkType, which Gson maps through NetworkTypeEnum.
    @Expose
    @SerializedName("Type")
    private int type;

    public String getAlias() {
        return alias;
    }

    public int getAllocation() {
        return allocation;
    }

    public long getConnectedTime() {
        return connectedTime;
    }

    public List<String> getDnsServer() {
        return dnsServer;
    }

    public String getGateway() {
        return gateway;
    }

    public String getIp() {
        return ip;
    }

    public String getIpV6() {
        return ipV6;
    }

    public String getMac() {
        return mac;
    }

    public String getName() {
        return name;
    }

    public String getNetmask() {
        return netmask;
    }

    public NetworkTypeEnum getNetworkType() {
        return networkType;
    }

    public int getType() {
        return type;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isLinkState() {
        return linkState;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public void setAllocation(int allocation) {
        this.allocation = allocation;
    }

    public void setConnectedTime(long connectedTime) {
        this.connectedTime = connectedTime;
    }

    public void setDnsServer(List<String> dnsServer) {
        this.dnsServer = dnsServer;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setGateway(String gateway) {
        this.gateway = gateway;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setIpV6(String ipV6) {
        this.ipV6 = ipV6;
    }

    public void setLinkState(boolean linkState) {
        this.linkState = linkState;
    }

    public void setMac(String mac) {
        this.mac = mac;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNetmask(String netmask) {
        this.netmask = netmask;
    }

    public void setNetworkType(NetworkTypeEnum networkType) {
        this.networkType = networkType;
    }

    public void setType(int type) {
        this.type = type;
    }
}
