/*
 * Gson maps the JSON code "0" to DHCPS and "1" to MANUAL.
 */
package pt.nos.net.model.routermanager.interfaces.enums;

import com.google.gson.annotations.SerializedName;

public enum LeaseAllocationTypeEnum {
    @SerializedName("0") DHCPS,
    @SerializedName("1") MANUAL
}
