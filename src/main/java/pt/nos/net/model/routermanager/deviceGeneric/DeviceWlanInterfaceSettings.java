/*
 * Holds one WLAN interface's settings for Gson: a type read from the JSON key "Type" and a list of
 * RadioBand entries, each of which nests radio modes and security settings.
 */
package pt.nos.net.model.routermanager.deviceGeneric;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import pt.nos.net.model.routermanager.interfaces.enums.WlanTypeEnum;

@SuppressWarnings({ "unused", "CanBeFinal" })
public class DeviceWlanInterfaceSettings {

    @Expose
    @SerializedName("Type")
    private WlanTypeEnum type;

    @Expose
    @SerializedName("RadioBands")
    private List<RadioBand> radioBands = null;


    public List<RadioBand> getRadioBands() {
        return radioBands;
    }

    public WlanTypeEnum getType() {
        return type;
    }

    public void setRadioBands(List<RadioBand> radioBands) {
        this.radioBands = radioBands;
    }

    public void setType(WlanTypeEnum type) {
        this.type = type;
    }

}
