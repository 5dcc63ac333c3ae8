/*
 * Gson maps the JSON codes "0" and "1" onto radio bands, and getValue returns each band's display
 * label.
 */
package pt.nos.net.model.routermanager.interfaces.enums;

import com.google.gson.annotations.SerializedName;

public enum RadioBandTypeEnum {
    @SerializedName("0") _2_4GHz("2.4 GHz"),
    @SerializedName("1") _5GHz("5 GHz");

    private final String bandType;

    RadioBandTypeEnum(String bandType) {
        this.bandType = bandType;
    }

    /**
     * Rebuilds the JSON code from the label by text match, so _5GHz's "5 GHz" gives "1"; a label
     * matching neither case returns an empty string.
     */
    public String getBandValue() {
        if (bandType.equalsIgnoreCase("2.4 GHz"))
            return "0";
        else if (bandType.equalsIgnoreCase("5 GHz"))
            return "1";

        return "";
    }

    public String getValue() {
        return bandType;
    }
}
