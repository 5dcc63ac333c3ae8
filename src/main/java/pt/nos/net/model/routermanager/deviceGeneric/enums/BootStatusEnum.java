/*
 * Gson maps OFFLINE, READY and BOOTING to and from the JSON values "0", "1" and "2".
 */
package pt.nos.net.model.routermanager.deviceGeneric.enums;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public enum BootStatusEnum {

    @SerializedName("0")
    OFFLINE,

    @SerializedName("1")
    READY,

    @SerializedName("2")
    BOOTING
}
