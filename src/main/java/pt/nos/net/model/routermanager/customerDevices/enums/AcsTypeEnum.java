/*
 * Gson maps the JSON values "0" to "3" to these four constants through SerializedName. toString
 * returns each constant's own name as its text.
 */
package pt.nos.net.model.routermanager.customerDevices.enums;

import com.google.gson.annotations.SerializedName;

/**
 * <p>Enum para Acs type</p>
 *
 */
public enum AcsTypeEnum {
    @SerializedName("0")
    VSAF("VSAF"),
    @SerializedName("1")
    NONE("NONE"),
    @SerializedName("2")
    LEGACY("LEGACY"),
    @SerializedName("3")
    V5("V5");

    private final String text;

    AcsTypeEnum(String text) {
        this.text = text;
    }

    @Override
    public String toString() {
        return text;
    }

}
