/*
 * Gson maps the JSON codes "0" to "3" onto WLAN kinds; getValue returns the same number as an int,
 * so HOME gives 0.
 */
package pt.nos.net.model.routermanager.interfaces.enums;

import com.google.gson.annotations.SerializedName;

public enum WlanTypeEnum {
    @SerializedName("0") HOME(0),
    @SerializedName("1") GUEST(1),
    @SerializedName("2") NOSWIFI(2),
    @SerializedName("3") SELFINSTALL(3);

    private final int wlanType;

    WlanTypeEnum(int wlanType) {
        this.wlanType = wlanType;
    }

    public int getValue() {
        return wlanType;
    }
}
