/*
 * Gson maps the four statuses to and from the JSON values "0" to "3"; an unlisted value reads as
 * null.
 */
package pt.nos.net.model.routermanager.deviceGeneric.enums;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public enum StatusTypeEnum {

    @SerializedName("0")
    DISABLED,

    @SerializedName("1")
    ENABLED,

    @SerializedName("2")
    ERROR,

    @SerializedName("3")
    WARNING
}
