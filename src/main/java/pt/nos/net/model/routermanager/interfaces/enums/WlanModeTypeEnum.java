/*
 * Gson maps JSON codes onto combinations of wireless standards; the codes are not contiguous,
 * since "3" to "7" have no constant, so the declaration order does not follow the code values.
 */
package pt.nos.net.model.routermanager.interfaces.enums;

import com.google.gson.annotations.SerializedName;

public enum WlanModeTypeEnum {
    @SerializedName("1") _802_11_b_g("802.11b/g"),
    @SerializedName("2") _802_11_g("802.11g"),
    @SerializedName("8") _802_11_g_n("802.11g/n"),
    @SerializedName("9") _802_11_b_g_n("802.11b/g/n"),
    @SerializedName("10") _802_11_ac("802.11ac"),
    @SerializedName("11") _802_11_ac_n("802.11ac/n"),
    @SerializedName("12") _802_11_b("802.11b"),
    @SerializedName("13") _802_11_n("802.11n"),
    @SerializedName("14") _802_11_a("802.11a"),
    @SerializedName("15") _802_11_ac_n_a("802.11ac/n/a");

    private final String wlanModeType;

    WlanModeTypeEnum(String wlanModeType) {

        this.wlanModeType = wlanModeType;
    }

    public String getValue() {
        return wlanModeType;
    }

    /**
     * Returns the same label as getValue, so _802_11_b_g_n prints as "802.11b/g/n" wherever the
     * constant is turned into text.
     */
    @Override
    public String toString() {
        return wlanModeType;
    }
}
