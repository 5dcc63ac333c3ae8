/*
 * Maps the numeric string codes Gson reads from and writes to JSON onto kinds of host device; the
 * codes run from "0" to "14" with no gaps, and "0" stands for UNKNOWN.
 */
package pt.nos.net.model.routermanager.interfaces.enums;

import com.google.gson.annotations.SerializedName;

public enum HostTypeEnum {
    @SerializedName("0") UNKNOWN,
    @SerializedName("1") WIN,
    @SerializedName("2") LINUX,
    @SerializedName("3") PDA,
    @SerializedName("4") MOBILE,
    @SerializedName("5") ROUTER,
    @SerializedName("6") STB,
    @SerializedName("7") PC,
    @SerializedName("8") PRINTER,
    @SerializedName("9") PHONE,
    @SerializedName("10") IOT,
    @SerializedName("11") TV,
    @SerializedName("12") MEDIACENTER,
    @SerializedName("13") CONSOLE,
    @SerializedName("14") WIFIEXTENDER,
}
