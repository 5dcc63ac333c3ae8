/*
 * Gson maps the JSON codes "1" to "3" onto WPA ciphers, with no constant for "0"; getValue and
 * toString both return the same display label.
 */
package pt.nos.net.model.routermanager.interfaces.enums;

import com.google.gson.annotations.SerializedName;

public enum WlanCipherTypeEnum {

    @SerializedName("1") TKIP("TKIP"),
    @SerializedName("2") AES("AES"),
    @SerializedName("3") TKIP_AES("TKIP and AES");

    private final String wpaCipherType;

    WlanCipherTypeEnum(String wpaCipherType) {
        this.wpaCipherType = wpaCipherType;
    }

    public String getValue() {
        return wpaCipherType;
    }

    @Override
    public String toString() {
        return wpaCipherType;
    }
}
