/*
 * Gson maps the JSON string codes "0" to "6" onto network kinds, with "0" as UNKNOWN.
 */
package pt.nos.net.model.routermanager.interfaces.enums;

import com.google.gson.annotations.SerializedName;

public enum NetworkTypeEnum {
    @SerializedName("0") UNKNOWN,
    @SerializedName("1") DATA,
    @SerializedName("2") HOME,
    @SerializedName("3") GUEST,
    @SerializedName("4") PUBLIC,
    @SerializedName("5") VOIP,
    @SerializedName("6") IPTV
}
