/*
 * Turns the numeric link state strings "0" to "5" into phone hook and call states; Gson reads any
 * other value as null. VoiceLine maps each constant to a display string.
 */
package pt.nos.net.model.routermanager.services.enums;

import com.google.gson.annotations.SerializedName;

public enum LinkStateEnum {

    @SerializedName("0")
    ONHOOK,

    @SerializedName("1")
    RINGING,

    @SerializedName("2")
    OFFHOOK,

    @SerializedName("3")
    DIALING,

    @SerializedName("4")
    ONCALL,

    @SerializedName("5")
    ONHOLD,
}
