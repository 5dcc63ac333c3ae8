/*
 * Gson maps the JSON codes "0", "40" and "104" onto WEP key lengths; for the two real lengths the
 * JSON code and the label are the same digits.
 */
package pt.nos.net.model.routermanager.interfaces.enums;

import com.google.gson.annotations.SerializedName;

public enum WepKeyLenghtTypeEnum {

    @SerializedName("0") NONE("None"),
    @SerializedName("40") _40("40"),
    @SerializedName("104") _104("104");

    private final String wepKeyLenghtType;

    WepKeyLenghtTypeEnum(String wepKeyLenghtType) {
        this.wepKeyLenghtType = wepKeyLenghtType;
    }

    /**
     * Gives "None" for NONE and the bare digits for the others, never the constant name.
     */
    @Override
    public String toString() {
        return wepKeyLenghtType;
    }
}
