/*
 * Groups the "AclSettings" JSON into two nested objects: access control and green Wi-Fi. Each has
 * its own scheduler flag. Gson fills both from the named keys, and the getters return them as
 * stored.
 */
package pt.nos.net.model.routermanager.deviceGeneric;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Classe Modelo para ("AclSettings")
 *
 */
public class DeviceAclSettings {

    /**
     * Null when the JSON has no "AccessControl" key, so callers must check it before reading the
     * scheduler flag.
     */
    @SerializedName("AccessControl")
    @Expose
    private DeviceAclSettingsAccessControl deviceAclSettingsAccessControl;

    @SerializedName("GreenWifi")
    @Expose
    private DeviceAclSettingsGreenWifi deviceAclSettingsGreenWifi;

    public DeviceAclSettingsAccessControl getDeviceAclSettingsAccessControl() {
        return deviceAclSettingsAccessControl;
    }

    public DeviceAclSettingsGreenWifi getDeviceAclSettingsGreenWifi() {
        return deviceAclSettingsGreenWifi;
    }

    public void setDeviceAclSettingsAccessControl(DeviceAclSettingsAccessControl deviceAclSettingsAccessControl) {
        this.deviceAclSettingsAccessControl = deviceAclSettingsAccessControl;
    }

    public void setDeviceAclSettingsGreenWifi(DeviceAclSettingsGreenWifi deviceAclSettingsGreenWifi) {
        this.deviceAclSettingsGreenWifi = deviceAclSettingsGreenWifi;
    }

}
