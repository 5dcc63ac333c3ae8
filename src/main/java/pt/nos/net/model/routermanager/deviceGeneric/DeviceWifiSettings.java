/*
 * Maps the "WifiSettings" JSON into a list of per-interface settings and one WPS settings object.
 * Capabilities walks the interface list to find the entry whose type matches a WLAN interface, and
 * then reads its radio bands.
 */
package pt.nos.net.model.routermanager.deviceGeneric;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * <p>Modelo referente ao "WifiSettings" json</p>
 *
 */
public class DeviceWifiSettings {

    /**
     * Capabilities iterates this list without a null check, so a "WifiSettings" object without
     * "Interfaces" makes those lookups throw a NullPointerException.
     */
    @SerializedName("Interfaces")
    @Expose
    private List<DeviceWlanInterfaceSettings> deviceWlanInterfaceSettingsList;

    @SerializedName("Wps")
    @Expose
    private DeviceWlanWpsSettings deviceWlanWpsSettings;

    public List<DeviceWlanInterfaceSettings> getDeviceWlanInterfaceSettingsList() {
        return deviceWlanInterfaceSettingsList;
    }

    public DeviceWlanWpsSettings getDeviceWlanWpsSettings() {
        return deviceWlanWpsSettings;
    }

    public void setDeviceWlanInterfaceSettingsList(List<DeviceWlanInterfaceSettings> deviceWlanInterfaceSettingsList) {
        this.deviceWlanInterfaceSettingsList = deviceWlanInterfaceSettingsList;
    }

    public void setDeviceWlanWpsSettings(DeviceWlanWpsSettings deviceWlanWpsSettings) {
        this.deviceWlanWpsSettings = deviceWlanWpsSettings;
    }


}
