/*
 * Gson maps the JSON codes "0" to "4" onto channel bandwidth settings, each with a label such as
 * "40/80MHz".
 */
package pt.nos.net.model.routermanager.interfaces.enums;

import com.google.gson.annotations.SerializedName;

public enum RadioBandwidthTypeEnum {
    @SerializedName("0") _20Mhz("20MHz"),
    @SerializedName("1") _40Mhz("40MHz"),
    @SerializedName("2") _80Mhz("80MHz"),
    @SerializedName("3") _40_80Mhz("40/80MHz"),
    @SerializedName("4") _20_40_80Mhz("20/40/80MHz");

    private final String radioBandwidthType;

    RadioBandwidthTypeEnum(String radioBandwidthType) {
        this.radioBandwidthType = radioBandwidthType;
    }

    public String getValue() {
        return radioBandwidthType;
    }

    /**
     * Returns the label rather than the constant name, so string concatenation and logging show
     * "20MHz" instead of "_20Mhz"; name() still gives the identifier.
     */
    @Override
    public String toString() {
        return radioBandwidthType;
    }

}
