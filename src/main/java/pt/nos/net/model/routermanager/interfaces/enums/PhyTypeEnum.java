/*
 * Gson maps the JSON codes "0" to "2" onto physical link kinds; getValue returns each constant's
 * label, which here matches its name.
 */
package pt.nos.net.model.routermanager.interfaces.enums;

import com.google.gson.annotations.SerializedName;

public enum PhyTypeEnum {
    @SerializedName("0") UNKNOWN("UNKNOWN"),
    @SerializedName("1") ETHERNET("ETHERNET"),
    @SerializedName("2") WIRELESS("WIRELESS");

    private final String phyType;

    PhyTypeEnum(String phyType) { this.phyType = phyType; }

    public String getValue(){ return phyType; }
}
