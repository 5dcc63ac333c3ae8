package pt.nos.net.model.routermanager.acl.enums;

import com.google.gson.annotations.SerializedName;

/**
 * Maps the JSON strings "0" to "2" to three scheduler types, and each one carries a display label
 * that getFriendlyName returns.
 */
public enum AccessControlSchedulerTypeEnum {
    @SerializedName("0")
    HOST("Equipamento"),
    @SerializedName("1")
    GROUP("Grupo de Equipamentos"),
    @SerializedName("2")
    GLOBAL("Global");

    private final String friendlyName;

    AccessControlSchedulerTypeEnum(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
