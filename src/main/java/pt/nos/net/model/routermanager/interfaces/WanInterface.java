/*
 * Describes one WAN interface as Gson maps it from JSON: identity, link state and speeds, NAT and
 * sensing values, DNS servers, bridged LAN interfaces, and separate upstream and downstream
 * channel lists of WanStreamChannel. Apart from plain accessors, getDnsServerString is the only
 * derived value; it joins the DNS list into a single display string. Downstream speed is an int
 * while upstream speed and link speed are strings, so callers handle each differently.
 */
package pt.nos.net.model.routermanager.interfaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WanInterface {

    @SerializedName("BridgeLanInterface")
    @Expose
    private List<String> bridgeLanInterface = null;
    @SerializedName("ConnectedTime")
    @Expose
    private String connectedTime;
    @SerializedName("DnsServer")
    @Expose
    private List<String> dnsServer = null;
    @SerializedName("DownstreamChannels")
    @Expose
    private List<WanStreamChannel> downstreamChannels;
    /**
     * Primitive, so a missing key leaves 0 rather than null.
     */
    @SerializedName("DownstreamSpeed")
    @Expose
    private int downstreamSpeed;
    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("LinkSpeed")
    @Expose
    private String linkSpeed;
    /**
     * Primitive flag, read through isLinkState; false when the key is absent.
     */
    @SerializedName("LinkState")
    @Expose
    private boolean linkState;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Nat")
    @Expose
    private String nat;
    @SerializedName("Type")
    @Expose
    private int type;
    @SerializedName("UpstreamChannels")
    @Expose
    private List<WanStreamChannel> upstreamChannels;
    @SerializedName("UpstreamSpeed")
    @Expose
    private String upstreamSpeed;
    @SerializedName("WanSensing")
    @Expose
    private String wanSensing;

    public List<String> getBridgeLanInterface() {
        return bridgeLanInterface;
    }

    public String getConnectedTime() {
        return connectedTime;
    }

    public List<String> getDnsServer() {
        return dnsServer;
    }

    /**
     * Joins the DNS servers in list order with " / " between them. For example, ["a","b","c"]
     * gives "a / b / c" and ["a"] gives "a". A null or empty list returns "". A null entry makes
     * concat throw NullPointerException.
     */
    public String getDnsServerString() {
        String temp = "";
        // The null check sits in the loop condition, so a null list ends the loop at once and the
        // method returns the initial empty string without a separate branch.
        for (int i = 0; dnsServer != null && i < dnsServer.size(); i++) {
            temp = temp.concat(dnsServer.get(i));
            // A separator is added after every element except the last, so the result never ends
            // with " / ".
            if ((dnsServer.size() - 1) != i)
                temp = temp.concat(" / ");
        }

        return temp;
    }

    public List<WanStreamChannel> getDownstreamChannels() {
        return downstreamChannels;
    }

    public int getDownstreamSpeed() {
        return downstreamSpeed;
    }

    public String getId() {
        return id;
    }

    public String getLinkSpeed() {
        return linkSpeed;
    }

    public String getName() {
        return name;
    }

    public String getNat() {
        return nat;
    }

    public int getType() {
        return type;
    }

    public List<WanStreamChannel> getUpstreamChannels() {
        return upstreamChannels;
    }

    public String getUpstreamSpeed() {
        return upstreamSpeed;
    }

    public String getWanSensing() {
        return wanSensing;
    }

    public boolean isLinkState() {
        return linkState;
    }

    public void setBridgeLanInterface(List<String> bridgeLanInterface) {
        this.bridgeLanInterface = bridgeLanInterface;
    }

    public void setConnectedTime(String connectedTime) {
        this.connectedTime = connectedTime;
    }

    public void setDnsServer(List<String> dnsServer) {
        this.dnsServer = dnsServer;
    }

    public void setDownstreamChannels(List<WanStreamChannel> downstreamChannels) {
        this.downstreamChannels = downstreamChannels;
    }

    public void setDownstreamSpeed(int downstreamSpeed) {
        this.downstreamSpeed = downstreamSpeed;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setLinkSpeed(String linkSpeed) {
        this.linkSpeed = linkSpeed;
    }

    public void setLinkState(boolean linkState) {
        this.linkState = linkState;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNat(String nat) {
        this.nat = nat;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpstreamChannels(List<WanStreamChannel> upstreamChannels) {
        this.upstreamChannels = upstreamChannels;
    }

    public void setUpstreamSpeed(String upstreamSpeed) {
        this.upstreamSpeed = upstreamSpeed;
    }

    public void setWanSensing(String wanSensing) {
        this.wanSensing = wanSensing;
    }

}
