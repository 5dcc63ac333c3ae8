/*
 * Gson maps these constants to and from the JSON values "0", "1" and "2".
 */
package pt.nos.net.model.routermanager.deviceGeneric.enums;

import com.google.gson.annotations.SerializedName;

@SuppressWarnings("unused")
public enum BeApiEnum {

    @SerializedName("0")
    VSAF,

    @SerializedName("1")
    NOSNET,

    @SerializedName("2")
    ROUTERMANAGER
}
