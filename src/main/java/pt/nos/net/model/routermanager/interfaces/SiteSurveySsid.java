/*
 * Holds one network found by a site survey, read from the JSON keys Rssi, SignalStrength and Ssid,
 * and turns its signal strength category into an icon resource for display.
 */
package pt.nos.net.model.routermanager.interfaces;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pt.nos.net.R;
import pt.nos.net.model.routermanager.interfaces.enums.SiteSurveySsidSignalStrengthEnum;

public class SiteSurveySsid implements Serializable {

    @SerializedName("Rssi")
    @Expose
    private int rssi;
    @SerializedName("SignalStrength")
    @Expose
    private SiteSurveySsidSignalStrengthEnum signalStrengthEnum;
    @SerializedName("Ssid")
    @Expose
    private String ssid;

    public int getRssi() {
        return rssi;
    }

    /**
     * Picks one of five drawables from the strength category, starting from wifi_0 and replacing
     * it only on a matching case. For example, GOOD gives wifi_2 and EXCELLENT gives wifi_4. A
     * null category, or any constant without a case, keeps wifi_0. The raw rssi value is never
     * consulted.
     */
    public int getSignalStrengthDrawable() {
        int res = R.drawable.wifi_0;

        // A switch on a null enum throws NullPointerException, so this guard is what lets a
        // missing SignalStrength fall through to wifi_0.
        if (signalStrengthEnum != null) {
            switch (signalStrengthEnum) {
                case FAIR: {
                    res = R.drawable.wifi_1;
                    break;
                }
                case GOOD: {
                    res = R.drawable.wifi_2;
                    break;
                }
                case VERY_GOOD: {
                    res = R.drawable.wifi_3;
                    break;
                }
                case EXCELLENT: {
                    res = R.drawable.wifi_4;
                    break;
                }
            }
        }

        return res;

    }

    public SiteSurveySsidSignalStrengthEnum getSignalStrengthEnum() {
        return signalStrengthEnum;
    }

    public String getSsid() {
        return ssid;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public void setSignalStrengthEnum(SiteSurveySsidSignalStrengthEnum signalStrengthEnum) {
        this.signalStrengthEnum = signalStrengthEnum;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

}
