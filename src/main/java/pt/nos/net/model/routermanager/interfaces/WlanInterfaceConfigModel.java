/*
 * Carries the editable settings of one wireless network: enabled flag, id, SSID, broadcast flag
 * and security list. It omits the band, type, hosts and WPS fields that WlanInterface also maps.
 */
package pt.nos.net.model.routermanager.interfaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WlanInterfaceConfigModel
{

    @SerializedName("Enabled")
    @Expose
    private boolean             enabled;
    @SerializedName("Id")
    @Expose
    private String              id;
    /**
     * Null until set or read from a Security array; nothing here fills it with an empty list.
     */
    @SerializedName("Security")
    @Expose
    private List<WlanSecurity>  security                = null;
    @SerializedName("Ssid")
    @Expose
    private String              ssid;
    /**
     * Defaults to true, unlike enabled, which defaults to false. A model built in code, or read
     * from JSON without this key, therefore broadcasts the SSID unless
     * setSsidBroadcastEnable(false) is called.
     */
    @SerializedName("SsidBroadcastEnable")
    @Expose
    private boolean             ssidBroadcastEnable     = true;

    public String getId() {
        return id;
    }

    public List<WlanSecurity> getSecurity()
    {
        return security;
    }

    public String getSsid()
    {
        return ssid;
    }

    public boolean isEnabled()
    {
        return enabled;
    }

    public boolean isSsidBroadcastEnable()
    {
        return ssidBroadcastEnable;
    }

    public void setEnabled(boolean enabled)
    {
        this.enabled = enabled;
    }

    public void setId(String id)
    {
        this.id = id;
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

}
