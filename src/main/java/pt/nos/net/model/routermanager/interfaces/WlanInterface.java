/*
 * One wireless network carried by a radio, mapped from JSON. It holds band, BSSID, SSID, type,
 * enabled and broadcast flags, a list of WlanSecurity entries, WPS settings, and the hosts
 * connected to it. getActiveHosts derives a filtered host list. WlanRadio.getHomeWlanInterface
 * picks an instance of this class by its type.
 */
package pt.nos.net.model.routermanager.interfaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import pt.nos.net.model.routermanager.interfaces.enums.RadioBandTypeEnum;
import pt.nos.net.model.routermanager.interfaces.enums.WlanTypeEnum;

public class WlanInterface implements Serializable
{

    @SerializedName("Band")
    @Expose
    private RadioBandTypeEnum band;
    @SerializedName("Bssid")
    @Expose
    private String bssid;
    @SerializedName("Enabled")
    @Expose
    private boolean enabled;
    /**
     * Mapped from the JSON key Host; read through getHosts and written through setHost. Null when
     * the key is absent.
     */
    @SerializedName("Host")
    @Expose
    private List<ConnectedHost> host = null;
    @SerializedName("Id")
    @Expose
    private String id;
    @SerializedName("Name")
    @Expose
    private String name;
    @SerializedName("Security")
    @Expose
    private List<WlanSecurity> security = null;
    @SerializedName("Ssid")
    @Expose
    private String ssid;
    @SerializedName("SsidBroadcastEnable")
    @Expose
    private boolean ssidBroadcastEnable;
    @SerializedName("Type")
    @Expose
    private WlanTypeEnum type;
    @SerializedName("Wps")
    @Expose
    private WpsSettings wps;

    /**
     * Builds a new list holding only the hosts whose isActive is true, in their original order.
     * For example, three hosts with two active give a two-element list. A null or empty host list
     * gives an empty list, so the result is never null. Changing the returned list does not touch
     * the stored one, but the ConnectedHost objects inside are shared.
     */
    public List<ConnectedHost> getActiveHosts() {
        List<ConnectedHost> activeHosts = new ArrayList<>();

        if(getHosts()!= null && getHosts().size()>0){
            for (ConnectedHost host : getHosts()) {
                if(host.isActive())
                    activeHosts.add(host);
            }
        }

        return activeHosts;
    }

    public RadioBandTypeEnum getBand()
    {
        return band;
    }

    public String getBssid()
    {
        return bssid;
    }

    public List<ConnectedHost> getHosts()
    {
        return host;
    }

    public String getId()
    {
        return id;
    }

    public String getName()
    {
        return name;
    }

    public List<WlanSecurity> getSecurity()
    {
        return security;
    }

    public String getSsid()
    {
        return ssid;
    }

    public WlanTypeEnum getType()
    {
        return type;
    }

    public WpsSettings getWps()
    {
        return wps;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public boolean isSsidBroadcastEnable()
    {
        return ssidBroadcastEnable;
    }

    public void setBand(RadioBandTypeEnum band)
    {
        this.band = band;
    }

    public void setBssid(String bssid)
    {
        this.bssid = bssid;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public void setHost(List<ConnectedHost> host)
    {
        this.host = host;
    }

    public void setId(String id)
    {
        this.id = id;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public void setSecurity(List<WlanSecurity> security)
    {
        this.security = security;
    }

    public void setSsid(String ssid)
    {
        this.ssid = ssid;
    }

    public void setSsidBroadcastEnable(boolean ssidBroadcastEnable)
    {
        this.ssidBroadcastEnable = ssidBroadcastEnable;
    }

    public void setType(WlanTypeEnum type)
    {
        this.type = type;
    }

    public void setWps(WpsSettings wps)
    {
        this.wps = wps;
    }

}
