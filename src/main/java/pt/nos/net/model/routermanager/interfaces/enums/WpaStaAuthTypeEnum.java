/*
 * Gson maps the JSON codes "0" and "1" onto WPA authentication kinds, and toString returns a
 * display label such as "Share Key".
 */
package pt.nos.net.model.routermanager.interfaces.enums;

import com.google.gson.annotations.SerializedName;

public enum WpaStaAuthTypeEnum {

    @SerializedName("0") NONE("None"),
    @SerializedName("1") SHAREKEY("Share Key");

    private final String wpaStaAuthType;

    WpaStaAuthTypeEnum(String wpaStaAuthType) {
        this.wpaStaAuthType = wpaStaAuthType;
    }

    @Override
    public String toString() {
        return this.wpaStaAuthType;
    }
}
