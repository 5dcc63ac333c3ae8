/*
 * Gson maps the JSON codes "0" to "5" onto signal strength grades, declared from NONE up to
 * EXCELLENT, so ordinal() rises with strength.
 */
package pt.nos.net.model.routermanager.interfaces.enums;

import com.google.gson.annotations.SerializedName;

public enum SiteSurveySsidSignalStrengthEnum {
    @SerializedName("0") NONE,
    @SerializedName("1") POOR,
    @SerializedName("2") FAIR,
    @SerializedName("3") GOOD,
    @SerializedName("4") VERY_GOOD,
    @SerializedName("5") EXCELLENT
}
