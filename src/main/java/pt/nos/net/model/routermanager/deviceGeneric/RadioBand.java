/*
 * Describes one radio band for Gson: the band value plus the radio modes and security settings
 * listed under it. It appears in the band list of DeviceWlanInterfaceSettings and in turn holds
 * RadioMode and SecuritySetting lists, forming the tree Gson builds from the nested JSON.
 */
package pt.nos.net.model.routermanager.deviceGeneric;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import pt.nos.net.model.routermanager.interfaces.enums.RadioBandTypeEnum;

@SuppressWarnings({ "unused", "CanBeFinal" })
public class RadioBand {

    @Expose
    @SerializedName("Band")
    private RadioBandTypeEnum band;

    @Expose
    @SerializedName("RadioModes")
    private List<RadioMode> radioModes = null;

    @Expose
    @SerializedName("SecuritySettings")
    private List<SecuritySetting> securitySettings = null;

    public RadioBandTypeEnum getBand() {
        return band;
    }

    public List<RadioMode> getRadioModes() {
        return radioModes;
    }

    public List<SecuritySetting> getSecuritySettings() {
        return securitySettings;
    }

    public void setBand(RadioBandTypeEnum band) {
        this.band = band;
    }

    public void setRadioModes(List<RadioMode> radioModes) {
        this.radioModes = radioModes;
    }

    public void setSecuritySettings(List<SecuritySetting> securitySettings) {
        this.securitySettings = securitySettings;
    }
}
