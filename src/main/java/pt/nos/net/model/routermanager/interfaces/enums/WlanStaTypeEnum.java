/*
 * Gson maps the JSON codes "0" to "9" onto wireless security modes, each carrying a display label.
 */
package pt.nos.net.model.routermanager.interfaces.enums;

import com.google.gson.annotations.SerializedName;

public enum WlanStaTypeEnum {

    /**
     * NONE reads as "Open" through toString, unlike its constant name.
     */
    @SerializedName("0") NONE ("Open"),
    @SerializedName("1") WPA ("WPA"),
    @SerializedName("2") WEP ("WEP"),
    @SerializedName("3") WPA2 ("WPA2"),
    @SerializedName("4") WPA_WPA2 ("WPA and WPA2"),
    @SerializedName("5") WPA3("WPA3"),
    @SerializedName("6") WPA_ENTERPRISE("WPA Enterprise"),
    @SerializedName("7") WPA2_ENTERPRISE("WPA2 Enterprise"),
    @SerializedName("8") WPA_WPA2_ENTERPRISE("WPA and WPA2 Enterprise"),
    @SerializedName("9") WPA3_ENTERPRISE("WPA3 Enterprise");

    private final String text;


    WlanStaTypeEnum(String text) {

        this.text = text;
    }
    /**
     * The only accessor for the label, since the enum has no getValue, so code needing the display
     * text must rely on toString.
     */
    @Override
    public String toString() {
        return this.text;
    }
}
