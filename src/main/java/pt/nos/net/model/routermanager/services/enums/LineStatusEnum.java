/*
 * Turns the numeric line status strings "0", "1" and "2" into disabled, up and error; Gson reads
 * any other value as null.
 */
package pt.nos.net.model.routermanager.services.enums;

import com.google.gson.annotations.SerializedName;

public enum LineStatusEnum {

    @SerializedName("0")
    DISABLED,

    @SerializedName("1")
    UP,

    @SerializedName("2")
    ERROR

}
