/*
 * Security settings of one wireless network, listed under Security in WlanInterface and
 * WlanInterfaceConfigModel. It holds a station type, a WEP key and its length, and the WPA cipher,
 * auth type and shared key. Each maps to its own JSON key.
 */
package pt.nos.net.model.routermanager.interfaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import pt.nos.net.model.routermanager.interfaces.enums.WepKeyLenghtTypeEnum;
import pt.nos.net.model.routermanager.interfaces.enums.WlanCipherTypeEnum;
import pt.nos.net.model.routermanager.interfaces.enums.WlanStaTypeEnum;
import pt.nos.net.model.routermanager.interfaces.enums.WpaStaAuthTypeEnum;

public class WlanSecurity
{

    /**
     * Mapped from StaType. The accessors are getStaType and setStaType, not named after the field.
     */
    @SerializedName("StaType")
    @Expose
    private WlanStaTypeEnum             wlanStaType;
    /**
     * Holds the key text exactly as received, with no formatting or length check applied here.
     */
    @SerializedName("WepKey")
    @Expose
    private String                      wepKey;
    @SerializedName("WepKeyLenght")
    @Expose(serialize = false)
    private WepKeyLenghtTypeEnum        wepKeyLenght;
    @SerializedName("WpaCipher")
    @Expose
    private WlanCipherTypeEnum          wpaCipher;
    /**
     * Shared key text, serialized like every other exposed field when the object is written out.
     */
    @SerializedName("WpaStaAuthSharedKey")
    @Expose
    private String                      wpaStaAuthSharedKey;
    @SerializedName("WpaStaAuthType")
    @Expose
    private WpaStaAuthTypeEnum          wpaStaAuthType;

    public WlanStaTypeEnum getStaType()
    {
        return wlanStaType;
    }

    public String getWepKey()
    {
        return wepKey;
    }

    public WepKeyLenghtTypeEnum getWepKeyLenght()
    {
        return wepKeyLenght;
    }

    public WlanCipherTypeEnum getWpaCipher()
    {
        return wpaCipher;
    }

    public String getWpaStaAuthSharedKey()
    {
        return wpaStaAuthSharedKey;
    }

    public WpaStaAuthTypeEnum getWpaStaAuthType()
    {
        return wpaStaAuthType;
    }

    public void setStaType(WlanStaTypeEnum wlanStaType)
    {
        this.wlanStaType = wlanStaType;
    }

    public void setWepKey(String wepKey)
    {
        this.wepKey = wepKey;
    }

    public void setWepKeyLenght(WepKeyLenghtTypeEnum wepKeyLenght)
    {
        this.wepKeyLenght = wepKeyLenght;
    }

    public void setWpaCipher(WlanCipherTypeEnum wpaCipher)
    {
        this.wpaCipher = wpaCipher;
    }

    public void setWpaStaAuthSharedKey(String wpaStaAuthSharedKey)
    {
        this.wpaStaAuthSharedKey = wpaStaAuthSharedKey;
    }

    public void setWpaStaAuthType(WpaStaAuthTypeEnum wpaStaAuthType)
    {
        this.wpaStaAuthType = wpaStaAuthType;
    }

}
