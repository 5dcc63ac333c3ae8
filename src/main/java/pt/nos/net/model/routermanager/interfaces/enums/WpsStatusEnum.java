/*
 * Gson maps JSON codes onto WPS states, and getValue returns the code as an int; "6" has no
 * constant, so STOPPING's value is 7 while its ordinal is 6.
 */
package pt.nos.net.model.routermanager.interfaces.enums;

import com.google.gson.annotations.SerializedName;

public enum WpsStatusEnum {
    @SerializedName("0") STOPPED(0),
    @SerializedName("1") READY(1),
    @SerializedName("2") INIT(2),
    @SerializedName("3") WAITING(3),
    @SerializedName("4") FAILED(4),
    @SerializedName("5") SUCCESS(5),
    @SerializedName("7") STOPPING(7);

    private final int WpsStatus;

    WpsStatusEnum(int wpsStatus) {
        WpsStatus = wpsStatus;
    }

    public int getValue() {
        return WpsStatus;
    }
}
