/*
 * Maps the JSON strings "0" to "4" to five event types through @SerializedName, and getType
 * returns the same number as an int.
 */
package pt.nos.net.model.routermanager.acl.enums;

import com.google.gson.annotations.SerializedName;

public enum AccessControlSchedulerEventTypeEnum {
    @SerializedName("0")
    HOST(0),
    @SerializedName("1")
    GROUP(1),
    @SerializedName("2")
    GLOBAL(2),
    @SerializedName("3")
    HOST_PAUSE_INTERNET(3),
    @SerializedName("4")
    GLOBAL_PAUSE_INTERNET(4);

    private final int type;

    AccessControlSchedulerEventTypeEnum(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }
}
